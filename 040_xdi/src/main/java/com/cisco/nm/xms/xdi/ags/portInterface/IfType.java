package com.cisco.nm.xms.xdi.ags.portInterface;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration of interface types. Each constant pairs an int value with a label and a description,
 * and extendWith can add more entries at run time. The _Val ints are compile-time constants, so
 * callers can use them in switch cases. Java inlines such constants into the callers' class files,
 * so changing one also means recompiling every caller.
 */
final public class IfType extends DescrBase {


    /**
     * Keep this fixed. Instances serialized under this number can only be read back while the
     * class declares the same number.
     */
    static final long serialVersionUID = -4763238605719389509L;



	/**
	 * Maps Integer values to instances. This must be initialized before any constant below is
	 * built, because static initializers run in textual order and every constructor hands this map
	 * to the superclass. Moving it below the constants would pass null there.
	 */
	static private Map _ValueMap = new HashMap();

	/**
	 * Maps labels to instances. It stays null until the first label lookup or the first extendWith
	 * call, and is then built from the _All of that moment.
	 */
	static private Map _LabelMap = null;

	
	/**
	 *
	 * enum values
	 *
	 */

	/**
	 * enum constant
	 *
	 * none of the following
	 *
	 */
	static final public int other_Val = 1;

	/**
	 * enum constant
	 *
	 * regular1822
	 *
	 */
	static final public int regular1822_Val = 2;

	/**
	 * enum constant
	 *
	 * hdh1822
	 *
	 */
	static final public int hdh1822_Val = 3;

	/**
	 * enum constant
	 *
	 * ddnX25
	 *
	 */
	static final public int ddnX25_Val = 4;

	/**
	 * enum constant
	 *
	 * rfc877x25
	 *
	 */
	static final public int rfc877x25_Val = 5;

	/**
	 * enum constant
	 *
	 * ethernetCsmacd
	 *
	 */
	static final public int ethernetCsmacd_Val = 6;

	/**
	 * enum constant
	 *
	 * iso88023Csmacd
	 *
	 */
	static final public int iso88023Csmacd_Val = 7;

	/**
	 * enum constant
	 *
	 * iso88024TokenBus
	 *
	 */
	static final public int iso88024TokenBus_Val = 8;

	/**
	 * enum constant
	 *
	 * iso88025TokenRing
	 *
	 */
	static final public int iso88025TokenRing_Val = 9;

	/**
	 * enum constant
	 *
	 * iso88026Man
	 *
	 */
	static final public int iso88026Man_Val = 10;

	/**
	 * enum constant
	 *
	 * starLan
	 *
	 */
	static final public int starLan_Val = 11;

	/**
	 * enum constant
	 *
	 * proteon10Mbit
	 *
	 */
	static final public int proteon10Mbit_Val = 12;

	/**
	 * enum constant
	 *
	 * proteon80Mbit
	 *
	 */
	static final public int proteon80Mbit_Val = 13;

	/**
	 * enum constant
	 *
	 * hyperchannel
	 *
	 */
	static final public int hyperchannel_Val = 14;

	/**
	 * enum constant
	 *
	 * fddi
	 *
	 */
	static final public int fddi_Val = 15;

	/**
	 * enum constant
	 *
	 * lapb
	 *
	 */
	static final public int lapb_Val = 16;

	/**
	 * enum constant
	 *
	 * sdlc
	 *
	 */
	static final public int sdlc_Val = 17;

	/**
	 * enum constant
	 *
	 * DS1-MIB
	 *
	 */
	static final public int ds1_Val = 18;

	/**
	 * enum constant
	 *
	 * Obsolete see DS1-MIB
	 *
	 */
	static final public int e1_Val = 19;

	/**
	 * enum constant
	 *
	 * basicISDN
	 *
	 */
	static final public int basicISDN_Val = 20;

	/**
	 * enum constant
	 *
	 * primaryISDN
	 *
	 */
	static final public int primaryISDN_Val = 21;

	/**
	 * enum constant
	 *
	 * proprietary serial
	 *
	 */
	static final public int propPointToPointSerial_Val = 22;

	/**
	 * enum constant
	 *
	 * ppp
	 *
	 */
	static final public int ppp_Val = 23;

	/**
	 * enum constant
	 *
	 * softwareLoopback
	 *
	 */
	static final public int softwareLoopback_Val = 24;

	/**
	 * enum constant
	 *
	 * CLNP over IP
	 *
	 */
	static final public int eon_Val = 25;

	/**
	 * enum constant
	 *
	 * ethernet3Mbit
	 *
	 */
	static final public int ethernet3Mbit_Val = 26;

	/**
	 * enum constant
	 *
	 * XNS over IP
	 *
	 */
	static final public int nsip_Val = 27;

	/**
	 * enum constant
	 *
	 * generic SLIP
	 *
	 */
	static final public int slip_Val = 28;

	/**
	 * enum constant
	 *
	 * ULTRA technologies
	 *
	 */
	static final public int ultra_Val = 29;

	/**
	 * enum constant
	 *
	 * DS3-MIB
	 *
	 */
	static final public int ds3_Val = 30;

	/**
	 * enum constant
	 *
	 * SMDS, coffee
	 *
	 */
	static final public int sip_Val = 31;

	/**
	 * enum constant
	 *
	 * DTE only.
	 *
	 */
	static final public int frameRelay_Val = 32;

	/**
	 * enum constant
	 *
	 * rs232
	 *
	 */
	static final public int rs232_Val = 33;

	/**
	 * enum constant
	 *
	 * parallel-port
	 *
	 */
	static final public int para_Val = 34;

	/**
	 * enum constant
	 *
	 * arcnet
	 *
	 */
	static final public int arcnet_Val = 35;

	/**
	 * enum constant
	 *
	 * arcnet plus
	 *
	 */
	static final public int arcnetPlus_Val = 36;

	/**
	 * enum constant
	 *
	 * ATM cells
	 *
	 */
	static final public int atm_Val = 37;

	/**
	 * enum constant
	 *
	 * miox25
	 *
	 */
	static final public int miox25_Val = 38;

	/**
	 * enum constant
	 *
	 * SONET or SDH
	 *
	 */
	static final public int sonet_Val = 39;

	/**
	 * enum constant
	 *
	 * x25ple
	 *
	 */
	static final public int x25ple_Val = 40;

	/**
	 * enum constant
	 *
	 * iso88022llc
	 *
	 */
	static final public int iso88022llc_Val = 41;

	/**
	 * enum constant
	 *
	 * localTalk
	 *
	 */
	static final public int localTalk_Val = 42;

	/**
	 * enum constant
	 *
	 * smdsDxi
	 *
	 */
	static final public int smdsDxi_Val = 43;

	/**
	 * enum constant
	 *
	 * FRNETSERV-MIB
	 *
	 */
	static final public int frameRelayService_Val = 44;

	/**
	 * enum constant
	 *
	 * v35
	 *
	 */
	static final public int v35_Val = 45;

	/**
	 * enum constant
	 *
	 * hssi
	 *
	 */
	static final public int hssi_Val = 46;

	/**
	 * enum constant
	 *
	 * hippi
	 *
	 */
	static final public int hippi_Val = 47;

	/**
	 * enum constant
	 *
	 * Generic modem
	 *
	 */
	static final public int modem_Val = 48;

	/**
	 * enum constant
	 *
	 * AAL5 over ATM
	 *
	 */
	static final public int aal5_Val = 49;

	/**
	 * enum constant
	 *
	 * sonetPath
	 *
	 */
	static final public int sonetPath_Val = 50;

	/**
	 * enum constant
	 *
	 * sonetVT
	 *
	 */
	static final public int sonetVT_Val = 51;

	/**
	 * enum constant
	 *
	 * SMDS InterCarrier Interface
	 *
	 */
	static final public int smdsIcip_Val = 52;

	/**
	 * enum constant
	 *
	 * proprietary virtual/internal
	 *
	 */
	static final public int propVirtual_Val = 53;

	/**
	 * enum constant
	 *
	 * proprietary multiplexing
	 *
	 */
	static final public int propMultiplexor_Val = 54;

	/**
	 * enum constant
	 *
	 * 100BaseVG
	 *
	 */
	static final public int ieee80212_Val = 55;

	/**
	 * enum constant
	 *
	 * Fibre Channel
	 *
	 */
	static final public int fibreChannel_Val = 56;

	/**
	 * enum constant
	 *
	 * HIPPI interfaces
	 *
	 */
	static final public int hippiInterface_Val = 57;

	/**
	 * enum constant
	 *
	 * Obsolete use either frameRelay(32) or frameRelayService(44).
	 *
	 */
	static final public int frameRelayInterconnect_Val = 58;

	/**
	 * enum constant
	 *
	 * ATM Emulated LAN for 802.3
	 *
	 */
	static final public int aflane8023_Val = 59;

	/**
	 * enum constant
	 *
	 * ATM Emulated LAN for 802.5
	 *
	 */
	static final public int aflane8025_Val = 60;

	/**
	 * enum constant
	 *
	 * ATM Emulated circuit
	 *
	 */
	static final public int cctEmul_Val = 61;

	/**
	 * enum constant
	 *
	 * Fast Ethernet (100BaseT)
	 *
	 */
	static final public int fastEther_Val = 62;

	/**
	 * enum constant
	 *
	 * ISDN and X.25
	 *
	 */
	static final public int isdn_Val = 63;

	/**
	 * enum constant
	 *
	 * CCITT V.11/X.21
	 *
	 */
	static final public int v11_Val = 64;

	/**
	 * enum constant
	 *
	 * CCITT V.36
	 *
	 */
	static final public int v36_Val = 65;

	/**
	 * enum constant
	 *
	 * CCITT G703 at 64Kbps
	 *
	 */
	static final public int g703at64k_Val = 66;

	/**
	 * enum constant
	 *
	 * Obsolete see DS1-MIB
	 *
	 */
	static final public int g703at2mb_Val = 67;

	/**
	 * enum constant
	 *
	 * SNA QLLC
	 *
	 */
	static final public int qllc_Val = 68;

	/**
	 * enum constant
	 *
	 * Fast Ethernet (100BaseFX)
	 *
	 */
	static final public int fastEtherFX_Val = 69;

	/**
	 * enum constant
	 *
	 * channel
	 *
	 */
	static final public int channel_Val = 70;

	/**
	 * enum constant
	 *
	 * radio spread spectrum
	 *
	 */
	static final public int ieee80211_Val = 71;

	/**
	 * enum constant
	 *
	 * IBM System 360/370 OEMI Channel
	 *
	 */
	static final public int ibm370parChan_Val = 72;

	/**
	 * enum constant
	 *
	 * IBM Enterprise Systems Connection
	 *
	 */
	static final public int escon_Val = 73;

	/**
	 * enum constant
	 *
	 * Data Link Switching
	 *
	 */
	static final public int dlsw_Val = 74;

	/**
	 * enum constant
	 *
	 * ISDN S/T interface
	 *
	 */
	static final public int isdns_Val = 75;

	/**
	 * enum constant
	 *
	 * ISDN U interface
	 *
	 */
	static final public int isdnu_Val = 76;

	/**
	 * enum constant
	 *
	 * Link Access Protocol D
	 *
	 */
	static final public int lapd_Val = 77;

	/**
	 * enum constant
	 *
	 * IP Switching Objects
	 *
	 */
	static final public int ipSwitch_Val = 78;

	/**
	 * enum constant
	 *
	 * Remote Source Route Bridging
	 *
	 */
	static final public int rsrb_Val = 79;

	/**
	 * enum constant
	 *
	 * ATM Logical Port
	 *
	 */
	static final public int atmLogical_Val = 80;

	/**
	 * enum constant
	 *
	 * Digital Signal Level 0
	 *
	 */
	static final public int ds0_Val = 81;

	/**
	 * enum constant
	 *
	 * group of ds0s on the same ds1
	 *
	 */
	static final public int ds0Bundle_Val = 82;

	/**
	 * enum constant
	 *
	 * Bisynchronous Protocol
	 *
	 */
	static final public int bsc_Val = 83;

	/**
	 * enum constant
	 *
	 * Asynchronous Protocol
	 *
	 */
	static final public int async_Val = 84;

	/**
	 * enum constant
	 *
	 * Combat Net Radio
	 *
	 */
	static final public int cnr_Val = 85;

	/**
	 * enum constant
	 *
	 * ISO 802.5r DTR
	 *
	 */
	static final public int iso88025Dtr_Val = 86;

	/**
	 * enum constant
	 *
	 * Ext Pos Loc Report Sys
	 *
	 */
	static final public int eplrs_Val = 87;

	/**
	 * enum constant
	 *
	 * Appletalk Remote Access Protocol
	 *
	 */
	static final public int arap_Val = 88;

	/**
	 * enum constant
	 *
	 * Proprietary Connectionless Protocol
	 *
	 */
	static final public int propCnls_Val = 89;

	/**
	 * enum constant
	 *
	 * CCITT-ITU X.29 PAD Protocol
	 *
	 */
	static final public int hostPad_Val = 90;

	/**
	 * enum constant
	 *
	 * CCITT-ITU X.3 PAD Facility
	 *
	 */
	static final public int termPad_Val = 91;

	/**
	 * enum constant
	 *
	 * Multiproto Interconnect over FR
	 *
	 */
	static final public int frameRelayMPI_Val = 92;

	/**
	 * enum constant
	 *
	 * CCITT-ITU X213
	 *
	 */
	static final public int x213_Val = 93;

	/**
	 * enum constant
	 *
	 * Asymmetric Digital Subscriber Loop
	 *
	 */
	static final public int adsl_Val = 94;

	/**
	 * enum constant
	 *
	 * Rate-Adapt. Digital Subscriber Loop
	 *
	 */
	static final public int radsl_Val = 95;

	/**
	 * enum constant
	 *
	 * Symmetric Digital Subscriber Loop
	 *
	 */
	static final public int sdsl_Val = 96;

	/**
	 * enum constant
	 *
	 * Very H-Speed Digital Subscrib. Loop
	 *
	 */
	static final public int vdsl_Val = 97;

	/**
	 * enum constant
	 *
	 * ISO 802.5 CRFP
	 *
	 */
	static final public int iso88025CRFPInt_Val = 98;

	/**
	 * enum constant
	 *
	 * Myricom Myrinet
	 *
	 */
	static final public int myrinet_Val = 99;

	/**
	 * enum constant
	 *
	 * voice recEive and transMit
	 *
	 */
	static final public int voiceEM_Val = 100;

	/**
	 * enum constant
	 *
	 * voice Foreign Exchange Office
	 *
	 */
	static final public int voiceFXO_Val = 101;

	/**
	 * enum constant
	 *
	 * voice Foreign Exchange Station
	 *
	 */
	static final public int voiceFXS_Val = 102;

	/**
	 * enum constant
	 *
	 * voice encapsulation
	 *
	 */
	static final public int voiceEncap_Val = 103;

	/**
	 * enum constant
	 *
	 * voice over IP encapsulation
	 *
	 */
	static final public int voiceOverIp_Val = 104;

	/**
	 * enum constant
	 *
	 * ATM DXI
	 *
	 */
	static final public int atmDxi_Val = 105;

	/**
	 * enum constant
	 *
	 * ATM FUNI
	 *
	 */
	static final public int atmFuni_Val = 106;

	/**
	 * enum constant
	 *
	 * ATM IMA
	 *
	 */
	static final public int atmIma_Val = 107;

	/**
	 * enum constant
	 *
	 * PPP Multilink Bundle
	 *
	 */
	static final public int pppMultilinkBundle_Val = 108;

	/**
	 * enum constant
	 *
	 * IBM ipOverCdlc
	 *
	 */
	static final public int ipOverCdlc_Val = 109;

	/**
	 * enum constant
	 *
	 * IBM Common Link Access to Workstn
	 *
	 */
	static final public int ipOverClaw_Val = 110;

	/**
	 * enum constant
	 *
	 * IBM stackToStack
	 *
	 */
	static final public int stackToStack_Val = 111;

	/**
	 * enum constant
	 *
	 * IBM VIPA
	 *
	 */
	static final public int virtualIpAddress_Val = 112;

	/**
	 * enum constant
	 *
	 * IBM multi-protocol channel support
	 *
	 */
	static final public int mpc_Val = 113;

	/**
	 * enum constant
	 *
	 * IBM ipOverAtm
	 *
	 */
	static final public int ipOverAtm_Val = 114;

	/**
	 * enum constant
	 *
	 * ISO 802.5j Fiber Token Ring
	 *
	 */
	static final public int iso88025Fiber_Val = 115;

	/**
	 * enum constant
	 *
	 * IBM twinaxial data link control
	 *
	 */
	static final public int tdlc_Val = 116;

	/**
	 * enum constant
	 *
	 * Gigabit Ethernet
	 *
	 */
	static final public int gigabitEthernet_Val = 117;

	/**
	 * enum constant
	 *
	 * HDLC
	 *
	 */
	static final public int hdlc_Val = 118;

	/**
	 * enum constant
	 *
	 * LAP F
	 *
	 */
	static final public int lapf_Val = 119;

	/**
	 * enum constant
	 *
	 * V.37
	 *
	 */
	static final public int v37_Val = 120;

	/**
	 * enum constant
	 *
	 * Multi-Link Protocol
	 *
	 */
	static final public int x25mlp_Val = 121;

	/**
	 * enum constant
	 *
	 * X25 Hunt Group
	 *
	 */
	static final public int x25huntGroup_Val = 122;

	/**
	 * enum constant
	 *
	 * Transp HDLC
	 *
	 */
	static final public int trasnpHdlc_Val = 123;

	/**
	 * enum constant
	 *
	 * Interleave channel
	 *
	 */
	static final public int interleave_Val = 124;

	/**
	 * enum constant
	 *
	 * Fast channel
	 *
	 */
	static final public int fast_Val = 125;

	/**
	 * enum constant
	 *
	 * IP (for APPN HPR in IP networks)
	 *
	 */
	static final public int ip_Val = 126;

	/**
	 * enum constant
	 *
	 * CATV Mac Layer
	 *
	 */
	static final public int docsCableMaclayer_Val = 127;

	/**
	 * enum constant
	 *
	 * CATV Downstream interface
	 *
	 */
	static final public int docsCableDownstream_Val = 128;

	/**
	 * enum constant
	 *
	 * CATV Upstream interface
	 *
	 */
	static final public int docsCableUpstream_Val = 129;

	/**
	 * enum constant
	 *
	 * Avalon Parallel Processor
	 *
	 */
	static final public int a12MppSwitch_Val = 130;

	/**
	 * enum constant
	 *
	 * Encapsulation interface
	 *
	 */
	static final public int tunnel_Val = 131;

	/**
	 * enum constant
	 *
	 * coffee pot
	 *
	 */
	static final public int coffee_Val = 132;

	/**
	 * enum constant
	 *
	 * Circuit Emulation Service
	 *
	 */
	static final public int ces_Val = 133;

	/**
	 * enum constant
	 *
	 * ATM Sub Interface
	 *
	 */
	static final public int atmSubInterface_Val = 134;

	/**
	 * enum constant
	 *
	 * Layer 2 Virtual LAN using 802.1Q
	 *
	 */
	static final public int l2vlan_Val = 135;

	/**
	 * enum constant
	 *
	 * Layer 3 Virtual LAN using IP
	 *
	 */
	static final public int l3ipvlan_Val = 136;

	/**
	 * enum constant
	 *
	 * Layer 3 Virtual LAN using IPX
	 *
	 */
	static final public int l3ipxvlan_Val = 137;

	/**
	 * enum constant
	 *
	 * IP over Power Lines
	 *
	 */
	static final public int digitalPowerline_Val = 138;

	/**
	 * enum constant
	 *
	 * Multimedia Mail over IP
	 *
	 */
	static final public int mediaMailOverIp_Val = 139;

	/**
	 * enum constant
	 *
	 * Dynamic syncronous Transfer Mode
	 *
	 */
	static final public int dtm_Val = 140;

	/**
	 * enum constant
	 *
	 * Data Communications Network
	 *
	 */
	static final public int dcn_Val = 141;

	/**
	 * enum constant
	 *
	 * IP Forwarding Interface
	 *
	 */
	static final public int ipForward_Val = 142;

	/**
	 * enum constant
	 *
	 * Multi-rate Symmetric DSL
	 *
	 */
	static final public int msdsl_Val = 143;

	/**
	 * enum constant
	 *
	 * IEEE1394 High Performance Serial Bus
	 *
	 */
	static final public int ieee1394_Val = 144;

	/**
	 * enum constant
	 *
	 * HIPPI-6400
	 *
	 */
	static final public int if_gsn_Val = 145;

	/**
	 * enum constant
	 *
	 * DVB-RCC MAC Layer
	 *
	 */
	static final public int dvbRccMacLayer_Val = 146;

	/**
	 * enum constant
	 *
	 * DVB-RCC Downstream Channel
	 *
	 */
	static final public int dvbRccDownstream_Val = 147;

	/**
	 * enum constant
	 *
	 * DVB-RCC Upstream Channel
	 *
	 */
	static final public int dvbRccUpstream_Val = 148;

	/**
	 * enum constant
	 *
	 * ATM Virtual Interface
	 *
	 */
	static final public int atmVirtual_Val = 149;

	/**
	 * enum constant
	 *
	 * MPLS Tunnel Virtual Interface
	 *
	 */
	static final public int mplsTunnel_Val = 150;

	/**
	 * enum constant
	 *
	 * Spatial Reuse Protocol
	 *
	 */
	static final public int srp_Val = 151;

	/**
	 * enum constant
	 *
	 * Voice Over ATM
	 *
	 */
	static final public int voiceOverAtm_Val = 152;

	/**
	 * enum constant
	 *
	 * Voice Over Frame Relay
	 *
	 */
	static final public int voiceOverFrameRelay_Val = 153;

	/**
	 * enum constant
	 *
	 * Digital Subscriber Loop over ISDN
	 *
	 */
	static final public int idsl_Val = 154;

	/**
	 * enum constant
	 *
	 * Avici Composite Link Interface
	 *
	 */
	static final public int compositeLink_Val = 155;

	/**
	 * enum constant
	 *
	 * SS7 Signaling Link
	 *
	 */
	static final public int ss7SigLink_Val = 156;

	/**
	 * enum constant
	 *
	 * Prop. P2P wireless interface
	 *
	 */
	static final public int propWirelessP2P_Val = 157;

	/**
	 * enum constant
	 *
	 * Frame Forward Interface
	 *
	 */
	static final public int frForward_Val = 158;

	/**
	 * enum constant
	 *
	 * Multiprotocol over ATM AAL5
	 *
	 */
	static final public int rfc1483_Val = 159;

	/**
	 * enum constant
	 *
	 * USB Interface
	 *
	 */
	static final public int usb_Val = 160;

	/**
	 * enum constant
	 *
	 * IEEE 802.3ad Link Aggregate
	 *
	 */
	static final public int ieee8023adLag_Val = 161;

	/**
	 * enum constant
	 *
	 * BGP Policy Accounting
	 *
	 */
	static final public int bgppolicyaccounting_Val = 162;

	/**
	 * enum constant
	 *
	 * FRF .16 Multilink Frame Relay
	 *
	 */
	static final public int frf16MfrBundle_Val = 163;

	/**
	 * enum constant
	 *
	 * H323 Gatekeeper
	 *
	 */
	static final public int h323Gatekeeper_Val = 164;

	/**
	 * enum constant
	 *
	 * H323 Voice and Video Proxy
	 *
	 */
	static final public int h323Proxy_Val = 165;

	/**
	 * enum constant
	 *
	 * MPLS
	 *
	 */
	static final public int mpls_Val = 166;

	/**
	 * enum constant
	 *
	 * Multi-frequency signaling link
	 *
	 */
	static final public int mfSigLink_Val = 167;

	/**
	 * enum constant
	 *
	 * High Bit-Rate DSL - 2nd generation
	 *
	 */
	static final public int hdsl2_Val = 168;

	/**
	 * enum constant
	 *
	 * Multirate HDSL2
	 *
	 */
	static final public int shdsl_Val = 169;

	/**
	 * enum constant
	 *
	 * Facility Data Link 4Kbps on a DS1
	 *
	 */
	static final public int ds1FDL_Val = 170;

	/**
	 * enum constant
	 *
	 * Packet over SONET/SDH Interface
	 *
	 */
	static final public int pos_Val = 171;

	/**
	 * enum constant
	 *
	 * DVB-ASI Input
	 *
	 */
	static final public int dvbAsiln_Val = 172;

	/**
	 * enum constant
	 *
	 * DVB-ASI Output
	 *
	 */
	static final public int dvbAsiOut_Val = 173;

	/**
	 * enum constant
	 *
	 * Power Line Communtications
	 *
	 */
	static final public int plc_Val = 174;

	/**
	 * enum constant
	 *
	 * Non Facility Associated Signaling
	 *
	 */
	static final public int nfas_Val = 175;

	/**
	 * enum constant
	 *
	 * TR008
	 *
	 */
	static final public int tr008_Val = 176;

	/**
	 * enum constant
	 *
	 * Remote Digital Terminal
	 *
	 */
	static final public int gr303RDT_Val = 177;

	/**
	 * enum constant
	 *
	 * Integrated Digital Terminal
	 *
	 */
	static final public int gr303IDT_Val = 178;

	/**
	 * enum constant
	 *
	 * ISUP
	 *
	 */
	static final public int isup_Val = 179;

	/**
	 * enum constant
	 *
	 * prop/Maclayer
	 *
	 */
	static final public int propDocsWirelessMaclayer_Val = 180;

	/**
	 * enum constant
	 *
	 * prop/Downstream
	 *
	 */
	static final public int propDocsWirelessDownstream_Val = 181;

	/**
	 * enum constant
	 *
	 * prop/Upstream
	 *
	 */
	static final public int propDocsWirelessUpstream_Val = 182;

	/**
	 * enum constant
	 *
	 * HIPERLAN Type 2 Radio Interface
	 *
	 */
	static final public int hiperlan2_Val = 183;

	/**
	 * enum constant
	 *
	 * PropBroadbandWirelessAccesspt2multipt
	 *
	 */
	static final public int propBWAp2Mp_Val = 184;

	/**
	 * enum constant
	 *
	 * SONET Overhead Channel
	 *
	 */
	static final public int sonetOverheadChannel_Val = 185;

	/**
	 * enum constant
	 *
	 * Digital Wrapper
	 *
	 */
	static final public int digitalWrapperOverheadChannel_Val = 186;

	/**
	 * enum constant
	 *
	 * ATM adaptation layer 2
	 *
	 */
	static final public int aal2_Val = 187;

	/**
	 * enum constant
	 *
	 * MAC layer over radio links
	 *
	 */
	static final public int radioMAC_Val = 188;

	/**
	 * enum constant
	 *
	 * ATM over radio links
	 *
	 */
	static final public int atmRadio_Val = 189;

	/**
	 * enum constant
	 *
	 * Inter Machine Trunks
	 *
	 */
	static final public int imt_Val = 190;

	/**
	 * enum constant
	 *
	 * Multiple Virtual Lines DSL
	 *
	 */
	static final public int mvl_Val = 191;

	/**
	 * enum constant
	 *
	 * Long Rach DSL
	 *
	 */
	static final public int reachDSL_Val = 192;

	/**
	 * enum constant
	 *
	 * Frame Relay DLCI End Point
	 *
	 */
	static final public int frDlciEndPt_Val = 193;

	/**
	 * enum constant
	 *
	 * ATM VCI End Point
	 *
	 */
	static final public int atmVciEndPt_Val = 194;

	/**
	 * enum constant
	 *
	 * Optical Channel
	 *
	 */
	static final public int opticalChannel_Val = 195;

	/**
	 * enum constant
	 *
	 * Optical Transport
	 *
	 */
	static final public int opticalTransport_Val = 196;

	/**
	 * enum constant
	 *
	 * Proprietary ATM
	 *
	 */
	static final public int propAtm_Val = 197;

	/**
	 * enum constant
	 *
	 * Voice Over Cable Interface
	 *
	 */
	static final public int voiceOverCable_Val = 198;

	/**
	 * enum constant
	 *
	 * Infiniband
	 *
	 */
	static final public int infiniband_Val = 199;

	/**
	 * enum constant
	 *
	 * TE Link
	 *
	 */
	static final public int teLink_Val = 200;

	/**
	 * enum constant
	 *
	 * Q.2931
	 *
	 */
	static final public int q2931_Val = 201;

	/**
	 * enum constant
	 *
	 * Virtual Trunk Group
	 *
	 */
	static final public int virtualTg_Val = 202;

	/**
	 * enum constant
	 *
	 * SIP Trunk Group
	 *
	 */
	static final public int sipTg_Val = 203;

	/**
	 * enum constant
	 *
	 * SIP Signaling
	 *
	 */
	static final public int sipSig_Val = 204;

	/**
	 * enum constant
	 *
	 * CATV Upstream Channel
	 *
	 */
	static final public int docsCableUpstreamChannel_Val = 205;

	/**
	 * enum constant
	 *
	 * Acorn Econet
	 *
	 */
	static final public int econet_Val = 206;

	/**
	 * enum constant
	 *
	 * FSAN 155Mb Symetrical PON interface
	 *
	 */
	static final public int pon155_Val = 207;

	/**
	 * enum constant
	 *
	 * FSAN622Mb Symetrical PON interface
	 *
	 */
	static final public int pon622_Val = 208;

	/**
	 * enum constant
	 *
	 * Transparent bridge interface
	 *
	 */
	static final public int bridge_Val = 209;

	/**
	 * enum constant
	 *
	 * Interface common to multiple lines
	 *
	 */
	static final public int linegroup_Val = 210;

	/**
	 * enum constant
	 *
	 * voice E&M Feature Group D
	 *
	 */
	static final public int voiceEMFGD_Val = 211;

	/**
	 * enum constant
	 *
	 * voice FGD Exchange Access North American
	 *
	 */
	static final public int voiceFGDEANA_Val = 212;

	/**
	 * enum constant
	 *
	 * voice Direct Inward Dialing
	 *
	 */
	static final public int voiceDID_Val = 213;


	/**
	 * Appends new entries after the built-in ones. The loop runs once per label, so extra entries
	 * in values or descrs are ignored. A label past the end of values gets the previous value plus
	 * one. A label past the end of descrs gets no description. Calling again with a value that
	 * already has the same label adds nothing to _All. The same value under a different label
	 * throws, and so does an existing label under a new value.
	 */
	public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {

		// The label map must exist before the loop, because each new label is checked against it
		// and then stored in it.
		if (_LabelMap == null)
			_LabelMap = Base.constructLabelMap(_All);

		// Sized for the case where every label is new. Labels whose value is already registered
		// leave their slot unused, and the array is trimmed after the loop.
		IfType[] tmp = new IfType[_All.length + labels.length];
		// Existing entries keep their positions, so an index returned by lookupIndex before the
		// extension still names the same entry afterwards.
		System.arraycopy(_All, 0, tmp, 0, _All.length);
		// Next free slot in tmp, and also the count of entries kept so far.
		int dst = _All.length;

		// Numbering starts from the value of the last entry in _All, not the largest value. On the
		// first call that entry is voiceDID with 213. So with an empty values array, labels "x"
		// and "y" become 214 and 215.
		int value = _All[_All.length - 1]._value;
		// Labels control how many entries are made, so a null labels array fails here before
		// anything is changed.
		for (int i=0; i<labels.length; i++) {
			String label = labels[i];
			// Explicit values are used in order. After they run out, numbering continues upward
			// from the last one used. For example, values {300} with labels "a", "b", "c" gives
			// 300, 301 and 302.
			if (i < values.length)
				value = values[i];
			else
				value++;
			// Uses the no-argument constructor, which does not hand _ValueMap to the superclass.
			// The fields are therefore set here and the instance is put into the map by hand
			// below.
			IfType e = new IfType();
			// The value may come from the caller or from counting upward. Either way it is the key
			// for _ValueMap below.
			e._value = value;
			e._label = label;
			// Read before the put below, so the new entry's index equals the number of values
			// registered so far.
			e._index = _ValueMap.size();
			// Missing descriptions are allowed; the field is just left unset for that entry.
			if (i < descrs.length)
				e._descr = descrs[i];
			// get returns whatever is stored under this value. That tells a new value apart from
			// one already registered. The map is only changed below, once the entry is accepted.
			Object o = _ValueMap.get(new Integer(value));
			// An already registered value is accepted only when the label matches. It is then not
			// added to the label map or to _All again, so repeating an extension is harmless.
			if (o != null) {
				// A value already taken by a different label is rejected, naming the entry in
				// ASN.1 form.
				if (!((IfType)o)._label.equals(label))
					throw new Exception("inconsistent enumeration extension " +
																e.toAsn1String());
			} else {
				// Only reached for a new value. A label already used by another value is rejected.
				// Exceptions here and above leave _All as it was, since it is only replaced after
				// the loop.
				if (_LabelMap.get(label) != null)
					throw new Exception("label of enumeration "
															+ e.toAsn1String() + " already defined");
				_LabelMap.put(label, e);
				_ValueMap.put(new Integer(value), e);
				// Only entries with a new value take a slot, which keeps _All free of duplicate
				// values.
				tmp[dst++] = e;
			}
		}

		// Replaces _All with an array of exactly the kept length. Arrays returned earlier by
		// getAll still hold the old entries and do not show the extension.
		_All = new IfType[dst];
		// Copies only the dst filled slots, dropping the unused tail left by skipped labels.
		System.arraycopy(tmp, 0, _All, 0, dst);

	} // eo extend

	/**
	 * Value lookup used by the superclass. Returns null when no entry has this value.
	 */
	protected Base lookup(int value) {
		return (Base)_ValueMap.get(new Integer(value));
	}

	/**
	 * Goes through lookupEnum so the label map is built lazily on the first label lookup.
	 */
	protected Base lookup(String label) {
		return lookupEnum(label);
	}

	/**
	 * Returns the entry with exactly this label, or null if there is none. Labels are case
	 * sensitive, since they are plain HashMap keys.
	 */
	public static IfType lookupEnum(String label) {

		// Built from _All on first use. Entries added later by extendWith are put into this map
		// directly, so it does not need rebuilding.
		if (_LabelMap == null)
			_LabelMap = Base.constructLabelMap(_All);

		// The cast holds because only IfType instances are ever stored in this map.
		return (IfType)_LabelMap.get(label);
	}

	/**
	 * Returns null for values that were never defined or added by extendWith.
	 */
	public static IfType lookupEnum(int value) {
		return (IfType)_ValueMap.get(new Integer(value));
	}

	/**
	 * Never returns null. An unknown value gets a placeholder built from the number itself.
	 */
	public static String lookupLabel(int value) {
		Object o = _ValueMap.get(new Integer(value));
		// For example, 999 with no entry gives "IfType(999)", while 6 gives "ethernetCsmacd".
		return o == null
			? "IfType(" + value + ")"
			: ((IfType)o)._label;

	}

	/**
	 * Looks an entry up by its position in _All. Positions run from 0, so 0 gives other and 212
	 * gives voiceDID before any extension.
	 */
	public static IfType lookupIndex(Integer index) {
            // Required before the comparisons below, because auto-unboxing a null Integer throws
            // NullPointerException.
            if(index!=null) {
	// Indexes outside 0 to _All.length minus 1 return null rather than throwing.
	if (0 <= index && index < _All.length)
	    return _All[index];
            }
	// Reached for a null index or one out of range.
	return null;
    }


	/**
	 * Returns the current array, including extensions made so far. A later extendWith replaces the
	 * array rather than growing this one.
	 */
	public static IfType[] getAll() {
		return _All;
	}


	/**
	 * Uses the current _All, so entries added by extendWith appear in the output.
	 */
	public static String toAsn1Syntax() {
		return Base.toAsn1Syntax(_All);
	}

	/**
	 * default constructor, used for preliminary instances
	 * during extensions
	 */
	private IfType() { }

	// constructors
	private IfType(int value, String label, String descr) {
		// Hands _ValueMap to the superclass along with the value, label and description. This
		// depends on _ValueMap being initialized above all the constants.
		super(_ValueMap, value, label, descr);
	}

	/**
	 *
	 * none of the following
	 *
	 */
	static final public IfType other = new IfType(other_Val, "other", "none of the following");

	/**
	 *
	 * regular1822
	 *
	 */
	static final public IfType regular1822 = new IfType(regular1822_Val, "regular1822", "regular1822");

	/**
	 *
	 * hdh1822
	 *
	 */
	static final public IfType hdh1822 = new IfType(hdh1822_Val, "hdh1822", "hdh1822");

	/**
	 *
	 * ddnX25
	 *
	 */
	static final public IfType ddnX25 = new IfType(ddnX25_Val, "ddnX25", "ddnX25");

	/**
	 *
	 * rfc877x25
	 *
	 */
	static final public IfType rfc877x25 = new IfType(rfc877x25_Val, "rfc877x25", "rfc877x25");

	/**
	 *
	 * ethernetCsmacd
	 *
	 */
	static final public IfType ethernetCsmacd = new IfType(ethernetCsmacd_Val, "ethernetCsmacd", "ethernetCsmacd");

	/**
	 *
	 * iso88023Csmacd
	 *
	 */
	static final public IfType iso88023Csmacd = new IfType(iso88023Csmacd_Val, "iso88023Csmacd", "iso88023Csmacd");

	/**
	 *
	 * iso88024TokenBus
	 *
	 */
	static final public IfType iso88024TokenBus = new IfType(iso88024TokenBus_Val, "iso88024TokenBus", "iso88024TokenBus");

	/**
	 *
	 * iso88025TokenRing
	 *
	 */
	static final public IfType iso88025TokenRing = new IfType(iso88025TokenRing_Val, "iso88025TokenRing", "iso88025TokenRing");

	/**
	 *
	 * iso88026Man
	 *
	 */
	static final public IfType iso88026Man = new IfType(iso88026Man_Val, "iso88026Man", "iso88026Man");

	/**
	 *
	 * starLan
	 *
	 */
	static final public IfType starLan = new IfType(starLan_Val, "starLan", "starLan");

	/**
	 *
	 * proteon10Mbit
	 *
	 */
	static final public IfType proteon10Mbit = new IfType(proteon10Mbit_Val, "proteon10Mbit", "proteon10Mbit");

	/**
	 *
	 * proteon80Mbit
	 *
	 */
	static final public IfType proteon80Mbit = new IfType(proteon80Mbit_Val, "proteon80Mbit", "proteon80Mbit");

	/**
	 *
	 * hyperchannel
	 *
	 */
	static final public IfType hyperchannel = new IfType(hyperchannel_Val, "hyperchannel", "hyperchannel");

	/**
	 *
	 * fddi
	 *
	 */
	static final public IfType fddi = new IfType(fddi_Val, "fddi", "fddi");

	/**
	 *
	 * lapb
	 *
	 */
	static final public IfType lapb = new IfType(lapb_Val, "lapb", "lapb");

	/**
	 *
	 * sdlc
	 *
	 */
	static final public IfType sdlc = new IfType(sdlc_Val, "sdlc", "sdlc");

	/**
	 *
	 * DS1-MIB
	 *
	 */
	static final public IfType ds1 = new IfType(ds1_Val, "ds1", "DS1-MIB");

	/**
	 *
	 * Obsolete see DS1-MIB
	 *
	 */
	static final public IfType e1 = new IfType(e1_Val, "e1", "Obsolete see DS1-MIB");

	/**
	 *
	 * basicISDN
	 *
	 */
	static final public IfType basicISDN = new IfType(basicISDN_Val, "basicISDN", "basicISDN");

	/**
	 *
	 * primaryISDN
	 *
	 */
	static final public IfType primaryISDN = new IfType(primaryISDN_Val, "primaryISDN", "primaryISDN");

	/**
	 *
	 * proprietary serial
	 *
	 */
	static final public IfType propPointToPointSerial = new IfType(propPointToPointSerial_Val, "propPointToPointSerial", "proprietary serial");

	/**
	 *
	 * ppp
	 *
	 */
	static final public IfType ppp = new IfType(ppp_Val, "ppp", "ppp");

	/**
	 *
	 * softwareLoopback
	 *
	 */
	static final public IfType softwareLoopback = new IfType(softwareLoopback_Val, "softwareLoopback", "softwareLoopback");

	/**
	 *
	 * CLNP over IP
	 *
	 */
	static final public IfType eon = new IfType(eon_Val, "eon", "CLNP over IP");

	/**
	 *
	 * ethernet3Mbit
	 *
	 */
	static final public IfType ethernet3Mbit = new IfType(ethernet3Mbit_Val, "ethernet3Mbit", "ethernet3Mbit");

	/**
	 *
	 * XNS over IP
	 *
	 */
	static final public IfType nsip = new IfType(nsip_Val, "nsip", "XNS over IP");

	/**
	 *
	 * generic SLIP
	 *
	 */
	static final public IfType slip = new IfType(slip_Val, "slip", "generic SLIP");

	/**
	 *
	 * ULTRA technologies
	 *
	 */
	static final public IfType ultra = new IfType(ultra_Val, "ultra", "ULTRA technologies");

	/**
	 *
	 * DS3-MIB
	 *
	 */
	static final public IfType ds3 = new IfType(ds3_Val, "ds3", "DS3-MIB");

	/**
	 *
	 * SMDS, coffee
	 *
	 */
	static final public IfType sip = new IfType(sip_Val, "sip", "SMDS, coffee");

	/**
	 *
	 * DTE only.
	 *
	 */
	static final public IfType frameRelay = new IfType(frameRelay_Val, "frameRelay", "DTE only.");

	/**
	 *
	 * rs232
	 *
	 */
	static final public IfType rs232 = new IfType(rs232_Val, "rs232", "rs232");

	/**
	 *
	 * parallel-port
	 *
	 */
	static final public IfType para = new IfType(para_Val, "para", "parallel-port");

	/**
	 *
	 * arcnet
	 *
	 */
	static final public IfType arcnet = new IfType(arcnet_Val, "arcnet", "arcnet");

	/**
	 *
	 * arcnet plus
	 *
	 */
	static final public IfType arcnetPlus = new IfType(arcnetPlus_Val, "arcnetPlus", "arcnet plus");

	/**
	 *
	 * ATM cells
	 *
	 */
	static final public IfType atm = new IfType(atm_Val, "atm", "ATM cells");

	/**
	 *
	 * miox25
	 *
	 */
	static final public IfType miox25 = new IfType(miox25_Val, "miox25", "miox25");

	/**
	 *
	 * SONET or SDH
	 *
	 */
	static final public IfType sonet = new IfType(sonet_Val, "sonet", "SONET or SDH");

	/**
	 *
	 * x25ple
	 *
	 */
	static final public IfType x25ple = new IfType(x25ple_Val, "x25ple", "x25ple");

	/**
	 *
	 * iso88022llc
	 *
	 */
	static final public IfType iso88022llc = new IfType(iso88022llc_Val, "iso88022llc", "iso88022llc");

	/**
	 *
	 * localTalk
	 *
	 */
	static final public IfType localTalk = new IfType(localTalk_Val, "localTalk", "localTalk");

	/**
	 *
	 * smdsDxi
	 *
	 */
	static final public IfType smdsDxi = new IfType(smdsDxi_Val, "smdsDxi", "smdsDxi");

	/**
	 *
	 * FRNETSERV-MIB
	 *
	 */
	static final public IfType frameRelayService = new IfType(frameRelayService_Val, "frameRelayService", "FRNETSERV-MIB");

	/**
	 *
	 * v35
	 *
	 */
	static final public IfType v35 = new IfType(v35_Val, "v35", "v35");

	/**
	 *
	 * hssi
	 *
	 */
	static final public IfType hssi = new IfType(hssi_Val, "hssi", "hssi");

	/**
	 *
	 * hippi
	 *
	 */
	static final public IfType hippi = new IfType(hippi_Val, "hippi", "hippi");

	/**
	 *
	 * Generic modem
	 *
	 */
	static final public IfType modem = new IfType(modem_Val, "modem", "Generic modem");

	/**
	 *
	 * AAL5 over ATM
	 *
	 */
	static final public IfType aal5 = new IfType(aal5_Val, "aal5", "AAL5 over ATM");

	/**
	 *
	 * sonetPath
	 *
	 */
	static final public IfType sonetPath = new IfType(sonetPath_Val, "sonetPath", "sonetPath");

	/**
	 *
	 * sonetVT
	 *
	 */
	static final public IfType sonetVT = new IfType(sonetVT_Val, "sonetVT", "sonetVT");

	/**
	 *
	 * SMDS InterCarrier Interface
	 *
	 */
	static final public IfType smdsIcip = new IfType(smdsIcip_Val, "smdsIcip", "SMDS InterCarrier Interface");

	/**
	 *
	 * proprietary virtual/internal
	 *
	 */
	static final public IfType propVirtual = new IfType(propVirtual_Val, "propVirtual", "proprietary virtual/internal");

	/**
	 *
	 * proprietary multiplexing
	 *
	 */
	static final public IfType propMultiplexor = new IfType(propMultiplexor_Val, "propMultiplexor", "proprietary multiplexing");

	/**
	 *
	 * 100BaseVG
	 *
	 */
	static final public IfType ieee80212 = new IfType(ieee80212_Val, "ieee80212", "100BaseVG");

	/**
	 *
	 * Fibre Channel
	 *
	 */
	static final public IfType fibreChannel = new IfType(fibreChannel_Val, "fibreChannel", "Fibre Channel");

	/**
	 *
	 * HIPPI interfaces
	 *
	 */
	static final public IfType hippiInterface = new IfType(hippiInterface_Val, "hippiInterface", "HIPPI interfaces");

	/**
	 *
	 * Obsolete use either frameRelay(32) or frameRelayService(44).
	 *
	 */
	static final public IfType frameRelayInterconnect = new IfType(frameRelayInterconnect_Val, "frameRelayInterconnect", "Obsolete use either frameRelay(32) or frameRelayService(44).");

	/**
	 *
	 * ATM Emulated LAN for 802.3
	 *
	 */
	static final public IfType aflane8023 = new IfType(aflane8023_Val, "aflane8023", "ATM Emulated LAN for 802.3");

	/**
	 *
	 * ATM Emulated LAN for 802.5
	 *
	 */
	static final public IfType aflane8025 = new IfType(aflane8025_Val, "aflane8025", "ATM Emulated LAN for 802.5");

	/**
	 *
	 * ATM Emulated circuit
	 *
	 */
	static final public IfType cctEmul = new IfType(cctEmul_Val, "cctEmul", "ATM Emulated circuit");

	/**
	 *
	 * Fast Ethernet (100BaseT)
	 *
	 */
	static final public IfType fastEther = new IfType(fastEther_Val, "fastEther", "Fast Ethernet (100BaseT)");

	/**
	 *
	 * ISDN and X.25
	 *
	 */
	static final public IfType isdn = new IfType(isdn_Val, "isdn", "ISDN and X.25");

	/**
	 *
	 * CCITT V.11/X.21
	 *
	 */
	static final public IfType v11 = new IfType(v11_Val, "v11", "CCITT V.11/X.21");

	/**
	 *
	 * CCITT V.36
	 *
	 */
	static final public IfType v36 = new IfType(v36_Val, "v36", "CCITT V.36");

	/**
	 *
	 * CCITT G703 at 64Kbps
	 *
	 */
	static final public IfType g703at64k = new IfType(g703at64k_Val, "g703at64k", "CCITT G703 at 64Kbps");

	/**
	 *
	 * Obsolete see DS1-MIB
	 *
	 */
	static final public IfType g703at2mb = new IfType(g703at2mb_Val, "g703at2mb", "Obsolete see DS1-MIB");

	/**
	 *
	 * SNA QLLC
	 *
	 */
	static final public IfType qllc = new IfType(qllc_Val, "qllc", "SNA QLLC");

	/**
	 *
	 * Fast Ethernet (100BaseFX)
	 *
	 */
	static final public IfType fastEtherFX = new IfType(fastEtherFX_Val, "fastEtherFX", "Fast Ethernet (100BaseFX)");

	/**
	 *
	 * channel
	 *
	 */
	static final public IfType channel = new IfType(channel_Val, "channel", "channel");

	/**
	 *
	 * radio spread spectrum
	 *
	 */
	static final public IfType ieee80211 = new IfType(ieee80211_Val, "ieee80211", "radio spread spectrum");

	/**
	 *
	 * IBM System 360/370 OEMI Channel
	 *
	 */
	static final public IfType ibm370parChan = new IfType(ibm370parChan_Val, "ibm370parChan", "IBM System 360/370 OEMI Channel");

	/**
	 *
	 * IBM Enterprise Systems Connection
	 *
	 */
	static final public IfType escon = new IfType(escon_Val, "escon", "IBM Enterprise Systems Connection");

	/**
	 *
	 * Data Link Switching
	 *
	 */
	static final public IfType dlsw = new IfType(dlsw_Val, "dlsw", "Data Link Switching");

	/**
	 *
	 * ISDN S/T interface
	 *
	 */
	static final public IfType isdns = new IfType(isdns_Val, "isdns", "ISDN S/T interface");

	/**
	 *
	 * ISDN U interface
	 *
	 */
	static final public IfType isdnu = new IfType(isdnu_Val, "isdnu", "ISDN U interface");

	/**
	 *
	 * Link Access Protocol D
	 *
	 */
	static final public IfType lapd = new IfType(lapd_Val, "lapd", "Link Access Protocol D");

	/**
	 *
	 * IP Switching Objects
	 *
	 */
	static final public IfType ipSwitch = new IfType(ipSwitch_Val, "ipSwitch", "IP Switching Objects");

	/**
	 *
	 * Remote Source Route Bridging
	 *
	 */
	static final public IfType rsrb = new IfType(rsrb_Val, "rsrb", "Remote Source Route Bridging");

	/**
	 *
	 * ATM Logical Port
	 *
	 */
	static final public IfType atmLogical = new IfType(atmLogical_Val, "atmLogical", "ATM Logical Port");

	/**
	 *
	 * Digital Signal Level 0
	 *
	 */
	static final public IfType ds0 = new IfType(ds0_Val, "ds0", "Digital Signal Level 0");

	/**
	 *
	 * group of ds0s on the same ds1
	 *
	 */
	static final public IfType ds0Bundle = new IfType(ds0Bundle_Val, "ds0Bundle", "group of ds0s on the same ds1");

	/**
	 *
	 * Bisynchronous Protocol
	 *
	 */
	static final public IfType bsc = new IfType(bsc_Val, "bsc", "Bisynchronous Protocol");

	/**
	 *
	 * Asynchronous Protocol
	 *
	 */
	static final public IfType async = new IfType(async_Val, "async", "Asynchronous Protocol");

	/**
	 *
	 * Combat Net Radio
	 *
	 */
	static final public IfType cnr = new IfType(cnr_Val, "cnr", "Combat Net Radio");

	/**
	 *
	 * ISO 802.5r DTR
	 *
	 */
	static final public IfType iso88025Dtr = new IfType(iso88025Dtr_Val, "iso88025Dtr", "ISO 802.5r DTR");

	/**
	 *
	 * Ext Pos Loc Report Sys
	 *
	 */
	static final public IfType eplrs = new IfType(eplrs_Val, "eplrs", "Ext Pos Loc Report Sys");

	/**
	 *
	 * Appletalk Remote Access Protocol
	 *
	 */
	static final public IfType arap = new IfType(arap_Val, "arap", "Appletalk Remote Access Protocol");

	/**
	 *
	 * Proprietary Connectionless Protocol
	 *
	 */
	static final public IfType propCnls = new IfType(propCnls_Val, "propCnls", "Proprietary Connectionless Protocol");

	/**
	 *
	 * CCITT-ITU X.29 PAD Protocol
	 *
	 */
	static final public IfType hostPad = new IfType(hostPad_Val, "hostPad", "CCITT-ITU X.29 PAD Protocol");

	/**
	 *
	 * CCITT-ITU X.3 PAD Facility
	 *
	 */
	static final public IfType termPad = new IfType(termPad_Val, "termPad", "CCITT-ITU X.3 PAD Facility");

	/**
	 *
	 * Multiproto Interconnect over FR
	 *
	 */
	static final public IfType frameRelayMPI = new IfType(frameRelayMPI_Val, "frameRelayMPI", "Multiproto Interconnect over FR");

	/**
	 *
	 * CCITT-ITU X213
	 *
	 */
	static final public IfType x213 = new IfType(x213_Val, "x213", "CCITT-ITU X213");

	/**
	 *
	 * Asymmetric Digital Subscriber Loop
	 *
	 */
	static final public IfType adsl = new IfType(adsl_Val, "adsl", "Asymmetric Digital Subscriber Loop");

	/**
	 *
	 * Rate-Adapt. Digital Subscriber Loop
	 *
	 */
	static final public IfType radsl = new IfType(radsl_Val, "radsl", "Rate-Adapt. Digital Subscriber Loop");

	/**
	 *
	 * Symmetric Digital Subscriber Loop
	 *
	 */
	static final public IfType sdsl = new IfType(sdsl_Val, "sdsl", "Symmetric Digital Subscriber Loop");

	/**
	 *
	 * Very H-Speed Digital Subscrib. Loop
	 *
	 */
	static final public IfType vdsl = new IfType(vdsl_Val, "vdsl", "Very H-Speed Digital Subscrib. Loop");

	/**
	 *
	 * ISO 802.5 CRFP
	 *
	 */
	static final public IfType iso88025CRFPInt = new IfType(iso88025CRFPInt_Val, "iso88025CRFPInt", "ISO 802.5 CRFP");

	/**
	 *
	 * Myricom Myrinet
	 *
	 */
	static final public IfType myrinet = new IfType(myrinet_Val, "myrinet", "Myricom Myrinet");

	/**
	 *
	 * voice recEive and transMit
	 *
	 */
	static final public IfType voiceEM = new IfType(voiceEM_Val, "voiceEM", "voice recEive and transMit");

	/**
	 *
	 * voice Foreign Exchange Office
	 *
	 */
	static final public IfType voiceFXO = new IfType(voiceFXO_Val, "voiceFXO", "voice Foreign Exchange Office");

	/**
	 *
	 * voice Foreign Exchange Station
	 *
	 */
	static final public IfType voiceFXS = new IfType(voiceFXS_Val, "voiceFXS", "voice Foreign Exchange Station");

	/**
	 *
	 * voice encapsulation
	 *
	 */
	static final public IfType voiceEncap = new IfType(voiceEncap_Val, "voiceEncap", "voice encapsulation");

	/**
	 *
	 * voice over IP encapsulation
	 *
	 */
	static final public IfType voiceOverIp = new IfType(voiceOverIp_Val, "voiceOverIp", "voice over IP encapsulation");

	/**
	 *
	 * ATM DXI
	 *
	 */
	static final public IfType atmDxi = new IfType(atmDxi_Val, "atmDxi", "ATM DXI");

	/**
	 *
	 * ATM FUNI
	 *
	 */
	static final public IfType atmFuni = new IfType(atmFuni_Val, "atmFuni", "ATM FUNI");

	/**
	 *
	 * ATM IMA
	 *
	 */
	static final public IfType atmIma = new IfType(atmIma_Val, "atmIma", "ATM IMA");

	/**
	 *
	 * PPP Multilink Bundle
	 *
	 */
	static final public IfType pppMultilinkBundle = new IfType(pppMultilinkBundle_Val, "pppMultilinkBundle", "PPP Multilink Bundle");

	/**
	 *
	 * IBM ipOverCdlc
	 *
	 */
	static final public IfType ipOverCdlc = new IfType(ipOverCdlc_Val, "ipOverCdlc", "IBM ipOverCdlc");

	/**
	 *
	 * IBM Common Link Access to Workstn
	 *
	 */
	static final public IfType ipOverClaw = new IfType(ipOverClaw_Val, "ipOverClaw", "IBM Common Link Access to Workstn");

	/**
	 *
	 * IBM stackToStack
	 *
	 */
	static final public IfType stackToStack = new IfType(stackToStack_Val, "stackToStack", "IBM stackToStack");

	/**
	 *
	 * IBM VIPA
	 *
	 */
	static final public IfType virtualIpAddress = new IfType(virtualIpAddress_Val, "virtualIpAddress", "IBM VIPA");

	/**
	 *
	 * IBM multi-protocol channel support
	 *
	 */
	static final public IfType mpc = new IfType(mpc_Val, "mpc", "IBM multi-protocol channel support");

	/**
	 *
	 * IBM ipOverAtm
	 *
	 */
	static final public IfType ipOverAtm = new IfType(ipOverAtm_Val, "ipOverAtm", "IBM ipOverAtm");

	/**
	 *
	 * ISO 802.5j Fiber Token Ring
	 *
	 */
	static final public IfType iso88025Fiber = new IfType(iso88025Fiber_Val, "iso88025Fiber", "ISO 802.5j Fiber Token Ring");

	/**
	 *
	 * IBM twinaxial data link control
	 *
	 */
	static final public IfType tdlc = new IfType(tdlc_Val, "tdlc", "IBM twinaxial data link control");

	/**
	 *
	 * Gigabit Ethernet
	 *
	 */
	static final public IfType gigabitEthernet = new IfType(gigabitEthernet_Val, "gigabitEthernet", "Gigabit Ethernet");

	/**
	 *
	 * HDLC
	 *
	 */
	static final public IfType hdlc = new IfType(hdlc_Val, "hdlc", "HDLC");

	/**
	 *
	 * LAP F
	 *
	 */
	static final public IfType lapf = new IfType(lapf_Val, "lapf", "LAP F");

	/**
	 *
	 * V.37
	 *
	 */
	static final public IfType v37 = new IfType(v37_Val, "v37", "V.37");

	/**
	 *
	 * Multi-Link Protocol
	 *
	 */
	static final public IfType x25mlp = new IfType(x25mlp_Val, "x25mlp", "Multi-Link Protocol");

	/**
	 *
	 * X25 Hunt Group
	 *
	 */
	static final public IfType x25huntGroup = new IfType(x25huntGroup_Val, "x25huntGroup", "X25 Hunt Group");

	/**
	 *
	 * Transp HDLC
	 *
	 */
	static final public IfType trasnpHdlc = new IfType(trasnpHdlc_Val, "trasnpHdlc", "Transp HDLC");

	/**
	 *
	 * Interleave channel
	 *
	 */
	static final public IfType interleave = new IfType(interleave_Val, "interleave", "Interleave channel");

	/**
	 *
	 * Fast channel
	 *
	 */
	static final public IfType fast = new IfType(fast_Val, "fast", "Fast channel");

	/**
	 *
	 * IP (for APPN HPR in IP networks)
	 *
	 */
	static final public IfType ip = new IfType(ip_Val, "ip", "IP (for APPN HPR in IP networks)");

	/**
	 *
	 * CATV Mac Layer
	 *
	 */
	static final public IfType docsCableMaclayer = new IfType(docsCableMaclayer_Val, "docsCableMaclayer", "CATV Mac Layer");

	/**
	 *
	 * CATV Downstream interface
	 *
	 */
	static final public IfType docsCableDownstream = new IfType(docsCableDownstream_Val, "docsCableDownstream", "CATV Downstream interface");

	/**
	 *
	 * CATV Upstream interface
	 *
	 */
	static final public IfType docsCableUpstream = new IfType(docsCableUpstream_Val, "docsCableUpstream", "CATV Upstream interface");

	/**
	 *
	 * Avalon Parallel Processor
	 *
	 */
	static final public IfType a12MppSwitch = new IfType(a12MppSwitch_Val, "a12MppSwitch", "Avalon Parallel Processor");

	/**
	 *
	 * Encapsulation interface
	 *
	 */
	static final public IfType tunnel = new IfType(tunnel_Val, "tunnel", "Encapsulation interface");

	/**
	 *
	 * coffee pot
	 *
	 */
	static final public IfType coffee = new IfType(coffee_Val, "coffee", "coffee pot");

	/**
	 *
	 * Circuit Emulation Service
	 *
	 */
	static final public IfType ces = new IfType(ces_Val, "ces", "Circuit Emulation Service");

	/**
	 *
	 * ATM Sub Interface
	 *
	 */
	static final public IfType atmSubInterface = new IfType(atmSubInterface_Val, "atmSubInterface", "ATM Sub Interface");

	/**
	 *
	 * Layer 2 Virtual LAN using 802.1Q
	 *
	 */
	static final public IfType l2vlan = new IfType(l2vlan_Val, "l2vlan", "Layer 2 Virtual LAN using 802.1Q");

	/**
	 *
	 * Layer 3 Virtual LAN using IP
	 *
	 */
	static final public IfType l3ipvlan = new IfType(l3ipvlan_Val, "l3ipvlan", "Layer 3 Virtual LAN using IP");

	/**
	 *
	 * Layer 3 Virtual LAN using IPX
	 *
	 */
	static final public IfType l3ipxvlan = new IfType(l3ipxvlan_Val, "l3ipxvlan", "Layer 3 Virtual LAN using IPX");

	/**
	 *
	 * IP over Power Lines
	 *
	 */
	static final public IfType digitalPowerline = new IfType(digitalPowerline_Val, "digitalPowerline", "IP over Power Lines");

	/**
	 *
	 * Multimedia Mail over IP
	 *
	 */
	static final public IfType mediaMailOverIp = new IfType(mediaMailOverIp_Val, "mediaMailOverIp", "Multimedia Mail over IP");

	/**
	 *
	 * Dynamic syncronous Transfer Mode
	 *
	 */
	static final public IfType dtm = new IfType(dtm_Val, "dtm", "Dynamic syncronous Transfer Mode");

	/**
	 *
	 * Data Communications Network
	 *
	 */
	static final public IfType dcn = new IfType(dcn_Val, "dcn", "Data Communications Network");

	/**
	 *
	 * IP Forwarding Interface
	 *
	 */
	static final public IfType ipForward = new IfType(ipForward_Val, "ipForward", "IP Forwarding Interface");

	/**
	 *
	 * Multi-rate Symmetric DSL
	 *
	 */
	static final public IfType msdsl = new IfType(msdsl_Val, "msdsl", "Multi-rate Symmetric DSL");

	/**
	 *
	 * IEEE1394 High Performance Serial Bus
	 *
	 */
	static final public IfType ieee1394 = new IfType(ieee1394_Val, "ieee1394", "IEEE1394 High Performance Serial Bus");

	/**
	 *
	 * HIPPI-6400
	 *
	 */
	static final public IfType if_gsn = new IfType(if_gsn_Val, "if_gsn", "HIPPI-6400");

	/**
	 *
	 * DVB-RCC MAC Layer
	 *
	 */
	static final public IfType dvbRccMacLayer = new IfType(dvbRccMacLayer_Val, "dvbRccMacLayer", "DVB-RCC MAC Layer");

	/**
	 *
	 * DVB-RCC Downstream Channel
	 *
	 */
	static final public IfType dvbRccDownstream = new IfType(dvbRccDownstream_Val, "dvbRccDownstream", "DVB-RCC Downstream Channel");

	/**
	 *
	 * DVB-RCC Upstream Channel
	 *
	 */
	static final public IfType dvbRccUpstream = new IfType(dvbRccUpstream_Val, "dvbRccUpstream", "DVB-RCC Upstream Channel");

	/**
	 *
	 * ATM Virtual Interface
	 *
	 */
	static final public IfType atmVirtual = new IfType(atmVirtual_Val, "atmVirtual", "ATM Virtual Interface");

	/**
	 *
	 * MPLS Tunnel Virtual Interface
	 *
	 */
	static final public IfType mplsTunnel = new IfType(mplsTunnel_Val, "mplsTunnel", "MPLS Tunnel Virtual Interface");

	/**
	 *
	 * Spatial Reuse Protocol
	 *
	 */
	static final public IfType srp = new IfType(srp_Val, "srp", "Spatial Reuse Protocol");

	/**
	 *
	 * Voice Over ATM
	 *
	 */
	static final public IfType voiceOverAtm = new IfType(voiceOverAtm_Val, "voiceOverAtm", "Voice Over ATM");

	/**
	 *
	 * Voice Over Frame Relay
	 *
	 */
	static final public IfType voiceOverFrameRelay = new IfType(voiceOverFrameRelay_Val, "voiceOverFrameRelay", "Voice Over Frame Relay");

	/**
	 *
	 * Digital Subscriber Loop over ISDN
	 *
	 */
	static final public IfType idsl = new IfType(idsl_Val, "idsl", "Digital Subscriber Loop over ISDN");

	/**
	 *
	 * Avici Composite Link Interface
	 *
	 */
	static final public IfType compositeLink = new IfType(compositeLink_Val, "compositeLink", "Avici Composite Link Interface");

	/**
	 *
	 * SS7 Signaling Link
	 *
	 */
	static final public IfType ss7SigLink = new IfType(ss7SigLink_Val, "ss7SigLink", "SS7 Signaling Link");

	/**
	 *
	 * Prop. P2P wireless interface
	 *
	 */
	static final public IfType propWirelessP2P = new IfType(propWirelessP2P_Val, "propWirelessP2P", "Prop. P2P wireless interface");

	/**
	 *
	 * Frame Forward Interface
	 *
	 */
	static final public IfType frForward = new IfType(frForward_Val, "frForward", "Frame Forward Interface");

	/**
	 *
	 * Multiprotocol over ATM AAL5
	 *
	 */
	static final public IfType rfc1483 = new IfType(rfc1483_Val, "rfc1483", "Multiprotocol over ATM AAL5");

	/**
	 *
	 * USB Interface
	 *
	 */
	static final public IfType usb = new IfType(usb_Val, "usb", "USB Interface");

	/**
	 *
	 * IEEE 802.3ad Link Aggregate
	 *
	 */
	static final public IfType ieee8023adLag = new IfType(ieee8023adLag_Val, "ieee8023adLag", "IEEE 802.3ad Link Aggregate");

	/**
	 *
	 * BGP Policy Accounting
	 *
	 */
	static final public IfType bgppolicyaccounting = new IfType(bgppolicyaccounting_Val, "bgppolicyaccounting", "BGP Policy Accounting");

	/**
	 *
	 * FRF .16 Multilink Frame Relay
	 *
	 */
	static final public IfType frf16MfrBundle = new IfType(frf16MfrBundle_Val, "frf16MfrBundle", "FRF .16 Multilink Frame Relay");

	/**
	 *
	 * H323 Gatekeeper
	 *
	 */
	static final public IfType h323Gatekeeper = new IfType(h323Gatekeeper_Val, "h323Gatekeeper", "H323 Gatekeeper");

	/**
	 *
	 * H323 Voice and Video Proxy
	 *
	 */
	static final public IfType h323Proxy = new IfType(h323Proxy_Val, "h323Proxy", "H323 Voice and Video Proxy");

	/**
	 *
	 * MPLS
	 *
	 */
	static final public IfType mpls = new IfType(mpls_Val, "mpls", "MPLS");

	/**
	 *
	 * Multi-frequency signaling link
	 *
	 */
	static final public IfType mfSigLink = new IfType(mfSigLink_Val, "mfSigLink", "Multi-frequency signaling link");

	/**
	 *
	 * High Bit-Rate DSL - 2nd generation
	 *
	 */
	static final public IfType hdsl2 = new IfType(hdsl2_Val, "hdsl2", "High Bit-Rate DSL - 2nd generation");

	/**
	 *
	 * Multirate HDSL2
	 *
	 */
	static final public IfType shdsl = new IfType(shdsl_Val, "shdsl", "Multirate HDSL2");

	/**
	 *
	 * Facility Data Link 4Kbps on a DS1
	 *
	 */
	static final public IfType ds1FDL = new IfType(ds1FDL_Val, "ds1FDL", "Facility Data Link 4Kbps on a DS1");

	/**
	 *
	 * Packet over SONET/SDH Interface
	 *
	 */
	static final public IfType pos = new IfType(pos_Val, "pos", "Packet over SONET/SDH Interface");

	/**
	 *
	 * DVB-ASI Input
	 *
	 */
	static final public IfType dvbAsiln = new IfType(dvbAsiln_Val, "dvbAsiln", "DVB-ASI Input");

	/**
	 *
	 * DVB-ASI Output
	 *
	 */
	static final public IfType dvbAsiOut = new IfType(dvbAsiOut_Val, "dvbAsiOut", "DVB-ASI Output");

	/**
	 *
	 * Power Line Communtications
	 *
	 */
	static final public IfType plc = new IfType(plc_Val, "plc", "Power Line Communtications");

	/**
	 *
	 * Non Facility Associated Signaling
	 *
	 */
	static final public IfType nfas = new IfType(nfas_Val, "nfas", "Non Facility Associated Signaling");

	/**
	 *
	 * TR008
	 *
	 */
	static final public IfType tr008 = new IfType(tr008_Val, "tr008", "TR008");

	/**
	 *
	 * Remote Digital Terminal
	 *
	 */
	static final public IfType gr303RDT = new IfType(gr303RDT_Val, "gr303RDT", "Remote Digital Terminal");

	/**
	 *
	 * Integrated Digital Terminal
	 *
	 */
	static final public IfType gr303IDT = new IfType(gr303IDT_Val, "gr303IDT", "Integrated Digital Terminal");

	/**
	 *
	 * ISUP
	 *
	 */
	static final public IfType isup = new IfType(isup_Val, "isup", "ISUP");

	/**
	 *
	 * prop/Maclayer
	 *
	 */
	static final public IfType propDocsWirelessMaclayer = new IfType(propDocsWirelessMaclayer_Val, "propDocsWirelessMaclayer", "prop/Maclayer");

	/**
	 *
	 * prop/Downstream
	 *
	 */
	static final public IfType propDocsWirelessDownstream = new IfType(propDocsWirelessDownstream_Val, "propDocsWirelessDownstream", "prop/Downstream");

	/**
	 *
	 * prop/Upstream
	 *
	 */
	static final public IfType propDocsWirelessUpstream = new IfType(propDocsWirelessUpstream_Val, "propDocsWirelessUpstream", "prop/Upstream");

	/**
	 *
	 * HIPERLAN Type 2 Radio Interface
	 *
	 */
	static final public IfType hiperlan2 = new IfType(hiperlan2_Val, "hiperlan2", "HIPERLAN Type 2 Radio Interface");

	/**
	 *
	 * PropBroadbandWirelessAccesspt2multipt
	 *
	 */
	static final public IfType propBWAp2Mp = new IfType(propBWAp2Mp_Val, "propBWAp2Mp", "PropBroadbandWirelessAccesspt2multipt");

	/**
	 *
	 * SONET Overhead Channel
	 *
	 */
	static final public IfType sonetOverheadChannel = new IfType(sonetOverheadChannel_Val, "sonetOverheadChannel", "SONET Overhead Channel");

	/**
	 *
	 * Digital Wrapper
	 *
	 */
	static final public IfType digitalWrapperOverheadChannel = new IfType(digitalWrapperOverheadChannel_Val, "digitalWrapperOverheadChannel", "Digital Wrapper");

	/**
	 *
	 * ATM adaptation layer 2
	 *
	 */
	static final public IfType aal2 = new IfType(aal2_Val, "aal2", "ATM adaptation layer 2");

	/**
	 *
	 * MAC layer over radio links
	 *
	 */
	static final public IfType radioMAC = new IfType(radioMAC_Val, "radioMAC", "MAC layer over radio links");

	/**
	 *
	 * ATM over radio links
	 *
	 */
	static final public IfType atmRadio = new IfType(atmRadio_Val, "atmRadio", "ATM over radio links");

	/**
	 *
	 * Inter Machine Trunks
	 *
	 */
	static final public IfType imt = new IfType(imt_Val, "imt", "Inter Machine Trunks");

	/**
	 *
	 * Multiple Virtual Lines DSL
	 *
	 */
	static final public IfType mvl = new IfType(mvl_Val, "mvl", "Multiple Virtual Lines DSL");

	/**
	 *
	 * Long Rach DSL
	 *
	 */
	static final public IfType reachDSL = new IfType(reachDSL_Val, "reachDSL", "Long Rach DSL");

	/**
	 *
	 * Frame Relay DLCI End Point
	 *
	 */
	static final public IfType frDlciEndPt = new IfType(frDlciEndPt_Val, "frDlciEndPt", "Frame Relay DLCI End Point");

	/**
	 *
	 * ATM VCI End Point
	 *
	 */
	static final public IfType atmVciEndPt = new IfType(atmVciEndPt_Val, "atmVciEndPt", "ATM VCI End Point");

	/**
	 *
	 * Optical Channel
	 *
	 */
	static final public IfType opticalChannel = new IfType(opticalChannel_Val, "opticalChannel", "Optical Channel");

	/**
	 *
	 * Optical Transport
	 *
	 */
	static final public IfType opticalTransport = new IfType(opticalTransport_Val, "opticalTransport", "Optical Transport");

	/**
	 *
	 * Proprietary ATM
	 *
	 */
	static final public IfType propAtm = new IfType(propAtm_Val, "propAtm", "Proprietary ATM");

	/**
	 *
	 * Voice Over Cable Interface
	 *
	 */
	static final public IfType voiceOverCable = new IfType(voiceOverCable_Val, "voiceOverCable", "Voice Over Cable Interface");

	/**
	 *
	 * Infiniband
	 *
	 */
	static final public IfType infiniband = new IfType(infiniband_Val, "infiniband", "Infiniband");

	/**
	 *
	 * TE Link
	 *
	 */
	static final public IfType teLink = new IfType(teLink_Val, "teLink", "TE Link");

	/**
	 *
	 * Q.2931
	 *
	 */
	static final public IfType q2931 = new IfType(q2931_Val, "q2931", "Q.2931");

	/**
	 *
	 * Virtual Trunk Group
	 *
	 */
	static final public IfType virtualTg = new IfType(virtualTg_Val, "virtualTg", "Virtual Trunk Group");

	/**
	 *
	 * SIP Trunk Group
	 *
	 */
	static final public IfType sipTg = new IfType(sipTg_Val, "sipTg", "SIP Trunk Group");

	/**
	 *
	 * SIP Signaling
	 *
	 */
	static final public IfType sipSig = new IfType(sipSig_Val, "sipSig", "SIP Signaling");

	/**
	 *
	 * CATV Upstream Channel
	 *
	 */
	static final public IfType docsCableUpstreamChannel = new IfType(docsCableUpstreamChannel_Val, "docsCableUpstreamChannel", "CATV Upstream Channel");

	/**
	 *
	 * Acorn Econet
	 *
	 */
	static final public IfType econet = new IfType(econet_Val, "econet", "Acorn Econet");

	/**
	 *
	 * FSAN 155Mb Symetrical PON interface
	 *
	 */
	static final public IfType pon155 = new IfType(pon155_Val, "pon155", "FSAN 155Mb Symetrical PON interface");

	/**
	 *
	 * FSAN622Mb Symetrical PON interface
	 *
	 */
	static final public IfType pon622 = new IfType(pon622_Val, "pon622", "FSAN622Mb Symetrical PON interface");

	/**
	 *
	 * Transparent bridge interface
	 *
	 */
	static final public IfType bridge = new IfType(bridge_Val, "bridge", "Transparent bridge interface");

	/**
	 *
	 * Interface common to multiple lines
	 *
	 */
	static final public IfType linegroup = new IfType(linegroup_Val, "linegroup", "Interface common to multiple lines");

	/**
	 *
	 * voice E&M Feature Group D
	 *
	 */
	static final public IfType voiceEMFGD = new IfType(voiceEMFGD_Val, "voiceEMFGD", "voice E&M Feature Group D");

	/**
	 *
	 * voice FGD Exchange Access North American
	 *
	 */
	static final public IfType voiceFGDEANA = new IfType(voiceFGDEANA_Val, "voiceFGDEANA", "voice FGD Exchange Access North American");

	/**
	 *
	 * voice Direct Inward Dialing
	 *
	 */
	static final public IfType voiceDID = new IfType(voiceDID_Val, "voiceDID", "voice Direct Inward Dialing");


	/**
	 * Declared after every constant so each element is already constructed. Until this line runs
	 * during class initialization, _All is null. An element's position here is its lookupIndex
	 * index. The last element supplies the starting value for auto-numbering in extendWith. So new
	 * built-in entries belong at the end, in increasing value order, to keep both of those as they
	 * are.
	 */
	static private IfType[] _All = new IfType[] {
		other
		,regular1822
		,hdh1822
		,ddnX25
		,rfc877x25
		,ethernetCsmacd
		,iso88023Csmacd
		,iso88024TokenBus
		,iso88025TokenRing
		,iso88026Man
		,starLan
		,proteon10Mbit
		,proteon80Mbit
		,hyperchannel
		,fddi
		,lapb
		,sdlc
		,ds1
		,e1
		,basicISDN
		,primaryISDN
		,propPointToPointSerial
		,ppp
		,softwareLoopback
		,eon
		,ethernet3Mbit
		,nsip
		,slip
		,ultra
		,ds3
		,sip
		,frameRelay
		,rs232
		,para
		,arcnet
		,arcnetPlus
		,atm
		,miox25
		,sonet
		,x25ple
		,iso88022llc
		,localTalk
		,smdsDxi
		,frameRelayService
		,v35
		,hssi
		,hippi
		,modem
		,aal5
		,sonetPath
		,sonetVT
		,smdsIcip
		,propVirtual
		,propMultiplexor
		,ieee80212
		,fibreChannel
		,hippiInterface
		,frameRelayInterconnect
		,aflane8023
		,aflane8025
		,cctEmul
		,fastEther
		,isdn
		,v11
		,v36
		,g703at64k
		,g703at2mb
		,qllc
		,fastEtherFX
		,channel
		,ieee80211
		,ibm370parChan
		,escon
		,dlsw
		,isdns
		,isdnu
		,lapd
		,ipSwitch
		,rsrb
		,atmLogical
		,ds0
		,ds0Bundle
		,bsc
		,async
		,cnr
		,iso88025Dtr
		,eplrs
		,arap
		,propCnls
		,hostPad
		,termPad
		,frameRelayMPI
		,x213
		,adsl
		,radsl
		,sdsl
		,vdsl
		,iso88025CRFPInt
		,myrinet
		,voiceEM
		,voiceFXO
		,voiceFXS
		,voiceEncap
		,voiceOverIp
		,atmDxi
		,atmFuni
		,atmIma
		,pppMultilinkBundle
		,ipOverCdlc
		,ipOverClaw
		,stackToStack
		,virtualIpAddress
		,mpc
		,ipOverAtm
		,iso88025Fiber
		,tdlc
		,gigabitEthernet
		,hdlc
		,lapf
		,v37
		,x25mlp
		,x25huntGroup
		,trasnpHdlc
		,interleave
		,fast
		,ip
		,docsCableMaclayer
		,docsCableDownstream
		,docsCableUpstream
		,a12MppSwitch
		,tunnel
		,coffee
		,ces
		,atmSubInterface
		,l2vlan
		,l3ipvlan
		,l3ipxvlan
		,digitalPowerline
		,mediaMailOverIp
		,dtm
		,dcn
		,ipForward
		,msdsl
		,ieee1394
		,if_gsn
		,dvbRccMacLayer
		,dvbRccDownstream
		,dvbRccUpstream
		,atmVirtual
		,mplsTunnel
		,srp
		,voiceOverAtm
		,voiceOverFrameRelay
		,idsl
		,compositeLink
		,ss7SigLink
		,propWirelessP2P
		,frForward
		,rfc1483
		,usb
		,ieee8023adLag
		,bgppolicyaccounting
		,frf16MfrBundle
		,h323Gatekeeper
		,h323Proxy
		,mpls
		,mfSigLink
		,hdsl2
		,shdsl
		,ds1FDL
		,pos
		,dvbAsiln
		,dvbAsiOut
		,plc
		,nfas
		,tr008
		,gr303RDT
		,gr303IDT
		,isup
		,propDocsWirelessMaclayer
		,propDocsWirelessDownstream
		,propDocsWirelessUpstream
		,hiperlan2
		,propBWAp2Mp
		,sonetOverheadChannel
		,digitalWrapperOverheadChannel
		,aal2
		,radioMAC
		,atmRadio
		,imt
		,mvl
		,reachDSL
		,frDlciEndPt
		,atmVciEndPt
		,opticalChannel
		,opticalTransport
		,propAtm
		,voiceOverCable
		,infiniband
		,teLink
		,q2931
		,virtualTg
		,sipTg
		,sipSig
		,docsCableUpstreamChannel
		,econet
		,pon155
		,pon622
		,bridge
		,linegroup
		,voiceEMFGD
		,voiceFGDEANA
		,voiceDID
	}; // eo _All []

} // eo class
