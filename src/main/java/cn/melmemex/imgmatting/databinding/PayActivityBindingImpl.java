/*
 * Binds a PayViewModel's goods-loading flag and goods list to a pay page. A progress bar follows
 * the loading flag, and PayActivity.updateAdapter refreshes the goods RecyclerView. The title
 * stays visible only while the list is not empty and loading is off. setViewModel and the two
 * LiveData observers OR bits into mDirtyFlags under synchronized(this). executeBindings takes and
 * clears those bits, rereads what they cover, registers the LiveData again as local fields 0 and
 * 1, and writes only the views whose masks match.
 */
package cn.melmemex.imgmatting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.dormedor.pay.AbstractPayViewModel;

/**
 * Dirty bits: 0x1 is the LiveData from getGoodsLoading(), 0x2 the list from getGoodsList(), 0x4 view
 * model replaced, 0x8 full refresh. Bits from 0x10 upward only record which branch a pass took.
 */
public class PayActivityBindingImpl extends PayActivityBinding {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without expressions take slots 4 to 7. Together with slots 0 to 3 this gives the 8
        // slots passed to mapBindings.
        sViewsWithIds.put(cn.melmemex.imgmatting.Resources.IdRes.webView, 4);
        sViewsWithIds.put(cn.melmemex.imgmatting.Resources.IdRes.ivTop, 5);
        sViewsWithIds.put(cn.melmemex.imgmatting.Resources.IdRes.ivClose, 6);
        sViewsWithIds.put(cn.melmemex.imgmatting.Resources.IdRes.tvPay, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shown while loading is true and GONE otherwise.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public PayActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-entry array. Tagged views take slots 0 to 3, and the ids in
        // sViewsWithIds take 4 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PayActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 for getGoodsLoading() and slot 1 for getGoodsList(), as
        // onFieldChange maps them.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.webkit.WebView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.goodsRecyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The first pass is a full refresh. With no view model, loading unboxes to false and the
        // progress bar is GONE. The list is null, so it counts as non-empty and the title follows
        // loading and is VISIBLE; updateAdapter receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches every mask used in executeBindings (0xf, 0xd, 0xe), so
                // assigning rather than ORing loses nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9, the view model, is accepted; any other id returns false without storing
        // anything.
        if (9 == variableId) {
            setViewModel((cn.melmemex.imgmatting.ui.pay.PayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.melmemex.imgmatting.ui.pay.PayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in every mask, so a new or null view model rereads both LiveData and moves
            // their observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading LiveData and slot 1 the goods list. A true result makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onGoodsListChanged((androidx.lifecycle.MutableLiveData<java.util.List<galbedex.lib.entity.AppGoods>>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGoodsLoading, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, marks a bit; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoodsListChanged(androidx.lifecycle.MutableLiveData<java.util.List<galbedex.lib.entity.AppGoods>> ViewModelGoodsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change during the pass sets a
        // fresh bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The assignment shows PayViewModel is an AbstractPayViewModel, so both getters below are
        // called through that type.
        AbstractPayViewModel viewModel = mViewModel;
        // Defaults to hidden so that an empty list hides the title whatever loading holds.
        boolean titleTextHidden = true;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGoodsLoading = null;
        java.lang.Boolean viewModelGoodsLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsLoadingGetValue = false;
        int titleTextVisibility = android.view.View.VISIBLE;
        boolean viewModelGoodsListIsEmpty = false;
        java.util.List<galbedex.lib.entity.AppGoods> viewModelGoodsListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<galbedex.lib.entity.AppGoods>> viewModelGoodsList = null;
        int mboundView2ViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd joins loading, view model and full refresh.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        viewModelGoodsLoading = viewModel.getGoodsLoading();
                    }
                    updateLiveDataRegistration(0, viewModelGoodsLoading);
                    if (viewModelGoodsLoading != null) {
                        viewModelGoodsLoadingGetValue = viewModelGoodsLoading.getValue();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGoodsLoadingGetValue);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsLoadingGetValue) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    mboundView2ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Has no mask of its own. The list is read on every pass, even one started only by
                // loading (0x1), because the title depends on whether the list is empty.
                if (viewModel != null) {
                    viewModelGoodsList = viewModel.getGoodsList();
                }
                updateLiveDataRegistration(1, viewModelGoodsList);
                if (viewModelGoodsList != null) {
                    viewModelGoodsListGetValue = viewModelGoodsList.getValue();
                }
                // A null list leaves the empty flag false, so it is treated as non-empty and the
                // title follows loading.
                if (viewModelGoodsListGetValue != null) {
                    viewModelGoodsListIsEmpty = viewModelGoodsListGetValue.isEmpty();
                }
                if((dirtyFlags & 0xfL) != 0) {
                    if(viewModelGoodsListIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // with a non-empty list the loading state decides the title visibility
        if ((dirtyFlags & 0x10L) != 0) {
            // Loading is read again because a pass started only by the list (0x2) skips the 0xd
            // block. Without this read, the title would take the default false and show while
            // loading is true.
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> goodsLoading = viewModel != null ? viewModel.getGoodsLoading() : viewModelGoodsLoading;
            updateLiveDataRegistration(0, goodsLoading);
            androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(goodsLoading != null ? goodsLoading.getValue() : viewModelGoodsLoadingGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsLoadingGetValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            if (!viewModelGoodsListIsEmpty) {
                // Example: empty list gives INVISIBLE; list of two with loading false gives
                // VISIBLE; the same list with loading true gives INVISIBLE.
                titleTextHidden = androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsLoadingGetValue;
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(titleTextHidden) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if (titleTextHidden) {
                // INVISIBLE keeps the title's space in the layout, unlike the GONE used for the
                // progress bar.
                titleTextVisibility = android.view.View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView2.setVisibility(mboundView2ViewVISIBLEViewGONE);
        }
        // The adapter is refreshed only for list, view model or full-refresh changes, not for a
        // loading-only change.
        if ((dirtyFlags & 0xeL) != 0) {
            // updateAdapter receives the list even when it is null.
            cn.melmemex.imgmatting.ui.pay.PayActivity.updateAdapter(this.goodsRecyclerView, viewModelGoodsListGetValue);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
