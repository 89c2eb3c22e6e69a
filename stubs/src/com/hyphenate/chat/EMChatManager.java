/*
 * Stand-in for the Hyphenate (Easemob) IM SDK, which no registry here serves: a plain replacement,
 * not a rebuilt IM service, with only the members this app calls. The stand-in keeps no
 * conversations.
 */
package com.hyphenate.chat;

public class EMChatManager {

    public void loadAllConversations() {
        // No conversations are kept, so there is nothing to load.
    }

    public void markAllConversationsAsRead() {
        // No conversations are kept, so none is unread.
    }
}
