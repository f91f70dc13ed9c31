/*
 * Lists the links attached to a parent object and deletes a link, on RxJava's io scheduler.
 * Listing uses a client with ObjectlinkDeserializer registered for ObjectLink, which parses each
 * link's common fields and then reads its "data" object as the class matching its "linkedType"
 * string among ObjectLinkType's constants. Links whose type matches none of them keep their parsed
 * fields but get linkedType "none". Deletion uses the plain client and yields no item, only
 * completion or an error.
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
import com.lanvaza.model.Collection;
import com.lanvaza.model.Entry;
import com.lanvaza.model.Event;
import com.lanvaza.model.ObjectLink;
import com.lanvaza.model.Post;
import com.lanvaza.model.Task;
import com.lanvaza.model.Work;
import com.lanvaza.model.integration.Evernote;
import com.lanvaza.model.integration.Github;
import com.lanvaza.model.integration.Jinshuju;
import com.lanvaza.model.integration.ProcessOn;
import com.lanvaza.model.integration.Weibo;
import com.lanvaza.model.integration.YinXiangBiJi;
import com.lanvaza.repo.LinkRepo;
import com.lanvaza.utils.ISODateAdapter;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class LinkRepoNetworkImpl implements LinkRepo {
    @Override
    public Observable<List<ObjectLink>> getObjectLinks(String parentId, String type) {
        // parentId and type are passed through unchanged; the custom adapter applies to each
        // ObjectLink in the returned list.
        return getApiWithCustomAdapter().getObjectLinks(parentId, type).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> deleteObjectLink(String id) {
        return getApi().deleteObjectLink(id).subscribeOn(Schedulers.io());
    }

    private TbApi getApi() {
        return CoreApiFactory.getDefault().buildTbApi();
    }

    private TbApi getApiWithCustomAdapter() {
        return CoreApiFactory.getDefault().buildTbApi(ObjectLink.class, new ObjectlinkDeserializer());
    }

    private class ObjectlinkDeserializer implements JsonDeserializer<ObjectLink>{

        @Override
        public ObjectLink deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // A fresh Gson with ISODateAdapter is used instead of context so parsing ObjectLink
            // here does not call this deserializer again and recurse.
            gsonBuilder.registerTypeAdapter(Date.class, new ISODateAdapter());
            Gson customGson = gsonBuilder.create();
            JsonObject parentObj = json.getAsJsonObject();

            ObjectLink objectLink = customGson.fromJson(parentObj, ObjectLink.class);

            // When fromJson yields null, null is returned before any field is read, so no setter
            // is called on it.
            if (objectLink == null) {
                return null;
            }

            // A missing "linkedType" key makes get return null and this line throw
            // NullPointerException, failing the whole list.
            String type = parentObj.get("linkedType").getAsString();

            // Matching compares with each constant's toString(), so the wire string must equal
            // that value exactly; the values differ, so branch order does not change the result.
            if (ObjectLink.ObjectLinkType.task.toString().equals(type)) {
                // get("data").getAsJsonObject() throws if "data" is absent (NullPointerException)
                // or is not an object, e.g. JSON null (IllegalStateException), for every branch.
                objectLink.setData(customGson.fromJson(parentObj.get("data").getAsJsonObject(), Task.class));
            } else if (ObjectLink.ObjectLinkType.post.toString().equals(type)) {
                objectLink.setData(customGson.fromJson(parentObj.get("data").getAsJsonObject(), Post.class));
            } else if (ObjectLink.ObjectLinkType.work.toString().equals(type)) {
                objectLink.setData(customGson.fromJson(parentObj.get("data").getAsJsonObject(), Work.class));
            } else if (ObjectLink.ObjectLinkType.event.toString().equals(type)) {
                objectLink.setData(customGson.fromJson(parentObj.get("data").getAsJsonObject(), Event.class));
            } else if (ObjectLink.ObjectLinkType.entry.toString().equals(type)) {
                objectLink.setData(customGson.fromJson(parentObj.get("data").getAsJsonObject(), Entry.class));
            } else if (ObjectLink.ObjectLinkType.weibo.toString().equals(type)) {
                objectLink.setData(customGson.fromJson(parentObj.get("data").getAsJsonObject(), Weibo.class));
            } else if (ObjectLink.ObjectLinkType.github.toString().equals(type)) {
                objectLink.setData(customGson.fromJson(parentObj.get("data").getAsJsonObject(), Github.class));
            } else if (ObjectLink.ObjectLinkType.evernote.toString().equals(type)) {
                objectLink.setData(customGson.fromJson(parentObj.get("data").getAsJsonObject(), Evernote.class));
            } else if (ObjectLink.ObjectLinkType.processon.toString().equals(type)) {
                objectLink.setData(customGson.fromJson(parentObj.get("data").getAsJsonObject(), ProcessOn.class));
            } else if (ObjectLink.ObjectLinkType.jinshuju.toString().equals(type)) {
                objectLink.setData(customGson.fromJson(parentObj.get("data").getAsJsonObject(), Jinshuju.class));
            } else if (ObjectLink.ObjectLinkType.yinxiang.toString().equals(type)) {
                objectLink.setData(customGson.fromJson(parentObj.get("data").getAsJsonObject(), YinXiangBiJi.class));
            }  else if (ObjectLink.ObjectLinkType.collection.toString().equals(type)) {
                objectLink.setData(customGson.fromJson(parentObj.get("data").getAsJsonObject(), Collection.class));
            } else {
                // Example: a linkedType matching no constant leaves data as first parsed and sets
                // linkedType to "none", so callers can detect and skip unsupported links.
                objectLink.setLinkedType("none");//mean not supported
            }

            return objectLink;
        }
    }
}
