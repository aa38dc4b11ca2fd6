package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 *@clm_category Schedules
 *
 */
public class ScheduleStatus extends Status implements Serializable{

	/** Schedule information item list the specified request's execution */
    private ScheduleStatusItem[] m_item_list;
    
    
    /** Get the schedule item lists for the request */
    public ScheduleStatusItem[] getScheduleStatusItems()
    {
        return m_item_list;
    }
    /** Set the schedule item lists for the request */
    public void setScheduleStatusItems( ScheduleStatusItem[] item_list)
    {
        m_item_list = item_list;
    }

}
