package com.cisco.nm.dcm.app.cli.util.formatter;

import com.cisco.nm.dcm.cs.framework.metadata.MetadataCache;
import com.cisco.nm.dcm.cs.framework.util.model.MDHelper;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.util.ArrayList;

/**
 *	Interface for composition data access
 */
public abstract class CompositionData {
    public static final String _id = "$Header$";

	/**
	 * Logger, metadata helper and filter flag come straight from the constructor and are never
	 * checked for null; the constructor itself logs through both logger and mdo.
	 */
	protected Logger logger;
	protected MDHelper mdo;
	protected String[] dataPrefix = null;
	protected boolean defaultFilterOn;
	protected boolean sortEnabled = true;

	public CompositionData(Logger loggerToUse,
						   MDHelper metadata,
						   boolean defaultFilter)
	{
		logger = loggerToUse;
		mdo = metadata;
		defaultFilterOn = defaultFilter;

		logger.verbose("Created composition with metadata " +
					   mdo.getName() + ", default filtering " + defaultFilterOn);
	}

	public MDHelper getMdo()
	{
		return mdo;
	}

	public String[] getDataPrefix()
	{
		return dataPrefix;
	}

	public boolean getDefaultFilterOn()
	{
		return defaultFilterOn;
	}

	public boolean getSortEnabled()
	{
		return sortEnabled;
	}

	public void setSortEnabled(boolean newState)
	{
		sortEnabled = newState;
	}

	/*
	 *	Method: numItems
	 *	Abstract:
	 *		Returns the number of items in the data.
	 */
	public abstract int numItems();

	/*
	 *	Method: numValues
	 *	Abstract:
	 *		Reflects the "cardinality" of the value set; that is, if
	 *		there is only one value with each key, it returns 1,
	 *		if there can be multiple values it will return greater
	 *		than 1.
	 */
	public abstract int numValues();

	public abstract String getKey(int index);

	/*
	 *	Method: getDisplayKey
	 *	Abstract:
	 *		Returns a version of the key suitable for display to a user.
	 */
	public abstract String getDisplayKey(int index);

	public abstract Object getValue(int index, int valueIndex);

	public abstract int getKeyWidth();

	/*
	 *	Method: getValueWidth
	 *	Abstract:
	 *		Returns the width of the longest valid value in the list,
	 *		shorter ones are assumed to be padded to this length.
	 */
	public abstract int getValueWidth(int valueIndex);
	public abstract void remove(String key);

	/**
	 * With default filtering off this always returns true, yet a cache miss still asks the
	 * metadata and stores the answer in the shared cache.
	 */
	public boolean isForDisplay(String[] itemPath)
	{
		boolean forDisplay = true;
		MetadataCache cache = MetadataCache.getMetadataCache();

		String key = cache.getColumnKey(mdo.getName(), itemPath);

		boolean cacheInfoAvailable = cache.isInfoAvailable(key);
		if (cacheInfoAvailable) {
			forDisplay = cache.isDisplayable(key);
			if (logger.isLogEnabled(Level.Verbose))
				logger.verbose("Cached item <" + key + "> displayable? " + forDisplay);
		}
		else {
			// The metadata answer is cached under the column key so later calls for the same item
			// path skip the metadata lookup.
			forDisplay = mdo.isForDisplay(itemPath, "cli", "", false);
			cache.setDisplayable(key, forDisplay);
		}

		// Filtering off overrides whatever the cache or metadata said.
		if (!defaultFilterOn)
			forDisplay = true;

		return forDisplay;
	}

	protected int getDataType(String[] path)
	{
		return mdo.getDataType(path, -1);
	}

	/**
	 * With sorting off the key is appended at the end, keeping arrival order; with sorting on a
	 * linear scan finds the insertion point.
	 */
	protected int locatePosn(ArrayList list, String key, boolean ascending)
	{
		int thePosn;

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

	/**
	 * Returns the index of the first entry the key should go before; equal keys are skipped, so a
	 * duplicate goes after its equals. For ascending ["a","c"] and key "b" the result is 1.
	 */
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
	 * The list must already be ordered the same way as the ascending flag says. The result is
	 * clamped to 0..size, so it is always a valid insertion index.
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
					// previousComparison is never updated from 0, so these breaks never fire.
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

		// mid - 1 can reach -1 and mid + 1 can reach size, hence the clamp.
		if (thePosn < 0)
			thePosn = 0;
		else if (thePosn > list.size())
			thePosn = list.size();

		return thePosn;
	}
}
