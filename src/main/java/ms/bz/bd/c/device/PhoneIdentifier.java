package ms.bz.bd.c.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

/**
 * Reads two telephony identifiers through TelephonyManager methods found by reflection, keeps the
 * raw results in static fields and returns them through IdFormatter.format. Both methods are
 * static synchronized, so checking and filling the cache never interleave across threads. Any
 * failure is swallowed, and the formatter then receives whatever the field holds, which can still
 * be null.
 */
public final class PhoneIdentifier {
   /**
    * Null means not read yet; a lookup that fails or returns null leaves it null, so the next call
    * tries again.
    */
   static String primaryId = null;
   static String secondaryId = null;

   // Reads the identifier through a TelephonyManager method looked up by reflection.
   @SuppressLint("MissingPermission")
   public static synchronized String getPrimaryId(Context context) {
      String cached = primaryId;
      if (cached != null) {
         return IdFormatter.format(cached);
      }
      try {
         TelephonyManager manager = (TelephonyManager)context.getSystemService("phone");
         if (manager == null) {
            // Thrown only to reach the catch below, which swallows it like any other failure.
            throw new NullPointerException("null TM");
         }
         // getDeclaredMethod sees only methods declared on the manager's runtime class, not
         // inherited ones; a NoSuchMethodException is swallowed by the catch.
         Method method = manager.getClass().getDeclaredMethod(new String(StringCodec.decode("")));
         // Lets invoke call the method even when it is not public.
         method.setAccessible(true);
         primaryId = (String)method.invoke(manager);
      } catch (Throwable e) {
      }
      return IdFormatter.format(primaryId);
   }

   // Returns the primary id instead when that one is already cached.
   @SuppressLint("MissingPermission")
   public static synchronized String getSecondaryId(Context context) {
      String cached = primaryId;
      if (cached != null) {
         return IdFormatter.format(cached);
      }
      try {
         TelephonyManager manager = (TelephonyManager)context.getSystemService("phone");
         if (manager == null) {
            throw new NullPointerException("null TM");
         }
         Method method = manager.getClass().getDeclaredMethod(new String(StringCodec.decode("")));
         method.setAccessible(true);
         secondaryId = (String)method.invoke(manager);
      } catch (Throwable e) {
      }
      return IdFormatter.format(secondaryId);
   }
}
