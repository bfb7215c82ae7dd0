/*
 * Common interface for script values. It offers conversion to a string, a Boolean and a Double,
 * copying, iteration, and named method calls that take a context and an argument list. Shared
 * constants stand for undefined, null, true, false and the empty string, and for the continue,
 * break and return signals.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public interface ScriptValue {

   UndefinedValueNode UNDEFINED_VALUE = new UndefinedValueNode();

   NullValueNode NULL_VALUE = new NullValueNode();

   SignalValue CONTINUE_SIGNAL = new SignalValue("continue");

   SignalValue BREAK_SIGNAL = new SignalValue("break");

   SignalValue RETURN_SIGNAL = new SignalValue("return");

   BooleanValueNode TRUE_VALUE = new BooleanValueNode(Boolean.TRUE);

   BooleanValueNode FALSE_VALUE = new BooleanValueNode(Boolean.FALSE);

   StringHolder EMPTY_STRING_VALUE = new StringHolder("");

   ScriptValue invokeMethod(String name, ServiceTaskHolder context, ArrayList args);

   String toStringValue();

   Boolean toBoolean();

   Double toDouble();

   ScriptValue copy();

   Iterator iterator();
}
