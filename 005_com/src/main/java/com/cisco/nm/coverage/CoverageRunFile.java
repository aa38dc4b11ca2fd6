/*
 * Leaf file node of the coverage tree. It holds its location id and its file-location items, keyed
 * and sorted by their location strings.
 */
package com.cisco.nm.coverage;

import java.util.Map;
import java.util.TreeMap;

public class CoverageRunFile extends CoverageRunResource
{
    private String locationId;
    private Map<String, CoverageRunFileLocationItem> items;


    //---------------------------------------------------------------------------
    CoverageRunFile(CoverageDetails parent, String locationId, String fileName)
    {
        super(parent, fileName);
        items = new TreeMap<String, CoverageRunFileLocationItem>();
        this.locationId = locationId;
    }


    //---------------------------------------------------------------------------
    CoverageRunFileLocationItem addItemLocation(String itemLocation)
    {
        // Each call creates a new item, which raises the coverable count of this file and all its
        // ancestors; a repeated location replaces the earlier map entry.
        CoverageRunFileLocationItem item = new CoverageRunFileLocationItem(this, itemLocation);
        items.put(itemLocation, item);
        return item;
    }


    //---------------------------------------------------------------------------
    public String getLocationId()
    {
        return locationId;
    }


    //---------------------------------------------------------------------------
    public Map<String, CoverageRunFileLocationItem> getItems()
    {
        return items;
    }
}
