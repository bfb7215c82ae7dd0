/*
 * Turns what a JsonPullParser reads into one object.
 */
package unnamed;

public interface Converter {
   Object convert(JsonPullParser jsonPullParser);
}
