/*
 * Pairs a field name with a map of properties keyed by class. Two descriptors are equal only when
 * both the name and the whole map are equal, and the hash mixes the same two parts.
 */
package app.descriptor;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Uses an empty map, so two descriptors made here are equal whenever their names match.
     */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof FieldDescriptor))
            return false;
        FieldDescriptor other = (FieldDescriptor) object;
        return (this.name.equals(other.name) && this.properties.equals(other.properties));
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode() * 31 + this.properties.hashCode();
    }

    @Override
    public final String toString() {
        // Prints only the map's values and leaves out their class keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
