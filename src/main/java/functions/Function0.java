package functions;

/**
 * A function which takes 0 arguments.
 */
public interface Function0<R> extends kotlin.Function<R> {

	/**
	 * Called with no arguments at all; R is the only type parameter.
	 */
	R invoke();
}
