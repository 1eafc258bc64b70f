/*
 * Parses an int and returns 0 when parsing fails.
 */
package app.image;

public class NumberUtils {
    /**
     * 字符串转整数，转换失败时返回0。
     * 
     * @param numberString 字符串
     * @return 转换后的整数，失败时为0
     */
    public static int parseIntOrZero(String numberString) {
        try {
            return Integer.parseInt(numberString);
        } catch (Exception e) {
            // Null, "1.5" and "2147483648" all end up here.
            return 0;
        }
    }
}
