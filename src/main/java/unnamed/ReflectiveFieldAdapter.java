/*
 * Gson reflective adapter for objects made by an InstanceFactory. createInstance calls the
 * factory, each field is set directly on that object as it is read, and finishInstance returns the
 * same object.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.reflect.Field;

public final class ReflectiveFieldAdapter extends ReflectiveTypeAdapter {
    public final InstanceFactory constructor;

    public ReflectiveFieldAdapter(InstanceFactory instanceFactory, FieldBindings fieldBindings) {
        super(fieldBindings);
        this.constructor = instanceFactory;
    }

    @Override
    public final Object createInstance() {
        return this.constructor.construct();
    }

    @Override
    public final Object finishInstance(Object obj) {
        return obj;
    }

    @Override
    public final void readField(Object obj, JsonReader jsonReader, BoundField boundField) throws IOException, IllegalAccessException {
        Field field = boundField.field;
        // The value is read even when it will be skipped, which consumes it from the stream. A
        // null is dropped when skipIfNull is set, and a static final field raises JsonIOException
        // instead.
        Object read = boundField.typeAdapter.read(jsonReader);
        if (read != null || !boundField.skipIfNull) {
            if (!boundField.isStaticFinal) {
                field.set(obj, read);
                return;
            }
            throw new JsonIOException("Cannot set value of 'static final' ".concat(ReflectionHelper.describeField(field, false)));
        }
    }
}
