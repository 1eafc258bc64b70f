/*
 * Defines the footer side of the refresh component set, which is pulled up from the bottom. It
 * re-declares the RefreshComponent callbacks for pulling, moving, release, animation start,
 * finish, initialization, colours and state changes. Most are marked RestrictTo, so lint flags
 * calls from outside the library or subclasses. getView and getSpinnerStyle are marked non-null.
 */
package app.refresh2;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.state.StateFlags;

import kt.state.ItemState;

/**
 * 上拉组件 接口
 */
public interface RefreshFooter extends RefreshComponent {

    @Override
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onPulling(float percent, int offset, int height);

    /**
     * Receives the layout as a RefreshLayoutProvider and a success flag, and returns an int.
     */
    @Override
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int onFinish(@NonNull RefreshLayoutProvider kernel, boolean success);

    /**
     * Initialization takes a RefreshKernel, unlike the later callbacks, which take a
     * RefreshLayoutProvider.
     */
    @Override
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight);

    @Override
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onMoving(boolean isDragging, float percent, int offset, int bottomHeight, int extendHeight);

    /**
     * Called with the footer height and extend height when the drag is let go.
     */
    @Override
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onReleased(@NonNull RefreshLayoutProvider kernel, int height, int extendHeight);

    @Override
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStartAnimator(@NonNull RefreshLayoutProvider kernel, int height, int extendHeight);

    @Override
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorInt int... colors);

    /**
     * The only member without RestrictTo, so application code may call it freely.
     */
    @Override
    boolean isSupportHorizontalDrag();

    @Override
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshLayoutProvider refreshLayout, @NonNull ItemState oldState, @NonNull ItemState newState);

    /**
     * Implementations must return a non-null view for the layout to host.
     */
    @NonNull
    @Override
    View getView();

    /**
     * The spinner style is expressed as a non-null StateFlags value.
     */
    @NonNull
    @Override
    StateFlags getSpinnerStyle();
}
