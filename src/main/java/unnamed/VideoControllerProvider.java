/*
 * Anything that can supply a VideoController through one getter.
 */
package unnamed;

public interface VideoControllerProvider {
      VideoController getVideoController();
}
