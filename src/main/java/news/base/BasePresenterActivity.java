/*
 * Builds each page in onCreate. It sets the layout, inflates the toolbar into toolbar_container
 * when the subclass gives a toolbar layout, and wires the toolbar's back button. It then calls
 * initPresenter, initData, initViews and initPage in that fixed order, so each step may rely on
 * what the earlier ones set.
 */
package news.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.mob.newssdk.R;

import app.mvp.StateView;

/**
 * A news page: its layout and toolbar, then its presenter, data, views and page, in that order.
 */
public abstract class BasePresenterActivity<P> extends AppCompatActivity implements View.OnClickListener, StateView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ViewGroup toolbarContainer = (ViewGroup) findViewById(R.id.toolbar_container);
        // A toolbar layout id of -1 means no toolbar. Without the container, no toolbar is
        // inflated either, and the back button gets no listener.
        if (getToolbarLayoutId() != -1 && toolbarContainer != null) {
            LayoutInflater.from(this).inflate(getToolbarLayoutId(), toolbarContainer, true);
            View back = findViewById(R.id.backBtn);
            if (back != null) {
                back.setOnClickListener(this);
            }
        }
        initPresenter();
        initData();
        initViews();
        initPage();
    }

    public abstract int getLayoutId();

    public abstract int getToolbarLayoutId();

    public abstract void initPresenter();

    public void initData() {
    }

    public void initViews() {
    }

    public void initPage() {
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar's back button is handled here; other clicks reach this listener only if
        // a subclass registers it and overrides onClick.
        if (v.getId() == R.id.backBtn) {
            onBackPressed();
        }
    }
}
