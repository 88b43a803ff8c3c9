package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.LayoutRes;
import galbedex.lib.entity.RefundRequest;

public abstract class RefundRequestItemBinding extends ViewDataBinding {
  /** tvStatus */
  @NonNull
  public final AppCompatTextView i;

  /** tvTime */
  @NonNull
  public final AppCompatTextView j;

  @Bindable
  protected RefundRequest mItem;

  protected RefundRequestItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView i, AppCompatTextView j) {
    super(_bindingComponent, _root, _localFieldCount);
    this.i = i;
    this.j = j;
  }

  public abstract void setItem(@Nullable RefundRequest item);

  @Nullable
  public RefundRequest getItem() {
    return mItem;
  }

  @NonNull
  public static RefundRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RefundRequestItemBinding>inflateInternal(inflater, LayoutRes.Layout.refund_request_item, null, false, component);
  }

  @NonNull
  public static RefundRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RefundRequestItemBinding>inflateInternal(inflater, LayoutRes.Layout.refund_request_item, root, attachToRoot, component);
  }

  public static RefundRequestItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefundRequestItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RefundRequestItemBinding)bind(component, view, LayoutRes.Layout.refund_request_item);
  }
}
