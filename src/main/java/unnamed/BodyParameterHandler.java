/*
 * Turns one method argument into the HTTP body of a request being built, using the converter given
 * at construction. dispatch rejects a null argument and wraps a conversion IOException in a
 * parameter error naming the method and argument index.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Method;

public final class BodyParameterHandler extends CoroutineContextUtils {
    public final ValueConverter converter;
    public final Method method;
    public final int parameterIndex;

    public BodyParameterHandler(Method method, int i, ValueConverter valueConverter) {
        this.method = method;
        this.parameterIndex = i;
        this.converter = valueConverter;
    }

    @Override
    public final void dispatch(RequestDraft request, Object obj) {
        int i = this.parameterIndex;
        Method method = this.method;
        if (obj == null) {
            throw ErrorUtils.parameterError(method, i, "Body parameter value must not be null.");
        }
        try {
            // The converter's result is cast to HttpBody, so a converter returning any other type
            // fails with ClassCastException.
            request.body = (HttpBody) this.converter.convert(obj);
        } catch (IOException e) {
            throw ErrorUtils.parameterErrorWithCause(method, e, i, "Unable to convert " + obj + " to RequestBody");
        }
    }
}
