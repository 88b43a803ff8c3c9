package org.nordaren.easyads.bean;

import annotations.NonNull2;

import java.util.List;
import java.util.Map;

/**
 * getInterAdTimeSpan returns 0 unless an implementation overrides it; every list and map is
 * declared non-null.
 */
public interface EasyAdsData {
    @NonNull2
    Map<String, ShowCtrl> getShowCtrl();

    @NonNull2
    List<ADN> getADNList();

    @NonNull2
    String getRequestType();

    @NonNull2
    List<MediationCode> getCodeList();

    @NonNull2
    List<CustomBottomCode> getCustomBottomCodeList();

    // 默认实现
    default int getInterAdTimeSpan() { return 0; }

}
