package com.github.dormedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.dormedor.R;

public abstract class PayMethodItemBinding extends ViewDataBinding {
  @Bindable
  protected Integer mPayMethod;

  @Bindable
  protected Boolean mRecommend;

  @Bindable
  protected Boolean mSelected;

  protected PayMethodItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPayMethod(@Nullable Integer payMethod);

  @Nullable
  public Integer getPayMethod() {
    return mPayMethod;
  }

  public abstract void setRecommend(@Nullable Boolean recommend);

  @Nullable
  public Boolean getRecommend() {
    return mRecommend;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static PayMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PayMethodItemBinding>inflateInternal(inflater, R.layout.pay_method_item, null, false, component);
  }

  @NonNull
  public static PayMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PayMethodItemBinding>inflateInternal(inflater, R.layout.pay_method_item, root, attachToRoot, component);
  }

  public static PayMethodItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayMethodItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PayMethodItemBinding)bind(component, view, R.layout.pay_method_item);
  }
}
