/*
 * Holds one share-menu entry: id, type, title and icon, all set by the four-argument constructor.
 * The no-argument constructor leaves null title and icon and zero numbers; id alone is public and
 * can be changed afterwards.
 */
package news.share;

import android.graphics.drawable.Drawable;

public class ShareMenuItem {

    private String title;
    public int id;
    private Drawable icon;
    private int type;

    public ShareMenuItem() {

    }

    public Drawable getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ShareMenuItem(int id, int type, String title, Drawable icon) {
        this.type = type;
        this.title = title;
        this.icon = icon;
        this.id = id;
    }
}
