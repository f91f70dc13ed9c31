/*
 * Describes the favorite state of one referenced object: its id, its type, and whether it is
 * marked as a favorite.
 */
package com.lanvaza.model.response;

public class FavoriteData {
    private String _refId;
    /**
     * Defaults to false, so an absent value reads as not favorite.
     */
    private boolean isFavorite;
    private String refType;

    public void set_refId(String _refId) {
        this._refId = _refId;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    public String get_refId() {
        return _refId;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public String getRefType() {
        return refType;
    }
}
