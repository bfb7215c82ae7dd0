package unnamed;

/** The calendar event of a scan result (kind 0), saved with the result as JSON. */
public final class EventDetail {
    public final int kind;
    public String summary;
    public String description;
    public String location;
    public String organizer;
    public DateTime start;
    public DateTime end;

    public EventDetail(int kind) {
        this.kind = kind;
    }
}
