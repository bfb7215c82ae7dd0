/*
 * Forwards an event object to a method of the target chosen by kind. Kinds 0 and 1 send a Boolean
 * to a and b, kind 2 sends a b3 value to b, and any other kind sends a b3 value to a. A value of
 * the wrong type fails the cast.
 */
package unnamed;

public final class EventForwarder implements com.my.tracker.obfuscated.s {
    public final int kind;
    public final com.my.tracker.obfuscated.i2 target;

    public EventForwarder(com.my.tracker.obfuscated.i2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.my.tracker.obfuscated.s
    public final void a(Object obj) {
        int i = this.kind;
        com.my.tracker.obfuscated.i2 tracker = this.target;
        switch (i) {
            case 0:
                tracker.a((Boolean) obj);
                return;
            case 1:
                tracker.b((Boolean) obj);
                return;
            case 2:
                tracker.b((com.my.tracker.obfuscated.b3) obj);
                return;
            default:
                tracker.a((com.my.tracker.obfuscated.b3) obj);
                return;
        }
    }
}
