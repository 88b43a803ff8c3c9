package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import galbedex.lib.LayoutRes;
import galbedex.lib.ui.order.MyRefundRequestViewModel;

public abstract class MyRefundRequestActivityBinding extends ViewDataBinding {
  /** ivBack */
  @NonNull
  public final AppCompatImageView b;

  /** recyclerView */
  @NonNull
  public final RecyclerView c;

  /** titleBar */
  @NonNull
  public final ConstraintLayout d;

  @Bindable
  protected MyRefundRequestViewModel mViewModel;

  protected MyRefundRequestActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView b, RecyclerView c, ConstraintLayout d) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.c = c;
    this.d = d;
  }

  public abstract void setViewModel(@Nullable MyRefundRequestViewModel viewModel);

  @Nullable
  public MyRefundRequestViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyRefundRequestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyRefundRequestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyRefundRequestActivityBinding>inflateInternal(inflater, LayoutRes.Layout.my_refund_request_activity, null, false, component);
  }

  @NonNull
  public static MyRefundRequestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyRefundRequestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyRefundRequestActivityBinding>inflateInternal(inflater, LayoutRes.Layout.my_refund_request_activity, root, attachToRoot, component);
  }

  public static MyRefundRequestActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyRefundRequestActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyRefundRequestActivityBinding)bind(component, view, LayoutRes.Layout.my_refund_request_activity);
  }
}
