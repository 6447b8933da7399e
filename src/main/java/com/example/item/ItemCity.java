package com.example.item;

public class ItemCity {

    private String CityName;
    private String CityJobsNum;

    public ItemCity(String cityName, String cityJobsNum) {
        this.CityName = cityName;
        this.CityJobsNum = cityJobsNum;
    }

    public String getCityName() {
        return CityName;
    }

    /**
     * The number of jobs, as text for a TextView.
     */
    public String getCityJobsNum() {
        return CityJobsNum;
    }
}
