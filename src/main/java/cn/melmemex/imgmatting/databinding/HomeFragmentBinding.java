/*
 * Binds the views of the home_fragment layout and a HomeViewModel variable. The six view fields
 * are final and are filled once, by the constructor, from views that a concrete subclass passes
 * in. Every inflate and bind overload ends in the library's inflateInternal or bind with the
 * home_fragment layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The view model is read through getViewModel and set by
 * the subclass's setViewModel.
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

import cn.melmemex.imgmatting.ui.home.HomeViewModel;
import cn.melmemex.imgmatting.R;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatImageView btnAnim;

  @NonNull
  public final AppCompatImageView btnCamera;

  @NonNull
  public final AppCompatImageView btnMatting;

  @NonNull
  public final AppCompatTextView btnPostponeVip;

  @NonNull
  public final AppCompatTextView tvVipExpires;

  /**
   * Holds the variable last handed to the subclass's setViewModel. Until then it is null, and
   * getViewModel returns null.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * The views are assigned by position, so a subclass must pass them in exactly this parameter
   * order. Two views of the same type swapped in the call would still compile.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, AppCompatImageView btnAnim, AppCompatImageView btnCamera,
      AppCompatImageView btnMatting, AppCompatTextView btnPostponeVip, AppCompatTextView tvVipExpires) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnAnim = btnAnim;
    this.btnCamera = btnCamera;
    this.btnMatting = btnMatting;
    this.btnPostponeVip = btnPostponeVip;
    this.tvVipExpires = tvVipExpires;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Here the caller decides the parent and whether the root is attached to it.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no layout params from a container. The caller has
    // to add it to one.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a home_fragment layout, because the layout id is
    // passed together with it.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
