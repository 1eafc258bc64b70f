package app.search;

/**
 * What the search history hands a tapped keyword to: the search screen's binding.
 */
public interface SearchHistoryAdapter {
}
