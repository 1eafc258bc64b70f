package form;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.mob.newssdk.R;

/**
 * Checks the sign-up form: a name, and a mobile number of 11 digits starting with 1. A field that
 * fails is marked selected and given an error text.
 */
public class FormValidator {

    private final EditText nameInput;
    private final EditText phoneInput;

    public FormValidator(EditText nameInput, EditText phoneInput) {
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
    }

    private boolean isValid(View v) {
        if (v == nameInput) {
            return !TextUtils.isEmpty(nameInput.getText().toString().trim());
        }
        return phoneInput.getText().toString().trim().matches("1\\d{10}");
    }

    /**
     * A field is checked when it loses focus.
     */
    public void onFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            v.setSelected(!isValid(v));
        }
    }

    public boolean validate() {
        return isValid(nameInput) && isValid(phoneInput);
    }

    public void showErrors() {
        if (!isValid(nameInput)) {
            nameInput.setSelected(true);
            nameInput.setError(nameInput.getContext().getString(R.string.news_form_name_error));
        }
        if (!isValid(phoneInput)) {
            phoneInput.setSelected(true);
            phoneInput.setError(phoneInput.getContext().getString(R.string.news_form_phone_error));
        }
    }
}
