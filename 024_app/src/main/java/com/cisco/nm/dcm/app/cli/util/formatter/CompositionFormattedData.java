package com.cisco.nm.dcm.app.cli.util.formatter;

import com.cisco.nm.dcm.cs.framework.util.model.MDHelper;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.util.Iterator;
import java.util.Set;

/**
 *	Basic implementation for accessing data from a dataset
 */
public class CompositionFormattedData extends CompositionData {
    public static final String _id = "$Header$";
	DataSet formattedData = null;
	String[] keys = null;

	public CompositionFormattedData(DataSet data,
									Logger loggerToUse,
									boolean defaultSortOn)
	{
		// null for MDHelper as this is a dummy composition which never
		// fails an isForDisplay() call
		super(loggerToUse, new MDHelper(null), false);
		setSortEnabled(defaultSortOn);

		defaultFilterOn = false;
		formattedData = data;

		// Keys are copied in the data set's iteration order, so item order follows that set and
		// not any sort.
		Set keySet = data.keySet();
		keys = new String[keySet.size()];
		Iterator itr = keySet.iterator();
		// The counter advances inside the loop body, once per iterator element.
		for (int ii = 0; itr.hasNext(); ) {
			keys[ii++] = (String)itr.next();
		}
	}

	public int numItems()
	{
		int theNumber = 0;

		if (keys != null)
			theNumber = keys.length;

		return theNumber;
	}

	public int numValues()
	{
		return 1;
	}

	public String getKey(int index)
	{
		return keys[index];
	}

	public String getDisplayKey(int index)
	{
		return keys[index];
	}

	public Object getValue(int index, int valueIndex)
	{
		return formattedData.get(keys[index]);
	}

	public int getKeyWidth()
	{
		int theWidth = 0;

		// Width is taken from the longest key; an empty or null key array
		// gives 0.
		if (keys != null)
			for (int ii = 0; ii < keys.length; ii++)
				theWidth = Math.max(theWidth, keys[ii].length());

		return theWidth;
	}

	/**
	 * Values are given the same width as keys, whatever the value index.
	 */
	public int getValueWidth(int ignore)
	{
		return getKeyWidth();
	}

	public void remove(String key)
		throws UnsupportedOperationException
	{
	}

	/**
	 * Always displayable, so the metadata and cache are never consulted for this composition.
	 */
	public boolean isForDisplay(String[] itemPath)
	{
		return true;
	}

	/**
	 * Every item is reported as the same fixed data type without touching the metadata.
	 */
	protected int getDataType(String[] path)
	{
		return 2;
	}
}
