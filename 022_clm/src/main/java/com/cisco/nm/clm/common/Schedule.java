package com.cisco.nm.clm.common;

import java.io.Serializable;
import java.util.Calendar;

/**
 * This class stores the scheduling data of a CLM task.
 * @clm_category Schedules 
 */
public class Schedule implements Serializable{
    
    /** @clm_category Schedules
     *  enums to represent the different tasks for which CLM is able to produce a perpetual schedule.
     *  This is used while creating Schedule objects.
     */
    public enum ClmTask {
        /** this is the CLM task thats used to poll license data 
         * and update the local license table*/
        POLL_LICENSES,
        
        /** this is the CLM task that sends notification out to users 
         * about licenses that are about to expire */
        CHECK_EXPIRING_LICENSES,
        /** 
         * This is the CLM task that discovers Device capabilities, Device software 
         * image details and Device Licenses.
         */
        DISCOVER_DEVICES,  
        
        /** 
         * This is the CLM task that downloads new hardware and its EOX information
         */
        POLL_HWEOX_DATA,  
        
        /** 
         * This is the CLM task that downloads new software support and its EOX information
         */
        POLL_SWEOX_DATA,
        
        /** 
         * This is the CLM task that downloads the PSIRTs data.
         */
        POLL_PSIRT_DATA,  
    }
      
    /**the date and time from which the schedule starts from*/
    private Calendar startingDate = Calendar.getInstance();
    
    /** the name of the schedule*/
    private String name;
    
    /** the frequency to check for either polling licenses or removing expiring licenses.
     * For example, frequency of 14 for check for expired licenses would indicate that CLM
     * would run its check for expired licenses every 14 days 
     */
    private int frequency = 1;
    
    /**the days near expiry that the user wishes to be notified about */
    private int notifyIfLessThan = 1;
    
    /** The name of the user that is to be notified */
    private String username;
    
    /**
     * The array of DiscoverySetting objects which is used when the specific task
     * is to run a periodic device discovery.
     */
    private DiscoverySetting[] discoverySettings;
	
    /** The array of policy ids which is used to specify which active policies to schedule  */
    private String[] policyIds;
    
    /**
     * Constructs a default Schedule object
     * @param task - a ClmTask enum
     */    
    public Schedule(ClmTask task) throws ClmException{
        
        // The schedule name is the task's enum constant name, which getScheduleTask later turns
        // back into a ClmTask.
        if(task!=null) this.name = task.toString();
        else throw(new ClmException("Schdule" , "Schedule" , ClmErrors.CLM_NULL_OBJECTS ,
            "Null value found" , "ClmTask is null"));
    }
    
    /**
     * Constructs a Schedule object
     * @param startingDate - the date and time from which the schedule starts from
     * @param Name -  the name of the schedule
     * @param frequency - the frequency to check for either polling licenses or removing expiring licenses
     * @param notifyLessThan -  the days near expiry that the user wishes to be notified about
     * @param username -  the name of the user that is to be notified 
     * @param discInfos - an array of DiscoverySetting objects  
     * @param pols - an array of policy ids to schedule  
     * 
     */    
    public Schedule(Calendar startingDate, String Name, int frequency, int notifyLessThan, String username, DiscoverySetting[] discInfos, String[] pols){
        // The name is stored as given, so getScheduleTask throws IllegalArgumentException unless
        // it matches a ClmTask constant name, and NullPointerException if it is null.
        this.startingDate = startingDate;
        this.name = Name;
        this.frequency=frequency;
        this.notifyIfLessThan=notifyLessThan;
        this.username=username;
        this.discoverySettings = discInfos;
        this.policyIds = pols;
    }

    /**
     * Get the Discovery settings
     * @return array of DiscoverySetting objects
     */
    public DiscoverySetting[] getDiscoverySettings()
    {
        return discoverySettings;
    }

    /**
     * Set the Discovery settings
     * @param infos array of DiscoverySetting objects
     */
    public void setDiscoverySettings(DiscoverySetting[] infos)
    {
        this.discoverySettings = infos;
    }
    
    /**
     * Get the policy ids
     * @return array of policies to schedule 
     */
    public String[] getPolicyIds()
    {
        return policyIds;
    }
    
    /**
     * Set the policy ids
     * @param pols array of policy ids to set in this schedule
     */
    public void setPolicyIds(String[] pols)
    {
        this.policyIds = pols;
    }

    
    /**
     * @return the name of the schedule
     */
    public String getScheduleName(){
        return this.name;
    }
    
    /**
     * @return The frequency of the function to be repeated, expressed as
     *         number of days.
     */
    public int getFrequency() {
        return frequency;
    }
    
    /**
     * @return Return The days near expiry that the user wishes to be notified about.
     */
    public int getNotifyIfLessThan() {
        return notifyIfLessThan;
    }
    
    /**
     * @return The task type. Can return either of the values of ClmTask
     */
    public ClmTask getScheduleTask() {
        // Relies on the name being a ClmTask constant name; a name set through the second
        // constructor may not be.
        return ClmTask.valueOf(this.name);
    }
    
    /**
     * @return The date and time from which the schedule starts from.
     */
    public Calendar getStartingDate() {
        return startingDate;
    }
    
    /**
     * @return the name of the user that is to be notified.
     */
    public String getUserName() {
        return username;
    }
    
    /**
     * @param frequency The frequency to check for either polling licenses or
     *            removing expiring licenses.
     */
    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }
    
    /**
     * @param i The days near expiry that the user wishes to be notified about.
     */
    public void setNotifyIfLessThan(int i) {
        this.notifyIfLessThan = i;
    }
    
    /**
     * @param start The the date and time from which the schedule starts from
     */
    
    public void setStartingDate(Calendar start) {
        this.startingDate = start;
    }
    
    /**
     * @param token - the username of the user to notify 
     */
    public void setUserName(UserToken token) {
        // Throws NullPointerException if the token is null.
        this.username = token.getUsername();
    }
    
    /**
     * @param name - the username of the user to set as the preferred username for notification
     */
    public void setUserName(String name) {
        this.username = name;
    }
    

    /**
     * Exercises the null task check of the constructor.
     */
    void main(int argv){
        // Passing null makes the constructor throw ClmException, which is printed here.
        try{
            new Schedule(null);
        } catch (ClmException e){
            e.printStackTrace();
        }
    }
    
}
