/*
 * Declares three account calls that report results through a Kotlin Continuation. The Companion
 * holds static helpers that put in false for the boolean flag when that flag's bit is set in mask,
 * then forward to the interface method.
 */
package app.meldavex.api;

import app.meldavex.model.CyteRelDetails;
import app.meldavex.model.MeldavexActivityItem;
import app.meldavex.model.MeldavexUserModel;
import java.util.List;
import kotlin.coroutines.Continuation;

public interface AccountApi {
	public abstract class Companion {
		/**
		 * Bit value 4 of mask belongs to the third argument, returnUnexpected: mask 4 or 5 forces
		 * it to false, while mask 0 or 3 keeps the caller's value.
		 */
		public static Object getActivityHistory$default(AccountApi accountApi, String authorization, String meldavexId, boolean returnUnexpected, Continuation continuation, int mask, Object handler) {
			// A non-null handler throws UnsupportedOperationException before mask is read, so only
			// a null handler reaches the call.
			if (handler != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getActivityHistory");
			}
			if ((mask & 4) != 0) {
				returnUnexpected = false;
			}
			return accountApi.getActivityHistory(authorization, meldavexId, returnUnexpected, continuation);
		}

		/**
		 * Here the flag is the second argument, so bit value 2 selects it: mask 2 or 6 sets
		 * returnPartners to false, and mask 1 keeps it.
		 */
		public static Object getPartners$default(AccountApi accountApi, String authorization, boolean returnPartners, Continuation continuation, int mask, Object handler) {
			if (handler != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPartners");
			}
			if ((mask & 2) != 0) {
				returnPartners = false;
			}
			return accountApi.getPartners(authorization, returnPartners, continuation);
		}

		/**
		 * This is handled the same way as getActivityHistory, with bit value 4 resetting
		 * returnUnexpected to false.
		 */
		public static Object getUser$default(AccountApi accountApi, String authorization, String meldavexId, boolean returnUnexpected, Continuation continuation, int mask, Object handler) {
			if (handler != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUser");
			}
			if ((mask & 4) != 0) {
				returnUnexpected = false;
			}
			return accountApi.getUser(authorization, meldavexId, returnUnexpected, continuation);
		}
	}

	Object getActivityHistory(String authorization, String meldavexId, boolean returnUnexpected, Continuation<? super List<MeldavexActivityItem>> continuation);

	Object getPartners(String authorization, boolean returnPartners, Continuation<? super List<CyteRelDetails>> continuation);

	Object getUser(String authorization, String meldavexId, boolean returnUnexpected, Continuation<? super MeldavexUserModel> continuation);
}
