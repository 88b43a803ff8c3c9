/*
 * Declares the binding for the settings_item layout and holds its divider, icon and title views.
 * Each inflate overload without a component passes DataBindingUtil's default component to one that
 * calls inflateInternal with R.layout.settings_item, with or without a parent. bind wraps a view
 * that has already been inflated from that layout.
 */
package cn.torvevan.animcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.melmemex.imgmatting.R;

public abstract class SettingsItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the three views are
   * stored as given.
   */
  protected SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatImageView icon, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToParent decides whether the new root is added to parent or only takes its layout
   * parameters from it.
   */
  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemBinding>inflateInternal(inflater, R.layout.settings_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the root is created without a container to take
    // layout parameters from.
    return ViewDataBinding.<SettingsItemBinding>inflateInternal(inflater, R.layout.settings_item, null, false, component);
  }

  public static SettingsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a settings_item layout.
    return (SettingsItemBinding)bind(component, view, R.layout.settings_item);
  }
}
