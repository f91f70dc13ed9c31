/*
 * Process-wide hub that hands out API clients and holds the settings their builders read back.
 * Callers set the ApiConfig builder and register interceptors on the instance from getDefault.
 * Each build method then delegates to a per-API builder, which pulls the base URL through
 * getConfig and reads the interceptor fields while assembling its OkHttpClient. Interceptor fields
 * start as a shared no-op and are read only when a client is built, so a registration affects
 * clients built after it, not ones already returned.
 */
package com.lanvaza.client.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanvaza.client.api.AppStoreApi;
import com.lanvaza.client.api.GiftApi;
import com.lanvaza.client.api.IntegrationApi;
import com.lanvaza.client.api.SysPrefApi;
import com.lanvaza.client.api.TbAnalysisApi;
import com.lanvaza.client.api.TbApi;
import com.lanvaza.client.api.UploadApi;
import com.lanvaza.client.config.ApiConfig;
import com.lanvaza.client.intercepter.EmptyInterceptor;
import com.lanvaza.utils.ISODateAdapter;

import java.util.Date;

import okhttp3.Interceptor;

public class CoreApiFactory {
    // Must be initialized before mFactory so the instance's default interceptors are not null
    private static final Interceptor EMPTY_INTERCEPTOR = new EmptyInterceptor();

    /**
     * The instance returned by getDefault. The constructor is private and this is the only place
     * in the class that creates one.
     */
    private static CoreApiFactory mFactory = new CoreApiFactory();
    /**
     * Builders held for the life of the factory and reused by each matching build call.
     */
    private final TbApiBuilder mTbApiBuilder;
    private final FileApiBuilder mFileApiBuilder;
    private final IntegrationApiBuilder mIntegrationApiBuilder;
    private final SysPrefApiBuilder mSysPrefApiBuilder;
    private final TbAnalysisApiBuilder mTbAnalysisApiBuilder;
    private final AppStoreApiBuilder mAppStoreApiBuilder;

    /**
     * Separate TbApi builder whose Gson writes null fields as JSON null instead of omitting them.
     */
    private TbApiBuilder mTbApiWithSerializeNullsBuilder;
    /**
     * Source of the ApiConfig for every builder. It is null until setApiConfigBuilder is called.
     */
    private ApiConfig.Builder mApiConfigBuilder;

    /**
     * Read by TbApiBuilder, AppStoreApiBuilder and GiftApiBuilder when they assemble their
     * clients.
     */
    protected Interceptor mApiInterceptor = EMPTY_INTERCEPTOR;
    /**
     * Read by the TbApi, app store, gift and analysis builders, each adding it right after their
     * first interceptor.
     */
    protected Interceptor mErrorInterceptor = EMPTY_INTERCEPTOR;
    protected Interceptor mQrCodeInterceptor = EMPTY_INTERCEPTOR;
    /**
     * Read only by FileApiBuilder.
     */
    protected Interceptor mStrikerInterceptor = EMPTY_INTERCEPTOR;
    /**
     * Read only by TbAnalysisApiBuilder.
     */
    protected Interceptor mAnalysisInterceptor = EMPTY_INTERCEPTOR;

    public static CoreApiFactory getDefault() {
        return mFactory;
    }


    private CoreApiFactory() {
        mTbApiBuilder = new TbApiBuilder();
        mFileApiBuilder = new FileApiBuilder();
        mIntegrationApiBuilder = new IntegrationApiBuilder();
        mSysPrefApiBuilder = new SysPrefApiBuilder();
        mTbAnalysisApiBuilder = new TbAnalysisApiBuilder();
        mAppStoreApiBuilder = new AppStoreApiBuilder();

        // Uses the same date pattern, where 'Z' is a literal character, and the same
        // ISODateAdapter as the per-call buildTbApi below, plus serializeNulls.
        mTbApiWithSerializeNullsBuilder = new TbApiBuilder(new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .serializeNulls()
            .registerTypeAdapter(Date.class, new ISODateAdapter())
            .create());
    }

    public void setApiConfigBuilder(ApiConfig.Builder apiConfigBuilder) {
        mApiConfigBuilder = apiConfigBuilder;
    }

    /**
     * Calls build on every invocation instead of caching the result, so each client build sees the
     * builder's current output. Before setApiConfigBuilder this throws IllegalStateException.
     */
    public ApiConfig getConfig() {
        if (mApiConfigBuilder == null) throw new IllegalStateException("Api Config Builder has not been set");
        return mApiConfigBuilder.build();
    }

    public TbApi buildTbApi() {
        return mTbApiBuilder.buildApiClient();
    }

    public UploadApi buildUploadApi() {
        return mFileApiBuilder.buildApiClient();
    }

    public IntegrationApi buildIntegrationApi() {
        return mIntegrationApiBuilder.buildApiClient();
    }

    /**
     * Unlike the other build methods, an IllegalArgumentException from the builder is swallowed
     * and null is returned, so callers must check for null.
     */
    public SysPrefApi buildSysPrefApi() {
        SysPrefApi sysPrefApi = null;
        try {
            sysPrefApi = mSysPrefApiBuilder.buildApiClient();
        } catch (IllegalArgumentException ignore) {
        }
        return sysPrefApi;
    }

    public TbAnalysisApi buildTbAnalysisApi() {
        return mTbAnalysisApiBuilder.buildApiClient();
    }

    /**
     * @param objEntity  扩展类
     * @param jsonSerial objEntity中对应字段Json反序列结果对象，或者返回null
     * @param <T>        forClazz
     * @return TbApi
     */
    public <T> TbApi buildTbApi(Class<T> objEntity, Object jsonSerial) {
        // A new Gson and TbApiBuilder are made on every call and nothing is cached. Gson's
        // registerTypeAdapter throws IllegalArgumentException unless jsonSerial is a serializer,
        // deserializer, instance creator or TypeAdapter.
        Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .registerTypeAdapter(Date.class, new ISODateAdapter())
            .registerTypeAdapter(objEntity, jsonSerial)
            .create();
        TbApiBuilder tempBuilder = new TbApiBuilder(gson);
        return tempBuilder.buildApiClient();
    }

    public TbApi buildTbApiWithSerializedNulls() {
        return mTbApiWithSerializeNullsBuilder.buildApiClient();
    }

    public AppStoreApi buildAppStoreApi() {
        return mAppStoreApiBuilder.buildApiClient();
    }

    public GiftApi buildGiftApi() {
        // A fresh builder per call, unlike the held builders above.
        GiftApiBuilder giftApiBuilder = new GiftApiBuilder();
        return giftApiBuilder.buildApiClient();
    }

    /**
     * Each register method replaces one field and returns this so calls can be chained. Only
     * clients built after the call pick up the new interceptor.
     */
    public CoreApiFactory registerApiInterceptor(Interceptor apiInterceptor) {
        mApiInterceptor = apiInterceptor;
        return this;
    }

    public CoreApiFactory registerErrorInterceptor(Interceptor errorInterceptor) {
        mErrorInterceptor = errorInterceptor;
        return this;
    }

    public CoreApiFactory registerQrCodeInterceptor(Interceptor interceptor) {
        mQrCodeInterceptor = interceptor;
        return this;
    }

    public CoreApiFactory registerStrikerInterceptor(Interceptor strikerInterceptor) {
        mStrikerInterceptor = strikerInterceptor;
        return this;
    }

    public CoreApiFactory registerAnalysisInterceptor(Interceptor analysisInterceptor) {
        mAnalysisInterceptor = analysisInterceptor;
        return this;
    }
}
