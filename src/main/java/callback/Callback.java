package callback;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.shop.bean.ApiResponse;

/**
 * Result of a shop server request, delivered on the main thread. The type of data is the type
 * argument that the subclass gives Callback. An error is shown as a toast unless shouldIntercept
 * says otherwise, then passed to onFailure.
 */
public abstract class Callback<T> {
    @Nullable
    public final Context context;

    public Callback(@Nullable Context context) {
        this.context = context;
    }

    public abstract void onSuccess(T data);

    public void onFailure(ApiResponse<T> response) {
    }

    /**
     * True lets the default handling (a toast of errMsg) run before onFailure.
     */
    public boolean shouldIntercept(ApiResponse<T> response) {
        return true;
    }

    public Type getDataType() {
        Type superclass = getClass().getGenericSuperclass();
        return superclass instanceof ParameterizedType
                ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : Object.class;
    }

    public final void fail(ApiResponse<T> response) {
        if (shouldIntercept(response) && context != null && !TextUtils.isEmpty(response.getErrMsg())) {
            Toast.makeText(context, response.getErrMsg(), Toast.LENGTH_SHORT).show();
        }
        onFailure(response);
    }
}
