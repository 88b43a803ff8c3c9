/*
 * Drives the main screen's bottom tab bar from a MainViewModel. The tab index held in the view
 * model's LiveData picks checked or unchecked artwork and text colours for three tabs. Taps on
 * three tab containers write an index back through setTabIndex. mDirtyFlags is the shared state,
 * guarded by synchronized(this): setViewModel, invalidateAll and LiveData callbacks set bits and
 * request a rebind, and executeBindings takes and clears them before touching views. Clicks arrive
 * as ClickHandler objects that call _internalCallbackOnClick with a source id.
 */
package cn.torvevan.animcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.torvevan.animcamera.generated.callback.ClickHandler;
import cn.torvevan.animcamera.ui.main.MainViewModel;
import cn.melmemex.imgmatting.R;

/**
 * Implementing ClickCallback lets each ClickHandler created in the constructor route its click
 * back here, tagged with the id it was built with.
 */
public class MainActivityBindingImpl extends MainActivityBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only layoutBottom and container are found by view id, into slots 10 and 11; the other
        // slots are filled from views the layout tags for binding, which is why the constructor
        // clears those tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutBottom, 10);
        sViewsWithIds.put(R.id.container, 11);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView homeIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView homeText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView tabBg;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tabText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mineIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mineText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callbackThree;
    @Nullable
    private final android.view.View.OnClickListener callbackOne;
    @Nullable
    private final android.view.View.OnClickListener callbackTwo;
    // 0x1: tab index data, 0x2: view model, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public MainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, slots 0 through 11, matching the highest index
        // used below.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the tab-index LiveData, watched under
        // local id 0.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the binding tag on each tagged view, root included, leaves the tags free for
        // the app once mapping is done.
        this.rootLayout.setTag(null);
        this.homeIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.homeIcon.setTag(null);
        this.homeText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.homeText.setTag(null);
        this.tabBg = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.tabBg.setTag(null);
        this.tabText = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.tabText.setTag(null);
        this.mineIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mineIcon.setTag(null);
        this.mineText = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mineText.setTag(null);
        this.navTabSecond.setTag(null);
        this.navTabThird.setTag(null);
        this.navTabFourth.setTag(null);
        setRootTag(root);
        // listeners
        callbackThree = new ClickHandler(this, 3);
        callbackOne = new ClickHandler(this, 1);
        callbackTwo = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: bit 0x4 alone is enough, since every check in
            // executeBindings includes it and it is the only bit that attaches click listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the id this binding uses for its viewModel variable; any other id returns false so
        // the caller knows nothing was set.
        if (4 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 makes the next pass re-read the view model's LiveData, and notifyPropertyChanged
        // tells listeners on the binding itself that viewModel changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 is ever registered (in executeBindings), so the cast to the
                // tab-index LiveData holds.
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<Integer> ViewModelTabIndexData, int fieldId) {
        switch (fieldId) {
            // A LiveData value change reports field id 0; setting bit 0x1 and returning true asks
            // the framework for a rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot-and-clear under the lock: a change that lands while views are being updated
        // sets fresh bits and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.torvevan.animcamera.ui.main.MainViewModel viewModel = this.viewModel;
        java.lang.Integer viewModelTabIndexDataGetValue = null;
        int safeUnboxViewModelTabIndexDataGetValue = 0;
        boolean tabIndexIsTwo = false;
        boolean tabIndexIsZero = false;
        boolean tabIndexIsOne = false;
        int mineTextColor = 0;
        android.graphics.drawable.Drawable mineIconDrawable = null;
        int homeTextColor = 0;
        android.graphics.drawable.Drawable homeIconDrawable = null;
        android.graphics.drawable.Drawable tabBgDrawable = null;
        int tabTextColor = 0;
        androidx.lifecycle.LiveData<Integer> viewModelTabIndexData = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tabIndexData
                    viewModelTabIndexData = viewModel.getTabIndexData();
                }
                // Re-registering on every pass moves the observer to the current view model's
                // LiveData; passing null when there is no view model drops the old observation.
                updateLiveDataRegistration(0, viewModelTabIndexData);

                if (viewModelTabIndexData != null) {
                    // read viewModel.tabIndexData.getValue()
                    viewModelTabIndexDataGetValue = viewModelTabIndexData.getValue();
                }

                // read safeUnbox(viewModel.tabIndexData.getValue())
                safeUnboxViewModelTabIndexDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTabIndexDataGetValue);
                // safeUnbox turns a null value into 0, so an unset index selects the home tab.
                // Example: value null gives 0, so tabIndexIsZero is true, home gets
                // tab_home_checked and textColor, and the other two get their plain artwork and
                // halfBlack. A value such as 5 leaves no tab checked.
                tabIndexIsTwo = safeUnboxViewModelTabIndexDataGetValue == 2;
                tabIndexIsZero = safeUnboxViewModelTabIndexDataGetValue == 0;
                tabIndexIsOne = safeUnboxViewModelTabIndexDataGetValue == 1;
            // These extra bits record which branch each flag took, but they only go into the local
            // copy; the later checks test just 0x7 and 0x4.
            if((dirtyFlags & 0x7L) != 0) {
                if(tabIndexIsTwo) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(tabIndexIsZero) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(tabIndexIsOne) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
            }

                // Index 2 selects the mine tab, index 0 the home tab, and index 1 the middle tab,
                // whose checked state swaps its background image rather than an icon.
                if (tabIndexIsTwo) {
                    mineTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(mineText, R.color.textColor);
                } else {
                    mineTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(mineText, R.color.halfBlack);
                }

                if (tabIndexIsTwo) {
                    mineIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mineIcon.getContext(), R.drawable.tab_mine_checked);
                } else {
                    mineIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mineIcon.getContext(), R.drawable.tab_mine);
                }

                if (tabIndexIsZero) {
                    homeTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(homeText, R.color.textColor);
                } else {
                    homeTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(homeText, R.color.halfBlack);
                }

                if (tabIndexIsZero) {
                    homeIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(homeIcon.getContext(), R.drawable.tab_home_checked);
                } else {
                    homeIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(homeIcon.getContext(), R.drawable.tab_home);
                }

                if (tabIndexIsOne) {
                    tabBgDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(tabBg.getContext(), R.drawable.tab_bg_checked);
                } else {
                    tabBgDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(tabBg.getContext(), R.drawable.tab_bg);
                }

                if (tabIndexIsOne) {
                    tabTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(tabText, R.color.textColor);
                } else {
                    tabTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(tabText, R.color.halfBlack);
                }
        }

        // All six views are written together whenever any bit is set, even if only the view model
        // reference changed.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.homeIcon, homeIconDrawable);
                this.homeText.setTextColor(homeTextColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.tabBg, tabBgDrawable);
                this.tabText.setTextColor(tabTextColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mineIcon, mineIconDrawable);
                this.mineText.setTextColor(mineTextColor);
        }
        // Listeners are attached only on a full rebind; they read this.viewModel when clicked, so
        // swapping the view model needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            // Resulting mapping: navTabSecond sets index 1, navTabThird sets index 2, navTabFourth
            // sets index 0.
            this.navTabSecond.setOnClickListener(callbackTwo);
            this.navTabThird.setOnClickListener(callbackThree);
            this.navTabFourth.setOnClickListener(callbackOne);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 3 sets index 2, id 2 sets index 1, and id 1 sets index 0. The view model is
        // read at click time, and a click with no view model set does nothing.
        switch(sourceId) {
            case 3: {
                cn.torvevan.animcamera.ui.main.MainViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setTabIndex(2);
                }
                break;
            }
            case 2: {
                cn.torvevan.animcamera.ui.main.MainViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setTabIndex(1);
                }
                break;
            }
            case 1: {
                cn.torvevan.animcamera.ui.main.MainViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setTabIndex(0);
                }
                break;
            }
        }
    }
}
