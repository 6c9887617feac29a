package f9;

/**
 * Stand-in for Flutter's method channel: a name on a messenger, through which the Dart side's
 * calls reach the handler set with f.
 */
public class m {
    private final e messenger;
    private final String name;

    public m(e messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets the handler that answers this channel's calls. */
    public void f(c handler) {
        messenger.setHandler(name, handler);
    }

    /** Answers the calls made on a channel. */
    public interface c {
        void D(l call, d_2 result);
    }

    /** The answer to one call: a success value, an error, or not implemented. */
    public interface d_2 {
        void a(Object value);

        void b(String code, String message, Object details);

        void c();
    }
}
