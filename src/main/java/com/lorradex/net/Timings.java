/*
 * Declares nine long-valued getters for timing figures named after phases such as DNS, connect,
 * wait and total.
 */
package com.lorradex.net;

public interface Timings {

    long getDnsTime();

    long getStartTime();

    long getConnectTime();

    long getSendTime();

    long getWaitTime();

    long getReceiveTime();

    long getTotalTime();

    long getResponseTime();

    long getFirstByteTime();
}
