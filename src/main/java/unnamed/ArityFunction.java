package unnamed;

import kotlin.jvm.internal.FunctionBase;

/**
 * A function object that reports how many arguments it takes (a suspend lambda counts its
 * continuation), as Kotlin's function types read it.
 */
public interface ArityFunction extends FunctionBase<Object> {
}
