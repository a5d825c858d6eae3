/*
 * Reads the "message" string of a JSON object into a DynamicModel.Message. It returns null when
 * the object is null or when getString gives null for that key.
 */
package app.dynamic.mapper;

import org.json.JSONObject;

import app.util.JsonUtils;
import model.DynamicModel;

public final class MessageParser {
   public final DynamicModel.Message parseMessage(JSONObject json) {
      DynamicModel.Message message = null;

      if (json != null) {
         String text = JsonUtils.getString(json, "message");
         if (text != null) {
            message = new DynamicModel.Message(text);
         }
      }

      return message;
   }
}
