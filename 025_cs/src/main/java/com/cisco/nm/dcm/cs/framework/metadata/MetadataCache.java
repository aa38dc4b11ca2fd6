package com.cisco.nm.dcm.cs.framework.metadata;

import com.cisco.nm.dcm.cs.platform.util.Utils;

import java.util.Hashtable;
import java.util.Iterator;

/**
 * Metadata cache cache information about MD fields. This class should
 * be used using singleton design pattern.
 * 
 */
public class MetadataCache {

	/**
	 * Lazily created; getMetadataCache is synchronized, so concurrent first calls share one
	 * instance.
	 */
	private static MetadataCache cache = null;

	public static synchronized MetadataCache getMetadataCache() {
		if (cache == null) {
			cache = new MetadataCache();
		}
		return cache;
	}
	
	public void clear() {
		tableCache.clear();
	}

	/**
	 * The key is the metadata name, then a space, then the flattened path when a path is given.
	 */
	public String getColumnKey(String metadata, String[] path) {
		StringBuffer theKey = new StringBuffer(metadata);
		if (path != null) {
			theKey.append(" ");
			theKey.append(Utils.flattenStrarr(path));
		}
		return theKey.toString();
	}
	
	public boolean isInfoAvailable(String tableKey) {
		return (tableCache.get(tableKey) != null);
	}

	/**
	 * Retrieves information about a specific MD row.
	 * @param key the key of the row in the cache
	 * @return information about the UI for the specified MD attribute, null if missing
	 */
	public ColumnInfo getColumnInfo(String key) {
		return (ColumnInfo)tableCache.get(key);
	}

	/**
	 * Records if an MD element in a table can be displayed in the UI.
	 * @param key the key of the row in the cache
	 * @param canBeDisplayed flag indicating if this MD row can be resolved
	 * to the UI
	 */
	public synchronized void setDisplayable(String key, boolean canBeDisplayed) {
		// Creates the entry on first use, so marking a key automatically caches it with default
		// column values.
		ColumnInfo column = (ColumnInfo)tableCache.get(key);
		if (column == null) {
			column = new ColumnInfo();
			tableCache.put(key, column);
		}
		column.displayable = canBeDisplayed;		
	}

	/**
	 * States if an MD row can be displayed in the UI.
	 * @param key the key of the row in the cache
	 * @return true if this MD row can be resolved
	 * to the UI, also true if the row is not cached
	 */
	public boolean isDisplayable(String key) {
		// Keys never cached count as displayable.
		boolean theResult = true;

		ColumnInfo column = (ColumnInfo)tableCache.get(key);
		if (column != null) {
			theResult = column.displayable;
		}

		return theResult;
	}

	/**
	 * Returns the content of the metadata cache as String for debugging.
	 * @return the cached entries, one per key
	 */
	public String getContent() {
		StringBuffer theContent = new StringBuffer();
		synchronized (tableCache) {
			Iterator itr = tableCache.keySet().iterator();
			while (itr.hasNext()) {
				String key = (String)itr.next();
				ColumnInfo item = (ColumnInfo)tableCache.get(key);
				theContent.append(key).append(":\n  ");
				theContent.append(item.toString()).append("\n");
			}
		}
		if (theContent.length() == 0) {
			theContent.append("Cache is empty.");
		}
		return theContent.toString();
	}

	/**
	 * Stores information about a ridata column
	 * 
	 */
	public static class ColumnInfo {
		// internal label for the column
		public String label = null;
		// internal id for the column
		public String id = null;
		// internal id type for the column
		public IdType idType = null;
		// external type for the column
		public int type;
		// external width for the column
		public int width = -1;
		// flag indicating if this column can be displayed in the UI
		public boolean displayable = true;

		public String toString() {
			StringBuffer theString = new StringBuffer("Column ");
			theString.append(label).append(" (").append(id).append(") ");
			if (idType != null) {
				theString.append("Id ").append(idType.getType()).append(" ");
			}
			theString.append("type " + type + " width " + width);
			return theString.toString();
		}
	}

	// the map with all the metadata.
	private Hashtable tableCache;

	protected MetadataCache() {
		tableCache = new Hashtable();
	}
}
