/*
 * Chooses which SNMP notification types to offer for a virtual context. getInfo requires a
 * four-element argument Vector holding a data adapter and a non-empty rmo id. It returns the
 * eleven-entry admin list when the rmo id contains "Admin" and the eight-entry list otherwise; the
 * shorter list drops license, virtual-context and snmp coldstart. Both lists are instance arrays
 * returned by reference.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.framework.util.model.UtilModelException;

import java.util.Vector;

/*
 * Return the SNMP notification types available for the given virtual context.
 */
public class SnmpNotificationTypeFilter extends ModelProxy {

    /**
     * These strings are the values callers receive, so changing one changes what is offered in
     * both lists.
     */
    static public String TRAP_SLB = "slb";
    static public String TRAP_SLB_REAL = "slb real";
    static public String TRAP_SLB_VSERVER = "slb vserver";
    static public String TRAP_SNMP = "snmp";
    static public String TRAP_SNMP_AUTH = "snmp authentication";
    static public String TRAP_SNMP_COLDSTART = "snmp coldstart";
    static public String TRAP_SNMP_LINKUP = "snmp linkup";
    static public String TRAP_SNMP_LINKDOWN = "snmp linkdown";
    static public String TRAP_LICENSE = "license";
    static public String TRAP_VC = "virtual-context";
    static public String TRAP_SYSLOG = "syslog";

    public String[] ADMIN_VC_SNMPNOTIFICATION_LIST = {TRAP_LICENSE,
        TRAP_VC,
        TRAP_SLB,
        TRAP_SLB_REAL,
        TRAP_SLB_VSERVER,
        TRAP_SNMP,
        TRAP_SNMP_AUTH,
        TRAP_SNMP_COLDSTART,
        TRAP_SNMP_LINKDOWN,
        TRAP_SNMP_LINKUP,
        TRAP_SYSLOG
    };

    public String[] NON_ADMIN_VC_SNMPNOTIFICATION_LIST = {TRAP_SLB,
        TRAP_SLB_REAL,
        TRAP_SLB_VSERVER,
        TRAP_SNMP,
        TRAP_SNMP_AUTH,
        TRAP_SNMP_LINKDOWN,
        TRAP_SNMP_LINKUP,
        TRAP_SYSLOG
    };

    public Object getInfo(Object inputData) throws UtilModelException.ProxyExecException {
        Vector args = (Vector) inputData;
        if (args.size() != 4) {
            throw new IllegalArgumentException("args value must have four elements");
        }

        DataAdapterIf dif = (DataAdapterIf) args.get(0);
        if (dif == null) {
            throw new IllegalArgumentException("DataAdapter object is not set");
        }

        String rmoId = (String) args.get(1);
        if (rmoId == null || rmoId.length() == 0) {
            throw new IllegalArgumentException("rmo id not set");
        }

        // The test is a case-sensitive substring match: an id containing "Admin" anywhere gets the
        // full list, while one containing only lowercase "admin" gets the shorter one.
        if (rmoId.contains("Admin")) {
            return ADMIN_VC_SNMPNOTIFICATION_LIST;
        } else {
            return NON_ADMIN_VC_SNMPNOTIFICATION_LIST;
        }
    }
}
