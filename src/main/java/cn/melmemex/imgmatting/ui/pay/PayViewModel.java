package cn.melmemex.imgmatting.ui.pay;

import com.github.dormedor.pay.AbstractPayViewModel;

/**
 * Fixed answers to the base class flags: a0 is true; b0, c0 and s are false.
 */
public final class PayViewModel extends AbstractPayViewModel {

    @Override
    public boolean a0() {
        return true;
    }

    @Override
    public boolean b0() {
        return false;
    }

    @Override
    public boolean c0() {
        return false;
    }

    @Override
    public boolean s() {
        return false;
    }
}
