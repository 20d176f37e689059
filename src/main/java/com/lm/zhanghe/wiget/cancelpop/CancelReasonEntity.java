/*
 * Holds the cancel reasons a popup offers, each with the id that OrderRecordActivity sends as
 * reason_id. checked is transient, so Gson neither reads nor writes it; it starts false and tracks
 * the selection only on the device.
 */
package com.lm.zhanghe.wiget.cancelpop;

import java.util.List;

/**
 * Reply of Order 1016: a note and the cancel reasons.
 */
public class CancelReasonEntity {
    private String note;
    private List<ListBean> list;

    public String getNote() {
        return note;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String title;
        private transient boolean checked;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
