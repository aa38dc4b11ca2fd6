/*
 * Named tree node that folders and files build on; its counts come from CoverageDetails.
 */
package com.cisco.nm.coverage;

public class CoverageRunResource extends CoverageDetails
{
    private String fileName;


    //---------------------------------------------------------------------------
    CoverageRunResource(CoverageDetails parent, String fileName)
    {
        super(parent);
        this.fileName = fileName;
    }


    //---------------------------------------------------------------------------
    public String getFileName()
    {
        return fileName;
    }
}
