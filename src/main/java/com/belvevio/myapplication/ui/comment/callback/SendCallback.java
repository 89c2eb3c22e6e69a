package com.belvevio.myapplication.ui.comment.callback;

/**
 * Told by ReplyBar when the server has accepted a comment or reply.
 */
public interface SendCallback {
    void onSuccess();
}
