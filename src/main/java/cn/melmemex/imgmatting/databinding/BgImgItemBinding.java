/*
 * Declares the typed binding for the bg_img_item layout, holding a single RoundImageView as its
 * public image field. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those pass
 * Resources.LayoutRes.bg_img_item to ViewDataBinding.inflateInternal or the base bind.
 * BgImgItemBindingImpl extends this class and supplies the view.
 */
package cn.melmemex.imgmatting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.melmemex.imgmatting.Resources;
import cn.wandersnail.widget.RoundImageView;

@SuppressWarnings("unchecked")
public abstract class BgImgItemBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView image;

  /**
   * Takes the one view that the subclass pulls from bindings[1]; _localFieldCount is passed to the
   * base unchanged.
   */
  protected BgImgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static BgImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BgImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static BgImgItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BgImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate path ends here or at the overload below, with bg_img_item choosing the layout.
    return ViewDataBinding.<BgImgItemBinding>inflateInternal(inflater, Resources.LayoutRes.bg_img_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static BgImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<BgImgItemBinding>inflateInternal(inflater, Resources.LayoutRes.bg_img_item, null, false, bindingComponent);
  }

  @Nullable
  @Deprecated
  public static BgImgItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts the base bind result; a null result is returned as is.
    return (BgImgItemBinding)bind(bindingComponent, view, Resources.LayoutRes.bg_img_item);
  }
}
