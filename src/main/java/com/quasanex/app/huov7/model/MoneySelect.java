/*
 * Pairs text content with an integer money amount for one recharge choice.
 */
package com.quasanex.app.huov7.model;

/**
 * One selectable recharge amount.
 */
public class MoneySelect {
    private String content;
    private int money;

    public String getContent() {
        return content;
    }

    public int getMoney() {
        return money;
    }
}
