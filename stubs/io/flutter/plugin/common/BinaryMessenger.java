package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Flutter's binary messenger (the Flutter engine is not served by any registry).
 * It keeps the handler that each method channel set under the channel's name, and routes a call
 * made on the Flutter side to that handler, as the engine does.
 */
public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    void setHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    /**
     * What the Dart side's invokeMethod does: the handler set for the channel answers through
     * result; with no handler, the call is not implemented.
     */
    public void send(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            // Runs the handler at once; Flutter delivers calls asynchronously.
            handler.onMethodCall(call, result);
        }
    }
}
