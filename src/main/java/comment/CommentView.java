package comment;

/**
 * A comments page.
 */
public interface CommentView {
}
