/*
 * Holds the typed view references for the reset_password_activity layout: a code field, password
 * and confirm-password fields, a title text, a hint text and a submit button, plus a bindable
 * ResetPasswordViewModel slot. Setting that model is left abstract, so a concrete subclass decides
 * which views are updated from it. Each static inflate and bind overload ends in a ViewDataBinding
 * call that is given R.layout.reset_password_activity, using the default binding component when
 * none is passed.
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

import cn.torvevan.animcamera.ui.login.ResetPasswordViewModel;
import cn.melmemex.imgmatting.R;

import com.github.zalrefen.textview.RoundTextView;

public abstract class ResetPasswordActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText codeEdit;

  @NonNull
  public final AppCompatEditText passwordEdit;

  @NonNull
  public final AppCompatEditText confirmPasswordEdit;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RoundTextView submitButton;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * Protected so the subclass can read it when binding; getViewModel returns it unchanged,
   * including null.
   */
  @Bindable
  protected ResetPasswordViewModel viewModel;

  /**
   * The six views arrive already resolved from the inflated layout, in the order the subclass maps
   * them; _localFieldCount goes to the base class as the number of observable fields the subclass
   * registers.
   */
  protected ResetPasswordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText codeEdit, AppCompatEditText passwordEdit,
      AppCompatEditText confirmPasswordEdit, AppCompatTextView titleText, RoundTextView submitButton,
      AppCompatTextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEdit = codeEdit;
    this.passwordEdit = passwordEdit;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.hintText = hintText;
  }

  /**
   * Implementations store the model and request a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable ResetPasswordViewModel viewModel);

  @Nullable
  public ResetPasswordViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only uses it for layout
    // params.
    return ViewDataBinding.<ResetPasswordActivityBinding>inflateInternal(inflater, R.layout.reset_password_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<ResetPasswordActivityBinding>inflateInternal(inflater, R.layout.reset_password_activity, null, false, component);
  }

  public static ResetPasswordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetPasswordActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base call build the binding for reset_password_activity; view must be
    // that layout's root for the cast to hold.
    return (ResetPasswordActivityBinding)bind(component, view, R.layout.reset_password_activity);
  }
}
