// Stand-in for cn.wandersnail.http (easy-http): DownloadListener (h_2 in R8 builds). Called on the main thread.
package cn.wandersnail.http.download;

public interface DownloadListener<T extends DownloadInfo> {
    /**
     * The download's state changed (info.state): START, COMPLETED, CANCEL, or ERROR with its cause.
     */
    void onStateChange(T info, Throwable error);

    /**
     * @param progress 0 to 100 (only when the size is known)
     */
    default void onProgress(T info, int progress) {
        onProgress(info);
    }

    /**
     * The older form: the progress is info.completionLength of info.contentLength.
     */
    default void onProgress(T info) {
    }
}
