/*
 * Keeps one DateTime value for a field: setVal swaps in a new value and hands back the old one,
 * and the string and format accessors read from it.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.uid.dapi.DateTime;

public class DateTimeFieldBD  extends FieldBD {

	public String getKindName(){
		return	"DateTimeField" ;
	}

	//
	//		BEGIN IMPLEMENTATION
	//

	//        // setVal()
	// returns the previous value
	public DateTime setVal ( DateTime v ) {

	    DateTime ov = _value ;
	    _value = v ;
	    return ov ;
	}
	
	//        // getVal()
	public DateTime getVal (  ) {
	    return _value  ;
	}

	public String getStringVal() {
	    // Throws NullPointerException while no value has been set, as getFormat does too.
	    return _value.toString() ;
	}
	
	public String getFormat() {
	    return _value.format ;
	}

	/**
	 * classCache starts null, so class initialization loads this class by name and caches it.
	 */
	public static final Class _Class = DateTimeFieldBD.classCache == null ?
	       (DateTimeFieldBD.classCache = loadClass ("com.cisco.nm.uid.base.DateTimeFieldBD"))	 : DateTimeFieldBD.classCache;


	//
	//		END IMPLEMENTATION
	//

	DateTime _value ;

    static Class classCache;
    static Class loadClass(String className)
    {
	try
	{
	    return Class.forName(className);
	} catch (ClassNotFoundException e)
	{
		throw new  NoClassDefFoundError(e.getMessage());
	}
    }

}
