/*
 * Lists six fixed outcome constants for an ad, covering video completion, skip, close, click,
 * error and resume.
 */
package unnamed;

public enum AdResult
{
    VIDEO_COMPLETED,
    VIDEO_SKIPPED,
    CLOSE_BUTTON_CLICKED,
    CLICKED,
    ERROR,
    RESUME;
}
