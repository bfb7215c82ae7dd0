/*
 * Gives every IconSource implementer the shared IconDefaults.INSTANCE as the constant DEFAULTS.
 */
package unnamed;

public interface DefaultedIcons extends IconSource {
  IconDefaults DEFAULTS = IconDefaults.INSTANCE;
}
