package unnamed;

public final class MetricsRunnable implements Runnable {
    public final int kind;
    public final com.my.tracker.obfuscated.e0 owner;
    public final long timestamp;
    public final float valueA;
    public final float valueB;
    public final float valueC;

    /**
     * kind is the last parameter, after the three values.
     */
    public MetricsRunnable(com.my.tracker.obfuscated.e0 owner, long timestamp, float valueA, float valueB, float valueC, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.timestamp = timestamp;
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
    }

    @Override
    public final void run() {
        // Kind 0 calls e0.x. Any other kind calls e0.l with the same arguments.
        switch (kind) {
            case 0: {
                com.my.tracker.obfuscated.e0 runnabletimer = this.owner;
                long j = this.timestamp;
                com.my.tracker.obfuscated.e0.x(runnabletimer, j, this.valueA, this.valueB, this.valueC);
                return;
            }
        }
        com.my.tracker.obfuscated.e0 runnabletimer = this.owner;
        long j = this.timestamp;
        com.my.tracker.obfuscated.e0.l(runnabletimer, j, this.valueA, this.valueB, this.valueC);
    }
}
