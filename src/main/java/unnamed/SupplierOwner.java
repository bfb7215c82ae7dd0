package unnamed;

/**
 * Owner a ValueSupplier may be created for; the supplier keeps only its id.
 */
public interface SupplierOwner {
}
