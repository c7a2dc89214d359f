package vchat.faceme.message.utily;

import java.lang.reflect.Method;

/**
 * Finds a method, public or not, on an object's class or one of its superclasses.
 */
public class ReflectUtil {

    public static Method getDeclaredMethod(Object object, String methodName, Class<?>... parameterTypes)
            throws NoSuchMethodException {
        for (Class<?> clazz = object.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                return clazz.getDeclaredMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchMethodException(methodName);
    }
}
