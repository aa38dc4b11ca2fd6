/*
 * Holds an expiration as four integers (date, hours, minutes, seconds), read from or written as a
 * colon-separated string, with a flag telling whether it is still the default.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import java.io.Serializable;
import java.util.StringTokenizer;

public class ExpDate implements Serializable {
	int _date;
	int _hours;
	int _mins;
	int _secs;
	
    boolean _isDefault = true;

	
	public ExpDate() {
		
		
	}
	
	/**
	 * Splits on ':' and parses four tokens in order, e.g. "1:2:30:0" gives 1, 2, 30, 0.
	 * StringTokenizer skips empty tokens, so "1::30:0" yields only three and nextToken throws
	 * NoSuchElementException. Non-numeric text throws NumberFormatException, and tokens past the
	 * fourth are ignored.
	 */
	public ExpDate(String date) {
	    StringTokenizer time = new StringTokenizer(date, ":");
	    _date = Integer.parseInt(time.nextToken());
	    _hours = Integer.parseInt(time.nextToken());
	    _mins = Integer.parseInt(time.nextToken());
	    _secs = Integer.parseInt(time.nextToken());
        _isDefault = false;	    
	}
	
	/**
	 * Compares only the four numbers, not _isDefault; a null argument throws NullPointerException.
	 */
	public boolean equals(ExpDate dt) {
		if(dt._date == this._date &&
		   dt._hours == this._hours &&
       	   dt._mins == this._mins &&
      	   dt._secs == this._secs
		   )
      	   return true;
		else
		   return false;

	}
    
    /**
     * No zero padding: 1, 2, 5, 0 renders as "1:2:5:0".
     */
    public String getDateString() {
        return new StringBuffer()
                    .append(_date).append(":")
                    .append(_hours).append(":")
                    .append(_mins).append(":")
                    .append(_secs)
                    .toString();
    }
    
    public boolean isNull() {
        if(_date == 0 && _hours == 0 && _mins == 0 && _secs == 0)
            return true;
        else
            return false;
    }
    
	public void setExpiration(int date, int hours, int mins, int secs) {
		 _date = date;
	 	 _hours = hours;
		 _mins = mins;
	 	 _secs = secs;    
         
         _isDefault = false;
	}
    
    /**
     * A null argument leaves that field unchanged, yet the whole value is still marked
     * non-default.
     */
    public void setExpiration(Integer date, Integer hours, Integer mins, Integer secs) {
   	 	 if(date != null)
             _date = date.intValue();
         if(hours != null)
             _hours = hours.intValue();
         if(mins != null)
             _mins = mins.intValue();
         if(secs != null)
             _secs = secs.intValue();
         
         _isDefault = false;
    }
    
    /**
     * Only raises the flag; the stored numbers are kept.
     */
    public void setDefault() {
        _isDefault = true;
    }
}
