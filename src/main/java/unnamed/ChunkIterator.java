/*
 * Steps through chunks with next, exposing each chunk's start and end times.
 */
package unnamed;

public interface ChunkIterator {
	AppSettingsHub EMPTY_ITERATOR = new AppSettingsHub(12);

	boolean next();

	long getChunkStartTimeUs();

	long getChunkEndTimeUs();
}
