/*
 * Declares the typed binding for the matting screen: public final fields give direct access to the
 * layout's views, and a bindable viewModel field holds its view model. The concrete binding work
 * is left to a subclass that passes the views in through the constructor. Static inflate and bind
 * factories all resolve to the matting_activity layout; the short forms pass the default
 * DataBindingComponent to the deprecated forms, which call into ViewDataBinding.
 */
package cn.melmemex.imgmatting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Each view field is assigned once in the constructor from the views a subclass hands in, and
 * never changes afterwards.
 */
public abstract class MattingActivityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backgroundImage;
    @NonNull
    public final com.github.imageeditor.imagezoom.ImageViewTouch mainImage;
    @NonNull
    public final com.github.imageeditor.StickerView stickerView;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.LinearLayout saveLayout;
    @NonNull
    public final android.widget.LinearLayout selectBgLayout;
    @NonNull
    public final android.widget.LinearLayout selectMLayout;
    @NonNull
    public final android.widget.LinearLayout shareLayout;
    @NonNull
    public final android.view.View topView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    /**
     * Written by the subclass's setViewModel; getViewModel returns it unchanged, so it is null
     * until that is called.
     */
    @Bindable
    protected cn.melmemex.imgmatting.ui.matting.MattingViewModel viewModel;

    /**
     * _localFieldCount is the number of observed fields the subclass will register, and it is
     * passed through to ViewDataBinding unchanged.
     */
    protected MattingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView backButton,
        androidx.appcompat.widget.AppCompatImageView backgroundImage, com.github.imageeditor.imagezoom.ImageViewTouch mainImage,
        com.github.imageeditor.StickerView stickerView, android.widget.LinearLayout bottomLayout, android.widget.LinearLayout saveLayout,
        android.widget.LinearLayout selectBgLayout, android.widget.LinearLayout selectMLayout, android.widget.LinearLayout shareLayout,
        android.view.View topView, androidx.appcompat.widget.AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.backgroundImage = backgroundImage;
        this.mainImage = mainImage;
        this.stickerView = stickerView;
        this.bottomLayout = bottomLayout;
        this.saveLayout = saveLayout;
        this.selectBgLayout = selectBgLayout;
        this.selectMLayout = selectMLayout;
        this.shareLayout = shareLayout;
        this.topView = topView;
        this.titleText = titleText;
    }

    /**
     * The subclass decides whether storing the value also schedules a rebind.
     */
    public abstract void setViewModel(@Nullable cn.melmemex.imgmatting.ui.matting.MattingViewModel viewModel);

    @Nullable
    public cn.melmemex.imgmatting.ui.matting.MattingViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static MattingActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so both paths inflate
        // the same layout.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MattingActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * For a view already inflated from matting_activity; binds it instead of inflating a new one.
     */
    public static MattingActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MattingActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates matting_activity, adding it to root when attachToRoot is true,
        // and returns the binding created for it.
        return androidx.databinding.ViewDataBinding.<MattingActivityBinding>inflateInternal(inflater, cn.melmemex.imgmatting.Resources.LayoutRes.matting_activity, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static MattingActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false yields a detached view, sized only once the caller
        // adds it somewhere.
        return androidx.databinding.ViewDataBinding.<MattingActivityBinding>inflateInternal(inflater, cn.melmemex.imgmatting.Resources.LayoutRes.matting_activity, null, false, component);
    }
    @Deprecated
    public static MattingActivityBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind returns the general binding type.
        return (MattingActivityBinding)bind(component, view, cn.melmemex.imgmatting.Resources.LayoutRes.matting_activity);
    }
}
