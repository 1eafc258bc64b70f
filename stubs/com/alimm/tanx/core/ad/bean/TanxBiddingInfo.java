// Stand-in for the Alimama Tanx ad SDK, which no registry serves: only the members the app calls.
// It serves no real ads: a load answers on the main thread with one plain ad when TanxSdk.fill is
// set, else with a no-fill error; a shown splash plays for TanxSdk.playMillis and finishes.
package com.alimm.tanx.core.ad.bean;

public class TanxBiddingInfo {
    private boolean bidResult;

    public void setBidResult(boolean bidResult) {
        this.bidResult = bidResult;
    }

    public boolean isBidResult() {
        return bidResult;
    }
}
