/*
 * Single-method contract that turns a ConverterInput into a result object.
 */
package unnamed;

public interface Converter2 {
   Object convert(ConverterInput input);
}
