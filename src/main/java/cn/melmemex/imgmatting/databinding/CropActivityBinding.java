/*
 * Declares the typed view fields of the crop activity layout and the bindable CropViewModel
 * variable that its subclass observes. The subclass constructor supplies all thirteen views at
 * once, and setViewModel is left abstract so the subclass can mark the binding dirty and request a
 * rebind when the model changes. Every static inflate and bind overload ends in inflateInternal or
 * bind with the crop_activity layout id. The shorter overloads fill in DataBindingUtil's default
 * component.
 */
package cn.melmemex.imgmatting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.melmemex.imgmatting.Resources;
import cn.melmemex.imgmatting.ui.crop.CropViewModel;

public abstract class CropActivityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView backButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;

  @NonNull
  public final com.github.imageeditor.CropImageView cropImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout generateLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView image;

  @NonNull
  public final com.github.imageeditor.imagezoom.ImageViewTouch mainImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ratioFourButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ratioOneButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ratioThreeButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ratioTwoButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ratioZeroButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  @NonNull
  public final android.view.View view;

  /**
   * Holds the view model that setViewModel in the subclass assigns; it stays null until one is
   * set, and getViewModel returns whatever is currently stored.
   */
  @Bindable
  protected CropViewModel mViewModel;

  /**
   * Parameter order is not field order: image and the four ratio buttons come first, and several
   * arguments share a type, so a caller must follow this exact sequence or fields will point at
   * the wrong views.
   */
  protected CropActivityBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView image,
      androidx.appcompat.widget.AppCompatImageView ratioOneButton,
      androidx.appcompat.widget.AppCompatImageView ratioFourButton,
      androidx.appcompat.widget.AppCompatImageView ratioTwoButton,
      androidx.appcompat.widget.AppCompatImageView ratioThreeButton,
      androidx.appcompat.widget.AppCompatImageView backButton, com.github.imageeditor.CropImageView cropImage,
      androidx.appcompat.widget.AppCompatImageView ratioZeroButton,
      com.github.imageeditor.imagezoom.ImageViewTouch mainImage,
      androidx.constraintlayout.widget.ConstraintLayout bottomLayout,
      androidx.constraintlayout.widget.ConstraintLayout generateLayout, android.view.View view,
      androidx.appcompat.widget.AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ratioOneButton = ratioOneButton;
    this.ratioFourButton = ratioFourButton;
    this.ratioTwoButton = ratioTwoButton;
    this.ratioThreeButton = ratioThreeButton;
    this.backButton = backButton;
    this.cropImage = cropImage;
    this.ratioZeroButton = ratioZeroButton;
    this.mainImage = mainImage;
    this.bottomLayout = bottomLayout;
    this.generateLayout = generateLayout;
    this.view = view;
    this.titleText = titleText;
  }

  /**
   * Implementations must store the model in mViewModel and trigger a rebind; getViewModel reads
   * only that field.
   */
  public abstract void setViewModel(@Nullable CropViewModel viewModel);

  @Nullable
  public CropViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CropActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned tree is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CropActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters to the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CropActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CropActivityBinding>inflateInternal(inflater, Resources.LayoutRes.crop_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static CropActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the one-argument inflate: null parent, not attached.
    return ViewDataBinding.<CropActivityBinding>inflateInternal(inflater, Resources.LayoutRes.crop_activity, null, false, bindingComponent);
  }

  public static CropActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CropActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id selects the binding class the lookup creates; the cast assumes the view was
    // inflated from crop_activity.
    return (CropActivityBinding)bind(bindingComponent, view, Resources.LayoutRes.crop_activity);
  }
}
