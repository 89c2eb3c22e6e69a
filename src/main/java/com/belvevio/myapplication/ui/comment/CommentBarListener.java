package com.belvevio.myapplication.ui.comment;

/**
 * Lets the bar's host decide what the back control does.
 */
public interface CommentBarListener {

    void back();
}
