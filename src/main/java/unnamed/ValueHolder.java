/*
 * Deprecated holder of one string value that starts null and is read through getValue.
 */
package unnamed;

@Deprecated
public final class ValueHolder {
   private String value;

   public final String getValue() {
      return this.value;
   }
}
