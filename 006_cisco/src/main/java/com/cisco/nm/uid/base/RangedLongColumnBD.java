/*
 * Column of RangedLong values, one per row, kept in the base row storage. The setter writes and
 * calls notifyChange(row) only for a value unequal to the current one, returning the old value
 * either way.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.util.Helper;
import com.cisco.nm.util.enum_.RangedLong;

public class RangedLongColumnBD extends ColumnBD
{

	//
	// derived value access methods
	//

	public final RangedLong g$getValue(int row)
	{
		return (RangedLong)baseGetVal(row);
	}


	public final RangedLong g$setVal_FromImpl(int row, RangedLong v)
	{
		RangedLong ov = (RangedLong)baseGetVal(row);

		// If the new value equals the stored one, nothing is written and no change notification
		// goes out.
		if (!Helper.areEqual(v, ov)) {
			baseSetVal(row, v);
			notifyChange(row);
		}

		return ov;
	}

	public String getStringVal(int row)
	{
		RangedLong v = (RangedLong)baseGetVal(row);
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
      // A null o1 is always less, a null o2 is never greater, so null entries gather at the low
      // end.
      if (o1 == null) {
         return true;
      } else if (o2 == null) {
         return false;
      }
      return (((RangedLong)o1).compareTo((RangedLong)o2) < 0);
   }
}
