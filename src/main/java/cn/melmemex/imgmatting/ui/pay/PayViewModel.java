package cn.melmemex.imgmatting.ui.pay;

import com.github.dormedor.pay.AbstractPayViewModel;

/**
 * Fixed answers to the base class flags: isInstallmentAllowed is true; isAutoRenewal, isOriginPriceShown and
 * isCouponAllowed are false.
 */
public final class PayViewModel extends AbstractPayViewModel {

    @Override
    public boolean isInstallmentAllowed() {
        return true;
    }

    @Override
    public boolean isAutoRenewal() {
        return false;
    }

    @Override
    public boolean isOriginPriceShown() {
        return false;
    }

    @Override
    public boolean isCouponAllowed() {
        return false;
    }
}
