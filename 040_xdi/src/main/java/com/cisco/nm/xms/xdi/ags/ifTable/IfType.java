/*
 * Defines a closed set of typed constants, one per interface type code from 1 to 196, each
 * carrying a numeric value, a short label and a free-text description. Three shared static
 * structures tie them together: _ValueMap maps boxed integer codes to instances, _LabelMap maps
 * labels to instances, and _All holds the instances in declaration order. Class initialization
 * fills these in textual order: the value map first, then every constant (each constructor
 * receives that map), then the _All array, while the label map is built lazily from _All on first
 * need. Callers resolve constants by code, label or array position, render the whole set as ASN.1
 * syntax, or append new codes at runtime through extendWith, which updates both maps and replaces
 * _All.
 */
package com.cisco.nm.xms.xdi.ags.ifTable;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Final, and both constructors are private, so every instance comes from the static constants
 * below or from extendWith; no outside code can create one.
 */
public final class IfType extends DescrBase {
    /**
     * Fixed serialization identifier, so serialized instances stay compatible across builds as
     * long as this number is left unchanged.
     */
    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Shared code-to-instance map, keyed by boxed Integer values. It must be declared above the
     * constants at the bottom of the class, because Java runs static initializers in textual order
     * and each constant's constructor passes this map to the superclass; placed lower, it would
     * still be null at that point.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Label-to-instance map, left null until lookupEnum(String) or extendWith first needs it. It
     * is then built from the contents of _All at that moment, and afterwards extendWith keeps it
     * in step by putting each newly accepted label into it.
     */
    private static Map _LabelMap = null;
    /**
     * Numeric codes as compile-time int constants, numbered 1 upward without gaps through 196.
     * They are usable in switch statements, and each is passed to the matching instance
     * constructor further down.
     */
    public static final int other_Val = 1;
    public static final int regular1822_Val = 2;
    public static final int hdh1822_Val = 3;
    public static final int ddnX25_Val = 4;
    public static final int rfc877x25_Val = 5;
    public static final int ethernetCsmacd_Val = 6;
    public static final int iso88023Csmacd_Val = 7;
    public static final int iso88024TokenBus_Val = 8;
    public static final int iso88025TokenRing_Val = 9;
    public static final int iso88026Man_Val = 10;
    public static final int starLan_Val = 11;
    public static final int proteon10Mbit_Val = 12;
    public static final int proteon80Mbit_Val = 13;
    public static final int hyperchannel_Val = 14;
    public static final int fddi_Val = 15;
    public static final int lapb_Val = 16;
    public static final int sdlc_Val = 17;
    public static final int ds1_Val = 18;
    public static final int e1_Val = 19;
    public static final int basicISDN_Val = 20;
    public static final int primaryISDN_Val = 21;
    public static final int propPointToPointSerial_Val = 22;
    public static final int ppp_Val = 23;
    public static final int softwareLoopback_Val = 24;
    public static final int eon_Val = 25;
    public static final int ethernet3Mbit_Val = 26;
    public static final int nsip_Val = 27;
    public static final int slip_Val = 28;
    public static final int ultra_Val = 29;
    public static final int ds3_Val = 30;
    public static final int sip_Val = 31;
    public static final int frameRelay_Val = 32;
    public static final int rs232_Val = 33;
    public static final int para_Val = 34;
    public static final int arcnet_Val = 35;
    public static final int arcnetPlus_Val = 36;
    public static final int atm_Val = 37;
    public static final int miox25_Val = 38;
    public static final int sonet_Val = 39;
    public static final int x25ple_Val = 40;
    public static final int iso88022llc_Val = 41;
    public static final int localTalk_Val = 42;
    public static final int smdsDxi_Val = 43;
    public static final int frameRelayService_Val = 44;
    public static final int v35_Val = 45;
    public static final int hssi_Val = 46;
    public static final int hippi_Val = 47;
    public static final int modem_Val = 48;
    public static final int aal5_Val = 49;
    public static final int sonetPath_Val = 50;
    public static final int sonetVT_Val = 51;
    public static final int smdsIcip_Val = 52;
    public static final int propVirtual_Val = 53;
    public static final int propMultiplexor_Val = 54;
    public static final int ieee80212_Val = 55;
    public static final int fibreChannel_Val = 56;
    public static final int hippiInterface_Val = 57;
    public static final int frameRelayInterconnect_Val = 58;
    public static final int aflane8023_Val = 59;
    public static final int aflane8025_Val = 60;
    public static final int cctEmul_Val = 61;
    public static final int fastEther_Val = 62;
    public static final int isdn_Val = 63;
    public static final int v11_Val = 64;
    public static final int v36_Val = 65;
    public static final int g703at64k_Val = 66;
    public static final int g703at2mb_Val = 67;
    public static final int qllc_Val = 68;
    public static final int fastEtherFX_Val = 69;
    public static final int channel_Val = 70;
    public static final int ieee80211_Val = 71;
    public static final int ibm370parChan_Val = 72;
    public static final int escon_Val = 73;
    public static final int dlsw_Val = 74;
    public static final int isdns_Val = 75;
    public static final int isdnu_Val = 76;
    public static final int lapd_Val = 77;
    public static final int ipSwitch_Val = 78;
    public static final int rsrb_Val = 79;
    public static final int atmLogical_Val = 80;
    public static final int ds0_Val = 81;
    public static final int ds0Bundle_Val = 82;
    public static final int bsc_Val = 83;
    public static final int async_Val = 84;
    public static final int cnr_Val = 85;
    public static final int iso88025Dtr_Val = 86;
    public static final int eplrs_Val = 87;
    public static final int arap_Val = 88;
    public static final int propCnls_Val = 89;
    public static final int hostPad_Val = 90;
    public static final int termPad_Val = 91;
    public static final int frameRelayMPI_Val = 92;
    public static final int x213_Val = 93;
    public static final int adsl_Val = 94;
    public static final int radsl_Val = 95;
    public static final int sdsl_Val = 96;
    public static final int vdsl_Val = 97;
    public static final int iso88025CRFPInt_Val = 98;
    public static final int myrinet_Val = 99;
    public static final int voiceEM_Val = 100;
    public static final int voiceFXO_Val = 101;
    public static final int voiceFXS_Val = 102;
    public static final int voiceEncap_Val = 103;
    public static final int voiceOverIp_Val = 104;
    public static final int atmDxi_Val = 105;
    public static final int atmFuni_Val = 106;
    public static final int atmIma_Val = 107;
    public static final int pppMultilinkBundle_Val = 108;
    public static final int ipOverCdlc_Val = 109;
    public static final int ipOverClaw_Val = 110;
    public static final int stackToStack_Val = 111;
    public static final int virtualIpAddress_Val = 112;
    public static final int mpc_Val = 113;
    public static final int ipOverAtm_Val = 114;
    public static final int iso88025Fiber_Val = 115;
    public static final int tdlc_Val = 116;
    public static final int gigabitEthernet_Val = 117;
    public static final int hdlc_Val = 118;
    public static final int lapf_Val = 119;
    public static final int v37_Val = 120;
    public static final int x25mlp_Val = 121;
    public static final int x25huntGroup_Val = 122;
    public static final int trasnpHdlc_Val = 123;
    public static final int interleave_Val = 124;
    public static final int fast_Val = 125;
    public static final int ip_Val = 126;
    public static final int docsCableMaclayer_Val = 127;
    public static final int docsCableDownstream_Val = 128;
    public static final int docsCableUpstream_Val = 129;
    public static final int a12MppSwitch_Val = 130;
    public static final int tunnel_Val = 131;
    public static final int coffee_Val = 132;
    public static final int ces_Val = 133;
    public static final int atmSubInterface_Val = 134;
    public static final int l2vlan_Val = 135;
    public static final int l3ipvlan_Val = 136;
    public static final int l3ipxvlan_Val = 137;
    public static final int digitalPowerline_Val = 138;
    public static final int mediaMailOverIp_Val = 139;
    public static final int dtm_Val = 140;
    public static final int dcn_Val = 141;
    public static final int ipForward_Val = 142;
    public static final int msdsl_Val = 143;
    public static final int ieee1394_Val = 144;
    public static final int if_gsn_Val = 145;
    public static final int dvbRccMacLayer_Val = 146;
    public static final int dvbRccDownstream_Val = 147;
    public static final int dvbRccUpstream_Val = 148;
    public static final int atmVirtual_Val = 149;
    public static final int mplsTunnel_Val = 150;
    public static final int srp_Val = 151;
    public static final int voiceOverAtm_Val = 152;
    public static final int voiceOverFrameRelay_Val = 153;
    public static final int idsl_Val = 154;
    public static final int compositeLink_Val = 155;
    public static final int ss7SigLink_Val = 156;
    public static final int propWirelessP2P_Val = 157;
    public static final int frForward_Val = 158;
    public static final int rfc1483_Val = 159;
    public static final int usb_Val = 160;
    public static final int ieee8023adLag_Val = 161;
    public static final int bgppolicyaccounting_Val = 162;
    public static final int frf16MfrBundle_Val = 163;
    public static final int h323Gatekeeper_Val = 164;
    public static final int h323Proxy_Val = 165;
    public static final int mpls_Val = 166;
    public static final int mfSigLink_Val = 167;
    public static final int hdsl2_Val = 168;
    public static final int shdsl_Val = 169;
    public static final int ds1FDL_Val = 170;
    public static final int pos_Val = 171;
    public static final int dvbAsiln_Val = 172;
    public static final int dvbAsiOut_Val = 173;
    public static final int plc_Val = 174;
    public static final int nfas_Val = 175;
    public static final int tr008_Val = 176;
    public static final int gr303RDT_Val = 177;
    public static final int gr303IDT_Val = 178;
    public static final int isup_Val = 179;
    public static final int propDocsWirelessMaclayer_Val = 180;
    public static final int propDocsWirelessDownstream_Val = 181;
    public static final int propDocsWirelessUpstream_Val = 182;
    public static final int hiperlan2_Val = 183;
    public static final int propBWAp2Mp_Val = 184;
    public static final int sonetOverheadChannel_Val = 185;
    public static final int digitalWrapperOverheadChannel_Val = 186;
    public static final int aal2_Val = 187;
    public static final int radioMAC_Val = 188;
    public static final int atmRadio_Val = 189;
    public static final int imt_Val = 190;
    public static final int mvl_Val = 191;
    public static final int reachDSL_Val = 192;
    public static final int frDlciEndPt_Val = 193;
    public static final int atmVciEndPt_Val = 194;
    public static final int opticalChannel_Val = 195;
    /**
     * Highest predefined code; it belongs to the last constant in _All, so while no extension has
     * run, extendWith continues numbering from here, giving 197 to the first label that has no
     * explicit value.
     */
    public static final int opticalTransport_Val = 196;

    /**
     * Calls the superclass no-argument constructor instead of the one that receives _ValueMap;
     * extendWith therefore sets _value, _label, _index and _descr itself and does its own
     * insertion into both maps.
     */
    private IfType() {
    }

    /**
     * Hands the shared value map to DescrBase together with the code, label and description; every
     * predefined constant is created through this constructor during class initialization.
     */
    private IfType(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    // Adds entries at runtime; a missing value continues from the previous one.
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        // Built here as well as in lookupEnum so that the duplicate-label check below always has a
        // map to consult, even when no label lookup has happened yet.
        if (_LabelMap == null) {
            _LabelMap = Base.constructLabelMap(_All);
        }

        // Sized for the case where every supplied label is new; labels skipped as repeats leave
        // unused slots at the end, which the copy at the bottom trims off.
        IfType[] tmp = new IfType[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        // Write position for the next accepted entry, starting just past the existing entries.
        int dst = _All.length;
        // Seeds the running value with the code of the last array entry, not with the largest
        // code. For example, if one call adds label "a" with value 300, a later call that passes
        // labels {"b"} and no values gives "b" the code 301.
        int value = _All[_All.length - 1]._value;

        // The loop runs once per label; values and descrs may be shorter than labels, and any of
        // their elements beyond labels.length are ignored. With an empty labels array nothing is
        // added, but _All is still replaced by a fresh copy at the end.
        for (int i = 0; i < labels.length; ++i) {
            String label = labels[i];
            // An explicit value wins; past the end of values, each label takes the previous value
            // plus one. For example, values {200} with labels {"a", "b"} yields a=200 and b=201.
            if (i < values.length) {
                value = values[i];
            } else {
                ++value;
            }

            // A fresh instance is built before the duplicate checks below, so it can name itself
            // in an exception message; it is simply dropped when the code turns out to be a
            // repeat.
            IfType e1 = new IfType();
            e1._value = value;
            e1._label = label;
            // The index is read before this entry goes into the map, so the first accepted entry
            // gets the map's current entry count, and each later accepted entry gets one more.
            e1._index = _ValueMap.size();
            // With no matching description, _descr keeps whatever the no-argument constructor left
            // in it.
            if (i < descrs.length) {
                e1._descr = descrs[i];
            }

            // The value map is read first, and the entry it already holds decides whether this is
            // a repeat of an existing value.
            Object f = _ValueMap.get(new Integer(value));
            if (f != null) {
                // A code that already exists is accepted only under the same label, and is then
                // skipped without being added again. For example, value 6 with label
                // "ethernetCsmacd" is a no-op, while value 6 with label "eth" throws.
                if (!((IfType) f)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension " + e1.toAsn1String());
                }
            } else {
                // A new code must not reuse a label that is already defined; for example, value
                // 300 with label "ppp" throws, because "ppp" already belongs to code 23.
                if (_LabelMap.get(label) != null) {
                    throw new Exception("label of enumeration " + e1.toAsn1String() + " already defined");
                }
                // Both maps are updated together, so lookups by code and by label see the new
                // entry at the same moment.
                _ValueMap.put(new Integer(value), e1);
                _LabelMap.put(label, e1);

                // Only accepted entries go into tmp, so dst ends up equal to the old length plus
                // the number of genuinely new codes.
                tmp[dst++] = e1;
            }
        }

        // Replaces _All with a new, exactly sized array; arrays returned earlier by getAll keep
        // their old contents and do not show the new entries.
        _All = new IfType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    /**
     * Resolves codes for the superclass straight from the value map; an unknown code yields null.
     */
    protected Base lookup(int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }

    /**
     * Delegates to lookupEnum, so a superclass lookup by label also triggers the lazy build of the
     * label map.
     */
    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    /**
     * Returns the instance whose label matches exactly, or null when no entry has that label.
     */
    public static IfType lookupEnum(String label) {
        // On first use, fills the label map from whatever _All holds at that moment, including any
        // entries extendWith has added.
        if (_LabelMap == null) {
            _LabelMap = Base.constructLabelMap(_All);
        }

        return (IfType) _LabelMap.get(label);
    }

    /**
     * Reads only the value map, so it works without the label map ever being built; an unknown
     * code returns null.
     */
    public static IfType lookupEnum(int value) {
        return (IfType) _ValueMap.get(new Integer(value));
    }

    /**
     * Never returns null, which makes it suitable for display of arbitrary codes.
     */
    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // Unknown codes are rendered with the class name around the number; for example, 999 gives
        // "IfType(999)", while 6 gives "ethernetCsmacd".
        return o == null ? "IfType(" + value + ")" : ((IfType) o)._label;
    }

    /**
     * Looks up by position in _All rather than by code; position 0 is other (code 1), so a
     * position is normally one less than the predefined code. A null argument or an out-of-range
     * position returns null.
     */
    public static IfType lookupIndex(Integer index) {
        if (index != null) {
            // Unboxing is safe here only because of the null check just above.
            int i = index;
            // The bound is read from the current _All, so positions created by extendWith become
            // valid once that call has finished.
            if (0 <= i && i < _All.length) {
                return _All[i];
            }
        }

        return null;
    }

    /**
     * Returns the live array itself, not a copy, in declaration order followed by accepted
     * extensions.
     */
    public static IfType[] getAll() {
        return _All;
    }

    /**
     * Renders every entry in the current _All, extensions included, through the shared Base
     * helper.
     */
    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    /**
     * Each constant below is built during class initialization, in this order, through the
     * three-argument constructor; the label repeats the field name, and the description is free
     * text, often identical to the label.
     */
    public static final IfType other = new IfType(other_Val, "other", "none of the following");
    public static final IfType regular1822 = new IfType(regular1822_Val, "regular1822", "regular1822");
    public static final IfType hdh1822 = new IfType(hdh1822_Val, "hdh1822", "hdh1822");
    public static final IfType ddnX25 = new IfType(ddnX25_Val, "ddnX25", "ddnX25");
    public static final IfType rfc877x25 = new IfType(rfc877x25_Val, "rfc877x25", "rfc877x25");
    public static final IfType ethernetCsmacd = new IfType(ethernetCsmacd_Val, "ethernetCsmacd", "ethernetCsmacd");
    public static final IfType iso88023Csmacd = new IfType(iso88023Csmacd_Val, "iso88023Csmacd", "iso88023Csmacd");
    public static final IfType iso88024TokenBus = new IfType(iso88024TokenBus_Val, "iso88024TokenBus", "iso88024TokenBus");
    public static final IfType iso88025TokenRing = new IfType(iso88025TokenRing_Val, "iso88025TokenRing", "iso88025TokenRing");
    public static final IfType iso88026Man = new IfType(iso88026Man_Val, "iso88026Man", "iso88026Man");
    public static final IfType starLan = new IfType(starLan_Val, "starLan", "starLan");
    public static final IfType proteon10Mbit = new IfType(proteon10Mbit_Val, "proteon10Mbit", "proteon10Mbit");
    public static final IfType proteon80Mbit = new IfType(proteon80Mbit_Val, "proteon80Mbit", "proteon80Mbit");
    public static final IfType hyperchannel = new IfType(hyperchannel_Val, "hyperchannel", "hyperchannel");
    public static final IfType fddi = new IfType(fddi_Val, "fddi", "fddi");
    public static final IfType lapb = new IfType(lapb_Val, "lapb", "lapb");
    public static final IfType sdlc = new IfType(sdlc_Val, "sdlc", "sdlc");
    /**
     * The description can point to another definition instead of describing the type; here and for
     * e1 below it refers to DS1-MIB.
     */
    public static final IfType ds1 = new IfType(ds1_Val, "ds1", "DS1-MIB");
    public static final IfType e1 = new IfType(e1_Val, "e1", "Obsolete see DS1-MIB");
    public static final IfType basicISDN = new IfType(basicISDN_Val, "basicISDN", "basicISDN");
    public static final IfType primaryISDN = new IfType(primaryISDN_Val, "primaryISDN", "primaryISDN");
    public static final IfType propPointToPointSerial = new IfType(propPointToPointSerial_Val, "propPointToPointSerial", "proprietary serial");
    public static final IfType ppp = new IfType(ppp_Val, "ppp", "ppp");
    public static final IfType softwareLoopback = new IfType(softwareLoopback_Val, "softwareLoopback", "softwareLoopback");
    public static final IfType eon = new IfType(eon_Val, "eon", "CLNP over IP");
    public static final IfType ethernet3Mbit = new IfType(ethernet3Mbit_Val, "ethernet3Mbit", "ethernet3Mbit");
    public static final IfType nsip = new IfType(nsip_Val, "nsip", "XNS over IP");
    public static final IfType slip = new IfType(slip_Val, "slip", "generic SLIP");
    public static final IfType ultra = new IfType(ultra_Val, "ultra", "ULTRA technologies");
    public static final IfType ds3 = new IfType(ds3_Val, "ds3", "DS3-MIB");
    public static final IfType sip = new IfType(sip_Val, "sip", "SMDS, coffee");
    public static final IfType frameRelay = new IfType(frameRelay_Val, "frameRelay", "DTE only.");
    public static final IfType rs232 = new IfType(rs232_Val, "rs232", "rs232");
    public static final IfType para = new IfType(para_Val, "para", "parallel-port");
    public static final IfType arcnet = new IfType(arcnet_Val, "arcnet", "arcnet");
    public static final IfType arcnetPlus = new IfType(arcnetPlus_Val, "arcnetPlus", "arcnet plus");
    public static final IfType atm = new IfType(atm_Val, "atm", "ATM cells");
    public static final IfType miox25 = new IfType(miox25_Val, "miox25", "miox25");
    public static final IfType sonet = new IfType(sonet_Val, "sonet", "SONET or SDH");
    public static final IfType x25ple = new IfType(x25ple_Val, "x25ple", "x25ple");
    public static final IfType iso88022llc = new IfType(iso88022llc_Val, "iso88022llc", "iso88022llc");
    public static final IfType localTalk = new IfType(localTalk_Val, "localTalk", "localTalk");
    public static final IfType smdsDxi = new IfType(smdsDxi_Val, "smdsDxi", "smdsDxi");
    public static final IfType frameRelayService = new IfType(frameRelayService_Val, "frameRelayService", "FRNETSERV-MIB");
    public static final IfType v35 = new IfType(v35_Val, "v35", "v35");
    public static final IfType hssi = new IfType(hssi_Val, "hssi", "hssi");
    public static final IfType hippi = new IfType(hippi_Val, "hippi", "hippi");
    public static final IfType modem = new IfType(modem_Val, "modem", "Generic modem");
    public static final IfType aal5 = new IfType(aal5_Val, "aal5", "AAL5 over ATM");
    public static final IfType sonetPath = new IfType(sonetPath_Val, "sonetPath", "sonetPath");
    public static final IfType sonetVT = new IfType(sonetVT_Val, "sonetVT", "sonetVT");
    public static final IfType smdsIcip = new IfType(smdsIcip_Val, "smdsIcip", "SMDS InterCarrier Interface");
    public static final IfType propVirtual = new IfType(propVirtual_Val, "propVirtual", "proprietary virtual/internal");
    public static final IfType propMultiplexor = new IfType(propMultiplexor_Val, "propMultiplexor", "proprietary multiplexing");
    public static final IfType ieee80212 = new IfType(ieee80212_Val, "ieee80212", "100BaseVG");
    public static final IfType fibreChannel = new IfType(fibreChannel_Val, "fibreChannel", "Fibre Channel");
    public static final IfType hippiInterface = new IfType(hippiInterface_Val, "hippiInterface", "HIPPI interfaces");
    /**
     * The description refers to other entries by label and code, and those numbers match
     * frameRelay_Val (32) and frameRelayService_Val (44) above.
     */
    public static final IfType frameRelayInterconnect = new IfType(frameRelayInterconnect_Val, "frameRelayInterconnect", "Obsolete use either frameRelay(32) or frameRelayService(44).");
    public static final IfType aflane8023 = new IfType(aflane8023_Val, "aflane8023", "ATM Emulated LAN for 802.3");
    public static final IfType aflane8025 = new IfType(aflane8025_Val, "aflane8025", "ATM Emulated LAN for 802.5");
    public static final IfType cctEmul = new IfType(cctEmul_Val, "cctEmul", "ATM Emulated circuit");
    public static final IfType fastEther = new IfType(fastEther_Val, "fastEther", "Fast Ethernet (100BaseT)");
    public static final IfType isdn = new IfType(isdn_Val, "isdn", "ISDN and X.25");
    public static final IfType v11 = new IfType(v11_Val, "v11", "CCITT V.11/X.21");
    public static final IfType v36 = new IfType(v36_Val, "v36", "CCITT V.36");
    public static final IfType g703at64k = new IfType(g703at64k_Val, "g703at64k", "CCITT G703 at 64Kbps");
    public static final IfType g703at2mb = new IfType(g703at2mb_Val, "g703at2mb", "Obsolete see DS1-MIB");
    public static final IfType qllc = new IfType(qllc_Val, "qllc", "SNA QLLC");
    public static final IfType fastEtherFX = new IfType(fastEtherFX_Val, "fastEtherFX", "Fast Ethernet (100BaseFX)");
    public static final IfType channel = new IfType(channel_Val, "channel", "channel");
    public static final IfType ieee80211 = new IfType(ieee80211_Val, "ieee80211", "radio spread spectrum");
    public static final IfType ibm370parChan = new IfType(ibm370parChan_Val, "ibm370parChan", "IBM System 360/370 OEMI Channel");
    public static final IfType escon = new IfType(escon_Val, "escon", "IBM Enterprise Systems Connection");
    public static final IfType dlsw = new IfType(dlsw_Val, "dlsw", "Data Link Switching");
    public static final IfType isdns = new IfType(isdns_Val, "isdns", "ISDN S/T interface");
    public static final IfType isdnu = new IfType(isdnu_Val, "isdnu", "ISDN U interface");
    public static final IfType lapd = new IfType(lapd_Val, "lapd", "Link Access Protocol D");
    public static final IfType ipSwitch = new IfType(ipSwitch_Val, "ipSwitch", "IP Switching Objects");
    public static final IfType rsrb = new IfType(rsrb_Val, "rsrb", "Remote Source Route Bridging");
    public static final IfType atmLogical = new IfType(atmLogical_Val, "atmLogical", "ATM Logical Port");
    public static final IfType ds0 = new IfType(ds0_Val, "ds0", "Digital Signal Level 0");
    public static final IfType ds0Bundle = new IfType(ds0Bundle_Val, "ds0Bundle", "group of ds0s on the same ds1");
    public static final IfType bsc = new IfType(bsc_Val, "bsc", "Bisynchronous Protocol");
    public static final IfType async = new IfType(async_Val, "async", "Asynchronous Protocol");
    public static final IfType cnr = new IfType(cnr_Val, "cnr", "Combat Net Radio");
    public static final IfType iso88025Dtr = new IfType(iso88025Dtr_Val, "iso88025Dtr", "ISO 802.5r DTR");
    public static final IfType eplrs = new IfType(eplrs_Val, "eplrs", "Ext Pos Loc Report Sys");
    public static final IfType arap = new IfType(arap_Val, "arap", "Appletalk Remote Access Protocol");
    public static final IfType propCnls = new IfType(propCnls_Val, "propCnls", "Proprietary Connectionless Protocol");
    public static final IfType hostPad = new IfType(hostPad_Val, "hostPad", "CCITT-ITU X.29 PAD Protocol");
    public static final IfType termPad = new IfType(termPad_Val, "termPad", "CCITT-ITU X.3 PAD Facility");
    public static final IfType frameRelayMPI = new IfType(frameRelayMPI_Val, "frameRelayMPI", "Multiproto Interconnect over FR");
    public static final IfType x213 = new IfType(x213_Val, "x213", "CCITT-ITU X213");
    public static final IfType adsl = new IfType(adsl_Val, "adsl", "Asymmetric Digital Subscriber Loop");
    public static final IfType radsl = new IfType(radsl_Val, "radsl", "Rate-Adapt. Digital Subscriber Loop");
    public static final IfType sdsl = new IfType(sdsl_Val, "sdsl", "Symmetric Digital Subscriber Loop");
    public static final IfType vdsl = new IfType(vdsl_Val, "vdsl", "Very H-Speed Digital Subscrib. Loop");
    public static final IfType iso88025CRFPInt = new IfType(iso88025CRFPInt_Val, "iso88025CRFPInt", "ISO 802.5 CRFP");
    public static final IfType myrinet = new IfType(myrinet_Val, "myrinet", "Myricom Myrinet");
    public static final IfType voiceEM = new IfType(voiceEM_Val, "voiceEM", "voice recEive and transMit");
    public static final IfType voiceFXO = new IfType(voiceFXO_Val, "voiceFXO", "voice Foreign Exchange Office");
    public static final IfType voiceFXS = new IfType(voiceFXS_Val, "voiceFXS", "voice Foreign Exchange Station");
    public static final IfType voiceEncap = new IfType(voiceEncap_Val, "voiceEncap", "voice encapsulation");
    public static final IfType voiceOverIp = new IfType(voiceOverIp_Val, "voiceOverIp", "voice over IP encapsulation");
    public static final IfType atmDxi = new IfType(atmDxi_Val, "atmDxi", "ATM DXI");
    public static final IfType atmFuni = new IfType(atmFuni_Val, "atmFuni", "ATM FUNI");
    public static final IfType atmIma = new IfType(atmIma_Val, "atmIma", "ATM IMA");
    public static final IfType pppMultilinkBundle = new IfType(pppMultilinkBundle_Val, "pppMultilinkBundle", "PPP Multilink Bundle");
    public static final IfType ipOverCdlc = new IfType(ipOverCdlc_Val, "ipOverCdlc", "IBM ipOverCdlc");
    public static final IfType ipOverClaw = new IfType(ipOverClaw_Val, "ipOverClaw", "IBM Common Link Access to Workstn");
    public static final IfType stackToStack = new IfType(stackToStack_Val, "stackToStack", "IBM stackToStack");
    public static final IfType virtualIpAddress = new IfType(virtualIpAddress_Val, "virtualIpAddress", "IBM VIPA");
    public static final IfType mpc = new IfType(mpc_Val, "mpc", "IBM multi-protocol channel support");
    public static final IfType ipOverAtm = new IfType(ipOverAtm_Val, "ipOverAtm", "IBM ipOverAtm");
    public static final IfType iso88025Fiber = new IfType(iso88025Fiber_Val, "iso88025Fiber", "ISO 802.5j Fiber Token Ring");
    public static final IfType tdlc = new IfType(tdlc_Val, "tdlc", "IBM twinaxial data link control");
    public static final IfType gigabitEthernet = new IfType(gigabitEthernet_Val, "gigabitEthernet", "Gigabit Ethernet");
    public static final IfType hdlc = new IfType(hdlc_Val, "hdlc", "HDLC");
    public static final IfType lapf = new IfType(lapf_Val, "lapf", "LAP F");
    public static final IfType v37 = new IfType(v37_Val, "v37", "V.37");
    public static final IfType x25mlp = new IfType(x25mlp_Val, "x25mlp", "Multi-Link Protocol");
    public static final IfType x25huntGroup = new IfType(x25huntGroup_Val, "x25huntGroup", "X25 Hunt Group");
    public static final IfType trasnpHdlc = new IfType(trasnpHdlc_Val, "trasnpHdlc", "Transp HDLC");
    public static final IfType interleave = new IfType(interleave_Val, "interleave", "Interleave channel");
    public static final IfType fast = new IfType(fast_Val, "fast", "Fast channel");
    public static final IfType ip = new IfType(ip_Val, "ip", "IP (for APPN HPR in IP networks)");
    public static final IfType docsCableMaclayer = new IfType(docsCableMaclayer_Val, "docsCableMaclayer", "CATV Mac Layer");
    public static final IfType docsCableDownstream = new IfType(docsCableDownstream_Val, "docsCableDownstream", "CATV Downstream interface");
    public static final IfType docsCableUpstream = new IfType(docsCableUpstream_Val, "docsCableUpstream", "CATV Upstream interface");
    public static final IfType a12MppSwitch = new IfType(a12MppSwitch_Val, "a12MppSwitch", "Avalon Parallel Processor");
    public static final IfType tunnel = new IfType(tunnel_Val, "tunnel", "Encapsulation interface");
    public static final IfType coffee = new IfType(coffee_Val, "coffee", "coffee pot");
    public static final IfType ces = new IfType(ces_Val, "ces", "Circuit Emulation Service");
    public static final IfType atmSubInterface = new IfType(atmSubInterface_Val, "atmSubInterface", "ATM Sub Interface");
    public static final IfType l2vlan = new IfType(l2vlan_Val, "l2vlan", "Layer 2 Virtual LAN using 802.1Q");
    public static final IfType l3ipvlan = new IfType(l3ipvlan_Val, "l3ipvlan", "Layer 3 Virtual LAN using IP");
    public static final IfType l3ipxvlan = new IfType(l3ipxvlan_Val, "l3ipxvlan", "Layer 3 Virtual LAN using IPX");
    public static final IfType digitalPowerline = new IfType(digitalPowerline_Val, "digitalPowerline", "IP over Power Lines");
    public static final IfType mediaMailOverIp = new IfType(mediaMailOverIp_Val, "mediaMailOverIp", "Multimedia Mail over IP");
    public static final IfType dtm = new IfType(dtm_Val, "dtm", "Dynamic syncronous Transfer Mode");
    public static final IfType dcn = new IfType(dcn_Val, "dcn", "Data Communications Network");
    public static final IfType ipForward = new IfType(ipForward_Val, "ipForward", "IP Forwarding Interface");
    public static final IfType msdsl = new IfType(msdsl_Val, "msdsl", "Multi-rate Symmetric DSL");
    public static final IfType ieee1394 = new IfType(ieee1394_Val, "ieee1394", "IEEE1394 High Performance Serial Bus");
    public static final IfType if_gsn = new IfType(if_gsn_Val, "if_gsn", "HIPPI-6400");
    public static final IfType dvbRccMacLayer = new IfType(dvbRccMacLayer_Val, "dvbRccMacLayer", "DVB-RCC MAC Layer");
    public static final IfType dvbRccDownstream = new IfType(dvbRccDownstream_Val, "dvbRccDownstream", "DVB-RCC Downstream Channel");
    public static final IfType dvbRccUpstream = new IfType(dvbRccUpstream_Val, "dvbRccUpstream", "DVB-RCC Upstream Channel");
    public static final IfType atmVirtual = new IfType(atmVirtual_Val, "atmVirtual", "ATM Virtual Interface");
    public static final IfType mplsTunnel = new IfType(mplsTunnel_Val, "mplsTunnel", "MPLS Tunnel Virtual Interface");
    public static final IfType srp = new IfType(srp_Val, "srp", "Spatial Reuse Protocol");
    public static final IfType voiceOverAtm = new IfType(voiceOverAtm_Val, "voiceOverAtm", "Voice Over ATM");
    public static final IfType voiceOverFrameRelay = new IfType(voiceOverFrameRelay_Val, "voiceOverFrameRelay", "Voice Over Frame Relay");
    public static final IfType idsl = new IfType(idsl_Val, "idsl", "Digital Subscriber Loop over ISDN");
    public static final IfType compositeLink = new IfType(compositeLink_Val, "compositeLink", "Avici Composite Link Interface");
    public static final IfType ss7SigLink = new IfType(ss7SigLink_Val, "ss7SigLink", "SS7 Signaling Link");
    public static final IfType propWirelessP2P = new IfType(propWirelessP2P_Val, "propWirelessP2P", "Prop. P2P wireless interface");
    public static final IfType frForward = new IfType(frForward_Val, "frForward", "Frame Forward Interface");
    public static final IfType rfc1483 = new IfType(rfc1483_Val, "rfc1483", "Multiprotocol over ATM AAL5");
    public static final IfType usb = new IfType(usb_Val, "usb", "USB Interface");
    public static final IfType ieee8023adLag = new IfType(ieee8023adLag_Val, "ieee8023adLag", "IEEE 802.3ad Link Aggregate");
    public static final IfType bgppolicyaccounting = new IfType(bgppolicyaccounting_Val, "bgppolicyaccounting", "BGP Policy Accounting");
    public static final IfType frf16MfrBundle = new IfType(frf16MfrBundle_Val, "frf16MfrBundle", "FRF .16 Multilink Frame Relay");
    public static final IfType h323Gatekeeper = new IfType(h323Gatekeeper_Val, "h323Gatekeeper", "H323 Gatekeeper");
    public static final IfType h323Proxy = new IfType(h323Proxy_Val, "h323Proxy", "H323 Voice and Video Proxy");
    public static final IfType mpls = new IfType(mpls_Val, "mpls", "MPLS");
    public static final IfType mfSigLink = new IfType(mfSigLink_Val, "mfSigLink", "Multi-frequency signaling link");
    public static final IfType hdsl2 = new IfType(hdsl2_Val, "hdsl2", "High Bit-Rate DSL - 2nd generation");
    public static final IfType shdsl = new IfType(shdsl_Val, "shdsl", "Multirate HDSL2");
    public static final IfType ds1FDL = new IfType(ds1FDL_Val, "ds1FDL", "Facility Data Link 4Kbps on a DS1");
    public static final IfType pos = new IfType(pos_Val, "pos", "Packet over SONET/SDH Interface");
    public static final IfType dvbAsiln = new IfType(dvbAsiln_Val, "dvbAsiln", "DVB-ASI Input");
    public static final IfType dvbAsiOut = new IfType(dvbAsiOut_Val, "dvbAsiOut", "DVB-ASI Output");
    public static final IfType plc = new IfType(plc_Val, "plc", "Power Line Communtications");
    public static final IfType nfas = new IfType(nfas_Val, "nfas", "Non Facility Associated Signaling");
    public static final IfType tr008 = new IfType(tr008_Val, "tr008", "TR008");
    public static final IfType gr303RDT = new IfType(gr303RDT_Val, "gr303RDT", "Remote Digital Terminal");
    public static final IfType gr303IDT = new IfType(gr303IDT_Val, "gr303IDT", "Integrated Digital Terminal");
    public static final IfType isup = new IfType(isup_Val, "isup", "ISUP");
    public static final IfType propDocsWirelessMaclayer = new IfType(propDocsWirelessMaclayer_Val, "propDocsWirelessMaclayer", "prop/Maclayer");
    public static final IfType propDocsWirelessDownstream = new IfType(propDocsWirelessDownstream_Val, "propDocsWirelessDownstream", "prop/Downstream");
    public static final IfType propDocsWirelessUpstream = new IfType(propDocsWirelessUpstream_Val, "propDocsWirelessUpstream", "prop/Upstream");
    public static final IfType hiperlan2 = new IfType(hiperlan2_Val, "hiperlan2", "HIPERLAN Type 2 Radio Interface");
    public static final IfType propBWAp2Mp = new IfType(propBWAp2Mp_Val, "propBWAp2Mp", "PropBroadbandWirelessAccesspt2multipt");
    public static final IfType sonetOverheadChannel = new IfType(sonetOverheadChannel_Val, "sonetOverheadChannel", "SONET Overhead Channel");
    public static final IfType digitalWrapperOverheadChannel = new IfType(digitalWrapperOverheadChannel_Val, "digitalWrapperOverheadChannel", "Digital Wrapper");
    public static final IfType aal2 = new IfType(aal2_Val, "aal2", "ATM adaptation layer 2");
    public static final IfType radioMAC = new IfType(radioMAC_Val, "radioMAC", "MAC layer over radio links");
    public static final IfType atmRadio = new IfType(atmRadio_Val, "atmRadio", "ATM over radio links");
    public static final IfType imt = new IfType(imt_Val, "imt", "Inter Machine Trunks");
    public static final IfType mvl = new IfType(mvl_Val, "mvl", "Multiple Virtual Lines DSL");
    public static final IfType reachDSL = new IfType(reachDSL_Val, "reachDSL", "Long Rach DSL");
    public static final IfType frDlciEndPt = new IfType(frDlciEndPt_Val, "frDlciEndPt", "Frame Relay DLCI End Point");
    public static final IfType atmVciEndPt = new IfType(atmVciEndPt_Val, "atmVciEndPt", "ATM VCI End Point");
    public static final IfType opticalChannel = new IfType(opticalChannel_Val, "opticalChannel", "Optical Channel");
    /**
     * Last predefined constant; its place at the end of _All makes its code the starting point for
     * extendWith numbering.
     */
    public static final IfType opticalTransport = new IfType(opticalTransport_Val, "opticalTransport", "Optical Transport");
    /**
     * Declared after all the constants, so every element is already constructed when this array is
     * filled; placed above them, it would hold nulls. Its order defines lookupIndex positions and
     * the order of getAll and toAsn1Syntax, and extendWith later replaces the array with longer
     * copies.
     */
    private static IfType[] _All = new IfType[]{other, regular1822, hdh1822, ddnX25, rfc877x25, ethernetCsmacd, iso88023Csmacd, iso88024TokenBus, iso88025TokenRing, iso88026Man, starLan, proteon10Mbit, proteon80Mbit, hyperchannel, fddi, lapb, sdlc, ds1, e1, basicISDN, primaryISDN, propPointToPointSerial, ppp, softwareLoopback, eon, ethernet3Mbit, nsip, slip, ultra, ds3, sip, frameRelay, rs232, para, arcnet, arcnetPlus, atm, miox25, sonet, x25ple, iso88022llc, localTalk, smdsDxi, frameRelayService, v35, hssi, hippi, modem, aal5, sonetPath, sonetVT, smdsIcip, propVirtual, propMultiplexor, ieee80212, fibreChannel, hippiInterface, frameRelayInterconnect, aflane8023, aflane8025, cctEmul, fastEther, isdn, v11, v36, g703at64k, g703at2mb, qllc, fastEtherFX, channel, ieee80211, ibm370parChan, escon, dlsw, isdns, isdnu, lapd, ipSwitch, rsrb, atmLogical, ds0, ds0Bundle, bsc, async, cnr, iso88025Dtr, eplrs, arap, propCnls, hostPad, termPad, frameRelayMPI, x213, adsl, radsl, sdsl, vdsl, iso88025CRFPInt, myrinet, voiceEM, voiceFXO, voiceFXS, voiceEncap, voiceOverIp, atmDxi, atmFuni, atmIma, pppMultilinkBundle, ipOverCdlc, ipOverClaw, stackToStack, virtualIpAddress, mpc, ipOverAtm, iso88025Fiber, tdlc, gigabitEthernet, hdlc, lapf, v37, x25mlp, x25huntGroup, trasnpHdlc, interleave, fast, ip, docsCableMaclayer, docsCableDownstream, docsCableUpstream, a12MppSwitch, tunnel, coffee, ces, atmSubInterface, l2vlan, l3ipvlan, l3ipxvlan, digitalPowerline, mediaMailOverIp, dtm, dcn, ipForward, msdsl, ieee1394, if_gsn, dvbRccMacLayer, dvbRccDownstream, dvbRccUpstream, atmVirtual, mplsTunnel, srp, voiceOverAtm, voiceOverFrameRelay, idsl, compositeLink, ss7SigLink, propWirelessP2P, frForward, rfc1483, usb, ieee8023adLag, bgppolicyaccounting, frf16MfrBundle, h323Gatekeeper, h323Proxy, mpls, mfSigLink, hdsl2, shdsl, ds1FDL, pos, dvbAsiln, dvbAsiOut, plc, nfas, tr008, gr303RDT, gr303IDT, isup, propDocsWirelessMaclayer, propDocsWirelessDownstream, propDocsWirelessUpstream, hiperlan2, propBWAp2Mp, sonetOverheadChannel, digitalWrapperOverheadChannel, aal2, radioMAC, atmRadio, imt, mvl, reachDSL, frDlciEndPt, atmVciEndPt, opticalChannel, opticalTransport};
}
