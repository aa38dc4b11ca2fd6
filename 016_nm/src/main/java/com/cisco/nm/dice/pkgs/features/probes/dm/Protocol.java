/*
 * Models the probe protocols as twenty singleton literals, each carrying an integer value, a short
 * label and a display description. Three static structures index them: _ValueMap by value,
 * _LabelMap by label (built lazily), and _All in declaration order for lookup by position.
 * extendWith can append literals at run time, registering them in both maps and swapping in a
 * longer _All. The column, field and set classes read that array through getAll.
 */
package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class Protocol extends DescrBase {

  static final long serialVersionUID = -4763238605719389509L;

  /**
   * Must stay above the literal declarations: static fields initialize in textual order, so
   * placing it below them would pass null to every literal's constructor.
   */
  private static Map _ValueMap = new HashMap();
  /**
   * Stays null until lookupEnum(String) or extendWith builds it from _All; building it at
   * declaration would read _All before it is assigned.
   */
  private static Map _LabelMap = null;

  private Protocol() {}

  private Protocol(int value, String label, String descr) {
    // Can't initialize _All here because the static members values
    // are initialized in order of definition. Thus, the static
    // members for the enumeration literals are not yet initialized
    // when this constructor is called by them.
    super(_ValueMap, value, label, descr);
  }

  /**
   * Labels drive the loop, while values and descrs may be shorter. A missing value continues from
   * the previous one: with udp (20) last, values {30} and labels {"a","b"} give a=30 and b=31, and
   * an empty values array gives a=21 and b=22.
   */
  public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
    if (_LabelMap == null) {
      _LabelMap = constructLabelMap(_All);
    }
    // Sized as if every label were new; slots left unused by skipped repeats are trimmed by the
    // final copy.
    Protocol[] tmp = new Protocol[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;
    int value = _All[_All.length - 1]._value;
    for (int i = 0; i < labels.length; i++) {
      String label = labels[i];
      if (i < values.length) {
        value = values[i];
      } else {
        value++;
      }
      Protocol e = new Protocol();
      e._value = value;
      e._label = label;
      e._index = _ValueMap.size();
      if (i < descrs.length) {
        e._descr = descrs[i];
      }
      Object o = _ValueMap.get(new Integer(value));
      // An existing value is accepted only as a repeat of its own label and is then skipped
      // unchanged; any other label for it throws.
      if (o != null) {
        if (!((Protocol)o)._label.equals(label)) {
           throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
        }
        continue;
      } else {
        // A new value may not reuse a label already defined, which keeps labels unique.
        if (_LabelMap.get(label) != null) {
          throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
        }
        _LabelMap.put(label, e);
        _ValueMap.put(new Integer(value), e);
        tmp[dst++] = e;
      }
    }
    // _All is replaced, not grown, so arrays returned earlier by getAll keep their old contents.
    _All = new Protocol[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }

  protected Base lookup(int value) {
    return (Base)_ValueMap.get(new Integer(value));
  }

  protected Base lookup(String label) {
    return lookupEnum(label);
  }

  public static Protocol lookupEnum(String label) {
    if (_LabelMap == null) {
      _LabelMap = constructLabelMap(_All);
    }
    return (Protocol)_LabelMap.get(label);
  }

  public static Protocol lookupEnum(int value) {
    return (Protocol)_ValueMap.get(new Integer(value));
  }

  public static String lookupLabel(int value) {
    Object o = _ValueMap.get(new Integer(value));
    // Unknown values still yield text; for example, 99 gives "Protocol(99)".
    return (o == null) ? "Protocol(" + value + ")" : ((Protocol)o)._label;
  }

  /**
   * The index is a position in _All, not the protocol value; null or an out-of-range index gives
   * null.
   */
  public static Protocol lookupIndex(Integer index) {
    if (index != null) {
      int i = index.intValue();
      if (0 <= i && i < _All.length) {
        return _All[i];
      }
    }
    return null;
  }

  public static Protocol[] getAll() {
    return _All;
  }

  public static String toAsn1Syntax() {
    return Base.toAsn1Syntax(_All);
  }

  public static final int dns_Val = 1;
  public static final int echo_tcp_Val = 2;
  public static final int echo_udp_Val = 3;
  public static final int finger_Val = 4;
  public static final int ftp_Val = 5;
  public static final int http_Val = 6;
  public static final int https_Val = 7;
  public static final int icmp_Val = 8;
  public static final int imap_Val = 9;
  public static final int pop_Val = 10;
  public static final int radius_Val = 11;
  public static final int rtsp_Val = 12;
  public static final int scripted_Val = 13;
  public static final int sip_tcp_Val = 14;
  public static final int sip_udp_Val = 15;
  public static final int smtp_Val = 16;
  public static final int snmp_Val = 17;
  public static final int tcp_Val = 18;
  public static final int telnet_Val = 19;
  public static final int udp_Val = 20;

  public static final Protocol dns = new Protocol(dns_Val, "dns", "DNS");
  public static final Protocol echo_tcp = new Protocol(echo_tcp_Val, "echo_tcp", "ECHO-TCP");
  public static final Protocol echo_udp = new Protocol(echo_udp_Val, "echo_udp", "ECHO-UDP");
  public static final Protocol finger = new Protocol(finger_Val, "finger", "FINGER");
  public static final Protocol ftp = new Protocol(ftp_Val, "ftp", "FTP");
  public static final Protocol http = new Protocol(http_Val, "http", "HTTP");
  public static final Protocol https = new Protocol(https_Val, "https", "HTTPS");
  public static final Protocol icmp = new Protocol(icmp_Val, "icmp", "ICMP");
  public static final Protocol imap = new Protocol(imap_Val, "imap", "IMAP");
  public static final Protocol pop = new Protocol(pop_Val, "pop", "POP");
  public static final Protocol radius = new Protocol(radius_Val, "radius", "RADIUS");
  public static final Protocol rtsp = new Protocol(rtsp_Val, "rtsp", "RTSP");
  public static final Protocol scripted = new Protocol(scripted_Val, "scripted", "SCRIPTED");
  public static final Protocol sip_tcp = new Protocol(sip_tcp_Val, "sip_tcp", "SIP-TCP");
  public static final Protocol sip_udp = new Protocol(sip_udp_Val, "sip_udp", "SIP-UDP");
  public static final Protocol smtp = new Protocol(smtp_Val, "smtp", "SMTP");
  public static final Protocol snmp = new Protocol(snmp_Val, "snmp", "SNMP");
  public static final Protocol tcp = new Protocol(tcp_Val, "tcp", "TCP");
  public static final Protocol telnet = new Protocol(telnet_Val, "telnet", "TELNET");
  public static final Protocol udp = new Protocol(udp_Val, "udp", "UDP");

  private static Protocol[] _All = {
    dns, echo_tcp, echo_udp, finger, ftp, http, https, icmp, imap, pop, radius, rtsp, scripted, 
    sip_tcp, sip_udp, smtp, snmp, tcp, telnet, udp
  };

}
