/*
 * A BaseDelegate subtype that declares no members of its own.
 */
package unnamed;

public final class EmptyDelegate extends BaseDelegate {

}
