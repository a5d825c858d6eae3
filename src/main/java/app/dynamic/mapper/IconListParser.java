/*
 * Turns JSON objects into Icon values. parseItems walks an array, hands each object to parseItem
 * and keeps only the non-null results, preserving array order.
 */
package app.dynamic.mapper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtils;
import model.Icon;

public final class IconListParser {
   public final Icon parseItem(JSONObject json) {
      String icon;
      if (json != null) {
         icon = JsonUtils.getString(json, "icon");
      } else {
         icon = null;
      }

      // When getString gives null for description, the result is null even if icon is set; a null
      // icon is still passed to Icon.
      Icon item = null;
      if (json != null) {
         String description = JsonUtils.getString(json, "description");
         if (description != null) {
            item = new Icon(description, icon);
         }
      }

      return item;
   }

   public final List<Icon> parseItems(JSONArray array) throws JSONException {
      if (array == null) {
         // A null array yields an empty list rather than an exception.
         return kotlin.collections.CollectionsKt.emptyList();
      } else {
         // The Kotlin list builder collects the items, and build() returns them as a read-only
         // list.
         List<Icon> items = kotlin.collections.CollectionsKt.createListBuilder();
         int index = 0;

         // Skips elements that yield no Icon, so valid elements after them are still kept.
         // An element that is not an object makes getJSONObject throw JSONException.
         for(int length = array.length(); index < length; ++index) {
            JSONObject object = array.getJSONObject(index);
            Icon item = this.parseItem(object);
            if (item == null) {
               continue;
            }

            items.add(item);
         }

         return kotlin.collections.CollectionsKt.build(items);
      }
   }
}
