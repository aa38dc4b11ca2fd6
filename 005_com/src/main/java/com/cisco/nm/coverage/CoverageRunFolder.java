/*
 * Folder node whose children, subfolders or files, sit in a TreeMap keyed by name, so they are
 * iterated and reported in name order. Its counts arrive from the children through the parent
 * chain.
 */
package com.cisco.nm.coverage;

import java.util.Map;
import java.util.TreeMap;

public class CoverageRunFolder extends CoverageRunResource
{
    private Map<String, CoverageRunResource> children;


    //---------------------------------------------------------------------------
    CoverageRunFolder(CoverageDetails parent, String fileName)
    {
        super(parent, fileName);
        children = new TreeMap<String, CoverageRunResource>();
    }


    //---------------------------------------------------------------------------
    public Map<String, CoverageRunResource> getChildren()
    {
        return children;
    }


    //---------------------------------------------------------------------------
    void addChild(String name, CoverageRunResource child)
    {
        // Adding a child under an existing name replaces the earlier child.
        children.put(name, child);
    }
}
