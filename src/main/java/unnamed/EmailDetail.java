package unnamed;

/** The e-mail part of a scan result (type 1 work, 2 home). */
public final class EmailDetail {
    public int type;
    public String address;
    public String subject;
    public String body;
}
