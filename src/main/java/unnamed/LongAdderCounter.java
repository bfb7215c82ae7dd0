/*
 * Counter backed by java.util.concurrent.atomic.LongAdder, reached only through reflection. A
 * static block looks up the class, its add(long) and sum() methods and a no-argument constructor
 * once. If the lookup fails, the failure is saved and every constructor call rethrows it. Each
 * instance owns one adder, and increment calls add(1) on it reflectively.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class LongAdderCounter implements Counter {
  public static final Logger LOGGER = Logger.getLogger(LongAdderCounter.class.getName());

  public static Constructor LONG_ADDER_CONSTRUCTOR;
  public static Method ADD_METHOD;

  public static RuntimeException INIT_ERROR;

  static {
    Throwable ex = null;
    Method add = null;
    Constructor constructor = null;
    try {
      Class<?> adderClass = Class.forName("java.util.concurrent.atomic.LongAdder");
      add = adderClass.getMethod("add", long.class);
      // Only checks that sum() exists; the method is not kept.
      adderClass.getMethod("sum");

      for (Constructor c : adderClass.getConstructors()) {
        if (c.getParameterTypes().length == 0) {
          constructor = c;
          break;
        }
      }
    } catch (Throwable t) {
      ex = t;
      LOGGER.log(Level.FINE, "LongAdder can not be found via reflection, this is normal for JDK7 and below", ex);
    }

    // A missing no-argument constructor with no exception also counts as failure, and the saved
    // exception then wraps null.
    if (ex != null || constructor == null) {
      LONG_ADDER_CONSTRUCTOR = null;
      ADD_METHOD = null;
      INIT_ERROR = new RuntimeException(ex);
    } else {
      LONG_ADDER_CONSTRUCTOR = constructor;
      ADD_METHOD = add;
      INIT_ERROR = null;
    }
  }

  public final Object adder;

  /**
   * Shared argument array for add(1L), passed as-is, so increment builds no argument array per
   * call.
   */
  public static final Object[] ONE_ARGS = new Object[] {1L};

  public LongAdderCounter() {
    if (INIT_ERROR != null) {
      // The same saved exception instance is thrown on every attempt while LongAdder is
      // unavailable.
      throw INIT_ERROR;
    }
    try {
      adder = LONG_ADDER_CONSTRUCTOR.newInstance();
    } catch (InstantiationException e) {
      WavExtractorsFactory.throwWrapped(e);
      // throw null ends each catch path, so if throwWrapped returns, a NullPointerException
      // follows and no instance exists without an adder.
      throw null;
    } catch (IllegalAccessException e) {
      WavExtractorsFactory.throwWrapped(e);
      throw null;
    } catch (InvocationTargetException e) {
      WavExtractorsFactory.throwWrapped(e);
      throw null;
    }
  }

  @Override
  public final void increment() {
    try {
      ADD_METHOD.invoke(adder, ONE_ARGS);
    } catch (IllegalAccessException e) {
      WavExtractorsFactory.throwWrapped(e);
    } catch (InvocationTargetException e) {
      WavExtractorsFactory.throwWrapped(e);
    }
  }

}
