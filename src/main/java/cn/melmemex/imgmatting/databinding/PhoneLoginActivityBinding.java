/*
 * Declares the typed handle for the phone login screen: references to the code and phone edit
 * fields, the back icon and the login button, plus the bound PhoneLoginViewModel. Every static
 * inflate and bind entry point ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.phone_login_activity, using the default DataBindingComponent unless one is passed in.
 * The concrete subclass implements setViewModel and does the view lookups, so callers obtain
 * instances through these factories.
 */
package cn.melmemex.imgmatting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.melmemex.imgmatting.R;
import cn.melmemex.imgmatting.ui.login.PhoneLoginViewModel;
import cn.wandersnail.widget.textview.RoundTextView;

public abstract class PhoneLoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText codeEdit;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RoundTextView loginButton;

  @NonNull
  public final AppCompatEditText phoneEdit;

  /**
   * Read by getViewModel; the subclass's setViewModel writes it and marks the binding dirty so the
   * next pass reads the new model's LiveData.
   */
  @Bindable
  protected PhoneLoginViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many LiveData observation slots to keep; the view
   * arguments arrive already located in the inflated tree.
   */
  protected PhoneLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText codeEdit, AppCompatEditText phoneEdit, AppCompatImageView ivBack,
      RoundTextView loginButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEdit = codeEdit;
    this.phoneEdit = phoneEdit;
    this.ivBack = ivBack;
    this.loginButton = loginButton;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind, otherwise the views
   * keep showing the old model's values.
   */
  public abstract void setViewModel(@Nullable PhoneLoginViewModel viewModel);

  @Nullable
  public PhoneLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PhoneLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PhoneLoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoneLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding wraps
    // the newly inflated tree.
    return ViewDataBinding.<PhoneLoginActivityBinding>inflateInternal(inflater, R.layout.phone_login_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PhoneLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PhoneLoginActivityBinding>inflateInternal(inflater, R.layout.phone_login_activity, null, false, component);
  }

  @Deprecated
  public static PhoneLoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a phone_login_activity layout; the base bind resolves
    // the binding class from that layout id.
    return (PhoneLoginActivityBinding)bind(component, view, R.layout.phone_login_activity);
  }
}
