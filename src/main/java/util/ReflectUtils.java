package util;

import java.lang.reflect.Field;

public class ReflectUtils {

    /**
     * The value of the named field of target, searched from its class up; declaredOnly: only the
     * fields of target's own class. Null when target is null or there is no such field.
     */
    public static Object getValue(Object target, String name, boolean declaredOnly) {
        if (target == null) {
            return null;
        }
        for (Class<?> c = target.getClass(); c != null; c = declaredOnly ? null : c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
            }
        }
        return null;
    }
}
