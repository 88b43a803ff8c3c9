// Stand-in for the DouYin open SDK's log sink: only the members the code calls.
package com.bytedance.sdk.open.aweme.core;

public interface OpenLogService {
    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);
}
