// Stands in for MVPArms' GlobalConfigModule: the options a ConfigModule sets in applyOptions.
package com.jess.arms.di.module;

import androidx.annotation.Nullable;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;

@Module
public class GlobalConfigModule {

    private final HttpUrl mApiUrl;
    private final ResponseErrorListener mErrorListener;
    private final ClientModule.OkhttpConfiguration mOkhttpConfiguration;

    private GlobalConfigModule(Builder builder) {
        this.mApiUrl = builder.apiUrl;
        this.mErrorListener = builder.responseErrorListener;
        this.mOkhttpConfiguration = builder.okhttpConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The base url of the Retrofit services; a ConfigModule must set it.
     */
    @Provides
    public HttpUrl provideBaseUrl() {
        return Preconditions.checkNotNull(mApiUrl, "BaseUrl can not be empty: set it with GlobalConfigModule.Builder.baseurl");
    }

    @Provides
    public ResponseErrorListener provideResponseErrorListener() {
        return mErrorListener == null ? ResponseErrorListener.EMPTY : mErrorListener;
    }

    @Provides
    @Nullable
    public ClientModule.OkhttpConfiguration provideOkhttpConfiguration() {
        return mOkhttpConfiguration;
    }

    /**
     * This stub's Builder takes only the base url, the error listener and the OkHttp
     * configuration; MVPArms' Builder also sets interceptors and the Retrofit, Gson and cache
     * options, among others.
     */
    public static final class Builder {
        private HttpUrl apiUrl;
        private ResponseErrorListener responseErrorListener;
        private ClientModule.OkhttpConfiguration okhttpConfiguration;

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            this.apiUrl = HttpUrl.get(baseUrl);
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
