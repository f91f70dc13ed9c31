/*
 * Pages through the user's favorites, either all at once or filtered by a type string, and removes
 * favorites, running every request on RxJava's io scheduler. Reads use a client with
 * FavoriteModelDeserializer registered for FavoritesModel, which first parses an item's common
 * fields and then reads its "data" object as Task, Post, Work, Event or Entry according to its
 * "refType" string. The two removal calls use the plain client, since they return only lists of id
 * strings.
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
import com.lanvaza.model.Entry;
import com.lanvaza.model.Event;
import com.lanvaza.model.FavoritesModel;
import com.lanvaza.model.Post;
import com.lanvaza.model.Task;
import com.lanvaza.model.Work;
import com.lanvaza.model.response.FavoritesResponse;
import com.lanvaza.repo.FavoritesRepo;
import com.lanvaza.utils.ISODateAdapter;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class FavoritesRepoNetworkImpl implements FavoritesRepo {

    @Override
    public Observable<FavoritesResponse> getFavorites(int pageIndex) {
        return getApiWithCustomAdapter().getMyFavorites(pageIndex)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<FavoritesResponse> getTaskFavorites(int pageIndex) {
        // The literal "task" is the same value the deserializer checks against refType; the post,
        // work, event and entry methods pair their literals the same way.
        return getApiWithCustomAdapter().getMyFavoritesTasks("task", pageIndex)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<FavoritesResponse> getPostFavorites(int pageIndex) {
        return getApiWithCustomAdapter().getMyFavoritesPosts("post", pageIndex)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<FavoritesResponse> getWorkFavorites(int pageIndex) {
        return getApiWithCustomAdapter().getMyFavoritesWorks("work", pageIndex)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<FavoritesResponse> getEventFavorites(int pageIndex) {
        return getApiWithCustomAdapter().getMyFavoritesEvents("event", pageIndex)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<FavoritesResponse> getEntryFavorites(int pageIndex) {
        return getApiWithCustomAdapter().getMyFavoritesEntries("entry", pageIndex)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<String>> cancelFavorites(String ids) {
        // ids is one String passed through unchanged, so joining several ids into it is the
        // caller's job.
        return getApi().multiUnFavorite(ids)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<String>> cancelAllFavorites() {
        return getApi().unFavoriteALL()
                .subscribeOn(Schedulers.io());
    }

    private TbApi getApi() {
        return CoreApiFactory.getDefault().buildTbApi();
    }

    private TbApi getApiWithCustomAdapter() {
        return CoreApiFactory.getDefault().buildTbApi(FavoritesModel.class, new FavoriteModelDeserializer());
    }


    /**
     * Runs once per FavoritesModel object in a response, so a page of items builds one Gson per
     * item.
     */
    private class FavoriteModelDeserializer implements JsonDeserializer<FavoritesModel> {
        @Override
        public FavoritesModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A separate Gson is built instead of using context, because context would route
            // FavoritesModel back into this deserializer and recurse; it needs its own
            // ISODateAdapter so dates still parse.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(Date.class, new ISODateAdapter());
            Gson customGson = gsonBuilder.create();
            JsonObject jsonObject = json.getAsJsonObject();
            FavoritesModel _favoritesModel = customGson.fromJson(jsonObject, FavoritesModel.class);
            // If the "refType" key is absent, get returns null and this line throws
            // NullPointerException, failing the whole response.
            String refType = jsonObject.get("refType").getAsString();

            // Example: {"refType":"post","data":{...}} gives data parsed as Post; for an unknown
            // refType setData is never called, so data keeps whatever the first fromJson produced.
            if ("task".equals(refType)) {
                _favoritesModel.setData(customGson.fromJson(jsonObject.getAsJsonObject("data"), Task.class));
            } else if ("post".equals(refType)) {
                _favoritesModel.setData(customGson.fromJson(jsonObject.getAsJsonObject("data"), Post.class));
            } else if ("work".equals(refType)) {
                _favoritesModel.setData(customGson.fromJson(jsonObject.getAsJsonObject("data"), Work.class));
            } else if ("event".equals(refType)) {
                _favoritesModel.setData(customGson.fromJson(jsonObject.getAsJsonObject("data"), Event.class));
            } else if ("entry".equals(refType)) {
                _favoritesModel.setData(customGson.fromJson(jsonObject.getAsJsonObject("data"), Entry.class));
            }

            return _favoritesModel;
        }
    }

}
