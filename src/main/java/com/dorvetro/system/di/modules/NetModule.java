/*
 * Dagger module that builds the networking graph. The Context feeds a NetworkMonitor, which feeds
 * an OkHttpClient, which feeds Retrofit, which creates ApiService. Everything except
 * BaseDownLoadFileImpl is @Singleton, so each is built once per component. Requests pass two
 * interceptors in order: a connectivity check first, then token header injection.
 */
package com.dorvetro.system.di.modules;

import android.content.Context;
import android.text.TextUtils;

import com.dorvetro.system.R;
import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.model.exception.NoNetworkException;
import com.dorvetro.system.util.BaseDownLoadFileImpl;
import com.dorvetro.system.util.NetworkMonitor;
import com.dorvetro.system.util.SPUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络框架 注入对象提供类
 */
@Module
public class NetModule {

    private Context mContext;

    public NetModule(Context context) {
        this.mContext = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return mContext;
    }

    @Provides
    @Singleton
    NetworkMonitor provideNetworkMonitor(Context context) {
        return new NetworkMonitor(context);
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(final NetworkMonitor networkMonitor) {
        // Connect, read and write timeouts are all 15 seconds.
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // Fails fast with NoNetworkException before sending when NetworkMonitor
                    // reports no connection. Because this interceptor runs first, the token lookup
                    // is skipped while offline.
                    if (!networkMonitor.isConnected()) {
                        throw new NoNetworkException();
                    }
                    return chain.proceed(chain.request());
                })
                .addInterceptor(chain -> {
                    // The token is read under the key userToken on every request, so a token saved
                    // later applies to the next calls without rebuilding the client. An empty or
                    // null token leaves the request unchanged.
                    String token = SPUtils.getString("userToken");
                    if (TextUtils.isEmpty(token)) {
                        return chain.proceed(chain.request());
                    }
                    // header() replaces any existing userToken header instead of adding a second
                    // one.
                    Request request = chain.request().newBuilder()
                            .header("userToken", token)
                            .build();
                    return chain.proceed(request);
                })
                .build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(mContext.getString(R.string.base_url))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    @Provides
    BaseDownLoadFileImpl provideDownLoadFileImpl() {
        return new BaseDownLoadFileImpl();
    }
}
