/*
 * Presents a plain string array as composition data, where each element serves as its own key,
 * display key and single value, and widths come from the longest element. The constructor turns
 * display filtering off, so isForDisplay returns true unless a subclass sets defaultFilterOn, in
 * which case it reads the metadata cache and fills it from the metadata helper on a miss.
 * locatePosn gives an insertion point: a linear scan when sorting is enabled, otherwise the end of
 * the list.
 */
package com.cisco.nm.dcm.app.cli.util.formatter;

import com.cisco.nm.dcm.cs.framework.metadata.MetadataCache;
import com.cisco.nm.dcm.cs.framework.util.model.MDHelper;
import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.util.ArrayList;

/**
 *	Basic implementation for accessing data from a list (or array)
 */
public class CompositionListData extends CompositionData {
    public static final String _id = "$Header$";
	/**
	 * Held by reference; null counts as zero items.
	 */
	String[] data = null;

	public CompositionListData(String[] data,
							   Logger loggerToUse,
							   boolean defaultSortOn)
	{
		// null for MDHelper as this is a dummy composition which never
		// fails an isForDisplay() call
		super(loggerToUse, new MDHelper(null), false);
		setSortEnabled(defaultSortOn);

		defaultFilterOn = false;
		setData(data);
	}

	/**
	 * Replaces the array without copying, so later reads see the caller's array.
	 */
	public void setData(String[] listData)
	{
		data = listData;
	}

	public int numItems()
	{
		int theNumber = 0;

		if (data != null)
			theNumber = data.length;

		return theNumber;
	}

	public int numValues()
	{
		return 1;
	}

	public String getKey(int index)
	{
		return data[index];
	}

	public String getDisplayKey(int index)
	{
		return data[index];
	}

	/**
	 * valueIndex is ignored because numValues is always 1.
	 */
	public Object getValue(int index, int valueIndex)
	{
		return data[index];
	}

	public int getKeyWidth()
	{
		int theWidth = 0;

		// Width is the longest element; a null or empty array gives 0, and a null first
		// element throws.
		if (data != null && data.length > 0)
			theWidth = data[0].length();
		for (int i = 1; data != null && i < data.length; i++)
			if (data[i] != null && data[i].length() > theWidth)
				theWidth = data[i].length();

		return theWidth;
	}

	public int getValueWidth(int ignore)
	{
		return getKeyWidth();
	}

	public void remove(String key)
		throws UnsupportedOperationException
	{
	}

	public boolean isForDisplay(String[] itemPath)
	{
		boolean forDisplay = true;
		// With filtering off, every item is displayable and the cache is never touched.
		if (defaultFilterOn) {

			MetadataCache cache = MetadataCache.getMetadataCache();

			String key = cache.getColumnKey(mdo.getName(), itemPath);

			boolean cacheInfoAvailable = cache.isInfoAvailable(key);
			if (cacheInfoAvailable) {
				forDisplay = cache.isDisplayable(key);
				logger.verbose("Cached item <" + key + "> displayable? " + forDisplay);
			}
			else {
				// On a cache miss, the helper is asked in the "cli" context and the answer is
				// stored so that the next call for this key hits the cache.
				forDisplay = mdo.isForDisplay(itemPath, "cli", "", false);
				cache.setDisplayable(key, forDisplay);
			}
		}

		return forDisplay;
	}

	protected int getDataType(String[] path)
	{
		return mdo.getDataType(path, -1);
	}

	protected int locatePosn(ArrayList list, String key, boolean ascending)
	{
		int thePosn;

		// Example: for the ascending list [a, c, e] and key "c", the scan passes a and c and stops
		// at e, giving 2, so an equal key goes after its match; with sorting off the result is 3.
		if (getSortEnabled()) {
			thePosn = sequentialSearch(list, key, ascending);
		}
		else {
			thePosn = list.size();
		}

		return thePosn;
	}

	/*
	 *	Orders two keys for the searches; subclasses may override it
	 *	to use a different ordering.
	 */
	protected int compare(String key1, String key2)
	{
		return key1.compareTo(key2);
	}

	protected int sequentialSearch(ArrayList list, String key, boolean ascending)
	{
		int thePosn = 0;

		if (ascending) {
			while ((thePosn < list.size()) &&
				   (compare(key, (String)list.get(thePosn)) >= 0))
				thePosn++;
		}
		else {
			while ((thePosn < list.size()) &&
				   (compare(key, (String)list.get(thePosn)) <= 0))
				thePosn++;
		}

		return thePosn;
	}

	/**
	 * Example: for the ascending list [a, c, e] and key "b", mid 1 gives a negative comparison, so
	 * top becomes 0 and the position 1; mid 0 gives a positive one, so bottom becomes 1; the
	 * result is 1.
	 */
	protected int binarySearch(ArrayList list, String key, boolean ascending)
	{
		int thePosn = 0;

		if (list.size() > 0) {
			int comparison = 0;
			int top = list.size() - 1;
			int bottom = 0;
			int mid = 0;
			int previousComparison = 0;

			while (top >= bottom) {
				mid = (top + bottom) / 2;

				comparison = compare(key, (String)list.get(mid));
				if (comparison > 0) {
					if (previousComparison < 0)
						break;
					if (ascending) {
						bottom = mid + 1;
						thePosn = mid + 1;
					}
					else {
						top = mid - 1;
						thePosn = mid - 1;
					}
				}
				else {
					if (previousComparison > 0)
						break;
					if (ascending) {
						top = mid - 1;
						thePosn = mid;
					}
					else {
						bottom = mid + 1;
						thePosn = mid + 1;
					}
				}
			}
		}

		// The descending path can set the position to mid - 1, which is -1 at index 0, so it is
		// clamped into 0..size.
		if (thePosn < 0)
			thePosn = 0;
		else if (thePosn > list.size())
			thePosn = list.size();

		return thePosn;
	}
}
