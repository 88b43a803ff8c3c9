/*
 * Holds direct references to the child views of a dialog layout whose root is a ConstraintLayout,
 * found once by id so callers need no further lookups. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each required view and either builds the binding or
 * throws, naming the first id it could not find.
 */
package cn.melmemex.imgmatting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melmemex.imgmatting.Resources;

/**
 * A view binding class for the layout file my_alert_dialog.xml.
 */
public final class MyAlertDialogBinding implements ViewBinding {

    /**
     * The root view object of this binding class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * {@link LinearLayout} of ID layoutAction, of my_alert_dialog.xml.
     */
    @NonNull
    public final LinearLayout layout;

    /**
     * {@link AppCompatTextView} of ID tvContent, of my_alert_dialog.xml.
     */
    @NonNull
    public final AppCompatTextView contentText;

    /**
     * {@link AppCompatTextView} of ID tvNegative, of my_alert_dialog.xml.
     */
    @NonNull
    public final AppCompatTextView negativeText;

    /**
     * {@link AppCompatTextView} of ID tvPositive, of my_alert_dialog.xml.
     */
    @NonNull
    public final AppCompatTextView positiveText;

    /**
     * {@link AppCompatTextView} of ID tvTitle, of my_alert_dialog.xml.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private MyAlertDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout layout,
            @NonNull AppCompatTextView contentText,
            @NonNull AppCompatTextView negativeText,
            @NonNull AppCompatTextView positiveText,
            @NonNull AppCompatTextView titleText
            ) {
        this.rootView = rootView;
        this.layout = layout;
        this.contentText = contentText;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only supplies layout params. Attaching
        // happens through addView and only on request, which needs a non-null parent.
        View root = inflater.inflate(Resources.LayoutRes.my_alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyAlertDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores id before its lookup, so a break leaves id naming the view that was not
        // found. Leaving the block that way reaches the throw below.
        missingId: {
            id = cn.melmemex.imgmatting.Resources.IdRes.layoutAction;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = Resources.IdRes.tvContent;
            AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = Resources.IdRes.tvNegative;
            AppCompatTextView negativeText = ViewBindings.findChildViewById(rootView, id);
            if (negativeText == null) {
                break missingId;
            }

            id = Resources.IdRes.tvPositive;
            AppCompatTextView positiveText = ViewBindings.findChildViewById(rootView, id);
            if (positiveText == null) {
                break missingId;
            }

            id = Resources.IdRes.tvTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires the root view to be a ConstraintLayout; any other root fails here.
            return new MyAlertDialogBinding((ConstraintLayout) rootView, layout, contentText,
                    negativeText, positiveText, titleText);
        }
        // getResourceName turns the missing numeric id into its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
