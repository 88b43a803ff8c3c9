// Stand-in for the DouYin open SDK's request base, which can't be had here: only the members the code calls.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {
    public abstract int getType();
}
