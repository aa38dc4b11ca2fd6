/*
 * An AreaItem subtype adding nothing beyond a default constructor.
 */
package com.cisco.nm.uii.xml;

public class SubAreaItem extends AreaItem
{
    public SubAreaItem()
    {
        super();
    }
}
