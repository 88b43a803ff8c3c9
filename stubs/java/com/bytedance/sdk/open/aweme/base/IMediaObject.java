// Stand-in for the DouYin open SDK's media object contract, which can't be had here: only the members the code implements.
package com.bytedance.sdk.open.aweme.base;

import android.os.Bundle;

public interface IMediaObject {
    int type();

    void serialize(Bundle bundle);

    void unserialize(Bundle bundle);

    boolean checkArgs();
}
