/*
 * Declares the binding type for the matting_activity layout. It exposes final references to the
 * layout's image, sticker, zoom and button views, which a generated implementation passes in
 * through the protected constructor, plus a bindable MattingViewModel slot. The static inflate and
 * bind factories all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.matting_activity. When no component is given they use DataBindingUtil's default
 * component. How a view model is stored is left to the subclass's setViewModel.
 */
package cn.torvevan.animcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.torvevan.animcamera.ui.matting.MattingViewModel;
import cn.melmemex.imgmatting.R;

import com.github.imageeditor.StickerView;
import com.github.imageeditor.imagezoom.ImageViewTouch;

/**
 * Subclasses must supply every view reference; none of the fields can be reassigned after
 * construction.
 */
public abstract class MattingActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final ImageViewTouch ivMain;

  @NonNull
  public final StickerView ivSticker;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final LinearLayout layoutSelectBg;

  @NonNull
  public final LinearLayout layoutSelectM;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final View topView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as is, null until one is set.
   */
  @Bindable
  protected MattingViewModel viewModel;

  protected MattingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, AppCompatImageView ivBg, ImageViewTouch ivMain, StickerView ivSticker,
      LinearLayout layoutBottom, LinearLayout layoutSave, LinearLayout layoutSelectBg,
      LinearLayout layoutSelectM, LinearLayout layoutShare, View topView,
      AppCompatTextView tvTitle) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivMain = ivMain;
    this.ivSticker = ivSticker;
    this.layoutBottom = layoutBottom;
    this.layoutSave = layoutSave;
    this.layoutSelectBg = layoutSelectBg;
    this.layoutSelectM = layoutSelectM;
    this.layoutShare = layoutShare;
    this.topView = topView;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public MattingViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable MattingViewModel viewModel);

  @NonNull
  public static MattingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MattingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; root may be null only when it
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MattingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties inflation to matting_activity, so the returned object is that layout's
    // binding class.
    return ViewDataBinding.<MattingActivityBinding>inflateInternal(inflater, R.layout.matting_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MattingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MattingActivityBinding>inflateInternal(inflater, R.layout.matting_activity, null, false, component);
  }

  /**
   * Expects view to be the root of an inflated matting_activity layout.
   */
  public static MattingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MattingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework bind is looked up by layout id; the cast narrows its general binding result to
    // this type.
    return (MattingActivityBinding)bind(component, view, R.layout.matting_activity);
  }
}
