/*
 * Ad lifecycle callbacks reporting failure, display and dismissal.
 */
package unnamed;

public interface AdEventListener {
    public void onFail();

    public void onShow();

    public void onDismiss();
}
