/*
 * Wraps a list of FavoritesModel results together with a total count. Nothing ties total to
 * results.size(), so the two can differ.
 */
package com.lanvaza.model.response;

import com.lanvaza.model.FavoritesModel;

import java.util.ArrayList;

public class FavoritesResponse {
    /**
     * Stays null when never set; callers should check it before iterating.
     */
    ArrayList<FavoritesModel> results;
    int total;

    public ArrayList<FavoritesModel> getResults() {
        return results;
    }

    public void setResults(ArrayList<FavoritesModel> results) {
        this.results = results;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int totals) {
        this.total = totals;
    }
}
