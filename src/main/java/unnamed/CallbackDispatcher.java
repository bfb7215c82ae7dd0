/*
 * Callback that, when fired, calls one of three static methods on the target's class, picked by
 * the kind fixed at construction.
 */
package unnamed;

public final class CallbackDispatcher implements com.my.target.wh.c {

    public final int kind;
    public final com.my.target.w8 target;

    public CallbackDispatcher(com.my.target.w8 target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void a_5() {
        // Kinds 0 and 1 each have their own method; every other value, such as 2 or -1, takes the
        // default.
        switch (kind) {
            case 0:
                com.my.target.w8.j(target);
                break;
            case 1:
                com.my.target.w8.f(target);
                break;
            default:
                com.my.target.w8.k(target);
                break;
        }
    }

}
