/*
 * Binds a video news card: a cover picture with a play button, a title, a line combining play
 * count and duration, and a bottom panel. The constructor runs initViews before its other lookups.
 * initViews registers a one-shot layout listener that sizes the title background from the cover
 * height. bindData sets the title and panel, then calls bindVideoInfo last to fill the cover and
 * the count/duration line, using the static formatters.
 */
package news.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mob.newssdk.R;
import com.mob.newssdk.adapter.NewsAdapter;
import com.mob.newssdk.widget.feedback.normal.CardBottomPanelWrapper;
import com.mob.newssdk.widget.views.YdRatioImageView;

import font.FontSizeHelper;

import image.ImageLoader2;

import news.base.ItemHolder;
import news.media.VideoItem;
import news.model.ItemEvent;

import common.AppContextProvider;
import util.ScreenUtils;

public class VideoNewsHolder extends ItemHolder {

    public YdRatioImageView largeImage;
    public TextView videoTitle;
    public ImageView playButton;
    public TextView durationView;
    public View titleBackground;
    public int layoutType;
    public View liveItem = null;
    private TextView titleView;

    public <T extends ItemEvent> VideoNewsHolder(Context context, NewsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        initViews();
        this.titleView = (TextView) findView(R.id.news_title);

        this.videoTitle = (TextView) findView(R.id.video_title);

        findView(R.id.title_background).setVisibility(View.GONE);
        this.liveItem = findView(R.id.channel_video_live_item);
        this.liveItem.setOnClickListener(this);

        // smaller title on narrow screens
        if (ScreenUtils.getScreenWidth(AppContextProvider.get()) < 481) {
            // bindData sets this title's size from FontSizeHelper on every bind, which replaces
            // the 16.5 chosen here.
            titleView.setTextSize(16.5f);
        }
    }

    /**
     * Static entry used by the panel listener in bindData. It only forwards to the inherited
     * setExpanded.
     */
    public static void setPanelExpanded(VideoNewsHolder holder, boolean expand) {
        holder.setExpanded(expand);
    }

    /**
     * 格式化时长
     */
    public static String formatDuration(int durationSec) {
        // A zero or negative duration yields null, which bindVideoInfo treats as no duration. For
        // example, 125 gives 02:05. 3725 is 62 minutes, so it becomes 01:02:05.
        if (durationSec <= 0) return null;
        int sec = durationSec % 60;
        String result;
        int temp = durationSec / 60;
        if (temp < 60) {
            result = String.format("%02d:%02d", temp, sec);
        } else {
            int hour = temp / 60;
            int minu = temp % 60;
            result = String.format("%02d:%02d:%02d", hour, minu, sec);
        }
        return result;
    }

    private void initViews() {
        videoTitle = (TextView) findView(R.id.video_title);
        videoTitle.setOnClickListener(this);
        largeImage = (YdRatioImageView) findView(R.id.large_image);
        largeImage.setOnClickListener(this);
        playButton = (ImageView) findView(R.id.video_play_button);
        durationView = (TextView) findView(R.id.video_duration);
        playButton.setOnClickListener(this);
        titleBackground = findView(R.id.title_background);
        titleBackground.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // title background covers 35% of the image height
                        ViewGroup.LayoutParams params = titleBackground.getLayoutParams();
                        // For example, a 400-pixel-high cover gives a 140-pixel background. The
                        // height is read here because a view's height is zero before it has been
                        // laid out.
                        params.height = (int) (largeImage.getHeight() * 0.35);
                        titleBackground.setLayoutParams(params);
                        // The listener removes itself after the first pass, so later layouts do
                        // not resize the background again. The removal method was renamed at API
                        // 16, hence the version check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            titleBackground.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        } else {
                            titleBackground.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                        }
                    }
                });
    }

    /**
     * 只负责初始化视图的展示
     */
    private void bindVideoInfo() {
        if (!TextUtils.isEmpty(item.image)) {
            largeImage.setVisibility(View.VISIBLE);
            // The cover gets new full-width, wrap-height frame layout parameters before loading.
            // When the image field is empty, the cover view is left as it was.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            largeImage.setLayoutParams(lp);
            ImageLoader2.load(largeImage, item.image);
        }
        FontSizeHelper f = FontSizeHelper.getInstance();
        videoTitle.setTextSize(f.getTextSize()); // set dynamically
        if (!TextUtils.isEmpty(item.title)) {
            videoTitle.setText(item.title);
        }

        // Hidden first, so items that are not a VideoItem show no stats line.
        durationView.setVisibility(View.GONE);
        if (item instanceof VideoItem) {
            String playCountString = formatCount(((VideoItem) item).playCount, 'W');
            String durationString = formatDuration(((VideoItem) item).duration);

            boolean hasCount = false;
            String result;
            // Example outcomes: with both strings the line reads 1.5W | 02:05. With only one
            // string, that string is shown alone. With neither, the result is null and the view
            // stays hidden.
            if (TextUtils.isEmpty(playCountString) || TextUtils.isEmpty(durationString)) {
                if (!TextUtils.isEmpty(playCountString)) {
                    hasCount = true;
                    result = playCountString;
                } else if (!TextUtils.isEmpty(durationString)) {
                    result = durationString;
                } else {
                    result = null;
                }
            } else {
                hasCount = true;
                result = playCountString + " | " + durationString;
            }
            durationView.setText(result);
            durationView.setVisibility(!TextUtils.isEmpty(result) ? View.VISIBLE : View.GONE);
            // The eye icon and its 4dp gap appear only when the text includes a play count.
            // Passing zero clears the left drawable.
            durationView.setCompoundDrawablesWithIntrinsicBounds(hasCount ? R.drawable.news_theme_kuaishou_eye : 0, 0, 0, 0);
            durationView.setCompoundDrawablePadding(hasCount ? ScreenUtils.dp(4.0f) : 0);
        }
    }

    @Override
    public void bindData() {
        if (!TextUtils.isEmpty(item.title)) {
            titleView.setText(item.title);
        }
        setTextStyle(titleView, false);

        videoTitle.setVisibility(View.GONE);
        titleView.setTextSize(FontSizeHelper.getInstance().getTextSize()); // set dynamically

        // The width is the minimum of the screen width and the screen height, minus both paddings.
        // For example, 1080 and 1920 with 48 padding gives min(1080, 1920) - 96 = 984.
        float horizontalSpace = AppContextProvider.get().getResources().getDimension(R.dimen.news_list_padding_left);
        int screenWidth = (int) (Math.min(ScreenUtils.getScreenWidth(AppContextProvider.get()),
                ScreenUtils.getScreenHeight(AppContextProvider.get())) - 2.0f * horizontalSpace);
        int maxWidth = screenWidth;
        // The computed width goes to the bottom panel as its maximum width, along with the item
        // and layoutType.
        bottomPanel.bind(null, item, maxWidth, true,
                layoutType);
        bottomPanel.setListener(new CardBottomPanelWrapper.PanelListener() {
            @Override
            public void onStateChanged(boolean collapsed) {
                // The panel reports whether it is collapsed, so the flag is inverted to get the
                // expanded state.
                setPanelExpanded(VideoNewsHolder.this, !collapsed);
            }

            @Override
            public void onReset() {
            }
        }, false);

        // Runs after the panel is bound. It fills the cover, the video title view and the stats
        // line.
        bindVideoInfo();
    }

    /**
     * 格式化计数
     *
     * @param count     计数
     * @param extraUnit 超过一万时追加的单位
     */
    @SuppressLint("DefaultLocale")
    public static String formatCount(int count, char extraUnit) {
        // Zero or negative counts give null. Above 10000, the count is shown in tens of thousands
        // with one decimal and the unit appended, so 15000 with W gives 1.5W. Exactly 10000 stays
        // 10000. The decimal separator follows the default locale.
        if (count <= 0) return null;

        if (count > 10000) {
            return String.format("%.1f", (float) count / 10000) + extraUnit;
        } else {
            return String.valueOf(count);
        }
    }

    @Override
    public void onEvent(ItemEvent e) {
    }
}
