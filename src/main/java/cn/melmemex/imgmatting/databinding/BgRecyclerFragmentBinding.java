/*
 * Declares the typed binding for the bg_recycler_fragment layout, exposing a RecyclerView and an
 * AppCompatTextView as public fields. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those pass
 * Resources.LayoutRes.bg_recycler_fragment to ViewDataBinding.inflateInternal or to the base bind,
 * whose result is cast to this type. A subclass must supply both views through the protected
 * constructor.
 */
package cn.melmemex.imgmatting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.melmemex.imgmatting.Resources;

@SuppressWarnings("unchecked")
public abstract class BgRecyclerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView text;

  /**
   * Parameters come in the order recyclerView, then text. The types differ, so a swapped call
   * fails to compile rather than mis-assigning the fields.
   */
  protected BgRecyclerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.text = text;
  }

  @NonNull
  public static BgRecyclerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BgRecyclerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static BgRecyclerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BgRecyclerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate path ends here or in the overload below, which passes a null parent and false
    // for attachToRoot.
    return ViewDataBinding.<BgRecyclerFragmentBinding>inflateInternal(inflater, Resources.LayoutRes.bg_recycler_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static BgRecyclerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<BgRecyclerFragmentBinding>inflateInternal(inflater, Resources.LayoutRes.bg_recycler_fragment, null, false, bindingComponent);
  }

  @Nullable
  @Deprecated
  public static BgRecyclerFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts the base bind result to this type; a @Nullable result passes through unchanged.
    return (BgRecyclerFragmentBinding)bind(bindingComponent, view, Resources.LayoutRes.bg_recycler_fragment);
  }
}
