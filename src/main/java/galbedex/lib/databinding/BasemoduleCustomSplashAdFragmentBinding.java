package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.LayoutRes;

public abstract class BasemoduleCustomSplashAdFragmentBinding extends ViewDataBinding {
  /** btnSkip */
  @NonNull
  public final LinearLayout b;

  /** ivAd */
  @NonNull
  public final AppCompatImageView c;

  /** tvAdTag */
  @NonNull
  public final AppCompatTextView e;

  /** tvDetail */
  @NonNull
  public final AppCompatTextView f;

  /** tvSkipCountdown */
  @NonNull
  public final AppCompatTextView g;

  protected BasemoduleCustomSplashAdFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout b, AppCompatImageView c, AppCompatTextView e, AppCompatTextView f, AppCompatTextView g) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.c = c;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  @NonNull
  public static BasemoduleCustomSplashAdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasemoduleCustomSplashAdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BasemoduleCustomSplashAdFragmentBinding>inflateInternal(inflater, LayoutRes.Layout.basemodule_custom_splash_ad_fragment, null, false, component);
  }

  @NonNull
  public static BasemoduleCustomSplashAdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasemoduleCustomSplashAdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasemoduleCustomSplashAdFragmentBinding>inflateInternal(inflater, LayoutRes.Layout.basemodule_custom_splash_ad_fragment, root, attachToRoot, component);
  }

  public static BasemoduleCustomSplashAdFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasemoduleCustomSplashAdFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (BasemoduleCustomSplashAdFragmentBinding)bind(component, view, LayoutRes.Layout.basemodule_custom_splash_ad_fragment);
  }
}
