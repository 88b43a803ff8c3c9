/*
 * Binds a MineViewModel to the "mine" screen. It locates the layout's views once, then observes
 * four LiveData values from the view model: charged, username, vip and vipText. Their values drive
 * view visibilities and texts. A change to any of them, or a new view model, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under the object
 * lock and writes only the views whose inputs are marked. Bits from 0x40 upward are branch markers
 * that live only in the local copy for one pass.
 */
package cn.torvevan.animcamera.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import cn.torvevan.animcamera.ui.mine.MineViewModel;
import cn.melmemex.imgmatting.R;

/**
 * Views shared with the parent type (ivIcon3–ivIcon7, button, textView and the rest passed to
 * super) are inherited. The private fields below hold the other bound views, which only
 * executeBindings writes.
 */
public class MineFragmentBindingImpl extends MineFragmentBinding  {

    /**
     * Null here, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to bindings-array slots for views that carry an id but no binding
     * expression. These sit in slots 17–20, after the expression-bound views in slots 0–16.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTop, 17);
        sViewsWithIds.put(R.id.ivHead, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
        sViewsWithIds.put(R.id.tvLogout, 20);
    }
    @NonNull
    private final com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout scrollerLayout;
    @NonNull
    private final AppCompatTextView tvHeadline;
    @NonNull
    private final AppCompatTextView tvSubtitle;
    @NonNull
    private final AppCompatTextView tvLabelOne;
    @NonNull
    private final AppCompatTextView tvLabelTwo;
    @NonNull
    private final Space spacer;
    @NonNull
    private final AppCompatImageView ivVipBadge;
    @NonNull
    private final ConstraintLayout layoutVipCard;
    @NonNull
    private final AppCompatTextView tvUnlockAction;
    @NonNull
    private final AppCompatTextView tvMemberHint;

    public MineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the bindings-array size (slots 0–20), which covers every index read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots. It matches ids 0–3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.github.zalrefen.textview.RoundTextView) bindings[20]
            , (com.github.zalrefen.textview.RoundTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Tags on the bound views are cleared once the views have been stored in fields.
        this.ivIcon3.setTag(null);
        this.ivIcon4.setTag(null);
        this.ivIcon5.setTag(null);
        this.ivIcon6.setTag(null);
        this.ivIcon7.setTag(null);
        this.scrollerLayout = (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[0];
        this.scrollerLayout.setTag(null);
        this.tvHeadline = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.tvHeadline.setTag(null);
        this.tvSubtitle = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.tvSubtitle.setTag(null);
        this.tvLabelOne = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.tvLabelOne.setTag(null);
        this.tvLabelTwo = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.tvLabelTwo.setTag(null);
        this.spacer = (android.widget.Space) bindings[16];
        this.spacer.setTag(null);
        this.ivVipBadge = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.ivVipBadge.setTag(null);
        this.layoutVipCard = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.layoutVipCard.setTag(null);
        this.tvUnlockAction = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.tvUnlockAction.setTag(null);
        this.tvMemberHint = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.tvMemberHint.setTag(null);
        this.button.setTag(null);
        this.textView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind; without it no view shows view-model data until some later
        // change arrives.
        invalidateAll();
    }

    /**
     * Assigns 0x20 rather than OR-ing it in. Every mask tested in executeBindings includes 0x20,
     * so this single bit makes the next pass refresh every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set. The field starts as all ones, and the constructor then sets 0x20,
     * so a new binding reports pending work until its first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 4, the view model, is accepted; any other id returns false and stores
     * nothing. A value of the wrong type for id 4 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((cn.torvevan.animcamera.ui.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and marks 0x10, which lies in every mask, so each LiveData getter is
     * called again and re-registered. It then notifies listeners of property 4 and requests a
     * rebind. Null is accepted; executeBindings then treats every LiveData as absent.
     */
    @Override
    public void setViewModel(@Nullable cn.torvevan.animcamera.ui.mine.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Routes a change by the slot its LiveData was registered in. These slot numbers must stay in
     * step with the updateLiveDataRegistration calls in executeBindings; an unknown slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onVipStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onDescriptionChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the charged bit 0x1 and returns true; other field ids are ignored. The
     * next three handlers follow the same shape with bits 0x2, 0x4 and 0x8.
     */
    private boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCharged, int fieldId) {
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
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUsername, int fieldId) {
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
    private boolean onVipStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVip, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDescriptionChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVipText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change arriving during this pass then sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineViewModel viewModel = mViewModel;
        // Starts true, so the badge stays GONE unless the not-charged branch below clears it.
        boolean hideVipBadge = true;
        boolean charged;
        String unlockButtonText;
        String username;
        LiveData viewModelVip;
        Boolean vipValue;
        String vipText;
        boolean vipTextEmpty;
        int vipViewsVisibility;

        // 0x3f is any of the six source bits. When none is set, all locals take defaults and every
        // setter below is skipped.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x35 covers charged, vip, view model and invalidate. charged is read here because
            // both the button text (0x31) and the badge (0x35) depend on it.
            if ((dirtyFlags & 0x35L) != 0) {
                LiveData viewModelCharged;
                if (viewModel != null) {
                    viewModelCharged = viewModel.getCharged();
                } else {
                    viewModelCharged = null;
                }
                // Re-registering slot 0 moves the observer from any previous LiveData instance to
                // the current one, or to none when it is null.
                updateLiveDataRegistration(0, viewModelCharged);
                // safeUnbox turns a null value, or a missing LiveData, into false.
                charged = ViewDataBinding.safeUnbox(viewModelCharged != null ? (Boolean) viewModelCharged.getValue() : null);
                if ((dirtyFlags & 0x31L) != 0) {
                    // These branch bits record which side charged took. Of them, only 0x1000 (not
                    // charged) is read later, where it enables reading vip for the badge.
                    dirtyFlags |= charged ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x35L) != 0) {
                    if (charged) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    // The button gets one of two fixed strings chosen by charged.
                    unlockButtonText = charged ? "\u7eed\u8d39" : "\u7acb\u5373\u89e3\u9501";
                } else {
                    unlockButtonText = null;
                }
            } else {
                charged = false;
                unlockButtonText = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData viewModelUsername;
                if (viewModel != null) {
                    viewModelUsername = viewModel.getUsername();
                } else {
                    viewModelUsername = null;
                }
                // Slot 1 tracks the username; a null view model or LiveData gives a null name, and
                // that null is passed to setText.
                updateLiveDataRegistration(1, viewModelUsername);
                if (viewModelUsername != null) {
                    username = (String) viewModelUsername.getValue();
                } else {
                    username = null;
                }
            } else {
                username = null;
            }
            // 0x34 covers vip, view model and invalidate; vip drives twelve views together.
            long vipMask = dirtyFlags & 0x34L;
            if (vipMask != 0) {
                if (viewModel != null) {
                    viewModelVip = viewModel.getVip();
                } else {
                    viewModelVip = null;
                }
                updateLiveDataRegistration(2, viewModelVip);
                if (viewModelVip != null) {
                    vipValue = (Boolean) viewModelVip.getValue();
                } else {
                    vipValue = null;
                }
                boolean vip = ViewDataBinding.safeUnbox(vipValue);
                if (vipMask != 0) {
                    if (vip) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // VISIBLE only when vip is true; false or a null value gives GONE.
                vipViewsVisibility = vip ? View.VISIBLE : View.GONE;
            } else {
                viewModelVip = null;
                vipValue = null;
                vipViewsVisibility = 0;
            }
            // 0x38 covers vipText, view model and invalidate.
            long vipTextMask = dirtyFlags & 0x38L;
            if (vipTextMask != 0) {
                LiveData viewModelVipText;
                if (viewModel != null) {
                    viewModelVipText = viewModel.getVipText();
                } else {
                    viewModelVipText = null;
                }
                updateLiveDataRegistration(3, viewModelVipText);
                if (viewModelVipText != null) {
                    vipText = (String) viewModelVipText.getValue();
                } else {
                    vipText = null;
                }
                // A null vipText counts as not empty, so the hint then receives null rather than
                // the fixed text.
                if (vipText != null) {
                    vipTextEmpty = vipText.isEmpty();
                } else {
                    vipTextEmpty = false;
                }
                if (vipTextMask != 0) {
                    dirtyFlags |= vipTextEmpty ? 0x8000L : 0x4000L;
                }
            } else {
                vipText = null;
                vipTextEmpty = false;
            }
        } else {
            // No source bit is set, so these defaults are never written to a view.
            charged = false;
            unlockButtonText = null;
            username = null;
            viewModelVip = null;
            vipText = null;
            vipTextEmpty = false;
            vipValue = null;
            vipViewsVisibility = 0;
        }

        // the vip state is only needed for the badge when not charged
        boolean notVip;
        // Bit 0x1000 is set only when charged was evaluated as false. If only charged changed
        // (flags 0x1), the vip block above was skipped and viewModelVip is null, so vip is fetched
        // and registered again here.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewModel != null) {
                viewModelVip = viewModel.getVip();
            }
            updateLiveDataRegistration(2, viewModelVip);
            // Falls back to vipValue when the LiveData is missing; both being null unboxes to
            // false, which makes notVip true.
            boolean vip = ViewDataBinding.safeUnbox(viewModelVip != null ? (Boolean) viewModelVip.getValue() : vipValue);
            if ((dirtyFlags & 0x34L) != 0) {
                dirtyFlags |= !vip ? 0x40L : 0x80L;
            }
            notVip = !vip;
        } else {
            notVip = false;
        }

        // Under 0x38 the hint is a fixed string when vipText is empty, and vipText itself
        // otherwise. Example: "" gives the fixed text, "abc" gives "abc", and null gives null.
        String unlockHint = (dirtyFlags & 0x38L) != 0
                ? vipTextEmpty ? "\u5f00\u901a\u4f1a\u5458\u89e3\u9501\u5b8c\u6574\u529f\u80fd" : vipText
                : null;
        long badgeMask = dirtyFlags & 0x35L;
        int vipBadgeVisibility;
        // Badge rule: when charged is true, hideVipBadge stays true and the badge is GONE. When
        // charged is false, the badge shows only if vip is true. Example: charged false and vip
        // true give notVip false, so hideVipBadge is false and the badge is VISIBLE.
        if (badgeMask != 0) {
            if (!charged) {
                hideVipBadge = notVip;
            }
            if (badgeMask != 0) {
                dirtyFlags |= hideVipBadge ? 0x200L : 0x100L;
            }
            if (hideVipBadge) {
                vipBadgeVisibility = View.GONE;
            } else {
                vipBadgeVisibility = View.VISIBLE;
            }
        } else {
            vipBadgeVisibility = 0;
        }
        // Each setter is gated by the same mask that computed its value, so a default such as
        // visibility 0 is never written while its inputs are clean.
        if ((dirtyFlags & 0x34L) != 0) {
            this.ivIcon3.setVisibility(vipViewsVisibility);
            this.ivIcon4.setVisibility(vipViewsVisibility);
            this.ivIcon5.setVisibility(vipViewsVisibility);
            this.ivIcon6.setVisibility(vipViewsVisibility);
            this.ivIcon7.setVisibility(vipViewsVisibility);
            this.tvHeadline.setVisibility(vipViewsVisibility);
            this.tvSubtitle.setVisibility(vipViewsVisibility);
            this.tvLabelOne.setVisibility(vipViewsVisibility);
            this.tvLabelTwo.setVisibility(vipViewsVisibility);
            this.spacer.setVisibility(vipViewsVisibility);
            this.layoutVipCard.setVisibility(vipViewsVisibility);
            this.tvMemberHint.setVisibility(vipViewsVisibility);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            this.ivVipBadge.setVisibility(vipBadgeVisibility);
        }
        // The action text takes the hint built from vipText, not the button string.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.tvUnlockAction, unlockHint);
        }
        // The button string depends only on charged.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.button, unlockButtonText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.textView, username);
        }
    }
    // dirty flag
    // bit 0: charged, 1: username, 2: vip, 3: vipText, 4: viewModel, 5: invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;

}
