/*
 * Binds the vip_goods_item layout to one AppGoods value and exposes its name and original price
 * text views. The goods value sits in the @Bindable field mGoods; subclasses implement setGoods to
 * store it and schedule a rebind, and getGoods returns whatever was last set, or null before any
 * call. The static inflate and bind factories work as in the other bindings, always using the
 * vip_goods_item layout id and falling back to the default binding component.
 */
package cn.melmemex.imgmatting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.melmemex.imgmatting.Resources;

import galbedex.lib.entity.AppGoods;

public abstract class VipGoodsItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView originalPriceText;

  /**
   * Protected so the concrete binding can write it in setGoods and read it when it refreshes the
   * views.
   */
  @Bindable
  protected AppGoods mGoods;

  protected VipGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameText, AppCompatTextView originalPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.originalPriceText = originalPriceText;
  }

  /**
   * Left abstract so that the subclass can both store the value and mark it dirty, which is what
   * makes the views show the new goods.
   */
  public abstract void setGoods(@Nullable AppGoods goods);

  @Nullable
  public AppGoods getGoods() {
    return mGoods;
  }

  @NonNull
  public static VipGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; a list adapter would usually prefer the overload that takes a parent, so
    // that item layout params resolve.
    return ViewDataBinding.<VipGoodsItemBinding>inflateInternal(inflater, Resources.LayoutRes.vip_goods_item, null, false, component);
  }

  @NonNull
  public static VipGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VipGoodsItemBinding>inflateInternal(inflater, Resources.LayoutRes.vip_goods_item, root, attachToRoot, component);
  }

  public static VipGoodsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipGoodsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from vip_goods_item.
    return (VipGoodsItemBinding)bind(component, view, Resources.LayoutRes.vip_goods_item);
  }
}
