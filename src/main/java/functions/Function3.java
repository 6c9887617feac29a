package functions;

/**
 * A function which takes 3 arguments.
 */
public interface Function3<P1, P2, P3, R> extends kotlin.Function<R> {

	/**
	 * The three arguments are passed in declared order, p1 through p3.
	 */
	R invoke(P1 p1, P2 p2, P3 p3);
}
