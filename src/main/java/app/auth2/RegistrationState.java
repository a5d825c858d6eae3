/*
 * Eleven states a registration or authorization flow can report, covering success, deregistration,
 * PIN reset, cancellation, biometric and PIN failures, and errors.
 */
package app.auth2;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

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
	public static EnumEntries<RegistrationState> getEntries() {
		return entries;
	}

	private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

}
