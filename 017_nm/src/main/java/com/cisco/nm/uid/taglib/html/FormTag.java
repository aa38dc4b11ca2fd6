/*
 * Extends the inherited form tag with a paging table bean holder and a rows-per-page setting that
 * drives the page-size choices offered.
 */
package com.cisco.nm.uid.taglib.html;

import com.cisco.nm.uid.engine.base.components.PagingTableBean;

public class FormTag extends com.cisco.nm.uii.taglib.html.FormTag
{
    public PagingTableBean getPagingTableBean()
    {
        return _pagingTableBean;
    }

    public void setPageTableBean(PagingTableBean pagingTableBean)
    {
        this._pagingTableBean = pagingTableBean;
    }

    /**
     * A non-positive count, including the default -1, yields the five choices "10" to "50". A
     * positive count yields only itself, so 25 gives {"25"}.
     */
    public String[] getRowsPerPage()
    {
        String[] retVal = null;

        if (_rowsPerPage <= 0)
        {
            retVal = new String[5];
            retVal[0] = "10";
            retVal[1] = "20";
            retVal[2] = "30";
            retVal[3] = "40";
            retVal[4] = "50";
        }
        else
        {
            retVal = new String[1];
            retVal[0] = Integer.toString(_rowsPerPage);
        }

        return retVal;
    }

    public void setRowsPerPage(int rowsPerPage)
    {
        this._rowsPerPage = rowsPerPage;
    }

    private int _rowsPerPage = -1;
    /**
     * Package-private, so other tags in this package can read it directly.
     */
    PagingTableBean _pagingTableBean = null;
}
