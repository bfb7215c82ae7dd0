package unnamed;

/** A phone number of a scan result (type as ML Kit's Barcode.Phone: 1 work, 2 home, 3 fax, 4 mobile). */
public final class PhoneDetail {
    public int type;
    public String number;
}
