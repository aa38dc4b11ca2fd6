package com.cisco.nm.xms.xdi.ags.distribution;

import com.cisco.nm.xms.xdi.ags.swimjoboptions.JobOptionType;

import java.util.Hashtable;

/**
 * This class maps JobOptionType to its value.
 *
 */
public class JobOptions {

    // store the job options as a map of JobOptionType to value
    Hashtable _jobOptions = new Hashtable();
    
    /**
     * Returns the value set for the given job option.
     * 
     * @param option the job option to look up
     * @return the value of the option, or null if it was not set
     */
    public String get(JobOptionType option)
    {
        // Hashtable rejects a null key, so a null option throws NullPointerException.
        return (String) _jobOptions.get(option);
    }

    public void set(JobOptionType option, String value)
    {
        // Hashtable rejects null keys and values, so a null option or value throws.
        _jobOptions.put(option, value);
    }
}
