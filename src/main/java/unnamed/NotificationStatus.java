/*
 * Notification outcomes: available, posted, disabled at app or channel level, or error.
 */
package unnamed;

public enum NotificationStatus {
    AVAILABLE,
    POSTED,
    APP_NOTIFICATIONS_DISABLED,
    CHANNEL_DISABLED,
    ERROR
;
}
