// Stand-in for the LoggingInterceptor library (com.ihsanbal.logging), served only by JitPack: an
// OkHttp interceptor that logs each request line and response code under a tag at the set
// Android log priority, unless the level is NONE.
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (builder.level == Level.NONE) {
            return chain.proceed(request);
        }
        Log.println(builder.priority, builder.tag, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        Log.println(builder.priority, builder.tag, "<-- " + response.code() + " " + request.url());
        return response;
    }

    public static class Builder {
        private Level level = Level.BASIC;
        private String tag = "LoggingI";
        private int priority = Log.INFO;

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
