package ms.bz.bd.c.device;

import java.io.File;
import java.io.FilenameFilter;

/**
 * FilenameFilter that accepts, case-sensitively, names starting with the stored prefix and ignores
 * dir; a null prefix makes accept throw NullPointerException.
 */
final class PrefixFilter implements FilenameFilter {
   final String prefix;

   PrefixFilter(String prefix) {
      this.prefix = prefix;
   }

   @Override
   public final boolean accept(File dir, String name) {
      return name.startsWith(this.prefix);
   }
}
