// Stand-in for cn.wandersnail.http (easy-http): DownloadInfo (g_2 in R8 builds), one file download.
package cn.wandersnail.http.download;

import com.github.jalvovia.TaskInfo;

public class DownloadInfo extends TaskInfo {
    public final String savePath;
    volatile long contentLength = -1;
    volatile long completionLength;

    public DownloadInfo(String url, String savePath) {
        super(url);
        this.savePath = savePath;
    }

    /**
     * The file's size from the response (-1 while unknown).
     */
    public long getContentLength() {
        return contentLength;
    }

    /**
     * The bytes written so far.
     */
    public long getCompletionLength() {
        return completionLength;
    }
}
