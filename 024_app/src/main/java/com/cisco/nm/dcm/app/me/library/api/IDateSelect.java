/*
 * Callback that receives a chosen date, either as one string or as separate year, month and day
 * numbers.
 */
package com.cisco.nm.dcm.app.me.library.api;

public interface IDateSelect {
    public void onDateSelected(String strDate);
    public void onDateSelected(int year, int month, int day);
}
