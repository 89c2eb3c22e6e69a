package com.belvevio.myapplication.entity;

/**
 * 回复
 * One reply under an entity.ItemComment: nickName answered toNickName. pId is the comment the
 * reply belongs to.
 */
public class ItemReplay {

    private String pId;
    private String userId;
    private String nickName;
    private String toNickName;
    private String comcontent;

    public String getpId() {
        return pId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getToNickName() {
        return toNickName;
    }

    public String getComcontent() {
        return comcontent;
    }
}
