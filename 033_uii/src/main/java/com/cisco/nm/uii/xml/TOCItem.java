/*
 * An AreaItem subtype adding nothing beyond a default constructor.
 */
package com.cisco.nm.uii.xml;

public class TOCItem extends AreaItem
{
    public TOCItem()
    {
        super();
    }
}
