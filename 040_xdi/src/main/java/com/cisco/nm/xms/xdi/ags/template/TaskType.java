/*
 * Enumeration of configuration task kinds on DescrBase: 34 fixed constants numbered 0 to 33, each
 * with a label and description, plus entries added at run time by extendWith. _ValueMap answers
 * lookups by number, _LabelMap by label and _All by position; _LabelMap is built from _All on the
 * first label lookup or extension. extendWith keeps the three in step, so an extension is visible
 * to every kind of lookup afterwards.
 */
package com.cisco.nm.xms.xdi.ags.template;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class TaskType extends DescrBase {
	/**
	 * No-arg constructor used only by extendWith, which then sets _value, _label, _index and
	 * _descr directly and puts the entry into _ValueMap itself.
	 */
	private TaskType() {
		super();
	}

	static final long serialVersionUID = -4763238605719389509L;
    /**
     * Must be initialized before the constants below, as their constructor passes it to DescrBase;
     * _LabelMap stays null until first needed.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;    
    /**
     * Fixed values run 0 to 33 with no gaps, matching each constant's position in _All.
     */
    public static final int Adhoc_Val = 0;
    public static final int AuthProxy_Val = 1;
    public static final int Banner_Val = 2;
    public static final int BPI_Val = 3;
    public static final int Bundle_Val = 4;
    public static final int CDP_Val = 5;
    public static final int CertAuth_Val = 6;
    public static final int CryptoMap_Val = 7;
    public static final int DHCP_Val = 8;
    public static final int DNS_Val = 9;
    public static final int Downstream_Val = 10;
    public static final int EnablePassword_Val = 11;
    public static final int HTTP_Val = 12;
    public static final int IGMP_Val = 13;
    public static final int IKE_Val = 14;
    public static final int InterfaceIP_Val = 15;
    public static final int NTP_Val = 16;
    public static final int RadiusServer_Val = 17;
    public static final int RCP_Val = 18;
    public static final int Redundancy_Val = 19;
    public static final int SNMP_Val = 20;
    public static final int Spectrum_Val = 21;
    public static final int SSH_Val = 22;
    public static final int Syslog_Val = 23;
    public static final int TACACS_Val = 24;
    public static final int TACACSPlus_Val = 25;
    public static final int TACACSServer_Val = 26;
    public static final int TelnetPassword_Val = 27;
    public static final int Transform_Val = 28;
    public static final int Traps_Val = 29;
    public static final int Upstream_Val = 30;
    public static final int User_Val = 31;
    public static final int LocalUsername_Val = 32;
    public static final int SNMPSecurity_Val = 33;
    
    private TaskType(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }        

    /**
     * Appends one entry per label. values and descrs may be shorter than labels: missing values
     * count up from the previous value, missing descriptions are left unset.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        if (_LabelMap == null) _LabelMap = Base.constructLabelMap(_All);
        TaskType[] tmp = new TaskType[_All.length+labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Counting starts from the last entry in _All, SNMPSecurity at 33: labels {X, Y} with
        // values {40} give 40 and 41, and with no values give 34 and 35.
        int value = _All[_All.length-1]._value;
        for (int i=0; i < labels.length; i++) {
        	String label = labels[i];
            if   (i < values.length) value = values[i];
            else                     value++;
            TaskType e = new TaskType();
            e._value = value;
            e._label = label;
            // Position is the size of _ValueMap before this entry is added.
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i];
            // put returns any entry already under this value; the original is restored at once so
            // the new object never replaces it.
            Object o = _ValueMap.put(new Integer(value), e);
            if (o != null) {
                _ValueMap.put(new Integer(value), o);
                // Same value and label counts as a repeat and is skipped without being appended; a
                // different label throws.
                if (!((TaskType)o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
            } else {
                // A new value whose label is already taken is removed from _ValueMap before the
                // throw, and is neither labelled nor appended.
                if (_LabelMap.containsKey(label)) {
                    _ValueMap.remove(new Integer(value));
                    throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
                }
                _LabelMap.put(label, e);
                tmp[dst++] = e;
            }
        }
        // _All is replaced only once the loop ends, cut to dst entries: the old ones plus those
        // appended, without the skipped repeats.
        _All = new TaskType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    /**
     * Builds _LabelMap from _All on first call; unknown labels give null.
     */
    public static TaskType lookupEnum(String label) {
        if (_LabelMap == null) _LabelMap = Base.constructLabelMap(_All);
        return (TaskType) _LabelMap.get(label);
    }

    /**
     * Reads _ValueMap directly; unknown values give null.
     */
    public static TaskType lookupEnum(int value) {
        return (TaskType) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // Unknown values still give a printable name, for example 40 gives TaskType(40).
        return (o == null) ? "TaskType("+value+")" : ((TaskType)o)._label;
    }

    /**
     * Looks up by position in _All; null, negative or too-large indexes give null. For the fixed
     * set position equals value, so 20 gives SNMP.
     */
    public static TaskType lookupIndex(Integer index) {
        if (index != null && 0 <= index && index < _All.length)
            return _All[index];
        return null;
    }

    /**
     * Returns the internal array itself, so writes to it change later lookups by position.
     */
    public static TaskType[] getAll() { return _All; }

    public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }
    
    public static final TaskType Adhoc
          = new TaskType(Adhoc_Val, "Adhoc", "Adhoc");
    public static final TaskType AuthProxy
          = new TaskType(AuthProxy_Val, "AuthProxy", "Authentication Proxy");
    public static final TaskType Banner
          = new TaskType(Banner_Val, "Banner", "Banner");
    public static final TaskType BPI
    	  = new TaskType(BPI_Val, "BPI", "BPI");
    public static final TaskType Bundle
    	  = new TaskType(Bundle_Val, "Bundle", "Bundle");      
    public static final TaskType CDP
      	  = new TaskType(CDP_Val, "CDP", "CDP");
    public static final TaskType CertAuth
      	  = new TaskType(CertAuth_Val, "CertAuth", "Certification Authority");
    public static final TaskType CryptoMap
	 	  = new TaskType(CryptoMap_Val, "CryptoMap", "Crypto Map");
    public static final TaskType DHCP
	 	  = new TaskType(DHCP_Val, "DHCP", "DHCP");
    public static final TaskType DNS
	 	  = new TaskType(DNS_Val, "DNS", "DNS");
    public static final TaskType Downstream
	 	  = new TaskType(Downstream_Val, "Downstream", "Downstream");
    public static final TaskType EnablePassword
	  	  = new TaskType(EnablePassword_Val, "EnablePassword", "EnablePassword");
    public static final TaskType HTTP
	      = new TaskType(HTTP_Val, "HTTP", "HTTP Server");
    public static final TaskType IGMP
    	  = new TaskType(IGMP_Val, "IGMP", "IGMP");
    public static final TaskType IKE
      	  = new TaskType(IKE_Val, "IKE", "IKE Configuration");
    public static final TaskType InterfaceIP
      	  = new TaskType(InterfaceIP_Val, "InterfaceIP", "InterfaceIP");
    public static final TaskType NTP
     	  = new TaskType(NTP_Val, "NTP", "NTP");
    public static final TaskType RadiusServer
      	  = new TaskType(RadiusServer_Val, "RadiusServer", "RadiusServer");
    public static final TaskType RCP
      	  = new TaskType(RCP_Val, "RCP", "RCP");
    public static final TaskType Redundancy
    	  = new TaskType(Redundancy_Val, "Redundancy", "Redundancy");
    public static final TaskType SNMP
	      = new TaskType(SNMP_Val, "SNMP", "SNMP Community");
    public static final TaskType Spectrum
	      = new TaskType(Spectrum_Val, "Spectrum", "Spectrum");
    public static final TaskType SSH
	 	  = new TaskType(SSH_Val, "SSH", "SSH");
    public static final TaskType Syslog
	 	  = new TaskType(Syslog_Val, "Syslog", "Syslog");
    public static final TaskType TACACS
	 	  = new TaskType(TACACS_Val, "TACACS", "TACACS");
    public static final TaskType TACACSPlus
	 	  = new TaskType(TACACSPlus_Val, "TACACSPlus", "TACACS+");
    public static final TaskType TACACSServer
	     = new TaskType(TACACSServer_Val, "TACACSServer", "TACACSServer");
    public static final TaskType TelnetPassword
    	  = new TaskType(TelnetPassword_Val, "TelnetPassword", "TelnetPassword");
    public static final TaskType Transform
	 	  = new TaskType(Transform_Val, "Transform", "Transform Set");
    public static final TaskType Traps
    	  = new TaskType(Traps_Val, "Traps", "Traps");
    public static final TaskType Upstream
    	  = new TaskType(Upstream_Val, "Upstream", "Upstream");
    public static final TaskType User
    	  = new TaskType(User_Val, "User", "User");
    public static final TaskType LocalUsername
	      = new TaskType(LocalUsername_Val, "LocalUsername", "LocalUsername");
    public static final TaskType SNMPSecurity
	      = new TaskType(SNMPSecurity_Val, "SNMPSecurity", "SNMP Security");
 
    /**
     * Declared after the constants because static fields initialize in text order; placed earlier
     * it would hold nulls. Order here fixes the positions used by lookupIndex and where extendWith
     * appends.
     */
    private static TaskType[] _All = {
        Adhoc, AuthProxy, Banner, BPI, Bundle, CDP, 
        CertAuth, CryptoMap, DHCP, DNS, Downstream, EnablePassword,
        HTTP, IGMP, IKE, InterfaceIP, NTP, RadiusServer, RCP,
        Redundancy, SNMP, Spectrum, SSH, Syslog, TACACS, TACACSPlus, TACACSServer,
        TelnetPassword, Transform, Traps, Upstream, User, LocalUsername, SNMPSecurity
    };


}
