package com.cisco.nm.dcm.cs.platform.util;

import java.util.Vector;

public class SortUtil
{
	/**
	 * Sorts in place by the integer value of each entry, in O(n^2) swaps; entries that are not
	 * numbers compare as 0. The result is always true.
	 */
	public static boolean sortVectorNumerically(Vector<String> srcVec)
	{
		String med;
		
		//unsorted elements
		for(int i=0; i < srcVec.size(); i++)
		{
			//pick up entries following the current one, 
			for(int j=i+1; j<srcVec.size(); j++)
			{
				//if smaller than the current one, then switch the positions
				if(Converter.stringToInt( srcVec.get(j).toString(), 0) < Converter.stringToInt( srcVec.get(i).toString(), 0))
				{
					med = srcVec.get(j);
					srcVec.set(j, srcVec.get(i));
					srcVec.set(i, med);
				}
			}
		}
		
		return true;
	}
}
