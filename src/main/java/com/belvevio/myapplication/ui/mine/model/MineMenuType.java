/*
 * Keyword strings for the "mine" menu entries. MineAdapterItem and MineTopAdapterItem compare an
 * item's keyword against these to choose which screen a click opens, and any keyword without a
 * case label there falls back to the item's web URL.
 */
package com.belvevio.myapplication.ui.mine.model;

public class MineMenuType {

    /**
     * Kept as compile-time constant strings because they serve as case labels in switch statements
     * on the keyword.
     */
    public static final String MESSAGE = "xiaoxi";
    public static final String SHARE = "gongxiang";
    public static final String FRIEND = "tongzuo";
    public static final String SETTING = "shezi";
    public static final String CIRCLE = "dongtai";

    public static final String WALLET = "wodexuebi";
    public static final String JIFEN = "jifen";
    public static final String ORDER = "wodedingdan";
    public static final String MISSION = "xuexirenwu";
    public static final String TEAM = "wodexuetuan";

    public static final String MINE_CLASS = "wodebanji";
    public static final String COLLECTION = "shouchang";
    public static final String FOLLOW = "guanzhu";
    public static final String LIVE = "zibo";
    public static final String MEDAL = "xunzhang";

    public static final String CLASS_SCHEDULE = "wodekebiao";
    public static final String BOOK = "tushu";
    public static final String NOTE = "biji";
    public static final String INFO = "xueyuanxuzi";
    public static final String FEED_BACK = "feedback";

    public static final String STUDY_LOG = "studylog";
}
