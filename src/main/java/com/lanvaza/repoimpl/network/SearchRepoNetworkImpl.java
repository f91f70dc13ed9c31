/*
 * Runs searches over tasks, posts, works, events and entries through TbApi, and turns each
 * polymorphic result item into the matching SearchModel subtype. Every public method passes the
 * same five arguments straight to its endpoint and subscribes on the IO scheduler. getApi
 * registers SearchModelDeserializer for SearchModel, so each element of the returned lists passes
 * through it. The deserializer reads the item's "type" field to choose a subclass, then attaches
 * the nested project object separately.
 */
package com.lanvaza.repoimpl.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lanvaza.client.api.TbApi;
import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.model.SearchModel;
import com.lanvaza.repo.SearchRepo;
import com.lanvaza.utils.ISODateAdapter;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class SearchRepoNetworkImpl implements SearchRepo {

    @Override
    public Observable<List<SearchModel>> searchAll(String spaceType, String organizationId, String content,
                                                   int count, int page) {
        // searchAll hits the combined endpoint, while the searchMore methods below page through a
        // single kind; count and page are forwarded as given.
        return getApi().search(spaceType, organizationId, content, count, page).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<SearchModel>> searchMoreTasks(String spaceType, String organizationId, String content,
                                                         int count, int page) {
        return getApi().searchTasksMore(spaceType, organizationId, content, count, page).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<SearchModel>> searchMorePosts(String spaceType, String organizationId, String content,
                                                         int count, int page) {
        return getApi().searchPostsMore(spaceType, organizationId, content, count, page).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<SearchModel>> searchMoreWorks(String spaceType, String organizationId, String content,
                                                         int count, int page) {
        return getApi().searchWorksMore(spaceType, organizationId, content, count, page).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<SearchModel>> searchMoreEvents(String spaceType, String organizationId, String content,
                                                          int count, int page) {
        return getApi().searchEventsMore(spaceType, organizationId, content, count, page).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<SearchModel>> searchMoreEntries(String spaceType, String organizationId, String content,
                                                           int count, int page) {
        return getApi().searchEntriesMore(spaceType, organizationId, content, count, page).subscribeOn(Schedulers.io());
    }

    /**
     * A new SearchModelDeserializer is registered for SearchModel each time the api is fetched, so
     * it is what parses every SearchModel element in the responses.
     */
    private TbApi getApi() {
        return CoreApiFactory.getDefault().buildTbApi(SearchModel.class,
                new SearchModelDeserializer());
    }

    /**
     * Maps one JSON search hit to a SearchModel subclass chosen by its type string.
     */
    private class SearchModelDeserializer implements JsonDeserializer<SearchModel> {

        @Override
        public SearchModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            // The inner Gson has only ISODateAdapter for Date and no SearchModel deserializer, so
            // the fallback fromJson(jObj, SearchModel.class) maps fields directly instead of
            // coming back here.
            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.registerTypeAdapter(Date.class, new ISODateAdapter()).create();
            SearchModel model;
            JsonObject jObj = json.getAsJsonObject();
            // Each item must carry a string "type": for example, "post" yields a SearchModel.Post,
            // and a value matching none of the five names yields a plain SearchModel.
            String type = jObj.get("type").getAsString();
            if ("task".equals(type)) {
                model = gson.fromJson(jObj, SearchModel.Task.class);
            } else if ("post".equals(type)) {
                model = gson.fromJson(jObj, SearchModel.Post.class);
            } else if ("work".equals(type)) {
                model = gson.fromJson(jObj, SearchModel.Work.class);
            } else if ("event".equals(type)) {
                model = gson.fromJson(jObj, SearchModel.Event.class);
            } else if ("entry".equals(type)) {
                model = gson.fromJson(jObj, SearchModel.Entry.class);
            } else {
                model = gson.fromJson(jObj, SearchModel.class);
            }
            // The nested "project" object is parsed on its own into ProjectInfo and set on
            // whichever subtype was chosen; if the key is absent, Gson returns null and the model
            // gets a null ProjectInfo.
            SearchModel.ProjectInfo projectInfo = gson.fromJson(jObj.get("project"), SearchModel.ProjectInfo.class);
            model.setProjectInfo(projectInfo);
            return model;
        }
    }
}
