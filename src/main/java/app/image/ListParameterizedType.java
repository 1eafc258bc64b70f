/*
 * Describes the type List<E> for an element class chosen at run time. This lets an API that takes
 * a java.lang.reflect.Type be given a generic list type, which a class literal cannot express. It
 * reports no owner type.
 */
package app.image;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class ListParameterizedType implements ParameterizedType {
 
    public final Class elementType;
 
    // 传入 List<String> 中的 String
    public ListParameterizedType( Class elementType) {
        this.elementType = elementType;
    }
 
    @NonNull
    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{elementType};
    }
 
    @NonNull
    @Override
    public Type getRawType() {
        return List.class;
    }
 
    @Nullable
    @Override
    public Type getOwnerType() {
        return null;
    }
}
