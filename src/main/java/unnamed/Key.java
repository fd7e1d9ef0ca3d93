/*
 * Contract for keys that write their identity into a MessageDigest and define equality; CHARSET
 * fixes UTF-8.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
   Charset CHARSET = Charset.forName("UTF-8");

   void updateDiskCacheKey(MessageDigest digest);

   @Override
   boolean equals(Object o);

   @Override
   int hashCode();
}
