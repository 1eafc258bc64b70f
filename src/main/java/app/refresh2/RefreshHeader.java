/*
 * Defines the header side of the refresh component set, which is pulled down from the top. It
 * mirrors the footer's callbacks for pulling, moving, release, animation, finish, initialization,
 * colours and state changes, marking most with RestrictTo for library and subclass use. Unlike the
 * footer it adds setEnableOverScroll, which has no @Override and so is declared by this interface
 * itself. getView and getSpinnerStyle are marked non-null.
 */
package app.refresh2;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.state.StateFlags;

import kt.state.ItemState;

/**
 * 下拉头部接口
 */
public interface RefreshHeader extends RefreshComponent {

    /**
     * Carries no RestrictTo, so it stays open to application code.
     */
    @Override
    boolean isSupportHorizontalDrag();

    /**
     * Declared only here, not inherited, and returns a boolean after taking the enable flag.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setEnableOverScroll(boolean enable);

    @Override
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onPulling(float percent, int offset, int headerHeight);

    @Override
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int onFinish(@NonNull RefreshLayoutProvider kernel, boolean success);

    @Override
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight);

    @Override
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight);

    @Override
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onReleased(@NonNull RefreshLayoutProvider kernel, int height, int extendHeight);

    @Override
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStartAnimator(@NonNull RefreshLayoutProvider kernel, int height, int extendHeight);

    @Override
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorInt int... colors);

    @Override
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshLayoutProvider refreshLayout, @NonNull ItemState oldState, @NonNull ItemState newState);

    @NonNull
    @Override
    View getView();

    @NonNull
    @Override
    StateFlags getSpinnerStyle();
}
