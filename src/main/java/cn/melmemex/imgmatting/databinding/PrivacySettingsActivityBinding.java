/*
 * Declares the typed handle for the privacy settings screen: eight view references and the bound
 * PrivacySettingsViewModel. The static inflate and bind factories resolve
 * R.layout.privacy_settings_activity through ViewDataBinding, use the default DataBindingComponent
 * unless one is supplied, and return the concrete subclass. In that subclass, ivToggle is the only
 * view whose content comes from the model; the other views are exposed for code to use directly.
 */
package cn.melmemex.imgmatting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.melmemex.imgmatting.R;
import cn.melmemex.imgmatting.ui.mine.PrivacySettingsViewModel;

public abstract class PrivacySettingsActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivToggle;

  @NonNull
  public final View topView;

  @NonNull
  public final AppCompatTextView tvAdTip;

  @NonNull
  public final AppCompatTextView tvPerMgrTip;

  @NonNull
  public final AppCompatTextView tvPersonalAds;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Read by getViewModel; the subclass's setViewModel writes it and marks the binding dirty so
   * ivToggle is redrawn from the new model.
   */
  @Bindable
  protected PrivacySettingsViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's LiveData observation slots; all views are passed in
   * already found in the inflated tree.
   */
  protected PrivacySettingsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, AppCompatImageView ivBack,
      AppCompatImageView ivToggle, View topView, AppCompatTextView tvAdTip,
      AppCompatTextView tvPerMgrTip, AppCompatTextView tvPersonalAds, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.ivToggle = ivToggle;
    this.topView = topView;
    this.tvAdTip = tvAdTip;
    this.tvPerMgrTip = tvPerMgrTip;
    this.tvPersonalAds = tvPersonalAds;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the model and request a rebind; until the pass runs, ivToggle still
   * shows the previous state.
   */
  public abstract void setViewModel(@Nullable PrivacySettingsViewModel viewModel);

  @Nullable
  public PrivacySettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PrivacySettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the deprecated four-argument overload, which does
    // the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivacySettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PrivacySettingsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivacySettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the new tree.
    return ViewDataBinding.<PrivacySettingsActivityBinding>inflateInternal(inflater, R.layout.privacy_settings_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PrivacySettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrivacySettingsActivityBinding>inflateInternal(inflater, R.layout.privacy_settings_activity, null, false, component);
  }

  @Deprecated
  public static PrivacySettingsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a privacy_settings_activity layout; the base bind
    // selects the binding class by that layout id.
    return (PrivacySettingsActivityBinding)bind(component, view, R.layout.privacy_settings_activity);
  }
}
