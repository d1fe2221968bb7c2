/* Stand-in for a piece of the Google Mobile Ads SDK (not served): compile-only type for the four bitsliced rounds. */
package unnamed;

interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
