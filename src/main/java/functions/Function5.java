package functions;

/**
 * A function which takes 5 arguments.
 */
public interface Function5<P1, P2, P3, P4, P5, R> extends kotlin.Function<R> {

	/**
	 * The five arguments are passed in declared order, p1 through p5.
	 */
	R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5);
}
