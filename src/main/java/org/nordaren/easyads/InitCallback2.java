package org.nordaren.easyads;

public interface InitCallback2 {
    /**
     * Reports whether initialization succeeded; false covers every kind of failure.
     */
    void onResult(boolean success);
}
