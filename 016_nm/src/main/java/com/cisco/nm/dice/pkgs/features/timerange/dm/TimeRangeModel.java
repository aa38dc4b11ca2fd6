package com.cisco.nm.dice.pkgs.features.timerange.dm;

import com.cisco.nm.dice.AbstractModelController;

public class TimeRangeModel extends AbstractModelController
{
    /**
     * Transient, so it is not serialized. While it is null, getTimeRangeBackup returns null.
     */
    public transient TimeRangeModel _backup; // Backup copy relevant
    /**
     * Contains the pre-defined TimeRange objects
     */
    public TimeRanges _timeRanges = new TimeRanges();


    /**
     * Gets the TimeRanges Collection.
     *
     */
    public TimeRanges getTimeRangeList()
    {
        return _timeRanges;
    }

    /**
     * Gets the backup copy of a time range.
     */
    public TimeRange getTimeRangeBackup(String timerange)
    {
        if(_backup!=null)
        {
            return _backup._timeRanges.get(timerange);
        }
        return null;
    }

    /**
     * Adds a Time Range to the collection. If a Time Range with
     * the given name exists it is replaced.
     *
     * @param con The TimeRange to add to the collection.
     */
     public TimeRange addTimeRange(TimeRange con)
     {
          // Keyed by the range's own name. Returns the range it replaced, or null if there was
          // none.
          return _timeRanges.put(con.getTimeRangeName(), con);
     }

     /**
    * Returns TimeRange object for a given time range name
    *
    * @param name The name of the referenced Time Range.
    */
     public TimeRange getTimeRange(String name)
     {
          return _timeRanges.get(name);
     }


     /**
      * Gets all defined time ranges.
      */
    public TimeRange[] getTimeRanges()
    {
        // The array order follows the map's iteration order.
        return _timeRanges.toArray();
    }

}
