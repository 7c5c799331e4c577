/*
 * Plain holder of year, month and day as public ints, with no range checks.
 */
package com.torravio.model.bean;

public class TimeBean {
    public int year;
    public int month;
    public int day;
}
