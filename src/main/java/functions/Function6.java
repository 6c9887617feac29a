package functions;

/**
 * A function which takes 6 arguments.
 */
public interface Function6<P1, P2, P3, P4, P5, P6, R> extends kotlin.Function<R> {

	/**
	 * The six arguments are passed in declared order, p1 through p6.
	 */
	R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6);
}
