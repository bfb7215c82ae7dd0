package unnamed;

import kotlin.jvm.functions.Function1;

public interface ActionHandler2 extends ReflectCallable, Function1 {
}
