/*
 * Pairs an integer balance with a list of CashRecord entries. Neither field has a setter, so both
 * are filled only by reflection.
 */
package app.shop.bean;

import java.util.List;

import kt.annotation.ListField;

public class AccountBalancePage {

    private int balance;
    @ListField
    private List<CashRecord> page;

    public int getBalance() {
        return balance;
    }

    public List<CashRecord> getPage() {
        return page;
    }
}
