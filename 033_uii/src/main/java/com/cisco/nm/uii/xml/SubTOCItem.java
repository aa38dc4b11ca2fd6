/*
 * A LabeledContentArea subtype with no added members; AreaItem builds on it.
 */
package com.cisco.nm.uii.xml;

public class SubTOCItem extends LabeledContentArea
{
    public SubTOCItem()
    {
        super();
    }
}
