// Stand-in for the GDT (Tencent ad network) SDK's install-dialog listener; the SDK is not served
// by any registry. Only the member the app calls.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int buttonType);
}
