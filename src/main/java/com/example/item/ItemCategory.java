/*
 * Holds one category for the featured list: its id, its name and its job count, already turned
 * into text, as JobsData.getCategories fills them.
 */
package com.example.item;

public class ItemCategory {

    private String categoryId;
    private String categoryName;
    private String categoryJobsNum;

    public ItemCategory(String categoryId, String categoryName, String categoryJobsNum) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.categoryJobsNum = categoryJobsNum;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * The number of jobs, as text for a TextView.
     */
    public String getCategoryJobsNum() {
        return categoryJobsNum;
    }
}
