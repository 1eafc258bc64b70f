/*
 * Builds two negative-feedback popups: one that has only a confirm button, and one that lists up
 * to six reasons the user can check. Both popups share state through static fields: the chosen
 * flags, the reason texts, the current confirm button and the id the flags belong to. Tapping a
 * reason toggles its check and flag, then recolors the confirm button. Confirm closes the popup,
 * sends the checked texts to FeedbackReporter as a JSON array and tells the callback whether
 * anything was chosen. Any close of either popup calls callback.dismiss() when a callback is
 * given.
 */
package com.mob.newssdk.widget.feedback.normal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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

import report.FeedbackReporter;

import theme.ThemeAttrs;

import common.AppContextProvider;
import util.ScreenUtils;

/**
 * 差评弹出框
 */
public class FeedbackPopup {

	/**
	 * One flag per reason slot, indexed like tv[0..5] and reasons; kept between popups so the
	 * picks for the same feedbackId come back.
	 */
	public static boolean[] selectedFlags = new boolean[6];
	/**
	 * Rebuilt on every showReasonPopup call; entry i is the text of slot i and matches
	 * selectedFlags[i].
	 */
	public static List<String> reasons = new ArrayList<String>();
	/**
	 * Confirm button of the popup built most recently; updateButtonColor always recolors this one,
	 * so it must be assigned before that call.
	 */
	public static TextView btnOK;
	/**
	 * Id whose picks selectedFlags holds, compared ignoring case.
	 */
	public static String feedbackId;


	/**
	 * Places the popup at the parent's screen top, shifted sideways: x = parent x + 24 + left
	 * padding - 100dp, e.g. 300 + 24 + 10 - 100*2 = 134 px at density 2.
	 */
	public static PopupWindow showNoReasonPopup(final Context context,
												View parent, final FeedbackCallback callback) {
		final float density = ScreenUtils.getDensity();
		int[] location = new int[2];
		parent.getLocationOnScreen(location);
		LinearLayout view = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.news_list_feedback_noreason, null, false);
		btnOK = (TextView) view.findViewById(R.id.btnOK);

		BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
			}
		};

		// Being focusable and touchable outside, with a non-null background, lets a tap outside
		// the popup close it and fire the dismiss listener.
		final PopupWindow mPopupWindow = new PopupWindow(view,
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, false);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));


		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				if (callback != null) {
					callback.dismiss();
				}
			}
		});
		mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, (int) (location[0]+24+parent.getPaddingLeft()-100*density), location[1]);

		btnOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Confirm reports no reason: the popup is closed and the result is always false.
				mPopupWindow.dismiss();

				callback.onResult(false);
			}
		});
		return mPopupWindow;
	}

	/**
	 * The reason popup opens below the anchor when the anchor is in the upper half of the screen,
	 * and above it otherwise, with the arrow pointing at the anchor.
	 */
	public static PopupWindow showReasonPopup(final Context context, View parentView,
											  View anchorView, FeedbackData.ReasonInfo reason, final FeedbackCallback callback) {
		final FeedbackData.ReasonInfo feedbackReason = reason;
		final String id = feedbackReason.id;
		final String source = feedbackReason.source;
		final List<String> backupReason = feedbackReason.reasons;
		final HashMap<String, String> map = feedbackReason.reasonExtras;
		// A new or empty id clears all six flags; the same id, in any case, keeps the earlier
		// picks.
		if (TextUtils.isEmpty(feedbackId) || !feedbackId.equalsIgnoreCase(id)) {
			for (int i = 0; i < 6; i += 1) {
				selectedFlags[i] = false;
			}
			feedbackId = id;
		}
		reasons.clear();
		final float density = ScreenUtils.getDensity();
		int[] location = new int[2];
		anchorView.getLocationOnScreen(location);
		// anchor in the upper half: popup is shown below it with the top arrow
		boolean POSITION_TOP = true;
		int screenHeight = ScreenUtils.getScreenHeight(AppContextProvider.getAppContext());
		// Compares the anchor's top with half the screen height, e.g. y 1000 on a 1920 px screen:
		// 2000 > 1920, so the popup goes above.
		if (location[1] * 2 > screenHeight) {
			POSITION_TOP = false;
		} else {
			POSITION_TOP = true;
		}
		LayoutInflater inflate = LayoutInflater.from(context);
		final CheckedTextView[] tv = new CheckedTextView[6];
		LinearLayout view = (LinearLayout) inflate.inflate(
				R.layout.news_popupwindow_bad_feedback_common, null, false);
		ImageView hintImageTop = (ImageView) view
				.findViewById(R.id.hint_image_top);

		ImageView hintImageBottom = (ImageView) view
				.findViewById(R.id.hint_image_bottom);
		btnOK = (TextView) view.findViewById(R.id.btnOK);


		BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
			}
		};

		// Full screen width; the arrow is lined up with the anchor by padding, not by the x
		// offset.
		final PopupWindow mPopupWindow = new PopupWindow(view,
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, false);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				if (callback != null) {
					callback.dismiss();
				}
			}
		});


		tv[0] = (CheckedTextView) view.findViewById(R.id.reason1);
		tv[1] = (CheckedTextView) view.findViewById(R.id.reason2);
		tv[2] = (CheckedTextView) view.findViewById(R.id.reason3);
		tv[3] = (CheckedTextView) view.findViewById(R.id.reason4);
		tv[4] = (CheckedTextView) view.findViewById(R.id.reason5);
		tv[5] = (CheckedTextView) view.findViewById(R.id.reason6);

		// The switch below treats these rows as pairs of slots: first_line holds 0-1, second_line
		// 2-3 and last_line 4-5.
		LinearLayout layout5 = (LinearLayout) view.findViewById(R.id.last_line);
		LinearLayout layout4 = (LinearLayout) view
				.findViewById(R.id.second_line);
		LinearLayout layout3 = (LinearLayout) view.findViewById(R.id.first_line);
		int count;
		// Copies at most five reasons (indices 0 to 4), which leaves the sixth slot for the source
		// entry, e.g. 8 reasons give 5 plus the source, so 6.
		if (backupReason != null && backupReason.size() > 0) {
			for (count = 0; count < backupReason.size(); count++) {
				if (count <= 4) {
					reasons.add(backupReason.get(count));
				} else {
					break;
				}
			}
		}
		// Adds the block-source entry, the resource prefix followed by the source, only when a
		// source is given.
		if (!TextUtils.isEmpty(source)) {
			reasons.add(context.getString(R.string.news_forbid_src) + source);
		}

		btnOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				String result = null;
				List<String> resultLists = new ArrayList<String>();
				int selectedCount = 0;
				// Only slots that hold a text are read, so a stale flag past reasons.size() is not
				// reported.
				int temp = Math.min(6, reasons.size());
				for (int i = 0; i < temp; i += 1) {
					if (selectedFlags[i] == true) {
						selectedCount++;
						resultLists.add(reasons.get(i));
					}

				}
				// Turns the checked texts into a JSON array such as ["a","b"]; when nothing is
				// checked, result stays null.
				if (selectedCount != 0) {
					JSONArray json = new JSONArray();
					String reason;
					for (int i = 0; i < resultLists.size(); i += 1) {
						reason = (String) resultLists.get(i);
						json.put(reason);
						if (map != null && map.containsKey(reason)) {
							String extra = map.get(reason);
							resultLists.size();
						}
					}
					result = json.toString();
				}

				// The callback gets true only if at least one reason was checked; the report is
				// sent in both cases, with a null result when none was checked.
				if (selectedCount == 0) {
					callback.onResult(false);
				} else {
					callback.onResult(true);
				}
				FeedbackReporter.report(id, result);

			}
		});

		// Maps a view id to its slot; a click from any other view is ignored.
		final View.OnClickListener checkListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				int id = v.getId();
				int index = -1;
				if (id == R.id.reason1) {
					index = 0;
				} else if (id == R.id.reason2) {
					index = 1;
				} else if (id == R.id.reason3) {
					index = 2;
				} else if (id == R.id.reason4) {
					index = 3;
				} else if (id == R.id.reason5) {
					index = 4;
				} else if (id == R.id.reason6) {
					index = 5;
				}else{
					return;
				}

				// Toggles the check, copies the new state into selectedFlags and then recolors
				// confirm, in that order, so the color matches the flags.
				tv[index].setChecked(!tv[index].isChecked());
				selectedFlags[index] = tv[index].isChecked();
				refreshButtonColor(context);

			}
		};

		// Caps the list at six so tv[count] cannot go past the six slots.
		if (reasons.size() > 6) {
			reasons = reasons.subList(0, 6);
		}
		// Binds texts in order, so slot i shows reasons[i]; count ends as the number of slots
		// filled.
		count = 0;
		for (String text : reasons) {
			tv[count].setText(text);
			tv[count].setOnClickListener(checkListener);
			count++;
		}

		// Hides empty rows; an odd count makes the unused half of its row INVISIBLE so that the
		// row keeps its shape.
		switch (count) {
			case 0:
				layout3.setVisibility(View.GONE);
				layout4.setVisibility(View.GONE);
				layout5.setVisibility(View.GONE);
				break;
			case 1:
				tv[1].setVisibility(View.INVISIBLE);
				layout4.setVisibility(View.GONE);
				layout5.setVisibility(View.GONE);
				break;
			case 2:
				layout4.setVisibility(View.GONE);
				layout5.setVisibility(View.GONE);
				break;
			case 3:
				layout5.setVisibility(View.GONE);
				tv[3].setVisibility(View.INVISIBLE);
				break;
			case 4:
				layout5.setVisibility(View.GONE);
				break;
			case 5:
				tv[5].setVisibility(View.INVISIBLE);
				break;
			default:
				break;
		}

		// Restores the checks from the kept flags so that reopening for the same id shows the
		// earlier picks.
		for (int i = 0; i < 6; i++) {
			tv[i].setChecked(selectedFlags[i]);
		}

		updateButtonColor(context);


		float screenWidth = ScreenUtils.getScreenWidth(AppContextProvider
				.getAppContext());
		// offsetX becomes the arrow's right padding: the distance from the anchor to the right
		// edge, less 14dp when it is wider than the anchor, less the anchor width, plus 5dp. For
		// example, screen 1080, x 900, width 60, density 3: 180 - 42 - 60 + 15 = 93.
		float offsetX = screenWidth - location[0];
		if (offsetX > anchorView.getWidth()) {
			offsetX = offsetX - 14 * density;
		}
		offsetX = offsetX - anchorView.getWidth() + 5 * density;
		float offsetY;
		if (POSITION_TOP) {
			hintImageBottom.setVisibility(View.GONE);
			hintImageTop.setPadding(0, 0, (int) offsetX, 0);
		} else {

			hintImageTop.setVisibility(View.GONE);
			hintImageBottom.setPadding(0, 0, (int) offsetX, 0);
		}
		// Below the anchor the offset is 22dp. Above it starts at -157dp, adds back 40dp for each
		// hidden lower row and 44dp for a hidden first row, then subtracts 40dp; with all rows at
		// density 2 that gives -314 - 80 = -394 px.
		if (POSITION_TOP) {
			offsetY = 22 * density;
		} else {
			offsetY = -118 * density - 39 * density;

			if (layout5.getVisibility() == View.GONE) {
				offsetY += 40 * density;
			}
			if (layout4.getVisibility() == View.GONE) {
				offsetY += 40 * density;
			}
			if (layout3.getVisibility() == View.GONE) {
				offsetY += 44 * density;
			}
			offsetY = offsetY - 40 * density;
		}

		if (POSITION_TOP) {
			// The threshold of 100 is in raw pixels, not dp; it picks the left or right zoom
			// style.
			if (offsetX > 100) {
				mPopupWindow
						.setAnimationStyle(R.style.news_popup_zoom_in_out_up_left);
			} else {
				mPopupWindow
						.setAnimationStyle(R.style.news_popup_zoom_in_out_up_right);
			}
		} else {
			if (offsetX > 100) {
				mPopupWindow
						.setAnimationStyle(R.style.news_popup_zoom_in_out_down_left);
			} else {
				mPopupWindow
						.setAnimationStyle(R.style.news_popup_zoom_in_out_down_right);
			}
		}

		// Centered across, with the top at the anchor's screen y plus offsetY.
		mPopupWindow.showAtLocation(parentView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, location[1]
				+ (int) offsetY);
		return mPopupWindow;

	}

	/**
	 * Same as updateButtonColor; called after each toggle.
	 */
	public static void refreshButtonColor(Context context) {
		updateButtonColor(context);
	}

	/**
	 * 根据是否有已选中的反馈项设置btn文字颜色
	 */
	public static void updateButtonColor(Context context) {
		// True when any of all six flags is set, including slots not shown.
		boolean enabled = false;
		// 遍历提交框中当前已经选择的选项
		for (int i = 0; i < 6; i += 1) {
			if (selectedFlags[i]) {
				enabled = true;
				break;
			}
		}

		// If the theme array can't be obtained, the method returns without changing the color, the
		// grey one included.
		TypedArray skin = null;
		try {
			skin = AppContextProvider.getAppContext().getResources().obtainTypedArray(ThemeAttrs.getThemeRes());
		} catch (Exception e) {
		}
		if (skin == null) {
			return;
		}
		int defaultColor = Color.BLACK;

		int textColor = skin.getColor(R.styleable.NewsSDKTheme_newssdk_feedback_commontxt_color, defaultColor);

		// The theme color is read before recycle; the array is not used after this.
		skin.recycle();

		if (enabled) {
			btnOK.setTextColor(textColor);
		} else {
			btnOK.setTextColor(context.getResources().getColor(R.color.news_text_grey));
		}
	}

	/**
	 * 点击事件的回调接口
	 */
	public interface FeedbackCallback {
		/**
		 * @param success 是否选中了反馈原因
		 */
		void onResult(boolean success);

		/**
		 * 弹框关闭
		 */
		void dismiss();
	}

}
