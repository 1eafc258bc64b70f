/*
 * Holds what the dislike popup needs about one item: its id, source and reason texts. It also has
 * a map of extra values, which this constructor leaves null.
 */
package com.mob.newssdk.widget.feedback.normal;

import java.util.HashMap;
import java.util.List;

/**
 * What the dislike popup offers for one news item.
 */
public class FeedbackData {

    public static class ReasonInfo {
        public String id;
        public String source;
        public List<String> reasons;
        public HashMap<String, String> reasonExtras;

        public ReasonInfo(String id, String source, List<String> reasons) {
            this.id = id;
            this.source = source;
            this.reasons = reasons;
        }
    }
}
