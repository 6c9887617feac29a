package f9;

/** Stand-in for Flutter's plugin registry. */
public interface o {
    /** Stand-in for a plugin registrar: it hands a plugin the messenger. */
    interface d_2 {
        e u();
    }
}
