package unnamed;

/**
 * The last scan result, stored as JSON (key "LatestCode") for the result screen. code is the
 * barcode format (-1 for one this app does not support), type the kind of content (1 contact,
 * 2 e-mail, 3 ISBN, 4 phone, 5 product, 6 SMS, 7 text, 8 URL, 9 Wi-Fi, 10 geo point, 11 calendar
 * event), text what is shown and acted on; the other fields hold the parsed parts of their type.
 */
public final class ResultBuilder {
    public int code;
    public int type;
    public String text;
    public AdConfigStore contact;
    public EmailDetail email;
    public EventDetail event;
    public Note note;
    public Phone phone;
    public PhoneDetail phoneDetail;
    /** An SMS: first is the message, second the phone number. */
    public ServiceHolder service;

    /** Adds line as a new line of text; empty or null parts are skipped. */
    public static String append(String text, String line) {
        if (line == null || line.isEmpty()) {
            return text;
        }
        if (text == null || text.isEmpty()) {
            return line;
        }
        return text + "\n" + line;
    }
}
