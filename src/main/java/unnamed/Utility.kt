package unnamed

/** Names shared by the billing code. */
object Utility {
    /** Preferences file of BillingRepository (grace-period and clean-miss counters). */
    const val PREFERENCES_FILE_NAME = "billing_repository"
}
