package com.android.nativeImpl;

import android.content.Context;

import com.android.codec.DI;

public class DeviceNative {

    private byte[] deviceKey;
    private byte[] aesKEY;
    private byte[] aesIV;
    static DeviceNative mDevice ;

    /**
     * Only the first call builds the instance. Later calls ignore mContext and return the values
     * already stored.
     */
    public static synchronized DeviceNative getInstance(Context mContext) {
        if (mDevice == null) {
            mDevice = new DeviceNative();
            mDevice.deviceKey = mDevice.getDeviceKey(mContext);
            mDevice.aesKEY = SHA.sha256(DI.k(null));
            mDevice.aesIV = DI.v(null);
        }
        return mDevice;
    }

    private DeviceNative() {
    }

    /**
     * The context is used only here, during the first getInstance call.
     */
    private byte[] getDeviceKey(Context mContext) {
        return DI.i(mContext);
    }

    /**
     * Returns the stored array itself, so any changes a caller makes are seen by every later
     * caller.
     */
    public byte[] getDeviceKey() {
        return deviceKey;
    }

    public byte[] getAesKey() {
        return aesKEY;
    }

    public byte[] getAesIV() {
        return aesIV;
    }
}
