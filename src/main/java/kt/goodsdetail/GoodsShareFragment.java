/*
 * Drives a goods-share screen: a horizontal list of selectable goods images, share text, a comment
 * line, and buttons to save, copy and share. fetchCommand requests the share command once and
 * caches it in command, also filling miniCode and both text views; shareSelected runs it before
 * sharing anything. Sharing a QR-code item builds a poster through loadPosterBitmap,
 * SharePosterCallback and PosterBitmapCallback, which caches the result in shareBitmap for later
 * shares and for openPicturePreview. updateSelectionState recomputes the counter and select-all
 * icon from the adapter items' selected flags.
 */
package kt.goodsdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.shop.bean.ApiResponse;
import app.shop.bean.SelectableImage;
import app.shop.model.ReportModel;
import app.shop.model.ShopAuthModel;

import com.shop.kt.R;
import com.shop.kt.bean.GoodsAuthBean;
import com.shop.kt.bean.GoodsDetailBean;
import com.shop.kt.bean.PicturePreviewBean;
import com.shop.kt.bean.PosterContentBean;
import com.shop.kt.ui.detail.GoodsDetailActivity;
import com.shop.kt.ui.preview.PicturePreviewActivity;

import listener.AdAdapter;
import listener.CommandCallback;
import listener.CopyCommentClickListener;
import listener.CopyTxtClickListener;
import listener.ImageItemClickListener;
import listener.ItemSelectListener;
import listener.SavePicClickListener;
import listener.SelectAllClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.image.BitmapCallback;
import app.image.ClickThrottle;
import app.image.ClipboardUtils;
import app.image.DimenUtils;
import app.image.DrawableUtils;
import app.image.ImageLoadListener;
import app.image.ImageUtils2;
import app.image.IoUtils;
import app.image.PriceFormatter;
import app.image.SpanUtils;
import app.image.ThrottledItemListener;
import app.image.ToastUtils;

import kt.adapter.BaseBannerAdapter;
import kt.base.BaseFragment2;
import com.nostra13.universalimageloader.core.ImageLoader;
import kt.widget.SpacingItemDecoration;

import kt.sdk.KtSdk;

import callback.Callback;

public class GoodsShareFragment extends BaseFragment2 {

    /**
     * Mode value passed to every ImageUtils2.loadBitmaps call in this class.
     */
    public static final int DEFAULT_MODE = 0;

    /**
     * Poster rendered by SharePosterCallback; once set, loadPosterBitmap hands it back without
     * rebuilding, and openPicturePreview passes it to the preview.
     */
    public Bitmap shareBitmap;

    public RecyclerView recyclerView;
    public TextView indexText;
    public ImageView allSelectedIcon;
    public TextView savePicText;
    public View selectAllLayout;

    public final ShopAuthModel linkService = new ShopAuthModel();
    public final ReportModel shareHelper = new ReportModel();
    public final GoodsImageAdapter imageAdapter = new GoodsImageAdapter();

    public TextView shareTxtText;
    public TextView copyTxtText;
    public TextView commentText;
    public TextView copyCommentText;

    /**
     * Starts as an empty bean, so reads such as getType() in fetchCommand have a non-null object
     * even before another value is assigned.
     */
    public GoodsDetailBean goodsDetail = new GoodsDetailBean();
    /**
     * Share command from the auth response; fetchCommand treats any non-empty value as cached and
     * skips the request, and the share texts and poster QR code are built from it.
     */
    public String command;
    /**
     * Only read by getShareHint, where the value "tb" picks the order-password hint over the
     * order-address hint.
     */
    public String platform;
    /**
     * Set from the auth response's poster content; when non-empty, loadPosterBitmap loads it as a
     * third image and the poster shows it instead of a generated QR code.
     */
    public String miniCode;
    /**
     * Set when the 5004 fallback request is made; from then on it silences the error toast in
     * fetchCommand.
     */
    public boolean authRetried;
    public String sourceTag;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kt_fragment_goods_share, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        // sourceTag is copied only when the host is a GoodsDetailActivity; otherwise it stays
        // null.
        if (activity instanceof GoodsDetailActivity) {
            this.sourceTag = ((GoodsDetailActivity) activity).sourceTag;
        }

        View root = getView();
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.indexText = root.findViewById(R.id.tv_index);
        this.allSelectedIcon = root.findViewById(R.id.iv_all_selected);
        this.savePicText = root.findViewById(R.id.tv_save_pic);
        this.selectAllLayout = root.findViewById(R.id.layout_select_all);
        this.copyTxtText = root.findViewById(R.id.tv_copy_txt);
        this.copyCommentText = root.findViewById(R.id.tv_copy_comment);
        this.shareTxtText = root.findViewById(R.id.tv_share_txt);
        this.commentText = root.findViewById(R.id.tv_comment);

        // The three action buttons share the SDK auxiliary color for their text and a rounded
        // background of the same color.
        this.savePicText.setTextColor(KtSdk.getInstance().getAuxiliaryColorInt());
        this.copyTxtText.setTextColor(KtSdk.getInstance().getAuxiliaryColorInt());
        this.copyCommentText.setTextColor(KtSdk.getInstance().getAuxiliaryColorInt());

        Drawable drawable = DrawableUtils.createRoundedDrawable(getContext(), KtSdk.getInstance().getAuxiliaryColor(), 100, 100, 100, 100);
        // Alpha 32 of 255 is about 12.5% opacity; this one drawable instance becomes the
        // background of all three buttons, so its state is shared between them.
        drawable.setAlpha(32);
        this.savePicText.setBackground(drawable);
        this.copyTxtText.setBackground(drawable);
        this.copyCommentText.setBackground(drawable);

        ShareLayoutManager layoutManager = new ShareLayoutManager(this, getContext(), RecyclerView.HORIZONTAL, false);

        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.imageAdapter);
        this.recyclerView.setHasFixedSize(true);
        // Keeps up to 10 offscreen image holders bound, so scrolling back does not rebind them.
        this.recyclerView.setItemViewCacheSize(10);

        SimpleItemAnimator animator = (SimpleItemAnimator) this.recyclerView.getItemAnimator();
        // With change animations off, an item changed by a selection toggle is rebound in place
        // instead of cross-fading.
        animator.setSupportsChangeAnimations(false);

        // 7 dp converted to pixels for item spacing; dividerColor stays 0 when the fragment has no
        // context.
        final int spacing = DimenUtils.dpToPx(getContext(), 7);
        Context context = getContext();
        int dividerColor = 0;
        if (context != null) {
            dividerColor = ContextCompat.getColor(context, R.color.kt_transparent);
        }
        final SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(0, spacing, 0, 0, dividerColor, false, 0);
        this.recyclerView.addItemDecoration(spacingItemDecoration);

        BaseBannerAdapter adapter = this.imageAdapter;
        // Item selection and item clicks go to listeners that hold this fragment, and the
        // selection listener is wrapped in ThrottledItemListener.
        adapter.selectListener = new ThrottledItemListener(new ItemSelectListener(this));
        adapter.itemClickListener = new ImageItemClickListener(this);
        this.savePicText.setOnClickListener(new ClickThrottle(new SavePicClickListener(this)));
        this.selectAllLayout.setOnClickListener(new SelectAllClickListener(this));

        // Both copy buttons are wrapped in ClickThrottle, as the save button is.
        this.copyTxtText.setOnClickListener(new ClickThrottle(new CopyTxtClickListener(this)));
        this.copyCommentText.setOnClickListener(new ClickThrottle(new CopyCommentClickListener(this)));

    }

    public void loadPosterBitmap(BitmapCallback callback) {
        // A cached poster is delivered synchronously, so the callback can run before
        // loadPosterBitmap returns.
        if (this.shareBitmap != null) {
            callback.onBitmapCaptured(this.shareBitmap);
            return;
        }

        // Order matters: SharePosterCallback reads index 0 as the goods picture, 1 as the platform
        // icon and 2 as the mini code. It needs at least two bitmaps, and get(0) throws if the
        // adapter holds no items.
        final List<String> urls = new ArrayList<>();
        urls.add(this.imageAdapter.data.get(0).getImage());
        urls.add(this.goodsDetail.getShopPlatformImage());

        // miniCode is known only after fetchCommand succeeds; without it, the poster gets a QR
        // code generated from the command.
        if (!TextUtils.isEmpty(this.miniCode)) {
            urls.add(miniCode);
        }

        ImageUtils2.loadBitmaps(urls, new ArrayList<>(), DEFAULT_MODE, new SharePosterCallback(this, callback));
    }

    public final void openPicturePreview(int index) {
        Intent intent = new Intent(getContext(), PicturePreviewActivity.class);
        Bundle bundle = new Bundle();
        // The poster travels as a BitmapBinder, so the preview reads it through getBitmap; it is
        // null when no poster has been built yet.
        bundle.putBinder("bitmapBinder", new BitmapBinder(this.shareBitmap));

        List<SelectableImage> images = this.imageAdapter.data;
        ArrayList<PicturePreviewBean> beans = new ArrayList<>();
        // A QR-code item gives way to the poster, which the preview puts back at its place (bitmapIndex
        // 0); without a poster it stays, so index keeps pointing at the tapped picture.
        for (SelectableImage image : images) {
            if (!image.isQrCode() || this.shareBitmap == null) {
                beans.add(new PicturePreviewBean(image.getImage()));
            }
        }

        intent.putParcelableArrayListExtra("list", beans);
        intent.putExtra("index", index);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void saveImages(List<String> urls) {
        // An empty list returns without any toast.
        if (urls.isEmpty()) {
            return;
        }

        final ImageUtils2.LoadCallback callback = new ImageUtils2.LoadCallback() {
            @Override
            public void onLoaded(List<Bitmap> bitmaps) {
                // A null or empty result means nothing loaded; otherwise each bitmap is saved and
                // a single success toast covers all of them.
                if (bitmaps == null || bitmaps.isEmpty()) {
                    ToastUtils.showToastRes(getContext(), R.string.kt_save_image_fail);
                } else {
                    for (Bitmap bitmap : bitmaps) {
                        ImageUtils2.saveImage(getActivity(), bitmap, false);
                    }
                    ToastUtils.showToastRes(getContext(), R.string.kt_save_image_success);
                }
            }
        };
        ImageUtils2.loadBitmaps(urls, new ArrayList<>(), DEFAULT_MODE, callback);
    }

    /**
     * Static setter that returns the value it stored; the fetchCommand failure callback calls it.
     */
    public static boolean setAuthRetried(GoodsShareFragment fragment, boolean authRetried) {
        fragment.authRetried = authRetried;
        return authRetried;
    }

    public final String getShareUrl(GoodsDetailBean goods) {
        // getString needs a context, so a detached fragment gets "".
        if (getContext() == null) {
            return "";
        }

        // Starts from the default URL resource and prefers the pre-URL bean's short URL, then its
        // full mobile URL.
        String shareUrl = getString(R.string.kt_default_normal_url);
        GoodsAuthBean authBean = goods.getPreUrl();
        if (authBean != null) {
            if (!TextUtils.isEmpty(authBean.getMobileShortUrl())) {
                shareUrl = authBean.getMobileShortUrl();
            } else if (!TextUtils.isEmpty(authBean.getMobileUrl())) {
                shareUrl = authBean.getMobileUrl();
            }
        }
        return shareUrl;
    }

    public final String buildShareText(GoodsDetailBean goods, String shareUrl) {
        if (goods == null) {
            return "";
        }
        if (getContext() == null) {
            return "";
        }

        // Text is built in order: name, original price, post-coupon price only when finalPrice
        // differs from price, reason text when the description is non-empty, then split line, hint
        // and URL. For example, price 1990 and finalPrice 1990 leave out the coupon line.
        final StringBuilder builder = new StringBuilder();
        builder.append(getString(R.string.kt_share_goods_name, goods.getGoodsName()));
        builder.append(getString(R.string.kt_share_original_price, PriceFormatter.formatCents(goods.getPrice())));
        if (goods.getPrice() != goods.getFinalPrice()) {
            builder.append(getString(R.string.kt_share_post_coupon_price, PriceFormatter.formatCents(goods.getFinalPrice())));
        }
        if (!TextUtils.isEmpty(goods.getGoodsDesc())) {
            builder.append(getString(R.string.kt_share_reasons_for_recommendation, goods.getGoodsDesc()));
        }

        // fetchCommand passes command here, which can be empty; in that case the URL comes from
        // getShareUrl.
        if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = getShareUrl(goods);
        }

        builder.append(getString(R.string.kt_share_split_line));
        builder.append(getShareHint());
        builder.append(shareUrl);
        // The "\n" appended here is the character deleteCharAt removes, so the text ends with the
        // URL.
        builder.append("\n");
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    public void shareSelected() {
        List<SelectableImage> allImages = this.imageAdapter.data;
        final List<SelectableImage> selectedItems = new ArrayList<>();
        for (SelectableImage image : allImages) {
            if (image.isSelected()) {
                selectedItems.add(image);
            }
        }
        // With nothing selected, the user gets a toast and no request is made.
        if (selectedItems.isEmpty()) {
            ToastUtils.showToastRes(getContext(), R.string.kt_please_select_picture);
            return;
        }

        // The command must exist before sharing; on failure fetchCommand has already shown any
        // toast, so this callback just stops.
        fetchCommand(R.string.kt_share_error, new CommandCallback() {
            @Override
            public void onResult(boolean success) {
                if (!success) {
                    return;
                }
                // The share text is copied to the clipboard first, so it can be pasted alongside
                // the shared image.
                ClipboardUtils.copyTextToClipboard(shareTxtText, false);
                ToastUtils.showToastRes(getContext(), R.string.kt_copy_tip_share_txt);
                // Only the first selected item is shared, even when several are selected.
                final SelectableImage image = selectedItems.get(0);
                // A QR-code item is shared as the generated poster rather than its own image URL.
                if (image.isQrCode()) {
                    loadPosterBitmap(new BitmapCallback() {
                        @Override
                        public void onBitmapCaptured(Bitmap bitmap) {
                            shareImage(GoodsShareFragment.this, bitmap);
                        }
                    });
                    return;
                }
                final String url = image.getImage();
                final ImageUtils2.ImageCallback callback = new ImageUtils2.ImageCallback() {
                    @Override
                    public void onImageLoaded(Bitmap bitmap) {
                        shareImage(GoodsShareFragment.this, bitmap);
                    }
                };
                ImageLoader.getInstance().loadImage(url, new ImageLoadListener(callback));
            }
        });
    }

    public static void shareImage(GoodsShareFragment fragment, Bitmap bitmap) {
        Uri uri = null;
        Context context = fragment.getContext();
        if (context != null && bitmap != null) {
            // The file goes into the app-specific external pictures directory under one fixed
            // name, kt_share.png, so each share overwrites the previous one.
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, "kt_share.png");
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                // The stream is closed before the URI is built, so the PNG is fully written when
                // the receiver reads it.
                IoUtils.closeQuietly(outputStream);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    String authority = context.getPackageName() + ".kt.fileprovider";
                    uri = FileProvider.getUriForFile(context, authority, file);
                } else {
                    uri = Uri.fromFile(file);
                }
            } catch (Exception e) {
                IoUtils.closeQuietly(outputStream);
            }
        }

        if (uri != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            context = fragment.getContext();
            context.startActivity(Intent.createChooser(intent, ""));
        } else {
            ToastUtils.showToastRes(fragment.getContext(), R.string.kt_share_error);
        }
    }

    public final void fetchCommand(@StringRes final int errorResId, final CommandCallback callback) {
        // A non-empty cached command answers true at once without a network request.
        if (!TextUtils.isEmpty(this.command)) {
            callback.onResult(true);
            return;
        }

        // The first request is keyed by the goods' conversion link id and type.
        String conversionLinkId = this.goodsDetail.getConversionLinkId();
        String type = this.goodsDetail.getType();
        this.linkService.requestGoodsAuth(conversionLinkId, type, new Callback<GoodsAuthBean>(getContext()) {
            // error 5004 is handled in onFailure instead of by the default handling
            @Override
            public boolean shouldIntercept(ApiResponse response) {
                return response.getErrCode() != 5004;
            }

            @Override
            public void onFailure(ApiResponse response) {
                // On 5004 the retry flag is set and a second request is made by type alone, with
                // AdAdapter receiving its result.
                if (response.getErrCode() == 5004) {
                    setAuthRetried(GoodsShareFragment.this, true);
                    String type = goodsDetail.getType();
                    linkService.requestGoodsAuthByType(type, new AdAdapter(GoodsShareFragment.this, GoodsShareFragment.this.getContext(), type));
                }

                // Once a retry is flagged, the toast is skipped; the callback gets true only if
                // command is non-empty at this point.
                if (TextUtils.isEmpty(command) && !authRetried) {
                    ToastUtils.showToastRes(GoodsShareFragment.this.getContext(), errorResId);
                }

                callback.onResult(!TextUtils.isEmpty(command));
            }

            @Override
            public void onSuccess(GoodsAuthBean authBean) {
                // A null bean calls neither the toast nor the callback.
                if (authBean != null) {
                    PosterContentBean posterContent = authBean.getPosterContent();
                    if (posterContent != null) {
                        GoodsShareFragment.this.miniCode = posterContent.getMiniCode();
                    }

                    // Takes the first non-empty value among command, short URL and full URL; if
                    // all are empty, the previous command is kept.
                    if (!TextUtils.isEmpty(authBean.getCommand())) {
                        command = authBean.getCommand();
                    } else if (!TextUtils.isEmpty(authBean.getMobileShortUrl())) {
                        command = authBean.getMobileShortUrl();
                    } else if (!TextUtils.isEmpty(authBean.getMobileUrl())) {
                        command = authBean.getMobileUrl();
                    }

                    // Both text views are rebuilt from the new command; the comment view shows the
                    // hint followed by the command.
                    shareTxtText.setText(buildShareText(goodsDetail, command));
                    commentText.setText(getShareHint() + command);

                    if (TextUtils.isEmpty(command) && !authRetried) {
                        ToastUtils.showToastRes(GoodsShareFragment.this.getContext(), errorResId);
                    }
                    callback.onResult(!TextUtils.isEmpty(command));
                }

            }
        });
    }

    public final String getShareHint() {
        // Returns "" without a context, since getString needs one.
        if (getContext() == null) {
            return "";
        }

        return getString("tb".equals(this.platform) ? R.string.kt_share_order_password : R.string.kt_share_order_address);
    }

    public final void updateSelectionState() {
        List<SelectableImage> images = this.imageAdapter.data;
        // allSelected starts true, so an empty list shows the checked icon and a count of 0 of 0.
        boolean allSelected = true;

        int selectedCount = 0;
        for (SelectableImage image : images) {
            if (image.isSelected()) {
                selectedCount += 1;
            } else {
                allSelected = false;
            }
        }

        String indexValue = getString(R.string.kt_goods_index, selectedCount, images.size());
        // Colors the text from offset 4 over as many characters as the count has digits; for
        // example, count 12 covers offsets 4 and 5. This relies on the kt_goods_index text placing
        // the count at offset 4.
        CharSequence spannableString = SpanUtils.createColorSpan(indexValue, 4, 4 + String.valueOf(selectedCount).length(), KtSdk.getInstance().getAuxiliaryColor(), false);
        this.indexText.setText(spannableString);
        if (allSelected) {
            this.allSelectedIcon.setImageDrawable(getContext().getDrawable(R.drawable.kt_vector_drawable_commit));
            this.allSelectedIcon.setBackground(DrawableUtils.createRoundedDrawable(getContext(), KtSdk.getInstance().getAuxiliaryColor(), 100, 100, 100, 100));
        } else {
            this.allSelectedIcon.setImageResource(R.mipmap.kt_ic_uncheck_middle);
            // Background color 0 removes the rounded background set in the all-selected case.
            this.allSelectedIcon.setBackgroundColor(0);
        }
    }

}
