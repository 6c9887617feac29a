package com.ixroren.interpreter;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import f9.l;
import f9.m;

/** Plays the Flutter side of one call: sends it through MainActivity's messenger and keeps the answer. */
public class Reply implements m.d_2 {
    private final CountDownLatch answered = new CountDownLatch(1);
    public Object value;
    public String code;
    public String message;
    public Object details;
    public boolean notImplemented;

    /** Calls method on channel with arguments, and waits up to seconds for the answer. */
    public static Reply call(MainActivity activity, String channel, String method,
                             Map<String, Object> arguments, long seconds) throws InterruptedException {
        Reply reply = new Reply();
        activity.messenger.send(channel, new l(method, arguments), reply);
        return reply.answered.await(seconds, TimeUnit.SECONDS) ? reply : null;
    }

    @Override
    public void a(Object value) {
        this.value = value;
        answered.countDown();
    }

    @Override
    public void b(String code, String message, Object details) {
        this.code = code;
        this.message = message;
        this.details = details;
        answered.countDown();
    }

    @Override
    public void c() {
        notImplemented = true;
        answered.countDown();
    }

    @Override
    public String toString() {
        if (notImplemented) {
            return "not implemented";
        }
        return code != null ? "error " + code + ": " + message + (details != null ? "\n" + details : "") : String.valueOf(value);
    }
}
