/*
 * Single-method callback that receives a ResultData object.
 */
package com.lorradex.callback;

import com.lorradex.result.ResultData;

public interface ResultListener {

    void onResult(ResultData resultData);
}
