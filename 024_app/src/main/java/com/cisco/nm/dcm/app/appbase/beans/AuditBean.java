package com.cisco.nm.dcm.app.appbase.beans;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Overrides EventBean to handle state specific to Audits.
 */
public final class AuditBean extends EventBean {
    static public String _id = "$Header$";

    /**
     * Audit passed.
     */
    public static final int AUDIT_STATE_SUCCESS    = 0;

    /**
     * Audit failed.
     */
    public static final int AUDIT_STATE_FAIL        = 1;

    /**
     * Create an AuditBean.
     * @param type type of managed object.
     * @param id managed object id.
     * @param origNode node that sent the alarm.
     * @param timestamp when the alarm occured (as opposed to being logged).
     * @param notes description of the audit.
     * @param sequence sequence number.
     * @param objectId object to which the audit applies.
     * @param objectType type of object to which the audit applies.
     * @param objectComponent id of component for element
     * @param state result of the audit.
     * @param userId who created the audit.
     * @param userAction what caused the audit.
     * @param hostIP host that generated the audit.
     * @param sessionId current login.
     * @param category help category.
     */
    public AuditBean(int type, String id, String origNode,
            Date timestamp, String notes, int sequence, String objectId,
            int objectType, String objectComponent, int state,
            String userId, int userAction, String hostIP, String sessionId,
            String category) {
        super(type, id, origNode, timestamp, notes,
            sequence, objectId,
            objectType, objectComponent, "", // no target //$NON-NLS-1$
            7,
            state, userId, userAction, "", true, //$NON-NLS-1$
            category);
        // Notes of database queries are shortened to a fixed text, so the query itself is never
        // shown.
        if(notes != null && notes.startsWith("db query")) { //$NON-NLS-1$
            super.setNotes("db query (...)"); //$NON-NLS-1$
        }
        this.sessionId      = sessionId;
        this.hostIP         = hostIP;
    }

    @Override
    public String getSeverityDisplayable() {
        // Audits show the user action where other events show severity.
        return super.getUserActionDisplayable();
    }

    @Override
    public String getStateKey() {
        return "audit.state"; //$NON-NLS-1$
    }

    @Override
    public boolean getCanDebug() {
        return false;
    }

    @Override
    public boolean getCanDelete() {
        return false;
    }

    @Override
    public boolean getCanConfigure() {
        return false;
    }

    @Override
    public boolean getCanManage() {
        return false;
    }

    /**
     * Decodes a query.
     *
     * @param query containing the query parameters.
     * @param ls session to use for encoding.
     * @return new decoded query.
     */
    public static Map decodeCustomQuery(Map query, LoginSessionBean ls) {
        Map retval = new HashMap(query);
        Integer fnf = new Integer(16);
        String fn = (String) query.get(fnf);
        if(fn != null && fn.length() > 0 && ls != null) {
            // The map is copied a second time here; the copy made above is discarded.
            retval = new HashMap(query);
            fn = addSubQuery(retval, fn, ls.getResource(
                "audit.user_label") + "=", //$NON-NLS-1$ //$NON-NLS-2$
                18);
            fn = addSubQuery(retval, fn, ls.getResource(
                "audit.host_label") + "=", //$NON-NLS-1$ //$NON-NLS-2$
                33);
            fn = addSubQuery(retval, fn, ls.getResource(
                "log.sequence_label") + "=", //$NON-NLS-1$ //$NON-NLS-2$
                23);
            retval.put(new Integer(4), fn.trim());
        }
        // Map text values of the following fields to their enum codes.
        int[] fields = new int[] {
            19, 5,
            };
        String[] resources = new String[] {
            "event.action.namelist", "audit.state.namelist", //$NON-NLS-1$ //$NON-NLS-2$
            };
        // Each field is paired by index with the resource in resources.
        for(int i = 0; i < fields.length; i++) {
            Integer key = new Integer(fields[i]);
            Object val = retval.get(key);
            if(val instanceof String) {
                String str = (String) val;
                doEnumOveride(retval, str, fields[i], resources[i], ls);
            }
        }
        // Field 15 holds the user action for audits, so it is mapped
        // with the action names onto field 19.
        Integer key = new Integer(15);
        // Runs after the loop, so a text value in field 15 is mapped onto field 19 with the action
        // names.
        Object val = retval.get(key);
        if(val instanceof String) {
            doEnumOveride(retval, val.toString(),
            19, "event.action.namelist", ls); //$NON-NLS-1$
        }
        return retval;
    }
}
