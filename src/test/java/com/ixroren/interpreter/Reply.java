package com.ixroren.interpreter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** Plays the Flutter side of one call: sends it through MainActivity's messenger and keeps the answer. */
public class Reply implements MethodChannel.Result {
    /**
     * Counted down by the first answer of any kind; a later answer only overwrites the fields.
     */
    private final CountDownLatch answered = new CountDownLatch(1);
    public Object value;
    public String code;
    public String message;
    public Object details;
    public boolean notImplemented;
    /** Whether the answer came on the main thread, as the Flutter engine requires. */
    public boolean onMainThread;

    /**
     * Calls method on channel with arguments, and waits up to seconds for the answer, running
     * what is posted to the main thread meanwhile.
     */
    public static Reply call(MainActivity activity, String channel, String method,
                             Map<String, Object> arguments, long seconds) throws InterruptedException {
        Reply reply = new Reply();
        activity.messenger.send(channel, new MethodCall(method, arguments), reply);
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
        // The test runs on the main looper's thread, so tasks posted there run only when idle() is
        // called; the short waits let them run between checks.
        while (!reply.answered.await(10, TimeUnit.MILLISECONDS)) {
            if (System.nanoTime() > end) {
                // null means the wait timed out; callers that read fields directly then fail with
                // NullPointerException.
                return null;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return reply;
    }

    private void arrived() {
        // Set before countDown, so the thread waiting on the latch sees it.
        onMainThread = Looper.myLooper() == Looper.getMainLooper();
        answered.countDown();
    }

    @Override
    public void success(Object value) {
        this.value = value;
        arrived();
    }

    @Override
    public void error(String code, String message, Object details) {
        this.code = code;
        this.message = message;
        this.details = details;
        arrived();
    }

    @Override
    public void notImplemented() {
        notImplemented = true;
        arrived();
    }

    @Override
    public String toString() {
        if (notImplemented) {
            return "not implemented";
        }
        // An error code takes precedence over value; details go on their own line.
        return code != null ? "error " + code + ": " + message + (details != null ? "\n" + details : "") : String.valueOf(value);
    }
}
