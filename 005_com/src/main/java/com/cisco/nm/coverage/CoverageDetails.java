/*
 * Counts coverable items, covered items and execution time for one node of a coverage tree. Each
 * change is applied to the node and then repeated up the parent chain, so a root holds the totals
 * of all its descendants. Every node on that chain notifies the store's listeners with itself.
 */
package com.cisco.nm.coverage;

public class CoverageDetails
{
    private int itemsForCoverage;
    private int itemsWithCoverage;
    private long executionTime;
    /**
     * Null for a tree root, which is how CoverageRun builds itself.
     */
    private CoverageDetails parent;


    //---------------------------------------------------------------------------
    CoverageDetails(CoverageDetails parent)
    {
        itemsForCoverage = 0;
        itemsWithCoverage = 0;
        executionTime = 0;
        this.parent = parent;
    }


    //---------------------------------------------------------------------------
    public void incrementItemsForCoverage()
    {
        itemsForCoverage++;
        if (parent != null)
        {
            parent.incrementItemsForCoverage();
        }
        CoverageStore.getInstance().notifyEventListeners(this);
    }

    
    //---------------------------------------------------------------------------
    public synchronized void incrementItemWithCoverage()
    {
        itemsWithCoverage++;
        if (parent != null)
        {
            parent.incrementItemWithCoverage();
        }
        CoverageStore.getInstance().notifyEventListeners(this);
    }


    //---------------------------------------------------------------------------
    public synchronized void addExecutionTime(long time)
    {
        executionTime += time;
        if (parent != null)
        {
            parent.addExecutionTime(time);
        }
        CoverageStore.getInstance().notifyEventListeners(this);
    }


    //---------------------------------------------------------------------------
    public String getPercentage()
    {
        // Integer percentage, truncated: 2 covered of 3 gives 200 / 3 = 66, so "66%  (2 / 3)".
        // With zero coverable items the result is "0%", which avoids dividing by zero.
        return itemsForCoverage == 0 ? "0%" : (100 * itemsWithCoverage / itemsForCoverage) + "%  (" + itemsWithCoverage + " / " + itemsForCoverage + ")";
    }


    //---------------------------------------------------------------------------
    public String getExecutionTime()
    {
        // Time is kept in milliseconds and shown in seconds: 1500 gives "1.5".
        Float t = (executionTime / 1000F);
        return "" + t;
    }


    //---------------------------------------------------------------------------
    public CoverageDetails getParent()
    {
        return parent;
    }

}
