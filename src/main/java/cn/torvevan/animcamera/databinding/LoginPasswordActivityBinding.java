/*
 * Declares the password-login screen's binding: a rounded login button, account and password
 * inputs and three text views held as final fields, with a LoginByPasswordViewModel slot that a
 * subclass fills through setViewModel. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with the login_password_activity layout. The bind overloads wrap
 * a view already inflated from that layout. Overloads without a component use DataBindingUtil's
 * default component, and the deprecated ones accept one from the caller.
 */
package cn.torvevan.animcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.melmemex.imgmatting.R;

import com.github.pelrivio.login.LoginByPasswordViewModel;
import com.github.zalrefen.textview.RoundTextView;

public abstract class LoginPasswordActivityBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView loginButton;

  @NonNull
  public final AppCompatEditText accountInput;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final AppCompatTextView welcomeText;

  @NonNull
  public final AppCompatTextView forgetText;

  @NonNull
  public final AppCompatTextView registerText;

  @Bindable
  protected LoginByPasswordViewModel viewModel;

  /**
   * Receives the six views a subclass has already located; _localFieldCount is the number of
   * observed fields that subclass tracks.
   */
  protected LoginPasswordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView loginButton, AppCompatEditText accountInput, AppCompatEditText passwordInput,
      AppCompatTextView welcomeText, AppCompatTextView forgetText, AppCompatTextView registerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.welcomeText = welcomeText;
    this.forgetText = forgetText;
    this.registerText = registerText;
  }

  public abstract void setViewModel(@Nullable LoginByPasswordViewModel viewModel);

  @Nullable
  public LoginByPasswordViewModel getViewModel() {
    // Returns null until setViewModel has been called with a model.
    return viewModel;
  }

  @NonNull
  public static LoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every overload inflates the same password-login layout; with
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<LoginPasswordActivityBinding>inflateInternal(inflater, R.layout.login_password_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root leaves the inflated view detached.
    return ViewDataBinding.<LoginPasswordActivityBinding>inflateInternal(inflater, R.layout.login_password_activity, null, false, component);
  }

  public static LoginPasswordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginPasswordActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing hierarchy instead of inflating; the cast assumes the view came from the
    // password-login layout.
    return (LoginPasswordActivityBinding)bind(component, view, R.layout.login_password_activity);
  }
}
