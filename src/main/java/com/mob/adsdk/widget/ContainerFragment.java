/*
 * Builds a FrameLayout holding a hidden, centered TextView as its view. The task stored by
 * setInitTask runs once, as soon as that view exists, and either nests a child fragment through
 * showFragment or reveals the text through showMessage. Both calls do nothing before the view is
 * built.
 */
package com.mob.adsdk.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Stands in the page at once (AdManager.createAdFragment); once its view exists it runs the init
 * task, which puts the network's fragment inside it or shows a message.
 */
public class ContainerFragment extends Fragment {
    private Runnable initTask;
    private FrameLayout container;
    private TextView messageView;

    public static ContainerFragment newInstance() {
        return new ContainerFragment();
    }

    public void setInitTask(Runnable initTask) {
        this.initTask = initTask;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        // The child transaction in showFragment finds its target by id, so each instance gets a
        // freshly generated one.
        container.setId(View.generateViewId());
        messageView = new TextView(inflater.getContext());
        messageView.setGravity(Gravity.CENTER);
        messageView.setVisibility(View.GONE);
        container.addView(messageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return container;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (initTask != null) {
            Runnable task = initTask;
            // Cleared before running, so a view created again later does not repeat the setup.
            initTask = null;
            task.run();
        }
    }

    public void showMessage(String message) {
        if (messageView != null) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    public void showFragment(Fragment fragment) {
        if (container == null || !isAdded()) {
            return;
        }
        messageView.setVisibility(View.GONE);
        // replace swaps out any child fragment already placed here while the plain message view
        // stays, hidden; commitAllowingStateLoss lets this run even after state was saved, so the
        // change can be lost on restore.
        getChildFragmentManager().beginTransaction().replace(container.getId(), fragment).commitAllowingStateLoss();
    }
}
