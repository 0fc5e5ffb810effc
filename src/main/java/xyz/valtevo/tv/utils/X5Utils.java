package xyz.valtevo.tv.utils;

import android.content.Context;
import android.os.Build;

public final class X5Utils {
    public static final X5Utils INSTANCE = new X5Utils();

    private X5Utils() {
    }

    /**
     * True when the device supports no 64-bit ABI, so the 32-bit (armeabi) X5 core is needed.
     */
    public boolean is32BitAbi(Context context) {
        String[] abis = Build.SUPPORTED_64_BIT_ABIS;
        return abis == null || abis.length == 0;
    }
}
