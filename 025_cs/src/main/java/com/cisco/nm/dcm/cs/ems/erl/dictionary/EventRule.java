package com.cisco.nm.dcm.cs.ems.erl.dictionary;

import com.cisco.nm.dcm.cs.sysapi.ems.InfEventMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase;

/**
 * base class for event processing rules
 * 
 * 
 */
public class EventRule {
    private static final long serialVersionUID = 2005001L;

    String id; // event identifier (i.e. oid, syslog id)

    String eventname; // event name

    String eventclass; // event class

    String severity; // severity to assign to event when none specified

    String category; // category to assign to event when none specified

    String action; // log, drop, do not delete, etc.

    InfEventMsg.Severity e_severity; // as enumeration

    InfMsgBase.Category e_category; // as enumeration type

    /**
     * Zero until set; toString always includes it.
     */
    int alarmid = 0; // alarm id index for event.

    public String toString() {
        return "id=" + id + ", severity=" + e_severity + ", category=" + e_category
                + ", action=" + action + ", alarmid=" + alarmid;
    }

    /**
     * @return Returns the category.
     */
    public String getCategory() {
        return category;
    }

    /**
     * @param category The category to set.
     */
    public void setCategory(String category) {
        this.category = category;

        // Keeps the string and enum forms in step; a null category throws NullPointerException,
        // and a name with no matching constant throws IllegalArgumentException after the string
        // field was already set.
        this.e_category = InfMsgBase.Category.valueOf(category.toUpperCase());

    }

    /**
     * @return Returns the category as enumerated type.
     */
    public InfMsgBase.Category getE_category() {
        return e_category;
    }

    /**
     * @param eCategory The category to set as enumerated type.
     */
    public void setE_category(InfMsgBase.Category eCategory) {
        // Setting the enum directly leaves the string category unchanged, so the two forms can
        // disagree.
        e_category = eCategory;
    }

    /**
     * @return Returns the severity as enumerated type.
     */
    public InfEventMsg.Severity getE_severity() {
        return e_severity;
    }

    /**
     * @param eSeverity The severity to set as enumerated type.
     */
    public void setE_severity(InfEventMsg.Severity eSeverity) {
        e_severity = eSeverity;
    }

    /**
     * @return Returns the id.
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id to set.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return Returns the severity.
     */
    public String getSeverity() {
        return severity;
    }

    /**
     * @param severity The severity to set.
     */
    public void setSeverity(String severity) {
        this.severity = severity;

        // Same pairing as setCategory: null throws, an unknown name throws after severity was
        // assigned, leaving e_severity stale.
        this.e_severity = InfEventMsg.Severity.valueOf(severity.toUpperCase());
    }

    /**
     * @return Returns the action.
     */
    public String getAction() {
        return action;
    }

    /**
     * @param action The action to set.
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * @return Returns the eventname.
     */
    public String getEventname() {
        return eventname;
    }

    /**
     * @param eventname The eventname to set.
     */
    public void setEventname(String eventname) {
        this.eventname = eventname;
    }

    /**
     * @return Returns the alarmid.
     */
    public int getAlarmid() {
        return alarmid;
    }

    /**
     * @param alarmid The alarmid to set.
     */
    public void setAlarmid(int alarmid) {
        this.alarmid = alarmid;
    }

}
