package listener;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A back icon in a fragment: the host activity goes back.
 */
public class BackClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public BackClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}
