package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.LayoutRes;
import galbedex.lib.ui.order.RefundViewModel;

public abstract class RefundFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText orderNoInput;

  @NonNull
  public final AppCompatTextView labelAmount;

  /** label of the amount that can be refunded, shown in debug mode */
  @NonNull
  public final AppCompatTextView debugRow;

  @NonNull
  public final AppCompatTextView labelCreateTime;

  @NonNull
  public final AppCompatTextView labelGoodsName;

  @NonNull
  public final AppCompatTextView labelId;

  @NonNull
  public final AppCompatTextView labelPayTime;

  /** label of the refunded amount */
  @NonNull
  public final AppCompatTextView refundingRow;

  @NonNull
  public final AppCompatTextView labelStatus;

  @NonNull
  public final AppCompatTextView labelTradeNo;

  /** the order's details */
  @NonNull
  public final ConstraintLayout orderIdRow;

  /** the order's amount */
  @NonNull
  public final AppCompatTextView amountInput;

  @NonNull
  public final AppCompatTextView tvDetail;

  /** tvMyRequests */
  @NonNull
  public final AppCompatTextView btnRefunds;

  @NonNull
  public final AppCompatTextView queryButton;

  @NonNull
  public final AppCompatTextView refundButton;

  @NonNull
  public final AppCompatTextView tvTip;

  @Bindable
  protected RefundViewModel mViewModel;

  protected RefundFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText orderNoInput, AppCompatTextView labelAmount, AppCompatTextView debugRow,
      AppCompatTextView labelCreateTime, AppCompatTextView labelGoodsName,
      AppCompatTextView labelId, AppCompatTextView labelPayTime, AppCompatTextView refundingRow,
      AppCompatTextView labelStatus, AppCompatTextView labelTradeNo, ConstraintLayout orderIdRow,
      AppCompatTextView amountInput, AppCompatTextView tvDetail, AppCompatTextView btnRefunds,
      AppCompatTextView queryButton, AppCompatTextView refundButton, AppCompatTextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderNoInput = orderNoInput;
    this.labelAmount = labelAmount;
    this.debugRow = debugRow;
    this.labelCreateTime = labelCreateTime;
    this.labelGoodsName = labelGoodsName;
    this.labelId = labelId;
    this.labelPayTime = labelPayTime;
    this.refundingRow = refundingRow;
    this.labelStatus = labelStatus;
    this.labelTradeNo = labelTradeNo;
    this.orderIdRow = orderIdRow;
    this.amountInput = amountInput;
    this.tvDetail = tvDetail;
    this.btnRefunds = btnRefunds;
    this.queryButton = queryButton;
    this.refundButton = refundButton;
    this.tvTip = tvTip;
  }

  public abstract void setViewModel(@Nullable RefundViewModel viewModel);

  @Nullable
  public RefundViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RefundFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RefundFragmentBinding>inflateInternal(inflater, LayoutRes.Layout.refund_fragment, null, false, component);
  }

  @NonNull
  public static RefundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RefundFragmentBinding>inflateInternal(inflater, LayoutRes.Layout.refund_fragment, root, attachToRoot, component);
  }

  public static RefundFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefundFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (RefundFragmentBinding)bind(component, view, LayoutRes.Layout.refund_fragment);
  }
}
