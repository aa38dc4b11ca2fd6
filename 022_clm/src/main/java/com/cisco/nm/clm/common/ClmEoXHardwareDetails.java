/*
 * Mutable bean for one bulletin entry: bulletin number, pid, two dates, a URL and a set of
 * affected device strings. ClmEoXHardwareDetailContainer holds a list of these alongside its own
 * affected-device set, and nothing here keeps the two sets in step.
 */
package com.cisco.nm.clm.common;

import java.util.Date;
import java.util.HashSet;

public class ClmEoXHardwareDetails {
    /*
     * Bulletin number for the EOX
     */
    private String bulletinNumber;

    /*
     * Actual PID reported by EOX
     */
    private String pid;

    /*
     * Saleby date for the PID
     */
    private Date saleDate;

    /*
     * Support last date for the PID
     */
    private Date supportLastDate;

    /*
     * URL Link for additional information on this EOX
     */
    private String url;

    /*
     * Affected devices for the bulletin
     */
    private HashSet<String> affectedDevices;

    /**
     * Stores every argument as given, with no checks. The Date objects and the set are kept by
     * reference, not copied.
     */
    public ClmEoXHardwareDetails(String bulletinNumber, String pid, Date saleDate, Date supportLastDate, String url,
            HashSet<String> affectedDevices) {
        this.bulletinNumber = bulletinNumber;
        this.pid = pid;
        this.saleDate = saleDate;
        this.supportLastDate = supportLastDate;
        this.url = url;
        this.affectedDevices = affectedDevices;
    }

    /**
     * Leaves all fields null, including affectedDevices.
     */
    public ClmEoXHardwareDetails() {
    }

    public String getBulletinNumber() {
        return bulletinNumber;
    }

    public void setBulletinNumber(String bulletinNumber) {
        this.bulletinNumber = bulletinNumber;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public Date getSaleDate() {
        return saleDate;
    }

    /**
     * The Date setters store the given object itself, so later changes to it by the caller show
     * here.
     */
    public void setSaleDate(Date saleDate) {
        this.saleDate = saleDate;
    }

    public Date getSupportLastDate() {
        return supportLastDate;
    }

    public void setSupportLastDate(Date supportLastDate) {
        this.supportLastDate = supportLastDate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HashSet<String> getAffectedDevices() {
        return affectedDevices;
    }

    public void setAffectedDevices(HashSet<String> affectedDevices) {
        this.affectedDevices = affectedDevices;
    }
}
