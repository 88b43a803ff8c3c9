/*
 * Binds the contact-us activity layout, which has no data variables. The constructor maps the view
 * tree into a five-slot array: slot 0 is the root and slots 1 to 4 are the top view, back button,
 * title text and email text, found by id. These go to the superclass constructor in its own
 * parameter order. The dirty flag only records whether a pass is pending.
 */
package cn.melmemex.imgmatting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.melmemex.imgmatting.Resources;

public class ContactUsActivityBindingImpl extends ContactUsActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1 makes a pass pending before the first run.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here decide the bindings indices read in the constructor: 1 top view, 2
        // back button, 3 title, 4 email.
        sViewsWithIds.put(Resources.IdRes.topView, 1);
        sViewsWithIds.put(Resources.IdRes.ivBack, 2);
        sViewsWithIds.put(Resources.IdRes.tvTitle, 3);
        sViewsWithIds.put(Resources.IdRes.tvEmail, 4);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions, so a pass just clears the flag.
            this.dirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means pending, so a single bit is enough.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public ContactUsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root plus four views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContactUsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass wants backButton, topView, emailText, titleText, so the indices are read
        // as 2, 1, 4, 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass once the fields are set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With local field count 0 there is nothing observed, so no change is reported.
        return false;
    }
}
