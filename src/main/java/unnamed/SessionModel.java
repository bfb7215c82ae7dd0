/*
 * Holds one session record as twelve final fields, with value equality, hashing and text form
 * covering all of them. `toBuilder` copies each field into a SessionBuilder so an altered copy can
 * be built. `generator`, `identifier` and `app` are dereferenced without null checks in `equals`
 * and `hashCode`, so they must be non-null. The other reference fields may be null.
 */
package unnamed;

import java.util.List;

public final class SessionModel extends SessionBase {

    public final String generator;

    public final String identifier;

    public final String appQualitySessionId;

    public final long startedAt;

    public final Long endedAt;

    public final boolean crashed;

    public final AppInfo app;

    public final UserInfo user;

    public final SessionState sessionState;

    public final DeviceInfo device;

    public final List events;

    public final int generatorType;

    /**
     * Stores every argument as given, with no checks or copies. The `events` list is shared with
     * the caller.
     */
    public SessionModel(String generator, String identifier, String appQualitySessionId, long startedAt,
                         Long endedAt, boolean crashed, AppInfo app, UserInfo user, SessionState sessionState,
                         DeviceInfo device, List events, int generatorType) { this.generator = generator;
        this.identifier = identifier;
        this.appQualitySessionId = appQualitySessionId;
        this.startedAt = startedAt;
        this.endedAt = endedAt;
        this.crashed = crashed;
        this.app = app;
        this.user = user;
        this.sessionState = sessionState;
        this.device = device;
        this.events = events;
        // In `equals`, nullable fields match when both are null or both are equal, and the int
        // `generatorType` is compared last. Objects that are not a SessionBase are never equal.
        this.generatorType = generatorType; } @Override public final boolean equals(Object obj) { if (obj == this) return true; if (obj instanceof SessionBase) { SessionModel that = ( SessionModel ) (( SessionBase ) obj); if (this.generator.equals(that.generator) && this.identifier.equals(that.identifier) && ((this.appQualitySessionId == null) ? (that.appQualitySessionId == null)
            : this.appQualitySessionId.equals(that.appQualitySessionId)) && this.startedAt == that.startedAt && ((this.endedAt == null) ? (that.endedAt == null)
            : this.endedAt.equals(that.endedAt)) && this.crashed == that.crashed && this.app.equals(that.app) && ((this.user == null) ? (that.user == null)
            : this.user.equals(that.user)) && ((this.sessionState == null) ? (that.sessionState == null)
            : this.sessionState.equals(that.sessionState)) && ((this.device == null) ? (that.device == null)
            : this.device.equals(that.device)) && ((this.events == null) ? (that.events == null)
            : this.events.equals(that.events)))
          return (this.generatorType == that.generatorType); }

        return false; } 
 /**
  * Each field is XOR-ed into the running hash, which is then multiplied by 1000003. A null field
  * adds 0, which agrees with `equals` treating two nulls as equal.
  */
 @Override public final int hashCode() { int h = 1;
        h = (h * 1000003 ^ this.generator.hashCode()) * 1000003;
        h = (h ^ this.identifier.hashCode()) * 1000003;
        h = (h ^ ((this.appQualitySessionId == null) ? 0 : this.appQualitySessionId.hashCode())) * 1000003;
        // The long is folded into an int by XOR-ing its high and low halves. For example,
        // `startedAt` = 2^32 + 5 gives (2^32 + 5) ^ 1 = 2^32 + 4, which truncates to 4.
        h = (h ^ ( int ) (this.startedAt ^ this.startedAt >>> 32L)) * 1000003;
        h = (h ^ ((this.endedAt == null) ? 0 : this.endedAt.hashCode())) * 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h = (h ^ (this.crashed ? 1231 : 1237)) * 1000003;
        h = (h ^ this.app.hashCode()) * 1000003;
        h = (h ^ ((this.user == null) ? 0 : this.user.hashCode())) * 1000003;
        h = (h ^ ((this.sessionState == null) ? 0 : this.sessionState.hashCode())) * 1000003;
        h = (h ^ ((this.device == null) ? 0 : this.device.hashCode())) * 1000003;
        h = (h ^ ((this.events == null) ? 0 : this.events.hashCode())) * 1000003;
        return h ^ this.generatorType; }

    @Override public final String toString() { StringBuilder stringBuilder = (new StringBuilder()).append("Session{generator=").append(this.generator).append(", identifier=")
        .append(this.identifier).append(", appQualitySessionId=")
        .append(this.appQualitySessionId).append(", startedAt=")
        .append(this.startedAt).append(", endedAt=")
        .append(this.endedAt).append(", crashed=")
        .append(this.crashed).append(", app=")
        .append(this.app).append(", user=")
        .append(this.user).append("");

        // The builder already holds the user text, so `sessionState` is appended straight after
        // it.
        stringBuilder.append(this.sessionState).append(", device=")
        .append(this.device).append(", events=")
        .append(this.events).append(", generatorType=");

        // The last field and the closing brace are handed to `DialogFactory.appendAndClose`, and
        // its result is the returned string.
        return DialogFactory.appendAndClose(this.generatorType, "}", stringBuilder); }

    /**
     * The builder gets the same references, including the `events` list, so later changes to that
     * list show up in both objects.
     */
    @Override public final SessionBuilder toBuilder() { SessionBuilder sessionBuilder = new SessionBuilder();
        sessionBuilder.generator = this.generator;
        sessionBuilder.identifier = this.identifier;
        sessionBuilder.appQualitySessionId = this.appQualitySessionId;
        sessionBuilder.startedAt = this.startedAt;
        sessionBuilder.endedAt = this.endedAt;
        sessionBuilder.crashed = this.crashed;
        sessionBuilder.app = this.app;
        sessionBuilder.user = this.user;
        sessionBuilder.sessionState = this.sessionState;
        sessionBuilder.device = this.device;
        sessionBuilder.events = this.events;
        sessionBuilder.generatorType = this.generatorType;
        // Every call sets `initBits` to the same value 7.
        sessionBuilder.initBits = (byte)7;
        return sessionBuilder; }
}
