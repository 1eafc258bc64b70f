/*
 * Captures a full generic Type, such as List<String>, at runtime together with its raw class. The
 * constructors compute the type, raw class and hash once. Equality compares the held types through
 * TypeUtil.typesEqual.
 */
package app.typeref;

import game.types.TypeUtil;

import preconditions.TypeHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Holds a generic type together with its raw class.
 *
 * @param <T> the represented type
 */
@SuppressWarnings("unused")
public class TypeToken<T> {
    public final Type type;
    public final Class<? super T> rawType;
    public final int hash;

    /**
     * Meant for anonymous subclasses: new TypeToken<List<String>>() {} reads List<String> from the
     * subclass's generic superclass. A plain new TypeToken() throws, because its superclass is a
     * raw Class.
     */
    @SuppressWarnings("unchecked")
    public TypeToken() {
        this.type = getSuperclassTypeParameter(getClass());
        this.rawType = (Class<? super T>) TypeUtil.rawTypeOf(this.type);
        this.hash = this.type.hashCode();
    }

    /**
     * Builds a token from an existing Type, rejecting null through checkNotNull and then
     * normalizing it through TypeUtil.
     */
    @SuppressWarnings("unchecked")
    public TypeToken(Type t) {
        this.type = TypeUtil.normalize(TypeHelper.checkNotNull(t));
        this.rawType = (Class<? super T>) TypeUtil.rawTypeOf(this.type);
        this.hash = this.type.hashCode();
    }

    public static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superClass = subclass.getGenericSuperclass();
        // A raw superclass carries no type argument. Otherwise the first actual type argument is
        // taken.
        if (superClass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        return TypeUtil.normalize(((ParameterizedType) superClass).getActualTypeArguments()[0]);
    }

    public final Class<? super T> getRawType() {
        return this.rawType;
    }

    public final Type getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken && TypeUtil.typesEqual(this.type, ((TypeToken<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return TypeUtil.typeToString(this.type);
    }

    public static TypeToken<?> of(Type type) {
        return new TypeToken<>(type);
    }

    public static <T> TypeToken<T> get(Class<T> type) {
        return new TypeToken<>(type);
    }
}
