/*
 * Exposes the camera activity layout's four views as typed public fields, which the subclass
 * constructor fills with views it has already looked up. Every static inflate and bind overload
 * ends in inflateInternal or bind with the camera_activity layout id. The shorter overloads only
 * add DataBindingUtil's default component, so callers never need to pass one.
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

public abstract class CameraActivityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView backButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView generateAnimText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView image;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView mattingText;

  /**
   * The parameters run image, backButton, generateAnimText, mattingText, not in field order; both
   * pairs share a type, so swapped arguments would still compile but point fields at the wrong
   * views.
   */
  protected CameraActivityBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView image,
      androidx.appcompat.widget.AppCompatImageView backButton, androidx.appcompat.widget.AppCompatTextView generateAnimText,
      androidx.appcompat.widget.AppCompatTextView mattingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.generateAnimText = generateAnimText;
    this.image = image;
    this.mattingText = mattingText;
  }

  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated tree is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CameraActivityBinding>inflateInternal(inflater, Resources.LayoutRes.camera_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, matching the single-argument inflate.
    return ViewDataBinding.<CameraActivityBinding>inflateInternal(inflater, Resources.LayoutRes.camera_activity, null, false, bindingComponent);
  }

  public static CameraActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id selects which binding class the lookup creates for this view; the cast assumes
    // the view was inflated from camera_activity.
    return (CameraActivityBinding)bind(bindingComponent, view, Resources.LayoutRes.camera_activity);
  }
}
