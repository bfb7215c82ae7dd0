package unnamed;

/**
 * One edit of an EditingBuffer, such as committing text or moving the cursor.
 */
public interface EditCommand {
    void apply(EditingBuffer buffer);
}
