package ms.bz.bd.c.device;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import com.volcengine.mobsecBiz.matrix.pgla;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handler that returns, as text, a JSON array describing the accessibility services reported by
 * the system AccessibilityManager. It takes the context from ContextHolder and gets the service
 * list through a method looked up by reflection. It then adds one object per service holding that
 * service's event types and id, under keys taken from pgla.a.
 */
final class AccessibilityServicesProbe extends Dispatcher.Handler {
   @Override
   public final Object handle(long id, String name, Object arg) throws Throwable {
      Context context = ContextHolder.getInstance().getContext();
      JSONArray array = new JSONArray();
      AccessibilityManager manager = (AccessibilityManager)context.getSystemService((String)pgla.a(16777217, 0, 0L, "", new byte[0]));
      if (manager != null) {
         List services;
         try {
            Method method = manager.getClass().getDeclaredMethod((String)pgla.a(16777217, 0, 0L, "", new byte[0]));
            if (method != null) {
               services = (List)method.invoke(manager);
            } else {
               services = null;
            }
         } catch (Throwable e) {
            services = null;
         }

         // Any reflection failure leaves services null, so a failed lookup, a null manager and an
         // empty list all return "[]".
         if (services == null || services.size() == 0) {
            return array.toString();
         }

         for (Object item : services) {
            // The cast sits outside the try, so an element of another type throws out of handle.
            AccessibilityServiceInfo info = (AccessibilityServiceInfo)item;
            JSONObject entry = new JSONObject();

            try {
               entry.put((String)pgla.a(16777217, 0, 0L, "", new byte[0]), info.eventTypes);
               entry.put((String)pgla.a(16777217, 0, 0L, "", new byte[0]), info.getId());
               array.put(entry);
            } catch (Throwable e) {
            }
         }
      }
      return array.toString();
   }
}
