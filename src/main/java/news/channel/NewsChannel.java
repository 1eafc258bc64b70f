package news.channel;

/**
 * A channel of the news feed.
 */
public class NewsChannel {

    private final String id;
    private final String name;

    public NewsChannel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The name as the statistics record it: trimmed, never null.
     */
    public static String formatName(String name) {
        return name == null ? "" : name.trim();
    }
}
