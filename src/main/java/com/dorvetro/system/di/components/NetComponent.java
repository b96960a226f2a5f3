package com.dorvetro.system.di.components;

import com.dorvetro.system.di.modules.NetModule;
import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.util.BaseDownLoadFileImpl;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * 网络框架 注入对象提供者类
 */
@Singleton
@Component(modules = {NetModule.class})
public interface NetComponent {

    /**
     * apiService
     *
     * @return apiService
     */
    ApiService getApiService();

    /**
     * 获取okHttp
     *
     * @return okHttp
     */
    OkHttpClient getOkHttp();

    /**
     * 获取retrofit
     *
     * @return retrofit
     */
    Retrofit getRetrofit();

    /**
     * BaseDownLoadFileImpl
     *
     * @return BaseDownLoadFileImpl
     */
    BaseDownLoadFileImpl getDownLoadFileImpl();
}
