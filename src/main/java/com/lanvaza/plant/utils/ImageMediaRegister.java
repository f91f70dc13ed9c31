/*
 * Holds the process-wide map from an image folder key to its image models, with
 * ALL_IMAGE_FOLDER_KEY holding every image. Reading a folder by a non-blank key also remembers it
 * as the current folder, which later reads and additions use. Users subscribe and unsubscribe, and
 * when the count drops back to zero the map and the current folder are cleared.
 */
package com.lanvaza.plant.utils;

import com.lanvaza.plant.model.pojo.ImageMediaModel;
import com.lanvaza.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageMediaRegister {

    public static final String ALL_IMAGE_FOLDER_KEY = " ALL IMAGE FOLDER ";
    private static ImageMediaRegister instance = new ImageMediaRegister();
    private Map<String,List<ImageMediaModel>> mediaModelMap;

    private String folderPath = "";
    private AtomicInteger count;

    private ImageMediaRegister() {
        count = new AtomicInteger(0);
        mediaModelMap = new ConcurrentHashMap<>();
    }

    public static ImageMediaRegister getInstance() {
        return instance;
    }

    public void put(Map<String, List<ImageMediaModel>> data){
        // Replaces all folders at once rather than merging with earlier ones.
        mediaModelMap.clear();
        mediaModelMap.putAll(data);
    }

    /**
     * Adds to the folder last chosen through getMediaModelList. With no folder chosen, or a folder
     * that is not in the map, the model is not kept.
     */
    public void putImageMediaModel(ImageMediaModel mediaModel){
        List<ImageMediaModel> mediaModels = getCacheMediaModelList();
        if (mediaModels != null) {
            mediaModels.add(mediaModel);
        }
    }

    public List<ImageMediaModel> getAllMediaModelList() {
        if (mediaModelMap.containsKey(ALL_IMAGE_FOLDER_KEY)) {
            return mediaModelMap.get(ALL_IMAGE_FOLDER_KEY);
        } else {
            // The shared empty list cannot be added to.
            return Collections.emptyList();
        }
    }

    public List<ImageMediaModel> getMediaModelList(String key){
        List<ImageMediaModel> list;
        if (StringUtil.isBlank(key)) {
            // A blank key returns a new empty list and leaves the remembered folder unchanged; a
            // key absent from the map is still remembered and yields null.
            list = new ArrayList<>();
        } else {
            folderPath = key;
            list = mediaModelMap.get(key);
        }
        return list;
    }

    public List<ImageMediaModel> getCacheMediaModelList() {
        return getMediaModelList(folderPath);
    }

    public void subscribe() {
        count.getAndIncrement();
    }

    public void unsubscribe() {
        if (count.decrementAndGet() == 0) {
            clear();
        }
    }

    private void clear() {
        folderPath = "";
        mediaModelMap.clear();
    }
}
