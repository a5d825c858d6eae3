package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * The Display PNG Characteristics descriptor provides attributes describing the characteristics of a particular PNG image.
 */
@Keep
public class DisplayPngCharacteristicDescriptor extends BaseJsonObject {

	private static final long serialVersionUID = 42L;

	public DisplayPngCharacteristicDescriptor() {
		//default constructor
		init();
	}

	/**
	 * Skips init(), so a null aPlte stays null. Every field is set directly from the arguments.
	 */
	public DisplayPngCharacteristicDescriptor( int aWidth, int aHeight, byte aBitDepth, byte aColorType, byte aCompression, byte aFilter, byte aInterlace, List<RgbPalletteEntry> aPlte ) {
		mWidth = aWidth;
		mHeight = aHeight;
		// Java bytes are signed, so only -128 to 127 fit. A cast from a larger int keeps the low 8
		// bits, e.g. 200 becomes -56.
		mBitDepth = aBitDepth;
		// Color type is a sum of flags, e.g. 3 means palette plus color and 6 means color plus
		// alpha.
		mColorType = aColorType;
		// The JSON keys for this field and mInterlacae are "compresion" and "interlacae" exactly
		// as written. Renaming either changes the serialized form.
		mCompresion = aCompression;
		mFilter = aFilter;
		mInterlacae = aInterlace;
		mPlte = aPlte;
	}

	/**
	 * The number of pixel columns in the image.
	 */
	@Expose
	@SerializedName("width")
	private int mWidth;

	/**
	 * The number of pixel rows in the image.
	 */
	@Expose
	@SerializedName("height")
	private int mHeight;

	/**
	 * The number of bits per sample or per palette index.
	 */
	@Expose
	@SerializedName("bitDepth")
	private byte mBitDepth;

	/**
	 * The color type defines the interpretation of the image data.
	 * A color type is the sum of one or more of the following values:
	 * <p>
	 * 1 = Palette used<br>
	 * 2 = Color used<br>
	 * 4 = Alpha channel used
	 */
	@Expose
	@SerializedName("colorType")
	private byte mColorType;

	/**
	 * represents the type of compression used
	 */
	@Expose
	@SerializedName("compresion")
	private byte mCompresion;

	/**
	 * indicates the preprocessing method applied to the image data prior to compression
	 */
	@Expose
	@SerializedName("filter")
	private byte mFilter;

	/**
	 * represents the transmission order of the image data
	 */
	@Expose
	@SerializedName("interlacae")
	private byte mInterlacae;

	/**
	 * PNG image can specify that a palette is to be associated with the image.<br>
	 * This object specifies the palette used to surface all data associated with a PNG requirement.
	 */
	@Expose
	@SerializedName("plte")
	private List<RgbPalletteEntry> mPlte;

	/**
	 * The byte fields are not set here and keep Java's default of 0. Only the palette list is
	 * allocated, so it is empty rather than null.
	 */
	private void init() {
		mWidth = 0;
		mHeight = 0;
		mPlte = new ArrayList<>();
	}

	@Override
	public boolean equals( Object aRhs ) {
		if ( this == aRhs ) {
			return true;
		}
		if ( null == aRhs || getClass() != aRhs.getClass() ) {
			return false;
		}

		DisplayPngCharacteristicDescriptor otherDisplayPngCharacteristicDescriptor = (DisplayPngCharacteristicDescriptor) aRhs;

		// All eight fields take part. The palette list compares entries in order, using
		// RgbPalletteEntry.equals for each pair.
		return new EqualsBuilder().append( mWidth, otherDisplayPngCharacteristicDescriptor.mWidth ).append( mHeight, otherDisplayPngCharacteristicDescriptor.mHeight ).append( mBitDepth, otherDisplayPngCharacteristicDescriptor.mBitDepth ).append( mColorType, otherDisplayPngCharacteristicDescriptor.mColorType ).append( mCompresion, otherDisplayPngCharacteristicDescriptor.mCompresion ).append( mFilter, otherDisplayPngCharacteristicDescriptor.mFilter ).append( mInterlacae, otherDisplayPngCharacteristicDescriptor.mInterlacae ).append( mPlte, otherDisplayPngCharacteristicDescriptor.mPlte ).isEquals();
	}

	/**
	 * Must cover the same fields as equals so that equal descriptors hash alike.
	 */
	@Override
	public int hashCode() {
		return new HashCodeBuilder( 17, 37 ).append( mWidth ).append( mHeight ).append( mBitDepth ).append( mColorType ).append( mCompresion ).append( mFilter ).append( mInterlacae ).append( mPlte ).toHashCode();
	}

	/**
	 * Get bit depth
	 *
	 * @return bit depth
	 */
	public byte getBitDepth() {
		return mBitDepth;
	}

	/**
	 * Get color type
	 *
	 * @return color type
	 */
	public byte getColorType() {
		return mColorType;
	}

	/**
	 * Get compression
	 *
	 * @return compression
	 */
	public byte getCompresion() {
		return mCompresion;
	}

	/**
	 * Get filter
	 *
	 * @return filter
	 */
	public byte getFilter() {
		return mFilter;
	}

	/**
	 * Get height
	 *
	 * @return height
	 */
	public int getHeight() {
		return mHeight;
	}

	/**
	 * Get interlacae
	 *
	 * @return interlacae
	 */
	public byte getInterlacae() {
		return mInterlacae;
	}

	/**
	 * Get plte
	 *
	 * @return plte
	 */
	public List<RgbPalletteEntry> getPlte() {
		// Returns the stored list itself, so changes made by the caller change this descriptor.
		return mPlte;
	}

	/**
	 * Get width
	 *
	 * @return width
	 */
	public int getWidth() {
		return mWidth;
	}

	/**
	 * Set bit depth
	 *
	 * @param aBitDepth bit depth
	 */
	public void setBitDepth( byte aBitDepth ) {
		mBitDepth = aBitDepth;
	}

	/**
	 * Set color type
	 *
	 * @param aColorType color type
	 */
	public void setColorType( byte aColorType ) {
		mColorType = aColorType;
	}

	/**
	 * Set compression
	 *
	 * @param aCompresion compression
	 */
	public void setCompresion( byte aCompresion ) {
		mCompresion = aCompresion;
	}

	/**
	 * Set filter
	 *
	 * @param aFilter filter
	 */
	public void setFilter( byte aFilter ) {
		mFilter = aFilter;
	}

	/**
	 * Set height
	 *
	 * @param aHeight height
	 */
	public void setHeight( int aHeight ) {
		mHeight = aHeight;
	}

	/**
	 * Set interlacae
	 *
	 * @param aInterlacae interlacae
	 */
	public void setInterlacae( byte aInterlacae ) {
		mInterlacae = aInterlacae;
	}

	/**
	 * Set plte
	 *
	 * @param aPlte plte
	 */
	public void setPlte( List<RgbPalletteEntry> aPlte ) {
		mPlte = aPlte;
	}

	/**
	 * Set width
	 *
	 * @param aWidth width
	 */
	public void setWidth( int aWidth ) {
		mWidth = aWidth;
	}
}
