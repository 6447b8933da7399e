package com.example.item;

public class ItemCategory {

    private String CategoryId;
    private String CategoryName;
    private String CategoryJobsNum;

    public ItemCategory(String categoryId, String categoryName, String categoryJobsNum) {
        this.CategoryId = categoryId;
        this.CategoryName = categoryName;
        this.CategoryJobsNum = categoryJobsNum;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    /**
     * The number of jobs, as text for a TextView.
     */
    public String getCategoryJobsNum() {
        return CategoryJobsNum;
    }
}
