/*
 * Stand-in for the ConvenientBanner library (not served by any registry here): a small working
 * replacement with only the members this app calls. Makes one page holder for each banner page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
