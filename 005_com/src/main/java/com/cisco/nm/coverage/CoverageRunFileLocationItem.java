/*
 * One coverable location inside a file. It counts hits and sums the execution time charged to it.
 * The time and the first hit are passed to its file, and the parent chain in CoverageDetails
 * carries them up to the run.
 */
package com.cisco.nm.coverage;

public class CoverageRunFileLocationItem
{
    private CoverageRunFile file;
    private String locationId;
    private int hitCount;
    private long executionTime;


    //---------------------------------------------------------------------------
    CoverageRunFileLocationItem(CoverageRunFile file, String locationId)
    {
        hitCount = 0;
        executionTime = 0;
        this.locationId = locationId;
        this.file = file;
        // Constructing an item registers one coverable item on its file and on every ancestor up
        // to the run.
        file.incrementItemsForCoverage();
    }


    //---------------------------------------------------------------------------
    public String getLocationId()
    {
        return locationId;
    }


    //---------------------------------------------------------------------------
    public synchronized void addExecutionTime(long time)
    {
        executionTime += time;
        file.addExecutionTime(time);
        CoverageStore.getInstance().notifyEventListeners(this);
    }


    //---------------------------------------------------------------------------
    public synchronized void setHitLocation()
    {
        // Only the first hit counts as newly covered further up; later hits only raise hitCount,
        // so each item adds to the covered totals once however often it runs.
        if (hitCount == 0)
        {
            file.incrementItemWithCoverage();
        }
        hitCount++;
        CoverageStore.getInstance().notifyEventListeners(this);
    }


    //---------------------------------------------------------------------------
    public boolean getHitLocation()
    {
        return hitCount > 0;
    }


    //---------------------------------------------------------------------------
    public int getHitCount()
    {
        return hitCount;
    }


    //---------------------------------------------------------------------------
    public CoverageRunFile getFile()
    {
        return file;
    }


    //---------------------------------------------------------------------------
    public String getPercentage()
    {
        // A single location is all or nothing: hit gives "100%", not hit gives "0%".
        return getHitLocation() ? "100%" : "0%";
    }


    //---------------------------------------------------------------------------
    public String getExecutionTime()
    {
        // Milliseconds shown as seconds, the same as in CoverageDetails.
        Float t = (executionTime / 1000F);
        return "" + t;
    }


    //---------------------------------------------------------------------------
    public String getCount()
    {
        return "" + hitCount;
    }
}
