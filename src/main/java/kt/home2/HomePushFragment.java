/*
 * Builds the home push screen: on view creation it lays out channel tabs from the cached
 * MAIN_CHANNELS list, then loads the HOME_PUSH_SORT config and, for each enabled entry in
 * ascending sort order, adds the matching module view to functionContainer and asks the
 * CloudConfigLoader to load that module's data through a binder given this fragment. Module views,
 * channels and the tracker are public fields that those binders and listeners can reach. Tab
 * highlighting runs through handleEvent with event code 10, whose data is the selected index as a
 * string.
 */
package kt.home2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.shop.kt.R;
import com.shop.kt.bean.HomeDataType;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.image.DimenUtils;
import app.image.DrawableUtils;
import app.image.NumberUtils;

import app.home.function.FunctionAreaView;
import app.home.function.FunctionBView;
import app.home.function.BannerView;
import app.home.function.FunctionCdView;
import app.home.function.FunctionEView;
import app.home.function.FunctionFView;
import app.home.function.FunctionGView;
import app.home.function.FunctionAView;
import app.home.function.FunctionActionListener;

import app.home.FunctionBBinder;
import app.home.FunctionABinder;
import app.home.HomeFunctionAreaBinder;
import app.home.HomeBannerBinder;
import app.home.FunctionCDBinder;
import app.home.FunctionEBinder;
import app.home.FunctionFBinder;
import app.home.FunctionGBinder;
import app.home.MainChannelsBinder;
import app.home.OrderComparator;
import app.home.ReportClickListener;

import app.shop.bean.HomeTabSection;
import app.shop.bean.CodeDataResult;
import app.shop.bean.HomeFunctionSort;
import app.shop.model.ReportModel;

import app.cloud.config.CloudConfigLoader;
import app.cloud.config.Task;

import kt.sdk.KtSdk;

import event.TabEventHandler;

import kt.annotation.EventSubscriber;
import kt.base.BaseFragment2;

@EventSubscriber
public class HomePushFragment extends BaseFragment2 implements TabEventHandler {

    /**
     * HomeFunctionListener and FunctionClickListener log their click events through this instance
     * via the fragment reference they hold.
     */
    public final ReportModel tracker = new ReportModel();
    /**
     * A single listener instance is handed to the area, A, B, CD, E and G module views, so clicks
     * from all of them share one navigation and tracking path.
     */
    public final FunctionActionListener functionListener = new HomeFunctionListener(this);
    /**
     * Sorted with OrderComparator in onViewCreated; handleEvent reads it and does nothing when it
     * is null or has fewer than two entries.
     */
    public List<HomeTabSection> channels;
    /**
     * Holds one inflated tab per channel, or becomes a 7.5dp strip or is hidden when there are
     * fewer than two channels.
     */
    public LinearLayout tabContainer;
    /**
     * Module views are appended here in the order of the sorted sort list; its bottom margin is
     * set from the channel count at the end of loadPushModules.
     */
    public LinearLayout functionContainer;

    /**
     * Assigned in onViewCreated, and every later use re-creates it if it is null, so
     * loadPushModules still works if called before onViewCreated.
     */
    @Nullable
    public CloudConfigLoader dataManager;

    /**
     * Each module view is created at most once per view: loadPushModules only constructs and adds
     * one while its field is null, so a repeated load refreshes data without adding a duplicate
     * view.
     */
    public FunctionAreaView areaView;
    public BannerView bannerView;
    public FunctionAView functionAView;
    public FunctionBView functionBView;
    public FunctionCdView functionCView;
    public FunctionEView functionEView;
    public FunctionFView functionFView;
    public FunctionGView functionGView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment framework attaches the returned view
        // itself.
        return inflater.inflate(R.layout.kt_fragment_home_push, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataManager = new CloudConfigLoader(getContext());
        functionContainer = view.findViewById(R.id.layout_put_function);
        // Clearing the module fields makes loadPushModules build new views for this view's
        // functionContainer instead of keeping ones attached to an earlier view's container.
        areaView = null;
        bannerView = null;
        functionAView = null;
        functionBView = null;
        functionCView = null;
        functionEView = null;
        functionFView = null;
        functionGView = null;
        tabContainer = view.findViewById(R.id.layout_put_tab);
        if (dataManager == null) {
            dataManager = new CloudConfigLoader(getContext());
        }
        // Only cached lists are read here, with no load; either list may be null, which the checks
        // below handle.
        channels = dataManager.getCachedList(HomeDataType.MAIN_CHANNELS);
        List<HomeFunctionSort> orderList =
                dataManager.getCachedList(HomeDataType.HOME_PUSH_SORT);

        // A tab row is built only for two or more channels.
        if (channels != null && channels.size() >= 2) {
            // Sorting before the loop makes tab index i match channels.get(i), which
            // ReportClickListener and handleEvent rely on.
            Collections.sort(channels, new OrderComparator(this));
            int itemCount = channels.size();
            // Padding on each side shrinks with more tabs: two channels get 25dp, three or more
            // get 8dp.
            int padding = DimenUtils.dpToPx(getContext(), itemCount > 2 ? 8 : 25);

            tabContainer.removeAllViews();
            for (int i = 0; i < channels.size(); i++) {
                HomeTabSection item = channels.get(i);
                View tabItem = LayoutInflater.from(getContext())
                        .inflate(R.layout.kt_item_tab_hasicon, null, false);
                TextView tv_tab = tabItem.findViewById(R.id.tv_tab);
                ImageView iv_icon = tabItem.findViewById(R.id.kt_iv_icon);
                LinearLayout root = tabItem.findViewById(R.id.layout_tab_root);//要设置paddingleft和paddingright的是这个view
                root.setPadding(padding, 0, padding, 0);
                tv_tab.setText(item.getText());
                // Ids "pdd", "tb" and "jd" each set a bundled icon; any other id keeps the
                // layout's default image.
                if (TextUtils.equals(item.getId(), "pdd")) {
                    iv_icon.setImageResource(R.mipmap.kt_icon_homechannels_pdd);
                }
                if (TextUtils.equals(item.getId(), "tb")) {
                    iv_icon.setImageResource(R.mipmap.kt_icon_homechannels_tb);
                }
                if (TextUtils.equals(item.getId(), "jd")) {
                    iv_icon.setImageResource(R.mipmap.kt_icon_homechannels_jd);
                }

                // Fake bold thickens the text through the Paint without needing a bold typeface.
                tv_tab.getPaint().setFakeBoldText(true);
                //注册监听事件
                tabItem.setOnClickListener(new ReportClickListener(this, i));

                // Child index here equals the i given to ReportClickListener, which handleEvent
                // compares against the selected position; after the loop tab 0 is selected through
                // code 10 with data "0".
                tabContainer.addView(tabItem);
            }
            //设置默认选中样式
            handleEvent(new CodeDataResult(10, String.valueOf(0)));
        } else {

            // With too few channels, a non-empty cached sort list leaves a visible 7.5dp strip
            // above the modules, while no sort list hides the tab area.
            if (orderList != null && orderList.size() != 0) {
                //显示
                tabContainer.setVisibility(View.VISIBLE);
                // The cast requires tabContainer's parent to be a LinearLayout so its params are
                // LinearLayout.LayoutParams.
                LinearLayout.LayoutParams tabParams = (LinearLayout.LayoutParams) tabContainer.getLayoutParams();
                tabParams.height = DimenUtils.dpToPx(getContext(), 7.5f);
                tabContainer.setLayoutParams(tabParams);
            } else {
                //隐藏
                tabContainer.setVisibility(View.GONE);
            }
        }
        // Module loading runs on every view creation, after the tab area is set up.
        loadPushModules();
    }

    /**
     * 加载首页功能模块
     */
    @Override
    public void loadPushModules() {
        if (dataManager == null) {
            dataManager = new CloudConfigLoader(getContext());
        }
        // Modules are built only once the HOME_PUSH_SORT load completes, and the callback reads
        // the result back from the loader's cache.
        dataManager.loadConfig(HomeDataType.HOME_PUSH_SORT, new Task() {
            @Override
            public void onComplete() {
                List<HomeFunctionSort> orderList =
                        dataManager.getCachedList(HomeDataType.HOME_PUSH_SORT);
                //如果没有配置过滤类型，默认不显示
                if (orderList == null || orderList.isEmpty()) return;
                //根据返回的数据按照sort来升序排列
                Collections.sort(orderList, new Comparator<HomeFunctionSort>() {
                    @Override
                    public int compare(HomeFunctionSort o1, HomeFunctionSort o2) {
                        // Ascending order: sort values 3, 1, 2 yield modules 1, 2, 3; equal values
                        // keep their list order because Collections.sort is stable.
                        return o1.getSort() - o2.getSort();
                    }
                });
                //去掉未启用的模块
                for (int i = orderList.size() - 1; i >= 0; i--) {
                    // Walking from the end means remove(i) only shifts entries already checked, so
                    // none is skipped.
                    if (orderList.get(i).isEnable() == false) {
                        orderList.remove(i);
                    }
                }
                // Each remaining entry's type selects one module; unknown types are ignored, and a
                // type listed twice reuses the existing view but loads its data again.
                for (int i = 0; i < orderList.size(); i++) {
                    String type = orderList.get(i).getType();
                    switch (type) {
                        case "home_function_area":
                            if (areaView == null) {
                                areaView = new FunctionAreaView(getContext(), null);
                                areaView.setFunctionInterface(functionListener);
                                // Views are added in list order, so on-screen order follows each
                                // type's first appearance in the sorted list.
                                functionContainer.addView(areaView);
                            }
                            if (dataManager == null) {
                                dataManager = new CloudConfigLoader(getContext());
                            }
                            // The binder receives this fragment rather than the view; the view is
                            // reachable from it through the public areaView field.
                            dataManager.loadConfig(HomeDataType.HOME_FUNCTION_AREA, new HomeFunctionAreaBinder(HomePushFragment.this));
                            break;
                        case "home_banner":
                            if (bannerView == null) {
                                // The banner and F views are the only modules here that get no
                                // function interface.
                                bannerView = new BannerView(getContext(), null);
                                functionContainer.addView(bannerView);
                            }
                            // Only the banner binder receives an extra argument, a 10dp value
                            // converted by DimenUtils.dpToPx.
                            int radiusPx = DimenUtils.dpToPx(getContext(), 10);
                            if (dataManager == null) {
                                dataManager = new CloudConfigLoader(getContext());
                            }
                            dataManager.loadConfig(HomeDataType.HOME_BANNER, new HomeBannerBinder(HomePushFragment.this, radiusPx));

                            break;
                        // The type string "home_funcation_cd" uses FunctionCdView and loads
                        // FUNCTION_C data.
                        case "home_funcation_cd":
                            if (functionCView == null) {
                                functionCView = new FunctionCdView(getContext(), null);
                                functionCView.setFunctionInterface(functionListener);
                                functionContainer.addView(functionCView);
                            }
                            if (dataManager == null) {
                                dataManager = new CloudConfigLoader(getContext());
                            }
                            dataManager.loadConfig(HomeDataType.FUNCTION_C, new FunctionCDBinder(HomePushFragment.this));
                            break;
                        case "home_funcation_a":
                            if (functionAView == null) {
                                functionAView = new FunctionAView(getContext(), null);
                                functionAView.setFunctionInterface(functionListener);
                                functionContainer.addView(functionAView);
                            }
                            if (dataManager == null) {
                                dataManager = new CloudConfigLoader(getContext());
                            }
                            dataManager.loadConfig(HomeDataType.FUNCTION_A, new FunctionABinder(HomePushFragment.this));
                            break;
                        case "home_funcation_b":
                            if (functionBView == null) {
                                functionBView = new FunctionBView(getContext(), null);
                                functionBView.setFunctionInterface(functionListener);
                                functionContainer.addView(functionBView);
                            }
                            if (dataManager == null) {
                                dataManager = new CloudConfigLoader(getContext());
                            }
                            dataManager.loadConfig(HomeDataType.FUNCTION_B, new FunctionBBinder(HomePushFragment.this));
                            break;
                        case "home_funcation_e":
                            if (functionEView == null) {
                                functionEView = new FunctionEView(getContext(), null);
                                functionEView.setFunctionInterface(functionListener);
                                functionContainer.addView(functionEView);
                            }
                            if (dataManager == null) {
                                dataManager = new CloudConfigLoader(getContext());
                            }
                            dataManager.loadConfig(HomeDataType.FUNCTION_E, new FunctionEBinder(HomePushFragment.this));
                            break;
                        case "home_funcation_f":
                            if (functionFView == null) {
                                functionFView = new FunctionFView(getContext(), null);
                                functionContainer.addView(functionFView);
                            }
                            if (dataManager == null) {
                                dataManager = new CloudConfigLoader(getContext());
                            }
                            dataManager.loadConfig(HomeDataType.FUNCTION_F, new FunctionFBinder(HomePushFragment.this));
                            break;
                        case "home_funcation_g":
                            if (functionGView == null) {
                                functionGView = new FunctionGView(getContext(), null);
                                functionGView.setFunctionInterface(functionListener);
                                functionContainer.addView(functionGView);
                            }
                            if (dataManager == null) {
                                dataManager = new CloudConfigLoader(getContext());
                            }
                            dataManager.loadConfig(HomeDataType.FUNCTION_G, new FunctionGBinder(HomePushFragment.this));
                            break;
                        default:
                            break;
                    }
                }
                // After all modules are queued, the channel count decides functionContainer's
                // bottom margin.
                if (dataManager == null) {
                    dataManager = new CloudConfigLoader(getContext());
                }
                // This local list shadows the channels field, and only its size is used below.
                List<HomeTabSection> channels = dataManager.getCachedList(HomeDataType.MAIN_CHANNELS);
                if (channels == null) {
                    // With no cached channels, MAIN_CHANNELS is loaded with MainChannelsBinder and
                    // the margin step is skipped.
                    dataManager.loadConfig(HomeDataType.MAIN_CHANNELS, new MainChannelsBinder(HomePushFragment.this));
                    return;
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) functionContainer.getLayoutParams();
                // Fewer than two channels means no tab row, so a 7.5dp bottom margin is set; with
                // a tab row the margin is zero.
                if (channels.size() < 2) {
                    layoutParams.setMargins(0, 0, 0, DimenUtils.dpToPx(getContext(), 7.5f));
                } else {
                    layoutParams.setMargins(0, 0, 0, 0);
                }
                functionContainer.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void handleEvent(CodeDataResult event) {
        // The base class sees every event first; only code 10 is handled below.
        super.handleEvent(event);
        if (event.getCode() == 10) {
            // Without a tab row there is nothing to highlight.
            if (channels == null || channels.size() < 2) return;
            int childCount = tabContainer.getChildCount();
            // The data must be a String; a position that matches no child index leaves every tab
            // unselected.
            int position = NumberUtils.parseIntOrZero(
                    (String) event.getData());

            Context context = getContext();
            // The selected background is a rounded drawable in the SDK's auxiliary colour with all
            // four corner radii at 100dp.
            String bgColor = KtSdk.getInstance().getAuxiliaryColor();
            int radius = DimenUtils.dpToPx(getContext(), 100);
            Drawable bg = DrawableUtils.createRoundedDrawable(
                    context, bgColor, radius, radius, radius, radius);
            // Alpha 32 of 255 makes the tint about 12.5% opaque, so the text stays readable on it.
            bg.setAlpha(32);
            for (int j = 0; j < childCount; j++) {
                View item = tabContainer.getChildAt(j);
                // The background goes on layout_tab, while the padding was set on layout_tab_root
                // in onViewCreated.
                View rootView = item.findViewById(R.id.layout_tab);
                TextView textView = item.findViewById(R.id.tv_tab);

                int color;
                // Only the child whose index equals position gets the tinted background and
                // auxiliary text colour; all others are reset to transparent with kt_22 text,
                // which clears any earlier selection.
                if (position == j) {//选中
                    rootView.setBackground(bg);
                    color = KtSdk.getInstance().getAuxiliaryColorInt();
                } else {
                    rootView.setBackgroundColor(Color.TRANSPARENT);
                    color = ContextCompat.getColor(getContext(), R.color.kt_22);
                }
                textView.setTextColor(color);
            }
        }
    }
}
