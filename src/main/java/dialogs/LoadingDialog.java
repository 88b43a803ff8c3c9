/*
 * Builds a loading dialog from the load_dialog layout. Its width is 80% of the screen and its
 * height 80dp, and setMessage changes its one text line.
 */
package dialogs;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.melmemex.imgmatting.Resources;
import cn.wandersnail.commons.util.DensityUtils;
import cn.wandersnail.widget.dialog.BaseDialog;

public class LoadingDialog extends BaseDialog<LoadingDialog> {
    private final TextView messageView;

    public LoadingDialog(@NonNull Activity context) {
        super(context, Resources.LayoutRes.load_dialog);
        // The width is truncated to an int; for example, a 1080 px screen gives 864.
        setSize((int) (DensityUtils.getScreenWidth() * 0.8), DensityUtils.dp2px(80.0F));
        C(false);
        // The layout must contain a TextView with id tv for setMessage to work.
        messageView = (TextView) d.findViewById(Resources.IdRes.tv);
    }

    /**
     * Returns this, so calls can be chained after construction.
     */
    public LoadingDialog setMessage(CharSequence message) {
        messageView.setText(message);
        return this;
    }
}
