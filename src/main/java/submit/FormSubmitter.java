/*
 * Puts the card's id, name and phone into a JSON body and posts it to /news/form through
 * NewsServer. The callback shows a short toast for success or failure.
 */
package submit;

import android.content.Context;
import android.widget.Toast;

import com.mob.newssdk.R;

import org.json.JSONObject;

import app.log.Logger;
import news.data.NewsData;
import news.net.NewsServer;

/**
 * Sends a sign-up (name and phone) for a form ad card to the news host.
 */
public class FormSubmitter {

    public static void submit(NewsData data, String name, String phone, final Context context) {
        try {
            JSONObject body = new JSONObject();
            body.put("id", data.id);
            body.put("name", name);
            body.put("phone", phone);
            // The callback keeps the context until the post answers, and both toasts are shown
            // with that context.
            NewsServer.post("/news/form", body, new NewsServer.Callback() {
                @Override
                public void onSuccess(JSONObject result) {
                    Toast.makeText(context, R.string.news_form_submitted, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(context, R.string.news_form_failed, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Errors thrown while the body is built or the post starts end here, so only the log
            // records them and no toast is shown. A null data also ends here, because reading
            // data.id throws.
            Logger.error("FormSubmitter", e.getMessage());
        }
    }
}
