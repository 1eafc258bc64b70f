/*
 * Collects photos of both sides of an identity card for binding an Alipay account, uploads them
 * once both exist, and forwards the typed name and ID number to BindAlipayAliIdActivity. Tapping a
 * card image stores the side in choiceType and opens a camera or gallery picker through
 * PhotoSourceDialog. Every pick comes back to onActivityResult under request code 0x11. There the
 * image becomes a local File, is shown on the matching view, and is kept as frontFile or backFile.
 * choiceType is the state that links the tap to the later result, so it is kept across recreation
 * through the saved instance state.
 */
package com.shop.kt.ui.withdraw;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.shop.kt.R;

import bindaccount.RealnameUploadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import app.image.ToastUtils;
import app.image.UploadTask;
import app.image.DrawableUtils;

import kt.base.BaseActivity2;
import kt.annotation.EventSubscriber;
import kt.dialog.PhotoSourceDialog;
import kt.sdk.KtSdk;

import app.shop.bean.TitleBarStyle;
import app.shop.bean.CodeDataResult;

import loading.UploadDialog;

@EventSubscriber
public class BindAlipayRealnameActivity extends BaseActivity2 implements View.OnClickListener {

    public ImageView ivFoundEgPic;
    public ImageView ivBgEgPic;
    public TextView tvNextStep;
    public EditText etName;
    public EditText etIdCard;
    public String balance;
    public String token;
    /**
     * Local copies of the picked images; once both are non-null, every further successful pick
     * starts another upload using the newest file for its side.
     */
    public File frontFile;
    public File backFile;
    /**
     * Both paths must be non-empty before the next step opens; they are passed on as the
     * idCardFont and idCardBack extras.
     */
    public String idCardFrontPath;
    public String idCardBackPath;
    /**
     * Output target handed to the camera app; onActivityResult falls back to it when the camera
     * returns no Intent.
     */
    public Uri cameraUri;
    /**
     * Stays 0 until one of the two card images is tapped.
     */
    public int choiceType = 0; // 1 正面  2 反面

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the side being picked, so a result that arrives after the activity is recreated
        // still lands on the right card view.
        if (savedInstanceState != null) {
            choiceType = savedInstanceState.getInt("choiceType", 0);
        }
        setContentView(R.layout.kt_activity_bind_alipay_realname);
        Intent intent = getIntent();
        // The token is sent with the photo upload, and both balance and token are passed on to the
        // next screen.
        balance = intent.getStringExtra("balance");
        token = intent.getStringExtra("token");

        ivFoundEgPic = findViewById(R.id.iv_found_egpic);
        ivBgEgPic = findViewById(R.id.iv_background_egpic);
        tvNextStep = findViewById(R.id.tv_next_step);
        etName = findViewById(R.id.et_name);
        etIdCard = findViewById(R.id.et_id_card);
        ImageView ivRoleFound = findViewById(R.id.iv_role_found);
        ImageView ivRoleBg = findViewById(R.id.iv_role_bg);

        String color = KtSdk.getInstance().getAuxiliaryColor();
        // One tinted frame drawable is shared by both placeholder views; if create returns null,
        // both backgrounds are cleared instead.
        VectorDrawableCompat drawable = VectorDrawableCompat.create(getResources(), R.drawable.kt_vector_drawable_idcard_frame, getTheme());
        if (drawable != null) {
            // Color.parseColor throws IllegalArgumentException if the configured auxiliary color
            // string is not a valid color.
            drawable.setTint(Color.parseColor(color));
        }
        ivRoleFound.setBackground(drawable);
        ivRoleBg.setBackground(drawable);

        Drawable btnDrawable = DrawableUtils.createRoundedDrawable(this, KtSdk.getInstance().getAuxiliaryColor(), 100, 100, 100, 100);
        // Alpha 32 out of 255 makes the button fill a faint wash of the accent color, while the
        // text keeps the full color.
        btnDrawable.setAlpha(32);
        tvNextStep.setBackground(btnDrawable);
        tvNextStep.setTextColor(KtSdk.getInstance().getAuxiliaryColorInt());

        ivFoundEgPic.setOnClickListener(this);
        ivBgEgPic.setOnClickListener(this);
        tvNextStep.setOnClickListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("choiceType", choiceType);
    }

    @Override
    public TitleBarStyle getTitleBarConfig() {
        return new TitleBarStyle(R.string.kt_title_bind_alipay);
    }


    /**
     * Names the capture file in the cache dir after the thread's CPU time in milliseconds. On API
     * 24 and above it is wrapped in a content Uri from the app's FileProvider, because passing a
     * file Uri to another app fails there.
     */
    public static void launchCamera(BindAlipayRealnameActivity activity) {
        File file = new File(activity.getCacheDir().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
        activity.cameraUri = Uri.fromFile(file);

        // 适配 7.0 versionCode 24
        if (Build.VERSION.SDK_INT >= 24) {
            activity.cameraUri = FileProvider.getUriForFile(
                    activity,
                    activity.getPackageName() + ".kt.fileprovider",
                    file);
        } else {
            activity.cameraUri = Uri.fromFile(file);
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraUri);

        // Camera and gallery share request code 0x11; onActivityResult tells them apart only by
        // whether an Intent came back.
        activity.startActivityForResult(intent, 0x11);
    }

    public static void launchGallery(BindAlipayRealnameActivity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // The openable category limits the chooser to images that can be read as streams, which
        // the content branch in onActivityResult opens.
        activity.startActivityForResult(Intent.createChooser(intent, "File Browser"), 0x11);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x11 && resultCode == Activity.RESULT_OK) {
            Uri[] results = null;

            // A null Intent is treated as a camera capture, so the image is the file behind
            // cameraUri.
            if (data == null) {
                results = new Uri[]{cameraUri};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();

                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                // A data string replaces any clip items, so only results[0] is used from here on.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            if (results != null && results.length != 0) {
                File file = null;
                if (results[0] == null) {
                    return;
                }
                // File Uris map straight to a path; content Uris are copied into the cache dir
                // below; any other scheme leaves file null and the pick is ignored.
                if (results[0].getScheme().equals("file")) {
                    String path = results[0].getPath();
                    file = new File(path);
                } else if (results[0].getScheme().equals("content")) {
                    // The millisecond clock and a value from 1000 to 2000 are added as numbers
                    // before the extension is joined. Example: 1000000 plus 1500 with MIME type
                    // image/jpeg gives 1001500.jpg.
                    ContentResolver cr = this.getContentResolver();
                    // 用时间戳+随机数生成缓存文件名，避免重复
                    String fileName = System.currentTimeMillis() + Math.round((Math.random() + 1) * 1000)
                            + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(cr.getType(results[0]));
                    // content 类型：把图片流复制到缓存目录
                    try {
                        InputStream is = cr.openInputStream(results[0]);
                        file = new File(BindAlipayRealnameActivity.this.getCacheDir().getAbsolutePath(), fileName);
                        FileOutputStream fos = new FileOutputStream(file);
                        // Copies in 1 KB chunks until read stops returning bytes; a failure
                        // mid-copy sets file to null, so the partial copy is neither shown nor
                        // uploaded.
                        byte[] buffer = new byte[1024];
                        int len = 0;
                        try {
                            while ((len = is.read(buffer)) > 0) {
                                fos.write(buffer, 0, len);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            file = null;
                        }
                        // Close failures are only logged and do not discard the copied file.
                        try {
                            fos.close();
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (IOException e) {
                        // If the stream cannot be opened or the output file cannot be created,
                        // there is nothing to show.
                        e.printStackTrace();
                        file = null;
                    }
                }
                // 显示所选图片并记录文件，正反面都选好后上传
                if (file != null && file.exists()) {
                    ImageView imageView;
                    // choiceType 2 shows the image on the back view; any other value shows it on
                    // the front view.
                    if (choiceType == 2) {
                        ivBgEgPic.setImageURI(results[0]);
                        imageView = ivBgEgPic;
                    } else {
                        ivFoundEgPic.setImageURI(results[0]);
                        imageView = ivFoundEgPic;
                    }
                    // Replaces the tinted frame with a white rounded background once a real photo
                    // is shown.
                    imageView.setBackground(getDrawable(R.drawable.kt_shape_white_corner_10));
                    // Only choiceType 1 fills frontFile; every other value fills backFile.
                    if (choiceType == 1) {
                        frontFile = file;
                    } else {
                        backFile = file;
                    }

                    // The upload starts only when both sides have files. The form fields carry app
                    // id, OS, app version and token, and the file parts are named front and back.
                    if (frontFile != null && backFile != null) {
                        HashMap<String, String> data1 = new HashMap<>();
                        data1.put("appId", KtSdk.getInstance().getAppId());
                        data1.put("osType", "android");
                        data1.put("appVersion", KtSdk.getInstance().getVersionName());
                        data1.put("token", token);

                        HashMap<String, File> files = new HashMap<>();
                        files.put("front", frontFile);
                        files.put("back", backFile);

                        // Back presses and outside touches cannot dismiss the dialog, so the
                        // screen stays blocked while UploadTask runs; the dialog is handed to
                        // RealnameUploadCallback.
                        final UploadDialog.Builder builder = new UploadDialog.Builder(this);
                        builder.cancelable = false;
                        builder.canceledOnTouchOutside = false;
                        final UploadDialog dialog = new UploadDialog(this, builder);
                        dialog.setCancelable(builder.cancelable);
                        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
                        dialog.show();

                        RealnameUploadCallback callback = new RealnameUploadCallback(this, dialog);

                        UploadTask task = new UploadTask(files, this, data1, callback);
                        task.start();
                    }
                }
            }
        }
    }


    @Override
    public void handleEvent(CodeDataResult event) {
        // An event with code 8 closes this screen.
        if (event.getCode() == 8) {
            this.finish();
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_found_egpic) {
            // Sets choiceType to 1 before launching; source 1 opens the camera and any other value
            // opens the gallery.
            PhotoSourceDialog.show(this, new PhotoSourceDialog.SourceListener() {
                @Override
                public void onSourceChosen(int source) {
                    BindAlipayRealnameActivity activity = BindAlipayRealnameActivity.this;
                    activity.choiceType = 1;
                    if (source == 1) {
                        launchCamera(activity);
                    } else {
                        launchGallery(activity);
                    }
                }
            });
        } else if (id == R.id.iv_background_egpic) {
            // Same flow as the front image, but marks the back side with choiceType 2.
            PhotoSourceDialog.show(this, new PhotoSourceDialog.SourceListener() {
                @Override
                public void onSourceChosen(int source) {
                    BindAlipayRealnameActivity activity = BindAlipayRealnameActivity.this;
                    activity.choiceType = 2;
                    if (source == 1) {
                        launchCamera(activity);
                    } else {
                        launchGallery(activity);
                    }
                }
            });

        } else if (id == R.id.tv_next_step) {
            // Checks run in order: both ID card paths first, then ID number and name. Only when
            // all four are non-empty does BindAlipayAliIdActivity open.
            if (TextUtils.isEmpty(idCardBackPath) || TextUtils.isEmpty(idCardFrontPath)) {
                ToastUtils.showToastRes(this, R.string.kt_toast_pls_upload_idcard);
            } else if (TextUtils.isEmpty(etIdCard.getText()) || TextUtils.isEmpty(etName.getText())) {
                ToastUtils.showToastRes(this, R.string.kt_toast_pls_input_allinfo);
            } else {
                Intent intent = new Intent(BindAlipayRealnameActivity.this, BindAlipayAliIdActivity.class);
                intent.putExtra("balance", balance);
                intent.putExtra("token", token);
                intent.putExtra("idCard", etIdCard.getText().toString());
                intent.putExtra("realName", etName.getText().toString());
                // The front path travels under the key idCardFont, which the next screen has to
                // read with that exact spelling.
                intent.putExtra("idCardFont", idCardFrontPath);
                intent.putExtra("idCardBack", idCardBackPath);
                startActivity(intent);
            }
        }
    }
}
