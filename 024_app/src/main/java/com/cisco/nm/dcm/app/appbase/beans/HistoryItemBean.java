package com.cisco.nm.dcm.app.appbase.beans;

import java.io.Serializable;
import java.util.Date;

/**
 * Bean for a single history item. Child classes should override the
 * methods.
 */
public class HistoryItemBean implements Serializable
{
    /**
     * The arguments are not stored, so every getter returns null unless a subclass overrides it.
     */
    public HistoryItemBean(Date timestamp, String user_id,
            String changed_attributes[], String description)
    {
    }

    /**
     * Get timestamp when history item was logged.
     * 
     * @return Date history was logged; null by default
     */
    public Date getTimestamp()
    {
        // Always null here. Subclasses supply the real timestamp, user, attributes and
        // description.
        return null;
    }

    /**
     * Gets user ID of who made change
     * 
     * @return String containing user ID for history; null by default
     */
    public String getUserId()
    {
        return null;
    }

    /**
     * Gets attributes that changed for this item
     * 
     * @return String[] containing attributes changed for this item; null by
     *         default
     */
    public String[] getChangedAttributes()
    {
        // Returns null, not an empty array, when not overridden.
        return null;
    }

    /**
     * Gets the log description
     * 
     * @return String description of item; null by default
     */
    public String getDescription()
    {
        return null;
    }
} // HistoryItemBean
