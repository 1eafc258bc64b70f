/*
 * Groups four OrderStatistics snapshots: today, yesterday, the current month and the last month.
 */
package app.shop.bean;

public class StatisticsPeriods {
    /**
     * Each getter returns null if its field was never set, so callers should check before reading
     * counts or amounts.
     */
    private OrderStatistics currentMonthStatistics;
    private OrderStatistics lastMonthStatistics;
    private OrderStatistics todayStatistics;
    private OrderStatistics yesterdayStatistics;

    public OrderStatistics getCurrentMonthStatistics() {
        return currentMonthStatistics;
    }

    public OrderStatistics getLastMonthStatistics() {
        return lastMonthStatistics;
    }

    public OrderStatistics getTodayStatistics() {
        return todayStatistics;
    }

    public OrderStatistics getYesterdayStatistics() {
        return yesterdayStatistics;
    }

}
