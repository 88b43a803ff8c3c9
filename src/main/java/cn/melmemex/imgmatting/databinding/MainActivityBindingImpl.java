/*
 * Keeps the main screen's bottom bar in step with a view model that can change at any time. The
 * public constructor collects the layout's views into a 12-slot array and pulls the tab views out
 * of it. It then creates the click listeners and schedules a first bind through invalidateAll. A
 * dirty-flag word records what changed and is only touched while synchronized on this:
 * setViewModel sets 0x2, a change in the observed LiveData sets 0x1 and invalidateAll sets 0x4.
 * executeBindings takes and clears those bits, registers the current LiveData as observer slot 0
 * and recomputes all three tabs' icons and text colours. It attaches the listeners only when 0x4
 * was set.
 */
package cn.melmemex.imgmatting.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import cn.melmemex.imgmatting.Resources;
import cn.melmemex.imgmatting.generated.callback.CallbackClickListener;
import cn.melmemex.imgmatting.ui.main.MainViewModel;

/**
 * Binds the three-tab main layout: the view model's selectedTab value picks the selected tab (0
 * home, 1 middle, 2 mine), and tab clicks write that index back through numbered click callbacks.
 */
public class MainActivityBindingImpl extends MainActivityBinding implements CallbackClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array;
     * 10 and 11 are the last two of the 12 slots requested in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(Resources.IdRes.layoutBottom, 10);
        sViewsWithIds.put(Resources.IdRes.container, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Each icon and text view is rewritten on every tab-state pass in executeBindings, never
     * elsewhere.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView homeIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView homeText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView middleIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView middleText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mineIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mineText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each listener carries its own id, and _internalCallbackOnClick maps that id to a tab index:
     * 1 gives 0, 2 gives 1, 3 gives 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks root and fills a 12-element array; slot 0 is the root layout, and the
     * remaining slots hold the tab containers, icons and texts that the private constructor casts.
     */
    public MainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array; the casts assume each slot holds the view type the layout places
     * there.
     */
    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0 for the selectedTab LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, and the same is done for each
        // bound view below.
        this.rootLayout.setTag(null);
        this.homeIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.homeIcon.setTag(null);
        this.homeText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.homeText.setTag(null);
        this.middleIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.middleIcon.setTag(null);
        this.middleText = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.middleText.setTag(null);
        this.mineIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mineIcon.setTag(null);
        this.mineText = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mineText.setTag(null);
        // middleTab, mineTab and homeTab are superclass fields filled by the super call above from
        // slots 4, 7 and 1.
        this.middleTab.setTag(null);
        this.mineTab.setTag(null);
        this.homeTab.setTag(null);
        // Links the root view to this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new CallbackClickListener(this, 2);
        mCallback3 = new CallbackClickListener(this, 3);
        mCallback1 = new CallbackClickListener(this, 1);
        // Without this first invalidation nothing would be drawn or clickable until the view model
        // was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone reaches every branch in executeBindings,
                // because its tab-state test uses the mask 0x7 and the listener test checks 0x4.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it here, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the viewModel variable id; any other id returns false so the caller knows this
        // binding did not take it.
        if (9 == variableId) {
            setViewModel((cn.melmemex.imgmatting.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.melmemex.imgmatting.ui.main.MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks the view model as changed; the next pass reads its selectedTab again and moves
            // the observer to it.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that variable 9 changed, separately from the rebind that
        // follows.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; it is the selectedTab LiveData registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedTab, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the LiveData's value itself changed; setting 0x1 lets the next pass
            // recompute the tabs.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = this.viewModel;
        Integer viewModelSelectedTabGetValue = null;
        LiveData<Integer> viewModelSelectedTab = null;
        int viewModelSelectedTabValue = 0;
        boolean homeSelected = false;
        boolean middleSelected = false;
        boolean mineSelected = false;
        Drawable homeIconDrawable = null;
        Drawable middleIconDrawable = null;
        Drawable mineIconDrawable = null;
        int homeTextColor = 0;
        int middleTextColor = 0;
        int mineTextColor = 0;

        // 0x7 covers the LiveData, the view model and the full invalidation, and any of them
        // redoes the whole tab state.
        if ((dirtyFlags & 0x7L) != 0) {


                // With no view model the LiveData stays null and the registration below drops any
                // earlier observer.
                if (viewModel != null) {
                    // read viewModel.selectedTab
                    viewModelSelectedTab = viewModel.getSelectedTab();
                }
                // Replaces whatever was in slot 0; passing null unregisters it, so an old view
                // model's LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelSelectedTab);


                if (viewModelSelectedTab != null) {
                    // read viewModel.selectedTab.getValue()
                    viewModelSelectedTabGetValue = viewModelSelectedTab.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectedTab.getValue())
                viewModelSelectedTabValue = ViewDataBinding.safeUnbox(viewModelSelectedTabGetValue);
                // For 0, 1 or 2 exactly one flag is true; any other value, for example 5, leaves
                // all three false and every tab drawn unselected.
                mineSelected = viewModelSelectedTabValue == 2;
                homeSelected = viewModelSelectedTabValue == 0;
                middleSelected = viewModelSelectedTabValue == 1;
            if((dirtyFlags & 0x7L) != 0) {
                if(mineSelected) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(homeSelected) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(middleSelected) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20L;
                }
            }


                // the selected tab gets the checked icon and the text color, the others half black
                mineTextColor = ViewDataBinding.getColorFromResource(mineText, mineSelected ? Resources.ColorRes.textColor : Resources.ColorRes.halfBlack);
                // Each drawable is resolved through its own icon's context, so the icon's theme
                // applies.
                mineIconDrawable = AppCompatResources.getDrawable(mineIcon.getContext(), mineSelected ? Resources.DrawableRes.tab_mine_checked : Resources.DrawableRes.tab_mine);
                homeTextColor = ViewDataBinding.getColorFromResource(homeText, homeSelected ? Resources.ColorRes.textColor : Resources.ColorRes.halfBlack);
                homeIconDrawable = AppCompatResources.getDrawable(homeIcon.getContext(), homeSelected ? Resources.DrawableRes.tab_home_checked : Resources.DrawableRes.tab_home);
                middleIconDrawable = AppCompatResources.getDrawable(middleIcon.getContext(), middleSelected ? Resources.DrawableRes.tab_bg_checked : Resources.DrawableRes.tab_bg);
                middleTextColor = ViewDataBinding.getColorFromResource(middleText, middleSelected ? Resources.ColorRes.textColor : Resources.ColorRes.halfBlack);
        }
        // The locals above keep their null and 0 defaults when no state bit was set, so the views
        // are only written inside this same test.
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.homeIcon, homeIconDrawable);
            this.homeText.setTextColor(homeTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.middleIcon, middleIconDrawable);
            this.middleText.setTextColor(middleTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.mineIcon, mineIconDrawable);
            this.mineText.setTextColor(mineTextColor);
        }

        // Only a full invalidation attaches the listeners; they need not be reattached when the
        // view model changes because each click reads this.viewModel at that moment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.middleTab.setOnClickListener(mCallback2);
            this.mineTab.setOnClickListener(mCallback3);
            this.homeTab.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to CallbackClickListener in the constructor.
        switch(sourceId) {
            case 2: {
                // Reads the field at click time, so a view model set after binding is used, and a
                // click while it is null does nothing.
                cn.melmemex.imgmatting.ui.main.MainViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The middle tab's container is wired to mCallback2, so id 2 selects index 1.
                    viewModel.selectTab(1);
                }
                break;
            }
            case 3: {
                cn.melmemex.imgmatting.ui.main.MainViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The mine tab's container uses mCallback3, so id 3 selects index 2.
                    viewModel.selectTab(2);
                }
                break;
            }
            case 1: {
                cn.melmemex.imgmatting.ui.main.MainViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The home tab's container uses mCallback1, so id 1 selects index 0.
                    viewModel.selectTab(0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedTab
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
