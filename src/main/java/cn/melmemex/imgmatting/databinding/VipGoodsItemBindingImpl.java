/*
 * Fills a vip_goods_item row from an AppGoods value: name, current price, original price with a
 * fixed prefix, and a badge shown only when the goods are checked. setGoods or setVariable store
 * the value, set dirty bit 0x1, notify observers and request a rebind. invalidateAll sets bit 0x2
 * for a full refresh. executeBindings takes a copy of the flags under the lock, clears them, and
 * when either bit is set reads the goods once and writes all four views. hasPendingBindings
 * reports whether any bit is still set.
 */
package cn.melmemex.imgmatting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.entity.AppGoods;

public class VipGoodsItemBindingImpl extends VipGoodsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table: every view is found by mapBindings in its five slots, with slot 0 the root,
        // 2 and 4 the public text views, and 1 and 3 the badge and current price kept private
        // here.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View badge;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView nowPriceText;

    public VipGoodsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VipGoodsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badge = (android.view.View) bindings[1];
        // Clearing each bound view's tag after mapping frees that tag for other uses.
        this.badge.setTag(null);
        this.nowPriceText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.nowPriceText.setTag(null);
        this.nameText.setTag(null);
        this.originalPriceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything and is kept apart from 0x1, the goods bit;
                // executeBindings tests the two together with the mask 0x3.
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
        // 3 is the generated id of the "goods" variable
        if (3 == variableId) {
            // Any other id returns false, telling the caller that this layout has no such
            // variable.
            setGoods((AppGoods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable AppGoods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to copy and clear the flags,
            // so a change made during a rebind stays pending for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 tells registered listeners that the goods property changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Locals start at null, false and 0 so that a null goods still produces defined values for
        // every view.
        long dirtyFlags = 0;
        String goodsOriginPrice = null;
        java.lang.String goodsNowPrice = null;
        java.lang.String goodsName = null;
        java.lang.String stringValueOfGoodsOriginPrice = null;
        int ifBadgeVisibility = 0;
        AppGoods goods = mGoods;
        boolean goodsChecked = false;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared in one locked step, and the work after it uses only
            // the copy.
            mDirtyFlags = 0;
        }
        // Either bit triggers a full recompute, since all four views depend on the same goods
        // value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null goods every string stays null and checked stays false, so the texts
                // are cleared and the badge hidden.
                if (goods != null) {
                    // read goods.originPrice
                    goodsOriginPrice = goods.getOriginPrice();
                    // read goods.nowPrice
                    goodsNowPrice = goods.getNowPrice();
                    // read goods.name
                    goodsName = goods.getName();
                    // read goods.checked
                    goodsChecked = goods.getChecked();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(goodsChecked) {
                            // The chosen branch is recorded only in the local flag copy, not in
                            // mDirtyFlags.
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // price label prefix + goods.originPrice
                stringValueOfGoodsOriginPrice = "\u539f\u4ef7\u00a5" + (goodsOriginPrice);
            // read goods.checked ? View.VISIBLE : View.GONE
            ifBadgeVisibility = ((goodsChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All views are written only when the mask matches; a rebind with no dirty bits leaves
            // them unchanged.
            this.badge.setVisibility(ifBadgeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nowPriceText, goodsNowPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, goodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceText, stringValueOfGoodsOriginPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
