package functions;

/**
 * A function which takes 2 arguments.
 */
public interface Function2<P1, P2, R> extends kotlin.Function<R> {

	/**
	 * The two arguments are passed in order, p1 first and then p2.
	 */
	R invoke(P1 p1, P2 p2);
}
