package unnamed;

/** The name of a scanned contact, saved with the result as JSON. */
public final class Contact {
    public String fullName;
    public String givenName;
    public String middleName;
    public String familyName;
}
