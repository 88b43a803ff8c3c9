package com.github.dormedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.dormedor.R;

public abstract class SelectPayMethodDialogBinding extends ViewDataBinding {
  /** tvPay */
  @NonNull
  public final AppCompatTextView b;

  /** ivClose */
  @NonNull
  public final AppCompatImageView c;

  /** chkAgree */
  @NonNull
  public final AppCompatImageView d;

  /** layoutMoreMethods */
  @NonNull
  public final LinearLayout e;

  /** layoutMethods */
  @NonNull
  public final LinearLayout f;

  /** tvLabelMore */
  @NonNull
  public final AppCompatTextView g;

  /** tvAgreeText */
  @NonNull
  public final AppCompatTextView h;

  /** divider */
  @NonNull
  public final View i;

  /** ivMoreArrow */
  @NonNull
  public final AppCompatImageView j;

  @Bindable
  protected Boolean mShowAgree;

  @Bindable
  protected Boolean mAgree;

  protected SelectPayMethodDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView b, AppCompatImageView c, AppCompatImageView d, LinearLayout e, LinearLayout f,
      AppCompatTextView g, AppCompatTextView h, View i, AppCompatImageView j) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
  }

  public abstract void setShowAgree(@Nullable Boolean showAgree);

  @Nullable
  public Boolean getShowAgree() {
    return mShowAgree;
  }

  public abstract void setAgree(@Nullable Boolean agree);

  @Nullable
  public Boolean getAgree() {
    return mAgree;
  }

  @NonNull
  public static SelectPayMethodDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectPayMethodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectPayMethodDialogBinding>inflateInternal(inflater, R.layout.select_pay_method_dialog, null, false, component);
  }

  @NonNull
  public static SelectPayMethodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectPayMethodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectPayMethodDialogBinding>inflateInternal(inflater, R.layout.select_pay_method_dialog, root, attachToRoot, component);
  }

  public static SelectPayMethodDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectPayMethodDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (SelectPayMethodDialogBinding)bind(component, view, R.layout.select_pay_method_dialog);
  }
}
