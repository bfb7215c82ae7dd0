/*
 * Base Gson adapter that maps a JSON object to an instance through a set of bound fields. read
 * creates the instance with createInstance, fills each known property through readField, skips
 * unknown names and completes the result with finishInstance. write emits every bound field in
 * list order. Subclasses decide how instances are created, finished and filled.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class ReflectiveTypeAdapter extends TypeAdapter {
   /**
    * Holds two views of the fields: map gives lookup by JSON name for reading, and items gives the
    * list that sets the writing order.
    */
   public final ResultPair bindings;

   public ReflectiveTypeAdapter(ResultPair bindings) {
      this.bindings = bindings;
   }

   public abstract Object createInstance();

   public abstract Object finishInstance(Object obj);

   @Override
   public final Object read(JsonReader in) throws IOException {
      // A JSON null is consumed and yields null without creating an instance.
      if (in.peek() == JsonToken.NULL) {
         in.nextNull();
         return null;
      } else {
         Object instance = this.createInstance();
         Map boundFields = bindings.map;

         try {
            in.beginObject();

            while (in.hasNext()) {
               // A name with no bound field is skipped together with its whole value, so extra
               // JSON properties do not fail the read.
               BoundField field = (BoundField)boundFields.get(in.nextName());
               if (field == null) {
                  in.skipValue();
               } else {
                  this.readField(instance, in, field);
               }
            }
         } catch (IllegalAccessException e) {
             // On IllegalAccessException the problem is reported and read returns null, without
             // calling endObject or finishInstance.
             ErrorReporter.report("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                     e);
            return null;
         } catch (IllegalStateException e) {
            // Reader state errors, such as an unexpected token, surface to callers as
            // JsonSyntaxException.
            throw new JsonSyntaxException(e);
         }

         // The closing brace is consumed only after every name/value pair has been read.
         in.endObject();
         return this.finishInstance(instance);
      }
   }

   public abstract void readField(Object instance, JsonReader in, BoundField field) throws IOException, IllegalAccessException;

   @Override
   public final void write(JsonWriter out, Object value) throws IOException {
      // A null value is written as JSON null, with no enclosing object.
      if (value == null) {
         out.nullValue();
      } else {
         out.beginObject();

         try {
            Iterator fieldIterator = ((List<BoundField>)bindings.items).iterator();

            while (fieldIterator.hasNext()) {
               BoundField field = (BoundField)fieldIterator.next();
               field.write(out, value);
            }
         } catch (IllegalAccessException e) {
             // Here write returns without endObject after reporting the problem.
             ErrorReporter.report("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                     e);
            return;
         }

         out.endObject();
      }
   }
}
