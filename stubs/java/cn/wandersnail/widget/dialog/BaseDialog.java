// Stand-in for cn.wandersnail.widget (widget-android): BaseDialog (b_2 in R8 builds), a Dialog around a
// content view. Members callers know only by their R8 names keep them (C, A, E, fields a and d).
package cn.wandersnail.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public class BaseDialog<T extends BaseDialog<T>> {
    protected final Activity activity;
    /** The dialog. */
    protected final Dialog a;
    /** The content view. */
    protected final View d;

    public BaseDialog(Activity activity, View view) {
        this(activity, view, 0);
    }

    public BaseDialog(Activity activity, int layoutRes) {
        this(activity, LayoutInflater.from(activity).inflate(layoutRes, null), 0);
    }

    public BaseDialog(Activity activity, View view, int styleRes) {
        this.activity = activity;
        this.d = view;
        a = new Dialog(activity, styleRes);
        a.requestWindowFeature(Window.FEATURE_NO_TITLE);
        a.setContentView(view);
        Window window = a.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /**
     * Width and height of the dialog's window, px or a ViewGroup.LayoutParams constant.
     */
    public T setSize(int width, int height) {
        Window window = a.getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }
        return self();
    }

    /**
     * Whether Back (and a touch outside) closes the dialog.
     */
    public T setCancelable(boolean cancelable) {
        a.setCancelable(cancelable);
        return self();
    }

    /**
     * Whether a touch outside the dialog closes it.
     */
    public T C(boolean cancel) {
        a.setCanceledOnTouchOutside(cancel);
        return self();
    }

    /**
     * Window animations (a style resource).
     */
    public T A(int animStyle) {
        Window window = a.getWindow();
        if (window != null) {
            window.setWindowAnimations(animStyle);
        }
        return self();
    }

    /**
     * Gravity of the dialog's window.
     */
    public T E(int gravity) {
        Window window = a.getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
        return self();
    }

    /**
     * Shows the dialog unless its activity is finishing.
     */
    public T show() {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            a.show();
        }
        return self();
    }

    public void dismiss() {
        if (a.isShowing()) {
            a.dismiss();
        }
    }
}
