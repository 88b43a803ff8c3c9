/*
 * Declares the typed binding for the mine page: public final fields give direct access to the
 * avatar, the action icons, the menu list, the name, the two action buttons and the version text.
 * A bindable viewModel field holds a MineViewModel. Concrete bindings extend this class and supply
 * the views through the constructor, and static factories inflate or bind the mine_fragment
 * layout. The one-argument and two-argument short forms pass the default DataBindingComponent to
 * the deprecated forms, which call ViewDataBinding directly.
 */
package cn.melmemex.imgmatting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract so that the concrete binding chosen for the layout supplies setViewModel and the bind
 * logic.
 */
public abstract class MineFragmentBinding extends ViewDataBinding {
    @NonNull
    public final cn.wandersnail.widget.RoundImageView avatarImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView editIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView settingsIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView messageIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView favoriteIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView orderIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView menuList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final cn.wandersnail.widget.textview.RoundTextView leftActionButton;
    @NonNull
    public final cn.wandersnail.widget.textview.RoundTextView rightActionButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView versionText;
    /**
     * Written by the subclass's setViewModel; getViewModel returns it unchanged, so it is null
     * until that is called.
     */
    @Bindable
    protected cn.melmemex.imgmatting.ui.mine.MineViewModel viewModel;

    /**
     * The view arguments are stored in parameter order, so a subclass must pass them in exactly
     * this sequence.
     */
    protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, cn.wandersnail.widget.RoundImageView avatarImage,
        androidx.appcompat.widget.AppCompatImageView editIcon, androidx.appcompat.widget.AppCompatImageView settingsIcon, androidx.appcompat.widget.AppCompatImageView messageIcon,
        androidx.appcompat.widget.AppCompatImageView favoriteIcon, androidx.appcompat.widget.AppCompatImageView orderIcon, androidx.appcompat.widget.AppCompatImageView arrowIcon,
        androidx.recyclerview.widget.RecyclerView menuList, androidx.appcompat.widget.AppCompatTextView nameText,
        cn.wandersnail.widget.textview.RoundTextView leftActionButton, cn.wandersnail.widget.textview.RoundTextView rightActionButton,
        androidx.appcompat.widget.AppCompatTextView versionText) {
        // _localFieldCount tells ViewDataBinding how many observer slots to reserve for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.editIcon = editIcon;
        this.settingsIcon = settingsIcon;
        this.messageIcon = messageIcon;
        this.favoriteIcon = favoriteIcon;
        this.orderIcon = orderIcon;
        this.arrowIcon = arrowIcon;
        this.menuList = menuList;
        this.nameText = nameText;
        this.leftActionButton = leftActionButton;
        this.rightActionButton = rightActionButton;
        this.versionText = versionText;
    }

    /**
     * The implementation decides whether storing the value also schedules a rebind.
     */
    public abstract void setViewModel(@Nullable cn.melmemex.imgmatting.ui.mine.MineViewModel viewModel);

    @Nullable
    public cn.melmemex.imgmatting.ui.mine.MineViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so both inflate
        // mine_fragment.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Takes no parent, so the returned view is detached until the caller adds it.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from mine_fragment instead of inflating a new one.
     */
    public static MineFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MineFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates mine_fragment, adding it to root only when attachToRoot is
        // true.
        return androidx.databinding.ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, cn.melmemex.imgmatting.Resources.LayoutRes.mine_fragment, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static MineFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, giving a detached view.
        return androidx.databinding.ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, cn.melmemex.imgmatting.Resources.LayoutRes.mine_fragment, null, false, component);
    }
    @Deprecated
    public static MineFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind returns the general binding type.
        return (MineFragmentBinding)bind(component, view, cn.melmemex.imgmatting.Resources.LayoutRes.mine_fragment);
    }
}
