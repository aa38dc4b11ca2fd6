/*
 * Captures the status report printed for VTP from a CLI response stream. Each public field is
 * paired with a _RE pattern that describes the text of one report line and its captured group or
 * groups. accept hands the stream to the inherited load. semanticCheck turns the raw digest and
 * last-modified captures into the derived fields, then copies operating mode, domain name, V2 mode
 * and pruning mode into the VlanModel given at construction. Derived values are correct only after
 * the raw captures have been filled in.
 */
package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.base.Status;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SimpleRegExpParser;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Str;

import java.io.InputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

public class VtpStatus extends SimpleRegExpParser implements CliResponseHandlerIf, Serializable {

   public java.lang.Integer _version;
   public final static String _version_RE = ".*VTP Version\\s*:\\s*(\\d+).*";
   public java.lang.Integer _cfgRev;
   public final static String _cfgRev_RE = ".*Configuration Revision\\s*:\\s*(\\d+).*";
   public java.lang.Integer _maxNofLocSuppVlans;
   public final static String _maxNofLocSuppVlans_RE = ".*Maximum VLANs supported locally\\s*:\\s*(\\d+).*";
   public java.lang.Integer _nofExistVlans;
   public final static String _nofExistVlans_RE = ".*Number of existing VLANs\\s*:\\s*(\\d+).*";
   public VTPModeType _operMode;
   public final static String _operMode_RE = ".*VTP Operating Mode\\s*:\\s*(\\w+).*";
   public java.lang.String _domainName;
   public final static String _domainName_RE = ".*VTP Domain Name\\s*:\\s*(.*)";
   public Status _pruningMode;
   public final static String _pruningMode_RE = ".*VTP Pruning Mode\\s*:\\s*(\\w+).*";
   public Status _v2Mode;
   public final static String _v2Mode_RE = ".*VTP V2 Mode\\s*:\\s*(\\w+).*";
   public Status _trapsGeneration;
   public final static String _trapsGeneration_RE = ".*VTP Traps Generation\\s*:\\s*(\\w+).*";
   public java.lang.String _md5DigestStr;
   public final static String _md5DigestStr_RE = ".*MD5 digest\\s*:\\s*(.+)";
   public java.lang.String[] _cfgMod;
   /**
    * Three groups: the updater token after "by", a date of three digit runs, and a time of three
    * digit runs. Any non-digit may separate the digits inside each run.
    */
   public final static String _cfgMod_RE = ".*Configuration last modified by\\s*(\\S+)\\s*at\\s*(\\d+\\D\\d+\\D\\d+)\\D+(\\d+\\D\\d+\\D\\d+).*";
   public java.net.InetAddress _locUpdaterID;
   public final static String _locUpdaterID_RE = ".*Local updater ID is (\\S+).*";
   public java.lang.String _locUpdaterIfName;
   public final static String _locUpdaterIfName_RE = ".*Local updater ID is \\S+ on interface (.*)";
   byte END = 0;
   
   /**
    * Filled only by semanticCheck, from _md5DigestStr, _cfgMod[0] and _cfgMod[1..2] respectively.
    */
   public byte[] _md5Digest;//derived
   public java.net.InetAddress _cfgModOrigin;//derived
   public java.util.Date _cfgModDate;//derived

   /**
    * Receives the parsed VTP settings when semanticCheck runs; it is shared with the caller, not
    * copied.
    */
   public VlanModel _vm;
   public VtpStatus(VlanModel vm) {
      _vm = vm;
   }
   protected void semanticCheck()
          throws java.lang.Exception {
      if (_md5DigestStr != null) {
         Vector v = new Vector();
         // Splits the digest on whitespace. A token starting with "0x" is read as hex, any other
         // token as decimal. For example "0xA3" gives 163, stored as byte -93. A malformed token
         // throws NumberFormatException out of the check.
         StringTokenizer st = new StringTokenizer(_md5DigestStr);
         byte[] bs = new byte[st.countTokens()];
         for (int dst = 0; st.hasMoreTokens(); dst++) {
            String s = st.nextToken().toLowerCase();
            int b = (s.startsWith("0x") ? Integer.parseInt(s.substring(2), 16) : Integer.parseInt(s));
            bs[dst] = (byte)b;
         }
         _md5Digest = bs;
      }
      if (_cfgMod != null) {
         // The updater token may be a numeric address or a host name. A name is resolved here, and
         // a failure throws UnknownHostException.
         _cfgModOrigin = InetAddress.getByName(_cfgMod[0]);
         // Joins date and time with a space and parses them as month-day-year hour:minute:second.
         // Text that does not fit the pattern throws ParseException.
         _cfgModDate = new SimpleDateFormat("M-d-y H:m:s").parse(_cfgMod[1] + " " + _cfgMod[2]);
      }
      if (Env.verbose && Descr.shVtpCmdTrace) print();
      
      // These four assignments run even when a pattern did not match, so the model then receives
      // null for that setting.
      _vm._mode = _operMode;
      _vm._domainName = _domainName;
      _vm._v2Mode = _v2Mode;
      _vm._pruningMode = _pruningMode;
   }
   
   public void accept(InputStream i)
          throws Exception {
      load(i);
   }
   /**
    * Formats for the trace log only, for example {"a","b"}. A null array yields null, which prints
    * as "null".
    */
   String toString(String[] a) {
      if (a == null) return null;
      StringBuffer sb = new StringBuffer();
      sb.append("{");
      for (int i=0; i<a.length; i++) {
         if (i > 0) sb.append(",");
         sb.append(Str.quoted(a[i]));
      }
      sb.append("}");
      return sb.toString();
   }
   String toString(byte[] a) {
      if (a == null) return null;
      StringBuffer sb = new StringBuffer();
      sb.append("{");
      for (int i=0; i<a.length; i++) {
         if (i > 0) sb.append(",");
         // Masking to 0..255 stops negative bytes from printing as sign-extended hex. For example
         // -93 becomes 163 and prints "0xa3", and 15 is padded to "0x0f".
         int v = a[i] & 0xff;
         sb.append("0x");
         if (v < 16) sb.append("0");
         sb.append(Integer.toHexString(v));
      }
      sb.append("}");
      return sb.toString();
   }
   /**
    * Reached from semanticCheck only when both Env.verbose and Descr.shVtpCmdTrace are set. It
    * shows raw and derived fields side by side.
    */
   void print() {
      Log.println("version            = " + _version);
      Log.println("cfgRev             = " + _cfgRev);
      Log.println("maxNofLocSuppVlans = " + _maxNofLocSuppVlans);
      Log.println("nofExistVlans      = " + _nofExistVlans);
      Log.println("operMode           = " + _operMode);
      Log.println("domainName         = " + Str.quoted(_domainName));
      Log.println("pruningMode        = " + _pruningMode);
      Log.println("v2Mode             = " + _v2Mode);
      Log.println("trapsGeneration    = " + _trapsGeneration);
      Log.println("md5Digest          = " + toString(_md5Digest));
      Log.println("cfgMod             = " + toString(_cfgMod));
      Log.println("cfgModOrigin       = " + _cfgModOrigin);
      Log.println("cfgModDate         = " + _cfgModDate);
      Log.println("locUpdaterID       = " + _locUpdaterID);
      Log.println("locUpdaterIfName   = " + Str.quoted(_locUpdaterIfName));
   }
   
}
