package galbedex.lib.iter;

import galbedex.lib.entity.UpdateInfo;

/**
 * 提供应用更新信息
 */
public interface UpdateInfoProvider {
    UpdateInfo getUpdateInfo();
}
