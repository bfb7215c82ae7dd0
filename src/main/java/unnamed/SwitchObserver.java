/*
 * Observer whose behavior is chosen by kind. Kind 0 passes completion and errors to a Maybe
 * downstream. Kind 1 reports completion as onSuccess(true) and a value as onSuccess(false) to a
 * Maybe downstream, and any other kind does the same for a Single downstream. It also serves as
 * the DisposableResource handed downstream.
 */
package unnamed;

public final class SwitchObserver implements CompletionObserver, DisposableResource, MaybeResultObserver {
	public DisposableResource upstream;
	public final int kind;
	public final Object downstream;

	public SwitchObserver(Object downstream, int kind) {
		this.kind = kind;
		this.downstream = downstream;
	}

	@Override
	public final void onSubscribe(DisposableResource upstream) {
		switch (this.kind) {
			case 0 -> {
				// The upstream is stored and this object passed downstream only when
				// DisposeState.validate accepts it.
				if (DisposeState.validate(this.upstream, upstream)) {
					this.upstream = upstream;
					((MaybeResultObserver) this.downstream).onSubscribe(this);
				}
			}
			case 1 -> {
				if (DisposeState.validate(this.upstream, upstream)) {
					this.upstream = upstream;
					((MaybeResultObserver) this.downstream).onSubscribe(this);
				}
			}
			default -> {
				if (DisposeState.validate(this.upstream, upstream)) {
					this.upstream = upstream;
					((SingleResultObserver) this.downstream).onSubscribe(this);
				}
			}
		}
	}

	@Override
	public final void dispose() {
		switch (this.kind) {
			case 0 -> {
				// Kind 0 and the default replace the reference with DISPOSED after disposing,
				// while kind 1 keeps it.
				this.upstream.dispose();
				this.upstream = DisposeState.DISPOSED;
			}
			case 1 -> {
				this.upstream.dispose();
			}
			default -> {
				this.upstream.dispose();
				this.upstream = DisposeState.DISPOSED;
			}
		}
	}

	@Override
	public final void onComplete() {
		switch (this.kind) {
			case 0 -> {
				// Terminal events mark the upstream DISPOSED before signalling, except for kind 1.
				this.upstream = DisposeState.DISPOSED;
				((MaybeResultObserver) this.downstream).onComplete();
			}
			case 1 -> {
				((MaybeResultObserver) this.downstream).onSuccess(true);
			}
			default -> {
				this.upstream = DisposeState.DISPOSED;
				((SingleResultObserver) this.downstream).onSuccess(true);
			}
		}
	}

	@Override
	public final void onError(Throwable e) {
		switch (this.kind) {
			case 0 -> {
				this.upstream = DisposeState.DISPOSED;
				((MaybeResultObserver) this.downstream).onError(e);
			}
			case 1 -> {
				((MaybeResultObserver) this.downstream).onError(e);
			}
			default -> {
				this.upstream = DisposeState.DISPOSED;
				((SingleResultObserver) this.downstream).onError(e);
			}
		}
	}

	@Override
	public void onSuccess(Object o) {
		switch (this.kind) {
			// Any received value is reported as false, while completion reports true.
			case 1 -> {
				((MaybeResultObserver) this.downstream).onSuccess(false);
			}
			default -> {
				this.upstream = DisposeState.DISPOSED;
				((SingleResultObserver) this.downstream).onSuccess(false);
			}
		}
	}
}
