/*
 * Adapter that implements three listener interfaces and forwards each callback unchanged to one
 * method of sink. Untyped arguments are cast to the type sink expects, and a wrong argument type
 * throws ClassCastException.
 */
package unnamed;

public final class ListenerForwarder implements com.zmaticoo.sdk.video.exo.util.m, com.zmaticoo.sdk.video.exo.util.n,
        com.zmaticoo.sdk.video.exo.g0 {

    public final com.zmaticoo.sdk.video.exo.b0 sink;

    public ListenerForwarder(com.zmaticoo.sdk.video.exo.b0 videoRendererEventListener) {
        this.sink = videoRendererEventListener;
    }

    @Override
    public void a_6(Object object) {
        this.sink.c((com.zmaticoo.sdk.video.exo.a2)object);
    }

    @Override
    public void a(com.zmaticoo.sdk.video.exo.f0 exception) {
        this.sink.b(exception);
    }

    @Override
    public void a(Object object, com.zmaticoo.sdk.video.exo.util.j videoSize) {
        this.sink.a((com.zmaticoo.sdk.video.exo.a2)object, videoSize);
    }
}
