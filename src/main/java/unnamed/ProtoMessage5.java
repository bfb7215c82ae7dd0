package unnamed;

public final class ProtoMessage5 extends GeneratedMessageBase3 {
  private static final ProtoMessage5 DEFAULT_INSTANCE;
  static {
    ProtoMessage5 defaultInstance = new ProtoMessage5();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageBase3.registerDefaultInstance(ProtoMessage5.class, defaultInstance);
  }

  @Override
  public final Object dynamicMethod(int method) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        ProtoMessage5 instance = DEFAULT_INSTANCE;
        return new RawMessageInfo(instance, "\u0004\u0000", null);
      case 3:
        return new ProtoMessage5();
      case 4:
        return new MessageInstanceBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        throw null;
    }
  }
}
