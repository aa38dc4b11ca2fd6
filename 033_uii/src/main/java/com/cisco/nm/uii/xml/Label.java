/*
 * Holds a text value and a tooltip string, both null until set.
 */
package com.cisco.nm.uii.xml;

public class Label
{

    String        pcdata = null;
    String        toolTip = null;


    public Label()
    {

    }


    public void setData(String d)
    {
        pcdata = d;
    }

    public void setToolTip(String t)
    {
        toolTip = t;
    }

    public String getData()
    {
        return pcdata;
    }

    public String getToolTip()
    {
        return toolTip;
    }


    /**
     * Returns the data text, which is null before setData is called.
     */
    public String toString()
    {
        return pcdata;
    }

    /**
     * Takes a String, so it overloads rather than overrides equals(Object); it needs non-null
     * data, since pcdata.equals throws NullPointerException when no data has been set.
     */
    public boolean equals(String o)
    {
        return pcdata.equals(o);
    }

}
