// Stand-in for the DouYin open SDK's authorization request and response: only the members the code calls.
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Authorization {
    /** The type that authorization requests and responses carry. */
    public static final int TYPE = 2;

    public static class Request extends BaseReq {
        public String state;
        public String scope;
        public String callerLocalEntry;

        @Override
        public int getType() {
            return TYPE;
        }
    }

    public static class Response extends BaseResp {
        public String authCode;
        public String state;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
