/*
 * Turns an optional JSON object into one of three call-to-action variants chosen by its type
 * field. It returns null when the object is absent or the type is unrecognised.
 */
package app.dynamic.mapper

import app.util.getStringOrNull
import model.CallToAction
import org.json.JSONObject

internal class CallToActionMapper {

    fun map(jsonObject: JSONObject?): CallToAction? {
        if (jsonObject == null) return null
        // For a known type, title and action are read with getString, so a missing key throws
        // JSONException instead of giving null.
        return when (jsonObject.getStringOrNull("type")) {
            "internalUrl" -> CallToAction.InternalUrlCallToAction(jsonObject.getString("title"), jsonObject.getString("action"))
            "externalUrl" -> CallToAction.ExternalUrlCallToAction(jsonObject.getString("title"), jsonObject.getString("action"))
            "phone" -> CallToAction.PhoneCallToAction(jsonObject.getString("title"), jsonObject.getString("action"))
            else -> null
        }
    }
}
