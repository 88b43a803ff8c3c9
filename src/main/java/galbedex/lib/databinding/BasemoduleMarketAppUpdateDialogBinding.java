package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.LayoutRes;

public abstract class BasemoduleMarketAppUpdateDialogBinding extends ViewDataBinding {
  /** btnCancel */
  @NonNull
  public final AppCompatTextView c;

  /** labelNewFeature */
  @NonNull
  public final AppCompatTextView e;

  /** tvNewFeature */
  @NonNull
  public final AppCompatTextView g;

  /** tvUpdate */
  @NonNull
  public final AppCompatTextView i;

  protected BasemoduleMarketAppUpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView c, AppCompatTextView e, AppCompatTextView g, AppCompatTextView i) {
    super(_bindingComponent, _root, _localFieldCount);
    this.c = c;
    this.e = e;
    this.g = g;
    this.i = i;
  }

  @NonNull
  public static BasemoduleMarketAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasemoduleMarketAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BasemoduleMarketAppUpdateDialogBinding>inflateInternal(inflater, LayoutRes.Layout.basemodule_market_app_update_dialog, null, false, component);
  }

  @NonNull
  public static BasemoduleMarketAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasemoduleMarketAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasemoduleMarketAppUpdateDialogBinding>inflateInternal(inflater, LayoutRes.Layout.basemodule_market_app_update_dialog, root, attachToRoot, component);
  }

  public static BasemoduleMarketAppUpdateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasemoduleMarketAppUpdateDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (BasemoduleMarketAppUpdateDialogBinding)bind(component, view, LayoutRes.Layout.basemodule_market_app_update_dialog);
  }
}
