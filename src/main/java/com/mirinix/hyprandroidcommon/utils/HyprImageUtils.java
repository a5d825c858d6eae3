package com.mirinix.hyprandroidcommon.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * The type HyprImageUtils.
 *
 */
@Keep
public final class HyprImageUtils {
	/**
	 * Convert string to bitmap.
	 *
	 * @param base64 the base64 string
	 * @return the bitmap
	 */
	public static Bitmap convertStringToBitmap(@NonNull String base64) {
		// Drops everything up to the first comma, such as a "data:image/png;base64," prefix. With
		// no comma, indexOf gives -1 and the whole string is kept.
		base64 = base64.substring(base64.indexOf(",") + 1);
		// Flag 0 is the standard alphabet. Malformed input throws IllegalArgumentException out of
		// this method.
		byte[] decoded = Base64.decode(base64, Base64.DEFAULT);
		// Returns null when the decoded bytes are not a recognised image.
		return BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
	}
}
