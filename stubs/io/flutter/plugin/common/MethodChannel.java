package io.flutter.plugin.common;

/**
 * Stand-in for Flutter's method channel: a name on a messenger, through which the Dart side's
 * calls reach the handler set with setMethodCallHandler.
 */
public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets the handler that answers this channel's calls. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setHandler(name, handler);
    }

    /** Answers the calls made on a channel. */
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** The answer to one call: a success value, an error, or not implemented. */
    public interface Result {
        void success(Object value);

        void error(String code, String message, Object details);

        void notImplemented();
    }
}
