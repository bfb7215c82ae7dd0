package unnamed;

// Maps TypeId ordinals to the case indices of a switch over that enum.
public abstract class TypeSwitchMapping {
  public static final int[] $EnumSwitchMapping$0;

  static {
    // Ordinals not set below stay 0. For example, ordinal 2 maps to case 1 and ordinal 0 to case
    // 2.
    int[] mapping = new int[TypeId.values().length];
    try {
      mapping[2] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[0] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[1] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      // Needs at least four TypeId constants. With fewer, this throws
      // ArrayIndexOutOfBoundsException, which the catch does not cover.
      mapping[3] = 4;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = mapping;
  }
}
