/*
 * Declares abstract event lookups by object type and id, returning either one summary or a
 * two-dimensional history over a Date array.
 */
package com.cisco.nm.dcm.app.appbase.interfaces;

public abstract class EventControlIfc extends ObjectProviderIfc
{
    abstract public EventSummary getEventSummary(int eventtype, int objtype, String objid) throws Exception;
    abstract public EventSummary[][] getEventHistory(int objtype, String objid, java.util.Date[] daterange) throws Exception;

    public interface EventSummary {
        public int getEventType();
        public long getSummaryTime();
        public int getEventSummaryValue(int severity);
        public int getEventSummaryUnacked(int severity);
        public int getEventSummaryCount();
        /**
         * compareTo is declared directly, because EventSummary does not extend Comparable.
         */
        public int compareTo(Object obj);
    }
}
