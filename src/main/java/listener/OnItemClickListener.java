package listener;

/**
 * A tap on the page or item at position.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
