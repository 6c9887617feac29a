package io.flutter.plugin.common;

import java.util.Map;

/**
 * Stand-in for Flutter's method call: the method's name and its arguments map, as the Dart side
 * sent them.
 */
public class MethodCall {
    /** The method's name. */
    public final String method;
    private final Map<String, Object> arguments;

    public MethodCall(String method, Map<String, Object> arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The argument under key, or null when there is none. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        return arguments == null ? null : (T) arguments.get(key);
    }
}
