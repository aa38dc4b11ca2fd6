package com.cisco.nm.clm.common;

import java.io.Serializable;
import java.util.Date;

/**
 * This class contains the all the information about (license) usage.
 * More specifically, it contains the following information:
 * <ul>
 * <li> total allowed usage
 * <li> usage left
 * <li> expiration date
 * <li> expiration type.
 * </ul>
 */

public class UsageInfo implements Serializable {

    /**
     * -2 is the default for both counts when no value is given.
     */
    private long totalUsage = -2L;
    private long usageLeft = -2L;
    private Date expiration = null;
    private LicenseLine.LLExpireType type = LicenseLine.LLExpireType.DAY_BASE;

    /**
     * Constructor.
     */
    public UsageInfo() {
        // Repeats the field initial values: no expiration, both counts -2, day-based type.
        setExpiration(null);
        setTotalUsage(-2L);
        setUsageLeft(-2L);
        setType(LicenseLine.LLExpireType.DAY_BASE);
    }
    
    /**
     * Constructor.
     * @param totalTime total time
     * @param timeLeft time left
     */
    public UsageInfo(long totalTime, long timeLeft) {
        // The expiration stays null.
        setTotalUsage(totalTime);
        setUsageLeft(timeLeft);
        setType(LicenseLine.LLExpireType.DAY_BASE);
    }
    
    /**
     * Constructor.
     * @param myDate the expiration date
     */
    public UsageInfo(Date myDate) {
        // Both counts stay at -2, and the type switches to date based.
        setExpiration(myDate);
        setType(LicenseLine.LLExpireType.DATE_BASE);
    }
    /**
     * Constructor.
     * @param totalUsage the total usage allowed
     * @param usageLeft the usage left
     * @param expiration the expiration date
     * @param type the expire type
     */
    public UsageInfo(long totalUsage, long usageLeft, Date expiration, LicenseLine.LLExpireType type) {
        // Stores every argument as given, with no defaults, so a null type or expiration is kept.
        this.totalUsage = totalUsage;
        this.usageLeft = usageLeft;
        this.expiration = expiration;
        this.type = type;
    }
    /**
     * Returns the usage allowed
     */
    public long getTotalUsage() {
        return totalUsage;
    }
    
    /**
     * Set the total usage allowed
     * @param usage
     */
    public void setTotalUsage(long usage) {
        totalUsage = usage;
    }
    
    /**
     * Returns the usage left
     */
    public long getUsageLeft() {
        return usageLeft;
    }
    
    /**
     * Set the usage left
     * @param left
     */
    public void setUsageLeft(long left) {
        usageLeft = left;
    }
    
        
   
    /**
     * Get expiration date
     * @return the expiration date
     */
    public Date getExpiration() {
        return expiration;
    }
    
    /**
     * Set the expiration date
     * @param expiration
     */
    public void setExpiration(Date expiration) {
        this.expiration = expiration;
    }
    
    /**
     * Get the expiration type
     * @return the usage type
     */
    public LicenseLine.LLExpireType getType() {
        return type;
    }
    
    /**
     * set the expiration type
     * @param type
     */
    public void setType(LicenseLine.LLExpireType type) {
        this.type = type;
    }
}
