/*
 * Represents one power-up with id, status, name, type, open flag, display order, write time and
 * bilingual title, plus string constants for known power-up names. Its nested comparator sorts
 * power-ups for display and reads only isOpend, order and name, ignoring every other field.
 */
package com.lanvaza.model;

import java.util.Comparator;
import java.util.Date;

public class PowerUp {
    public static final String TASKS = "tasks";
    public static final String POSTS = "posts";
    public static final String TIME_VIEW = "timeView";
    public static final String TAGS = "tags";
    public static final String EVENTS = "events";
    public static final String WORKS = "works";
    public static final String GITHUB = "github";
    public static final String GITLAB = "gitlab";
    public static final String WEIBO = "weibo";
    public static final String APPEARIN = "appearin";
    public static final String BOOKKEEPING = "bookkeeping";
    public static final String PROCESSON = "processon";
    public static final String YINXIANG = "yinxiang";
    public static final String JINSHUJU = "jinshuju";
    public static final String EVERNOTE = "evernote";
    public static final String ZENDESK = "zendesk";
    public static final String STARTDATE = "startDate";
    public static final String TASK_UNIQUE_ID = "taskUniqueId";
    public static final String CUSTOM_FILEDS = "customfields";
    public static final String YIQIXIE = "yiqixie";
    public static final String TASKLIST = "tasklist";   // 任务列表
    public static final String GROUPCHAT = "groupchat";   // 群聊
    public static final String PRECISEDATE = "preciseDate";   // 具体时间
    public static final String MARKDOWN = "markdown";
    public static final String SHIMO = "shimo";
    public static final String NONE = "";

    private String _id;
    private String status;
    private String name;
    private int type;
    /**
     * Spelled isOpend, and the accessors keep that spelling, so callers must use
     * isOpend/setIsOpend.
     */
    private boolean isOpend;
    private int order;
    private Date writeTime;
    private Title title;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isOpend() {
        return isOpend;
    }

    public void setIsOpend(boolean isOpend) {
        this.isOpend = isOpend;
    }

    public Date getWriteTime() {
        return writeTime;
    }

    public void setWriteTime(Date writeTime) {
        this.writeTime = writeTime;
    }

    public Title getTitle() {
        return title;
    }

    public void setTitle(Title title) {
        this.title = title;
    }

    /**
     * Holds the display title in two languages, en and zh, each with its own setter and getter;
     * nothing falls back from one to the other when one is null.
     */
    public static class Title {
        private String en;
        private String zh;

        public void setEn(String en) {
            this.en = en;
        }

        public void setZh(String zh) {
            this.zh = zh;
        }

        public String getEn() {
            return en;
        }

        public String getZh() {
            return zh;
        }
    }

    // 已开启的排在前面并按 order 排序，其余按名称排序
    public static class PowerUpIndexComparator implements Comparator<PowerUp> {

        /**
         * Returns a negative value when lhs goes first. Example: opened B with order 1, opened A
         * with order 2, an unopened one with a null name and unopened x sort as B, A, the
         * null-named one, then x.
         */
        @Override
        public int compare(PowerUp lhs, PowerUp rhs) {
            int result = 0;

            boolean isLhsOpened = lhs.isOpend();
            boolean isRhsOpened = rhs.isOpend();

            // With both opened, order is compared explicitly rather than subtracted, so extreme
            // int values cannot overflow. Equal orders return 0, so a stable sort keeps their
            // input order.
            if (isLhsOpened && isRhsOpened) {
                int lhsIndex = lhs.getOrder();
                int rhsIndex = rhs.getOrder();

                if (lhsIndex > rhsIndex) {
                    result = 1;
                } else if (lhsIndex < rhsIndex) {
                    result = -1;
                } else {
                    result = 0;
                }
            } else if (isLhsOpened) {
                // When exactly one side is opened, that side comes first regardless of order or
                // name.
                result = -1;
            } else if (isRhsOpened) {
                result = 1;
            } else {
                String lhsName = lhs.getName();
                String rhsName = rhs.getName();

                // Null names sort before any non-null name, and two nulls compare equal, so
                // missing names never reach String.compareTo.
                if (lhsName == null || rhsName == null) {
                    if (lhsName != null) {
                        result = 1;
                    } else if (rhsName != null) {
                        result = -1;
                    } else {
                        result = 0;
                    }
                } else {
                    // Plain String.compareTo is case-sensitive and compares by UTF-16 code unit,
                    // so Zendesk sorts before appearin because upper-case letters precede
                    // lower-case ones.
                    result = lhsName.compareTo(rhsName);
                }
            }

            return result;
        }
    }
}
