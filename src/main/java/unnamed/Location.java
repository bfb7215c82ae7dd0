/*
 * Mutable holder for a single int position, where Integer.MIN_VALUE means no position has been
 * set.
 */
package unnamed;

public final class Location {
    public int location;

    public Location(int location) {
        this.location = location;
    }

    public final boolean isSet() {
        // Only Integer.MIN_VALUE counts as unset, so 0 and negative values other than that
        // sentinel are valid positions.
        return location != Integer.MIN_VALUE;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append("{ location = ");
        builder.append(location);
        builder.append(" }");

        String outString = builder.toString();

        return outString;
    }

}
