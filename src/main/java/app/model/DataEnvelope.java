/*
 * Wraps content in a list of items, each tagging a payload with a custom id, a user id and a
 * timestamp. The three-argument constructor builds a one-item list, while the no-argument one
 * leaves datas null.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public class DataEnvelope<T> {

    public static class DataItem<T> {
        public String cId;
        public String uId;
        public long t;
        public T ct;

        public void setCustomId(String customId) {
            this.cId = customId;
        }

        public void setUserId(String userId) {
            this.uId = userId;
        }

        public void setTimestamp(long timestamp) {
            this.t = timestamp;
        }

        public void setContent(T content) {
            this.ct = content;
        }

    }

    public List<DataItem<T>> datas;

    public DataEnvelope() {

    }

    public DataEnvelope(String customId, String userId, T data) {
        DataItem<T> dataItem = new DataItem<T>();
        dataItem.setCustomId(customId);
        dataItem.setUserId(userId);
        // Stamped with the current epoch milliseconds when the envelope is built.
        dataItem.setTimestamp(System.currentTimeMillis());
        dataItem.setContent(data);

        datas = new ArrayList<DataItem<T>>(1);
        datas.add(dataItem);
    }

}
