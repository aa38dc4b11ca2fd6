/*
 * Describes the CISCO-PAE-MIB object tree to a Mib base class. The constructor fills in metadata:
 * the MIB name, source file, imported MIBs, external object names, object count, table index rows
 * and augmentations. createObjs then registers every node in a fixed order. Each
 * oObj/aObj/iObj/tObj call takes the next zero-based position, and both later calls and the
 * constructor's tables refer to nodes by that position, so call order is the key shared by the two
 * methods. SNMP syntax instances used by several columns are held once in static fields at the
 * bottom and reused.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;
import com.cisco.nm.util.mibservice.snmptypes.Unsigned32;

public class CISCO_PAE_MIB extends Mib {
    public CISCO_PAE_MIB() {
        _name = "CISCO-PAE-MIB";
        _sourcename = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/CISCO-PAE-MIB.my";
        _usedMibs = new String[]{"CISCO-SMI", "IEEE8021-PAE-MIB"};
        // Names defined in other MIBs, referenced elsewhere by negative numbers as -(position+1):
        // -1 is ciscoMgmt (the root's parent), -2 dot1xPaePortEntry, -3 dot1xPaePortNumber and -4
        // dot1xAuthConfigEntry. Reordering this array changes what every negative reference means.
        _extObjRefs = new String[]{"ciscoMgmt", "dot1xPaePortEntry", "dot1xPaePortNumber", "dot1xAuthConfigEntry"};
        // Equals the number of registration calls in createObjs, whose positions run from 0
        // (ciscoPaeMIB) to 114 (cpaeMIBGroups); keep it in step when adding or removing a call.
        _numberOfObjs = 115;
        // Each row gives an entry's position followed by the objects that index it. For example
        // {19, 20, 21} is cpaeUserGroupEntry indexed by cpaeUserGroupName and
        // cpaeUserGroupUserIndex, and {71, -3, 72, 73} is cpaeWebAuthHostEntry indexed by the
        // external dot1xPaePortNumber, then its own address type and address columns.
        _objIdxs = new short[][]{
                {19, 20, 21},
                {28, -3},
                {40, -3},
                {55, -3},
                {65, -3},
                {71, -3, 72, 73},
                {91, -3, 92},
                {102, -3},
                {109, -3},
        };
        // Pairs of entry position and augmented external entry: cpaePortEntry at 5 augments
        // dot1xPaePortEntry (-2), and cpaeAuthConfigEntry at 81 augments dot1xAuthConfigEntry
        // (-4). These two are the aObj calls and have no row in _objIdxs.
        _objAugs = new short[]{5, -2, 81, -4};
    }

    /**
     * Every call takes a name, the parent's position or a negative external reference, the
     * sub-identifier under that parent, a byte code, and for tObj the value syntax. oObj is used
     * for plain nodes and tables, iObj for entries listed in _objIdxs, aObj for entries listed in
     * _objAugs, and tObj for columns and scalars. Because parents are found by position, inserting
     * a call shifts every later position, and the parent arguments here and the _objIdxs and
     * _objAugs values must be updated to match.
     */
    protected void createObjs() {
        // Position 0; parent -1 is the external ciscoMgmt, under which this node takes
        // sub-identifier 220.
        oObj("ciscoPaeMIB", -1, 220, (byte) 1);
        oObj("cpaeMIBNotification", 0, 0, (byte) 1);
        oObj("cpaeMIBObject", 0, 1, (byte) 1);
        oObj("cpaeMIBConformance", 0, 2, (byte) 1);
        // Parent 2 is cpaeMIBObject. This table becomes position 4 and its entry position 5, which
        // the following columns name as their parent.
        oObj("cpaePortTable", 2, 1, (byte) 1);
        aObj("cpaePortEntry", 4, 1, (byte) 1);
        tObj("cpaeMultipleHost", 5, 1, (byte) 3, trueFalse);
        tObj("cpaePortMode", 5, 2, (byte) 3,
                new ENUMERATED(
                        1,"singleHost",
                        2, "multiHost",
                        3, "multiAuth"));
        tObj("cpaeGuestVlanNumber", 5, 3, (byte) 3, vlanId);
        tObj("cpaeInGuestVlan", 5, 4, (byte) 2, trueFalse);
        tObj("cpaeShutdownTimeoutEnabled", 5, 5, (byte) 3, trueFalse);
        tObj("cpaePortAuthFailVlan", 5, 6, (byte) 3, vlanId);
        tObj("cpaePortOperVlan", 5, 7, (byte) 2, vlanId);
        tObj("cpaePortOperVlanType", 5, 8, (byte) 2,
                new ENUMERATED(
                        1, "other",
                        2, "none",
                        3, "guest",
                        4, "authFail"));
        tObj("cpaeAuthFailVlanMaxAttempts", 5, 9, (byte) 3, unsigned32);
        // Parent 2 again: after the port entry's columns, registration returns to scalars directly
        // under cpaeMIBObject, continuing its sub-identifiers from 2.
        tObj("cpaeGuestVlanId", 2, 2, (byte) 3, vlanId);
        tObj("cpaeShutdownTimeout", 2, 3, (byte) 3,
                new Unsigned32(new Range[]{new Range(0, 65535)}));
        // Placed directly after the object measured in seconds; keep it adjacent if that tObj
        // moves.
        units("seconds");
        tObj("cpaeRadiusAccountingEnabled", 2, 4, (byte) 3, trueFalse);
        oObj("cpaeUserGroupTable", 2, 5, (byte) 1);
        // Position 19, the first row of _objIdxs, so its index columns are the next two calls at
        // 20 and 21.
        iObj("cpaeUserGroupEntry", 18, 1, (byte) 1);
        tObj("cpaeUserGroupName", 19, 1, (byte) 1, new OCTET_STRING(1, 100));
        tObj("cpaeUserGroupUserIndex", 19, 2, (byte) 1, unsigned32);
        tObj("cpaeUserGroupUserName", 19, 3, (byte) 2, string255);
        tObj("cpaeUserGroupUserAddrType", 19, 4, (byte) 2, addressType);
        tObj("cpaeUserGroupUserAddr", 19, 5, (byte) 2, string255);
        tObj("cpaeUserGroupUserInterface", 19, 6, (byte) 2, new Integer32(new Range[]{new Range(1, Integer.MAX_VALUE)}));
        tObj("cpaeUserGroupUserVlan", 19, 7, (byte) 2, vlanId);
        oObj("cpaeAuthFailUserTable", 2, 6, (byte) 1);
        // Position 28, indexed only by the external port number (-3).
        iObj("cpaeAuthFailUserEntry", 27, 1, (byte) 1);
        tObj("cpaeAuthFailUserName", 28, 1, (byte) 2, string255);
        oObj("cpaeNotificationControl", 2, 7, (byte) 1);
        tObj("cpaeNoGuestVlanNotifEnable", 30, 1, (byte) 3, trueFalse);
        tObj("cpaeNoAuthFailVlanNotifEnable", 30, 2, (byte) 3, trueFalse);
        oObj("cpaeMacAuthBypass", 2, 8, (byte) 1);
        tObj("cpaeMacAuthBypassReAuthTimeout", 33, 1, (byte) 3, unsigned32);
        units("seconds");
        tObj("cpaeMacAuthBypassReAuthEnabled", 33, 2, (byte) 3, trueFalse);
        tObj("cpaeMacAuthBypassViolation", 33, 3, (byte) 3, violationMode);
        tObj("cpaeMacAuthBypassShutdownTimeout", 33, 4, (byte) 3, unsigned32);
        units("seconds");
        tObj("cpaeMacAuthBypassAuthFailTimeout", 33, 5, (byte) 3, unsigned32);
        units("seconds");
        oObj("cpaeMacAuthBypassPortTable", 33, 6, (byte) 1);
        iObj("cpaeMacAuthBypassPortEntry", 39, 1, (byte) 1);
        tObj("cpaeMacAuthBypassPortEnabled", 40, 1, (byte) 3, trueFalse);
        tObj("cpaeMacAuthBypassPortInitialize", 40, 2, (byte) 3, trueFalse);
        tObj("cpaeMacAuthBypassPortReAuth", 40, 3, (byte) 3, trueFalse);
        tObj("cpaeMacAuthBypassPortMacAddress", 40, 4, (byte) 2, macAddress);
        // Array form of ENUMERATED: a starting value followed by the labels in order, rather than
        // value/label pairs.
        tObj("cpaeMacAuthBypassPortAuthState", 40, 5, (byte) 2,
                new ENUMERATED(
                        1,
                        new String[]{"other",
                                "waiting",
                                "authenticating",
                                "authenticated",
                                "fail",
                                "finished",
                                "aaaFail",
                                "ipAwaiting",
                                "policyConfig"
                        }));
        tObj("cpaeMacAuthBypassPortTermAction", 40, 6, (byte) 2,
                new ENUMERATED(
                        1, "other",
                        2, "init",
                        3, "reauth"
                ));
        tObj("cpaeMacAuthBypassSessionTimeLeft", 40, 7, (byte) 2, unsigned32);
        units("seconds");
        tObj("cpaeMacAuthBypassPortAuthMethod", 40, 8, (byte) 3,
                new ENUMERATED(
                        1, "radius",
                        2, "eap"));
        tObj("cpaeMacAuthBypassPortSessionId", 40, 9, (byte) 2, string255);
        tObj("cpaeMacAuthBypassPortUrlRedirect", 40, 10, (byte) 2, string255);
        tObj("cpaeMacAuthBypassPortPostureTok", 40, 11, (byte) 2, string255);
        // Back under cpaeMacAuthBypass (position 33) after the port table's columns;
        // sub-identifier 7 follows the table at 6.
        tObj("cpaeMacAuthBypassAcctEnable", 33, 7, (byte) 3, trueFalse);
        tObj("cpaeMabCriticalRecoveryDelay", 33, 8, (byte) 3, unsigned32);
        units("milli-seconds");
        oObj("cpaeMabPortIpDevTrackConfTable", 33, 9, (byte) 1);
        iObj("cpaeMabPortIpDevTrackConfEntry", 54, 1, (byte) 1);
        tObj("cpaeMabPortIpDevTrackEnabled", 55, 1, (byte) 3, trueFalse);
        oObj("cpaeWebAuth", 2, 9, (byte) 1);
        tObj("cpaeWebAuthEnabled", 57, 1, (byte) 3, trueFalse);
        tObj("cpaeWebAuthSessionPeriod", 57, 2, (byte) 3, unsigned32);
        units("seconds");
        tObj("cpaeWebAuthLoginPage", 57, 3, (byte) 3, pageUrl);
        tObj("cpaeWebAuthLoginFailedPage", 57, 4, (byte) 3, pageUrl);
        tObj("cpaeWebAuthQuietPeriod", 57, 5, (byte) 3, unsigned32);
        units("seconds");
        tObj("cpaeWebAuthMaxRetries", 57, 6, (byte) 3, unsigned32);
        oObj("cpaeWebAuthPortTable", 57, 7, (byte) 1);
        iObj("cpaeWebAuthPortEntry", 64, 1, (byte) 1);
        tObj("cpaeWebAuthPortEnabled", 65, 1, (byte) 3, trueFalse);
        tObj("cpaeWebAuthPortInitialize", 65, 2, (byte) 3, trueFalse);
        tObj("cpaeWebAuthPortAaaFailPolicy", 65, 3, (byte) 3, new OCTET_STRING(128));
        tObj("cpaeWebAuthPortIpDevTrackEnabled", 65, 4, (byte) 3, trueFalse);
        oObj("cpaeWebAuthHostTable", 57, 8, (byte) 1);
        // Position 71, indexed by the external port number and then by the two columns registered
        // next (72, 73).
        iObj("cpaeWebAuthHostEntry", 70, 1, (byte) 1);
        tObj("cpaeWebAuthHostAddrType", 71, 1, (byte) 1, addressType);
        tObj("cpaeWebAuthHostAddress", 71, 2, (byte) 1, new OCTET_STRING(64));
        tObj("cpaeWebAuthAaaSessionPeriod", 71, 3, (byte) 2, unsigned32);
        units("seconds");
        tObj("cpaeWebAuthHostSessionTimeLeft", 71, 4, (byte) 2, unsigned32);
        units("seconds");
        tObj("cpaeWebAuthHostState", 71, 5, (byte) 2,
                new ENUMERATED(
                        1,
                        new String[]{"initialize",
                                "connecting",
                                "authenticating",
                                "authenticated",
                                "authFailed",
                                "parseError",
                                "sessionTimeout",
                                "blackListed",
                                "aaaFail"}));
        tObj("cpaeWebAuthHostInitialize", 71, 6, (byte) 3, trueFalse);
        tObj("cpaeWebAuthCriticalRecoveryDelay", 57, 9, (byte) 3, unsigned32);
        units("milli-seconds");
        tObj("cpaeWebAuthUnAuthStateTimeout", 57, 10, (byte) 3, unsigned32);
        units("minutes");
        oObj("cpaeAuthConfigTable", 2, 10, (byte) 1);
        // Position 81: an augmenting entry whose rows follow dot1xAuthConfigEntry through
        // _objAugs.
        aObj("cpaeAuthConfigEntry", 80, 1, (byte) 1);
        tObj("cpaeAuthReAuthPeriodSrcAdmin", 81, 1, (byte) 3, reAuthPeriodSource);
        tObj("cpaeAuthReAuthPeriodSrcOper", 81, 2, (byte) 2, reAuthPeriodSource);
        tObj("cpaeAuthReAuthPeriodOper", 81, 3, (byte) 2, unsigned32);
        units("seconds");
        tObj("cpaeAuthTimeToNextReAuth", 81, 4, (byte) 2, unsigned32);
        units("seconds");
        tObj("cpaeAuthReAuthAction", 81, 5, (byte) 2,
                new ENUMERATED(
                        1, "terminate",
                        2, "reAuth",
                        3, "noReAuth"
                ));
        tObj("cpaeAuthReAuthMax", 81, 6, (byte) 3, unsigned32);
        tObj("cpaeAuthIabEnabled", 81, 7, (byte) 3, trueFalse);
        tObj("cpaeAuthPaeState", 81, 8, (byte) 2,
                new ENUMERATED(
                        1,
                        new String[]{"other",
                                "initialize",
                                "disconnected",
                                "connecting",
                                "authenticating",
                                "authenticated",
                                "aborting",
                                "held",
                                "forceAuth",
                                "forceUnauth",
                                "guestVlan",
                                "authFailVlan",
                                "criticalAuth",
                                "ipAwaiting",
                                "policyConfig",
                                "authFinished",
                                "restart"}));
        oObj("cpaeHostInfoTable", 2, 11, (byte) 1);
        // Position 91, indexed by the external port number and then by cpaeHostInfoHostIndex at
        // 92.
        iObj("cpaeHostInfoEntry", 90, 1, (byte) 1);
        tObj("cpaeHostInfoHostIndex", 91, 1, (byte) 1, unsigned32);
        tObj("cpaeHostInfoMacAddress", 91, 2, (byte) 2, macAddress);
        tObj("cpaeHostInfoPostureToken", 91, 3, (byte) 2,
                new ENUMERATED(
                        1, "unknown",
                        2, "healthy",
                        3, "checkup",
                        4, "quarantine",
                        5, "infected"
                ));
        tObj("cpaeHostInfoUserName", 91, 4, (byte) 2, string255);
        tObj("cpaeHostInfoAddrType", 91, 5, (byte) 2, addressType);
        tObj("cpaeHostInfoAddr", 91, 6, (byte) 2, string255);
        tObj("cpaeHostPostureTokenStr", 91, 7, (byte) 2, string255);
        tObj("cpaeHostUrlRedirection", 91, 8, (byte) 2, string255);
        // A scalar directly under cpaeMIBObject, even though it sits between the host-info and
        // EAPOL test tables in call order.
        tObj("cpaePortEapolTestLimits", 2, 12, (byte) 2, unsigned32);
        oObj("cpaePortEapolTestTable", 2, 13, (byte) 1);
        iObj("cpaePortEapolTestEntry", 101, 1, (byte) 1);
        tObj("cpaePortEapolTestResult", 102, 1, (byte) 2,
                new ENUMERATED(
                        1, "inProgress",
                        2, "notCapable",
                        3, "capable"

                ));
        tObj("cpaePortEapolTestStatus", 102, 2, (byte) 6,
                new ENUMERATED(
                        1,
                        new String[]{"active",
                                "notInService",
                                "notReady",
                                "createAndGo",
                                "createAndWait",
                                "destroy"}));
        oObj("cpaeCriticalConfig", 2, 14, (byte) 1);
        tObj("cpaeCriticalEapolEnabled", 105, 1, (byte) 3, trueFalse);
        tObj("cpaeCriticalRecoveryDelay", 105, 2, (byte) 3, unsigned32);
        units("milli-seconds");
        oObj("cpaePortIpDevTrackConfigTable", 2, 15, (byte) 1);
        iObj("cpaePortIpDevTrackConfigEntry", 108, 1, (byte) 1);
        tObj("cpaePortIpDevTrackEnabled", 109, 1, (byte) 3, trueFalse);
        tObj("cpaeGlobalAuthFailMaxAttempts", 2, 16, (byte) 3, unsigned32);
        tObj("cpaeGlobalSecViolationAction", 2, 17, (byte) 3, violationMode);
        // Parent 3 is cpaeMIBConformance. These last two calls are positions 113 and 114, which
        // gives the total of 115.
        oObj("cpaeMIBCompliances", 3, 1, (byte) 1);
        oObj("cpaeMIBGroups", 3, 2, (byte) 1);
    }

    /**
     * Static fields are initialized when the class loads, before any constructor or createObjs
     * call, so declaring them after createObjs is fine. Each instance is shared by every object
     * registered with it, so changing one changes all of those columns.
     */
    private static final SnmpType trueFalse = new ENUMERATED(1, "true", 2, "false");
    /**
     * VLAN numbers 0 to 4095 inclusive, shared by the guest, auth-fail and operational VLAN
     * columns.
     */
    private static final SnmpType vlanId = new Integer32(new Range[]{new Range(0, 4095)});
    private static final SnmpType unsigned32 = SnmpType.Unsigned32;
    private static final SnmpType string255 = new OCTET_STRING(255);
    /**
     * Explicit values paired by position with the labels: 0 unknown, 1 ipv4 and so on up to 16
     * dns. This form is used because the values jump from 4 to 16.
     */
    private static final SnmpType addressType = new ENUMERATED(
            new int[]{0, 1, 2, 3, 4, 16},
            new String[]{"unknown",
                    "ipv4",
                    "ipv6",
                    "ipv4z",
                    "ipv6z",
                    "dns"});
    private static final SnmpType violationMode = new ENUMERATED(
            1,"restrict",
            2, "shutdown"
    );
    /**
     * Minimum and maximum length are both 6, so only six-octet values fit.
     */
    private static final SnmpType macAddress = new OCTET_STRING(6,6);
    /**
     * Page URLs must be 1 to 255 octets, so they cannot be empty as string255 values may be.
     */
    private static final SnmpType pageUrl = new OCTET_STRING(1,255);
    private static final SnmpType reAuthPeriodSource = new ENUMERATED(
            1, "local",
            2, "server",
            3, "auto"
            );

 private static final SnmpType endMarker = null;
}
