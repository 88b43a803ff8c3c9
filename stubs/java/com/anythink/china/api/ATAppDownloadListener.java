// Stand-in for the AnyThink (Taku) ad SDK's app download listener; the code only clears it.
package com.anythink.china.api;

public interface ATAppDownloadListener {
}
