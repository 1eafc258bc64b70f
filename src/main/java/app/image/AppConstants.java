/*
 * Holds one shared, mutable static string that stays null until something assigns it.
 */
package app.image;

public class AppConstants {
    public static String value;
}
