/*
 * A contract for handling register-email content. The Continuation parameter and Object return are
 * how a Kotlin suspend function appears from Java.
 */
package domain.contract;

import mimerio.DalroDorRegisterEmailContent;

public interface SuspendingRequestHandler {
    Object handle(DalroDorRegisterEmailContent dalroDorRegisterEmailContent, kotlin.coroutines.Continuation continuation);
}
