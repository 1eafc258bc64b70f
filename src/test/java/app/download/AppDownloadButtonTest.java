package app.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.AppContextProvider;
import news.data.NewsData;
import y9.Callback;

/** A download ad card's button for an app that is already installed: it reads "open" and opens it. */
@RunWith(RobolectricTestRunner.class)
public class AppDownloadButtonTest {

    @Test
    public void buttonOfAnInstalledAppOpensIt() {
        Application app = ApplicationProvider.getApplicationContext();
        AppContextProvider.init(app);
        String pkg = "com.example.game";
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), launcher);

        NewsData ad = new NewsData();
        ad.packageName = pkg;
        ad.downloadUrl = "http://127.0.0.1/game.apk";
        AppDownloadButton button = new AppDownloadButton(ad);
        TextView status = new TextView(app);
        status.setTag(ad);
        button.setStatusView(status);
        button.updateButtonText();
        assertEquals(app.getString(com.mob.newssdk.R.string.news_ad_download_open), status.getText().toString());

        button.onButtonClick();
        assertEquals(pkg, shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertEquals("[app_download_click " + pkg + "]", Callback.EVENTS.toString());
    }
}
