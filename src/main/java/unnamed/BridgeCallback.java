/*
 * Binds two fixed objects and a name so that two single-method callback interfaces forward to
 * methods on first. a_6 passes second, the name and the incoming value; a() passes second and the
 * name and returns what first gives back.
 */
package unnamed;

import java.io.Serializable;

public final class BridgeCallback implements com.zmaticoo.sdk.base.common.executor.o, com.zmaticoo.sdk.base.common.executor.n {
    public final com.zmaticoo.sdk.base.common.mraid.v2.v0 first;
    public final String name;
    public final com.zmaticoo.sdk.base.common.mraid.v2.s0 second;

    public BridgeCallback(com.zmaticoo.sdk.base.common.mraid.v2.v0 first, com.zmaticoo.sdk.base.common.mraid.v2.s0 second, String name) {
        this.first = first;
        this.second = second;
        this.name = name;
    }

    @Override
    public void a_6(Object obj) {
        String str = this.name;
        this.first.a(this.second, str, (Serializable) obj);
    }

    @Override
    public Object a() {
        return this.first.a(this.second, this.name);
    }
}
