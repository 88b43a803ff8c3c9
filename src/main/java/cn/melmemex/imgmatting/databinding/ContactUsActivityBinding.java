/*
 * Exposes the contact-us activity layout's four views (back button, top view, email text and title
 * text) as typed public fields, set once by the subclass constructor. The static inflate and bind
 * overloads all route to inflateInternal or bind with the contact_us_activity layout id. The
 * overloads without a component argument pass DataBindingUtil's default component.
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

public abstract class ContactUsActivityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView backButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView emailText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  @NonNull
  public final android.view.View topView;

  /**
   * Arguments arrive as backButton, topView, emailText, titleText; emailText and titleText share a
   * type, so a swap would compile yet bind the wrong views.
   */
  protected ContactUsActivityBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView backButton, android.view.View topView,
      androidx.appcompat.widget.AppCompatTextView emailText, androidx.appcompat.widget.AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.topView = topView;
    this.emailText = emailText;
    this.titleText = titleText;
  }

  @NonNull
  public static ContactUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned tree is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactUsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters for the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactUsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ContactUsActivityBinding>inflateInternal(inflater, Resources.LayoutRes.contact_us_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ContactUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and attachToRoot false give the same result as the one-argument inflate.
    return ViewDataBinding.<ContactUsActivityBinding>inflateInternal(inflater, Resources.LayoutRes.contact_us_activity, null, false, bindingComponent);
  }

  public static ContactUsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactUsActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id lets the lookup pick the binding class for this view; the cast assumes the
    // view came from contact_us_activity.
    return (ContactUsActivityBinding)bind(bindingComponent, view, Resources.LayoutRes.contact_us_activity);
  }
}
