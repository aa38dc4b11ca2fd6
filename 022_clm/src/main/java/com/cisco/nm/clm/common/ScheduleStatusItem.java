package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * @clm_category Schedules
 */
public class ScheduleStatusItem extends Status implements Serializable {
	/** Schedule information for the specified request's execution */
    private Schedule m_Schedule;
    
    /** Get the schedule information for the request */
    public Schedule getSchedule()
    {
        return m_Schedule;
    }
    
    /** Set the Schedule information for the request */
    public void setSchedule( Schedule Schedule)
    {
        m_Schedule = Schedule;
    }

}
