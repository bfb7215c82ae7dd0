package unnamed;

/** An address of a scanned contact (type 1 work, 2 home) and its lines. */
public final class UrlDetail {
    public int type;
    public String[] lines;
}
