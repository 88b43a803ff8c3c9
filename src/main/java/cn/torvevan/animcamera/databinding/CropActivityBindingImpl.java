/*
 * Drives the crop screen's five aspect-ratio buttons from CropViewModel. executeBindings reads the
 * view model's ratio LiveData and observes it as local field 0. It tints the button whose index
 * equals the ratio value with colorPrimary and the other four with cropRatioNormalColor. A click
 * on button i calls setRatioMode(i). mDirtyFlags is shared state guarded by synchronized(this):
 * bit 0x1 is set when the ratio LiveData reports a change, 0x2 when a view model is set, and 0x4
 * on invalidateAll. Each setter sets a bit and asks for a rebind. executeBindings then takes and
 * clears the bits and updates the views.
 */
package cn.torvevan.animcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.torvevan.animcamera.generated.callback.ClickHandler;
import cn.melmemex.imgmatting.R;

public class CropActivityBindingImpl extends CropActivityBinding implements ClickHandler.ClickCallback {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no expressions to their slots in the bindings array, 6 to 13.
     * Slots 0 to 5 hold the root and the five ratio buttons.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topView, 6);
        sViewsWithIds.put(R.id.ivBack, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.ivMain, 9);
        sViewsWithIds.put(R.id.ivCrop, 10);
        sViewsWithIds.put(R.id.layoutBottom, 11);
        sViewsWithIds.put(R.id.layoutGenerate, 12);
        sViewsWithIds.put(R.id.iv, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Each listener is a ClickHandler tied to this binding with a fixed source id.
     * _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings fills an array of 14 slots, indices 0 to 13, from the root view using sIncludes
     * and sViewsWithIds.
     */
    public CropActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CropActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the ratio LiveData, id 0, is watched.
        // The casts follow the superclass parameter order, so bindings[2] becomes ivRatio1 and
        // bindings[1] becomes ivRatio0. Keep these indices in line with the table above.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.github.imageeditor.CropImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.github.imageeditor.imagezoom.ImageViewTouch) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clears the tags mapBindings used to locate the five ratio buttons and the root, so
        // nothing else reads them later.
        this.ivRatio1.setTag(null);
        this.ivRatio4.setTag(null);
        this.ivRatio2.setTag(null);
        this.ivRatio3.setTag(null);
        this.ivRatio0.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the library can find it from the view.
        setRootTag(root);
        // listeners
        mCallback5 = new ClickHandler(this, 5);
        // Source ids run from 1 to 5. Callback n is set on ivRatio(n-1) in executeBindings and
        // calls setRatioMode(n-1).
        mCallback3 = new ClickHandler(this, 3);
        mCallback2 = new ClickHandler(this, 2);
        mCallback4 = new ClickHandler(this, 4);
        mCallback1 = new ClickHandler(this, 1);
        // Makes the first executeBindings do everything: read the ratio, apply the tints and set
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs. The 0x4 bit alone already passes both the 0x7 test and
                // the 0x4 test in executeBindings, so no other bit is needed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the view model, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id is rejected, and false is returned.
        if (4 == variableId) {
            setViewModel((cn.torvevan.animcamera.ui.crop.CropViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.torvevan.animcamera.ui.crop.CropViewModel ViewModel) {
        // The field is written before the flag is set, so the next executeBindings reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells registered property callbacks that variable 4 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ratio LiveData registered in executeBindings. Changes to any other
        // local id are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRatioLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRatioLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRatioLiveData, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true makes the base class
        // request a rebind with bit 0x1 set.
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
            // The bits are read and cleared in one locked step. A setter that runs during binding
            // sets fresh bits, which the next pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        cn.torvevan.animcamera.ui.crop.CropViewModel viewModel = mViewModel;
        // tint colors of the ratio buttons
        int ivRatio0Tint = 0;
        int ivRatio1Tint = 0;
        int ivRatio2Tint = 0;
        int ivRatio3Tint = 0;
        int ivRatio4Tint = 0;
        // viewModel.ratio
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelRatio = null;
        // viewModel.ratio.getValue()
        int viewModelRatioGetValueInt0 = 0;
        boolean viewModelRatioIntEq0 = false;
        boolean viewModelRatioIntEq1 = false;
        boolean viewModelRatioIntEq2 = false;
        boolean viewModelRatioIntEq3 = false;
        boolean viewModelRatioIntEq4 = false;

        // Any of the three causes makes the ratio be read again and all five tints be recomputed,
        // because a new model, a new value or a full rebind can each change which button is
        // selected.
        if ((dirtyFlags & 0x7L) != 0) {


                // With no view model, viewModelRatio stays null. safeUnbox then gives 0, so
                // ivRatio0 shows as selected.
                if (viewModel != null) {
                    // read viewModel.ratio
                    viewModelRatio = viewModel.getRatio();
                }
            // Re-registers local field 0 on the current LiveData. A null argument drops any
            // earlier registration, and a new model's LiveData replaces the old one.
            updateLiveDataRegistration(0, viewModelRatio);


                // read viewModel.ratio.getValue(), 0 when there is no ratio
                viewModelRatioGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRatio != null ? viewModelRatio.getValue() : null);
                // read viewModel.ratio.getValue() == 0
                viewModelRatioIntEq0 = (viewModelRatioGetValueInt0) == (0);
                // read viewModel.ratio.getValue() == 4
                viewModelRatioIntEq4 = (viewModelRatioGetValueInt0) == (4);
                // read viewModel.ratio.getValue() == 1
                viewModelRatioIntEq1 = (viewModelRatioGetValueInt0) == (1);
                // read viewModel.ratio.getValue() == 2
                viewModelRatioIntEq2 = (viewModelRatioGetValueInt0) == (2);
                // read viewModel.ratio.getValue() == 3
                viewModelRatioIntEq3 = (viewModelRatioGetValueInt0) == (3);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelRatioIntEq0) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelRatioIntEq4) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelRatioIntEq1) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelRatioIntEq2) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelRatioIntEq3) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read (viewModel.ratio.getValue() == 0) ? @color/colorPrimary : @color/cropRatioNormalColor
                if (viewModelRatioIntEq0) {
                    // Worked case: a ratio value of 3 makes only viewModelRatioIntEq3 true.
                    // ivRatio3 gets colorPrimary and the other four get cropRatioNormalColor. A
                    // value outside 0 to 4 leaves all five in cropRatioNormalColor.
                    ivRatio0Tint = androidx.databinding.ViewDataBinding.getColorFromResource(ivRatio0, R.color.colorPrimary);
                }
                else {
                    ivRatio0Tint = androidx.databinding.ViewDataBinding.getColorFromResource(ivRatio0, R.color.cropRatioNormalColor);
                }
                // read (viewModel.ratio.getValue() == 3) ? @color/colorPrimary : @color/cropRatioNormalColor
                if (viewModelRatioIntEq3) {
                    ivRatio3Tint = androidx.databinding.ViewDataBinding.getColorFromResource(ivRatio3, R.color.colorPrimary);
                }
                else {
                    ivRatio3Tint = androidx.databinding.ViewDataBinding.getColorFromResource(ivRatio3, R.color.cropRatioNormalColor);
                }
                // read (viewModel.ratio.getValue() == 4) ? @color/colorPrimary : @color/cropRatioNormalColor
                if (viewModelRatioIntEq4) {
                    ivRatio4Tint = androidx.databinding.ViewDataBinding.getColorFromResource(ivRatio4, R.color.colorPrimary);
                }
                else {
                    ivRatio4Tint = androidx.databinding.ViewDataBinding.getColorFromResource(ivRatio4, R.color.cropRatioNormalColor);
                }
                // read (viewModel.ratio.getValue() == 2) ? @color/colorPrimary : @color/cropRatioNormalColor
                if (viewModelRatioIntEq2) {
                    ivRatio2Tint = androidx.databinding.ViewDataBinding.getColorFromResource(ivRatio2, R.color.colorPrimary);
                }
                else {
                    ivRatio2Tint = androidx.databinding.ViewDataBinding.getColorFromResource(ivRatio2, R.color.cropRatioNormalColor);
                }
                // read (viewModel.ratio.getValue() == 1) ? @color/colorPrimary : @color/cropRatioNormalColor
                if (viewModelRatioIntEq1) {
                    ivRatio1Tint = androidx.databinding.ViewDataBinding.getColorFromResource(ivRatio1, R.color.colorPrimary);
                }
                else {
                    ivRatio1Tint = androidx.databinding.ViewDataBinding.getColorFromResource(ivRatio1, R.color.cropRatioNormalColor);
                }
        }
        // image tints need API 21
        if ((dirtyFlags & 0x7L) != 0 && androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
            // Each color is wrapped in a ColorStateList, so the same tint applies in every view
            // state.
            this.ivRatio1.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(ivRatio1Tint));
            this.ivRatio4.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(ivRatio4Tint));
            this.ivRatio2.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(ivRatio2Tint));
            this.ivRatio3.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(ivRatio3Tint));
            this.ivRatio0.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(ivRatio0Tint));
        }
        // The listeners never change, so they are set only on a full rebind. Setting the view
        // model or changing the ratio does not set them again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivRatio0.setOnClickListener(mCallback1);
            this.ivRatio1.setOnClickListener(mCallback2);
            this.ivRatio2.setOnClickListener(mCallback3);
            this.ivRatio3.setOnClickListener(mCallback4);
            this.ivRatio4.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case maps a source id to a ratio mode one lower: sourceId 1 leads to
        // setRatioMode(0), and so on up to 5, which leads to setRatioMode(4).
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.torvevan.animcamera.ui.crop.CropViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives before any view model is set does nothing.
                if (viewModelJavaLangObjectNull) {

                    viewModel.setRatioMode(0);
                }
                break;
            }
            case 2: {
                // viewModel
                cn.torvevan.animcamera.ui.crop.CropViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setRatioMode(1);
                }
                break;
            }
            case 3: {
                // viewModel
                cn.torvevan.animcamera.ui.crop.CropViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setRatioMode(2);
                }
                break;
            }
            case 4: {
                // viewModel
                cn.torvevan.animcamera.ui.crop.CropViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setRatioMode(3);
                }
                break;
            }
            case 5: {
                // viewModel
                cn.torvevan.animcamera.ui.crop.CropViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // When the guard below passes, the last button, ivRatio4, sets mode 4. Once the
                // LiveData reflects that value, the next binding tints that same button.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setRatioMode(4);
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 ratio changed, 0x2 view model set, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
