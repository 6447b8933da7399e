/*
 * Parses the bundled jobs file into string arrays, one for each non-empty line, split on '|', and
 * turns such a list into the screens' lists. The text lists all come from describe, which puts the
 * title on one line and the company, city and date on the next. The card lists count the jobs for
 * each category or city, in the order each first appears. Every method takes the parsed list, so a
 * caller can read the file once and filter it several ways.
 */
package com.example.util;

import android.content.Context;

import com.brinoro.jobsinsingapore.R;
import com.example.item.ItemCategory;
import com.example.item.ItemCity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Reads the jobs shipped in res/raw/jobs.txt, one a line: title|company|category id|category
 * name|city|date (yyyy-MM-dd), and makes the screens' lists from them. Job lists are lines of text.
 */
public class JobsData {

    /**
     * These are column positions in each split line, so every line must have at least six fields
     * for these lookups to work.
     */
    private static final int TITLE = 0, COMPANY = 1, CATEGORY_ID = 2, CATEGORY_NAME = 3, CITY = 4, DATE = 5;

    public static ArrayList<String[]> getJobs(Context context) {
        ArrayList<String[]> jobs = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.jobs), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // split drops trailing empty fields, so a line that ends in "|" loses its last
                    // column.
                    jobs.add(line.split("\\|"));
                }
            }
        } catch (IOException e) {
            // A read error is rethrown unchecked, so a caller never gets a partial list.
            throw new RuntimeException(e);
        }
        return jobs;
    }

    public static ArrayList<String> getLatest(ArrayList<String[]> jobs) {
        // The sort works on a copy, so the caller's list keeps file order.
        ArrayList<String[]> latest = new ArrayList<>(jobs);
        // yyyy-MM-dd strings compare as text in calendar order, because the year comes first and
        // every part is zero-padded. Comparing b to a makes the order descending. The sort is
        // stable, so jobs with the same date keep their file order.
        Collections.sort(latest, (a, b) -> b[DATE].compareTo(a[DATE]));
        return describe(latest);
    }

    /**
     * The jobs whose title holds the search text and whose city holds the location, case ignored;
     * an empty text matches every job.
     */
    public static ArrayList<String> search(ArrayList<String[]> jobs, String search, String location) {
        ArrayList<String[]> found = new ArrayList<>();
        for (String[] job : jobs) {
            if (holds(job[TITLE], search) && holds(job[CITY], location)) {
                found.add(job);
            }
        }
        return describe(found);
    }

    public static ArrayList<String> getCategoryJobs(ArrayList<String[]> jobs, String categoryId) {
        ArrayList<String[]> found = new ArrayList<>();
        for (String[] job : jobs) {
            // equals is called on the file's value, so a null categoryId matches nothing instead
            // of throwing.
            if (job[CATEGORY_ID].equals(categoryId)) {
                found.add(job);
            }
        }
        return describe(found);
    }

    /**
     * Each category once, in the order of its first job, with its number of jobs.
     */
    public static ArrayList<ItemCategory> getCategories(ArrayList<String[]> jobs) {
        ArrayList<ItemCategory> categories = new ArrayList<>();
        Map<String, Integer> counts = count(jobs, CATEGORY_ID);
        for (String[] job : jobs) {
            // Removing each id at its first hit makes later jobs of that category get null, so
            // each category is added once, at its first job's position, with that job's name. For
            // example, ids A, B, A give A with 2, then B with 1.
            Integer count = counts.remove(job[CATEGORY_ID]);
            if (count != null) {
                categories.add(new ItemCategory(job[CATEGORY_ID], job[CATEGORY_NAME], String.valueOf(count)));
            }
        }
        return categories;
    }

    public static ArrayList<ItemCity> getCities(ArrayList<String[]> jobs) {
        ArrayList<ItemCity> cities = new ArrayList<>();
        // The LinkedHashMap keeps the order in which each city first appears, so the cards follow
        // the file.
        for (Map.Entry<String, Integer> city : count(jobs, CITY).entrySet()) {
            cities.add(new ItemCity(city.getKey(), String.valueOf(city.getValue())));
        }
        return cities;
    }

    private static Map<String, Integer> count(ArrayList<String[]> jobs, int column) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String[] job : jobs) {
            Integer count = counts.get(job[column]);
            // A key's first job stores 1, and each later job adds 1.
            counts.put(job[column], count == null ? 1 : count + 1);
        }
        return counts;
    }

    private static boolean holds(String text, String part) {
        // Both sides are lowercased with the default locale. contains("") is true, so an empty
        // part matches every job.
        return text.toLowerCase(Locale.getDefault()).contains(part.toLowerCase(Locale.getDefault()));
    }

    private static ArrayList<String> describe(ArrayList<String[]> jobs) {
        ArrayList<String> lines = new ArrayList<>();
        for (String[] job : jobs) {
            // For example, the line "Clerk|Shop|3|Admin|Tampines|<date>" becomes "Clerk", then a
            // line break, then "Shop - Tampines - <date>".
            lines.add(job[TITLE] + "\n" + job[COMPANY] + " - " + job[CITY] + " - " + job[DATE]);
        }
        return lines;
    }
}
