// Stand-in for the CSJ ad SDK, written for this project so that its adapter builds and runs; not shipped.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public final class TTAdNative {
    private static final int NO_CODE_ID = 40004;
    private static final String NO_CODE_ID_MESSAGE = "code id is empty";

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeExpressAdListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);

        void onError(int code, String message);
    }

    public interface SplashAdListener {
        void onSplashAdLoad(TTSplashAd ad);

        void onTimeout();

        void onError(int code, String message);
    }

    /**
     * In this stub each load calls back before returning, with no network request; the SDK fetches
     * ads and calls back later.
     */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (noCodeId(slot)) {
            listener.onError(NO_CODE_ID, NO_CODE_ID_MESSAGE);
            return;
        }
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.adCount; i++) {
            ads.add(new TTNativeExpressAd(context, slot));
        }
        listener.onNativeExpressAdLoad(ads);
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        if (noCodeId(slot)) {
            listener.onError(NO_CODE_ID, NO_CODE_ID_MESSAGE);
        } else if (timeout <= 0) {
            listener.onTimeout();
        } else {
            listener.onSplashAdLoad(new TTSplashAd(context, slot));
        }
    }

    private static boolean noCodeId(AdSlot slot) {
        return slot.codeId == null || slot.codeId.isEmpty();
    }
}
