/*
 * Binds the crop_activity layout and a CropViewModel variable. It exposes thirteen final views:
 * five ratio buttons ivRatio0 to ivRatio4, the crop and zoom image views, the bottom and generate
 * containers, a back button, a title, a top view and an image view. The constructor stores views
 * that a concrete subclass passes in by position. Every inflate and bind overload reaches the
 * library's inflateInternal or bind with the crop_activity layout id. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package cn.torvevan.animcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.torvevan.animcamera.ui.crop.CropViewModel;
import cn.melmemex.imgmatting.R;

import com.github.imageeditor.CropImageView;
import com.github.imageeditor.imagezoom.ImageViewTouch;

public abstract class CropActivityBinding extends ViewDataBinding {
  /**
   * Among the views there are two image classes from com.github.imageeditor: CropImageView in
   * ivCrop and ImageViewTouch in ivMain. The rest are AppCompat, ConstraintLayout or plain View
   * types.
   */
  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView ivRatio1;

  @NonNull
  public final AppCompatImageView ivRatio4;

  @NonNull
  public final AppCompatImageView ivRatio2;

  @NonNull
  public final AppCompatImageView ivRatio3;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final CropImageView ivCrop;

  @NonNull
  public final AppCompatImageView ivRatio0;

  @NonNull
  public final ImageViewTouch ivMain;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutGenerate;

  @NonNull
  public final View topView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The view model the subclass's setViewModel last stored. It is null before any call, and
   * getViewModel then returns null.
   */
  @Bindable
  protected CropViewModel mViewModel;

  /**
   * The ratio buttons come in the order 1, 4, 2, 3, then 0 after ivBack and ivCrop. Each argument
   * lands in the field of the same name, so a subclass must keep this exact order. Swapping two
   * AppCompatImageView arguments compiles but wires the wrong view.
   */
  protected CropActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iv, AppCompatImageView ivRatio1, AppCompatImageView ivRatio4,
      AppCompatImageView ivRatio2, AppCompatImageView ivRatio3, AppCompatImageView ivBack,
      CropImageView ivCrop, AppCompatImageView ivRatio0, ImageViewTouch ivMain,
      ConstraintLayout layoutBottom, ConstraintLayout layoutGenerate, View topView,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivRatio1 = ivRatio1;
    this.ivRatio4 = ivRatio4;
    this.ivRatio2 = ivRatio2;
    this.ivRatio3 = ivRatio3;
    this.ivBack = ivBack;
    this.ivCrop = ivCrop;
    this.ivRatio0 = ivRatio0;
    this.ivMain = ivMain;
    this.layoutBottom = layoutBottom;
    this.layoutGenerate = layoutGenerate;
    this.topView = topView;
    this.tvTitle = tvTitle;
  }

  /**
   * Left to the subclass, which decides how storing the model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable CropViewModel viewModel);

  @Nullable
  public CropViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CropActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which leads to a detached inflate with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CropActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CropActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates crop_activity under the given parent. attachToParent decides whether the root is
    // added to it.
    return ViewDataBinding.<CropActivityBinding>inflateInternal(inflater, R.layout.crop_activity, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static CropActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must place the returned root into a container.
    return ViewDataBinding.<CropActivityBinding>inflateInternal(inflater, R.layout.crop_activity, null, false, component);
  }

  public static CropActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CropActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a crop_activity layout, since that layout id is what the bind
    // call checks it against.
    return (CropActivityBinding)bind(component, view, R.layout.crop_activity);
  }
}
