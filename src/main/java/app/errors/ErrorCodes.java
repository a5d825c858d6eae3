/*
 * Integer identifiers for a generic error message and a no-internet message.
 */
package app.errors;

public abstract class ErrorCodes {
	public static int error_message = 0x84010000;
	public static int no_internet = 0x84010001;
}
