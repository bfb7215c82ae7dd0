package unnamed;

/**
 * Maps one value to another (a result, or a future of it).
 */
public interface ApplyFunction2 {
    Object apply(Object input);
}
