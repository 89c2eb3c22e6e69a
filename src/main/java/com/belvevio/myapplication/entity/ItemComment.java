package com.belvevio.myapplication.entity;

import java.util.List;

/**
 * 评论
 * One comment as VideoCommentAdapter shows it, with its replies. The misspelt replay_commnets is
 * the server's JSON key.
 */
public class ItemComment {

    private String comContentId;
    private String userId;
    private String nickName;
    private String photo;
    private String comTime;
    private String comcontent;
    private List<ItemReplay> replay_commnets;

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

    public String getComTime() {
        return comTime;
    }

    public String getComcontent() {
        return comcontent;
    }

    /**
     * The list as parsed, so it is null when the JSON has no replay_commnets.
     */
    public List<ItemReplay> getReplay_commnets() {
        return replay_commnets;
    }
}
