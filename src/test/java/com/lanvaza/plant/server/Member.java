package com.lanvaza.plant.server;

import com.lanvaza.account.logic.AccountLogic;
import com.lanvaza.plant.logic.PlanGroupLogic;
import com.lanvaza.plant.model.PlanGroupInviteCode;
import com.lanvaza.utils.SharedPrefProvider;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A user who goes on acting on the plant API from their own device after the app signs someone
 * else in.
 */
public class Member {
    public final String id = new AccountLogic().getUserId();
    private final String mToken = SharedPrefProvider.getUserSharedPref().getString(AccountLogic.SP_ACCESS_TOKEN, null);
    private final BackendStandInRule mBackend;

    /**
     * The user signed in now.
     */
    public Member(BackendStandInRule backend) {
        mBackend = backend;
    }

    /**
     * Signs {@code email} in to join the plan group by an invite code that the signed-in user makes;
     * returns the one who joined.
     */
    public static Member join(BackendStandInRule backend, String email, String groupId) {
        PlanGroupInviteCode code = new PlanGroupLogic().generatePlanGroupInviteCode(groupId).toBlocking().single();
        backend.signIn(email);
        new PlanGroupLogic().joinPlanGroupByInviteCode(code).toBlocking().single();
        return new Member(backend);
    }

    /**
     * Returns the answer's body.
     */
    public String call(String method, String path, String json) throws IOException {
        Request request = new Request.Builder().url(mBackend.server.url("/api/" + path))
                .header("Authorization", "OAuth2 " + mToken)
                .method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
