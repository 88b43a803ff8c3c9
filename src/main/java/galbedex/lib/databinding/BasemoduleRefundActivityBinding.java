package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.LayoutRes;

public abstract class BasemoduleRefundActivityBinding extends ViewDataBinding {
  /** ivBack */
  @NonNull
  public final AppCompatImageView c;

  /** titleBar */
  @NonNull
  public final ConstraintLayout d;

  /** tvTitle */
  @NonNull
  public final AppCompatTextView e;

  protected BasemoduleRefundActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView c, ConstraintLayout d, AppCompatTextView e) {
    super(_bindingComponent, _root, _localFieldCount);
    this.c = c;
    this.d = d;
    this.e = e;
  }

  @NonNull
  public static BasemoduleRefundActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasemoduleRefundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BasemoduleRefundActivityBinding>inflateInternal(inflater, LayoutRes.Layout.basemodule_refund_activity, null, false, component);
  }

  @NonNull
  public static BasemoduleRefundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasemoduleRefundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasemoduleRefundActivityBinding>inflateInternal(inflater, LayoutRes.Layout.basemodule_refund_activity, root, attachToRoot, component);
  }

  public static BasemoduleRefundActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasemoduleRefundActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (BasemoduleRefundActivityBinding)bind(component, view, LayoutRes.Layout.basemodule_refund_activity);
  }
}
