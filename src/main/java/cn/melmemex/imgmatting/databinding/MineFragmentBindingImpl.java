/*
 * Keeps a page's views in step with a MineViewModel. setViewModel, setVariable and the observers
 * of each LiveData only OR bits into mDirtyFlags under synchronized(this) and ask for a rebind.
 * executeBindings later takes and clears those bits in one locked step. It reads only the LiveData
 * that the bits cover and registers them again as local fields 0 to 4. It then writes text or
 * visibility only to the views whose masks match. All computed values are gathered before any view
 * is touched.
 */
package cn.melmemex.imgmatting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the five MineViewModel LiveData values to this page. Dirty bits: 0x1 vipStatus, 0x2 username,
 * 0x4 vipInfo, 0x8 payAvailable, 0x10 icpInfo, 0x20 view model replaced, 0x40 full refresh. Bits
 * from 0x80 upward only record which branch a pass took.
 */
public class MineFragmentBindingImpl extends MineFragmentBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives four views that carry no binding expression the fixed slots 18 to 21 of the
        // bindings array. Slots 0 to 17 hold the views the constructor reads by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.melmemex.imgmatting.Resources.IdRes.ivTop, 18);
        sViewsWithIds.put(cn.melmemex.imgmatting.Resources.IdRes.ivHead, 19);
        sViewsWithIds.put(cn.melmemex.imgmatting.Resources.IdRes.recyclerView, 20);
        sViewsWithIds.put(cn.melmemex.imgmatting.Resources.IdRes.tvLogout, 21);
    }
    @NonNull
    private final com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout mboundView0;
    /**
     * mboundView12 to mboundView16, mboundView3 and mboundView7 are kept only so executeBindings
     * can set their visibility from payAvailable. The number in each name is its slot in the
     * bindings array.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView12;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView13;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView14;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView15;
    @NonNull
    private final android.widget.Space mboundView16;
    /**
     * Shown only when the user is not VIP and payment is available; the 0x800 and 0x69 steps of
     * executeBindings decide this.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    /**
     * Receives the vipInfo text, or a fixed fallback when that text is an empty string.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;

    public MineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 22-entry array. Tagged views land
        // in slots 0 to 17, and the ids in sViewsWithIds land in 18 to 21. The private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable fields, matching ids 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (cn.wandersnail.widget.RoundImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[21]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the layout tag through which mapBindings found each expression-bound view, here
        // and for each view assigned below.
        this.settingsIcon.setTag(null);
        this.messageIcon.setTag(null);
        this.favoriteIcon.setTag(null);
        this.orderIcon.setTag(null);
        this.arrowIcon.setTag(null);
        this.mboundView0 = (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.Space) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.nameText.setTag(null);
        this.rightActionButton.setTag(null);
        this.versionText.setTag(null);
        // Links this binding to the root view so a later lookup from that view returns it.
        setRootTag(root);
        // mDirtyFlags starts as all ones, but its initialiser runs before this constructor body,
        // so this call leaves 0x40 before any pass. With no view model, the first pass reads every
        // LiveData as null. The unboxed booleans become false, so mboundView2 and the pay views
        // are GONE, the button gets the non-VIP label and mboundView4 gets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone matches every mask in
                // executeBindings, so other pending bits would add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Branch bits never reach mDirtyFlags, since executeBindings sets them only on its
            // local copy, so any nonzero value means real pending input.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9, the view model, is accepted. Any other id stores nothing and returns
        // false, so the caller learns this layout has no such variable; a value of the wrong type
        // fails the cast.
        if (9 == variableId) {
            setViewModel((cn.melmemex.imgmatting.ui.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.melmemex.imgmatting.ui.mine.MineViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every mask in executeBindings. Replacing the view model, even with
            // null, therefore rereads all five LiveData and moves each observer to the new
            // object's LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a LiveData was registered under in executeBindings: 0
        // vipStatus, 1 username, 2 vipInfo, 3 payAvailable, 4 icpInfo. A true result makes the
        // base class request a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onVipStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onEmptyHintChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onVisibilityFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onIcpTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onVipStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVip, int fieldId) {
        // fieldId 0 is how a change of the LiveData value arrives. Any other id is ignored and
        // returns false, so no rebind follows; the other four handlers work the same way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        // Marks username (0x2), which only versionText depends on.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyHintChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmptyHint, int fieldId) {
        // Marks vipInfo (0x4); only mboundView4's text reads it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibilityFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPayAvailable, int fieldId) {
        // Marks payAvailable (0x8). Through the 0x68 mask it drives twelve pay-related
        // visibilities, and through the 0x69 mask it also drives mboundView2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onIcpTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIcpInfo, int fieldId) {
        // Marks icpInfo (0x10), which feeds only nameText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change arriving mid-pass sets a
        // fresh bit and requests another pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against a single view model.
        cn.melmemex.imgmatting.ui.mine.MineViewModel viewModel = this.viewModel;
        java.lang.String viewModelSubtitleGetValue = null;
        java.lang.String mboundView4Text = null;
        java.lang.String viewModelEmptyHintGetValue = null;
        boolean viewModelEmptyHintGetValueIsEmpty = false;
        java.lang.String nameTextText = null;
        java.lang.String rightActionButtonText = null;
        boolean viewModelIsVipGetValue = false;
        boolean mboundView2Hidden = false;
        int mboundView2Visibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPayAvailable = null;
        java.lang.Boolean viewModelPayAvailableGetValue = null;
        int viewModelPayAvailableGetValueIntViewVISIBLEViewGONE = 0;

        // 0x7f covers all seven input bits.
        if ((dirtyFlags & 0x7fL) != 0) {
                // 0x69 joins vipStatus, payAvailable, view model and full refresh. A
                // payAvailable-only change still rereads vipStatus, because mboundView2 depends on
                // both.
                if ((dirtyFlags & 0x69L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVip = null;
                    if (viewModel != null) {
                        viewModelIsVip = viewModel.getVipStatus();
                    }
                    // Registration happens even when the LiveData is null, which drops any
                    // observer this slot held on an earlier view model's LiveData.
                    updateLiveDataRegistration(0, viewModelIsVip);
                    // safeUnbox turns a null Boolean, from a null view model or an unset LiveData,
                    // into false, so an unknown state counts as non-VIP.
                    viewModelIsVipGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVip != null ? viewModelIsVip.getValue() : null);
                    if((dirtyFlags & 0x69L) != 0) {
                        // The non-VIP bit 0x800 later decides whether payAvailable must be
                        // consulted for mboundView2.
                        if(viewModelIsVipGetValue) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if ((dirtyFlags & 0x61L) != 0) {
                        if(viewModelIsVipGetValue) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if ((dirtyFlags & 0x61L) != 0) {
                        // 0x61 leaves out payAvailable, so this label changes only with vipStatus
                        // or a new view model. It is one of two fixed strings.
                        rightActionButtonText = viewModelIsVipGetValue ? "\u7eed\u8d39" : "\u7acb\u5373\u89e3\u9501";
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitle = null;
                    if (viewModel != null) {
                        viewModelSubtitle = viewModel.getUsername();
                    }
                    updateLiveDataRegistration(1, viewModelSubtitle);
                    if (viewModelSubtitle != null) {
                        viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmptyHint = null;
                    if (viewModel != null) {
                        viewModelEmptyHint = viewModel.getVipInfo();
                    }
                    updateLiveDataRegistration(2, viewModelEmptyHint);
                    if (viewModelEmptyHint != null) {
                        viewModelEmptyHintGetValue = viewModelEmptyHint.getValue();
                    }
                    // A null hint leaves the empty flag false, so null passes through as the text;
                    // only an empty string takes the fallback. Example: "" gives the fallback,
                    // null gives null, "x" gives "x".
                    if (viewModelEmptyHintGetValue != null) {
                        viewModelEmptyHintGetValueIsEmpty = viewModelEmptyHintGetValue.isEmpty();
                    }
                    if((dirtyFlags & 0x64L) != 0) {
                        if(viewModelEmptyHintGetValueIsEmpty) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // an empty hint falls back to the default membership text
                    mboundView4Text = viewModelEmptyHintGetValueIsEmpty ? "\u5f00\u901a\u4f1a\u5458\u89e3\u9501\u5b8c\u6574\u529f\u80fd" : viewModelEmptyHintGetValue;
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        viewModelPayAvailable = viewModel.getPayAvailable();
                    }
                    updateLiveDataRegistration(3, viewModelPayAvailable);
                    if (viewModelPayAvailable != null) {
                        viewModelPayAvailableGetValue = viewModelPayAvailable.getValue();
                    }
                    // A null value unboxes to false, so a missing payAvailable hides every
                    // pay-related view.
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPayAvailableGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPayAvailableGetValue);
                    if((dirtyFlags & 0x68L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelPayAvailableGetValue1) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    viewModelPayAvailableGetValueIntViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPayAvailableGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelIcpInfo = null;
                    if (viewModel != null) {
                        viewModelIcpInfo = viewModel.getIcpInfo();
                    }
                    updateLiveDataRegistration(4, viewModelIcpInfo);
                    // Rebuilt on every pass matching 0x70, wrapping the current icpInfo value in a
                    // fixed prefix and a trailing " >".
                    nameTextText = "ICP\u5907\u6848\u53f7\uff1a" + (viewModelIcpInfo != null ? viewModelIcpInfo.getValue() : null) + " >";
                }
        }
        // for non-VIP users the icon also depends on whether payment is available
        if ((dirtyFlags & 0x800L) != 0) {
            // Fetched again because a pass started only by vipStatus (0x1) skips the 0x68 block
            // and leaves viewModelPayAvailable null. Without this read, mboundView2 would use the
            // unboxed-null false and be hidden.
            if (viewModel != null) {
                viewModelPayAvailable = viewModel.getPayAvailable();
            }
            // Registering slot 3 here too keeps payAvailable observed on passes where the 0x68
            // block did not run.
            updateLiveDataRegistration(3, viewModelPayAvailable);
            // With no view model, this falls back to the value read in the 0x68 block, which is
            // null when that block did not run.
            boolean payAvailable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPayAvailable != null ? viewModelPayAvailable.getValue() : viewModelPayAvailableGetValue);
            if((dirtyFlags & 0x68L) != 0) {
                if(payAvailable) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            mboundView2Hidden = !payAvailable;
        }
        if ((dirtyFlags & 0x69L) != 0) {
            // VIP always hides mboundView2. Example: not VIP with payAvailable true gives VISIBLE;
            // not VIP with payAvailable false or null gives GONE; VIP gives GONE.
            if (viewModelIsVipGetValue) {
                mboundView2Hidden = true;
            }
            if((dirtyFlags & 0x69L) != 0) {
                if(mboundView2Hidden) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            mboundView2Visibility = mboundView2Hidden ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Each view group below is written only when its mask matches, so a username-only
            // change (0x2) touches versionText alone.
            this.settingsIcon.setVisibility(viewModelPayAvailableGetValueIntViewVISIBLEViewGONE);
            this.messageIcon.setVisibility(viewModelPayAvailableGetValueIntViewVISIBLEViewGONE);
            this.favoriteIcon.setVisibility(viewModelPayAvailableGetValueIntViewVISIBLEViewGONE);
            this.orderIcon.setVisibility(viewModelPayAvailableGetValueIntViewVISIBLEViewGONE);
            this.arrowIcon.setVisibility(viewModelPayAvailableGetValueIntViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(viewModelPayAvailableGetValueIntViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(viewModelPayAvailableGetValueIntViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(viewModelPayAvailableGetValueIntViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(viewModelPayAvailableGetValueIntViewVISIBLEViewGONE);
            this.mboundView16.setVisibility(viewModelPayAvailableGetValueIntViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelPayAvailableGetValueIntViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(viewModelPayAvailableGetValueIntViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x69L) != 0) {
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4Text);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightActionButton, rightActionButtonText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, viewModelSubtitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
