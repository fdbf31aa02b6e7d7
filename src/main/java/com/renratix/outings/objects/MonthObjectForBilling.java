package com.renratix.outings.objects;

import java.util.ArrayList;

/**
 * One month of the billing statement's month picker: its name, its year and its first and last
 * moments (unix seconds, as Utils.getFirstAndLastDate gives them). It lives on the device only.
 */
public class MonthObjectForBilling {
    private String month;
    private int year;
    private ArrayList<Long> firstAndLastDate;

    public MonthObjectForBilling(String month, int year, ArrayList<Long> firstAndLastDate) {
        this.month = month;
        this.year = year;
        this.firstAndLastDate = firstAndLastDate;
    }

    /**
     * Index 0 is the month's start and index 1 its end.
     */
    public ArrayList<Long> getFirstAndLastDate() {
        return firstAndLastDate;
    }
}
