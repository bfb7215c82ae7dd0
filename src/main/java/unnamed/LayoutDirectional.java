package unnamed;

public interface LayoutDirectional extends UnitConverter {
    boolean isProvisional();

    DirectionKind getLayoutDirection();
}
