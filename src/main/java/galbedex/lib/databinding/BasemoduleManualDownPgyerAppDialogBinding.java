package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.LayoutRes;

public abstract class BasemoduleManualDownPgyerAppDialogBinding extends ViewDataBinding {
  /** btnCancel */
  @NonNull
  public final AppCompatTextView b;

  /** webView */
  @NonNull
  public final WebView d;

  protected BasemoduleManualDownPgyerAppDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView b, WebView d) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.d = d;
  }

  @NonNull
  public static BasemoduleManualDownPgyerAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasemoduleManualDownPgyerAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BasemoduleManualDownPgyerAppDialogBinding>inflateInternal(inflater, LayoutRes.Layout.basemodule_manual_down_pgyer_app_dialog, null, false, component);
  }

  @NonNull
  public static BasemoduleManualDownPgyerAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasemoduleManualDownPgyerAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasemoduleManualDownPgyerAppDialogBinding>inflateInternal(inflater, LayoutRes.Layout.basemodule_manual_down_pgyer_app_dialog, root, attachToRoot, component);
  }

  public static BasemoduleManualDownPgyerAppDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasemoduleManualDownPgyerAppDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (BasemoduleManualDownPgyerAppDialogBinding)bind(component, view, LayoutRes.Layout.basemodule_manual_down_pgyer_app_dialog);
  }
}
