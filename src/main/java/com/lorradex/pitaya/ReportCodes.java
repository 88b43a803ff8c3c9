/*
 * Builds the report-code array: it holds the single code 5 when PitayaUtils reports ready and is
 * empty otherwise.
 */
package com.lorradex.pitaya;

import com.lorradex.annotation.ClassMetadata;

import org.json.JSONArray;

@ClassMetadata(value = {0, 1, 682, 32})
public class ReportCodes {
    public static JSONArray getReportCodes() {
        boolean ready = PitayaUtils.isReady();
        JSONArray array = new JSONArray();
        if (ready) {

            array.put(5);
        }
        return array;
    }
}
