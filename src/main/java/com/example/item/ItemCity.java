package com.example.item;

public class ItemCity {

    private String cityName;
    private String cityJobsNum;

    public ItemCity(String cityName, String cityJobsNum) {
        this.cityName = cityName;
        this.cityJobsNum = cityJobsNum;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * The number of jobs, as text for a TextView.
     */
    public String getCityJobsNum() {
        return cityJobsNum;
    }
}
