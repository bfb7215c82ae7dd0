/*
 * Declares no members of its own and only extends MessageContract under a new type name.
 */
package unnamed;

public interface ProtoMessageOrBuilder extends MessageContract {
}
