package com.cisco.nm.dcm.app.appbase.beans;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Overrides EventBean to handle state specific to Alarms.
 */
public final class AlarmBean extends EventBean {
    /**
     * Serial version ID.
     */
    private static final long serialVersionUID = 1L;

    static public String _id = "$Header$";

    /**
     * Created.
     */
    public static final int ALARM_STATE_CREATED    = 0;

    /**
     * Cleared.
     */
    public static final int ALARM_STATE_CLEARED    = 1;

    /**
     * Acknowledged.
     */
    public static final int ALARM_STATE_ACK        = 2;

    /**
     * Delimiter for Alarm notes.
     */
    public static final String ALARM_NOTE_P = "`^@`"; //$NON-NLS-1$

    /**
     * Creates a new instance of AlarmBean.
     * @param id managed object id.
     * @param origNode node that sent the alarm.
     * @param timestamp when the alarm occured (as opposed to being logged).
     * @param objectId object to which the alarm applies.
     * @param objectType type of object to which the alarm applies.
     * @param objectComponent component to which the alarm applies.
     * @param targetId other object to which the alarm relates.
     * @param severity alarm severity.
     * @param state current state of the Alarm.
     * @param userId who created the alarm
     * @param userAction what caused the alarm.
     * @param docId document id of the alarm.
     * @param sequence sequence number.
     * @param notes notes of the alarm.
     * @param current whether document is current or not.
     * @param category help category.
     */
    public AlarmBean(String id, String origNode, Date timestamp,
            String objectId, int objectType, String objectComponent,
            String targetId, int severity, int state,
            String userId, int userAction, String docId,
            int sequence, String notes, boolean current,
            String category) {
        super(17, id, origNode, timestamp, notes,
            sequence, objectId,
            objectType, objectComponent, targetId, severity,
            state, userId, userAction, docId, current,
            category);
    }

    @Override
    public String getSeverityKey() {
        return "alarm"; //$NON-NLS-1$
    }

    @Override
    public String getStateKey() {
        return "alarm.state"; //$NON-NLS-1$
    }

    @Override
    public int getPermissionLevel() {
        // The highest level held on any of these three permission ids wins, so any one of them is
        // enough.
        int p1 = loginSession.getPermissionLevel(12, ""); //$NON-NLS-1$
        int p2 = loginSession.getPermissionLevel(1, ""); //$NON-NLS-1$
        int p3 = loginSession.getPermissionLevel(2, ""); //$NON-NLS-1$
        return Math.max(p1, Math.max(p2, p3));
    }

    @Override
    public boolean getCanDelete() {
        // Only the current document of an alarm may be deleted, and only with manage permission.
        return getCanManage() && isCurrent;
    }

    /**
     * Whether can acknowledge the Alarm.
     * @return whether can ack.
     */
    public boolean getCanAck() {
        // Acknowledging is allowed only from the created state; cleared or already acknowledged
        // alarms cannot be acked.
        return getCanManage() && state == ALARM_STATE_CREATED && isCurrent;
    }

    /**
     * Whether can unacknowledge the Alarm.
     * @return whether can unack.
     */
    public boolean getCanUnAck() {
        // Unacknowledging is allowed only from the acknowledged state, on the current document.
        return getCanManage() && state == ALARM_STATE_ACK && isCurrent;
    }

    @Override
    public boolean getHasHistory() {
        return true;
    }

    @Override
    public EventBean[] getHistoryEvents() {
        // History is every event of this type from the same node with the same document id,
        // including non-current ones.
        Map query = new HashMap();
        query.put("querysort", new Integer(-10)); //$NON-NLS-1$
        query.put(new Integer(12), origNode);
        query.put(new Integer(20), docId);
        query.put(new Integer(22), "true"); //$NON-NLS-1$
        query.put(new Integer(6), new int[] {type});

        EventBean[] retval = null;
        try {
            // Any query failure is logged and treated as no result, so the base history is used
            // instead.
            Map m = loginSession.query(type, 0, "", query); //$NON-NLS-1$
            retval = (EventBean[]) m.get(""); //$NON-NLS-1$
        } catch(Exception e) {
            loginSession.log(2, e);
        }
        if(retval == null) {
            // Falls back to the base history when the query failed or returned nothing under the
            // "" key.
            retval = super.getHistoryEvents();
        }
        if(retval != null) {
            // Sort the history events
            ManagedObjectComparator comp= new ManagedObjectComparator();
            // Sorts on the same field id that the query asked to sort by, so the order holds
            // whichever source supplied the events.
            comp.setFieldId(-10);
            Arrays.sort(retval, comp);
        }
        return retval;
    }

    @Override
    public String getExtraNotes() {
        StringBuffer retval = new StringBuffer(super.getExtraNotes());
        // userId is assumed non-null here; an empty id adds no user line.
        if(userId.length() > 0) {
            retval.append(loginSession.formatMessage("extranotes_format", //$NON-NLS-1$
                new Object[] {
                    loginSession.getResource("alarm.user_label"), //$NON-NLS-1$
                    getUserIdDisplayable(),
                }));
        }
        if(!isCurrent) {
            retval.append(loginSession.formatMessage("extranotes_format", //$NON-NLS-1$
                new Object[] {
                    loginSession.getResource("alarm.old_label"), //$NON-NLS-1$
                    String.valueOf(isCurrent),
                }));
        }
        if(docId != null && docId.length() > 0) {
            retval.append(loginSession.formatMessage("extranotes_format", //$NON-NLS-1$
                new Object[] {
                    loginSession.getResource("alarm.docid_label"), //$NON-NLS-1$
                    getDocId(),
                }));
        }
        // The sequence line is always added, even when it is zero.
        retval.append(loginSession.formatMessage("extranotes_format", //$NON-NLS-1$
            new Object[] {
                loginSession.getResource("log.sequence_label"), //$NON-NLS-1$
                String.valueOf(sequenceNumber),
            }));
        return retval.toString();
    }

    /**
     * Decodes a query.
     *
     * @param query containing the query parameters.
     * @param ls session to use for encoding.
     * @return new decoded query.
     */
    public static Map decodeCustomQuery(Map query, LoginSessionBean ls) {
        // Works on a copy so the caller's query map is never changed.
        Map retval = new HashMap(query);
        Integer fnf = new Integer(16);
        String fn = (String) query.get(fnf);
        if(fn != null && fn.length() > 0 && ls != null) {
            // Each labelled "label=value" part is cut out of the free text into its own field;
            // whatever text is left becomes field 4.
            fn = addSubQuery(retval, fn, ls.getResource("alarm.title_label") + "=", 21); //$NON-NLS-1$ //$NON-NLS-2$
            fn = addSubQuery(retval, fn, ls.getResource("alarm.user_label") + "=", 18); //$NON-NLS-1$ //$NON-NLS-2$
            fn = addSubQuery(retval, fn, ls.getResource("alarm.old_label") + "=", 22); //$NON-NLS-1$ //$NON-NLS-2$
            fn = addSubQuery(retval, fn, ls.getResource("alarm.docid_label") + "=", 20); //$NON-NLS-1$ //$NON-NLS-2$
            fn = addSubQuery(retval, fn, ls.getResource("log.sequence_label") + "=", 23); //$NON-NLS-1$ //$NON-NLS-2$
            // Field 4 holds only the remaining text after every labelled part has been removed.
            retval.put(new Integer(4), fn.trim());
        }
        // Map text values of the following fields to their enum codes.
        int[] fields = new int[] {
            15, 5,
            };
        // Each resource list lines up by index with the field in fields; both arrays must stay the
        // same length.
        String[] resources = new String[] {
             "alarm.namelist", "alarm.state.namelist", //$NON-NLS-1$ //$NON-NLS-2$
            };
        for(int i = 0; i < fields.length; i++) {
            Integer key = new Integer(fields[i]);
            Object val = retval.get(key);
            if(val instanceof String) {
                String str = (String) val;
                doEnumOveride(retval, str, fields[i], resources[i], ls);
            }
        }
        return retval;
    }

    @Override
    public boolean equals(Object o) {
        boolean retval;
        if(o instanceof AlarmBean) {
            AlarmBean ab = (AlarmBean) o;
            // Two alarms are equal when node and document id match, whatever their state; origNode
            // may not be null. hashCode is not overridden to match.
            retval = (origNode.equals(ab.origNode)
                && (docId == null ? ab.docId == null : docId.equals(ab.docId)));
        } else {
            retval = super.equals(o);
        }
        return retval;
    }
}
