package com.cisco.nm.uid.base;

import com.cisco.nm.util.Str;

/**
 * PasswordColumnBD is a contrete extension to ColumnBD implementing the essential methods
 * which are statically not bound.
 */
public class  PasswordColumnBD extends ColumnBD
{
	public String appVal(String v)
	{
		return (String)baseAppVal(v);
	}


	public String addVal(int row, String v)
	{
		return (String)baseAddVal(row, v);
	}


	public String removeVal(int row)
	{
		return (String)baseRemoveVal(row);
	}


	/**
	 * Returns the previous value, which is null for a row that was only just created by padding.
	 */
	public String setVal(int row, String v)
	{
	   //
	   // for the time being, _valueVec must to be expanded here, because
	   // during initialization not every row (up to rowCount) necessarily
	   // will contain a value, so the addVal() operation will not have
	   // been performed for every row
	   //
	   if (row >= _valueVec.size()) {
	      _valueVec.setSize(row + 1);
	   }

		return (String)_valueVec.set(row, v);
	}


	/**
	 * Past the vector size this throws ArrayIndexOutOfBoundsException; padded rows read as null.
	 */
	public String getVal(int row)
	{
		return (String)_valueVec.elementAt(row);
	}

	/**
	 * Unlike PasswordFieldBD.getStringVal, the column value goes through Str.quoted.
	 */
	public String getStringVal(int row)
	{
		return Str.quoted(getVal(row));
	}

   /**
	 * Checks if the supplied value equals the value in the table field
	 * for the given row.
	 * 
	 * @param  row    run-time row index
	 * @param  value  the value to compare
	 * @return <tt>true</tt>, iff value is a String equal to the row value
	 */
   public boolean equals(int row, Object value)
   {
      boolean retVal = false;
      // A null or non-String value never matches, even when the row is empty.
      if (value instanceof String) {
         String val = (String) value;
         if (val.equals(getVal(row))) {
            retVal = true;
         }
      }
      return retVal;
   }

   
	//
	// overridden derived methods
	//

   protected boolean isLess(Object o1, Object o2)
   {
      // Nulls order first; when both are null, o1 still counts as less.
      if (o1 == null) {
         return true;
      } else if (o2 == null) {
         return false;
      }
      return (((String)o1).compareTo((String)o2) < 0);
   }
}
