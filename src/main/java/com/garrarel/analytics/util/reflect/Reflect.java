package com.garrarel.analytics.util.reflect;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/**
 * Reflective access to a wrapped object or class.
 */
public class Reflect {
  //~ Instance fields ......................................................................................
  private final Object target;
  /**
   * True when target is a Class whose static members are reached; false when target is an
   * instance. getType relies on this.
   */
  private final boolean isClass;

  /**
   * Wrap a class, to be able to access its static members
   */
  public static Reflect forClass(Class<?> clazz) {
    return new Reflect(clazz);
  }

  /**
   * Returns null for null. A public member of a public class is returned untouched; anything else
   * gets setAccessible(true). The same object is always returned, so calls can be chained.
   */
  public static <T extends AccessibleObject> T makeAccessible(T object) {
    if (object == null) {
      return null;
    }
    if (object instanceof Member) {
      final Member member = (Member) object;
      if (Modifier.isPublic(member.getModifiers()) &&
          Modifier.isPublic(member.getDeclaringClass().getModifiers())) {
        return object;
      }
    }
    if (!object.isAccessible()) {
      object.setAccessible(true);
    }
    return object;
  }

  /**
   * Exact parameter types only. Public methods come first, including inherited ones. Then declared
   * methods are searched up the superclass chain, which also finds private and protected ones.
   * Running past the top of the chain ends in NoSuchMethodException.
   */
  private Method findMethod(String name, Class<?>[] types) throws NoSuchMethodException {
    Class<?> type = getType();
    try {
      return type.getMethod(name, types);
    } catch (NoSuchMethodException e) {
      for (;;) {
        try {
          return type.getDeclaredMethod(name, types);
        } catch (NoSuchMethodException ignore) {
          type = type.getSuperclass();
          if (type == null) {
            throw new NoSuchMethodException();
          }
        }
      }
    }
  }

  private static Class<?> loadClass(String name) throws ReflectException {
    try {
      return Class.forName(name);
    } catch (Exception e) {
      throw new ReflectException(e);
    }
  }

  /**
   * Search for a similar method
   */
  private boolean matchesMethod(Method method, String name, Class<?>[] types) {
    return method.getName().equals(name) && matchTypes(method.getParameterTypes(), types);
  }

  private boolean matchTypes(Class<?>[] paramTypes, Class<?>[] types) {
    if (paramTypes.length == types.length) {

      for (int i = 0; i < types.length; i++) {
        // NULL.class marks a null argument and matches any parameter type here.
        if (types[i] == NULL.class) {
          continue;
        }
        if (toWrapperType(types[i]) == null) {
          return false;
        }
        // Boxing both sides lets a boxed argument match a primitive parameter. For example,
        // argument 5 gives Integer.class, and a parameter of type int boxes to Integer, so it is
        // assignable.
        if (!toWrapperType(paramTypes[i]).isAssignableFrom(
            toWrapperType(types[i]))) {
          return false;
        }
      }

      return true;
    }
    return false;
  }

  /**
   * Wrap an object, to be able to access its members
   */
  public static Reflect forObject(Object obj) {
    return new Reflect(obj);
  }

  public static Reflect forClassName(String name) throws ReflectException {
    return forClass(loadClass(name));
  }

  /**
   * A void method returns a wrapper around the same target so calls can be chained. Otherwise the
   * result is wrapped, and it may be null. Any failure, including an exception thrown by the
   * called method, becomes a ReflectException.
   */
  private static Reflect invokeMethod(Method method, Object target, Object... args) throws ReflectException {
    try {
      makeAccessible(method);
      if (method.getReturnType() != Void.TYPE) {
        return forObject(method.invoke(target, args));
      } else {
        method.invoke(target, args);
        return forObject(target);
      }
    } catch (Exception e) {
      throw new ReflectException(e);
    }
  }

  /**
   * Loose matching returns the first hit. getMethods has no fixed order, so with several
   * compatible overloads the one chosen may vary.
   */
  private Method searchMethod(String name, Class<?>[] types) throws NoSuchMethodException {
    Class<?> type = getType();

    // first priority : find a public method with a "similar" signature in class hierarchy
    // similar interpreted in a weaker way : same name, same number of params, and assignable types for params
    for (Method method : type.getMethods()) {
      if (matchesMethod(method, name, types)) {
        return method;
      }
    }

    // second priority : find a declared method with a "similar" signature, walking up the class hierarchy
    do {
      for (Method method : type.getDeclaredMethods()) {
        if (matchesMethod(method, name, types)) {
          return method;
        }
      }
      type = type.getSuperclass();
    } while (type != null);

    throw new NoSuchMethodException("No similar method " + name + " with params " + Arrays.toString(types) + " could be found on type " + getType() + ".");
  }

  /**
   * A null array, as in invoke(name, (Object[]) null), gives zero types. A null element becomes
   * NULL.class because it has no class.
   */
  private static Class<?>[] argTypes(Object... args) {
    if (args == null) {
      return new Class[0];
    }

    Class<?>[] result = new Class[args.length];

    for (int i = 0; i < args.length; i++) {
      result[i] = args[i] == null ? NULL.class : args[i].getClass();
    }

    return result;
  }

  /**
   * Primitives map to their boxes, void maps to Void, other types come back unchanged, and null
   * gives null.
   */
  public static Class<?> toWrapperType(Class<?> type) {
    if (type == null) {
      return null;
    }
    if (type.isPrimitive()) {
      if (boolean.class == type) {
        return Boolean.class;
      } else if (int.class == type) {
        return Integer.class;
      } else if (long.class == type) {
        return Long.class;
      } else if (short.class == type) {
        return Short.class;
      } else if (byte.class == type) {
        return Byte.class;
      } else if (double.class == type) {
        return Double.class;
      } else if (float.class == type) {
        return Float.class;
      } else if (char.class == type) {
        return Character.class;
      } else if (void.class == type) {
        return Void.class;
      }
    }
    return type;
  }

  //~ Constructors .........................................................................................
  private Reflect(Class<?> clazz) {
    this.target = clazz;
    this.isClass = true;
  }

  private Reflect(Object object) {
    this.target = object;
    this.isClass = false;
  }

  //~ Methods ...............................................................................................
  /**
   * Invoke a method without arguments by name.
   *
   * @param name The method name
   * @return The wrapped result
   * @throws ReflectException if the method cannot be found or invoked
   */
  public Reflect get(String name) throws ReflectException {
    return invoke(name);
  }

  /**
   * Invoke an arbitrary method on the wrapped object.
   */
  public Reflect invoke(String name, Object... args) throws ReflectException {

    // The exact lookup runs first so that an overload with matching types wins over a merely
    // compatible one.
    final Class<?>[] types = argTypes(args);

    // Try invoking the method with the exact argument types first.
    // If this doesn't work, try finding a similar method that has the
    // same name and compatible params.
    try {
      final Method method = findMethod(name, types);
      // For a class wrapper the target is the Class object itself; Method.invoke ignores it for
      // static methods.
      return invokeMethod(method, target, args);
    } catch (NoSuchMethodException e) {
      // fall back to a similar method
    }

    try {
      final Method method = searchMethod(name, types);
      return invokeMethod(method, target, args);
    } catch (NoSuchMethodException e) {
      throw new ReflectException(e);
    }

  }

  /**
   * Unchecked cast: a wrong T fails with ClassCastException where the caller assigns the result.
   */
  public <T> T unwrap() {
    @SuppressWarnings("unchecked")
    final T result = (T)target;
    return result;
  }

  public Class<?> getType() {
    if (isClass) {
      return (Class<?>) target;
    }
    // A wrapper around null, such as a null method result, throws NullPointerException here.
    return target.getClass();
  }

  //~ Inner Classes .........................................................................................
  private class NULL {
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Reflect) {
      // Equality and hash code come from the wrapped target, so two wrappers of one object are
      // equal.
      return target.equals(((Reflect) o).unwrap());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return target.hashCode();
  }

  @Override
  public String toString() {
    return target.toString();
  }
}
