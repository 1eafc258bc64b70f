/*
 * Exposes the hosting layout to refresh components as a ViewGroup annotated as never null.
 */
package app.refresh2;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface RefreshLayoutProvider {

    @NonNull
    ViewGroup getLayout();

}
