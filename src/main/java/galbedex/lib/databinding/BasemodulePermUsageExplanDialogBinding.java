package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.LayoutRes;

public abstract class BasemodulePermUsageExplanDialogBinding extends ViewDataBinding {
  /** layoutContent */
  @NonNull
  public final LinearLayout b;

  /** tvMessage */
  @NonNull
  public final AppCompatTextView c;

  protected BasemodulePermUsageExplanDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout b, AppCompatTextView c) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.c = c;
  }

  @NonNull
  public static BasemodulePermUsageExplanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasemodulePermUsageExplanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BasemodulePermUsageExplanDialogBinding>inflateInternal(inflater, LayoutRes.Layout.basemodule_perm_usage_explan_dialog, null, false, component);
  }

  @NonNull
  public static BasemodulePermUsageExplanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasemodulePermUsageExplanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasemodulePermUsageExplanDialogBinding>inflateInternal(inflater, LayoutRes.Layout.basemodule_perm_usage_explan_dialog, root, attachToRoot, component);
  }

  public static BasemodulePermUsageExplanDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasemodulePermUsageExplanDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (BasemodulePermUsageExplanDialogBinding)bind(component, view, LayoutRes.Layout.basemodule_perm_usage_explan_dialog);
  }
}
