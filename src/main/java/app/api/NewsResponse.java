package app.api;

import com.mob.adsdk.AdManager;

import java.util.ArrayList;
import java.util.List;

import news.model.ItemEvent;

/**
 * A feed page: its news, the grid ads loaded for its ad slots and at most one native ad view.
 */
public class NewsResponse {

    public List<ItemEvent> items = new ArrayList<>();
    public List<AdManager.AdItem> adItems = new ArrayList<>();
    public AdManager.AdView adView;
}
