// Stand-in for App Inventor's Web component (no network here): decodes a JSON answer into YAIL
// lists and raises GotText on its screen when an answer is handed to it.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Web {
   final Form form;

   public Web(Form form) {
      this.form = form;
   }

   // An array becomes a list, an object a list of (key value) pairs.
   static Object decode(Object value) {
      List<Object> list = new ArrayList<>();
      if (value instanceof JSONArray) {
         for (Object item : (JSONArray) value) {
            list.add(decode(item));
         }
      } else if (value instanceof JSONObject) {
         for (String key : ((JSONObject) value).keySet()) {
            list.add(List.of(key, decode(((JSONObject) value).get(key))));
         }
      } else {
         return value;
      }
      return list;
   }

   public Object JsonTextDecode(String jsonText) {
      return decode(new JSONTokener(jsonText).nextValue());
   }

   /**
    * Raises GotText at once with the values given, whereas App Inventor raises it only after a
    * request the component itself sent.
    */
   public void GotText(String url, int responseCode, String responseType, String responseContent) {
      this.form.dispatchEvent(this, "GotText", url, responseCode, responseType, responseContent);
   }
}
