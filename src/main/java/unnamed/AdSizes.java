/*
 * Static factory passing width, height and position straight to AdSize's constructor.
 */
package unnamed;

public final class AdSizes {
   public static AdSize createAdSize(int adWidth, int adHeight, String adPosition) {
      return new AdSize(adWidth, adHeight, adPosition);
   }
}
