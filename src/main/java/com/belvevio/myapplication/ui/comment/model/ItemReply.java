package com.belvevio.myapplication.ui.comment.model;

/**
 * One reply to a comment. pId is the comment it belongs to; toUserId and toNickName name the user
 * answered.
 */
public class ItemReply {

    private String comContentId;
    private String pId;
    private String userId;
    private String nickName;
    private String photo;
    private String comTime;
    private String comcontent;
    private String toUserId;
    private String toNickName;

    public String getComContentId() {
        return comContentId;
    }

    public String getPId() {
        return pId;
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

    public String getToUserId() {
        return toUserId;
    }

    public String getToNickName() {
        return toNickName;
    }
}
