/*
 * Callable taking any number of arguments as an Object array, with its arity reported separately.
 */
package functions;

import kotlin.jvm.internal.FunctionBase;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.3")
public interface VarargFunction<R> extends kotlin.Function<R>, FunctionBase<R> {
    R invoke(@org.jetbrains.annotations.NotNull Object... args);

    @Override
    int getArity();
}
