package com.lanvaza.plant.logic;

import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.utils.SharedPrefProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PlanGroupLogicTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        SharedPrefProvider.getAppSharedPref().edit()
                .putString("plant_base_url", server.url("/api/").toString()).commit();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void groupsFollowTheStoredSequenceAndUnlistedOnesComeLast() {
        server.enqueue(new MockResponse().setBody("{\"planGroupSequence\":[\"c\",\"b\",\"a\"]}"));
        String logo = ",\"logo\":{\"thumbnailUrl\":\"http://h/w/200/h/200/l.png\"}}";
        server.enqueue(new MockResponse().setBody("[{\"_id\":\"a\"" + logo + ",{\"_id\":\"d\"" + logo
                + ",{\"_id\":\"b\"" + logo + ",{\"_id\":\"c\"" + logo + "]"));

        List<PlanGroup> groups = new PlanGroupLogic().getPlanGroups().toBlocking().single();

        List<String> ids = new ArrayList<>();
        for (PlanGroup group : groups) {
            ids.add(group.get_id());
        }
        assertEquals("[c, b, a, d]", ids.toString());
    }
}
