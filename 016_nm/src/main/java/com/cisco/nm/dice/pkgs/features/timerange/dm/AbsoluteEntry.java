package com.cisco.nm.dice.pkgs.features.timerange.dm;

import com.cisco.nm.dice.DiceException;

import java.io.Serializable;

/**
 * This object stores information about absolute entries
 * It holds the start date/time  and end date/time
 */
public class AbsoluteEntry implements Serializable {

     /* The start date/time of an absolute entry  */
    public DateTime _startDateTime;

    /* The end date/time of an absolute entry  */
    public DateTime _endDateTime;


/**
 * Leaves both ends null and skips validation. equals and hashCode accept null ends.
 */
public AbsoluteEntry() {
}

   /**
    * Constructor - to create an Absolute entry
    * Start date/time and end date/time will be set
    */
    public AbsoluteEntry(DateTime _startDateTime,DateTime _endDateTime)
    throws DiceException
    {
	// Validation runs before assignment, so a rejected pair leaves the fields unset. Both
	// arguments must be non-null.
	validateTime(_startDateTime, _endDateTime);
    	this._startDateTime = _startDateTime;
    	this._endDateTime = _endDateTime;
    }

   
   /**
    * Validates the Absolute time - checks if the start time is less than end time
    * @param startDateTime - start date/time
    * @param endDateTime - end date/time
    * @throws DiceException if the start time is not less than the end time
    */
   private void validateTime(DateTime startDateTime, DateTime endDateTime) throws DiceException {
    	// isLess is strict, so a start equal to the end is rejected too.
    	if (startDateTime.isLess(endDateTime) == false) {
    		throw new DiceException("Start time should be less than End time");
    	}
   }


    /**
    * Compares an Absolute entry with this absolute entry. Returns true if equal
    * @param absEntry - Absolute entry
    * @return - true if absEntry equals this absolute entry otherwise false
    */
    public boolean equals(AbsoluteEntry absEntry) {
	// Delegates so that both overloads give the same answer.
	return equals((Object)absEntry);
    }

	/**
	 * Returns true if both the objects are equal otherwise false
	 */
	public boolean equals(Object entry)
	{
		if(entry == null) return false;
		if(!(entry instanceof AbsoluteEntry)) return false;
		AbsoluteEntry absEntry =  (AbsoluteEntry)entry;

		// A null end equals only a null end.
		if(_startDateTime != null)
    	{
    		if(absEntry._startDateTime != null)
		 	{
		 		if(!_startDateTime.equals(absEntry._startDateTime))
		  			return false;
		 	} else return false;
    	} else if(absEntry._startDateTime != null) return false;

		if(_endDateTime != null)
    	{
    		if(absEntry._endDateTime != null)
		 	{
		 		if(!_endDateTime.equals(absEntry._endDateTime))
		  			return false;
		 	} else return false;
    	} else if(absEntry._endDateTime != null) return false;

		return true;
	}

    /**
    * Generates hashcode for the Absolute Entry
    * Adds the hashcodes of _startDateTime and _endDateTime
    * @return int - hashcode of the object
    */
    public int hashCode()
    {
	// Null ends add 0, which matches equals treating two nulls as equal.
	int hashval =0;

        if (_startDateTime != null) {
        	hashval = _startDateTime.hashCode();
	}

	if (_endDateTime != null)
	    hashval += _endDateTime.hashCode();
	return hashval;
    }

}
