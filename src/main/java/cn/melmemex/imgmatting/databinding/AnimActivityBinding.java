/*
 * Declares the typed binding for the anim_activity layout: the image, back-button and save-text
 * views as public fields, plus static factories that inflate or bind. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
 * Those pass Resources.LayoutRes.anim_activity to ViewDataBinding.inflateInternal or bind.
 * AnimActivityBindingImpl extends this class and supplies the three views to the constructor.
 */
package cn.melmemex.imgmatting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.melmemex.imgmatting.Resources;

@SuppressWarnings("unchecked")
public abstract class AnimActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatTextView saveText;

    @NonNull
    public final AppCompatImageView image;

  /**
   * Parameter order is image, backButton, saveText, and the subclass passes bindings[1], [2] and
   * [3] in that order. image and backButton share a type, so swapping them would compile but put
   * each view in the other field.
   */
  protected AnimActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView image, AppCompatImageView backButton, AppCompatTextView saveText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.backButton = backButton;
    this.saveText = saveText;
  }

  @NonNull
  public static AnimActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AnimActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static AnimActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnimActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate path ends here, or at the overload below, with the anim_activity id selecting
    // the layout to inflate.
    return ViewDataBinding.<AnimActivityBinding>inflateInternal(inflater, Resources.LayoutRes.anim_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static AnimActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<AnimActivityBinding>inflateInternal(inflater, Resources.LayoutRes.anim_activity, null, false, bindingComponent);
  }

  @Nullable
  @Deprecated
  public static AnimActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type; the @Nullable
    // return is passed on unchanged.
    return (AnimActivityBinding)bind(bindingComponent, view, Resources.LayoutRes.anim_activity);
  }
}
