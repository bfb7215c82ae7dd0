package unnamed

/**
 * A phone contact picked for a direct-call item (SuspendTask case 3): its display name and its
 * number, which the item stores as both act name and package name.
 */
class ActionLabels(val label: String?, val packageName: String?)
