package com.cisco.nm.dcm.app.appbase.beans;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Logged IPS event.
 */
public class AttackLogBean extends LogBean {

    /**
     * When the action is not applicable.
     */
    public static final int ACTION_ASIS                 = 0;

    /**
     * Attack Action: Permit.
     */
    public static final int ACTION_PERMIT               = 1;

    /**
     * Attack Action: Drop;
     */
    public static final int ACTION_DROP                 = 2;

    /**
     * Attack Action: Reject
     */
    public static final int ACTION_REJECT               = 3;

    /**
     * Attack Action: Reject Client
     */
    public static final int ACTION_REJECT_CLIENT        = 4;

    /**
     * Attack Action: Reject Server
     */
    public static final int ACTION_REJECT_SERVER        = 5;

    /**
     * Attack Action: Authenticate
     */
    public static final int ACTION_AUTHENTICATE         = 6;

    /**
     * Attack Action: Deny.
     */
    public static final int ACTION_DENY                 = 7;

    /**
     * Creates an AttackLogBean
     * @param id managed object id.
     * @param origNode node that sent the alarm.
     * @param timestamp when the alarm occured (as opposed to being logged).
     * @param notes message for the log entry.
     * @param sequence sequence number.
     * @param objectId reference object for the log entry.
     * @param objectType reference object's type.
     * @param objectComponent id of component for element
     * @param targetId other object to which the alarm relates.
     * @param severity alarm severity.
     * @param docId document id of the log entry.
     * @param srcIp source address.
     * @param srcPort source port.
     * @param dstIp destination address.
     * @param dstPort destination port.
     * @param vsm VSM that generated the attack.
     * @param policyId policy that triggered the attack.
     * @param attackId official attack id.
     * @param category help category.
     * @param attackMsg Message for the attack.
     * @param action what the ips did to this packet.
     * @param srcIfc source interface.
     * @param dstIfc destination interface.
     */
    public AttackLogBean(String id, String origNode, Date timestamp,
            String notes, int sequence, String objectId,
            int objectType, String objectComponent, String targetId,
            int severity, String docId, String srcIp, int srcPort,
            String dstIp, int dstPort, String vsm, String policyId,
            String attackId, String category, String attackMsg, int action,
            String srcIfc, String dstIfc) {
        super(id, origNode, timestamp,
            notes, sequence, objectId,
            objectType, objectComponent, targetId, severity,
            docId, category);
        // The super constructor sets its own type, so it is overwritten here after that call.
        type                = 13;
        sourceIP            = srcIp;
        sourcePort          = srcPort;
        destinationIP       = dstIp;
        destinationPort     = dstPort;
        this.vsm            = vsm;
        this.policyId       = policyId;
        this.attackId       = attackId;
        attackMessage       = attackMsg;
        attackAction        = action;
        sourceIfc           = srcIfc;
        destinationIfc      = dstIfc;
    }

    @Override
    public String getLinksDisplayable() {
        List links = getLinks();
        StringBuffer retval = new StringBuffer();
        if(links != null) {
            for(Iterator i = links.iterator(); i.hasNext();) {
                retval.append(i.next());
                if(i.hasNext()) {
                    retval.append(" "); //$NON-NLS-1$
                }
            }
        }
        return retval.toString();
    }

    @Override
    public List getLinks() {
        List retval = new ArrayList();
        // Links come only from resources keyed by the VSM, so a VSM with no such resource gives no
        // link.
        String key = "attack." + vsm + "_attackurl"; //$NON-NLS-1$ //$NON-NLS-2$
        if(loginSession.getHasResource(key)) {
            String s1 = ""; //$NON-NLS-1$
            String s2 = ""; //$NON-NLS-1$
            // An id such as "sig1234:5" gives 1234 and 5; a colon in first place or no colon
            // leaves both parts empty, which parse to 0.
            int p1 = attackId.indexOf(':');
            if(p1 > 0) {
                s1 = attackId.substring(0, p1);
                // A trailing colon leaves the second part empty instead of calling substring past
                // the end.
                s2 = (p1 == attackId.length() - 1)?"":attackId.substring(p1 + 1); //$NON-NLS-1$
                int p2 = 0;
                for(p2 = 0; p2 < s1.length() &&
                        !Character.isDigit(s1.charAt(p2)); p2++) {
                    // Skip leading non-digits
                }
                // Leading non-digits are dropped from the first part so it parses as a number.
                if(p2 > 0) {
                    s1 = s1.substring(p2);
                }
            }
            List params = new ArrayList();
            params.add(loginSession.getContextPath());
            params.add(new Integer(getObjectType()));
            params.add(getObjectId());
            params.add(getObjectComponent());
            params.add(attackId);
            params.add(policyId);
            params.add(new Integer(LoginSessionBean.parseInt(s1, 0)));
            params.add(new Integer(LoginSessionBean.parseInt(s2, 0)));
            // A format that comes out blank after trimming adds no link.
            String url = loginSession.formatMessage(key, params).trim();
            if(url.length() > 0) {
                retval.add(url);
            }
        }
        key = "attack." + vsm + "_configurl"; //$NON-NLS-1$ //$NON-NLS-2$
        if(loginSession.getHasResource(key)) {
            List params = new ArrayList();
            params.add(loginSession.getContextPath());
            params.add(new Integer(getObjectType()));
            params.add(getObjectId());
            params.add(getObjectComponent());
            params.add(attackId);
            params.add(policyId);
            String url = loginSession.formatMessage(key, params).trim();
            if(url.length() > 0) {
                retval.add(url);
            }
        }
        return retval;
    }

    @Override
    public String getExtraNotes() {
        StringBuffer retval = new StringBuffer(super.getExtraNotes());

        retval.append(loginSession.formatMessage("extranotes_format", //$NON-NLS-1$
            new Object[] {
                loginSession.getResource("attack.src_label"), //$NON-NLS-1$
                getSourceTuple(),
            }));
        retval.append(loginSession.formatMessage("extranotes_format", //$NON-NLS-1$
            new Object[] {
                loginSession.getResource("attack.dst_label"), //$NON-NLS-1$
                getDestinationTuple(),
            }));
        String l1 = getCombinedPolicyId();
        String l2 = getAttackMessage();
        // The longer of the policy id and attack message is shown, with ties going to the policy
        // id.
        String attack_label = (l1.length() >= l2.length())?l1:l2;
        retval.append(loginSession.formatMessage("extranotes_format", //$NON-NLS-1$
            new Object[] {
                loginSession.getResource("attack.policy_label"), //$NON-NLS-1$
                attack_label + " " + getLinksDisplayable(),  //$NON-NLS-1$
            }));
        return retval.toString();
    }

    /**
     * Decodes a query.
     *
     * @param query containing the query parameters.
     * @param ls session to use for encoding.
     * @return decoded query.
     */
    public static Map decodeCustomQuery(Map query, LoginSessionBean ls) {
        // The caller's map is returned as is unless free text needs splitting; only then is it
        // copied, so the enum mapping below may change the caller's map.
        Map retval = query;
        Integer fnf = new Integer(16);
        String fn = (String) query.get(fnf);
        if(fn != null && fn.length() > 0 && ls != null) {
            retval = new HashMap(query);
            fn = addSubQuery(retval, fn, ls.getResource(
                "attack.src_label") + "=", //$NON-NLS-1$ //$NON-NLS-2$
                24);
            fn = addSubQuery(retval, fn, ls.getResource(
                "attack.dst_label") + "=", //$NON-NLS-1$ //$NON-NLS-2$
                26);
            fn = addSubQuery(retval, fn, ls.getResource(
                "attack.policy_label") + "=", //$NON-NLS-1$ //$NON-NLS-2$
                29);
            fn = addSubQuery(retval, fn, ls.getResource(
                "log.docid_label") + "=", //$NON-NLS-1$ //$NON-NLS-2$
                20);
            fn = addSubQuery(retval, fn, ls.getResource(
                "log.sequence_label") + "=", //$NON-NLS-1$ //$NON-NLS-2$
                23);
            // Field 4 keeps only the free text left after the labelled parts are removed.
            retval.put(new Integer(4), fn.trim());
        }
        // Map text values of the following fields to their enum codes.
        int[] fields = new int[] {
            37,
            };
        String[] resources = new String[] {
            "attack.action.namelist", //$NON-NLS-1$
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
    public String getFieldDisplayable(int field) {
        String retval;
        if(!isFieldValue(field)) {
            retval = super.getFieldDisplayable(field);
        } else {
            // A negative field id is treated like its positive one.
            switch(Math.abs(field)) {
            case 37:
                retval = (String) loginSession.getResource(
                    "attack.action.namelist", getAttackAction()); //$NON-NLS-1$
                break;
            default:
                retval = super.getFieldDisplayable(field);
                break;
            }
        }
        return retval;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        AttackLogBean retval = (AttackLogBean) super.clone();
        return retval;
    }
}
