/*
 * Concrete binding for the matting screen, whose layout carries no binding expressions. Its
 * constructor has mapBindings collect the twelve views into an array, with slots 1 to 11 found
 * through sViewsWithIds and slot 0 holding the root layout. It hands them to
 * MattingActivityBinding's fields and then invalidates once. Nothing ever flows from the view
 * model to the views: setViewModel only stores the value, and executeBindings merely clears the
 * dirty flags.
 */
package cn.melmemex.imgmatting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.melmemex.imgmatting.Resources;

public class MattingActivityBindingImpl extends MattingActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the array slot that the private constructor casts and passes to the
        // matching superclass field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(Resources.IdRes.topView, 1);
        sViewsWithIds.put(Resources.IdRes.ivBack, 2);
        sViewsWithIds.put(Resources.IdRes.tvTitle, 3);
        sViewsWithIds.put(Resources.IdRes.ivBg, 4);
        sViewsWithIds.put(Resources.IdRes.ivMain, 5);
        sViewsWithIds.put(Resources.IdRes.ivSticker, 6);
        sViewsWithIds.put(Resources.IdRes.layoutBottom, 7);
        sViewsWithIds.put(Resources.IdRes.layout_select_bg, 8);
        sViewsWithIds.put(Resources.IdRes.layoutSelectM, 9);
        sViewsWithIds.put(Resources.IdRes.layoutShare, 10);
        sViewsWithIds.put(Resources.IdRes.layoutSave, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MattingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 12 slots: the root layout plus the 11 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MattingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 because this binding observes no LiveData or observable fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.github.imageeditor.imagezoom.ImageViewTouch) bindings[5]
            , (com.github.imageeditor.StickerView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links root to this binding so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding uses; it only makes hasPendingBindings true
                // until the next pass.
                mDirtyFlags = 0x2L;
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
        // 9 is the viewModel variable id; any other id returns false.
        if (9 == variableId) {
            setViewModel((cn.melmemex.imgmatting.ui.matting.MattingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.melmemex.imgmatting.ui.matting.MattingViewModel ViewModel) {
        // Sets no flag, sends no notification and requests no rebind, since no view depends on the
        // value.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty, because no field is registered, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
