/*
 * Shows a swipeable full-screen gallery of pictures passed in the launching intent, optionally
 * with one extra bitmap fetched over a binder. onCreate reads the start index and the parcelable
 * list, pulls the bitmap through IRemoteBitmap and inserts it at the requested position, then
 * validates the index, wires the ViewPager with its adapter and page listener, and pushes the
 * counter and close button below the status bar. The adapter and listeners are given the activity
 * itself, so they work with its public fields such as pictureList, index and indexText.
 */
package com.shop.kt.ui.preview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.shop.kt.R;
import com.shop.kt.bean.PicturePreviewBean;

import java.util.ArrayList;

import kt.remote.IRemoteBitmap;

import kt.preview.PageChangeListener;
import kt.preview.PicturePagerAdapter;
import kt.base.BaseActivity2;

import preview.PreviewCloseListener;
import preview.PreviewShareListener;

import app.image.ClickThrottle;

public class PicturePreviewActivity extends BaseActivity2 {
	public static final int DEFAULT_INDEX = 0;//默认开始位置

	public Bitmap			bitmap;
	public ViewPager		viewPager;
	public TextView		indexText;
	public View			closeView;
	public TextView		saveButton;
	public int				index;
	public ArrayList<PicturePreviewBean> pictureList;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kt_activity_picture_preview);
		Intent intent = getIntent();
		if (intent != null) {
			index = intent.getIntExtra("index", DEFAULT_INDEX);//接收参数
			pictureList = intent.getParcelableArrayListExtra("list");
		}
		// Falls back to an empty list so the bitmap insertion and later size checks never hit
		// null; an empty list then makes the activity finish.
		if (pictureList == null) {
			pictureList = new ArrayList<>();
		}

		if (intent != null && intent.getExtras() != null) {
			Bundle  bundle   = intent.getExtras();
			IBinder iBinder  = bundle.getBinder("bitmapBinder");
			IRemoteBitmap iRemoteBitmap = null;
			if (iBinder != null) {
				// In the same process the binder returns the local IRemoteBitmap object directly;
				// across processes a proxy wraps the binder, so getBitmap becomes a remote call.
				IInterface localInterface = iBinder.queryLocalInterface("com.shop.kt.IRemoteBitmap");
				iRemoteBitmap = localInterface instanceof IRemoteBitmap
					? (IRemoteBitmap) localInterface : new IRemoteBitmap.Stub.Proxy(iBinder);
			}
			// A failed remote call is ignored, which leaves bitmap null so nothing is inserted and
			// only the parcelled list is shown.
			try {
				if (iRemoteBitmap != null) {
					bitmap = iRemoteBitmap.getBitmap();
				}
			} catch (RemoteException e) {
			}

			if (bitmap != null) {
				//插入图片
				int currentIndex = getIntent().getIntExtra("bitmapIndex", 0);
				PicturePreviewBean picturePreviewBean = new PicturePreviewBean();
				picturePreviewBean.setBitmap(bitmap);
				// bitmapIndex must lie between 0 and the current list size, or ArrayList.add
				// throws; the insertion happens before index is checked, so index also counts the
				// inserted bitmap.
				pictureList.add(currentIndex,picturePreviewBean);

			}

		}

		viewPager = findViewById(R.id.view_pager);
		indexText = findViewById(R.id.tv_index);
		closeView = findViewById(R.id.iv_close);
		saveButton = findViewById(R.id.tv_save_pic);
		if (pictureList == null || pictureList.isEmpty()) {
			finish();
		} else {
			// An out-of-range start index, for example 5 with a 3-item list, is reset to 0 rather
			// than clamped to the last page.
			if (index < 0 || index >= pictureList.size()) {
				index = DEFAULT_INDEX;
			}
			// A limit equal to the list size keeps every page alive, so all pictures load up
			// front.
			viewPager.setOffscreenPageLimit(pictureList.size());//设置预加载
			// The counter is one-based: index 0 in a 3-item list is formatted with 1 and 3.
			indexText.setText(getString(R.string.kt_backslash, index + 1, pictureList.size()));
			viewPager.setAdapter(new PicturePagerAdapter(this));//设置适配器
			viewPager.setCurrentItem(index, false);
			viewPager.addOnPageChangeListener(new PageChangeListener(this));//添加改变监听
			ViewGroup.MarginLayoutParams mlp =
				(ViewGroup.MarginLayoutParams) indexText.getLayoutParams();
			// The window draws under the status bar because of the flag set at the end of
			// onCreate, so the platform status_bar_height dimension is added to the top margins to
			// keep the counter and close button visible.
			mlp.topMargin += getResources().getDimensionPixelOffset(
				getResources().getIdentifier("status_bar_height", "dimen", "android"));
			indexText.setLayoutParams(mlp);//设置文字索引和关闭键在沉浸式布局顶部可见的状态
			ViewGroup.MarginLayoutParams mlp1 = (ViewGroup.MarginLayoutParams) closeView.getLayoutParams();
			mlp1.topMargin += getResources().getDimensionPixelOffset(
				getResources().getIdentifier("status_bar_height", "dimen", "android"));
			closeView.setLayoutParams(mlp1);
		}
		// These listeners are attached even when finish() was called above.
		closeView.setOnClickListener(new PreviewCloseListener(this));//关闭事件
		saveButton.setOnClickListener(new ClickThrottle(new PreviewShareListener(this)));//保存图片事件
		getWindow().setStatusBarColor(Color.TRANSPARENT);//全屏显示，设置透明状态栏

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//Activity全屏显示，但状态栏不会被隐藏覆盖，状态栏依然可见，Activity顶端布局部分会被状态栏遮住。
			}
	}

}
