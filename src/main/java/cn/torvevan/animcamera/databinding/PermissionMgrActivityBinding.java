/*
 * Declares the permission-manager screen's binding type for permission_mgr_activity. It holds five
 * public view references and static inflate and bind factories, and has no bindable variables. The
 * short overloads pass the default binding component to the deprecated ones, which inflate or bind
 * the layout.
 */
package cn.torvevan.animcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.melmemex.imgmatting.R;

public abstract class PermissionMgrActivityBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final View topView;

    @NonNull
    public final AppCompatTextView tvTip;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Stores the views the subclass located, supplied in the order container, ivBack, topView,
     * tvTip, tvTitle.
     */
    protected PermissionMgrActivityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout container, AppCompatImageView ivBack, View topView,
            AppCompatTextView tvTip, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivBack = ivBack;
        this.topView = topView;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root; root may be null.
     */
    @NonNull
    public static PermissionMgrActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching.
     */
    @NonNull
    public static PermissionMgrActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from permission_mgr_activity.
     */
    public static PermissionMgrActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PermissionMgrActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates R.layout.permission_mgr_activity and returns its binding; component may be
        // null.
        return ViewDataBinding.<PermissionMgrActivityBinding>inflateInternal(inflater, R.layout.permission_mgr_activity, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PermissionMgrActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<PermissionMgrActivityBinding>inflateInternal(inflater, R.layout.permission_mgr_activity, null, false, component);
    }

    @Deprecated
    public static PermissionMgrActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the base bind call is cast to this type.
        return (PermissionMgrActivityBinding)bind(component, view, R.layout.permission_mgr_activity);
    }
}
