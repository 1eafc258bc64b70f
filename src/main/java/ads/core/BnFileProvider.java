package ads.core;

import androidx.core.content.FileProvider;

/**
 * The FileProvider under {@link FileProviderConfig#authority}. A class of its own, as the manifest
 * declares one provider per class, and androidx core 1.3.2's FileProvider reads its paths only
 * under a provider's single authority.
 */
public class BnFileProvider extends FileProvider {
}
