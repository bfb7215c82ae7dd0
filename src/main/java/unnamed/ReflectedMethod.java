/*
 * Abstract Caller over a reflected Method that reports the parameter list it was given and the
 * method's return class. It never reports itself as bound and returns null as its Member.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

public abstract class ReflectedMethod implements Caller {
    public final Method method;
    public final List parameters;
    public final Class<?> returnType;

    public ReflectedMethod(Method member, List parameters) {
        this.method = member;
        this.parameters = parameters;
        // The return class is read once here and reused by getReturnType.
        this.returnType = member.getReturnType();
    }

    @Override
    public final List getParameterTypes() {
        return parameters;
    }

    @Override
    public final boolean isBound() {
        return false;
    }

    @Override
    public final Type getReturnType() {
        return returnType;
    }

    @Override
    public final Member getMember() {
        return null;
    }
}
