package unnamed;

import androidx.arch.core.util.Function;

/**
 * Maps one value to another: androidx.arch.core's Function (apply), under the name its callers use
 * (a fragment's result-registry factory is applied this way).
 */
public interface ApplyFunction2 extends Function {
}
