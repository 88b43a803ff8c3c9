package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.LayoutRes;
import galbedex.lib.entity.PermissionItem;

public abstract class PermissionItemBinding extends ViewDataBinding {
  /** divider */
  @NonNull
  public final View b;

  /** ivArrow */
  @NonNull
  public final AppCompatImageView c;

  /** tvDescription */
  @NonNull
  public final AppCompatTextView d;

  /** tvName */
  @NonNull
  public final AppCompatTextView e;

  /** tvState */
  @NonNull
  public final AppCompatTextView f;

  @Bindable
  protected PermissionItem mItem;

  @Bindable
  protected Boolean mAllowed;

  protected PermissionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View b, AppCompatImageView c, AppCompatTextView d, AppCompatTextView e, AppCompatTextView f) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  public abstract void setItem(@Nullable PermissionItem item);

  @Nullable
  public PermissionItem getItem() {
    return mItem;
  }

  public abstract void setAllowed(@Nullable Boolean allowed);

  @Nullable
  public Boolean getAllowed() {
    return mAllowed;
  }

  @NonNull
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PermissionItemBinding>inflateInternal(inflater, LayoutRes.Layout.permission_item, null, false, component);
  }

  @NonNull
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PermissionItemBinding>inflateInternal(inflater, LayoutRes.Layout.permission_item, root, attachToRoot, component);
  }

  public static PermissionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PermissionItemBinding)bind(component, view, LayoutRes.Layout.permission_item);
  }
}
