package app.auth2;

import org.jetbrains.annotations.NotNull;

import app.collections.a_2;
import app.collections.b_2;

public enum RegistrationState {
	DEREGISTERED,
	BIOMETRIC_DEREGISTERED,
	REGISTERED,
	RESET_PIN,
	AUTHORIZED,
	INVALID_PIN,
	BIOMETRIC_CANCELLED,
	BIOMETRIC_NOT_RECOGNISED,
	CANCELLED,
	ERROR,
	OBSERVE_FAILED;

	@NotNull
	public static a_2<RegistrationState> getEntries() {
		return entries;
	}

	/**
	 * Built once from values() when the enum initialises. getEntries() returns this same object on
	 * every call.
	 */
	private static final a_2 entries = b_2.a(values());

}
