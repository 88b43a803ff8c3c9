/*
 * Connects the home screen layout to its view model and shows the VIP line and postpone button
 * only while the view model's VIP status LiveData holds true. The constructor maps the inflated
 * views into slots, hands them to the base class, and queues a full rebind. Setting the view model
 * or a change in the VIP LiveData sets bits in mDirtyFlags and asks for a rebind. executeBindings
 * later reads and clears those bits, observes the current LiveData and applies visibility. The
 * dirty flags are shared between these paths and are read and written under synchronized(this).
 */
package cn.melmemex.imgmatting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import cn.melmemex.imgmatting.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 are the views tagged binding_1 and binding_2 (the VIP line and the postpone
        // button); these ids take slots 3 to 6. Slot 0 is the root, so 7 slots are passed to mapBindings.
        sViewsWithIds.put(R.id.ivCartoon, 3);
        sViewsWithIds.put(R.id.iv1, 4);
        sViewsWithIds.put(R.id.ivCamera, 5);
        sViewsWithIds.put(R.id.adContainer, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array of 7 views indexed by
        // slot, which the private constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: the view model's VIP status.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clearing the tags that data binding reads during mapping leaves these views with no
        // binding tag once they are bound.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnPostponeVip.setTag(null);
        this.tvVipExpires.setTag(null);
        setRootTag(root);
        // The first executeBindings pass then sets visibility even if no view model is ever set:
        // with none, vip is false and both views are GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1: VIP status changed, 0x2: view model set, 0x4: full rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the viewModel variable. Any other id returns false.
        if (9 == variableId) {
            setViewModel((cn.melmemex.imgmatting.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.melmemex.imgmatting.ui.home.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        // Bit 0x2 set above makes the next pass re-read getVipStatusLiveData from the new view
        // model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVipStatusLiveData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVipStatusLiveData(MutableLiveData<Boolean> ViewModelVipStatusLiveData, int fieldId) {
        // Only fieldId 0, the whole-value change of the LiveData, marks the binding dirty; other
        // ids return false and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.melmemex.imgmatting.ui.home.HomeViewModel viewModel = mViewModel;
        int vipVisibility = 0;
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<Boolean> viewModelVipStatusLiveData = null;
            if (viewModel != null) {
                viewModelVipStatusLiveData = viewModel.getVipStatusLiveData();
            }
            // Registering on every pass moves observation from the old LiveData to the current
            // one, or drops it when the view model is null.
            updateLiveDataRegistration(0, viewModelVipStatusLiveData);
            // safeUnbox turns null into false, so a null view model, a null LiveData or a LiveData
            // holding null all give GONE.
            boolean vip = androidx.databinding.ViewDataBinding.safeUnbox(
                    viewModelVipStatusLiveData != null ? viewModelVipStatusLiveData.getValue() : null);
            // The VIP line and the postpone button show for a VIP only.
            vipVisibility = vip ? View.VISIBLE : View.GONE;
        }
        // Uses the same mask as the block above, so visibility is written only when vipVisibility
        // was computed and not left at its default of 0.
        if ((dirtyFlags & 0x7L) != 0) {
            this.btnPostponeVip.setVisibility(vipVisibility);
            this.tvVipExpires.setVisibility(vipVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
