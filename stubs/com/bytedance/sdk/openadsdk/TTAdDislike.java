// Stand-in for the CSJ ad SDK, written for this project so that its adapter builds and runs; not shipped.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
