/*
 * Stand-in for the Hyphenate (Easemob) IM SDK, which no registry here serves: a plain replacement,
 * not a rebuilt IM service, with only the members this app calls. The stand-in keeps no groups.
 */
package com.hyphenate.chat;

public class EMGroupManager {

    public void getJoinedGroupsFromServer() {
        // No IM server stands behind this stand-in, so there are no joined groups to fetch.
    }

    public void loadAllGroups() {
        // No groups are kept, so there is nothing to load.
    }
}
