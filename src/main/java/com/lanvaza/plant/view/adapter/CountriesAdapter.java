/*
 * Feeds a list of countries into a RecyclerView and groups them into sections by header for an
 * alphabet sidebar. Each row is data-bound. A holder creates its view model once and then gives it
 * new countries when it is reused. getSections rebuilds three caches in one pass over the list:
 * the headers, the first row of each section, and the section of each row. getPositionForSection
 * and getSectionForPosition only read those caches, so they depend on getSections having run since
 * the list last changed.
 */
package com.lanvaza.plant.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.ItemCountryBinding;
import com.lanvaza.plant.model.pojo.Country;
import com.lanvaza.plant.view.widget.RecyclerViewSidebar;
import com.lanvaza.plant.view.widget.sidebar.RecyclerSectionIndexer;
import com.lanvaza.plant.viewmodel.ItemCountryViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountriesAdapter extends RecyclerView.Adapter<CountriesAdapter.CountryViewHolder> implements RecyclerSectionIndexer {
    private List<Country> countries;
    private SparseIntArray sectionOfPosition;
    private SparseIntArray positionOfSection;
    private List<RecyclerViewSidebar.Section> sections;


    public CountriesAdapter() {
        // Starts as an immutable empty list so counting and binding work before any data is set.
        countries = Collections.emptyList();
    }

    /**
     * Keeps the given list itself, not a copy, and sends no change notification; the section
     * caches stay stale until getSections runs again.
     */
    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCountryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_country, parent, false);
        return new CountryViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        Country country = countries.get(position);
        holder.bindCountry(country);
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    /**
     * Only neighbouring rows with equal headers share a section, so a header that appears again
     * later opens a new section. Example with headers A, A, B: row 0 opens section 0 at position
     * 0, row 1 joins section 0, and row 2 opens section 1 at position 2.
     */
    @Override
    public List getSections() {
        resetSectionCache();
        int size = getItemCount();
        if (size < 1) {
            return sections;
        }
        for (int i = 0; i < size; i++) {
            Country country = countries.get(i);
            String header = country.getHeader();
            // Points at the last section built so far, or at 0 when none exists yet.
            int section = sections.size() == 0 ? 0 : sections.size() - 1;
            if (section < sections.size()) {
                if (!sections.get(section).letter.equals(header)) {
                    sections.add(new RecyclerViewSidebar.Section(header));
                    ++section;
                    positionOfSection.put(section, i);
                }
            } else {
                if (section == 0) {
                    sections.add(new RecyclerViewSidebar.Section(header));
                    positionOfSection.put(section, i);
                }
            }
            sectionOfPosition.put(i, section);
        }
        return sections;
    }

    @Override
    public int getPositionForSection(int section) {
        // SparseIntArray.get yields 0 for a key it does not hold, so an unknown section maps to
        // position 0; before the first getSections call this cache is null.
        return positionOfSection.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        return sectionOfPosition.get(position);
    }


    /**
     * Reuses the same list object, so a list returned by an earlier getSections call is emptied
     * and refilled here.
     */
    private void resetSectionCache() {
        if (sections == null) {
            sections = new ArrayList<>();
        }
        if (sections.size() > 0) {
            sections.clear();
        }
        if (sectionOfPosition == null) {
            sectionOfPosition = new SparseIntArray();
        }
        if (sectionOfPosition.size() > 0) {
            sectionOfPosition.clear();
        }
        if (positionOfSection == null) {
            positionOfSection = new SparseIntArray();
        }
        if (positionOfSection.size() > 0) {
            positionOfSection.clear();
        }
    }

    public static class CountryViewHolder extends RecyclerView.ViewHolder {

        private ItemCountryBinding binding;

        public CountryViewHolder(ItemCountryBinding binding) {
            super(binding.countryLayout);
            this.binding = binding;
        }

        void bindCountry(Country country) {
            if (binding.getViewModel() == null) {
                binding.setViewModel(new ItemCountryViewModel(itemView.getContext(), country));
            } else {
                binding.getViewModel().setCountry(country);
            }
        }

    }
}
