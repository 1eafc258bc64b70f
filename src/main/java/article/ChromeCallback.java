package article;

import com.mob.newssdk.core.newweb.WebContainer;

/**
 * An article page that follows its web view's progress.
 */
public interface ChromeCallback extends WebContainer.Callback {
}
