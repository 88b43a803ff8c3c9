// Stand-in for the AnyThink (Taku) ad SDK's bidding notice: only the members the code calls.
package com.anythink.core.api;

public interface ATBiddingNotice {
    ATAdConst.CURRENCY getNoticePriceCurrency();
}
