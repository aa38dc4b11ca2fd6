package com.cisco.nm.uid.base;

import com.cisco.nm.uid.dapi.DateTime;

public class DateTimeColumnBD  extends ColumnBD {

	public String getKindName(){
		return	"DateTimeColumn" ;
	}

	//
	//		BEGIN IMPLEMENTATION
	//

	//        // appVal()
	public DateTime appVal ( DateTime v ) {
	    _valueVec.addElement ( v ) ;
	    return v ;
	}

	//        // setVal()
	// grows the column when the row lies past its end
	public DateTime setVal ( int row, DateTime v ) {
	    if ( row >= _valueVec.size() ) {
		// setSize pads with nulls, so skipped rows read back as null from getVal and as
		// an empty string from getStringVal.
		_valueVec.setSize ( row + 1 ) ;
	    }
	    Object o = _valueVec.set ( row, v ) ;
	    return ( o != null ) ? ( DateTime ) o : null ;
	    
	}
  
	//        // getVal()
	public DateTime getVal ( int row ) {
	    return( ( DateTime ) _valueVec.elementAt ( row ) ) ;
	}


	public String getStringVal ( int row ) {
	    Object o = _valueVec.elementAt ( row ) ;
	    return( ( o != null ) ? o.toString() : "" ) ;
	}
	

	/**
	 * Static fields initialize in text order and classCache has no initializer, so it is still
	 * null here and loadClass runs exactly once.
	 */
	public static final Class _Class = DateTimeColumnBD.classCache == null ?
	       (DateTimeColumnBD.classCache = loadClass ("com.cisco.nm.uid.base.DateTimeColumnBD"))	 : DateTimeColumnBD.classCache;


 	//
	//		END IMPLEMENTATION
	//

	DateTime value = null ;

	public DateTime getVal () { return value; }
	public void setVal ( DateTime val ) { value = val; }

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
