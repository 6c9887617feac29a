package functions;

import lb.e0_2;

import ma.c1_2;

@c1_2(version = "1.3")
public interface VarargFunction<R> extends ma.v_2<R>, e0_2<R> {
    /**
     * Arguments of any count arrive as one array; getArity reports the count.
     */
    R invoke(@qd.d_2 Object... args);

    @Override
    int getArity();
}
