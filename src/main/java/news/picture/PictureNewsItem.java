package news.picture;

import news.model.ItemEvent;

/**
 * A picture gallery card with the number of its pictures.
 */
public class PictureNewsItem extends ItemEvent {

    public int pictureCount;
}
