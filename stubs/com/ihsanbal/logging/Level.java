// Stand-in for the LoggingInterceptor library (com.ihsanbal.logging), served only by JitPack.
package com.ihsanbal.logging;

public enum Level {
    NONE, BASIC, HEADERS, BODY
}
