/*
 * Limits an EditText to a decimal with no leading zero before a digit, no leading dot and at most
 * two decimals, rewriting the field inside onTextChanged. That setText fires the watcher again,
 * but the corrected text matches no branch, so the rewriting stops there.
 */
package app.image;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class DecimalInputWatcher implements TextWatcher {
    public final EditText editText;

    public DecimalInputWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 不处理
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString().trim();
        // 以0开头但第二位不是小数点
        if (text.startsWith("0") && text.length() > 1 && !".".equals(text.substring(1, 2))) {
            // Any "0" followed by anything other than "." collapses to "0", so "05" and "00" both
            // become "0".
            editText.setText(text.substring(0, 1));
            editText.setSelection(1);
        // 以小数点开头
        } else if (text.startsWith(".")) {
            // The typed remainder is discarded: ".5" becomes "0." with the caret after the dot.
            editText.setText("0.");
            editText.setSelection(2);
        // 包含小数点且小数点后超过两位
        } else if (text.contains(".")) {
            int dotIndex = text.indexOf(".");
            // 计算小数点后的位数
            int length = text.length() - 1 - dotIndex;
            // 小数点后超过两位
            if (length > 2) {
                // Keeps the dot plus two digits: "1.234" has dotIndex 1 and three decimals, so
                // substring(0, 4) gives "1.23".
                String showText = text.substring(0, dotIndex + 2 + 1);
                editText.setText(showText);
                editText.setSelection(showText.length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 不处理
    }
}
