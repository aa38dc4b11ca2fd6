/*
 * Declares the IEEE8021-PAE-MIB object tree to the Mib base class: the constructor sets the name,
 * the object count and the table index pairs, and createObjs registers all 98 objects in a fixed
 * order. Parents are given by creation position counted from 0, so positions 2, 3 and 4 (system,
 * authenticator and supplicant) anchor the groups below them, and each table's entry sits one
 * position after the table. Every one of the seven row entries uses position 8,
 * dot1xPaePortNumber, as its index. The file sets no _usedMibs or _extObjRefs, and its root takes
 * a full identifier array instead of a parent position, so nothing outside this list is referenced
 * by position. Moving any call shifts the later positions, and the parent numbers, _numberOfObjs
 * and _objIdxs then have to be changed with it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.BITS;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class IEEE8021_PAE_MIB extends Mib
{
  public IEEE8021_PAE_MIB() {
    _name = "IEEE8021-PAE-MIB";
    _sourcename = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/IEEE8021-PAE-MIB.my";
    // Matches the 98 registration calls below, which hold positions 0 to 97.
    _numberOfObjs = 98;
    // The first numbers are the positions of the seven entries (port, auth config, auth stats,
    // auth diag, session stats, supp config, supp stats), and all seven pair with 8, the port
    // number column.
    _objIdxs = new short[][] { { 7, 8 }, { 14, 8 }, { 30, 8 }, { 44, 8 }, { 64, 8 }, { 75, 8 }, { 82, 8 } };
  }

  private static final SnmpType unsigned32Type = SnmpType.Unsigned32;

  /**
   * Shared by the initialize, reauthenticate, reauth-enabled and key-transmit columns.
   */
  private static final SnmpType trueFalseType = new ENUMERATED(1, "true", 2, "false");

  /**
   * Unlike the other enumerations, this one starts at 0: both is 0 and in is 1. It is shared by
   * the admin and oper direction columns.
   */
  private static final SnmpType bothInType = new ENUMERATED(0, "both", 1, "in");

  private static final SnmpType counter32Type = SnmpType.Counter32;

  /**
   * Minimum and maximum are both 6, so the value has a fixed length of 6 octets.
   */
  private static final SnmpType macAddressType = new OCTET_STRING(6, 6);

  private static final SnmpType counter64Type = SnmpType.Counter64;

  private static final SnmpType octetString255Type = new OCTET_STRING(255);

  private static final SnmpType tEnd = null;

  protected void createObjs()
  {
    // The root gets its full identifier as an array, not a parent position plus sub-identifier, so
    // it does not hang from any other object.
    oObj("ieee8021paeMIB", new int[] { -32768, 1, 0, 8802, 1, 1, 1 }, (byte)1);

    oObj("paeMIBObjects", 0, 1, (byte)1);

    oObj("dot1xPaeSystem", 1, 1, (byte)1);
    oObj("dot1xPaeAuthenticator", 1, 2, (byte)1);
    oObj("dot1xPaeSupplicant", 1, 3, (byte)1);

    tObj("dot1xPaeSystemAuthControl", 2, 1, (byte)3, new ENUMERATED(1, "enabled", 2, "disabled"));

    oObj("dot1xPaePortTable", 2, 2, (byte)1);

    // Parent 6 is dot1xPaePortTable; this entry is position 7, the parent of the five port
    // columns.
    iObj("dot1xPaePortEntry", 6, 1, (byte)1);

    // The range 1 to Integer.MAX_VALUE excludes 0 and negatives; this column at position 8 is the
    // index named in every _objIdxs pair.
    tObj("dot1xPaePortNumber", 7, 1, (byte)1, new Integer32(new Range[] { new Range(1, Integer.MAX_VALUE) }));
    tObj("dot1xPaePortProtocolVersion", "Protocol Version", 7, 2, (byte)2, unsigned32Type);
    // Bit 0 names the authenticator capability and bit 1 the supplicant capability.
    tObj("dot1xPaePortCapabilities", 7, 3, (byte)2, new BITS(new int[] { 0, 1 }, new String[] { "dot1xPaePortAuthCapable", "dot1xPaePortSuppCapable" }));

    tObj("dot1xPaePortInitialize", 7, 4, (byte)3, trueFalseType);
    tObj("dot1xPaePortReauthenticate", 7, 5, (byte)3, trueFalseType);

    // Parent 3 is dot1xPaeAuthenticator; the table is position 13, and its entry at 14 carries
    // fourteen columns with sub-identifiers 1 to 14.
    oObj("dot1xAuthConfigTable", 3, 1, (byte)1);

    iObj("dot1xAuthConfigEntry", 13, 1, (byte)1);

    // The nine labels follow the starting value 1 in order, as with the other String-array
    // enumerations.
    tObj("dot1xAuthPaeState", "State", 14, 1, (byte)2, new ENUMERATED(1, new String[] { "initialize", "disconnected", "connecting", "authenticating", "authenticated", "aborting", "held", "forceAuth", "forceUnauth" }));

    tObj("dot1xAuthBackendAuthState", 14, 2, (byte)2, new ENUMERATED(1, new String[] { "request", "response", "success", "fail", "timeout", "idle", "initialize" }));

    tObj("dot1xAuthAdminControlledDirections", 14, 3, (byte)3, bothInType);
    tObj("dot1xAuthOperControlledDirections", 14, 4, (byte)2, bothInType);
    tObj("dot1xAuthAuthControlledPortStatus", 14, 5, (byte)2, new ENUMERATED(1, "authorized", 2, "unauthorized"));

    tObj("dot1xAuthAuthControlledPortControl", 14, 6, (byte)3, new ENUMERATED(1, "forceUnauthorized", 2, "auto", 3, "forceAuthorized"));

    // These six timer and limit columns share one Unsigned32 instance and sit at sub-identifiers 7
    // to 12.
    tObj("dot1xAuthQuietPeriod", "Quiet Period", 14, 7, (byte)3, unsigned32Type);
    tObj("dot1xAuthTxPeriod", "Tx Period", 14, 8, (byte)3, unsigned32Type);
    tObj("dot1xAuthSuppTimeout", "Supp Timeout", 14, 9, (byte)3, unsigned32Type);
    tObj("dot1xAuthServerTimeout", "Server Timeout", 14, 10, (byte)3, unsigned32Type);
    tObj("dot1xAuthMaxReq", "Max Req", 14, 11, (byte)3, unsigned32Type);
    tObj("dot1xAuthReAuthPeriod", "ReAuthentication Period", 14, 12, (byte)3, unsigned32Type);
    tObj("dot1xAuthReAuthEnabled", 14, 13, (byte)3, trueFalseType);
    tObj("dot1xAuthKeyTxEnabled", 14, 14, (byte)3, trueFalseType);

    // The statistics table follows the config block at position 29, so its entry is 30.
    oObj("dot1xAuthStatsTable", 3, 2, (byte)1);

    iObj("dot1xAuthStatsEntry", 29, 1, (byte)1);

    tObj("dot1xAuthEapolFramesRx", 30, 1, (byte)2, counter32Type);
    tObj("dot1xAuthEapolFramesTx", 30, 2, (byte)2, counter32Type);
    tObj("dot1xAuthEapolStartFramesRx", 30, 3, (byte)2, counter32Type);
    tObj("dot1xAuthEapolLogoffFramesRx", 30, 4, (byte)2, counter32Type);
    tObj("dot1xAuthEapolRespIdFramesRx", 30, 5, (byte)2, counter32Type);
    tObj("dot1xAuthEapolRespFramesRx", 30, 6, (byte)2, counter32Type);
    tObj("dot1xAuthEapolReqIdFramesTx", 30, 7, (byte)2, counter32Type);
    tObj("dot1xAuthEapolReqFramesTx", 30, 8, (byte)2, counter32Type);
    tObj("dot1xAuthInvalidEapolFramesRx", 30, 9, (byte)2, counter32Type);
    tObj("dot1xAuthEapLengthErrorFramesRx", 30, 10, (byte)2, counter32Type);
    tObj("dot1xAuthLastEapolFrameVersion", 30, 11, (byte)2, unsigned32Type);
    // Uses the 6-octet fixed-length type, as does the supplicant's matching column.
    tObj("dot1xAuthLastEapolFrameSource", 30, 12, (byte)2, macAddressType);

    // The table lands at 43 after the twelve stats columns, so the eighteen diagnostic counters
    // below hang from entry 44.
    oObj("dot1xAuthDiagTable", 3, 3, (byte)1);

    iObj("dot1xAuthDiagEntry", 43, 1, (byte)1);

    tObj("dot1xAuthEntersConnecting", 44, 1, (byte)2, counter32Type);
    tObj("dot1xAuthEapLogoffsWhileConnecting", 44, 2, (byte)2, counter32Type);
    tObj("dot1xAuthEntersAuthenticating", 44, 3, (byte)2, counter32Type);
    tObj("dot1xAuthAuthSuccessWhileAuthenticating", 44, 4, (byte)2, counter32Type);
    tObj("dot1xAuthAuthTimeoutsWhileAuthenticating", 44, 5, (byte)2, counter32Type);
    tObj("dot1xAuthAuthFailWhileAuthenticating", 44, 6, (byte)2, counter32Type);
    tObj("dot1xAuthAuthReauthsWhileAuthenticating", 44, 7, (byte)2, counter32Type);
    tObj("dot1xAuthAuthEapStartsWhileAuthenticating", 44, 8, (byte)2, counter32Type);
    tObj("dot1xAuthAuthEapLogoffWhileAuthenticating", 44, 9, (byte)2, counter32Type);
    tObj("dot1xAuthAuthReauthsWhileAuthenticated", 44, 10, (byte)2, counter32Type);
    tObj("dot1xAuthAuthEapStartsWhileAuthenticated", 44, 11, (byte)2, counter32Type);
    tObj("dot1xAuthAuthEapLogoffWhileAuthenticated", 44, 12, (byte)2, counter32Type);
    tObj("dot1xAuthBackendResponses", 44, 13, (byte)2, counter32Type);
    tObj("dot1xAuthBackendAccessChallenges", 44, 14, (byte)2, counter32Type);
    tObj("dot1xAuthBackendOtherRequestsToSupplicant", 44, 15, (byte)2, counter32Type);
    tObj("dot1xAuthBackendNonNakResponsesFromSupplicant", 44, 16, (byte)2, counter32Type);
    tObj("dot1xAuthBackendAuthSuccesses", 44, 17, (byte)2, counter32Type);
    tObj("dot1xAuthBackendAuthFails", 44, 18, (byte)2, counter32Type);

    // The session table lands at position 63 after the eighteen diagnostic columns, so its entry
    // is 64.
    oObj("dot1xAuthSessionStatsTable", 3, 4, (byte)1);

    iObj("dot1xAuthSessionStatsEntry", 63, 1, (byte)1);

    // Only the two octet counters use Counter64; the frame counters in the same row stay
    // Counter32.
    tObj("dot1xAuthSessionOctetsRx", 64, 1, (byte)2, counter64Type);
    tObj("dot1xAuthSessionOctetsTx", 64, 2, (byte)2, counter64Type);
    tObj("dot1xAuthSessionFramesRx", 64, 3, (byte)2, counter32Type);
    tObj("dot1xAuthSessionFramesTx", 64, 4, (byte)2, counter32Type);
    tObj("dot1xAuthSessionId", 64, 5, (byte)2, octetString255Type);
    tObj("dot1xAuthSessionAuthenticMethod", 64, 6, (byte)2, new ENUMERATED(1, "remoteAuthServer", 2, "localAuthServer"));

    tObj("dot1xAuthSessionTime", 64, 7, (byte)2, SnmpType.TimeTicks);
    // The values are spelled out because 999 breaks the run 1 to 7, which the start-plus-labels
    // form could not express.
    tObj("dot1xAuthSessionTerminateCause", 64, 8, (byte)2, new ENUMERATED(new int[] { 1, 2, 3, 4, 5, 6, 7, 999 }, new String[] { "supplicantLogoff", "portFailure", "supplicantRestart", "reauthFailed", "authControlForceUnauth", "portReInit", "portAdminDisabled", "notTerminatedYet" }));

    tObj("dot1xAuthSessionUserName", 64, 9, (byte)2, octetString255Type);

    // Parent 4 is dot1xPaeSupplicant; the table is at 74, and its entry at 75 has five columns.
    oObj("dot1xSuppConfigTable", 4, 1, (byte)1);

    iObj("dot1xSuppConfigEntry", 74, 1, (byte)1);

    tObj("dot1xSuppPaeState", 75, 1, (byte)2, new ENUMERATED(1, new String[] { "disconnected", "logoff", "connecting", "authenticating", "authenticated", "acquired", "held" }));

    tObj("dot1xSuppHeldPeriod", 75, 2, (byte)3, unsigned32Type);
    tObj("dot1xSuppAuthPeriod", 75, 3, (byte)3, unsigned32Type);
    tObj("dot1xSuppStartPeriod", 75, 4, (byte)3, unsigned32Type);
    tObj("dot1xSuppMaxStart", 75, 5, (byte)3, unsigned32Type);

    // Placed at 81 after the five supplicant config columns, so the twelve counters below use
    // entry 82.
    oObj("dot1xSuppStatsTable", 4, 2, (byte)1);

    iObj("dot1xSuppStatsEntry", 81, 1, (byte)1);

    tObj("dot1xSuppEapolFramesRx", 82, 1, (byte)2, counter32Type);
    tObj("dot1xSuppEapolFramesTx", 82, 2, (byte)2, counter32Type);
    tObj("dot1xSuppEapolStartFramesTx", 82, 3, (byte)2, counter32Type);
    tObj("dot1xSuppEapolLogoffFramesTx", 82, 4, (byte)2, counter32Type);
    tObj("dot1xSuppEapolRespIdFramesTx", 82, 5, (byte)2, counter32Type);
    tObj("dot1xSuppEapolRespFramesTx", 82, 6, (byte)2, counter32Type);
    tObj("dot1xSuppEapolReqIdFramesRx", 82, 7, (byte)2, counter32Type);
    tObj("dot1xSuppEapolReqFramesRx", 82, 8, (byte)2, counter32Type);
    tObj("dot1xSuppInvalidEapolFramesRx", 82, 9, (byte)2, counter32Type);
    tObj("dot1xSuppEapLengthErrorFramesRx", 82, 10, (byte)2, counter32Type);
    tObj("dot1xSuppLastEapolFrameVersion", 82, 11, (byte)2, unsigned32Type);
    tObj("dot1xSuppLastEapolFrameSource", 82, 12, (byte)2, macAddressType);

    // Parent 0 is the root; this node takes position 95 and is the parent of the last two objects,
    // which brings the total to 98.
    oObj("dot1xPaeConformance", 0, 2, (byte)1);
    oObj("dot1xPaeGroups", 95, 1, (byte)1);
    oObj("dot1xPaeCompliances", 95, 2, (byte)1);
  }
}
