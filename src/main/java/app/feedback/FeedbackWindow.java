/*
 * Builds, places and shows a popup listing up to six dislike reasons as toggleable views with a
 * confirm button. Check flags, labels, codes and the confirm button are static, so they are shared
 * across popups and describe the one built last; check flags persist while the source is
 * unchanged. createPopup fills labels, wires toggle and confirm listeners, hides unused rows,
 * restores checks and colours the button. It then derives arrow padding and vertical offset from
 * the anchor's screen position before showing. Confirm dismisses the window and reports the
 * checked labels and codes through FeedbackListener.
 */
package app.feedback;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mob.newssdk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

import popup.PopupRegistry;
import theme.ThemeAttrs;
import common.AppContextProvider;
import util.ScreenUtils;

/**
 * 负反馈列表弹窗的 UI 组装。
 */
public class FeedbackWindow {

    /**
     * One checked flag per reason slot, indexed like the six reason views; kept across calls to
     * createPopup.
     */
    public static boolean[] checkedStates = new boolean[6];
    public static List<String> reasonLabels = new ArrayList<>();
    /**
     * Maps a label to the number reported on confirm; labels not in the map, such as extra reasons
     * from the data, yield null.
     */
    public static HashMap<String, Integer> reasonCodes = new HashMap<>();
    /**
     * Holds the button of the most recently built popup; applyTheme colours this one.
     */
    public static TextView confirmButton;
    public static String lastSource;


    /**
     * 创建并显示负反馈弹窗。
     */
    public static PopupWindow createPopup(Context context, View parent, View anchor, String source,
                                          String adId, String adType, String requestId, String placement,
                                          List<String> reasons, FeedbackListener listener) {
        // Checks are reset when no source was recorded or the source differs ignoring case, so
        // reopening for the same source shows the earlier choices.
        if (TextUtils.isEmpty(lastSource) || !lastSource.equalsIgnoreCase(source)) {
            for (int i = 0; i < 6; i++) {
                checkedStates[i] = false;
            }
            lastSource = source;
        }

        reasonLabels.clear();
        reasonCodes.clear();

        float per = ScreenUtils.getDensity();
        int position = 0; //0 on top of anchorview, 1 on bottom;
        int[] myLocation = new int[2];
        anchor.getLocationOnScreen(myLocation);

        // An anchor in the lower half of the screen puts the popup above it (position 0),
        // otherwise below; e.g. y 1500 on a 2000-pixel screen gives 3000 > 2000, so above.
        if (myLocation[1] * 2 > ScreenUtils.getScreenHeight(AppContextProvider.getContext())) {
            position = 0;
        } else {
            position = 1;
        }

        LayoutInflater li = LayoutInflater.from(context);

        CheckedTextView[] reasonviews = new CheckedTextView[6];

        LinearLayout popView = null;

        popView = (LinearLayout) li.inflate(R.layout.news_ad_popupwindow_bad_feedback_common, null, false);

        ImageView topImg = (ImageView) popView.findViewById(R.id.hint_image_top);
        ImageView bottomImg = (ImageView) popView.findViewById(R.id.hint_image_bottom);


        confirmButton = (TextView) popView.findViewById(R.id.btnOK);

        final PopupWindow window = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // Outside touch and focus let a tap elsewhere or the back key close the window, which
        // fires the dismiss listener below.
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);

        window.setBackgroundDrawable(dw);
        // Every dismissal, including the one from the confirm button, reaches the listener, which
        // in FeedbackPopup removes the mask and clears PopupHolder.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.dismiss();
                }
            }
        });

        int index = 0;

        reasonviews[index++] = (CheckedTextView) popView.findViewById(R.id.reason1);
        reasonviews[index++] = (CheckedTextView) popView.findViewById(R.id.reason2);
        reasonviews[index++] = (CheckedTextView) popView.findViewById(R.id.reason3);
        reasonviews[index++] = (CheckedTextView) popView.findViewById(R.id.reason4);
        reasonviews[index++] = (CheckedTextView) popView.findViewById(R.id.reason5);
        reasonviews[index++] = (CheckedTextView) popView.findViewById(R.id.reason6);


        final LinearLayout last_line = (LinearLayout) popView.findViewById(R.id.last_line);
        final LinearLayout second_line = (LinearLayout) popView.findViewById(R.id.second_line);
        final LinearLayout first_line = (LinearLayout) popView.findViewById(R.id.first_line);

        // When a placement is set, the block-source label with code 6 comes first and shifts the
        // fixed reasons down one slot.
        if (!TextUtils.isEmpty(placement)) {
            String blockText = context.getString(R.string.news_ad_forbid_src) + placement;
            reasonLabels.add(blockText);
            reasonCodes.put(blockText, 6);
        }

        reasonLabels.add(context.getString(R.string.news_ad_dislike_frequency));
        reasonLabels.add(context.getString(R.string.news_ad_dislike_poor_quality));
        reasonLabels.add(context.getString(R.string.news_ad_dislike_seen));
        reasonLabels.add(context.getString(R.string.news_ad_dislike_irrelevance));

        // The plain dislike label gets code 1 but is not added to reasonLabels; 1 is also the
        // fixed first entry of the reported codes.
        reasonCodes.put(context.getString(R.string.news_ad_dislike), 1);
        reasonCodes.put(context.getString(R.string.news_ad_dislike_frequency), 2);
        reasonCodes.put(context.getString(R.string.news_ad_dislike_poor_quality), 3);
        reasonCodes.put(context.getString(R.string.news_ad_dislike_seen), 4);
        reasonCodes.put(context.getString(R.string.news_ad_dislike_irrelevance), 5);

        // Extra reasons are appended while the list has at most six entries, so it can reach seven
        // here; the trim below cuts it to six.
        if (reasons != null && reasons.size() > 0) {
            for (int re = 0; re < reasons.size() && reasonLabels.size() <= 6; re++) {
                reasonLabels.add(reasons.get(re));
            }
        }


        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissing first runs the dismiss listener before the selection is reported.
                window.dismiss();
                List<String> da = new ArrayList<>();
                List<Object> code = new ArrayList<>();
                // The code list always starts with 1, then each checked slot adds its label's
                // code. Example: placement set and slots 0 and 2 checked gives codes [1, 6, 3] and
                // reasons as a JSON array of those two labels.
                code.add(1);
                // reasonLabels is read at click time, after the trim to six; the size bound skips
                // checked flags left over from slots that now have no label.
                for (int i = 0; i < 6 && i < reasonLabels.size(); i++) {
                    if (checkedStates[i]) {
                        da.add(reasonLabels.get(i));
                        code.add(reasonCodes.get(reasonLabels.get(i)));
                    }
                }

                // With nothing checked the reasons string stays "[]" and onCheckedChange receives
                // false.
                String dislikeReasons = "[]";

                if (da.size() > 0) {
                    JSONArray reasonArray = new JSONArray();

                    for (String r : da) {
                        reasonArray.put(r);
                    }
                    dislikeReasons = reasonArray.toString();
                }


                if (da.size() == 0) {
                    listener.onCheckedChange(false);
                    listener.onReasonSelected(dislikeReasons, code.toString());
                } else {
                    listener.onCheckedChange(true);
                    listener.onReasonSelected(dislikeReasons, code.toString());
                }
            }
        });

        // Caps the labels at the six reason views, since the loop below indexes reasonviews by
        // label position.
        if (reasonLabels.size() > 6) {
            reasonLabels = reasonLabels.subList(0, 6);
        }

        int re = 0;

        View.OnClickListener reasonselectListener = new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Maps the clicked view to its slot, flips that view's checked state, mirrors it
                // into checkedStates and then refreshes the confirm button colour.
                int index = 0;
                if (v.getId() == R.id.reason1) {
                    index = 0;
                } else if (v.getId() == R.id.reason2) {
                    index = 1;
                } else if (v.getId() == R.id.reason3) {
                    index = 2;
                } else if (v.getId() == R.id.reason4) {
                    index = 3;
                } else if (v.getId() == R.id.reason5) {
                    index = 4;
                } else if (v.getId() == R.id.reason6) {
                    index = 5;
                } else {
                    return;
                }
                boolean chcked = reasonviews[index].isChecked();
                reasonviews[index].setChecked(!chcked);
                checkedStates[index] = !chcked;
                applyTheme(context);
            }
        };

        for (String s : reasonLabels) {

            reasonviews[re].setText(s);
            reasonviews[re].setOnClickListener(reasonselectListener);
            re++;
        }

        // re is the number of labels shown. Rows that get no labels are GONE, and an unused view
        // in a row that stays is made INVISIBLE, which keeps its space. Six labels leave
        // everything visible.
        switch (re) {
            case 0: {
                first_line.setVisibility(View.GONE);
                second_line.setVisibility(View.GONE);
                last_line.setVisibility(View.GONE);
            }
            break;
            case 1: {
                reasonviews[1].setVisibility(View.INVISIBLE);
                second_line.setVisibility(View.GONE);
                last_line.setVisibility(View.GONE);
            }
            break;
            case 2: {
                second_line.setVisibility(View.GONE);
                last_line.setVisibility(View.GONE);
            }
            break;
            case 3: {
                last_line.setVisibility(View.GONE);
                reasonviews[3].setVisibility(View.INVISIBLE);
            }
            break;
            case 4:
                last_line.setVisibility(View.GONE);
                break;
            case 5:
                reasonviews[5].setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }


        // Restores checks from earlier popups of the same source, including slots whose views are
        // hidden.
        for (int i = 0; i < 6; i++) {
            reasonviews[i].setChecked(checkedStates[i]);
        }

        applyTheme(context);

        // offset is the distance from the anchor's x to the right screen edge minus 46 dp, or 35
        // dp when first_line is gone. It becomes right padding on the arrow image. Example: width
        // 1080, x 900 and density 3 give 180 - 138 = 42 px.
        float screen_width = ScreenUtils.getScreenWidth(AppContextProvider.getContext()) - myLocation[0];

        float offset = screen_width - per * 15f - per * 20f;

        offset -= per * 11f;

        if (first_line.getVisibility() == View.GONE) {
            offset += per * 11f;
        }

        if (position == 0) {
            topImg.setVisibility(View.GONE);
            bottomImg.setPadding(0, 0, (int) offset, 0);
        } else {
            bottomImg.setVisibility(View.GONE);
            topImg.setPadding(0, 0, (int) offset, 0);
        }


        float vskip = 0;

        // Above the anchor the window is shifted up 197 dp with all rows shown, and less by 40 dp
        // per hidden lower row and by 44 dp if first_line is gone. E.g. density 3 with last_line
        // hidden gives -157 × 3 = -471 px. Below the anchor it drops 22 dp.
        if (position == 0) {
            // 按照当前理论高度计算弹窗偏移，确保下拉背景箭头能贴近 anchor。
            vskip = -118f * per - 39f * per;

            if (last_line.getVisibility() == View.GONE) {
                vskip += per * 40f;
            }
            if (second_line.getVisibility() == View.GONE) {
                vskip += per * 40f;
            }

            if (first_line.getVisibility() == View.GONE) {
                vskip += per * 44f;
            }

            vskip = vskip - per * 40f;

        } else {

            vskip = per * 22f;
        }

        // The animation style follows the side (down styles above the anchor, up styles below) and
        // whether offset exceeds 100 px, picking left when it does; 42 px in the example picks
        // right.
        int w = 0;
        if (position == 0) {
            if (offset > 100) {
                w = R.style.news_ad_fb_popup_zoom_in_out_down_left;
            } else {
                w = R.style.news_ad_fb_popup_zoom_in_out_down_right;
            }

        } else {
            if (offset > 100) {
                w = R.style.news_ad_fb_popup_zoom_in_out_up_left;
            } else {
                w = R.style.news_ad_fb_popup_zoom_in_out_up_right;
            }
        }

        window.setAnimationStyle(w);
        window.showAtLocation(parent, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, myLocation[1] + (int) vskip);

        // Notifies the registered show listener, if any, once the window is on screen.
        PopupShowListener showListener = PopupRegistry.getInstance().getPopupShowListener();
        if (showListener != null) {
            showListener.onShow(context);
        }

        return window;
    }

    public static void applyTheme(Context context) {
        updateButtonColor(context);
    }

    /**
     * The button takes the theme's feedback text colour, falling back to the red resource, when
     * any slot is checked, and grey otherwise. If the theme array cannot be obtained the colour is
     * left unchanged; the array is recycled after its single read.
     */
    private static void updateButtonColor(Context context) {
        boolean isAnyChecked = false;
        for (int i = 0; i < 6; i++) {
            if (checkedStates[i]) {
                isAnyChecked = true;
                break;
            }
        }

        TypedArray theme = null;
        try {
            theme = AppContextProvider.getContext().getResources().obtainTypedArray(ThemeAttrs.getThemeRes());
        } catch (Exception ignored) {
        }

        if (theme == null) {
            return;
        }

        int primaryColor = theme.getColor(R.styleable.NewsSDKTheme_newssdk_feedback_commontxt_color,
                context.getResources().getColor(R.color.news_skin_primary_red));
        theme.recycle();

        if (isAnyChecked) {
            confirmButton.setTextColor(primaryColor);
        } else {
            confirmButton.setTextColor(context.getResources().getColor(R.color.news_text_grey));
        }
    }


    /**
     * 负反馈弹窗与外层业务系统交互用的回调。
     */
    public interface FeedbackListener {
        /**
         * Called from the window's dismiss listener on every close.
         */
        void dismiss();

        void onCheckedChange(boolean isChecked);

        /**
         * reasons is a JSON array string of the checked labels; reasonsCode is a list string such
         * as [1, 6, 3].
         */
        void onReasonSelected(String reasons, String reasonsCode);
    }
}
