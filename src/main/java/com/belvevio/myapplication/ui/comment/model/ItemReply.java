/*
 * Gson fills these fields by name from the server's JSON when AllCommentActivity parses the
 * comment list, so renaming a field stops it being filled.
 */
package com.belvevio.myapplication.ui.comment.model;

/**
 * One reply to a comment; toUserId names the user answered.
 */
public class ItemReply {

    private String comContentId;
    private String userId;
    private String nickName;
    private String photo;
    private String comTime;
    private String comcontent;
    private String toUserId;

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

    public String getToUserId() {
        return toUserId;
    }
}
