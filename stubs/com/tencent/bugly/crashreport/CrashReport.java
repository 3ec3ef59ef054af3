// Stand-in for Bugly crash reporting (com.tencent.bugly:crashreport). The real library is served
// and initialises under Robolectric, but it uploads to android.bugly.qq.com and installs an
// uncaught-exception handler that ends the whole test JVM on any uncaught exception. Just the calls
// the app makes: a crash is written, with the callback's extra data, as a report file under
// filesDir/bugly instead of being uploaded, then handed on to the previous handler.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class CrashReport {
    private static Context appContext;
    private static String appId;
    private static UserStrategy strategy;
    private static boolean developmentDevice;
    private static Thread.UncaughtExceptionHandler previous;
    private static boolean installed;

    private CrashReport() {
    }

    public static class UserStrategy {
        private String appVersion;
        private String appPackageName;
        private CrashHandleCallback crashHandleCallback;

        public UserStrategy(Context context) {
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getAppPackageName() {
            return appPackageName;
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }

        public CrashHandleCallback getCrashHandleCallback() {
            return crashHandleCallback;
        }

        public void setCrashHandleCallback(CrashHandleCallback crashHandleCallback) {
            this.crashHandleCallback = crashHandleCallback;
        }
    }

    /** Asked for extra data to attach to a crash report. */
    public static class CrashHandleCallback {
        public static final int CRASHTYPE_JAVA_CRASH = 0;

        public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage,
                                                       String errorStack) {
            return null;
        }
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
        developmentDevice = isDevelopmentDevice;
    }

    /**
     * isDebug is not read in this stub; in Bugly it switches on the SDK's detailed logging and the
     * immediate upload of each crash.
     */
    public static synchronized void initCrashReport(Context context, String buglyAppId, boolean isDebug,
                                                    UserStrategy userStrategy) {
        appContext = context.getApplicationContext();
        appId = buglyAppId;
        strategy = userStrategy;
        if (!installed) {
            installed = true;
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
                report(thread, error);
                if (previous != null) previous.uncaughtException(thread, error);
            });
        }
    }

    private static synchronized void report(Thread thread, Throwable error) {
        String stack = Log.getStackTraceString(error);
        StringBuilder text = new StringBuilder()
            .append("appId=").append(appId).append('\n')
            .append("appVersion=").append(strategy == null ? null : strategy.getAppVersion()).append('\n')
            .append("package=").append(strategy == null ? null : strategy.getAppPackageName()).append('\n')
            .append("developmentDevice=").append(developmentDevice).append('\n')
            .append("thread=").append(thread.getName()).append('\n')
            .append(stack).append('\n');
        if (strategy != null && strategy.getCrashHandleCallback() != null) {
            // The callback is only ever asked with CRASHTYPE_JAVA_CRASH here, for an uncaught
            // exception on a Java thread, whereas Bugly also calls it for its other crash types.
            byte[] extra = strategy.getCrashHandleCallback().onCrashHandleStart2GetExtraDatas(
                CrashHandleCallback.CRASHTYPE_JAVA_CRASH, error.getClass().getName(), error.getMessage(), stack);
            if (extra != null) text.append(new String(extra, StandardCharsets.UTF_8)).append('\n');
        }
        File dir = new File(appContext.getFilesDir(), "bugly");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, "crash-" + System.currentTimeMillis() + ".txt"))) {
            out.write(text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("CrashReport", "cannot write the crash report", e);
        }
    }
}
