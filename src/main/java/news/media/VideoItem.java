package news.media;

import news.model.ItemEvent;

/**
 * A video row: play count and duration in seconds.
 */
public class VideoItem extends ItemEvent {

    public int playCount;
    public int duration;
}
