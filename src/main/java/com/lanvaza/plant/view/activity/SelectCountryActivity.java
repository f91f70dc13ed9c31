/*
 * Shows a country list under a collapsing toolbar, with a letter sidebar for jumping through it.
 * The view model loads the countries and calls onCountriesLoaded. That callback fills the adapter
 * and only then attaches the sidebar, giving it the adapter's sections. Touching a sidebar section
 * scrolls the list to the adapter position for that section index.
 */
package com.lanvaza.plant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lanvaza.plant.R;
import com.lanvaza.plant.databinding.ActivitySelectCountryBinding;
import com.lanvaza.plant.model.pojo.Country;
import com.lanvaza.plant.view.adapter.CountriesAdapter;
import com.lanvaza.plant.view.widget.RecyclerViewSidebar;
import com.lanvaza.plant.viewmodel.SelectCountryViewModel;

import java.util.List;

public class SelectCountryActivity extends BaseActivity implements SelectCountryViewModel.DataListener, RecyclerViewSidebar.OnTouchSectionListener {

    private ActivitySelectCountryBinding binding;

    private CountriesAdapter adapter;
    private SelectCountryViewModel viewModel;

    /**
     * Plain launch Intent with no extras.
     */
    public static Intent newIntent(Activity context) {
        return new Intent(context, SelectCountryActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_country);
        viewModel = new SelectCountryViewModel(this, this);
        binding.setViewModel(viewModel);

        // The view model starts before setupRecyclerView, and onCountriesLoaded reads the adapter
        // back from the RecyclerView, so the countries must arrive only after the adapter is set.
        viewModel.onCreate();

        setSupportActionBar(binding.toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // A cross icon replaces the default up arrow.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_cross_active);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.toolbarLayout.setTitle(getResources().getString(R.string.select_country));
        binding.toolbarLayout.setExpandedTitleTextAppearance(R.style.TextAppearance_Plant);

        setupRecyclerView(binding.recyclerView);
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        adapter = new CountriesAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onCountriesLoaded(List<Country> countries) {
        // Reads the adapter back from the RecyclerView; it is the same instance set in
        // setupRecyclerView.
        adapter = (CountriesAdapter) binding.recyclerView.getAdapter();
        adapter.setCountries(countries);
        adapter.notifyDataSetChanged();

        // The listener and sections are set only once data exists, so before loading, sidebar
        // touches reach no handler.
        binding.sidebar.setOnTouchSectionListener(this);
        binding.sidebar.setSections(adapter.getSections());
    }

    @Override
    protected void onDestroy() {
        viewModel.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onTouchLetterSection(int sectionIndex, RecyclerViewSidebar.Section letterSection) {
        // The adapter converts the sidebar's section index into the list position to scroll to.
        binding.recyclerView.scrollToPosition(adapter.getPositionForSection(sectionIndex));
    }

}
