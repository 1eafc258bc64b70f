/*
 * Describes one home-screen function entry: a sort key, a type string, an enable flag, and display
 * texts for title, subtitle, right-hand text with its url, description and code.
 */
package app.shop.bean;

public class HomeFunctionSort {
    /**
     * Returned as is; any ordering by it is done by callers.
     */
    private int sort;
    private String type;
    private boolean enable;
    private String title;
    private String titleSub;
    private String titleRight;
    private String desc;
    private String code;
    private String titleRightUrl;

    public int getSort() {
        return sort;
    }

    public String getType() {
        return type;
    }

    public boolean isEnable() {
        return enable;
    }


    /**
     * Prints all nine fields, with null strings shown as 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "HomeFunctionSortBean{" +
                "type='" + type + '\'' +
                ", sort=" + sort +
                ", enable=" + enable +
                ", title='" + title + '\'' +
                ", titleSub='" + titleSub + '\'' +
                ", titleRight='" + titleRight + '\'' +
                ", titleRightUrl='" + titleRightUrl + '\'' +
                ", desc='" + desc + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
