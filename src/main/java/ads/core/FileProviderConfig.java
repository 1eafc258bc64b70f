package ads.core;

import common.AppContextProvider;

public interface FileProviderConfig {
    // 用于 FileProvider 的 authority 字段，结合包名装配成完整 authority
    String authority = AppContextProvider.get().getPackageName() + ".bn.fileprovider";
}
