/*
 * Binds a Goods object to one list row. The name goes to titleView and nowPrice to an unnamed text
 * view. A prefixed originPrice goes to priceView, and checked toggles an unnamed marker view
 * between VISIBLE and GONE. Setters and invalidateAll record dirty bits in pendingFlags under the
 * instance lock and call requestRebind. executeBindings later takes and clears those bits in one
 * step, then reads the goods fields and writes all four views.
 */
package cn.torvevan.animcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.text.util.TextBuilder;

import galbedex.lib.entity.Goods;

public class VipGoodsItemBindingImpl extends VipGoodsItemBinding {

    /**
     * Both are null, so mapBindings has no included layouts and no id lookup, and all five views
     * are found only by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 2.
     */
    private long pendingFlags = -1L;

    public VipGoodsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                5, includes, viewIds));
    }

    private VipGoodsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class keeps the views at slots 2 and 4 as titleView and priceView; slot 0 is
        // the root, and slots 1 and 3 stay private to this class.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh and bit 0x1 a new goods value; executeBindings tests
            // the mask 0x3, so either one rebinds all views.
            pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the id of the "goods" variable
        if (2 == variableId) {
            // Any other id returns false, telling the caller this binding holds no such variable.
            setGoods((Goods) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGoods(@Nullable Goods Goods) {
        // The field is stored before the dirty bit is set, so the rebind this schedules reads the
        // new value.
        this.mGoods = Goods;
        synchronized (this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits together means a setter that runs during this pass sets
        // fresh bits and gets its own rebind rather than being lost.
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        java.lang.String goodsOriginPrice = null;
        java.lang.String goodsName = null;
        String goodsNowPrice = null;
        int mboundView1VISIBLEMboundView1GONE = 0;
        boolean goodsChecked = false;
        java.lang.String stringValueOfGoodsOri = null;
        Goods goodsValue = mGoods;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null goods the strings stay null and checked stays false, so the marker
                // view is hidden and the name and current price are set to null.
                if (goodsValue != null) {
                    // read goods.originPrice
                    goodsOriginPrice = goodsValue.getOriginPrice();
                    // read goods.name
                    goodsName = goodsValue.getName();
                    // read goods.checked
                    goodsChecked = goodsValue.getChecked();
                    // read goods.nowPrice
                    goodsNowPrice = goodsValue.getNowPrice();
                }

            if ((dirtyFlags & 0x3L) != 0) {
                if (goodsChecked) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read goods.checked ? View.VISIBLE : View.GONE
            mboundView1VISIBLEMboundView1GONE = ((goodsChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read ("原价¥") + (goods.originPrice)
            stringValueOfGoodsOri = TextBuilder.concat("原价¥", goodsOriginPrice);
        }
        // Same mask as above: the views are only touched when goods changed or everything was
        // invalidated.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(mboundView1VISIBLEMboundView1GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, goodsNowPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, goodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, stringValueOfGoodsOri);
        }
    }
}
