/*
 * IOException for a failed log send, always created with the message "-1" and no cause.
 */
package ie.mivania.commonData.exceptions

import java.io.IOException

class SendLogsNetworkException : IOException("-1")
