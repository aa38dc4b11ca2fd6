package com.cisco.nm.clm.common;

import java.io.Serializable;
import java.util.Date;

import com.cisco.nm.clm.common.LicenseLine.LLExpireType;

/**
 * This can be used to hold the license Expiry information fo the a
 * license line such as Number of days, expire type, start day and end day.
 * Includes the methods which can initialize the ExpiryInfo and get the 
 * required information packed in the ExpiryInfo
 */
public class ExpiryInfo implements Serializable
{
	/**
	 * Primitive counts default to 0 with the empty constructor, which looks the same as a real
	 * zero.
	 */
	private int expireDays;
	/**
	 * Kept apart from expireDays so the count as of the last poll and the current count can
	 * differ.
	 */
	private int expireDaysFromLastPoll;
	private Date startDay;
	private Date endDay;
	private LLExpireType type;

	/**
	 * Leaves both dates and the type null until they are set.
	 */
	public ExpiryInfo() {}
	public ExpiryInfo(int expireDays, int expireDaysFromLastPoll, Date startDay, 
			Date endDay, LLExpireType type) {
		this.expireDays = expireDays;
		this.expireDaysFromLastPoll = expireDaysFromLastPoll;
		// The Date objects are stored by reference, so changing them later alters this object.
		this.startDay = startDay;
		this.endDay = endDay;
		this.type = type;
	}
	/**
	 * @return the expireDays
	 */
	public int getExpireDays() {
		return expireDays;
	}
	/**
	 * @return the expireDaysF from last poll
	 */
	public int getExpireDaysFromLastPoll() {
		return expireDaysFromLastPoll;
	}
	
    /**
     * A Method to get the Start day of the liceses line
     * @return start day
     */
	public Date getStartDay()
	{
		return startDay;
	}
	/**
	 * A Method to get end day
	 * @return end day
	 */
	public Date getEndDay()
	{
		return endDay;
	}
	/**
	 * Returns the expire type.
	 *
	 * @return One of the defined {@link LLExpireType}.
	 */
	public LLExpireType getExpireType()
	{
		return type;
	}
	/**
	 * A Method to set the expire days.
	 *
	 * @param days - expire days
	 */
	public void setExpireDays(int days)
	{
		this.expireDays = days;
	}
	/**
	 * Sets the expire days since the last poll.
	 *
	 * @param days - expire days from last poll
	 */
	public void setExpireDaysFromLastPoll(int days)
	{
		this.expireDaysFromLastPoll = days;
	}
	/**
	 * Sets the Start day of teh licenses line.
	 *
	 * @param day - starting day
	 */
	public void setStartDay(Date day)
	{
		this.startDay = day;
	}
	/**
	 * Sets the end day of the licenses line.
	 *
	 * @param day - end day of the license line
	 */
	public void setEndDay(Date day)
	{
		this.endDay = day;
	}
	/**
	 * Sets the expire type.
	 *
	 * @param lltype - enumeration value of the expires
	 */
	public void setExpireType(LLExpireType lltype)
	{
		this.type = lltype;
	}
}
