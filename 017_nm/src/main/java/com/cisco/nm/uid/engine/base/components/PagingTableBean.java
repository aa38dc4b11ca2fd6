package com.cisco.nm.uid.engine.base.components;

public class PagingTableBean extends com.cisco.nm.uii.taglib.table.PagingTableBean
{
	public PagingTableBean()
	{
	}

	/**
	 * Returning null reports no sorting order to the base table.
	 */
	public String getSortingOrder()
	{
		// override to report no sorting order
		return(null);
	}
        /**
         * The base getter is called twice: once for the stderr log and once for the return value.
         */
        public int getScrollingWidth(){
                //override to log the scrolling width
                System.err.println("Scroll Width = "+super.getScrollingWidth());
                return super.getScrollingWidth();
        }
}
