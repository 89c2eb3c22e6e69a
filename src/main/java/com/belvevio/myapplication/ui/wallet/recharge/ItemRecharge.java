package com.belvevio.myapplication.ui.wallet.recharge;

/**
 * One amount tile of the recharge screen: the top-up id, the amount (as text) and whether the
 * tile is the chosen one.
 */
public class ItemRecharge {

    private String id;
    private String cash;
    private boolean check;

    public ItemRecharge(String id, String cash) {
        this.id = id;
        this.cash = cash;
    }

    public String getCash() {
        return cash;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
