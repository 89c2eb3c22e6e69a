package com.belvevio.myapplication.entity;

/**
 * The reply target that VideoCommentAdapter posts on RxBus "comment": the comment to answer and
 * its author.
 */
public class RxItemReplay {

    private String comContentId;
    private String userId;
    private String nickName;

    public RxItemReplay(String comContentId, String userId, String nickName) {
        this.comContentId = comContentId;
        this.userId = userId;
        this.nickName = nickName;
    }

    public String getComContentId() {
        return comContentId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }
}
