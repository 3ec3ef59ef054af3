// Shared by the stand-ins for the Pangle/CSJ (com.bytedance.sdk.openadsdk) and Tencent GDT
// (com.qq.e) ad SDKs: an ad shows as a plain labelled view, and the SDK callbacks arrive on the
// main thread after the call that caused them, as the real SDKs deliver them.
package com.galdador.threebody.stubads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AdPlaceholder {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdPlaceholder() {
    }

    public static void post(Runnable callback) {
        MAIN.post(callback);
    }

    public static void postDelayed(Runnable callback, long delayMillis) {
        MAIN.postDelayed(callback, delayMillis);
    }

    /** A view filling parent, showing label; a tap removes it and runs onTap. */
    public static void show(ViewGroup parent, String label, Runnable onTap) {
        TextView view = new TextView(parent.getContext());
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setTextSize(18);
        view.setBackgroundColor(Color.rgb(0x37, 0x47, 0x4F));
        view.setClickable(true);
        view.setOnClickListener(v -> {
            parent.removeView(v);
            onTap.run();
        });
        parent.addView(view, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** A full-screen ad: the placeholder over the activity's content. */
    public static void showFullScreen(Activity activity, String label, Runnable onTap) {
        show(activity.findViewById(android.R.id.content), label, onTap);
    }
}
