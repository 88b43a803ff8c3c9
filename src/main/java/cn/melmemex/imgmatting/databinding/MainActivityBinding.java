/*
 * Declares the main screen's binding: a frame container, a bottom bar and three tab layouts held
 * as final fields, plus a MainViewModel slot that a subclass fills through setViewModel. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the main_activity layout. The bind
 * overloads instead attach to a view already inflated from that layout. Overloads without a
 * component argument pass DataBindingUtil's default component, while the deprecated ones let the
 * caller supply one.
 */
package cn.melmemex.imgmatting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.melmemex.imgmatting.Resources;
import cn.melmemex.imgmatting.ui.main.MainViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout middleTab;

  @NonNull
  public final LinearLayout mineTab;

  @NonNull
  public final LinearLayout homeTab;

  @Bindable
  protected MainViewModel viewModel;

  /**
   * The view arguments are views a subclass has already found; _localFieldCount tells the base
   * class how many observed fields that subclass tracks.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LinearLayout layoutBottom, LinearLayout middleTab,
      LinearLayout mineTab, LinearLayout homeTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.layoutBottom = layoutBottom;
    this.middleTab = middleTab;
    this.mineTab = mineTab;
    this.homeTab = homeTab;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    // Returns null until a view model has been set.
    return viewModel;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, Resources.LayoutRes.main_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and gets no parent-derived layout
    // parameters.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, Resources.LayoutRes.main_activity, null, false, component);
  }

  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view hierarchy rather than inflating a new one; the layout id selects
    // which binding to create for it.
    return (MainActivityBinding)bind(component, view, Resources.LayoutRes.main_activity);
  }
}
