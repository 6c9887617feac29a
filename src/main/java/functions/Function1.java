package functions;

/**
 * A function which takes 1 arguments.
 */
public interface Function1<P1, R> extends kotlin.Function<R> {

	/**
	 * Takes one argument of type P1 and returns a value of type R.
	 */
	R invoke(P1 p1);
}
