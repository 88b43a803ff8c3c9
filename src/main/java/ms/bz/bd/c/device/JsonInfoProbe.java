package ms.bz.bd.c.device;

import org.json.JSONObject;

/**
 * Handler that returns the SdkInfoStore JSON as text when the store is enabled and holds JSON. A
 * disabled store, null JSON or any Exception gives an empty string instead.
 */
final class JsonInfoProbe extends Dispatcher.Handler {
   @Override
   public final Object handle(long id, String name, Object arg) throws Throwable {
      try {
         SdkInfoStore store = SdkInfoStore.getInstance();
         if (store.isEnabled()) {
            JSONObject json = store.getJson();
            if (json != null) {
               String result = json.toString();
               return result;
            }
         }
      } catch (Exception e) {
      }

      return "";
   }
}
