/*
 * Holds one location cookie for a content rule: a name-value pair plus an optional expiration in
 * days, hours, minutes and seconds, each of which may be null. setLCookie validates its input: an
 * empty pair clears everything, and any other pair has its lengths checked and the rule's ability
 * to carry a cookie tested. validateLCookie repeats the rule check later. The expiration is read
 * and written as a colon-separated string, and equals compares name, value and that rendered
 * string.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.Util;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.StringTokenizer;

class LocationCookie implements Serializable {

	/**
	 * An empty string, not null, means no cookie; validateLCookie and equals call equals on these
	 * fields directly.
	 */
	protected String _name = "";

    protected String _value = "";
    
    /**
     * Null means that part was never set; getLCExpirationTime renders it as "00".
     */
    protected Integer _cookieExpNoOfDays;
    protected Integer _cookieExpNoOfHours;
    protected Integer _cookieExpNoofMins;
    protected Integer _cookieExpNoOfSecs;
    
    /**
     * Maximum length that setLCookie passes to Util.validateField for both name and value;
     * setLCookieValue validates without it.
     */
    int MAX_LENGTH = 31;


	public LocationCookie() { }

	/**
	 * Stores both strings as given, with no validation despite the declared exception.
	 */
	public LocationCookie(String name, String value) throws DiceException {

		_name = name;

        _value = value;
	}


    public String getLCookieName() { return _name; }
    public String getLCookieValue() { return _value; }
    
    public void setLCookieName(String name) {
        _name = name;
    }
    
    public void setLCookieValue(String value) throws DiceException {
        Util.validateField(value, "location cookie value");
        _value = value;
    }
    
    public void setLCookie(String name, String value, ContentRule rule, boolean checkL5Rule) throws DiceException {
        // If both are blank (null or ""), the pair and the whole expiration are cleared. Otherwise
        // each must contain non-whitespace text, so name "" with value "  ", or both "  ", throws
        // here.
        if( (name == null || name.equals("")) && (value == null || value.equals("")) ) {
            _name = "";
            _value = "";
            
            _cookieExpNoOfSecs = null;
    	    _cookieExpNoofMins = null;
    	    _cookieExpNoOfHours = null;
    	    _cookieExpNoOfDays = null;
            
            return;
        }
        else
            if( name == null || name.trim().length() == 0 || value == null || value.trim().length() == 0 )
                throw new DiceException("Specify a valid location cookie name value pair. Location cookie name or value is missing.");
        // This rule check runs only when checkL5Rule is true, the rule is non-null, isNonL5Rule()
        // holds and the rule's status is active.
        if( rule != null && rule.isNonL5Rule() && (rule._status == OperationStatus.active) && checkL5Rule == true ) {
            throw new DiceException("Cannot configure Location Cookie. \nLocation Cookie can only be defined on L5 rule.");
    	}
    	
        // The name is stored before the value is validated, so a value that fails leaves the new
        // name in place beside the old value.
        Util.validateField(name, "location cookie name", MAX_LENGTH);
        _name = name;
        
        Util.validateField(value, "location cookie value", MAX_LENGTH);
        _value = value;
    }
    
    public void validateLCookie(ContentRule rule) throws DiceException {
        // An empty pair always passes; otherwise the same rule condition as in setLCookie throws,
        // but with no checkL5Rule switch.
        if ( _name.equals("") && _value.equals("") ) {
            return;
        }
        if ( rule != null && rule.isNonL5Rule() && (rule._status == OperationStatus.active) )
            throw new DiceException("Cannot activate this rule. \nYou must specify content qualifiers before proceeding. \n" +
            "Location Cookie can only be defined on L5 rule.");
    }
    
    // Expiration time for a Location cookie
    public Integer getLCExpNoOfDays() { return _cookieExpNoOfDays; }
    public Integer getLCExpNoOfHours() { return _cookieExpNoOfHours; }
    public Integer getLCExpNoOfMins() { return _cookieExpNoofMins; }
    public Integer getLCExpNoOfSecs() { return _cookieExpNoOfSecs; }
    
    public void setLCExpNoOfDays(Integer days) { _cookieExpNoOfDays = days; }
    public void setLCExpNoOfHours(Integer hours) { _cookieExpNoOfHours = hours; }
    public void setLCExpNoOfMins(Integer mins) { _cookieExpNoofMins = mins; }
    public void setLCExpNoOfSecs(Integer secs) { _cookieExpNoOfSecs = secs;}
    
    /**
     * Expects "d:h:m:s" and assigns fields as tokens are read, so "1:2" sets days and hours before
     * nextToken throws NoSuchElementException. Non-numeric text throws NumberFormatException.
     */
    public void setLCExpirationTime(String expTime) {
        StringTokenizer st = new StringTokenizer(expTime, ":");
        _cookieExpNoOfDays = new Integer(st.nextToken());
        _cookieExpNoOfHours = new Integer(st.nextToken());
        _cookieExpNoofMins = new Integer(st.nextToken());
        _cookieExpNoOfSecs = new Integer(st.nextToken());
    }
    public String getLCExpirationTime() {
        // If all four parts are null the result is ""; once any part is set, all four parts
        // appear.
        if ( (_cookieExpNoOfDays == null) && (_cookieExpNoOfHours == null) && (_cookieExpNoofMins == null) && (_cookieExpNoOfSecs == null) ) {
            return "";
        }
        
        String time = "";
        
        // Two minimum integer digits pad single digits, e.g. days 1, hours unset, minutes 5 and
        // seconds 30 give "01:00:05:30". The default-locale format may also insert grouping
        // separators in values of 1000 or more.
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMinimumIntegerDigits ( 2 );
        
        if ( _cookieExpNoOfDays != null )
            time += nf.format(_cookieExpNoOfDays);
        else
            time += "00";
            
        if ( _cookieExpNoOfHours != null )
            time = time + ":" + nf.format(_cookieExpNoOfHours);
        else
            time = time + ":" + "00";
            
        if ( _cookieExpNoofMins != null )
            time = time + ":" + nf.format(_cookieExpNoofMins);
        else
            time = time + ":" + "00";
            
        if ( _cookieExpNoOfSecs != null )
            time = time + ":" + nf.format(_cookieExpNoOfSecs);
        else
            time = time + ":" + "00";
            
        return time;
    }
    
    /**
     * Expirations are compared as rendered strings, so an unset part equals an explicit 0 when
     * some other part is set. All parts null (""), however, differs from all parts 0
     * ("00:00:00:00"). A null argument throws NullPointerException.
     */
    public boolean equals(LocationCookie lc) {
        if (lc._name.equals(_name) && lc._value.equals(_value)) { // same name-value pair
            
            if ( lc.getLCExpirationTime().equals("") && getLCExpirationTime().equals("")) // neither has an expiration time
                return true;
            
            else if ( lc.getLCExpirationTime().equals("") && !(getLCExpirationTime().equals("")) ) // only this one has an expiration time
                return false;
                
            else if ( !(lc.getLCExpirationTime().equals("")) && getLCExpirationTime().equals("") ) // only the other one has an expiration time
                return false;
            
            else if ( lc.getLCExpirationTime().equals(getLCExpirationTime()) ) // compare both expiration times
                return true;
        }
            
        return false;
    }
    
}
