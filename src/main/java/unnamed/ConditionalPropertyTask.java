/*
 * Service task that makes one of three measurement service calls, chosen by the kind the
 * constructor sets. Kind 0 clears a conditional user property with a Bundle. Kind 1 requests
 * conditional user properties for delivery to a BundleResultReceiver. Kind 2 sets the current
 * screen from activity info and the inherited eventTime. Each call first checks that
 * client.service is present.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzdd;

import j$.util.Objects;

public final class ConditionalPropertyTask extends ServiceTask {
    public final int kind;
    public final String name;
    public final String origin;
    /**
     * Holds a Bundle, a BundleResultReceiver or activity info depending on kind; execute and
     * onFailure cast it to match.
     */
    public final Object payload;
    public final MeasurementClient measurement;

    @Override
    public final void execute() {
        int kind = this.kind;
        MeasurementClient client;
        BundleResultReceiver receiver;
        zzdd activityInfo;
        switch (kind) {
            case 0:
                client = this.measurement;
                Preconditions.checkNotNull(client.service);
                client.service.clearConditionalUserProperty(this.name, this.origin, (Bundle) this.payload);
                return;
            case 1:
                client = this.measurement;
                Preconditions.checkNotNull(client.service);
                receiver = (BundleResultReceiver) this.payload;
                client.service.getConditionalUserProperties(this.name, this.origin, receiver);
                return;
            default:
                client = this.measurement;
                Preconditions.checkNotNull(client.service);
                activityInfo = (zzdd) this.payload;
                client.service.setCurrentScreenByScionActivityInfo(activityInfo, this.name, this.origin, this.eventTime);
                return;
        }
    }

    @Override
    public void onFailure() {
        // Only kind 1 has a receiver waiting on a reply, so on failure it is still sent one, null;
        // the other kinds send nothing.
        switch (kind) {
            case 1:
                ((BundleResultReceiver) this.payload).send(null);
                return;
            default:
                return;
        }
    }

    public ConditionalPropertyTask(MeasurementClient client, String name, String origin, Bundle bundle) {
        super(client, true);
        this.kind = 0;
        this.name = name;
        this.origin = origin;
        this.payload = bundle;
        // A null client is rejected with NullPointerException before it is stored.
        Objects.requireNonNull(client);
        this.measurement = client;
    }

    public ConditionalPropertyTask(MeasurementClient client, String name, String origin, BundleResultReceiver bundleResultReceiver) {
        super(client, true);
        this.kind = 1;
        this.name = name;
        this.origin = origin;
        this.payload = bundleResultReceiver;
        Objects.requireNonNull(client);
        this.measurement = client;
    }

    /**
     * Kind 2 takes no Bundle; the time it reports comes from the eventTime held by ServiceTask.
     */
    public ConditionalPropertyTask(MeasurementClient client, zzdd activityInfo, String name, String origin) {
        super(client, true);
        this.kind = 2;
        this.payload = activityInfo;
        this.name = name;
        this.origin = origin;
        Objects.requireNonNull(client);
        this.measurement = client;
    }
}
