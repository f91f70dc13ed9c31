/*
 * Backs a RecyclerView list that shows one list normally and, while a keyword is set, the matches
 * of that keyword ranked by PinYinSortProcessor. The adapter is the processor's collection:
 * getSize reports the search list, so subclasses answer getName, getPinYin and getPy for indexes
 * into mSearchList. Search results are kept as indexes into mSearchList in rank order, and update,
 * search and clear each end in a full data set change.
 */
package com.lanvaza.plant.utils;

import android.support.v7.widget.RecyclerView;

import com.lanvaza.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsSimpleSearchAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH>
        implements PinYinSortProcessor.PinYinSortableCollection {

    /**
     * Indexes into mSearchList, best match first; set by each search in search mode and left as
     * they are after clear, when they are no longer read.
     */
    protected int[] indexesSearchResult;

    protected List<T> mDisplayList;
    protected List<T> mSearchList;
    protected String mKeyword;
    protected PinYinSortProcessor pinYinSortProcessor;
    protected SearchListener searchListener;

    public AbsSimpleSearchAdapter() {
        this(null);
    }

    public AbsSimpleSearchAdapter(SearchListener searchListener) {
        this.searchListener = searchListener;
        this.pinYinSortProcessor = new PinYinSortProcessor(this);
        mSearchList = new ArrayList<>();
        mDisplayList = new ArrayList<>();
    }

    public void update(List<T> itemsToDisplay, List<T> itemsToSearch) {
        mDisplayList.clear();
        mDisplayList.addAll(itemsToDisplay);
        mSearchList.clear();
        mSearchList.addAll(itemsToSearch);
        // A kept keyword is searched again so the result indexes point into the new search list.
        if (isSearchMode()) {
            search(mKeyword);
        } else {
            notifyDataSetChanged();
        }
    }

    public void search(String keyword) {
        setKeyword(keyword);
        if (isSearchMode()) {
            // The untrimmed keyword is what the sorter and the listener receive.
            indexesSearchResult = pinYinSortProcessor.sort(keyword);
            if (searchListener != null) {
                searchListener.onSearchFinish(indexesSearchResult == null || indexesSearchResult.length == 0, keyword);
            }
        }
        notifyDataSetChanged();
    }

    protected boolean validateSearchItem(T t) {
        return t != null;
    }

    public void clear() {
        setKeyword(null);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        T t = null;
        List<T> list = mDisplayList;
        int index = position;
        if (isSearchMode()) {
            if (index >= 0 && index < indexesSearchResult.length) {
                index = indexesSearchResult[index];
                list = mSearchList;
            }
        }
        if (index >= 0 && index < list.size()) {
            t = list.get(index);
        }
        return t;
    }

    private void setKeyword(String keyword) {
        // A keyword that is null or blank after trimming becomes null, which turns search mode
        // off; "  ab " is kept as "ab".
        mKeyword = keyword == null
                || StringUtil.isEmpty(keyword.trim()) ? null : keyword.trim();
    }

    protected boolean isSearchMode() {
        return !StringUtil.isEmpty(mKeyword);
    }

    @Override
    public int getSize() {
        return mSearchList.size();
    }

    @Override
    public int getItemCount() {
        int result = mDisplayList.size();
        if (isSearchMode()) {
            if (indexesSearchResult != null) {
                result = indexesSearchResult.length;
            }
        }
        return result;
    }

    public interface SearchListener {
        void onSearchFinish(boolean empty, String keyword);
    }
}
