// Stand-in for the QQ open SDK's result listener, which can't be had here: only the members the code calls.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
