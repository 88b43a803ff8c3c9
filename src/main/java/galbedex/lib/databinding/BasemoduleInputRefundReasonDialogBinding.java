package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.LayoutRes;

public abstract class BasemoduleInputRefundReasonDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etReason;

  protected BasemoduleInputRefundReasonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnCancel, AppCompatTextView btnConfirm, AppCompatEditText etPhone, AppCompatEditText etReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etPhone = etPhone;
    this.etReason = etReason;
  }

  @NonNull
  public static BasemoduleInputRefundReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasemoduleInputRefundReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BasemoduleInputRefundReasonDialogBinding>inflateInternal(inflater, LayoutRes.Layout.basemodule_input_refund_reason_dialog, null, false, component);
  }

  @NonNull
  public static BasemoduleInputRefundReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasemoduleInputRefundReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasemoduleInputRefundReasonDialogBinding>inflateInternal(inflater, LayoutRes.Layout.basemodule_input_refund_reason_dialog, root, attachToRoot, component);
  }

  public static BasemoduleInputRefundReasonDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasemoduleInputRefundReasonDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (BasemoduleInputRefundReasonDialogBinding)bind(component, view, LayoutRes.Layout.basemodule_input_refund_reason_dialog);
  }
}
