/*
 * Runs once per process, before any component starts. It stores the context for preferences and
 * AppWrapper and enables logging outside release builds. It then gives each API factory its config
 * builder and interceptors, gives the repository factory its builder, and starts analytics with
 * its tracking client.
 */
package com.lanvaza.plant;

import android.app.Application;

import com.lanvaza.account.client.AccountApiFactory;
import com.lanvaza.app.AppWrapper;
import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.lanvaza.util.AnalyticsUtil;
import com.lanvaza.plant.client.factory.PlantApiFactory;
import com.lanvaza.plant.model.client.config.ConfigBuilder;
import com.lanvaza.plant.model.client.config.PlantConfigBuilder;
import com.lanvaza.plant.model.client.interceptor.ApiErrorInterceptor;
import com.lanvaza.plant.model.client.interceptor.PlantInterceptor;
import com.lanvaza.plant.model.client.interceptor.StrikerRequestInterceptor;
import com.lanvaza.plant.repo.PlantRepoFactory;
import com.lanvaza.plant.repoimpl.PlantRepoBuilderImpl;
import com.lanvaza.plant.track.PlantTrackEvent;
import com.lanvaza.utils.Logger;
import com.lanvaza.utils.SharedPrefProvider;

/**
 * Wires the app's layers together before any screen starts.
 */
public class PlantApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so any later step in this method that reads preferences or AppWrapper
        // already finds a context.
        SharedPrefProvider.setApplicationContext(this);
        AppWrapper.getInstance().setAppContext(this);
        // Logging is on exactly when isReleaseBuild returns false.
        Logger.setEnable(!Constants.isReleaseBuild());

        // PlantApiFactory gets its own config builder and interceptors, while the core and account
        // factories below share a separate ConfigBuilder.
        PlantApiFactory.getDefault().setApiConfigBuilder(new PlantConfigBuilder());
        PlantApiFactory.getDefault()
                .registerApiInterceptor(new PlantInterceptor())
                .registerErrorInterceptor(new ApiErrorInterceptor());
        PlantRepoFactory.setBuilder(new PlantRepoBuilderImpl());

        // One ConfigBuilder instance is handed to both CoreApiFactory and AccountApiFactory, so
        // both read the same configuration object.
        ConfigBuilder configBuilder = new ConfigBuilder();
        CoreApiFactory.getDefault().setApiConfigBuilder(configBuilder);
        CoreApiFactory.getDefault().registerStrikerInterceptor(new StrikerRequestInterceptor());
        AccountApiFactory.getDefault().setConfigBuilder(configBuilder);
        // A separate ApiErrorInterceptor instance is registered here, distinct from the one given
        // to PlantApiFactory above.
        AccountApiFactory.getDefault().registerErrorInterceptor(new ApiErrorInterceptor());

        // The track client is added before init, so it is already registered when analytics is
        // initialised with this application.
        AnalyticsUtil.getInstance().addTrackClient(new PlantTrackEvent());
        AnalyticsUtil.getInstance().init(this);
    }
}
