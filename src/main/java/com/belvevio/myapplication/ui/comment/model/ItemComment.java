package com.belvevio.myapplication.ui.comment.model;

import java.util.List;

/**
 * One comment of a class with the replies beneath it. The misspelt replay_commnets is the
 * server's JSON key.
 */
public class ItemComment {

    private String comContentId;
    private String userId;
    private String nickName;
    private String photo;
    private int thumbs;
    private String comTime;
    private String comcontent;
    private List<ItemReply> replay_commnets;

    public String getComContentId() {
        return comContentId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public int getThumbs() {
        return thumbs;
    }

    public String getComTime() {
        return comTime;
    }

    public String getComcontent() {
        return comcontent;
    }

    /**
     * The list as parsed, so it is null when the JSON has no replay_commnets.
     */
    public List<ItemReply> getReplay_commnets() {
        return replay_commnets;
    }
}
