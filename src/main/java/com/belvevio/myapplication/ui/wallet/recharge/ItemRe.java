/*
 * Serializable bean holding one recharge option's apiId and balance as ints; fastjson fills it
 * from the stored option array, and RechargeActivity reads both values back as strings.
 */
package com.belvevio.myapplication.ui.wallet.recharge;

import java.io.Serializable;

public class ItemRe implements Serializable {
    /**
     * apiId : 0
     * balance : 0
     */
    private int apiId;
    private int balance;

    public int getApiId() {
        return apiId;
    }

    public void setApiId(int apiId) {
        this.apiId = apiId;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }
}
