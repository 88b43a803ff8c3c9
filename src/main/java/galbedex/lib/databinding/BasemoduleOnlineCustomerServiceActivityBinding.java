package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.LayoutRes;

public abstract class BasemoduleOnlineCustomerServiceActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final AppCompatTextView tvLoading;

  @NonNull
  public final WebView webView;

  protected BasemoduleOnlineCustomerServiceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, ProgressBar loadingView, View statusBar, AppCompatTextView tvLoading, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.loadingView = loadingView;
    this.statusBar = statusBar;
    this.tvLoading = tvLoading;
    this.webView = webView;
  }

  @NonNull
  public static BasemoduleOnlineCustomerServiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasemoduleOnlineCustomerServiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BasemoduleOnlineCustomerServiceActivityBinding>inflateInternal(inflater, LayoutRes.Layout.basemodule_online_customer_service_activity, null, false, component);
  }

  @NonNull
  public static BasemoduleOnlineCustomerServiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasemoduleOnlineCustomerServiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasemoduleOnlineCustomerServiceActivityBinding>inflateInternal(inflater, LayoutRes.Layout.basemodule_online_customer_service_activity, root, attachToRoot, component);
  }

  public static BasemoduleOnlineCustomerServiceActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasemoduleOnlineCustomerServiceActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (BasemoduleOnlineCustomerServiceActivityBinding)bind(component, view, LayoutRes.Layout.basemodule_online_customer_service_activity);
  }
}
