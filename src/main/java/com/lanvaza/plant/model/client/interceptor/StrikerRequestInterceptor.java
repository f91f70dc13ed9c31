/*
 * Attaches the striker auth value and the user agent to each request. When no auth value is
 * stored, it first fetches one through the current-user call. Fetch errors are only logged, and
 * the request then goes on with whatever getStrikerAuth returns.
 */
package com.lanvaza.plant.model.client.interceptor;

import com.lanvaza.plant.logic.PlantUserLogic;
import com.lanvaza.utils.Logger;
import com.lanvaza.utils.StringUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class StrikerRequestInterceptor extends BaseHeaderInterceptor {

    private static final String TAG = StrikerRequestInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        PlantUserLogic userLogic = new PlantUserLogic();
        String authToken = userLogic.getStrikerAuth();
        if (StringUtil.isEmpty(authToken)) {
            synchronized (this) {
                if (StringUtil.isEmpty(authToken)) {
                    // toBlocking makes subscribe run to completion on this OkHttp thread, so the
                    // fetched value is stored before the headers below are built.
                    userLogic.getUserMe()
                            .toBlocking()
                            .subscribe(user -> {
                                        if (user != null)
                                            userLogic.setStrikerAuth(user.getStrikerAuth());
                                    },
                                    throwable -> Logger.e(TAG, "set strikerAuth failed", throwable));
                }
            }
        }
        Request request = chain.request();
        request = request.newBuilder()
                .addHeader(AUTH_HEADER, userLogic.getStrikerAuth())
                .addHeader(USER_AGENT, USER_AGENT_VALUE)
                .build();

        return chain.proceed(request);
    }
}
