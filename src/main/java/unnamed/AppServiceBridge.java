/*
 * Declares what a caller needs from an app-level event and user-property service. It covers
 * reading normal and conditional user properties, logging events, setting default event
 * parameters, reading app and instance identifiers, starting a session, and reading the clock and
 * the per-origin property limit. Only the contract is given here, so each implementation decides
 * the behaviour.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppServiceBridge {
    Map getUserProperties(String origin, String name, boolean conditional);
    List getConditionalUserProperties(String origin, String name);

    void logEvent(String eventName, String eventContent, Bundle parameters);
    void logConditionalEvent(String origin, String name, Bundle parameters);

    void setDefaultEventParameters(Bundle parameters);

    void clearUserProperties(String name);

    String getAppName();

    String getGmpAppId();
    String getAppInstanceId();
    String getOrigin();

    void beginSession(String origin);

    long getCurrentTimeMillis();

    int getMaxUserProperties(String origin);
}
