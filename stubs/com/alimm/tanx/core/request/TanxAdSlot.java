// Stand-in for the Alimama Tanx ad SDK, which no registry serves: only the members the app calls.
// It serves no real ads: a load answers on the main thread with one plain ad when TanxSdk.fill is
// set, else with a no-fill error; a shown splash plays for TanxSdk.playMillis and finishes.
package com.alimm.tanx.core.request;

public class TanxAdSlot {
    public int adCount = 1;
    public String pid;

    public static class Builder {
        private final TanxAdSlot slot = new TanxAdSlot();

        public Builder adCount(int count) {
            slot.adCount = count;
            return this;
        }

        public Builder pid(String pid) {
            slot.pid = pid;
            return this;
        }

        public Builder adType(int type) {
            return this;
        }

        public Builder nativeTemplateId(String[] ids) {
            return this;
        }

        public TanxAdSlot build() {
            return slot;
        }
    }
}
