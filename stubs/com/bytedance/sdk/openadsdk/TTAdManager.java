// Stand-in for the CSJ ad SDK, written for this project so that its adapter builds and runs; not shipped.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
