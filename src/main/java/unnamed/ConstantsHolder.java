/*
 * Interface holding one shared IndexedFactory constant, created once with the argument 21.
 */
package unnamed;

public interface ConstantsHolder {

    public static final IndexedFactory factory = new IndexedFactory(21);
}
