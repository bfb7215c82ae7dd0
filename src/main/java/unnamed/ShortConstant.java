/*
 * Wraps a short as a boxed Short constant. Its type resolves to the resolver's SHORT entry, and
 * toString renders 7 as "7.toShort()".
 */
package unnamed;

public final class ShortConstant extends NumberConstant {
    public ShortConstant(short v) {
        super(Short.valueOf(v));
    }

    @Override
    public final py4 resolveType(TypeResolver typeResolver) {
        ey4 builtIns = typeResolver.d();
        return builtIns.t(kx6.SHORT);
    }

    @Override
    public final String toString() {
        return ((Number) value).intValue() + ".toShort()";
    }
}
