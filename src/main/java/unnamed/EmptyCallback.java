/*
 * Callback type whose onEvent does nothing unless a subclass overrides it.
 */
package unnamed;

public class EmptyCallback {

    public void onEvent() {
    }
}
