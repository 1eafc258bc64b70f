/*
 * Routes scanned QR text to one of three outcomes: a business payment page, a payment page built
 * from qqbl: parameters, or a toast showing the raw text. Null or empty input shows the
 * unrecognized-code toast instead.
 */
package com.norvivel.zysx.ui.mine

import app.route.RouteNavigator
import com.norvivel.app.utils.NumberParser
import com.point.jkyd.R
import util.ToastUtils

/** QR 解析结果分发 */
object QrCodeHandler {

    /**
     * @param content 二维码文本内容
     */
    fun handleQrResult(content: String?) {
        val text = content.orEmpty()
        if (text.isEmpty()) {
            ToastUtils.showResId(R.string.unrecognized_qrcode)
            return
        }
        val normalized = text
        when {
            // Both checks must pass. A 33-character string starting with lowercase b opens
            // business pay, while a 32-character one falls through to the raw-text toast.
            normalized.startsWith("b") && normalized.length == 33 -> {
                RouteNavigator.openBusinessPay(normalized)
            }
            normalized.startsWith("qqbl:") -> {
                // 格式：qqbl:key=…&amount=…&mark=…&currency=…
                val s = normalized.substring(5)
                val split = s.split("&")
                val map = mutableMapOf<String, String?>()
                // For "qqbl:key=abc&amount=1.5", the pairs become key→abc and amount→1.5. A piece
                // with no '=' is skipped, and a repeated key keeps its last value.
                for (query in split) {
                    val split1 = query.split("=")
                    if (split1.size >= 2) map[split1[0]] = split1[1]
                }
                val key = map["key"] ?: ""
                val amount = map["amount"] ?: ""
                val mark = map["mark"] ?: ""
                // If there is no currency pair, null goes to parseIntOr with 2 as the fallback.
                val currency = NumberParser.parseIntOr(map["currency"], 2)
                RouteNavigator.openPay(
                    key,
                    NumberParser.parseDoubleOr(amount),
                    mark,
                    currency
                )
            }
            else -> {
                ToastUtils.show(text)
            }
        }
    }
}
