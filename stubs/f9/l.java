package f9;

import java.util.Map;

/**
 * Stand-in for Flutter's method call: the method's name and its arguments map, as the Dart side
 * sent them.
 */
public class l {
    /** The method's name. */
    public final String a;
    private final Map<String, Object> b;

    public l(String method, Map<String, Object> arguments) {
        this.a = method;
        this.b = arguments;
    }

    /** The argument under key, or null when there is none. */
    @SuppressWarnings("unchecked")
    public <T> T a(String key) {
        return b == null ? null : (T) b.get(key);
    }
}
