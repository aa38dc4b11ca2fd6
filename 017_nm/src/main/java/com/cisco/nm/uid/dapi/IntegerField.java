package com.cisco.nm.uid.dapi;

/**
 * Implemented by a field whose value Designer reads and writes as an int.
 */
public interface IntegerField
{
   /**
	* Method invoked by Designer to set the value of field whose data model maps to the Integer java data type.
	* @param val Integer value of field.
	*/
   public int setVal(int val);

   /**
	* Method invoked by Designer to get the value of field whose data model maps to the Integer java data type.
	* @return Integer value of field.
	*/
   public int getVal();
}
