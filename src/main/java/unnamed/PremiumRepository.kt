package unnamed

/**
 * The premium data source of the app: BillingRepository (Play billing) implements it. The product
 * list with purchase state is its eventFlow.
 */
interface PremiumRepository
