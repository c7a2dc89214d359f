/*
 * Calls methods by reflection. invokeMethod first looks for a declared method of any access on the
 * given class, then falls back to public and inherited methods, and invokeReflectedMethod forces
 * access before calling. Exceptions thrown inside the target are unwrapped and rethrown. The
 * static, by-name and quiet helpers all funnel into invokeMethod; the quiet ones print failures
 * and return null. BindingMethod resolves one method up front and can cache the result of a
 * no-argument call.
 */
package com.uc.webview.export.internal.utility;

import com.uc.webview.export.annotations.Interface;
import com.uc.webview.export.internal.SDKFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@Interface
public class ReflectionUtil {

    public static Object invokeStatic(Class<?> targetClazz, String methodName, Class<?>[] argTypes, Object[] args) throws Exception {
        return invokeMethod(null, targetClazz, methodName, argTypes, args);
    }

    public static Object invokeMethod(Object obj, Class<?> clazz, String methodName, Class<?>[] argTypes, Object[] args) throws Exception {
        Method m = null;
        try {
            // getDeclaredMethod sees private members but only of clazz itself; getMethod adds
            // public inherited ones; if both miss, getMethod's NoSuchMethodException reaches the
            // caller.
            m = clazz.getDeclaredMethod(methodName, argTypes);
        } catch (Throwable e) {
            m = clazz.getMethod(methodName, argTypes);
        }
        return ReflectionUtil.invokeReflectedMethod(obj, clazz, m, args);
    }

    public static Object invokeReflectedMethod(Object receiver, Class<?> clazz, Method method, Object[] args) throws Exception {
        method.setAccessible(true);
        try {
            return method.invoke(receiver, args);
        } catch (InvocationTargetException itex) {
            // Rethrow what the invoked method itself threw.
            Throwable realException = itex.getTargetException();
            if (realException instanceof Exception) {
                throw (Exception) realException;
            }
            if (realException instanceof Error) {
                throw (Error) realException;
            }
            // Reached only for a Throwable that is neither an Exception nor an Error.
            throw new RuntimeException(realException);
        }
    }

    public static Object invokeVirtual(Object receiver, String methodName, Class<?>[] argTypes, Object[] args) throws Exception {
        // A null receiver yields null without any lookup, so a null result cannot tell a missing
        // receiver from a method that returned null.
        if (receiver == null) {
            return null;
        }
        // The lookup uses the runtime class, so a private method declared only on a superclass is
        // not found.
        return invokeMethod(receiver, receiver.getClass(), methodName, argTypes, args);
    }

    public static Object invokeStaticByName(String className, String methodName, Class<?>[] argTypes, Object[] args) throws Exception {
        // Initialize is true, so the class's static initializers run here if they have not
        // already; the class is resolved through SDKFactory.classLoader.
        Class<?> clazz = Class.forName(className, true, SDKFactory.classLoader);
        return invokeStatic(clazz, methodName, argTypes, args);
    }

    public static Object invokeStaticNoArgs(String className, String methodName) throws Exception {
        return invokeStaticByName(className, methodName, null, null);
    }

    /**
     * Only Exceptions are caught and printed; Errors still propagate.
     */
    public static Object invokeQuietly(Object receiver, String methodName, Class<?>[] argTypes, Object[] args) {
        Object result = null;
        try {
            result = invokeVirtual(receiver, methodName, argTypes, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Object invokeStaticQuietly(String className, String methodName) {
        Object result = null;
        try {
            result = invokeStaticNoArgs(className, methodName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Interface
    public static final class BindingMethod<T> {

        public T value = null;
        public Class<?> targetClass = null;
        public Method method = null;

        public BindingMethod(Class<?> clazz, String methodName) {
            this(clazz, methodName, null);
        }

        public BindingMethod(Class<?> clazz, String methodName, Class<?>[] argType) {
            targetClass = clazz;
            try {
                method = targetClass.getDeclaredMethod(methodName, argType);
            } catch (Throwable e) {
                try {
                    method = targetClass.getMethod(methodName, argType);
                } catch (NoSuchMethodException e1) {
                    // Converting to an Error lets constructor callers skip checked-exception
                    // handling.
                    throw new NoSuchMethodError(e1.getMessage());
                }
            }
            method.setAccessible(true);
        }

        /**
         * Synchronized second check, so concurrent first calls of get invoke the method once. A
         * method that returns null is never cached and runs again on every get.
         */
        private synchronized T loadValue() {
            if (this.value == null) {
                this.value = invokeNoArgs();
            }
            return this.value;
        }

        // Lazily invokes the bound static method once and caches its result.
        public final T get() {
            // Unsynchronized fast path once a non-null value is stored.
            if (this.value == null) {
                this.value = this.loadValue();
            }
            return this.value;
        }

        public final T invokeNoArgs() {
            return invokeWithArgs(null);
        }

        public final T invokeWithArgs(Object[] args) {
            return invoke(null, args);
        }

        @SuppressWarnings("unchecked")
        public final T invoke(Object receiver, Object[] args) {
            try {
                return (T) method.invoke(receiver, args);
            } catch (InvocationTargetException e) {
                // RuntimeExceptions and Errors from the target pass through unchanged; checked
                // ones are wrapped in a RuntimeException.
                Throwable cause = e.getTargetException();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (RuntimeException e) {
                // Rethrown here so that reflection errors such as IllegalArgumentException are not
                // wrapped again by the Exception branch below.
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
