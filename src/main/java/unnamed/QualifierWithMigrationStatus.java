/*
 * Immutable pair of a nullability qualifier and a flag saying whether it only produces warnings,
 * with value equality and a copy helper that overrides chosen fields.
 */
package unnamed;

public final class QualifierWithMigrationStatus {
    public final Flexibility2 qualifier;
    public final boolean isForWarningOnly;

    public QualifierWithMigrationStatus(Flexibility2 qualifier, boolean isForWarningOnly) {
        this.qualifier = qualifier;
        this.isForWarningOnly = isForWarningOnly;
    }

    public QualifierWithMigrationStatus(Flexibility2 qualifier) {
        this.qualifier = qualifier;
        this.isForWarningOnly = false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QualifierWithMigrationStatus)) {
            return false;
        }
        QualifierWithMigrationStatus other = (QualifierWithMigrationStatus) o;
        // Qualifiers are compared by identity, not with equals.
        if (qualifier != other.qualifier) {
            return false;
        }
        if (isForWarningOnly != other.isForWarningOnly) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = qualifier.hashCode() * 31;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so this is the
        // usual field-by-field hash.
        int i2 = isForWarningOnly ? 1231 : 1237;
        return i + i2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NullabilityQualifierWithMigrationStatus(qualifier=");
        sb.append(qualifier);
        sb.append(", isForWarningOnly=");
        return sb.append(isForWarningOnly).append(')').toString();
    }

    /**
     * Mask bit 1 keeps the source's qualifier and bit 2 keeps its flag; e.g. mask 1 with
     * isForWarningOnly true copies the qualifier and sets the flag.
     */
    public static QualifierWithMigrationStatus copy(QualifierWithMigrationStatus qualifierWithMigrationStatus, Flexibility2 qualifier, boolean isForWarningOnly, int i) {
        if ((i & 1) != 0) {
            qualifier = qualifierWithMigrationStatus.qualifier;
        }
        // Throws NullPointerException if the resulting qualifier is null.
        qualifier.getClass();
        if ((i & 2) != 0) {
            isForWarningOnly = qualifierWithMigrationStatus.isForWarningOnly;
        }
        return new QualifierWithMigrationStatus(qualifier, isForWarningOnly);
    }
}
