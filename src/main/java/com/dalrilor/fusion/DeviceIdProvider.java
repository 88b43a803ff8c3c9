/*
 * Binder-style interface exposing a single device ID getter.
 */
package com.dalrilor.fusion;

import android.os.IInterface;

public interface DeviceIdProvider extends IInterface {
        String getDeviceId();
    }
