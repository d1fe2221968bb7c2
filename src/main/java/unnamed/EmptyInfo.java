/*
 * DefaultInfo backing DefaultInfo.EMPTY, with a blank label and fixed priority 1.
 */
package unnamed;

final class EmptyInfo implements DefaultInfo {
   @Override
   public final String getLabel() {
      return "";
   }

   @Override
   public final int getPriority() {
      return 1;
   }
}
