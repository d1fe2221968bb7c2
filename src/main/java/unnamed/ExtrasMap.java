/*
 * Deprecated string-keyed lookup whose getValue returns null for keys with no entry.
 */
package unnamed;

import java.util.HashMap;

@Deprecated
public final class ExtrasMap implements aq {
   private final HashMap<String, Object> values = new HashMap<>();

   public final Object getValue(String key) {
      return this.values.get(key);
   }
}
