// Stand-in for the AnyThink (Taku) ad SDK's client bidding result: only the members the code calls.
package com.anythink.core.api;

public class ATBiddingResult {
    private final boolean isSuccess;
    private final double price;
    private final String token;
    private final String errorMsg;
    private final ATBiddingNotice biddingNotice;
    private final ATAdConst.CURRENCY currency;

    private ATBiddingResult(boolean isSuccess, double price, String token, String errorMsg,
                            ATBiddingNotice biddingNotice, ATAdConst.CURRENCY currency) {
        this.isSuccess = isSuccess;
        this.price = price;
        this.token = token;
        this.errorMsg = errorMsg;
        this.biddingNotice = biddingNotice;
        this.currency = currency;
    }

    public static ATBiddingResult success(double price, String token, ATBiddingNotice notice,
                                          ATAdConst.CURRENCY currency) {
        return new ATBiddingResult(true, price, token, null, notice, currency);
    }

    public static ATBiddingResult fail(String errorMsg, ATBiddingNotice notice, ATAdConst.CURRENCY currency) {
        return new ATBiddingResult(false, 0, null, errorMsg, notice, currency);
    }
}
