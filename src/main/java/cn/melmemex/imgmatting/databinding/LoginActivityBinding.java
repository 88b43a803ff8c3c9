/*
 * Wraps the login_activity layout for callers that inflate or bind it. The four view fields are
 * set once by the constructor. Every inflate and bind path passes the layout id
 * Resources.LayoutRes.login_activity, not an R constant, to the library's inflateInternal or bind.
 * Unlike the other bindings here, it declares no bindable variable, so it has no getter or setter
 * for one.
 */
package cn.melmemex.imgmatting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.melmemex.imgmatting.Resources;

/**
 * Holds the views of the login_activity layout that have ids: the WeChat login button, the agreement
 * check box and its text, and the entry to the other login types.
 */
public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnWXLogin;

  @NonNull
  public final AppCompatCheckBox chkAgree;

  @NonNull
  public final AppCompatTextView tvAgreeText;

  @NonNull
  public final AppCompatTextView tvSelectOtherType;

  /**
   * The views are stored in parameter order, so a subclass must pass them in the same order. The
   * three AppCompatTextView arguments could be swapped without a compile error.
   */
  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnWXLogin, AppCompatCheckBox chkAgree, AppCompatTextView tvAgreeText,
      AppCompatTextView tvSelectOtherType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWXLogin = btnWXLogin;
    this.chkAgree = chkAgree;
    this.tvAgreeText = tvAgreeText;
    this.tvSelectOtherType = tvSelectOtherType;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, and through the two-argument overload inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Three factory methods name the same layout constant, so moving to another layout means
    // changing each of them.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, Resources.LayoutRes.login_activity, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent. The caller must attach the root view itself.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, Resources.LayoutRes.login_activity, null, false, component);
  }

  public static LoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the given view is the root of a login_activity layout.
    return (LoginActivityBinding)bind(component, view, Resources.LayoutRes.login_activity);
  }
}
