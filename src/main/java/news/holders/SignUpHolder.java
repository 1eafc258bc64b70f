/*
 * Ad-template card holding a sign-up form with name and phone fields. Focus changes on both fields
 * are forwarded to a FormValidator. The sign-up button hides the keyboard, validates, and either
 * submits both values with the bound NewsData through FormSubmitter or shows the validator's
 * errors. Binding widens the tag's horizontal padding and takes the button label from the data
 * when one is given.
 */
package news.holders;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.mob.newssdk.R;
import com.mob.newssdk.adapter.NewsListAdapter;

import submit.FormSubmitter;

import news.data.NewsData;

import form.FormValidator;

public class SignUpHolder extends AdTemplateHolder {

    private FormValidator validator;

    private Button signUpButton;

    private EditText inputName;
    private EditText inputPhone;

    /**
     * Shared by both inputs; the null check guards against calls made before validator is
     * assigned.
     */
    private View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (validator != null) {
                validator.onFocusChanged(v, hasFocus);
            }
        }
    };

    public SignUpHolder(NewsListAdapter adapter, View itemView) {
        super(adapter, itemView);
        enabled = true;

        inputName = (EditText) itemView.findViewById(R.id.inputName);
        inputPhone = (EditText) itemView.findViewById(R.id.inputPhone);

        validator = new FormValidator(inputName, inputPhone);

        signUpButton = (Button) itemView.findViewById(R.id.signUp);
        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an Activity context gives a window token to hide the keyboard from; other
                // contexts skip this step.
                if (itemView.getContext() != null && itemView.getContext() instanceof Activity) {
                    Activity activity = (Activity) itemView.getContext();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                    }
                }

                String name = inputName.getText().toString();
                String phone = inputPhone.getText().toString();

                // Both fields are deselected before validation, whatever its outcome.
                inputName.setSelected(false);
                inputPhone.setSelected(false);
                if (validator.validate()) {
                    FormSubmitter.submit(newsData, name, phone, v.getContext());
                } else {
                    validator.showErrors();
                }
            }
        });

        inputName.setOnFocusChangeListener(mOnFocusChangeListener);
        inputPhone.setOnFocusChangeListener(mOnFocusChangeListener);
    }

    @Override
    public void bindNews(NewsData newsData, String channelCode) {
        super.bindNews(newsData, channelCode);
        // Only left and right padding change; top and bottom keep their current values.
        int padding = (int) itemView.getResources().getDimension(R.dimen.news_ad_template_116_tag_padding);
        tagView.setPadding(padding, tagView.getPaddingTop(), padding, tagView.getPaddingBottom());

        // With an empty buttonText the button keeps whatever text it already shows.
        if (!TextUtils.isEmpty(this.newsData.buttonText)) {
            signUpButton.setText(this.newsData.buttonText);
        }
    }

    @Override
    public int getBackgroundColor() {
        return itemView.getResources().getColor(R.color.news_ad_white);
    }

}
