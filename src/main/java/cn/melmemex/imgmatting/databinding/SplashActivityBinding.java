/*
 * Holds typed references to the five views of the splash_activity layout: an outer container, a
 * container for a custom splash view, a round logo image, and text views for the app name and the
 * version. Its static factories either inflate splash_activity through
 * ViewDataBinding.inflateInternal or attach to a tree that is already inflated through
 * ViewDataBinding.bind. The overloads without a component argument fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads that take one. The constructor only
 * stores the views; a concrete subclass locates them and decides their order.
 */
package cn.melmemex.imgmatting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.melmemex.imgmatting.Resources;
import cn.wandersnail.widget.RoundImageView;

public abstract class SplashActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout customSplashContainer;

  @NonNull
  public final RoundImageView logo;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final AppCompatTextView version;

  protected SplashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, FrameLayout customSplashContainer, RoundImageView logo,
      AppCompatTextView appName, AppCompatTextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.customSplashContainer = customSplashContainer;
    this.logo = logo;
    this.appName = appName;
    this.version = version;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates detached, so an activity would normally hand the returned root view to
    // setContentView itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, Resources.LayoutRes.splash_activity, null, false, component);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root as part of this call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, Resources.LayoutRes.splash_activity, root, attachToRoot, component);
  }

  public static SplashActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from splash_activity, the layout id passed here.
    return (SplashActivityBinding)bind(component, view, Resources.LayoutRes.splash_activity);
  }
}
