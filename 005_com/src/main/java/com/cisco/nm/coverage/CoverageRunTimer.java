/*
 * Returns the milliseconds since the previous call; the first call only starts the clock and
 * returns 0.
 */
package com.cisco.nm.coverage;

public class CoverageRunTimer
{
    private long lastTime;


    //---------------------------------------------------------------------------
    public CoverageRunTimer()
    {
        lastTime = 0;
    }


    //---------------------------------------------------------------------------
    public long getTimeDifference()
    {
        // A lastTime of 0 marks a timer that has not started yet.
        if (lastTime == 0)
        {
            lastTime = System.currentTimeMillis();
            return 0;
        }
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - lastTime;
        lastTime = currentTime;
        return timeDiff;
    }
}
