/*
 * Binds the privacy settings layout to PrivacySettingsViewModel in one direction: the personal-ads
 * LiveData decides whether ivToggle shows the on or the off drawable. A LiveData change, a new
 * view model or invalidateAll each set a bit in mDirtyFlags. executeBindings snapshots and clears
 * those bits, re-registers the LiveData observer and swaps the drawable. No listeners are
 * installed and no value flows back into the model.
 */
package cn.melmemex.imgmatting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.melmemex.imgmatting.R;

public class PrivacySettingsActivityBindingImpl extends PrivacySettingsActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every view except the root and ivToggle is found by id; slots 2 to 8 are reserved for
        // them, leaving slot 0 for the root and slot 1 for the tagged ivToggle.
        sViewsWithIds.put(R.id.topView, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvPerMgrTip, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.tvAdTip, 7);
        sViewsWithIds.put(R.id.tvPersonalAds, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PrivacySettingsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: the root, ivToggle and the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PrivacySettingsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData observation slot, used for the personal-ads value.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // ivToggle's locating tag is cleared once it has been found; setRootTag then records this
        // binding on the root view.
        this.ivToggle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, so ivToggle gets its drawable even before any LiveData change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 LiveData changed, 0x2 view model set, 0x4 full refresh. Every
                // mask below is 0x7, so any of the three bits leads to the same single update.
                mDirtyFlags = 0x4L;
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
        // Only variable id 9 is handled, and it is routed to setViewModel; any other id returns
        // false.
        if (9 == variableId) {
            setViewModel((cn.melmemex.imgmatting.ui.mine.PrivacySettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.melmemex.imgmatting.ui.mine.PrivacySettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting the model, even to the same object, marks the binding dirty and forces the
            // LiveData to be re-read and re-registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; a change from any other slot is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0 marks the binding dirty; other ids return false and trigger no rebind.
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
        // Snapshotting and clearing under the lock lets a change that arrives mid-pass schedule
        // another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ViewModelGetEnableValue = false;
        cn.melmemex.imgmatting.ui.mine.PrivacySettingsViewModel viewModel = mViewModel;
        java.lang.Boolean ViewModelGetEnableGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGetEnable = null;
        android.graphics.drawable.Drawable viewModelGetEnableBooleanIvToggleAndroidGetDrawableTogglextandroidImageDrawableToggleOff = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.personalAdsEnabledLiveData
                        ViewModelGetEnable = viewModel.getPersonalAdsEnabledLiveData();
                    }
                    // Called even with a null LiveData, so a previous model's LiveData stops being
                    // observed.
                    updateLiveDataRegistration(0, ViewModelGetEnable);


                    if (ViewModelGetEnable != null) {
                        // read viewModel.personalAdsEnabledLiveData.getValue()
                        ViewModelGetEnableGetValue = ViewModelGetEnable.getValue();
                    }


                    // A missing model, a missing LiveData or a null value all leave the flag false
                    // and select the off drawable. Example: getValue() returns Boolean.TRUE, so
                    // the flag becomes true and ic_toggle_on is loaded.
                    if (ViewModelGetEnableGetValue != null) {
                        ViewModelGetEnableValue = ViewModelGetEnableGetValue.booleanValue();
                    }
            }

            if ((dirtyFlags & 0x7L) != 0) {
                if(ViewModelGetEnableValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // pick the toggle drawable for the current state
                viewModelGetEnableBooleanIvToggleAndroidGetDrawableTogglextandroidImageDrawableToggleOff = ViewModelGetEnableValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivToggle.getContext(), R.drawable.ic_toggle_on) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivToggle.getContext(), R.drawable.ic_toggle_off);
        }
        // The drawable is resolved with ivToggle's own context and set on every pass, since every
        // dirty bit leads here.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivToggle, viewModelGetEnableBooleanIvToggleAndroidGetDrawableTogglextandroidImageDrawableToggleOff);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
