/*
 * Binds a PayViewModel to the pay screen. It observes the goods-loading flag and the goods list,
 * shows the progress bar while loading, hands the list to PayActivity.bindGoods for the
 * RecyclerView, and toggles the hint text. Changes set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and updates only the views whose
 * inputs are marked. Bits from 0x10 upward are branch markers kept in the local copy for a single
 * pass.
 */
package cn.torvevan.animcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torvevan.animcamera.ui.pay.PayActivity;
import cn.melmemex.imgmatting.R;

import com.github.dormedor.pay.PayViewModel;

import java.util.List;

import galbedex.lib.entity.Goods;

public class PayActivityBindingImpl extends PayActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ivTop is looked up by id, in slot 4; the root, RecyclerView, progress bar and hint
        // occupy slots 0–3.
        sViewsWithIds.put(R.id.ivTop, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ProgressBar progressBar;

    public PayActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0–4, matching the indices read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PayActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData slots: 0 for the loading flag, 1 for the goods list.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.tvHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask, so the next pass refreshes the progress bar, list and
                // hint.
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
        // Only variable id 4, the view model, is accepted; other ids return false.
        if (4 == variableId) {
            setViewModel((com.github.dormedor.pay.PayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.github.dormedor.pay.PayViewModel PayViewModel) {
        this.mPayViewModel = PayViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids here must match the updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onGoodsChanged((androidx.lifecycle.MutableLiveData<java.util.List<galbedex.lib.entity.Goods>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks 0x1 (loading) and returns true; onGoodsChanged does the same with 0x2
     * for the list.
     */
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PayViewModelGoodsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onGoodsChanged(androidx.lifecycle.MutableLiveData<java.util.List<galbedex.lib.entity.Goods>> PayViewModelGoodsList2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so changes made during the pass queue another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayViewModel payViewModel = mPayViewModel;
        // Starts true, so an empty list keeps the hint hidden.
        boolean hideHint = true;
        List<Goods> goodsList = null;
        MutableLiveData<Boolean> payViewModelGoodsLoading = null;
        int tvHintVisibility = 0;
        Boolean payViewModelGoodsLoadingGetValue;
        boolean goodsLoading;
        boolean goodsEmpty;
        int progressBarVisibility;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers loading, view model and invalidate.
            long loadingMask = dirtyFlags & 0xdL;
            if (loadingMask != 0) {
                if (payViewModel != null) {
                    payViewModelGoodsLoading = payViewModel.getGoodsLoading();
                } else {
                    payViewModelGoodsLoading = null;
                }
                updateLiveDataRegistration(0, payViewModelGoodsLoading);
                if (payViewModelGoodsLoading != null) {
                    payViewModelGoodsLoadingGetValue = payViewModelGoodsLoading.getValue();
                } else {
                    payViewModelGoodsLoadingGetValue = null;
                }
                goodsLoading = ViewDataBinding.safeUnbox(payViewModelGoodsLoadingGetValue);
                if (loadingMask != 0) {
                    if (goodsLoading) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // Progress bar is VISIBLE while loading is true, and GONE when it is false or
                // null.
                progressBarVisibility = goodsLoading ? View.VISIBLE : View.GONE;
            } else {
                payViewModelGoodsLoading = null;
                payViewModelGoodsLoadingGetValue = null;
                progressBarVisibility = 0;
                goodsLoading = false;
            }
            // The list is read whenever any bit is set, not only under 0xe, because the hint needs
            // goodsEmpty even when only loading changed.
            LiveData payViewModelGoodsList2;
            if (payViewModel != null) {
                payViewModelGoodsList2 = payViewModel.getGoodsList2();
            } else {
                payViewModelGoodsList2 = null;
            }
            updateLiveDataRegistration(1, payViewModelGoodsList2);
            if (payViewModelGoodsList2 != null) {
                goodsList = (List<Goods>) payViewModelGoodsList2.getValue();
            }
            // A null list counts as not empty, so the hint can still show; bindGoods then receives
            // null.
            if (goodsList != null) {
                goodsEmpty = goodsList.isEmpty();
            } else {
                goodsEmpty = false;
            }
            // 0x10 marks a non-empty or null list, the case where the hint also depends on
            // loading; 0x20 marks an empty list.
            if ((dirtyFlags & 0xfL) != 0) {
                if (goodsEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            payViewModelGoodsLoadingGetValue = null;
            goodsList = null;
            progressBarVisibility = 0;
            goodsEmpty = false;
            goodsLoading = false;
        }

        // the loading state is only needed for the hint when goods are present
        if ((dirtyFlags & 0x10L) != 0) {
            // Reads loading again, so the hint stays correct when only the list changed and the
            // loading block was skipped; re-registering slot 0 keeps the observer current.
            MutableLiveData<Boolean> loadingData = payViewModel != null ? payViewModel.getGoodsLoading() : payViewModelGoodsLoading;
            updateLiveDataRegistration(0, loadingData);
            goodsLoading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : payViewModelGoodsLoadingGetValue);
            if ((dirtyFlags & 0xdL) != 0) {
                if (goodsLoading) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }

        // Hint rule: an empty list gives INVISIBLE; otherwise the hint is INVISIBLE while loading
        // and visibility 0 (View.VISIBLE) when not. Example: three goods and loading false give
        // hideHint false, so the hint is visible.
        long hintMask = dirtyFlags & 0xfL;
        if (hintMask != 0) {
            if (!goodsEmpty) {
                hideHint = goodsLoading;
            }
            if (hintMask != 0) {
                dirtyFlags |= hideHint ? 0x80L : 0x40L;
            }
            if (hideHint) {
                tvHintVisibility = View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // 0xe covers list, view model and invalidate; filling the RecyclerView is left to
        // PayActivity.bindGoods.
        if ((dirtyFlags & 0xeL) != 0) {
            PayActivity.bindGoods(this.recyclerView, goodsList);
        }
        // The hint depends on both inputs, so any source bit refreshes it.
        if ((dirtyFlags & 0xfL) != 0) {
            this.tvHint.setVisibility(tvHintVisibility);
        }
    }
    // dirty flag
    // bit 0: goodsLoading, 1: goodsList2, 2: viewModel, 3: invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;
}
