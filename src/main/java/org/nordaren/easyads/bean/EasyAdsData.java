/*
 * Read-only ad configuration: show controls keyed by string, network and code lists, and a request
 * type; implementers that don't override the interval getter report 0.
 */
package org.nordaren.easyads.bean;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

public interface EasyAdsData {
    @NonNull
    Map<String, ShowCtrl> getShowCtrl();

    @NonNull
    List<ADN> getADNList();

    @NonNull
    String getRequestType();

    @NonNull
    List<MediationCode> getCodeList();

    @NonNull
    List<CustomBottomCode> getCustomBottomCodeList();

    // 默认实现
    default int getInterAdTimeSpan() { return 0; }

}
