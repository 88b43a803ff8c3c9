/*
 * Declares the binding type for the mine_fragment layout. It holds final references to seven
 * icons, a RecyclerView, two RoundTextViews and a text view, passed in by a generated
 * implementation, plus a bindable MineViewModel slot. Its inflate and bind factories resolve
 * R.layout.mine_fragment through ViewDataBinding and use DataBindingUtil's default component when
 * none is supplied. setViewModel is left to the subclass.
 */
package cn.torvevan.animcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvevan.animcamera.ui.mine.MineViewModel;
import cn.melmemex.imgmatting.R;

import com.github.zalrefen.textview.RoundTextView;

/**
 * View fields are final and set once in the constructor; code using the binding reads them
 * directly rather than looking views up.
 */
public abstract class MineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon1;

  @NonNull
  public final AppCompatImageView ivIcon2;

  @NonNull
  public final AppCompatImageView ivIcon3;

  @NonNull
  public final AppCompatImageView ivIcon4;

  @NonNull
  public final AppCompatImageView ivIcon5;

  @NonNull
  public final AppCompatImageView ivIcon6;

  @NonNull
  public final AppCompatImageView ivIcon7;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundTextView roundTextView1;

  @NonNull
  public final RoundTextView roundTextView2;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Stays null until a subclass's setViewModel stores one; getViewModel returns it unchanged.
   */
  @Bindable
  protected MineViewModel viewModel;

  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon1, AppCompatImageView ivIcon2, AppCompatImageView ivIcon3,
      AppCompatImageView ivIcon4, AppCompatImageView ivIcon5, AppCompatImageView ivIcon6,
      AppCompatImageView ivIcon7, RecyclerView recyclerView, RoundTextView roundTextView1,
      RoundTextView roundTextView2, AppCompatTextView textView) {
    // _localFieldCount is the number of observable fields the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivIcon5 = ivIcon5;
    this.ivIcon6 = ivIcon6;
    this.ivIcon7 = ivIcon7;
    this.recyclerView = recyclerView;
    this.roundTextView1 = roundTextView1;
    this.roundTextView2 = roundTextView2;
    this.textView = textView;
  }

  @Nullable
  public MineViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the new layout to root; root may be null only when it is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixing the layout id to mine_fragment ensures the generic result is this binding type.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, null, false, component);
  }

  /**
   * view must be the root of an inflated mine_fragment layout.
   */
  public static MineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework bind is resolved by layout id, then cast to this type.
    return (MineFragmentBinding)bind(component, view, R.layout.mine_fragment);
  }
}
