/*
 * Lists the jobs whose category id equals the "Id" extra, one text line each and in file order,
 * with the no-jobs text when none match. The jobs file is read again on each creation.
 */
package com.brinoro.jobsinsingapore;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.util.JobsData;

/**
 * The jobs of the category whose id is the "Id" extra, titled with the "name" extra.
 */
public class CategoryItemActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_list);
        setTitle(getIntent().getStringExtra("name"));
        ListView list_jobs = findViewById(R.id.list_jobs);
        list_jobs.setEmptyView(findViewById(R.id.txt_no_jobs));
        // getCategoryJobs calls equals on the file's id, so a missing "Id" extra matches nothing
        // and the empty view shows.
        list_jobs.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                JobsData.getCategoryJobs(JobsData.getJobs(this), getIntent().getStringExtra("Id"))));
    }
}
