package app.list;

/**
 * A row of the news list. Type 200 marks an ad.
 */
public interface ListItem {

    int getType();
}
