/*
 * Column of RangedInt values, one per row, read and written through the base row storage. A write
 * returns the previous value and notifies only when the value actually changes.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.util.Helper;
import com.cisco.nm.util.enum_.RangedInt;

public class RangedIntColumnBD extends ColumnBD
{

	//
	// derived value access methods
	//

	public final RangedInt g$getValue(int row)
	{
		return (RangedInt)baseGetVal(row);
	}


	public final RangedInt g$setVal_FromImpl(int row, RangedInt v)
	{
		RangedInt ov = (RangedInt)baseGetVal(row);

		// Skipping the store for an equal value keeps notifyChange(row) from firing on writes that
		// change nothing.
		if (!Helper.areEqual(v, ov)) {
			baseSetVal(row, v);
			notifyChange(row);
		}

		return ov;
	}

	public String getStringVal(int row)
	{
		RangedInt v = (RangedInt)baseGetVal(row);
		return (v == null ? "" : v.toString());
	}

   public boolean equals(int row, Object value)
   {
      return Helper.areEqual(baseGetVal(row), value);
   }

   
	//
	// overridden derived methods
	//
   protected boolean isLess(Object o1, Object o2)
   {
      // Nulls sort first: a null o1 counts as less even when o2 is also null, and only then is
      // compareTo used.
      if (o1 == null) {
         return true;
      } else if (o2 == null) {
         return false;
      }
      return (((RangedInt)o1).compareTo((RangedInt)o2) < 0);
   }
}
