package luna;

/**
 * One ad slot: type 1 is a banner of bannerSize (1 small, 2 large, 3 medium rectangle), type 2 a
 * native ad whose template follows size (8 medium, 5 the 100 dp one, else by screen size).
 */
public class LunaAdConfig {
    public int type;
    public long bannerSize;
    public long size;
    public String adUnitId;
}
