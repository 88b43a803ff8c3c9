package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.LayoutRes;

public abstract class BasemoduleAppUpdateDialogBinding extends ViewDataBinding {
  /** btnCancel */
  @NonNull
  public final AppCompatTextView c;

  /** progressBar */
  @NonNull
  public final ProgressBar g;

  /** tvNewFeature */
  @NonNull
  public final AppCompatTextView h;

  /** tvPublishTime */
  @NonNull
  public final AppCompatTextView i;

  /** tvSize */
  @NonNull
  public final AppCompatTextView j;

  /** tvUpdate */
  @NonNull
  public final AppCompatTextView k;

  /** tvVersion */
  @NonNull
  public final AppCompatTextView l;

  /** webView */
  @NonNull
  public final WebView m;

  protected BasemoduleAppUpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView c, ProgressBar g, AppCompatTextView h, AppCompatTextView i, AppCompatTextView j, AppCompatTextView k, AppCompatTextView l, WebView m) {
    super(_bindingComponent, _root, _localFieldCount);
    this.c = c;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
  }

  @NonNull
  public static BasemoduleAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasemoduleAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BasemoduleAppUpdateDialogBinding>inflateInternal(inflater, LayoutRes.Layout.basemodule_app_update_dialog, null, false, component);
  }

  @NonNull
  public static BasemoduleAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasemoduleAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasemoduleAppUpdateDialogBinding>inflateInternal(inflater, LayoutRes.Layout.basemodule_app_update_dialog, root, attachToRoot, component);
  }

  public static BasemoduleAppUpdateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasemoduleAppUpdateDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (BasemoduleAppUpdateDialogBinding)bind(component, view, LayoutRes.Layout.basemodule_app_update_dialog);
  }
}
