// Stand-in for the iBookStar (Yuemeng) novel SDK, which no registry serves: only the members the
// app calls. It serves no real ads: a reward load answers on the main thread with one ad when
// YmConfig.fill is set, else with a no-fill error; a shown ad plays through, rewards and closes.
package com.iBookStar;

public class YmScene {
    public String posId;

    public static class Builder {
        private final YmScene scene = new YmScene();

        public Builder setPosId(String posId) {
            scene.posId = posId;
            return this;
        }

        public YmScene build() {
            return scene;
        }
    }
}
