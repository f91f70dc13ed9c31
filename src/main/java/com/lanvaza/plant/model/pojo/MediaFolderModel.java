/*
 * Describes one device picture folder as a row in a folder picker, with a selection flag that the
 * UI toggles.
 */
package com.lanvaza.plant.model.pojo;

/**
 * A folder of pictures on the device: its name, path, how many pictures and the first one's image.
 */
public class MediaFolderModel {
    private String name;
    private String path;
    /**
     * Fixed at construction, since there is no setter.
     */
    private int count;
    private String imageUrl;
    /**
     * Not a constructor argument, so every new folder starts unselected.
     */
    private boolean selected;

    public MediaFolderModel(String name, String path, int count, String imageUrl) {
        this.name = name;
        this.path = path;
        this.count = count;
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getCount() {
        return count;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
