package unnamed;

public final class AdSizes {
   /**
    * Passes width, height and position straight to the constructor.
    */
   public static bc createAdSize(int adWidth, int adHeight, String adPosition) {
      return new bc(adWidth, adHeight, adPosition);
   }
}
