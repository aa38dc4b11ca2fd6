/*
 * Abstract contract for statistics. It reads and sets collected stat names per type, subtype and
 * object id, resets counters, fetches StatsObjectBean results over a begin and end Date, and
 * converts stat names and values into display text, types and descriptions. It also defines two
 * groups of int constants.
 */
package com.cisco.nm.dcm.app.appbase.interfaces;

import com.cisco.nm.dcm.app.appbase.beans.ThresholdGroupBean;

public abstract class StatsControlIfc extends ObjectProviderIfc
{
    // StatsResult collections
    public static final int FOREGROUND_COLLECTION = 0;
    /**
     * The collection codes run from 0 through 6 with no gaps, and the snapshot codes continue at 7
     * and 8, so the two groups share no value.
     */
    public static final int BACKGROUND_COLLECTION = 1;
    public static final int CURRENT_COLLECTION    = 2;
    public static final int ALL_COLLECTION        = 3;
    public static final int FOREGROUND_OR_CURRENT_COLLECTION = 4;
    public static final int CURRENT_FOREGROUND_COLLECTION = 5;
    public static final int CURRENT_BACKGROUND_COLLECTION = 6;

    // Snapshot functions
    public static final int SNAPSHOT_CURRENT  = 7;
    public static final int SNAPSHOT_PREVIOUS = 8;

    abstract public String[] getCollectedStats(int type, int subtype, String moid) throws Exception;
    abstract public void setCollectedStats(int type, int subtype, String moid, String[] requeststats) throws Exception;
    abstract public void resetStatCounters(int devicetype, String deviceid, String[] parms) throws Exception;
    abstract public com.cisco.nm.dcm.app.appbase.beans.StatsObjectBean[] getStatsResults(int objtype, int cachetype, String statname, String[] targetparent, String[] qualparent, String extraqualset, java.util.Date begin, java.util.Date end, boolean fullload) throws Exception;

    abstract public String[] getStatNames(int objtypeid, String statname) throws Exception;
    /**
     * ddelta is a long that is passed alongside the raw String value and the qualifier when
     * producing displayable text.
     */
    abstract public String getStatValueDisplayable(int objtypeid, String statname, String statvalue, String qualifier, long ddelta) throws Exception;
    abstract public String getStatType(int objtypeid, String qualifier, String statnotes) throws Exception;
    abstract public String getStatDescription(int objtypeid, String qualifier, String statnotes) throws Exception;
    abstract public String getStatDisplayName(int objtypeid, String qualifier, String statnotes) throws Exception;
    abstract public ThresholdGroupBean.ThresholdDefinition[] getThresholdDefinitions() throws Exception;
}
