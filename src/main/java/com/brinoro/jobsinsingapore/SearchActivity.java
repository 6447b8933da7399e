/*
 * Lists the jobs that match both the "search" and the "location" extras, one text line each, with
 * the no-jobs text when none match. The jobs file is read again on each creation.
 */
package com.brinoro.jobsinsingapore;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.util.JobsData;

/**
 * The jobs whose title holds the "search" extra and whose city holds the "location" extra.
 */
public class SearchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_list);
        ListView list_jobs = findViewById(R.id.list_jobs);
        list_jobs.setEmptyView(findViewById(R.id.txt_no_jobs));
        // Both extras are required: holds lowercases each one, so neither may be null. An empty
        // string matches every job.
        list_jobs.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                JobsData.search(JobsData.getJobs(this), getIntent().getStringExtra("search"), getIntent().getStringExtra("location"))));
    }
}
