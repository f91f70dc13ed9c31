/*
 * OkHttp interceptor that turns a non-2xx response whose body parses as ErrorData into a
 * PlantApiException carrying the status, message, code and name. An "InvalidAccessToken" error
 * also kicks out a logged-in account before the exception is thrown. If the body is empty or fails
 * to parse, the failure is logged and the original response passes through, so the caller sees the
 * raw error response.
 */
package com.lanvaza.plant.model.client.interceptor;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lanvaza.model.response.ErrorData;
import com.lanvaza.plant.agent.PlantAccountAgent;
import com.lanvaza.plant.model.client.PlantApiException;
import com.lanvaza.utils.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ApiErrorInterceptor implements Interceptor {

    private static final String TAG = ApiErrorInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        int statusCode = response.code();
        // Integer division: 204 gives 2 and is passed through, while 404 gives 4 and is inspected.
        if (statusCode / 100 != 2) {
            ErrorData error = null;
            Gson gson = new Gson();
            try {
                // peekBody reads a copy, so the body stays readable downstream. Gson returns null
                // for an empty body, and then the response is returned unchanged.
                error = gson.fromJson(response.peekBody(Long.MAX_VALUE).string(), ErrorData.class);
            } catch (JsonSyntaxException | IOException e) {
                Logger.e(TAG, "deserialize Json from Server error response failed", e);
            }
            if (error != null) {
                if (error.name.equals("InvalidAccessToken")) {
                    // The kick-out depends on the login state, but the exception below is thrown
                    // either way.
                    if (PlantAccountAgent.getInstance().isLogin())
                        PlantAccountAgent.getInstance().kickOut();
                }
                // Throwing here means the caller of the chain gets this exception instead of a
                // response.
                throw new PlantApiException(statusCode, error.message, error.code, error.name);
            }
        }

        return response;
    }
}
