/*
 * Binds the crop activity layout to a CropViewModel so that five aspect-ratio buttons both show
 * and change the selected aspect mode. Each button's click goes through a CallbackClickListener
 * that carries a callback id; _internalCallbackOnClick turns id n into setAspectMode(n - 1). The
 * view model's aspect-mode LiveData is registered as local field 0, so when it changes,
 * onFieldChange sets a dirty bit and the next executeBindings re-tints the buttons, giving the
 * selected one the primary color. setViewModel, LiveData changes and invalidateAll each set their
 * own dirty bit and request a rebind, and executeBindings reads and clears those bits under the
 * object lock.
 */
package cn.melmemex.imgmatting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.melmemex.imgmatting.Resources;
import cn.melmemex.imgmatting.generated.callback.CallbackClickListener;
import cn.melmemex.imgmatting.ui.crop.CropViewModel;

import com.github.imageeditor.CropImageView;
import com.github.imageeditor.imagezoom.ImageViewTouch;

public class CropActivityBindingImpl extends CropActivityBinding implements CallbackClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // click listeners of the ratio buttons, numbered by callback id
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback3;

    // 0x1: aspect mode live data changed, 0x2: view model set, 0x4: invalidate all
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 6 to 13 are found by id; slots 1 to 5 hold the ratio buttons, which the
        // mapping step finds by their binding tags instead.
        sViewsWithIds.put(Resources.IdRes.topView, 6);
        sViewsWithIds.put(Resources.IdRes.ivBack, 7);
        sViewsWithIds.put(Resources.IdRes.tvTitle, 8);
        sViewsWithIds.put(Resources.IdRes.ivMain, 9);
        sViewsWithIds.put(Resources.IdRes.ivCrop, 10);
        sViewsWithIds.put(Resources.IdRes.layoutBottom, 11);
        sViewsWithIds.put(Resources.IdRes.layoutGenerate, 12);
        sViewsWithIds.put(Resources.IdRes.iv, 13);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies the flags and clears them under the lock, so a change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CropViewModel viewModel = mViewModel;
        int ratioZeroButtonTint = 0;
        int ratioOneButtonTint = 0;
        int ratioTwoButtonTint = 0;
        int ratioThreeButtonTint = 0;
        int ratioFourButtonTint = 0;

        // Any of the three causes (new LiveData value, new view model, full invalidation) makes
        // the tints stale, so all five are recomputed together.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Integer> viewModelAspectModeLiveData = null;
            if (viewModel != null) {
                viewModelAspectModeLiveData = viewModel.getAspectModeLiveData();
            }
            // Re-registers slot 0 on every pass, so a new view model's LiveData replaces the old
            // one's observer; with a null view model the registration is cleared. Updates are only
            // observed once a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, viewModelAspectModeLiveData);

            // safeUnbox turns a missing model, missing LiveData or null value into 0, so with no
            // data the first ratio button is shown as selected.
            int aspectMode = ViewDataBinding.safeUnbox(
                    viewModelAspectModeLiveData != null ? viewModelAspectModeLiveData.getValue() : null);
            boolean aspectModeZero = aspectMode == 0;
            boolean aspectModeFour = aspectMode == 4;
            boolean aspectModeOne = aspectMode == 1;
            boolean aspectModeTwo = aspectMode == 2;
            boolean aspectModeThree = aspectMode == 3;

            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= aspectModeZero ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= aspectModeFour ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= aspectModeOne ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= aspectModeTwo ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= aspectModeThree ? 0x1000L : 0x800L;
            }

            // the button of the selected ratio is tinted with the primary color
            ratioZeroButtonTint = getColorFromResource(ratioZeroButton,
                    aspectModeZero ? Resources.ColorRes.colorPrimary : Resources.ColorRes.cropRatioNormalColor);
            ratioFourButtonTint = getColorFromResource(ratioFourButton,
                    aspectModeFour ? Resources.ColorRes.colorPrimary : Resources.ColorRes.cropRatioNormalColor);
            ratioOneButtonTint = getColorFromResource(ratioOneButton,
                    aspectModeOne ? Resources.ColorRes.colorPrimary : Resources.ColorRes.cropRatioNormalColor);
            ratioTwoButtonTint = getColorFromResource(ratioTwoButton,
                    aspectModeTwo ? Resources.ColorRes.colorPrimary : Resources.ColorRes.cropRatioNormalColor);
            ratioThreeButtonTint = getColorFromResource(ratioThreeButton,
                    aspectModeThree ? Resources.ColorRes.colorPrimary : Resources.ColorRes.cropRatioNormalColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // ImageView.setImageTintList exists only from API 21, so on older devices the buttons
            // keep their layout tint.
            if (getBuildSdkInt() >= 21) {

                this.ratioFourButton.setImageTintList(Converters.convertColorToColorStateList(ratioFourButtonTint));
                this.ratioOneButton.setImageTintList(Converters.convertColorToColorStateList(ratioOneButtonTint));
                this.ratioThreeButton.setImageTintList(Converters.convertColorToColorStateList(ratioThreeButtonTint));
                this.ratioTwoButton.setImageTintList(Converters.convertColorToColorStateList(ratioTwoButtonTint));
                this.ratioZeroButton.setImageTintList(Converters.convertColorToColorStateList(ratioZeroButtonTint));
            }
        }
        // Only a full invalidation reattaches the listeners, because they are fixed for the life
        // of the binding.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ratioFourButton.setOnClickListener(mCallback5);
            this.ratioOneButton.setOnClickListener(mCallback2);
            this.ratioThreeButton.setOnClickListener(mCallback4);
            this.ratioTwoButton.setOnClickListener(mCallback3);
            this.ratioZeroButton.setOnClickListener(mCallback1);
        }
    }

    // callback id n selects aspect mode n - 1
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                CropViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setAspectMode(1);
                }
                break;
            }
            case 5: {
                boolean viewModelJavaLangObjectNull = false;
                CropViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setAspectMode(4);
                }
                break;
            }
            case 1: {
                CropViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setAspectMode(0);
                }
                break;
            }
            case 4: {
                CropViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setAspectMode(3);
                }
                break;
            }
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                CropViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setAspectMode(2);
                }
                break;
            }
        }
    }

    /**
     * 14 slots: the root, five tagged ratio buttons and eight views mapped by id.
     */
    public CropActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CropActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the aspect-mode LiveData.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[7]
            , (CropImageView) bindings[10]
            , (AppCompatImageView) bindings[1]
            , (ImageViewTouch) bindings[9]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (View) bindings[6]
            , (AppCompatTextView) bindings[8]
            );
        // The ratio buttons were found through their binding tags; clearing the tags leaves them
        // free for other use.
        this.ratioOneButton.setTag(null);
        this.ratioFourButton.setTag(null);
        this.ratioTwoButton.setTag(null);
        this.ratioThreeButton.setTag(null);
        this.ratioZeroButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the first pass attaches them.
        mCallback2 = new CallbackClickListener(this, 2);
        mCallback5 = new CallbackClickListener(this, 5);
        mCallback1 = new CallbackClickListener(this, 1);
        mCallback4 = new CallbackClickListener(this, 4);
        mCallback3 = new CallbackClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, since 0x4 alone makes
                // executeBindings redo both the tints and the listeners.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the view model; any other id returns false so the caller knows this
        // layout does not use it. A value of the wrong type fails the cast with
        // ClassCastException.
        if (9 == variableId) {
            setViewModel((CropViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CropViewModel ViewModel) {
        // The field is set before the dirty bit, so the pass that follows reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies property listeners of variable 9 before the rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the aspect-mode LiveData, is observed; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAspectModeLiveData((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAspectModeLiveData(MutableLiveData<Integer> ViewModelAspectModeLiveData, int fieldId) {
        // A LiveData update arrives as field id 0, the whole-object change, and sets the bit that
        // makes the next pass re-tint the buttons.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
