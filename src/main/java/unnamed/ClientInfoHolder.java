/*
 * ClientInfo fixed to the Android Firebase client type, wrapping one AndroidClientInfo. Because
 * the type is a constant, equals, hashCode and toString combine that constant with the wrapped
 * info.
 */
package unnamed;

public final class ClientInfoHolder extends ClientInfo {

    public final AndroidClientInfo androidClientInfo;

    public ClientInfoHolder(AndroidClientInfo androidClientInfo) {
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = false;
        // Identical references are equal at once. Otherwise, a ClientInfo whose wrapped
        // AndroidClientInfo equals this one's counts as equal.
        if (object == this) {
            result = true;
        } else if (object instanceof ClientInfo) {
            ClientInfo other = (ClientInfo)object;
            ClientType clientType = ClientType.ANDROID_FIREBASE;
            if (clientType.equals(clientType)) {
                AndroidClientInfo ownInfo = this.androidClientInfo;
                AndroidClientInfo otherInfo = ((ClientInfoHolder)other).androidClientInfo;
                if (ownInfo.equals(otherInfo)) {
                    result = true;
                }
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // The constant type's hash is mixed as (hash ^ 0xf4243) * 1000003, then XORed with the
        // wrapped info's hash. Holders with equal info therefore hash alike.
        int typeHash = (ClientType.ANDROID_FIREBASE.hashCode() ^ 0xf4243) * 1000003;
        return this.androidClientInfo.hashCode() ^ typeHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ClientInfo{clientType=");
        builder.append(ClientType.ANDROID_FIREBASE);
        builder.append(", androidClientInfo=");
        builder.append(this.androidClientInfo);
        builder.append("}");
        return builder.toString();
    }
}
