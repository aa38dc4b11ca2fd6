/*
 * Turns SNMP requests, responses and varbind lists into debug text and writes it through
 * SdiEngine._Log.debug. Each dumpSnmpReq overload looks at the command code. The codes that
 * getReqStr names Get, GetNext, Walk and GetBulk log the OID list and whether a read community is
 * set. The Set code logs one OID/type/value line per varbind and whether a write community is set.
 * OIDs are shown through MibInfo.oid2name when a lookup is given, and otherwise as the OID's own
 * toString. Values go through toPrintableStr before logging. The other members are small helpers
 * for formatting arrays and comparing byte arrays.
 */
package com.cisco.nm.xms.xdi.transport.shadob;

import com.cisco.nm.lib.snmp.lib.SnmpDebug;
import com.cisco.nm.lib.snmp.lib.SnmpParameters;
import com.cisco.nm.lib.snmp.lib.SnmpRequest;
import com.cisco.nm.lib.snmp.lib.SnmpSession;
import com.cisco.nm.lib.snmp.lib.SnmpVar;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;
import com.cisco.nm.util.mibservice.MibInfo;
import com.cisco.nm.xms.xdi.SdiEngine;

import java.util.Enumeration;

public class Util {
  public Util() {
  }

  public static void dumpToConsole(SessionContext session_p,
                                   String descStr_p, MibInfo miblookup_p) {
    Enumeration userSessions = session_p.userSessionList();

    while (userSessions.hasMoreElements()) {
      userSessions.nextElement();

    }
  }


  /**
   * Maps an SNMP variable type code to a display name. Codes not listed return an empty string
   * rather than "Unknown", which is only returned for -1; the empty name then simply disappears
   * from the log line.
   */
  public static String getSnmpTypeStr(byte type_p) {
    switch (type_p) {
    case -1:
      return "Unknown";

    case 2:
      return "Integer";

    case 3:
      return "BitString";

    case 4:
      return "Octet";

    case 5:
      return "Null";

    case 6:
      return "ObjectId";

    case 64:
      return "IpAddress";

    case 65:
      return "Counter";

    case 66:
      return "Gauge";

    case 67:
      return "TimeTicks";

    case 68:
      return "Opaque";

    case 69:
      return "Nsap";

    case 70:
      return "Counter64";

    case 71:
      return "UInteger32";

    default:
      return "";
    }

  }


  /**
   * Builds a space-separated list of OID names in varbind order, with a space after each entry,
   * including the last. For example, two varbinds give "a b ", and callers wrap that as "{ a b }".
   */
  public static String getOidListStr(SnmpVarbindList vblist_p, MibInfo miblookup_p) {
    String oidLstStr = "";
    SnmpVar svar;
    int size_l = vblist_p.size();

    for (int i = 0; i < size_l; i++) {
      svar = vblist_p.getSnmpVarAt(i);
      // A null lookup falls back to the raw OID text, so callers may pass null when no MIB
      // information is loaded.
      if (miblookup_p == null) {
        oidLstStr = oidLstStr + svar.getOid().toString() + " ";
      } else {
        oidLstStr = oidLstStr + miblookup_p.oid2name(svar.getOid()) + " ";
      }
    }

    return oidLstStr;
  }

  /**
   * Builds one line per varbind in the form four spaces, name, type, printable value, newline.
   * Because each line ends in a newline, the caller's prefix of "\n" puts the first varbind on its
   * own line.
   */
  public static String getOidValueListStr(SnmpVarbindList vblist_p,
                                        MibInfo miblookup_p) {
    String oidValLstStr = "";
    SnmpVar svar;
    String oidStr;
    int size_l = vblist_p.size();

    for (int i = 0; i < size_l; i++) {
      svar = vblist_p.getSnmpVarAt(i);
      if (miblookup_p == null) {
        oidStr = svar.getOid().toString();
      } else {
        oidStr = miblookup_p.oid2name(svar.getOid());
      }
      // getType is narrowed to byte to match getSnmpTypeStr, so a type code outside the byte range
      // wraps before it is looked up.
      oidValLstStr = oidValLstStr + "    " + oidStr + " " +
          getSnmpTypeStr( (byte) svar.getType()) + " " +
          toPrintableStr( svar.getSnmpValue().toString()) + "\n";
    }

    return oidValLstStr;
  }


  /**
   * Turns a command code into the label used in the log lines. Any unlisted code yields an empty
   * string, so the log still prints but shows "Cmd=" with nothing after it.
   */
  public static String getReqStr(byte command_p) {
    if (command_p == -96)
      return "Get";
    else if (command_p == -95)
      return "GetNext";
    else if (command_p == -91)
      return "GetBulk";
    else if (command_p == -3)
      return "Walk";
    else if (command_p == -93)
      return "Set";
    else
      return "";
  }

  /**
   * Same as the two-argument form, but takes an OID list string the caller has already built, so
   * the varbind list does not have to be formatted again. That string is used only for the
   * read-type commands; Set still formats its values from the request's varbinds.
   */
  public static void dumpSnmpReq(SnmpRequest req_p,
                                 String oidLstStr_p,
                                 MibInfo mibLkup_p) {
    SnmpSession ss = req_p.getSession();
    SnmpParameters sp = ss.getSnmpParam();
    int reqId_l = req_p.getRequestId();
    byte cmdVal_l = req_p.getCommand();
    SnmpVarbindList vbl = req_p.getVarbindList();
    String targetStr = "";
    String commStr = "";
    int vbCnt_l = vbl.size();

    // Commands that are neither read-type nor Set fall through both branches, leaving commStr and
    // targetStr empty, so the log line ends in ", , ".
    if ( (cmdVal_l == -96) ||
        (cmdVal_l == -95) ||
        (cmdVal_l == -3) ||
        (cmdVal_l == -91)) {
      targetStr = oidLstStr_p;
      // Braces are added only for more than one varbind. A single OID is logged bare.
      if (vbCnt_l > 1) {
        targetStr = "{ " + targetStr + "}";
      }
      // Community strings are credentials; only show whether one is set
      commStr = "RdCommStr=" + (sp.getRdCommunity() == null ? "null" : "****");
    } else if (cmdVal_l == -93) {
      targetStr = "\n" + getOidValueListStr(vbl, mibLkup_p);
      commStr = "WrCommStr=" + (sp.getWrCommunity() == null ? "null" : "****");
    }
    String cmdStr = getReqStr(cmdVal_l);
    SdiEngine._Log.debug("Request: ReqId=" + reqId_l + ", Cmd=" + cmdStr +
                         ", Session=" + ss.getName() + ", " + commStr +
                         ", " + targetStr + "\n");
  }

  /**
   * Reads the session, request id, command and varbinds from the request itself and logs them as
   * one debug line that starts with the ReqId.
   */
  public static void dumpSnmpReq(SnmpRequest req_p,
                                 MibInfo mibLkup_p) {
    SnmpSession ss = req_p.getSession();
    SnmpParameters sp = ss.getSnmpParam();
    int reqId_l = req_p.getRequestId();
    byte cmdVal_l = req_p.getCommand();
    SnmpVarbindList vbl = req_p.getVarbindList();
    String targetStr = "";
    String commStr = "";
    int vbCnt_l = vbl.size();

    if ( (cmdVal_l == -96) ||
        (cmdVal_l == -95) ||
        (cmdVal_l == -3) ||
        (cmdVal_l == -91)) {
      targetStr = getOidListStr(vbl, mibLkup_p);
      if (vbCnt_l > 1) {
        targetStr = "{ " + targetStr + "}";
      }
      commStr = "RdCommStr=" + (sp.getRdCommunity() == null ? "null" : "****");
    } else if (cmdVal_l == -93) {
      targetStr = "\n" + getOidValueListStr(vbl, mibLkup_p);
      commStr = "WrCommStr=" + (sp.getWrCommunity() == null ? "null" : "****");
    }
    String cmdStr = getReqStr(cmdVal_l);
    SdiEngine._Log.debug("Request: ReqId=" + reqId_l + ", Cmd=" + cmdStr +
                         ", Session=" + ss.getName() + ", " + commStr +
                         ", " + targetStr + "\n");
  }

  /**
   * Logs a request for a single variable with an explicit session and command code. No request id
   * is available here, so the line starts at Cmd.
   */
  public static void dumpSnmpReq(SnmpSession ss,
                                 byte cmdVal_l,
                                 SnmpVar svar_p,
                                 MibInfo mibLkup_p) {
    String targetStr = "";
    String commStr = "";
    SnmpParameters sp = ss.getSnmpParam();

    if ( (cmdVal_l == -96) ||
        (cmdVal_l == -95) ||
        (cmdVal_l == -3) ||
        (cmdVal_l == -91)) {
      if (mibLkup_p == null) {
        targetStr = svar_p.getOid().toString();
      } else {
        targetStr = mibLkup_p.oid2name(svar_p.getOid());
      }
      commStr = "RdCommStr=" + (sp.getRdCommunity() == null ? "null" : "****");
    } else if (cmdVal_l == -93) {
      String oidStr = "";

      if (mibLkup_p == null) {
        oidStr = svar_p.getOid().toString();
      } else {
        oidStr = mibLkup_p.oid2name(svar_p.getOid());
      }
      // Set shows OID, type and printable value on an indented new line, matching one line of
      // getOidValueListStr but without the trailing newline.
      targetStr = "\n    " + oidStr + " " +
          getSnmpTypeStr( (byte) svar_p.getType()) + " " +
          toPrintableStr( svar_p.getSnmpValue().toString());

      commStr = "WrCommStr=" + (sp.getWrCommunity() == null ? "null" : "****");
    }
    String cmdStr = getReqStr(cmdVal_l);
    SdiEngine._Log.debug("Request: Cmd=" + cmdStr + ", Session=" + ss.getName() +
                         ", " + commStr + ", " + targetStr + "\n");
  }

  /**
   * Same as the request-based list form, but the session and command are passed in directly and no
   * ReqId is printed.
   */
  public static void dumpSnmpReq(SnmpSession ss,
                                 byte cmdVal_l,
                                 SnmpVarbindList vblist_p,
                                 MibInfo mibLkup_p) {
    String targetStr = "";
    String commStr = "";
    int vbCnt_l = vblist_p.size();
    SnmpParameters sp = ss.getSnmpParam();

    if ( (cmdVal_l == -96) ||
        (cmdVal_l == -95) ||
        (cmdVal_l == -3) ||
        (cmdVal_l == -91)) {
      targetStr = getOidListStr(vblist_p, mibLkup_p);
      if (vbCnt_l > 1) {
        targetStr = "{ " + targetStr + "}";
      }
      commStr = "RdCommStr=" + (sp.getRdCommunity() == null ? "null" : "****");
    } else if (cmdVal_l == -93) {
      targetStr = "\n" + getOidValueListStr(vblist_p, mibLkup_p);
      commStr = "WrCommStr=" + (sp.getWrCommunity() == null ? "null" : "****");
    }
    String cmdStr = getReqStr(cmdVal_l);
    SdiEngine._Log.debug("Request: Cmd=" + cmdStr + ", Session=" + ss.getName() +
                         ", " + commStr + ", " + targetStr + "\n");
  }

  /**
   * Logs a single returned variable as an indented OID/type/value line, labelled with the command
   * name.
   */
  public static void dumpSnmpRsp(SnmpSession ss,
                                 byte cmdVal_l,
                                 SnmpVar svar_p,
                                 int equivStatus_p,
                                 MibInfo mibLkup_p) {
    String targetStr = "";
    String oidStr = "";

    if (mibLkup_p == null) {
      oidStr = svar_p.getOid().toString();
    } else {
      oidStr = mibLkup_p.oid2name(svar_p.getOid());
    }
    targetStr =
          "\n    " + oidStr + " " +
          getSnmpTypeStr( (byte) svar_p.getType()) + " " +
          toPrintableStr( svar_p.getSnmpValue().toString());

    SdiEngine._Log.debug("Response (" + getReqStr(cmdVal_l) + "): " + targetStr);
  }

  /**
   * Logs every returned varbind as OID/type/value lines under a "Response (Cmd)" header.
   */
  public static void dumpSnmpRsp(SnmpSession ss,
                                 byte cmdVal_l,
                                 SnmpVarbindList vblist_p,
                                 int equivStatus_p,
                                 MibInfo mibLkup_p) {
    String targetStr = "";

    if (cmdVal_l == -93)
      targetStr = "\n" + getOidValueListStr(vblist_p, mibLkup_p);
    else
      targetStr = "\n" + getOidValueListStr(vblist_p, mibLkup_p);
    SdiEngine._Log.debug("Response (" + getReqStr(cmdVal_l) + "): " + targetStr);
  }

  /**
   * Logs the ReqId, command and status text from SnmpDebug.snmpErrorToString, followed by the
   * returned varbinds, one line each.
   */
  public static void dumpSnmpRsp(SnmpRequest req_p,
                                 SnmpVarbindList vblist_p,
                                 int equivStatus_p,
                                 MibInfo mibLkup_p) {
    SnmpSession ss = req_p.getSession();
    ss.getSnmpParam();
    int reqId_l = req_p.getRequestId();
    byte cmdVal_l = req_p.getCommand();
    String cmdStr;
    String targetStr = "";

    if (cmdVal_l == -93)
      targetStr = "\n" + getOidValueListStr(vblist_p, mibLkup_p);
    else
      targetStr = "\n" + getOidValueListStr(vblist_p, mibLkup_p);

    cmdStr = getReqStr(cmdVal_l);

    SdiEngine._Log.debug("Response: ReqId=" + reqId_l + ", Cmd=" + cmdStr +
                         ", Status=" + SnmpDebug.snmpErrorToString(equivStatus_p) +
                         ", " + targetStr);

  }

  /**
   * Logs only the ReqId, command and status, for responses whose varbinds are not shown.
   */
  public static void dumpSnmpRsp(SnmpRequest req_p,
                                 int equivStatus_p) {
    int reqId_l = req_p.getRequestId();
    byte cmdVal_l = req_p.getCommand();
    String cmdStr;

    cmdStr = getReqStr(cmdVal_l);

    SdiEngine._Log.debug("Response: ReqId=" + reqId_l + ", Cmd=" + cmdStr +
                         ", Status=" + SnmpDebug.snmpErrorToString(equivStatus_p));
  }


  /**
   * Returns the value in double quotes when every character is printable; otherwise it returns the
   * decimal code of each character joined by ':'. A null input returns null, which string
   * concatenation in the callers prints as "null".
   */
  public static String toPrintableStr(String strVal_p) {
    if (strVal_p == null) {
      return null;
    }

    int len_l = strVal_p.length();

    // Whether it's a printable string
    boolean ret_l = true;

    for (int i = 0; i < len_l; i++) {
      char iChar = strVal_p.charAt(i);

      // Printable means characters from space through tilde in ASCII, plus newline. For example,
      // "A\tB" fails on the tab (9) and becomes "65:9:66".
      boolean isPrt = ( (' ' <= iChar) && (iChar <= '~') ||
                       (iChar == '\n')
          // Allow newline
          );

      if (!isPrt) {
        ret_l = false;
        break;
      }
    }

    if (ret_l) {
      return new StringBuffer().append("\"").append(strVal_p).append("\"").toString();
    }

    // Not printable: dump the character codes separated by ':'
    StringBuffer ret_s = new StringBuffer(4 * len_l);

    // The first code is appended without a separator so that ':' appears only between codes. This
    // point is reached only after some character failed the check, so the string has at least one
    // character.
    ret_s.append( (int) strVal_p.charAt(0));

    for (int i = 1; i < len_l; i++) {
      ret_s.append(':').append( (int) strVal_p.charAt(i));
    }

    return new String(ret_s);
  }

  /**
   * Formats ints as "[1,2,3]" by appending "value," for each element and then overwriting the
   * final comma with ']'. An empty array has no comma to overwrite, so ']' is appended instead,
   * giving "[]".
   */
  public static String arrayToStr(int[] arrayInt_p) {
    StringBuffer strBuff = new StringBuffer();

    strBuff.append('[');

    for (int i = 0; i < arrayInt_p.length; i++) {
      strBuff.append(arrayInt_p[i] + ",");
    }

    if (arrayInt_p.length == 0) {
      strBuff.append(']');
    } else {
      strBuff.setCharAt(strBuff.length() - 1, ']');
    }

    return strBuff.toString();
  }

  /**
   * Same layout as the int form. Because char + String concatenates, the characters themselves are
   * shown, not their codes: {'a','b'} gives "[a,b]".
   */
  public static String arrayToStr(char[] arrayChar_p) {
    StringBuffer strBuff = new StringBuffer();

    strBuff.append('[');

    for (int i = 0; i < arrayChar_p.length; i++) {
      strBuff.append(arrayChar_p[i] + ",");
    }

    if (arrayChar_p.length == 0) {
      strBuff.append(']');
    } else {
      strBuff.setCharAt(strBuff.length() - 1, ']');
    }

    return strBuff.toString();
  }

  /**
   * Compares two byte arrays element by element. Passing a null array throws a
   * NullPointerException when its length is read.
   */
  public static boolean isOctetEqual(byte[] orig_p,
                                     byte[] target_p) {
    // A length mismatch returns false before the loop, which also keeps the index within
    // target_p's bounds.
    if (orig_p.length != target_p.length) {
      return false;
    }

    int len_l = orig_p.length;

    for (int i = 0; i < len_l; i++) {
      if (orig_p[i] != target_p[i]) {
        return false;
      }
    }

    return true;
  }

  /**
   * Cache for the Class object. It is declared before _Class, so it is still null when _Class is
   * initialised, and classForName runs once during class initialisation.
   */
  static Class utilClass;
  public static final Class _Class = (utilClass == null) ?
      (utilClass = classForName("com.cisco.nm.xms.xdi.transport.shadob." +
                               "Util")) : utilClass;

  /**
   * Loads a class by name and rethrows ClassNotFoundException as the unchecked
   * NoClassDefFoundError. This lets it be used in a static field initialiser, which cannot throw
   * checked exceptions.
   */
  static Class classForName(String className_p) {
    try {
      return Class.forName(className_p);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
