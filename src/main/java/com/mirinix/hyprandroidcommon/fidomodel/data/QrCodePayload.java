package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprQrType;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprRpAppType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class QrCodePayload extends BaseJsonObject implements Serializable {
	private static final long serialVersionUID = 42L;

	@SerializedName("rpAppId")
	@Expose
	private String mRpAppId; //string id of the relying party application

	@SerializedName("rpUrl")
	@Expose
	private String mRpUrl; //string RP server api base url

	@SerializedName("mi")
	@Expose
	private String mMachineId; //string id of the registered machine this qr code was generated for

	@SerializedName("mt")
	@Expose
	private String mMachineType; //string type of the registered machine this qr code was generated for

	@SerializedName("mpk")
	@Expose
	private String mMachinePublicKey; //string public key of the registered machine this qr code was generated for

	@SerializedName("qt")
	@Expose
	private String mQrType; // string qr code type ("AUTH", "REG")

	@SerializedName("qv")
	@Expose
	private int mQrVersion; // int qr code version

	@SerializedName("serverMinAPIVersion")
	@Expose
	private int mServerMinAPIVersion; //int    Min supported API version of the server

	@SerializedName("serverMaxAPIVersion")
	@Expose
	private int mServerMaxAPIVersion; //int    Max supported API version of the server

	@SerializedName("pin")
	@Expose
	private String mPin; //string    user pin

	@SerializedName("sslPins")
	@Expose
	private List<String> mSslPins; //list of string ssl pins

	@SerializedName("traceId")
	@Expose
	private String mTraceId;

	@SerializedName("machineAPIVersion")
	@Expose
	private int mMachineAPIVersion;

	public QrCodePayload() {
		init();
	}

	public QrCodePayload(@NonNull String rpAppId, @NonNull String rpUrl, @NonNull String pin,
						 @NonNull List<String> sslPins, int machineAPIVersion, int serverMinAPIVersion, int serverMaxAPIVersion,
						 @NonNull String traceId, @NonNull String machineId, @NonNull  String machinePublicKey,
						 @NonNull  String machineType, @NonNull String qrType, int qrVersion) {
		init();
		mRpAppId = rpAppId;
		// Only rpUrl is trimmed on construction; rpAppId is stored as given and trimmed only by
		// its getter.
		mRpUrl = rpUrl.trim();
		mPin =pin;
		mSslPins = sslPins;
		mMachineAPIVersion = machineAPIVersion;
		mServerMinAPIVersion = serverMinAPIVersion;
		mServerMaxAPIVersion = serverMaxAPIVersion;
		mTraceId =traceId;
		mMachineId = machineId;
		mMachinePublicKey = machinePublicKey;
		mMachineType = machineType;
		mQrType = qrType;
		mQrVersion = qrVersion;
	}

	/**
	 * Empty strings and zeros are used instead of null, so fields a parsed payload lacks still
	 * give the trimming getters a non-null value.
	 */
	private void init() {
		mRpAppId = "";
		mRpUrl = "";
		mPin = "";
		mSslPins = new ArrayList<>();
		mMachineAPIVersion = 0;
		mServerMinAPIVersion = 0;
		mServerMaxAPIVersion = 0;
		mTraceId = "";
		mMachineId = "";
		mMachinePublicKey = "";
		mMachineType = "";
		mQrType = "";
		mQrVersion = 0;
	}

	/**
	 * The copy is filled through the setters, so rpAppId and rpUrl come out trimmed; it can fail
	 * equals against a source that still holds untrimmed values. The pin list goes into a new
	 * ArrayList, and a null mSslPins stays null in the copy.
	 */
	@NonNull
	public QrCodePayload copy(){
		QrCodePayload copy = new QrCodePayload();
		copy.setRpAppId(mRpAppId);
		copy.setRpUrl(mRpUrl);
		copy.setPin(mPin);
		copy.setMachineAPIVersion(mMachineAPIVersion);
		copy.setServerMinAPIVersion(mServerMinAPIVersion);
		copy.setServerMaxAPIVersion(mServerMaxAPIVersion);
		copy.setTraceId(mTraceId);
		copy.setMachineId(mMachineId);
		copy.setMachinePublicKey(mMachinePublicKey);
		copy.setMachineType(mMachineType);
		copy.setQrType(mQrType);
		copy.setQrVersion(mQrVersion);
		copy.setSslPins(mSslPins == null ? null : new ArrayList<>(mSslPins));

		return copy;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		QrCodePayload that = (QrCodePayload) o;

		return new EqualsBuilder()
				.append(mMachineAPIVersion, that.mMachineAPIVersion)
				.append(mServerMinAPIVersion, that.mServerMinAPIVersion)
				.append(mServerMaxAPIVersion, that.mServerMaxAPIVersion)
				.append(mQrVersion, that.mQrVersion)
				.append(mRpAppId, that.mRpAppId)
				.append(mRpUrl, that.mRpUrl)
				.append(mPin, that.mPin)
				.append(mSslPins, that.mSslPins)
				.append(mTraceId, that.mTraceId)
				.append(mMachineId, that.mMachineId)
				.append(mMachinePublicKey, that.mMachinePublicKey)
				.append(mMachineType, that.mMachineType)
				.append(mQrType, that.mQrType)
				.isEquals();
	}

	public int getMachineAPIVersion() {
		return mMachineAPIVersion;
	}

	/** @return mMachineId */
	@NonNull
	public String getMachineId() {
		return mMachineId;
	}

	/** @return mMachinePublicKey */
	@NonNull
	public String getMachinePublicKey() {
		return mMachinePublicKey;
	}

	@NonNull
	public String getMachineType() {
		return mMachineType;
	}

	@NonNull
	public String getPin() {
		return mPin;
	}

	/** @return mQrType */
	@NonNull
	public String getQrType() {
		return mQrType;
	}

	/** @return mQrVersion */
	public int getQrVersion() {
		return mQrVersion;
	}

	/** @return mRpAppId */
	@NonNull
	public String getRpAppId() {
		// Trimmed on read because the constructor and Gson can store the id untrimmed; equals and
		// hashCode still use the raw field.
		return mRpAppId.trim();
	}

	/** @return mRpUrl */
	@NonNull
	public String getRpUrl() {
		return mRpUrl.trim();
	}

	/** @return mServerMaxAPIVersion */
	public int getServerMaxAPIVersion() {
		return mServerMaxAPIVersion;
	}

	/** @return mServerMinAPIVersion */
	public int getServerMinAPIVersion() {
		return mServerMinAPIVersion;
	}

	/**
	 * Nullable because setSslPins accepts null, even though init starts with an empty list.
	 */
	@Nullable
	public List<String> getSslPins() {
		return mSslPins;
	}

	@NonNull
	public String getTraceId() {
		return mTraceId;
	}

	/**
	 * Hashes the same fields equals compares, so equal payloads get equal hashes.
	 */
	@Override
	public int hashCode() {
		return new HashCodeBuilder(17, 37)
				.append(mRpAppId)
				.append(mRpUrl)
				.append(mPin)
				.append(mSslPins)
				.append(mMachineAPIVersion)
				.append(mServerMinAPIVersion)
				.append(mServerMaxAPIVersion)
				.append(mTraceId)
				.append(mMachineId)
				.append(mMachinePublicKey)
				.append(mMachineType)
				.append(mQrType)
				.append(mQrVersion)
				.toHashCode();
	}

	/**
	 * An auth code needs the app id, url, machine id and public key. The machine type must be one
	 * HyprRpAppType accepts as a domain account, and the type must map to AUTH. The pin and API
	 * versions are not checked.
	 */
	public boolean isValidQrAuth() {
		if ( (TextUtils.isEmpty(getRpAppId())) ) {
			return false;
		}
		if( (TextUtils.isEmpty(getRpUrl())) || (TextUtils.isEmpty(getMachineId())) ||
				(TextUtils.isEmpty(getMachinePublicKey())) )
			return false;
		
		if (!HyprRpAppType.isDomainAccount(getMachineType())){
			return false;
		}
		return HyprQrType.getHyprQrType(getQrType()) == HyprQrType.AUTH;
	}

	/**
	 * A registration code needs the app id, url and pin. Both the machine and server max API
	 * versions must be at least 4, so 3 fails. The server min version and machine fields are not
	 * checked.
	 */
	public boolean isValidQrReg() {
		if ( (TextUtils.isEmpty(getRpAppId())) ||
				(TextUtils.isEmpty(getRpUrl())) ||
				(TextUtils.isEmpty(getPin())) ||
						(getMachineAPIVersion() <= 3 || getServerMaxAPIVersion() <= 3)) {
			return false;
		}

		// An empty type still counts as registration; any non-empty type must map to REG.
		if (TextUtils.isEmpty(getQrType()))
			return true;

		if (HyprQrType.getHyprQrType(getQrType()) == HyprQrType.REG)
			return true;
		return false;
	}

	public void setMachineAPIVersion(int machineAPIVersion) {
		mMachineAPIVersion = machineAPIVersion;
	}

	/** @param machineId mMachineId */
	public void setMachineId(@NonNull String machineId) {
		mMachineId = machineId;
	}

	/** @param machinePublicKey mMachinePublicKey */
	public void setMachinePublicKey(@NonNull String machinePublicKey) {
		mMachinePublicKey = machinePublicKey;
	}

	/** @param machineType mMachineType */
	public void setMachineType(@NonNull String machineType) {
		mMachineType = machineType;
	}

	/** @param pin mPin */
	public void setPin(@NonNull String pin) {
		mPin = pin;
	}

	/** @param qrType mQrType */
	public void setQrType(@NonNull String qrType) {
		mQrType = qrType;
	}

	/** @param qrVersion mQrVersion */
	public void setQrVersion(int qrVersion) {
		mQrVersion = qrVersion;
	}

	/** @param rpAppId mRpAppId */
	public void setRpAppId(@NonNull String rpAppId) {
		mRpAppId = rpAppId.trim();
	}

	/** @param rpUrl mRpUrl */
	public void setRpUrl(@NonNull String rpUrl) {
		mRpUrl = rpUrl.trim();
	}

	/** @param serverMaxAPIVersion mServerMaxAPIVersion */
	public void setServerMaxAPIVersion(int serverMaxAPIVersion) {
		mServerMaxAPIVersion = serverMaxAPIVersion;
	}

	/** @param serverMinAPIVersion mServerMinAPIVersion */
	public void setServerMinAPIVersion(int serverMinAPIVersion) {
		mServerMinAPIVersion = serverMinAPIVersion;
	}

	public void setSslPins(@Nullable List<String> sslPins) {
		mSslPins = sslPins;
	}

	public void setTraceId(@NonNull String traceId) {
		mTraceId = traceId;
	}
}
