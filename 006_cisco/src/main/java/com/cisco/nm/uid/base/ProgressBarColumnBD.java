package com.cisco.nm.uid.base;

import java.awt.Color;

public class ProgressBarColumnBD extends ColumnBD
{
	//
	// set methods
	//
	public void setColor(Color color)
	{
		_color = color;
	}


	//
	// derived value access methods
	//
	private static int intVal(Object o)
	{
		// Any non-Integer, including null from a padded row, reads as 0.
		return (o instanceof Integer) ? ((Integer)o).intValue() : 0;
	}


	public int appVal(int v)
	{
		return intVal(baseAppVal(new Integer(v)));
	}


	public int addVal(int row, int v)
	{
		return intVal(baseAddVal(row, new Integer(v)));
	}


	public int removeVal(int row)
	{
		return intVal(baseRemoveVal(row));
	}


	/**
	 * Returns the previous value, which is 0 for a row that was only just padded in.
	 */
	public int setVal(int row, int v)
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

		return intVal(_valueVec.set(row, new Integer(v)));
	}


	public int getVal(int row)
	{
		return intVal(_valueVec.elementAt(row));
	}

	public String getStringVal(int row)
	{
		// An empty row yields "0".
		return Integer.toString(getVal(row));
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
      // Only String values match, by decimal text: "42" matches a row holding 42, but Integer 42
      // does not.
      if (value instanceof String) {
         String val = (String) value;
         if (val.equals(Integer.toString(getVal(row)))) {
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
      if (o1 == null) {
         return true;
      } else if (o2 == null) {
         return false;
      }
      return intVal(o1) < intVal(o2);
   }

	//The association of row to its identifier does not play any role in case of
	//the colum, a linear search is done by-default and the corresponding row
	//is returned back.
	public int     getRowIndex( Object rowIdentifier )
	{
		// Returns the first matching row, or -1 when nothing matches or the column is empty.
		int i;
		int matchedRow = -1;
		int vecSize = _valueVec.size();
		
		for ( i = 0; i < vecSize; i++ )
		{
			// Each stored element is read as an Integer, and rowIdentifier is cast to String.
			Integer value = (Integer) _valueVec.elementAt(i);
			if( value != null && value.toString().equals( (String) rowIdentifier ) )
			{
				//row identifier must be string, so the comparison can make sense.
				matchedRow = i;
				break;
			}
		}
		
		return matchedRow;
	}

	public Color _color = Color.green;
}
