/*
 * Builds the home lists once from the jobs file. The latest jobs go, newest first, into a
 * ListView, and the category and city cards share one RecyclerView that switches between two
 * adapters. show() sets which views are visible and which adapter the RecyclerView holds. The city
 * filter box appears only for the cities view and passes every edit to the city adapter. The
 * "selection" extra picks the first view, and the three buttons call show() again later.
 */
package com.brinoro.jobsinsingapore;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.adapter.FeaturedCategoryAdapter;
import com.example.adapter.FeaturedCityAdapter;
import com.example.util.JobsData;

import java.util.ArrayList;

/**
 * The latest jobs and the home lists: featured categories and featured cities, with a box that
 * filters the cities. The "selection" extra ("latest", "categories" or "cities") picks what shows
 * first, and the buttons on top switch between them.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Kept as fields because show() runs again on every button tap and needs all five.
     */
    ListView list_latest;
    RecyclerView recycler_featured;
    EditText edt_city_filter;
    FeaturedCategoryAdapter categoryAdapter;
    FeaturedCityAdapter cityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        list_latest = findViewById(R.id.list_latest);
        recycler_featured = findViewById(R.id.recycler_featured);
        edt_city_filter = findViewById(R.id.edt_city_filter);

        // Read once and shared by all three lists, so they come from the same parse of the file.
        ArrayList<String[]> jobs = JobsData.getJobs(this);
        list_latest.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, JobsData.getLatest(jobs)));
        recycler_featured.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters are built up front, so switching views only swaps which one is attached,
        // and the same city adapter object comes back each time.
        categoryAdapter = new FeaturedCategoryAdapter(this, JobsData.getCategories(jobs));
        cityAdapter = new FeaturedCityAdapter(this, JobsData.getCities(jobs));

        edt_city_filter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including with an empty string when the box is cleared.
                cityAdapter.filter(s.toString());
            }
        });
        findViewById(R.id.btn_latest).setOnClickListener(v -> show("latest"));
        findViewById(R.id.btn_categories).setOnClickListener(v -> show("categories"));
        findViewById(R.id.btn_cities).setOnClickListener(v -> show("cities"));

        String selection = getIntent().getStringExtra("selection");
        // No extra means the latest list. An unknown value such as "foo" fails both equals checks
        // in show(), which shows the category cards.
        show(selection == null ? "latest" : selection);
    }

    private void show(String selection) {
        // Any value but "latest" shows the RecyclerView, and any value but "cities" gives it the
        // category adapter. For example, "categories" hides the latest list and the filter box and
        // shows the category cards.
        list_latest.setVisibility(selection.equals("latest") ? View.VISIBLE : View.GONE);
        recycler_featured.setVisibility(selection.equals("latest") ? View.GONE : View.VISIBLE);
        edt_city_filter.setVisibility(selection.equals("cities") ? View.VISIBLE : View.GONE);
        recycler_featured.setAdapter(selection.equals("cities") ? cityAdapter : categoryAdapter);
    }
}
