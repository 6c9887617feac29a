package functions;

/**
 * A function which takes 4 arguments.
 */
public interface Function4<P1, P2, P3, P4, R> extends kotlin.Function<R> {

	/**
	 * The four arguments are passed in declared order, p1 through p4.
	 */
	R invoke(P1 p1, P2 p2, P3 p3, P4 p4);
}
