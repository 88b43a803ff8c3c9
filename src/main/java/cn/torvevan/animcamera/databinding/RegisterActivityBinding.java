/*
 * Holds the typed view references for the register_activity layout: the register button, the
 * account and password edit fields and the welcome text, plus a bindable view-model slot whose
 * setter a subclass supplies. Each static inflate and bind entry point ends in a ViewDataBinding
 * call that is given R.layout.register_activity, using the default binding component when the
 * caller passes none.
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

import com.github.pelrivio.login.RegisterByPasswordViewModel;
import com.github.zalrefen.textview.RoundTextView;

public abstract class RegisterActivityBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView registerButton;

  @NonNull
  public final AppCompatEditText accountEdit;

  @NonNull
  public final AppCompatEditText passwordEdit;

  @NonNull
  public final AppCompatTextView welcomeText;

  @Bindable
  protected RegisterByPasswordViewModel viewModel;

  /**
   * The view arguments arrive already resolved from the inflated layout; _localFieldCount tells
   * the base class how many observable fields the subclass will register.
   */
  protected RegisterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView registerButton, AppCompatEditText accountEdit, AppCompatEditText passwordEdit,
      AppCompatTextView welcomeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registerButton = registerButton;
    this.accountEdit = accountEdit;
    this.passwordEdit = passwordEdit;
    this.welcomeText = welcomeText;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind; a null model leaves the
   * views bound to null values.
   */
  public abstract void setViewModel(@Nullable RegisterByPasswordViewModel viewModel);

  @Nullable
  public RegisterByPasswordViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument overload ends here; attachToRoot decides whether the inflated tree is
    // added to root or only uses it for layout params.
    return ViewDataBinding.<RegisterActivityBinding>inflateInternal(inflater, R.layout.register_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach the returned root view itself.
    return ViewDataBinding.<RegisterActivityBinding>inflateInternal(inflater, R.layout.register_activity, null, false, component);
  }

  public static RegisterActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base call build the binding that matches register_activity; the
    // result is cast to this type, so view must be that layout's root.
    return (RegisterActivityBinding)bind(component, view, R.layout.register_activity);
  }
}
