// Stand-in for the CSJ ad SDK, written for this project so that its adapter builds and runs; not shipped.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

/** An express ad whose view is sized from the slot's express size in dp; its ads install an app. */
public final class TTNativeExpressAd {
    private static final int INTERACTION_DOWNLOAD = 4;
    private static final long APP_BYTES = 4 << 20;

    private final FrameLayout view;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private TTAppDownloadListener downloadListener;
    private long downloadedBytes;
    private int slideIntervalTime;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, String msg, int code);
    }

    TTNativeExpressAd(Context context, AdSlot slot) {
        width = slot.expressWidth;
        height = slot.expressHeight;
        float density = context.getResources().getDisplayMetrics().density;
        view = new FrameLayout(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(Math.round(width * density), Math.round(height * density)));
        view.setOnClickListener(v -> click());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdShow(v, INTERACTION_DOWNLOAD);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        Button close = new Button(context);
        close.setText("×");
        close.setOnClickListener(v -> dislike());
        view.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.END));
    }

    public void setSlideIntervalTime(int intervalMs) {
        slideIntervalTime = intervalMs;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public int getInteractionType() {
        return INTERACTION_DOWNLOAD;
    }

    /**
     * This stub renders at once on the calling thread, whereas the SDK's render calls back later.
     */
    public void render() {
        if (listener == null) {
            return;
        }
        if (width <= 0) {
            listener.onRenderFail(view, "express view width must be greater than 0", 107);
        } else {
            listener.onRenderSuccess(view, width, height);
        }
    }

    public void destroy() {
        listener = null;
        dislikeCallback = null;
        downloadListener = null;
    }

    /**
     * Each click here advances a made-up download by 1 MiB of 4; the SDK reports progress from its
     * real download.
     */
    private void click() {
        if (listener != null) {
            listener.onAdClicked(view, INTERACTION_DOWNLOAD);
        }
        if (downloadListener != null) {
            downloadedBytes = Math.min(APP_BYTES, downloadedBytes + APP_BYTES / 4);
            downloadListener.onIdle();
            downloadListener.onDownloadActive(APP_BYTES, downloadedBytes, "app.apk", "app");
        }
    }

    /**
     * Here the close button picks the first reason at once; the SDK first shows a dislike dialog
     * for the user to choose from.
     */
    private void dislike() {
        TTAdDislike.DislikeInteractionCallback callback = dislikeCallback;
        if (callback != null) {
            callback.onShow();
            callback.onSelected(0, "不感兴趣", false);
        }
    }
}
