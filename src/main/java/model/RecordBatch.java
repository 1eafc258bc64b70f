/*
 * Batch of records, each pairing two string identifiers with a timestamp and typed content, built
 * either empty or holding exactly one record.
 */
package model;

import java.util.ArrayList;
import java.util.List;

public class RecordBatch<T> {
    private List<Record<T>> datas;

    /**
     * Holds one entry; it can only be written through setters, never read back.
     */
    public static class Record<T> {
        private String cId;
        private T ct;
        private long t;
        private String uId;

        public void setCId(String cId) {
            this.cId = cId;
        }

        public void setUId(String uId) {
            this.uId = uId;
        }

        public void setTimestamp(long timestamp) {
            this.t = timestamp;
        }

        public void setContent(T content) {
            this.ct = content;
        }
    }

    /**
     * Leaves datas null, so an instance built this way holds no record list at all.
     */
    public RecordBatch() {
    }

    /**
     * The timestamp is taken from System.currentTimeMillis at construction time, and the list is
     * created with capacity 1 because it holds exactly this one record.
     */
    public RecordBatch(String cId, String uId, T content) {
        Record<T> record = new Record<>();
        record.setCId(cId);
        record.setUId(uId);
        record.setTimestamp(System.currentTimeMillis());
        record.setContent(content);
        this.datas = new ArrayList<>(1);
        this.datas.add(record);
    }
}
