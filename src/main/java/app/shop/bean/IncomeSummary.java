/*
 * Read-only income figures, each an int: the current balance, today's income, yesterday's income
 * and the all-time total.
 */
package app.shop.bean;

public class IncomeSummary {
    /**
     * Zero when unset, so a missing value is indistinguishable from a real zero.
     */
    private int balance;
    private int todayTotalIncome;
    private int totalIncome;
    private int yesterdayTotalIncome;

    public int getBalance() {
        return balance;
    }

    public int getTodayTotalIncome() {
        return todayTotalIncome;
    }

    public int getTotalIncome() {
        return totalIncome;
    }

    public int getYesterdayTotalIncome() {
        return yesterdayTotalIncome;
    }

}
