package galbedex.lib.databinding;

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

import com.youth.banner.Banner;

import galbedex.lib.LayoutRes;
import galbedex.lib.ui.recommendapp.RecommendAppViewModel;

public abstract class RecommendAppFragmentBinding extends ViewDataBinding {
  /** banner */
  @NonNull
  public final Banner b;

  /** ivImage */
  @NonNull
  public final AppCompatImageView c;

  /** tvClose */
  @NonNull
  public final AppCompatTextView d;

  @Bindable
  protected RecommendAppViewModel mViewModel;

  protected RecommendAppFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner b, AppCompatImageView c, AppCompatTextView d) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.c = c;
    this.d = d;
  }

  public abstract void setViewModel(@Nullable RecommendAppViewModel viewModel);

  @Nullable
  public RecommendAppViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecommendAppFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendAppFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecommendAppFragmentBinding>inflateInternal(inflater, LayoutRes.Layout.recommend_app_fragment, null, false, component);
  }

  @NonNull
  public static RecommendAppFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendAppFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecommendAppFragmentBinding>inflateInternal(inflater, LayoutRes.Layout.recommend_app_fragment, root, attachToRoot, component);
  }

  public static RecommendAppFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendAppFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecommendAppFragmentBinding)bind(component, view, LayoutRes.Layout.recommend_app_fragment);
  }
}
