/*
 * Stand-in for the ConvenientBanner library (not served by any registry here): a small working
 * replacement with only the members this app calls. Told the index of a tapped banner page.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
