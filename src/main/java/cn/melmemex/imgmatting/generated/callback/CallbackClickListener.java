/*
 * Turns a view click into a call on a shared callback, passing the fixed position given at
 * construction.
 */
package cn.melmemex.imgmatting.generated.callback;

public final class CallbackClickListener implements android.view.View.OnClickListener {
  final CallbackClickListener.ClickCallback callback;

  /**
   * Set once and passed back on every click, so one callback can tell which listener fired.
   */
  final int position;

  public CallbackClickListener(CallbackClickListener.ClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(android.view.View v) {
    callback._internalCallbackOnClick(this.position, v);
  }

  public interface ClickCallback {
    void _internalCallbackOnClick(int position, android.view.View view);
  }
}
