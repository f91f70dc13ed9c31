package com.lanvaza.plant;

import android.content.Context;

import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.plant.logic.PlantUserLogic;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.utils.SharedPrefProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PlantApplicationTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theApplicationWiresTheApiToTheServerSetting() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof PlantApplication);
        SharedPrefProvider.getAppSharedPref().edit()
                .putString("plant_base_url", server.url("/api/").toString())
                .putString("upload_server", server.url("/upload/").toString())
                .commit();
        SharedPrefProvider.getUserSharedPref().edit().putString("tb_access_token", "token-1").commit();
        server.enqueue(new MockResponse().setBody("{\"_id\":\"u1\",\"name\":\"Ann\",\"snapperToken\":\"s1\"}"));

        PlantUser user = new PlantUserLogic().getUserMe().toBlocking().single();

        RecordedRequest request = server.takeRequest();
        assertEquals("/api/users/me", request.getPath());
        assertEquals("OAuth2 token-1", request.getHeader("Authorization"));
        assertEquals("Ann", user.getName());
        assertEquals("s1", new PlantUserLogic().getSnapperToken());
        assertEquals(server.url("/upload/").toString(), CoreApiFactory.getDefault().getConfig().getUploadServer());
    }
}
