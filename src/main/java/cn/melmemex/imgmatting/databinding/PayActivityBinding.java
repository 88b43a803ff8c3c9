/*
 * Declares the typed view fields and the view model slot of the pay_activity data binding, plus
 * static methods that inflate or bind that layout through ViewDataBinding. A subclass supplies
 * setViewModel and the logic that copies view model state into these views. Overloads without a
 * component argument use DataBindingUtil's default component.
 */
package cn.melmemex.imgmatting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.melmemex.imgmatting.Resources;
import cn.melmemex.imgmatting.ui.pay.PayViewModel;

public abstract class PayActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final RecyclerView goodsRecyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final WebView webView;

  @NonNull
  public final AppCompatTextView payButton;

  /**
   * Written by the subclass's setViewModel; getViewModel returns null until that has run.
   */
  @Bindable
  protected PayViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   */
  protected PayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, AppCompatImageView topImage, RecyclerView goodsRecyclerView,
      AppCompatTextView titleText, WebView webView, AppCompatTextView payButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.topImage = topImage;
    this.goodsRecyclerView = goodsRecyclerView;
    this.titleText = titleText;
    this.webView = webView;
    this.payButton = payButton;
  }

  public abstract void setViewModel(@Nullable PayViewModel viewModel);

  @Nullable
  public PayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method with the pay_activity layout id, and
    // the result is returned as this type.
    return ViewDataBinding.<PayActivityBinding>inflateInternal(inflater, Resources.LayoutRes.pay_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PayActivityBinding>inflateInternal(inflater, Resources.LayoutRes.pay_activity, null, false, component);
  }

  public static PayActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for the view, and its result
    // is cast to this type.
    return (PayActivityBinding)bind(component, view, Resources.LayoutRes.pay_activity);
  }
}
