package com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

import java.io.Serializable;
import java.util.Vector;

/**
 * Represents a sticky group that consists of multiple stickies.
 */

public class StickyData implements Serializable
{
    /**
     * ID of the sticky.
     */
	int _id;

    /**
     * Type of the sticky, such as Cookie, Header, or Netmask.
     */

	SGType _type;

    /**
     * Timeout value for the sticky.
     */

	int _timeout = 1440;

	/**
	 * Holds StaticSticky entries in insertion order. getStaticSticky returns a copy as a typed
	 * array.
	 */
	Vector _staticVec = new Vector();
	String _name;
    	Netmask _mask;
	BAddress _baseAddress = BAddress.source;
    
	boolean _insert;
	boolean _offsetFlag;
	int _offset = 0;
	/**
	 * The defaults offset 0 and length 4000 lie within the ranges that setOffset and setLength
	 * enforce.
	 */
	int _length = 4000;
    
	String _secCookieName;
    
	public StickyData()
	{
		super();
	}
    
    /**
     * Constructs a <code>StickyData</code> with the specified ID.
     */

	public StickyData(int sID)
	{
		super();

		_id = sID;
		_name = "";
		_mask = new Netmask("255.255.255.255");
	}

    /**
     * Returns all static sticky entries of the sticky group.
     */

	public StaticSticky[] getStaticSticky()
	{
		return (StaticSticky[])_staticVec.toArray(new StaticSticky[0]);
	}

    /**
     * Returns true if the insert mode is enabled; otherwise false.
     */

	public boolean getInsert()
	{
		return _insert;
	}

    /**
     * Returns true if the offset flag is on; otherwise false.
     */

	public boolean getOffsetFlag()
	{
		return _offsetFlag;
	}

    /**
     * Returns the offset value <code>sticky-cookie-offset</code> in the sticky group.
     */

	public int getOffset()
	{
		return _offset;
	}

    /**
     * Returns the length value <code>sticky-cookie-length</code> in the sticky group.
     */

	public int getLength()
	{
		return _length;
	}

    /**
     * Returns the secondary cookie name <code>sticky-cookie-name</code> in the sticky group.
     */

	public String getSecCookieName()
	{
		return _secCookieName;
	}

	/**
	 * Returns the stored matching entry, or null. Value-based entries match on an equal value.
	 * Address-based entries need equal sources and either both destinations null or both equal. An
	 * entry of one kind never matches the other. An address-based ssg must have a non-null source.
	 */
	public StaticSticky isStaticStickyExist(StaticSticky ssg)
	{
		StaticSticky[] all = getStaticSticky();

		for (int i=0; i<all.length; i++) {
        
			if (ssg.getStickyValue() != null) {
                
				if (ssg.getStickyValue().equals(all[i].getStickyValue()))
					return all[i];

			} else {
                
				if (ssg._srcIp.equals(all[i]._srcIp)) {
                    
					if (all[i]._dstIp != null) {
                    
						if (ssg._dstIp != null) {
                
							if (ssg._dstIp.equals(all[i]._dstIp)) {
								return all[i];
							}
						}

					} else {
                    
						if (ssg._dstIp == null)
							return all[i];

					}
				}
			}
		}

		return null;
	}

    /**
     * Adds a static sticky <code>ssg</code> to the sticky group.
     */

	public void addStaticSticky(StaticSticky ssg) throws DiceException
	{
		// The duplicate check runs first, so a repeat is reported before the real-address check.
		StaticSticky res = isStaticStickyExist(ssg);

		if (res != null)
			throw new DiceException("A static sticky already exists.");

		if (ssg.getRealIP().equals("0.0.0.0"))
			throw new DiceException("Invalid Real Server IP Address.");

		_staticVec.add(ssg);
	}

    /**
     * Deletes a static sticky <code>ssg</code> from the sticky group.
     */

	public void deleteStaticSticky(StaticSticky ssg) throws DiceException
	{
		StaticSticky res = isStaticStickyExist(ssg);

		if (res == null) {
			throw new DiceException("A static sticky does not exist.");
		}

		// Removes the stored instance found above, since ssg may be a different object with the
		// same content.
		_staticVec.remove(res);
	}

    /**
     * Sets the instance ID of the sticky.
     */

	public void setID(int sID) throws DiceException
	{
		// Valid IDs are 1 to 255, inclusive.
		if (sID < 1 || sID > 255)
			throw new DiceException("You have not entered a sticky group ID. A valid value is from 1 to 255.");

		_id = sID;
	}

    /**
     * Sets the type of the sticky.
     */

	public void setType(SGType type)
	{
		_type = type;
	}

    /**
     * Sets the name of the sticky group.
     */

	public void setName(String  sN) throws DiceException
	{
		// Null or blank is rejected. The length limit applies after trimming, so " abc " counts as
		// 3.
		if (sN == null || sN.trim().length() == 0)
			throw new DiceException("You have not entered a valid sticky group name.");

		sN = sN.trim();

		if (sN.length() > 63)
			throw new DiceException("A sticky group name cannot exceed 63 characters.");

		int count = sN.length();

		// After trimming, this only catches inner whitespace.
		for (int i=0; i<count; i++)
			if (Character.isWhitespace(sN.charAt(i)))
				throw new DiceException("A sticky group name cannot contain spaces.");
        
		if (!isValidHTTPToken(sN))
			throw new DiceException("You have not entered a valid sticky group name.");

		_name = sN;
	}

    /**
     * Sets the insert mode of the sticky.
     */

	public void setInsert(boolean insert)
	{
		_insert = insert;
	}

    /**
     * Sets the offset flag <code>sticky-cookie-offset</code> of the sticky.
     */

	public void setOffsetFlag(boolean offsetFlag)
	{
		_offsetFlag = offsetFlag;
	}

    /**
     * Sets the offset value <code>sticky-cookie-offset</code> of the sticky.
     * A valid value is from 0 to 3999.
     */

	public void setOffset(Integer offset) throws DiceException
	{
		if (offset == null) {
			throw new DiceException("You have not entered a valid offset.");
		}

		int temp = offset.intValue();

		if (temp < 0 || temp > 3999)
			throw new DiceException("You have not entered a valid offset.");

		_offset = temp;
	}

    /**
     * Sets the length value <code>sticky-cookie-length</code> of the sticky.
     * A valid value is from 1 to 4000.
     */

	public void setLength(Integer length) throws DiceException
	{
		if (length == null) {
			throw new DiceException("You have not entered a valid length.");
		}

		int temp = length.intValue();

		if (temp < 1 || temp > 4000)
			throw new DiceException("You have not entered a valid length.");

		_length = temp;
	}

    /**
     * Null or blank clears the secondary cookie name instead of failing. Otherwise the same rules
     * as setName apply.
     */
    public void setSecCookieName(String secCookieName) throws DiceException
    {
    	if (secCookieName != null && secCookieName.trim().length() != 0) {

			secCookieName = secCookieName.trim();
    
			if (secCookieName.length() > 63) {
				throw new DiceException("A secondary cookie name cannot exceed {0} characters.", "63");
			}
    
			int count = secCookieName.length();

			for (int i=0; i<count; i++) {
				if (Character.isWhitespace(secCookieName.charAt(i))) {
					throw new DiceException("A secondary cookie name cannot contain spaces.");
				}
			}
            
            if (!isValidHTTPToken(secCookieName))
    			throw new DiceException("You have not entered a valid secondary cookie name.");

			_secCookieName = secCookieName;
	
    	} else
    		_secCookieName = null;
    }

    /**
     * Rejects only names containing one of the listed separator characters. Whitespace is checked
     * by the callers beforehand.
     */
    boolean isValidHTTPToken(String name)
    {
        char tspecials[] = { '(', ')', '<', '>', '@',
                             ',', ';', ':', '\\', '"',
                             '/', '[', ']', '?', '=',
                             '{', '}' };

        for (int i=0; i<tspecials.length; i++) {

            if (name.indexOf(tspecials[i]) != -1)
                return false;
        }

        return true;
    }

    /**
     * Sets the sticky timeout value.
     * A valid value is from 1 to 65535.
     */

	public void setTimeout(int t) throws DiceException
	{
		// The default of 1440 already lies in this range.
		if (t < 1 || t > 65535)
			throw new DiceException("You have not entered a valid sticky timeout. A valid value is from 1 to 65535.");

		_timeout = t;
	}

    /**
     * Sets the base address of the mask of the sticky.
     */

	public void setMaskType(BAddress mtype)
	{
		_baseAddress = mtype;
	}

    /**
     * Sets the netmask of the sticky.
     */

	public void setMask(String mask) throws DiceException
	{
		if (mask == null)
			throw new DiceException("You have not entered a valid subnet mask.");

		if (!Netmask.isLegalNetmask(mask) && !mask.equals("0.0.0.0"))
			throw new DiceException("You have not entered a valid subnet mask.");

		_mask = new Netmask(mask);
	}

    /**
     * Returns the instance ID of the sticky.
     */

	public int getID()
	{
		return _id;
	}

    /**
     * Returns the type of the sticky.
     */

	public SGType getType()
	{
		return _type;
	}

    /**
     * Returns the value of sticky timeout.
     */

	public int getTimeout()
	{
		return _timeout;
	}

    /**
     * Returns the name of the sticky group.
     */

	public String getName()
	{
		return _name;
	}

    /**
     * Returns the netmask of the sticky.
     */

	public Netmask getMask()
	{
		return _mask;
	}

    /**
     * Returns the base address of the mask of the sticky.
     */

	public BAddress getbaseAddress()
	{
		return _baseAddress;
	}

	/**
	 * Deep copy through Cloner. Any failure is logged and yields null, so callers must check the
	 * result.
	 */
	public StickyData cloneStickyData()
	{
    	StickyData clonedStickyData;
		try {
			clonedStickyData = (StickyData)Cloner.deepClone(this);
		} catch(Exception ex) {
			Log.printStackTrace(ex);
			clonedStickyData = null;
		}

		return clonedStickyData;
	}
}
