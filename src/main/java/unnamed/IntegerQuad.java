/*
 * Immutable holder of four boxed Integers, any of which may be null.
 */
package unnamed;

public final class IntegerQuad {

    public final Integer _1;
    public final Integer _2;
    public final Integer _3;
    public final Integer _4;

    public IntegerQuad(Integer t1, Integer t2, Integer t3, Integer t4) {
        this._1 = t1;
        this._2 = t2;
        this._3 = t3;
        this._4 = t4;
    }
}
