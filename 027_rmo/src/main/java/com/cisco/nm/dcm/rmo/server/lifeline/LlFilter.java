package com.cisco.nm.dcm.rmo.server.lifeline;

import com.cisco.nm.dcm.cs.platform.lifeline.InfFilter;

import java.util.Vector;

/** This filtering implementation is used for generators to filter out objects */
public class LlFilter implements InfFilter
{
	/**
	 * The list holds items in the order they were added. It is non-null once the constructor has
	 * run.
	 */
	protected Vector<InfFilter.Item> theItems = null; //InfFilter.Item

	/** get debug string */
	public String toString() {
		return theItems.toString();
	}
	
	/** get items of filter.
		It may be overidden by sub Filter class. */
	public Vector<InfFilter.Item> getItems() {
		return theItems;
	}
	
	/** add item to the list */
	public void addItem( InfFilter.Item item ) {
		theItems.add( item );
	}
	
	//init
	/** constructor */
	public LlFilter() {
		// Starts with an empty list, so toString() and addItem() work right away.
		theItems = new Vector<InfFilter.Item>();
	}
	
	//////////////////////////////////////////////////////////////////
		
	//inner class -- implementation of InfFilter.Item
	public static class Item implements InfFilter.Item
	{
		/**
		 * Type and value default to empty strings, but the constructor stores whatever it is
		 * given, including null.
		 */
		protected String type = "";
		protected String value = "";

		/** get type of filter itme */
		public String getType() {
			return type;
		}
		/** get value of filter item */
		public String getValue() {
			return value;
		}
		/** constructor */
		public Item( String _type, String _value )
		{
			type = _type;
			value = _value;
		}
	}
}
