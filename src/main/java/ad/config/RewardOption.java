/*
 * Holds the flags for one rewarded slot, layered on ShowOption with RewardAdListener as its
 * callback type. Each flag is an independent boolean: no setter checks or changes another, so
 * combinations such as closed and autoShow both true can be stored. Callers read the flags only
 * through the getters.
 */
package ad.config;

import org.nordaren.easyads.RewardAdListener;

/**
 * Same defaults as FullInterstitialOption: autoShow and vertical true, closed false, listener null
 * until set. canMockReward, verifyReward and dismissible start false.
 */
public final class RewardOption extends ShowOption<RewardAdListener> {
    private boolean closed;
    private boolean autoShow = true;
    private boolean vertical = true;
    /**
     * canMockReward and dismissible are read through get-prefixed getters, while the other flags
     * use is-prefixed ones, so callers must use these exact names.
     */
    private boolean canMockReward;
    private boolean verifyReward;
    private boolean dismissible;

    public final boolean isClosed() {
        return this.closed;
    }

    public final boolean isAutoShow() {
        return this.autoShow;
    }

    public final boolean isVertical() {
        return this.vertical;
    }

    public final boolean getCanMockReward() {
        return this.canMockReward;
    }

    public final boolean isVerifyReward() {
        return this.verifyReward;
    }

    public final boolean getDismissible() {
        return this.dismissible;
    }

    public final void setClosed(boolean closed) {
        this.closed = closed;
    }

    public final void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    public final void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    /**
     * Stores the value only; any handling of a mocked reward depends on the code that reads this
     * flag.
     */
    public final void setCanMockReward(boolean canMockReward) {
        this.canMockReward = canMockReward;
    }

    public final void setVerifyReward(boolean verifyReward) {
        this.verifyReward = verifyReward;
    }

    public final void setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
    }
}
