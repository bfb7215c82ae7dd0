package unnamed;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.SeekMap;

/**
 * Finds seek positions in a stream: reads ahead from the input (-1 when nothing is left to read),
 * gives the seek map for what it found, and is told when a seek to a time starts.
 */
public interface SeekMap2Source {
    long getDurationUs(ExtractorInput input);

    SeekMap createSeekMap();

    void startSeek(long timePosition);
}
