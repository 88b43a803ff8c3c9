/*
 * Declares the pay screen's binding type. It holds three view references for the pay_activity
 * layout, the bindable PayViewModel field, and static factories that inflate or bind that layout.
 * The short inflate and bind overloads pass the default binding component to the deprecated
 * overloads, which do the inflating or binding.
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

import cn.melmemex.imgmatting.R;

import com.github.dormedor.pay.PayViewModel;

public abstract class PayActivityBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivTop;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView tvHint;

    /**
     * Only stores the views supplied by the subclass; _localFieldCount is the number of observable
     * slots the subclass registers.
     */
    protected PayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivTop, RecyclerView recyclerView, AppCompatTextView tvHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTop = ivTop;
        this.recyclerView = recyclerView;
        this.tvHint = tvHint;
    }

    /**
     * Written through the subclass's setViewModel, which also schedules the rebind; getViewModel
     * returns null until a model is set.
     */
    @Bindable
    protected PayViewModel mPayViewModel;

    public abstract void setViewModel(@Nullable PayViewModel viewModel);

    @Nullable
    public PayViewModel getViewModel() {
        return mPayViewModel;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root; root may be null.
     */
    @NonNull
    public static PayActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching.
     */
    @NonNull
    public static PayActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from pay_activity instead of inflating a new one.
     */
    public static PayActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PayActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates R.layout.pay_activity and returns its binding; component may be null.
        return ViewDataBinding.<PayActivityBinding>inflateInternal(inflater, R.layout.pay_activity, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PayActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<PayActivityBinding>inflateInternal(inflater, R.layout.pay_activity, null, false, component);
    }

    @Deprecated
    public static PayActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the base bind call is cast to this type.
        return (PayActivityBinding)bind(component, view, R.layout.pay_activity);
    }
}
