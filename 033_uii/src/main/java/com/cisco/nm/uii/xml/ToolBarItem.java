/*
 * A LabeledContentArea subtype adding nothing beyond a default constructor.
 */
package com.cisco.nm.uii.xml;

public class ToolBarItem extends LabeledContentArea
{
    public ToolBarItem()
    {
        super();
    }
}
