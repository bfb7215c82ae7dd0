/*
 * Immutable value with an id, a name and a description. equals, hashCode and toString all use the
 * three fields, so two entities are equal exactly when id, name and description all match.
 */
package unnamed;

public final class ToDoEntity {
    public final long id;
    public final String name;
    public final String description;

    public ToDoEntity(long id, String name, String description) {
        // getClass() makes a null name or description throw NullPointerException before any field
        // is set.
        name.getClass();
        description.getClass();
        this.id = id;
        this.name = name;
        this.description = description;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToDoEntity)) {
            return false;
        }
        ToDoEntity toDoEntity = (ToDoEntity) obj;
        if (this.id != toDoEntity.id || !kotlin.jvm.internal.Intrinsics.areEqual(this.name, toDoEntity.name) || !kotlin.jvm.internal.Intrinsics.areEqual(this.description, toDoEntity.description)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // The id's two 32-bit halves are XORed, and the result is combined as (id*31 + name)*31 +
        // description. For id 1, name "a" and description "a" that gives (31+97)*31+97 = 4065.
        int hash = (((int) (id ^ (id >>> 32))) * 31 + this.name.hashCode()) * 31;
        return this.description.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ToDoEntity(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(")");
        return sb.toString();
    }
}
