/*
 * Wraps one captured packet: the capture record's lengths, drop count and timestamp, plus the raw
 * frame bytes, which it decodes for display. Both data constructors call discoverFrameInfo, which
 * reads the EtherType, names it, and for IPv4 reads the protocol byte. For TCP or UDP it then
 * calls getApplicationProtocol, which fills the port fields and the info text. Every byte index is
 * shifted by l2Offset, so that value must be set before decoding runs. getPacketBreakdown walks
 * the PACKET_BREAKDOWN table into a cached map of bit strings, which getDisplayInfo renders
 * through formatBits. displayData builds the hex and ASCII dumps used by getBasicData,
 * getAdvancedData and toString.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PacketBean implements Serializable {
	private static final long serialVersionUID = 999999999999980000L;
    public static String _id  = "$Header$";

	public static final int DESCRIPTIVE_LENGTH = 24;
	/**
	 * Number of bytes in each hex-dump row that displayData writes.
	 */
	public static final int BYTES_PER_LINE = 16;
	/**
	 * EtherType values that frameTypeVal is compared with in discoverFrameInfo, the address
	 * getters and getPacketFlag.
	 */
	public static final int IP_FRAME_TYPE = 0x0800;
	public static final int ARP_FRAME_TYPE = 0x0806;
	public static final int RARP_FRAME_TYPE = 0x8035;
	public static final int AARP_FRAME_TYPE = 0x80f3;

	/**
	 * Byte index where the L3 header starts, right after the 14-byte Ethernet header (6 + 6 + 2).
	 * getBasicData splits its dump here, and getPacketFlag reads the IPv4 header length from this
	 * byte.
	 */
	private final static transient int IDX_L3_HEADER = 14;

    /**
     * Bytes 12 and 13 after the offset hold the big-endian EtherType.
     */
    public final static int FRAMETYPE_IDX = 12;

	/**
	 * Each row holds: start bit, bit count, field name (the key in the breakdown map), the format
	 * name passed to formatBits, then optionally a condition field name and the bit string that
	 * field must equal. Bit positions count from the first byte after l2Offset, most significant
	 * bit first. getPacketBreakdown handles rows in order, so a condition field must come in an
	 * earlier row. For example, the TCP rows need "Protocol" to equal 00000110 (6), and the UDP
	 * rows need 00010001 (17).
	 */
	public final static Object[][] PACKET_BREAKDOWN = {
		{new Integer(0),         new Integer(0),     "Ethernet",              "null"},
		{new Integer(0),         new Integer(48),    "Destination MAC",       "mac",      "Ethernet"},
		{new Integer(48),        new Integer(48),    "Source MAC",            "mac",      "Ethernet"},
		{new Integer(96),        new Integer(16),    "E-Type",                "hex",      "Ethernet"},

		{new Integer(112),        new Integer(3),    "VLAN Priority",             "int",      "E-Type",  "1000000100000000"},
		{new Integer(116),        new Integer(12),    "VLAN ID",                   "int",      "E-Type",  "1000000100000000"},
		
		{new Integer(128),       new Integer(16),    "Frame Type",            "frame",    "Ethernet"},
		{new Integer(144),       new Integer(368),   "Padding",               "length",   "Ethernet"},

		//Internet Protocol
		{new Integer(512),       new Integer(8),    "Internet Protocol",      "hex",      "Frame Type",          "0000100000000000"},
        {new Integer(520),       new Integer(6),    "DIFFSERV",               "binary",   "Internet Protocol",   "01000101"},
        {new Integer(526),       new Integer(1),    "ECT",                    "boolean",  "Internet Protocol",   "01000101"},
        {new Integer(527),       new Integer(1),    "ECN-CT",                 "boolean",  "Internet Protocol",   "01000101"},
        {new Integer(520),       new Integer(8),    "TOS",                    "hex",      "Internet Protocol",   "01000101"},
		{new Integer(528),       new Integer(16),   "Total length",             "int",      "Internet Protocol",   "01000101"},
		{new Integer(544),       new Integer(16),   "Identification",           "hex",      "Internet Protocol",   "01000101"},
		{new Integer(560),       new Integer(4),    "IP Flags",                 "hex",      "Internet Protocol",   "01000101"},
		{new Integer(564),       new Integer(12),   "Fragment offset",          "int",      "Internet Protocol",   "01000101"},
		{new Integer(576),       new Integer(8),    "TTL",                      "int",      "Internet Protocol",   "01000101"},
		{new Integer(584),       new Integer(8),    "Protocol",                 "protocol", "Internet Protocol",   "01000101"},
		{new Integer(592),       new Integer(16),   "Header checksum",          "hex",      "Internet Protocol",   "01000101"},
		{new Integer(608),       new Integer(32),   "SRC IP",                   "ip",       "Internet Protocol",   "01000101"},
		{new Integer(640),       new Integer(32),   "DST IP",                   "ip",       "Internet Protocol",   "01000101"},

		//TCP
        {new Integer(672),       new Integer(16),   "SRC Port",                 "port",     "Protocol",            "00000110"},
        {new Integer(688),       new Integer(16),   "DST Port",                 "port",     "Protocol",            "00000110"},
		{new Integer(704),       new Integer(32),   "Sequence #",               "int",      "Protocol",            "00000110"},
		{new Integer(736),       new Integer(32),   "Acknowledgement #",        "int",      "Protocol",            "00000110"},
		{new Integer(776),       new Integer(8),    "Flags",                    "flags FIN SYN RST PSH ACK URG ECN CWR",      "Protocol",            "00000110"},
		{new Integer(784),       new Integer(16),   "Window size",              "int",      "Protocol",            "00000110"},
		{new Integer(800),       new Integer(16),   "TCP Checksum",             "hex",      "Protocol",            "00000110"},

		//ICMP
        {new Integer(672),       new Integer(8),    "ICMP Type",                "icmp",     "Protocol",            "00000001"},
		{new Integer(704),       new Integer(16),   "ICMP ID",                  "hex",      "Protocol",            "00000001"},

        //VRRP
        {new Integer(672),       new Integer(4),    "VRRP Version",             "int",      "Protocol",            "01110000"},
        {new Integer(676),       new Integer(4),    "VRRP Type",                "int",      "Protocol",            "01110000"},
		{new Integer(680),       new Integer(8),    "Virtual Router ID",        "int",      "Protocol",            "01110000"},
		{new Integer(688),       new Integer(8),    "Priority",                 "int",      "Protocol",            "01110000"},
		{new Integer(696),       new Integer(8),    "Count IP Addrs",           "int",      "Protocol",            "01110000"},
		{new Integer(704),       new Integer(8),    "Auth Type",                "int",      "Protocol",            "01110000"},
		{new Integer(712),       new Integer(8),    "Advr Int",                 "int",      "Protocol",            "01110000"},
		{new Integer(720),       new Integer(16),   "VRRP Checksum",            "hex",      "Protocol",            "01110000"},
		{new Integer(736),       new Integer(32),   "VRRP IP",                  "ip",       "Protocol",            "01110000"},

		//UDP
        {new Integer(672),       new Integer(16),   "UDP SRC Port",             "int",      "Protocol",            "00010001"},
        {new Integer(688),       new Integer(16),   "UDP DST Port",             "int",      "Protocol",            "00010001"},
        {new Integer(704),       new Integer(16),   "Length",                   "int",      "Protocol",            "00010001"},
        {new Integer(720),       new Integer(16),   "UDP Checksum",             "hex",      "Protocol",            "00010001"},

		//NETBIOS-NS
        {new Integer(736),       new Integer(16),   "Netbios-NS TID",           "hex",      "UDP SRC Port",        "0000000010001001"},
        {new Integer(752),       new Integer(16),   "Netbios-NS Flags",         "flags RSP OP0 OP1 OP2 OP3 TRUNC RECR NA0 NA1 NA2 BCAST NA3 NA4 NA5 NA6",      "UDP SRC Port",        "0000000010001001"},
        {new Integer(768),       new Integer(16),   "Questions",                "int",      "UDP SRC Port",        "0000000010001001"},
        {new Integer(784),       new Integer(16),   "Answer RRs",               "int",      "UDP SRC Port",        "0000000010001001"},
        {new Integer(800),       new Integer(16),   "Auth RRs",                 "int",      "UDP SRC Port",        "0000000010001001"},
        {new Integer(816),       new Integer(16),   "Extra RRs",                "int",      "UDP SRC Port",        "0000000010001001"},
        {new Integer(832),       new Integer(304),  "Netbios-NS Data",          "length",   "UDP SRC Port",        "0000000010001001"},
		
		//RIP
        {new Integer(736),       new Integer(8),    "RIP Command",              "int",      "UDP SRC Port",        "0000001000001000"},
        {new Integer(744),       new Integer(8),    "RIP Version",              "int",      "UDP SRC Port",        "0000001000001000"},
        {new Integer(768),       new Integer(16),   "RIP IP1 FAM",              "int",      "UDP SRC Port",        "0000001000001000"},
        {new Integer(800),       new Integer(32),   "RIP IP1",                  "ip",       "UDP SRC Port",        "0000001000001000"},
        {new Integer(832),       new Integer(32),   "RIP IP1 NETMASK",          "ip",       "UDP SRC Port",        "0000001000001000"},
        {new Integer(896),       new Integer(32),   "RIP IP1 METRIC",           "hex",      "UDP SRC Port",        "0000001000001000"},
        {new Integer(928),       new Integer(16),   "RIP IP2 FAM",              "int",      "UDP SRC Port",        "0000001000001000"},
        {new Integer(960),       new Integer(32),   "RIP IP2",                  "ip",       "UDP SRC Port",        "0000001000001000"},
        {new Integer(992),       new Integer(32),   "RIP IP2 NETMASK",          "ip",       "UDP SRC Port",        "0000001000001000"},
        {new Integer(1056),      new Integer(32),   "RIP IP2 METRIC",           "hex",      "UDP SRC Port",        "0000001000001000"},
        {new Integer(1088),      new Integer(16),   "RIP IP3 FAM",              "int",      "UDP SRC Port",        "0000001000001000"},
        {new Integer(1120),      new Integer(32),   "RIP IP3",                  "ip",       "UDP SRC Port",        "0000001000001000"},
        {new Integer(1152),      new Integer(32),   "RIP IP3 NETMASK",          "ip",       "UDP SRC Port",        "0000001000001000"},
        {new Integer(1216),      new Integer(32),   "RIP IP3 METRIC",           "hex",      "UDP SRC Port",        "0000001000001000"},
        {new Integer(1248),      new Integer(16),   "RIP IP4 FAM",              "int",      "UDP SRC Port",        "0000001000001000"},
        {new Integer(1280),      new Integer(32),   "RIP IP4",                  "ip",       "UDP SRC Port",        "0000001000001000"},
        {new Integer(1376),      new Integer(32),   "RIP IP4 METRIC",           "hex",      "UDP SRC Port",        "0000001000001000"},
	
	};


	/**
	 * EtherType names, keyed by four uppercase hex digits or by a range "XXXX-YYYY".
	 * discoverFrameInfo compares whole key strings, so only the single-value keys can match there.
	 * formatBits "frame" also parses the ranges and uses the first row that covers the value, so
	 * row order matters.
	 */
	public final static String[][] FRAME_TYPES = {
		{"0000-05DC","IEEE802.3 Length"},
		{"0101-01FF","Experimental"},
		{"0200","Xerox PUP (0200)"},
		{"0201","Xerox PUP Address Translation"},
		{"0400","Nixdorf"},
		{"0600","Xerox NS IDP"},
		{"0601","XNS Address Translation"},
		{"0800","IP"},
		{"0801","X.75"},
		{"0802","NBS"},
		{"0803","ECMA"},
		{"0804","CHAOSnet"},
		{"0805","X.25 L3"},
		{"0806","IP/ARP"},
		{"0807","XNS"},
		{"081C","Symbolics Private"},
		{"0888-088A","Xyplex"},
		{"0900","Ungermann-Bass network debugger"},
		{"0A00","Xerox PUP"},
		{"0A01","Xerox PUP Address Translation"},
		{"0BAD","Banyan Systems"},
		{"0BAF","Banyon VINES Echo"},
		{"1000","Berkeley Trailer negotiation"},
		{"1001-100F","Berkeley Trailer encapsulation for IP"},
		{"1234","DCA - Multicast"},
		{"1600","VALID system protocol"},
		{"1989","Artificial Horizons (\"Aviator\" dogfight simulator [on Sun])"},
		{"1995","Datapoint Corporation (RCL lan protocol)"},
		{"3C00","3Com NBP virtual circuit datagram (like XNS SPP) not registered"},
		{"3C01","3Com NBP System control datagram not registered"},
		{"3C02","3Com NBP Connect request (virtual cct) not registered"},
		{"3C03","3Com NBP Connect repsonse not registered"},
		{"3C04","3Com NBP Connect complete not registered"},
		{"3C05","3Com NBP Close request (virtual cct) not registered"},
		{"3C06","3Com NBP Close response not registered"},
		{"3C07","3Com NBP Datagram (like XNS IDP) not registered"},
		{"3C08","3Com NBP Datagram broadcast not registered"},
		{"3C09","3Com NBP Claim NetBIOS name not registered"},
		{"3C0A","3Com NBP Delete Netbios name not registered"},
		{"3C0B","3Com NBP Remote adaptor status request not registered"},
		{"3C0C","3Com NBP Remote adaptor response not registered"},
		{"3C0D","3Com NBP Reset not registered"},
		{"4242","PCS Basic Block Protocol"},
		{"424C","Information Modes Little Big LAN diagnostic"},
		{"4321","THD - Diddle"},
		{"4C42","Information Modes Little Big LAN"},
		{"5208","BBN Simnet Private"},
		{"6000","DEC unassigned, experimental"},
		{"6001","DEC Maintenance Operation Protocol (MOP) Dump/Load Assistance"},
		{"6002","DEC Maintenance Operation Protocol (MOP) Remote Console"},
		{"6003","DECNET Phase IV, DNA Routing"},
		{"6004","DEC Local Area Transport (LAT)"},
		{"6005","DEC diagnostic protocol (at interface initialization?)"},
		{"6006","DEC customer protocol"},
		{"6007","DEC Local Area VAX Cluster (LAVC), System Communication Architecture (SCA)"},
		{"6008","DEC AMBER"},
		{"6009","DEC MUMPS"},
		{"6010-6014","3Com Corporation"},
		{"7000","Ungermann-Bass download"},
		{"7001","Ungermann-Bass NIUs"},
		{"7002","Ungermann-Bass diagnostic/loopback"},
		{"7003","Ungermann-Bass ??? (NMC to/from UB Bridge)"},
		{"7005","Ungermann-Bass Bridge Spanning Tree"},
		{"7007","OS/9 Microware"},
		{"7009","OS/9 Net?"},
		{"7020-7029","LRT (England) (now Sintrom)"},
		{"7030","Racal-Interlan"},
		{"7031","Prime NTS (Network Terminal Service)"},
		{"7034","Cabletron"},
		{"8003","Cronus VLN"},
		{"8004","Cronus Direct"},
		{"8005","HP Probe protocol"},
		{"8006","Nestar"},
		{"8008","AT&T/Stanford Univ.     Local use"},
		{"8010","Excelan"},
		{"8013","Silicon Graphics diagnostic"},
		{"8014","Silicon Graphics network games"},
		{"8015","Silicon Graphics reserved"},
		{"8016","Silicon Graphics XNS NameServer, bounce server"},
		{"8019","Apollo DOMAIN"},
		{"802E","Tymshare"},
		{"802F","Tigan, Inc."},
		{"8035","Reverse Address Resolution Protocol (RARP)"},
		{"8036","Aeonic Systems"},
		{"8037","IPX (Novell Netware?)"},
		{"8038","DEC LanBridge Management"},
		{"8039","DEC DSM/DDP"},
		{"803A","DEC Argonaut Console"},
		{"803B","DEC VAXELN"},
		{"803C","DEC DNS Naming Service"},
		{"803D","DEC Ethernet CSMA/CD Encryption Protocol"},
		{"803E","DEC Distributed Time Service"},
		{"803F","DEC LAN Traffic Monitor Protocol"},
		{"8040","DEC PATHWORKS DECnet NETBIOS Emulation"},
		{"8041","DEC Local Area System Transport"},
		{"8042","DEC unassigned"},
		{"8044","Planning Research Corp."},
		{"8046","AT&T"},
		{"8047","AT&T"},
		{"8048","DEC Availability Manager for Distributed Systems DECamds (but someone at DEC says not)"},
		{"8049","ExperData"},
		{"805B","VMTP (Versatile Message Transaction Protocol, RFC-1045) (Stanford) [was Stanford V Kernel, experimental]"},
		{"805C","Stanford V Kernel, version 6.0"},
		{"805D","Evans & Sutherland"},
		{"8060","Little Machines"},
		{"8062","Counterpoint Computers"},
		{"8065","University of Mass. at Amherst"},
		{"8066","University of Mass. at Amherst"},
		{"8067","Veeco Integrated Automation"},
		{"8068","General Dynamics"},
		{"8069","AT&T"},
		{"806A","Autophon"},
		{"806C","ComDesign"},
		{"806D","Compugraphic Corporation"},
		{"806E-8077","Landmark Graphics Corporation"},
		{"807A","Matra"},
		{"807B","Dansk Data Elektronik"},
		{"807C","Merit Internodal (or Univ of Michigan?)"},
		{"807D-807F","Vitalink Communications"},
		{"8080","Vitalink TransLAN III Management"},
		{"8081-8083","Counterpoint Computers"},
		{"8088-808A","Xyplex"},
		{"809B","EtherTalk"},
		{"809C-809E","Datability"},
		{"809F","Spider Systems Ltd."},
		{"80A3","Nixdorf Computers"},
		{"80A4-80B3","Siemens Gammasonics Inc."},
		{"80C0-80C3","DCA Data Exchange Cluster"},
		{"80C6","Pacer Software"},
		{"80C7","Applitek Corporation"},
		{"80C8-80CC","Intergraph Corporation"},
		{"80CD-80CE","Harris Corporation"},
		{"80CF-80D2","Taylor Instrument"},
		{"80D3-80D4","Rosemount Corporation"},
		{"80D5","IBM SNAoE"},
		{"80DD","Varian Associates"},
		{"80DE-80DF","TRFS"},
		{"80E0-80E3","Allen-Bradley"},
		{"80E4-80F0","Datability"},
		{"80F2","Retix"},
		{"80F3","AARP"},
		{"80F4-80F5","Kinetics"},
		{"80F7","Apollo Computer"},
		{"80FF-8101","Wellfleet Communications"},
		{"8102","Wellfleet; BOFL"},
		{"8103","Wellfleet Communications"},
		{"8107-8109","Symbolics Private"},
		{"812B","Talaris"},
		{"8130","Waterloo Microsystems Inc."},
		{"8131","VG Laboratory Systems"},
		{"8137","Novell NetWare IPX (ECONFIG E option)"},
		{"8138","Novell, Inc."},
		{"8139-813D","KTI"},
		{"813F","M/MUMPS"},
		{"8145","Vrije Universiteit (NL)         Amoeba 4 RPC (obsolete)"},
		{"8146","Vrije Universiteit (NL)         FLIP (Fast Local Internet Protocol)"},
		{"8147","Vrije Universiteit (NL)         [reserved]"},
		{"814C","SNMPoE"},
		{"814F","Technically Elite Concepts      Network Professor"},
		{"8191","PowerLAN                        NetBIOS/NetBEUI (PC)"},
		{"817D","XTP"},
		{"81D6","Artisoft Lantastic"},
		{"81D7","Artisoft Lantastic"},
		{"8203-8205","QNX Software Systems Ltd."},
		{"8390","Accton Technologies (unregistered)"},
		{"852B","Talaris multicast"},
		{"8582","Kalpana"},
		{"86DD","IPv6"},
		{"8739","CTI RDP Without IP"},
		{"873A","CTI Mcast Industrial Ctrl Proto."},
		{"873B","CTI Proprietary"},
		{"873C","CTI Proprietary"},
		{"8820","Hitachi Cable"},
		{"8856","Axis Communications AB"},
		{"8888","HP LanProbe"},
		{"9000","Loopback"},
		{"9001","3Com XNS Systems Management"},
		{"9002","3Com TCP/IP Systems Management"},
		{"9003","3Com loopback detection"},
		{"AAAA","DECNET? Used by VAX 6220 DEBNI"},
		{"FAF5","Sonix Arpeggio"},
		{"FF00","BBN VITAL-LanBridge cache wakeups"}
	};

	/**
	 * ICMP type names keyed by the decimal type as a string. They are looked up by getPacketFlag
	 * and by the "icmp" format. getPacketFlag builds its key from a signed byte, so types above
	 * 127 give a negative key and find no entry.
	 */
	public static final HashMap ICMP_MSG_TYPES = new HashMap();

	static {
        ICMP_MSG_TYPES.put( "0","Reply"                   );
        ICMP_MSG_TYPES.put( "3","Destination Unreachable" );
        ICMP_MSG_TYPES.put( "4","Source Quench"           );
        ICMP_MSG_TYPES.put( "5","Redirect"                );
        ICMP_MSG_TYPES.put( "6","Alternate Host Address"  );
        ICMP_MSG_TYPES.put( "8","Request"                 );
        ICMP_MSG_TYPES.put( "9","Router Advertisement"    );
        ICMP_MSG_TYPES.put("10","Router Selection"        );
        ICMP_MSG_TYPES.put("11","Time Exceeded"           );
        ICMP_MSG_TYPES.put("12","Parameter Problem"       );
        ICMP_MSG_TYPES.put("13","Timestamp"               );
        ICMP_MSG_TYPES.put("14","Timestamp Reply"         );
        ICMP_MSG_TYPES.put("15","Information Request"     );
        ICMP_MSG_TYPES.put("16","Information Reply"       );
        ICMP_MSG_TYPES.put("17","Address Mask Request"    );
        ICMP_MSG_TYPES.put("18","Address Mask Reply"      );
        ICMP_MSG_TYPES.put("19","Reserved (for Security)" );
        ICMP_MSG_TYPES.put("30","Traceroute"              );
        ICMP_MSG_TYPES.put("31","Datagram Conversion Error" );
        ICMP_MSG_TYPES.put("32","Mobile Host Redirect"      );
        ICMP_MSG_TYPES.put("33","IPv6 Where-Are-You"        );
        ICMP_MSG_TYPES.put("34","IPv6 I-Am-Here"            );
        ICMP_MSG_TYPES.put("35","Mobile Registration Request" );
        ICMP_MSG_TYPES.put("36","Mobile Registration Reply"   );
	}

	/**
	 * IP protocol numbers as decimal strings, with their names. The table is searched in order by
	 * discoverFrameInfo and by the "protocol" format. Numbers not listed leave protocolType null,
	 * so getProtocolType falls back to the frame name. Rows holding " " give a blank name.
	 */
	public final static String[][] PROTOCOL_NUMBERS = {
        {"0", " "},
        {"1", "ICMP"},
        {"2", "IGMP"},
        {"3", "GGP"},
        {"4", "IP"},
        {"5", "ST"},
        {"6", "TCP"},
        {"7", "UCL"},
        {"8", "EGP"},
        {"9", "IGP"},
        {"10", "BBN-RCC-MON"},
        {"11", "NVP-II"},
        {"12", "PUP"},
        {"13", "ARGUS"},
        {"14", "EMCON"},
        {"15", "XNET"},
        {"16", "CHAOS"},
        {"17", "UDP"},
        {"18", "MUX"},
        {"19", "DCN-MEAS"},
        {"20", "HMP"},
        {"21", "PRM"},
        {"22", "XNS-IDP"},
        {"23", "TRUNK-1"},
        {"24", "TRUNK-2"},
        {"25", "LEAF-1"},
        {"26", "LEAF-2"},
        {"27", "RDP"},
        {"28", "IRTP"},
        {"29", "ISO-TP4"},
        {"30", "NETBLT"},
        {"31", "MFE-NSP"},
        {"32", "MERIT-INP"},
        {"33", "SEP"},
        {"34", "3PC"},
        {"35", "IDPR"},
        {"36", "XTP"},
        {"37", "DDP"},
        {"38", "IDPR-CMTP"},
        {"39", "TP++"},
        {"40", "IL"},
        {"41", "IPv4"},
        {"42", "SDRP"},
        {"43", "IPv4-Route"},
        {"44", "IPv4-Frag"},
        {"45", "IDRP"},
        {"46", "RSVP"},
        {"47", "GRE"},
        {"48", "MHRP"},
        {"49", "BNA"},
        {"50", "IPv4-Crypt"},
        {"51", "IPv4-Auth"},
        {"52", "I-NLSP"},
        {"53", "SWIPE"},
        {"54", "NARP"},
        {"55", "MOBILE"},
        {"56", "TLSP"},
        {"57", "Unassigned"},
        {"58", "IPv4-ICMP"},
        {"59", "IPv4-NoNxt"},
        {"60", "IPv4-Opts"},
        {"61", " "},
        {"62", "CFTP"},
        {"63", " "},
        {"64", "SAT-EXPAK"},
        {"65", "KRYPTOLAN"},
        {"66", "RVD"},
        {"67", "IPPC"},
        {"68", " "},
        {"69", "SAT-MON"},
        {"70", "VISA"},
        {"71", "IPCV"},
        {"72", "CPNX"},
        {"73", "CPHB"},
        {"74", "WSN"},
        {"75", "PVP"},
        {"76", "BR-SAT-MON"},
        {"77", "SUN-ND"},
        {"78", "WB-MON"},
        {"79", "WB-EXPAK"},
        {"80", "ISO-IP"},
        {"81", "VMTP"},
        {"82", "SECURE-VMTP"},
        {"83", "VINES"},
        {"84", "TTP"},
        {"85", "NSFNET-IGP"},
        {"86", "DGP"},
        {"87", "TCF"},
        {"88", "IGRP"},
        {"89", "OSPFIGP"},
        {"90", "Sprite-RPC"},
        {"91", "LARP"},
        {"92", "MTP"},
        {"93", "AX.25"},
        {"94", "IPIP"},
        {"95", "MICP"},
        {"96", "SCC-SP"},
        {"97", "ETHERIP"},
        {"98", "ENCAP"},
        {"99", " "},
        {"100", "GMTP"},
        {"112", "VRRP"},
    };

	/**
	 * Rows of short name, decimal port and description. getApplicationProtocol matches the TCP
	 * destination port against the second column and uses the first column as a prefix. The "port"
	 * format also reads this table.
	 */
	public final static String[][] TCP_PORTS = {
        {"echo","7","Echo"},
        {"ftp-data","20", "File Transfer [Default Data]"},
        {"ftp","21", "File Transfer [Control]"},
        {"telnet","23", "Telnet"},
        {"smtp","25", "Simple Mail Transfer"},
        {"tftp","69", "Trivial File Transfer"},
        {"http","80", "World Wide Web HTTP"},
        {"rtelnet","107", "Remote Telnet Service"},
        {"pop2","109", "Post Office Protocol - Version 2"},
        {"pop3","110", "Post Office Protocol - Version 3"},
        {"sunrpc","111", "SUN Remote Procedure Call"},
        {"sftp","115", "Simple File Transfer Protocol"},
        {"nntp","119", "Network News Transfer Protocol"},
        {"ntp","123", "Network Time Protocol"},
        {"snmp","161", "SNMP"},
        {"snmptrap","162", "SNMPTRAP"},
        {"timbuktu","407", "Timbuktu"},
        {"https","443", "http protocol over TLS/SSL"},
	};	

	/**
	 * Same layout as TCP_PORTS. It is used only by getApplicationProtocol when the protocol is
	 * UDP.
	 */
	public final static String[][] UDP_PORTS = {
        {"echo","7", "Echo"},
        {"ftp-data","20", "File Transfer [Default Data]"},
        {"ftp","21", "File Transfer [Control]"},
        {"telnet","23", "Telnet"},
        {"smtp","25", "Simple Mail Transfer"},
        {"tftp","69", "Trivial File Transfer"},
        {"http","80", "World Wide Web HTTP"},
        {"rtelnet","107", "Remote Telnet Service"},
        {"pop2","109", "Post Office Protocol - Version 2"},
        {"pop3","110", "Post Office Protocol - Version 3"},
        {"sunrpc","111", "SUN Remote Procedure Call"},
        {"sftp","115", "Simple File Transfer Protocol"},
        {"nntp","119", "Network News Transfer Protocol"},
        {"ntp","123", "Network Time Protocol"},
        {"snmp","161", "SNMP"},
        {"snmptrap","162", "SNMPTRAP"},
        {"ldap","389", "Lightweight Directory Access Protocol"},
        {"timbuktu","407", "Timbuktu"},
        {"https","443", "http protocol over TLS/SSL"},
	};	

	/**
	 * IPv4 protocol byte: 14 bytes of Ethernet header plus 9 bytes into the IP header.
	 */
	public final static int IP_PROTOCOL_IDX = 23;
	public final static int TCP_PROTOCOL_VAL = 6;
	public final static int ICMP_PROTOCOL_VAL = 1;
	public final static String TCP_PROTOCOL = "TCP";
	public final static String UDP_PROTOCOL = "UDP";
	/**
	 * Fixed port positions, 14 + 20 and 14 + 22. They hold only when the IPv4 header is 20 bytes
	 * long (IHL 5) and the frame carries no VLAN tag.
	 */
	public final static int SOURCE_PORT_IDX = 34;
	public final static int DEST_PORT_IDX = 36;
	public final static int E_TYPE_IDX = 12;
	/**
	 * When bytes 12 and 13 hold 0x8100, the two bytes at VLAN_DATA_IDX are the tag's TCI, which
	 * holds the priority and the VLAN ID.
	 */
	public final static int VLAN_ETYPE = 0x8100;
	public final static int VLAN_DATA_IDX = 14;


	public final static String IP_NUM = "0800";
	public final static int IP_VAL = 0x0800;

	/**
	 * Capture record values, stored as given. toString prints them.
	 */
	protected int originalLength;
	protected int includedLength;
	protected int packetRecordLength;
	protected int cumulativeDrops;
	protected int timestampSecs;
	protected int timestampMicroseconds;
	/**
	 * Capture time in milliseconds. The first constructor derives it from seconds and
	 * microseconds; the second derives those two from it.
	 */
	protected long timestamp;
	/**
	 * Raw bytes, including the l2Offset bytes that come before the Ethernet header. Every index
	 * used in this class adds l2Offset.
	 */
	protected byte[] data;
	protected byte[] convertData = null;   // packet data without the leading L2 offset, built lazily
	protected int padding;
	/**
	 * FRAME_TYPES name for the EtherType, or its four-digit uppercase hex when it has no exact
	 * entry.
	 */
	protected String frameType;
	/**
	 * The value is -1 until discoverFrameInfo runs. Afterward it is the 16-bit EtherType.
	 */
	protected int frameTypeVal = -1;
	/**
	 * Set only for IPv4 frames whose protocol number is in PROTOCOL_NUMBERS; otherwise it stays
	 * null. protocolTypeVal is -1 for every frame that is not IPv4.
	 */
	protected String protocolType;
	protected int protocolTypeVal = -1;
	/**
	 * Text built by getApplicationProtocol. It stays empty for frames that are not TCP or UDP.
	 */
	protected String information = "";
	protected String sourceAddress= "source";
	protected String destAddress = "destination";	
	protected boolean isFrameTypeKnown = false;
	/**
	 * The value -1 means no port was decoded. The displayable getters turn it into an empty
	 * string.
	 */
	protected int sourcePort = -1;
	protected int destinationPort = -1;
	/**
	 * Number of leading bytes to skip before the Ethernet header.
	 */
	protected int l2Offset = 0;
	/**
	 * Cache built by getPacketBreakdown. Being transient, it is null after deserialization and is
	 * rebuilt on the next call.
	 */
	protected transient Map packetBreakdown = null;

	/**
	 * Does no decoding: data stays null, while frameTypeVal, protocolTypeVal and both ports stay
	 * -1.
	 */
	public PacketBean (){
	}

	/**
	 * Builds from separate seconds and microseconds with l2Offset left at 0, decodes the frame,
	 * then derives the millisecond timestamp.
	 */
	public PacketBean(
			int originalLength,
			int includedLength,
			int packetRecordLength,
			int cumulativeDrops,
			int timestampSecs,
			int timestampMicroseconds,
			byte[] data,
			int padding) {

		this.originalLength = originalLength;
		this.includedLength = includedLength;
		this.packetRecordLength = packetRecordLength;
		this.cumulativeDrops = cumulativeDrops;
		this.timestampSecs = timestampSecs;
		this.timestampMicroseconds = timestampMicroseconds;
		this.data = data;
		this.padding = padding;
		discoverFrameInfo();
		// Widening to long before multiplying keeps seconds * 1000 from overflowing int past
		// 2,147,483 seconds. For example, 1,000,000,000 s and 250,000 µs give 1,000,000,000,000 +
		// 250 = 1,000,000,000,250 ms.
		long seconds = this.timestampSecs;
		long microseconds = this.timestampMicroseconds;
		seconds *= 1000;
		microseconds /= 1000;
        this.timestamp = seconds + microseconds;
	}
	
	/**
	 * Builds from a millisecond timestamp and an L2 offset, then splits the timestamp into seconds
	 * and microseconds.
	 */
	public PacketBean(
			int originalLength,
			int includedLength,
			int packetRecordLength,
			int cumulativeDrops,
			long timestamp,
			byte[] data,
			int padding,
			int l2_offset) {

		this.originalLength = originalLength;
		this.includedLength = includedLength;
		this.packetRecordLength = packetRecordLength;
		this.cumulativeDrops = cumulativeDrops;
		this.timestamp = timestamp;
		this.data = data;
		this.padding = padding;
		// This must come before discoverFrameInfo, which reads the EtherType and port bytes at
		// positions shifted by l2Offset.
		this.l2Offset = l2_offset;
		discoverFrameInfo();
		// For example, 1,500 ms gives 1 s and 500 × 1000 = 500,000 µs. Precision below a
		// millisecond is always zero here.
		this.timestampSecs = (int)(timestamp / 1000);
		this.timestampMicroseconds = (int)(timestamp % 1000) * 1000;
	}

	public int getL2Offset() {
		return l2Offset;
	}

	/**
	 * Changing the offset does not rerun discoverFrameInfo. It also leaves any convertData or
	 * packetBreakdown already built at the old offset.
	 */
	public void setL2Offset(int l2Offset) {
		this.l2Offset = l2Offset;
	}
	
	public int getOriginalLength() {
		return originalLength;
	}

	public int getIncludedLength() {
		return includedLength;
	}

	public int  getSourcePort() {
		return sourcePort;
	}
	/**
	 * Returns the source port as text, or "" when no port was decoded. The same holds for the
	 * destination port below.
	 */
	public String  getSourcePortDisplayable() {
		String retval = (sourcePort == -1) ?  "" :  String.valueOf(sourcePort);
		return retval;
	}
	public int  getDestinationPort() {
		return destinationPort;
	}
	public String  getDestinationPortDisplayable() {
		String retval = (destinationPort == -1) ?  "" : String.valueOf(destinationPort);
		return retval;
	}

	public int getPacketRecordLength() {
		return packetRecordLength;
	}

	public int getCumulativeDrops() {
		return cumulativeDrops;
	}

	public int getTimestampSecs() {
		return timestampSecs;
	}

	public int getTimestampMicroseconds() {
		return timestampMicroseconds;
	}

	public long getTimestamp() {
		return timestamp;
	}

	/**
	 * Reads bytes 12 and 13 after the offset as a four-digit uppercase hex string and names it
	 * from FRAME_TYPES. For example, 0x08 0x00 gives "0800", which is 2048 and equals
	 * IP_FRAME_TYPE. For IPv4 it then names the protocol byte, and for TCP or UDP it decodes the
	 * ports. A VLAN-tagged frame reads as 8100 here, so it takes the non-IP path.
	 */
	protected void discoverFrameInfo() {
        int val = 0xFF & data[FRAMETYPE_IDX + this.l2Offset];
        String upper = Integer.toHexString(val).toUpperCase();
		val = (0xFF & data[FRAMETYPE_IDX + 1 + this.l2Offset]);
		String lower = Integer.toHexString(val).toUpperCase();
		// Zero-padding each half keeps the string four digits long, so 0x08 0x00 becomes "0800"
		// rather than "80". The FRAME_TYPES keys need that form to match.
		if (upper.length() == 1)
			upper = "0" + upper;
		if (lower.length() == 1)
			lower = "0" + lower;

		String frameTypeStr = upper + lower;

		frameTypeVal = 0;
		try {
			frameTypeVal = Integer.parseInt(frameTypeStr, 16);
		} catch (NumberFormatException e) {

		}

		for (int i = 0; i < FRAME_TYPES.length; i++) {
			if (FRAME_TYPES[i][0].equals(frameTypeStr)) {
				this.frameType = FRAME_TYPES[i][1];
				isFrameTypeKnown = true;
				break;
			}
		}
		// Unknown EtherTypes keep their hex text, such as "86DE", as the frame name.
		if (!isFrameTypeKnown) {
			this.frameType = frameTypeStr.toUpperCase();
		}

		if (frameTypeVal == IP_FRAME_TYPE) {
			// Masking with 0xFF turns the signed byte into 0–255 before it becomes the decimal
			// lookup key, such as "17" for UDP.
			protocolTypeVal = (data[IP_PROTOCOL_IDX + this.l2Offset] & 0xFF);
			String protocolNum = String.valueOf(protocolTypeVal);
			for (int i = 0; i < PROTOCOL_NUMBERS.length; i++) {
				if (PROTOCOL_NUMBERS[i][0].equals(protocolNum)) {
					protocolType = PROTOCOL_NUMBERS[i][1];
					// Ports are decoded only for these two names. Every other protocol leaves both
					// ports at -1 and the info text empty.
					if (protocolType.equals(TCP_PROTOCOL) || protocolType.equals(UDP_PROTOCOL)) {
						getApplicationProtocol();
					}
					break;
				}
			}
		}
	}

	/**
	 * Reads the big-endian source and destination ports at bytes 34 and 36, stores them, and
	 * writes the info text. For example, bytes 0x00 0x50 give port 80, so a TCP packet gets "http
	 * source port:51000 dest port:80". protocolType must already be set, because it is
	 * dereferenced here.
	 */
	public void getApplicationProtocol(){
        String protocolName = "";
		int upperSrcPort = (0xFF & data[SOURCE_PORT_IDX + this.l2Offset]) << 8;
		int lowerSrcPort = (0xFF & data[SOURCE_PORT_IDX + 1 + this.l2Offset]);
        int upperDestPort = (0xFF & data[DEST_PORT_IDX + this.l2Offset]) << 8;
		int lowerDestPort = (0xFF & data[DEST_PORT_IDX + 1 + this.l2Offset]);

		String srcPort = String.valueOf(upperSrcPort + lowerSrcPort);
		String destPort = String.valueOf(upperDestPort + lowerDestPort);
		try {
			sourcePort = Integer.parseInt(srcPort);
			destinationPort = Integer.parseInt(destPort);
		} catch (NumberFormatException e) {
		}
        // Only the destination port picks the service name. A packet from port 80 to an unlisted
        // port gets no name prefix.
        if (protocolType.equals(TCP_PROTOCOL)) {
            for (int i = 0; i < TCP_PORTS.length; i++) {
                if (destPort.equals(TCP_PORTS[i][1])){
                    protocolName = TCP_PORTS[i][0] + " ";
                    break;
                }
            }
        } else if (protocolType.equals(UDP_PROTOCOL)) {
            for (int i = 0; i < UDP_PORTS.length; i++) {
                if (destPort.equals(UDP_PORTS[i][1])){
                    protocolName = UDP_PORTS[i][0] + " ";
                    break;
                }
            }
		}
		setInfo(protocolName +
				"source port:" +
				srcPort +
				" dest port:" +
				destPort
				);
	}

	public int getFrameTypeValue() {
		return frameTypeVal;
	}

	public String getFrameType() {
		return frameType;
	}

	/**
	 * Falls back to the frame name for frames that are not IPv4 and for protocol numbers missing
	 * from the table.
	 */
	public String getProtocolType() {
		if (null == protocolType)
			return frameType;
		return protocolType;
	}

	public int getProtocolTypeValue() {
		return protocolTypeVal;
	}

	public String getInfo() {
		return information;
	}

	public void setInfo(String information) {
		this.information = information;
	}

	/**
	 * Returns the bytes after the L2 offset, built once and cached; synchronization keeps two
	 * threads from building it twice. With an offset of 4 and 64 bytes of data, the result is a
	 * 60-byte copy. With offset 0, the cached value is the data array itself, so writes by the
	 * caller change this packet.
	 */
	public synchronized byte[] getData() {
        if (convertData == null){
            if (l2Offset > 0) {
                convertData = new byte[data.length - l2Offset];
                System.arraycopy(data, this.l2Offset, convertData, 0,
                        convertData.length);
            } else {
                convertData = data;
            }
        }

        return convertData;
	}

	public String getSourceAddressDisplayable(){
		String retval = getSourceAddress();
		String port = getSourcePortDisplayable();
		if (port != null && port.length() > 0)
			retval += ":" + port;
		return retval;
	}

	/**
	 * IPv4 frames take the source address from byte 26 (14 + 12). ARP, RARP and AARP take the
	 * sender protocol address from byte 28 (14 + 14). Any other frame falls back to the source
	 * MAC. Four address bytes are always read.
	 */
	public String getSourceAddress(){
        int start_ip = -1;


        if (this.frameTypeVal == IP_FRAME_TYPE) {
				start_ip = 26;    //IPv4
        } else if (this.frameTypeVal == ARP_FRAME_TYPE ||
                this.frameTypeVal == RARP_FRAME_TYPE ||
                this.frameTypeVal == AARP_FRAME_TYPE) {
                start_ip = 28;
        }

        String retval;
        if ( start_ip >= 0) {
                int a = (0xFF & (int)data[start_ip + this.l2Offset]);
                int b = (0xFF & (int)data[start_ip + 1 + this.l2Offset]);
                int c = (0xFF & (int)data[start_ip + 2 + this.l2Offset]);
                int d = (0xFF & (int)data[start_ip + 3 + this.l2Offset]);

                retval = String.valueOf(a) + "." +
                        String.valueOf(b) + "." +
                        String.valueOf(c) + "." +
                        String.valueOf(d);
        } else {
                retval = getSourceMacAddress();
        }

        return retval;
	}

	public String getDestAddressDisplayable(){
		String retval = getDestAddress();
		String port = getDestinationPortDisplayable();
		if (port != null && port.length() > 0)
			retval += ":" + port;
		return retval;
	}

	/**
	 * Mirrors getSourceAddress: IPv4 destination at byte 30 (14 + 16), ARP-family target protocol
	 * address at byte 38 (14 + 24), otherwise the destination MAC.
	 */
	public String getDestAddress(){

        int start_ip = -1;   // Index into the packet array where the IP address portion starts (if non-negative)

        if (this.frameTypeVal == IP_FRAME_TYPE) {
                start_ip = 30;
        } else if (this.frameTypeVal == ARP_FRAME_TYPE ||
                this.frameTypeVal == RARP_FRAME_TYPE ||
                this.frameTypeVal == AARP_FRAME_TYPE) {
                start_ip = 38;
        }

        String retval;

        if ( start_ip >= 0) {
                int a = (0xFF & (int)data[start_ip + this.l2Offset]);
                int b = (0xFF & (int)data[start_ip + 1 + this.l2Offset]);
                int c = (0xFF & (int)data[start_ip + 2 + this.l2Offset]);
                int d = (0xFF & (int)data[start_ip + 3 + this.l2Offset]);
                retval = String.valueOf(a) + "." +
                        String.valueOf(b) + "." +
                        String.valueOf(c) + "." +
                        String.valueOf(d);
        } else {
                retval = getDestinationMacAddress();
        }

        return retval;
	}

	/**
	 * Returns null both for untagged frames (ID -1) and for a tag with ID 0.
	 */
	public String getVLAN() {
		int vlan = this.getVlanId();
		String retval = vlan > 0 ? String.valueOf(vlan) : null;
        return retval;
	}

	/**
	 * MAC bytes 6 through 11 inclusive. The destination MAC below uses bytes 0 through 5.
	 */
	public String getSourceMacAddress(){
		return makeMacString(data, 6 + this.l2Offset, 11 + this.l2Offset);
	}

	public String getDestinationMacAddress(){
		return makeMacString(data, 0 + this.l2Offset, 5 + this.l2Offset);
	}

	/**
	 * Big-endian EtherType. For example, 0x81 0x00 gives 129 × 256 + 0 = 33024, which is 0x8100.
	 */
	public int   getEType() {
        int v1 = (int)data[12 + this.l2Offset] & 0xff;
		int v2 = (int)data[13 + this.l2Offset] & 0xff;

		int retval = v1 * 256 + v2;

		return retval;
	}

	public int getVlanPriority()
	{
		int retval = -1;
		
		if(this.getEType() == this.VLAN_ETYPE)
		{
			// The TCI's high byte sits right after the 0x8100 tag.
			int v1 = (int)data[this.VLAN_DATA_IDX + this.l2Offset] & 0xff;
			// This is the top three bits of the TCI byte, the 3-bit priority, without the
			// drop-eligible bit. For example, 0xA3 gives 5. The result is -1 when the
			// frame is untagged.
			v1 = (v1 >> 5) & 0x07;
			retval = v1;
		}
		
		return retval;
	}
	
	
	
	/**
	 * Returns the 12-bit VLAN ID (0–4095) from TCI bytes 14 and 15, or -1 when the frame is
	 * untagged.
	 */
	public int getVlanId()
	{
		int retval = -1;
		
		if(this.getEType() == this.VLAN_ETYPE)
		{
			// The mask 0x0F keeps the low four bits of the high TCI byte, so the priority and
			// drop-eligible bits stay out of the ID. For example, 0x20 0x05 gives 5.
			int v1 = (int)data[this.VLAN_DATA_IDX + this.l2Offset] & 0x0F;
			int v2 = (int)data[this.VLAN_DATA_IDX + 1 + this.l2Offset] & 0xFF;
			retval = v1 * 256 + v2;
		}
		
		return retval;
	}
	
	
	public int   getPadding() {
		return padding;
	}

	/**
	 * Renders one line per decoded field, in PACKET_BREAKDOWN row order rather than map order.
	 * Each name is padded to the longest name present, followed by " : " and the formatBits
	 * result. Fields whose condition failed, or whose bytes lie past the data, are absent from the
	 * map and print nothing. The zero-width "Ethernet" row prints with an empty value, because its
	 * format is "null".
	 */
	public String getDisplayInfo(){
		StringBuffer sb = new StringBuffer();
		Map m = getPacketBreakdown();
		int maxlen = 0;

		for (Iterator i = m.keySet().iterator(); i.hasNext(); ) {
			String key = (String)i.next();
			maxlen = Math.max(maxlen, key.length());
		}

		for (int i = 0; i < PACKET_BREAKDOWN.length; i++) {
			Object[] packet_item = PACKET_BREAKDOWN[i];

			String key = (String)packet_item[2];
			String format = (String)packet_item[3];
			String bits = (String)m.get(key);
			if (bits != null) {
				sb.append(key);
				for (int j = 0; j < maxlen - key.length(); j++)
					sb.append(" ");
				sb.append(" : ").append(formatBits(bits, format)).append("\n");
			}
		}
		return sb.toString();
	}


	/**
	 * Find readable form of part of packet data, where
	 * start = offset in bytes
	 * end = end offset in bytes (exclusive)
	 *
	 */
	public String displayData(int start, int end){
		// Clamping end to the bytes after the offset keeps the loop inside data, because every
		// index below adds l2Offset.
		StringBuffer sb = new StringBuffer();
		end = Math.min(end, data.length - this.l2Offset);

		int idx = start;
		int upperLimit = 0;
		boolean fContinue = true;

		// A do-while always writes at least one row. Each row holds a three-digit hex offset
		// relative to start ("000:", "010:" and so on), up to 16 hex bytes, then their printable
		// characters.
		do {
			int idx_ofs = idx - start;

			if (idx_ofs < 16)
				sb.append("00");
			else if (idx_ofs < 256)
				sb.append("0");
			sb.append(Integer.toHexString(idx_ofs).toUpperCase() + ": ");
			// The last row is the one where a full 16 more bytes would pass end. It is cut at end
			// and stops the loop.
			if ( idx + BYTES_PER_LINE > end) {
				upperLimit = end;
				fContinue = false;
			} else {
				upperLimit = idx + BYTES_PER_LINE;
			}

			for ( int i = idx; i < upperLimit ; i++ )
			{
				// The extra gap goes before bytes whose index from the start of the data is 8, 24,
				// 40 and so on, not by column within the row.
				if (i % BYTES_PER_LINE == 8)
					sb.append(" ");

				int val = (0xFF & (int)data[i + this.l2Offset]);
				if (val < 16)
					sb.append("0" + Integer.toHexString(val).toUpperCase() + " ");
				else
					sb.append(Integer.toHexString(val).toUpperCase() + " ");
			}

			if (!fContinue) {
				// Pads each missing byte with three spaces so the character column lines up. When
				// fewer than 8 bytes remain, the mid-row gap was never written, so one more space
				// is added. For example, 5 bytes leave 11 blank groups plus that space.
				for (int i = 0; i < BYTES_PER_LINE - (end - idx); i++)
					sb.append("   ");
				if (end-idx < 8)
					sb.append(" ");
			}

			sb.append(" ");
			for ( int i = idx; i < upperLimit ; i++ )
			{
				if (i % BYTES_PER_LINE == 8)
					sb.append(" ");

				int val = (0xFF & (int)data[i + this.l2Offset]);
				// Only codes 33–126 print as themselves. Space, control bytes and bytes above 126
				// show as ".".
				if (val > 32 && val < 127)
					sb.append((char)val);
				else
					sb.append(".");
			}
			sb.append("\n");

			idx += BYTES_PER_LINE;
		} while (fContinue);

		return sb.toString();
	}

	/**
	 * Dumps the 14 Ethernet header bytes, then everything after them. The second end value is the
	 * full array length, which displayData clamps to the bytes after the offset.
	 */
	public String getBasicData(){
		StringBuffer retval = new StringBuffer();
		retval.append("L2 Data:\n").append(displayData(0,IDX_L3_HEADER));
		retval.append("\nL3 Data:\n").append(displayData(IDX_L3_HEADER, data.length));
		return retval.toString();
	}

	public String getAdvancedData(){
		return displayData(0, data.length);
	}

	/**
	 * Masks val with max, then left-pads with zeros to padding hex digits. For example,
	 * formatHex(255, 4, 0xFFFF) gives "00FF", and formatHex(-1, 2, 0xFF) gives "FF".
	 */
	public static String formatHex(long val, int padding, long max){
        String retval = Long.toHexString(val & max).toUpperCase();

		if (retval.length() < padding) {
			StringBuffer sb = new StringBuffer(padding);
			for (int i = retval.length(); i < padding; i ++)
				sb.append("0");
			sb.append(retval);
			retval = sb.toString();
		}
		return retval;
	}

	/**
	 * Returns a short summary: TCP flag names, an ICMP type name, or an ARP question. It returns
	 * "" for other frames and unknown types.
	 */
	public String getPacketFlag()
	{
		String retval = null;
		int ipHeadLen = 0;
		int idxL4 = 0;
		byte flag;

		switch ( frameTypeVal ) {
			case IP_FRAME_TYPE:
                                // calc the start pos of the L4 header
                                ipHeadLen = 0x0F & data[IDX_L3_HEADER + this.l2Offset];
                                ipHeadLen *= 4;
                                idxL4 = IDX_L3_HEADER + ipHeadLen;

                                if( getProtocolTypeValue() == TCP_PROTOCOL_VAL ) {
                                	// The TCP flags byte is 13 bytes into the TCP header. Set bits
                                	// are named from Fin upward, each with a trailing space, so
                                	// 0x12 gives "Syn Ack ".
                                	flag = data[idxL4 + 13 + this.l2Offset];

                                	retval = "";

                                	if( ( flag & 0x01 ) > 0) { retval += "Fin "; }
                                	if( ( flag & 0x02 ) > 0) { retval += "Syn "; }
                                	if( ( flag & 0x04 ) > 0) { retval += "Rst "; }
                                	if( ( flag & 0x08 ) > 0) { retval += "Psh "; }
                                	if( ( flag & 0x10 ) > 0) { retval += "Ack "; }
                                	if( ( flag & 0x20 ) > 0) { retval += "Urg "; }
                                } else if( getProtocolTypeValue() == ICMP_PROTOCOL_VAL ) {
                                	// The ICMP type is the first L4 byte. The key comes from the
                                	// signed byte, so for example 8 finds "Request".
                                	byte icmp_msg = data[idxL4 + this.l2Offset];
                                	retval = (String)ICMP_MSG_TYPES.get(String.valueOf(icmp_msg));
                                }
                                break;
            case ARP_FRAME_TYPE:
            case RARP_FRAME_TYPE:
            case AARP_FRAME_TYPE:
                    // Op Code
                    int opCode = data[21 + this.l2Offset];
                    if (opCode == 1||opCode == 3) {  // request
                            retval = "Who is " + getDestAddress() + "? Tell " + getSourceAddress();
                    } else {
                            retval = "";
                    }
                    break;
		}

		// Covers ICMP types missing from the table and frame types with no case.
		if( retval == null)
			retval = "";

		return retval;
	}

	/**
	 * Lists the capture record values and the millisecond timestamp as a Date in the default time
	 * zone, then appends a hex dump of the whole frame after the offset.
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer(
				"original length       : " + String.valueOf(originalLength) + "\n"
				);
		sb.append("included length       : " + String.valueOf(includedLength)).append("\n");
		sb.append("packet record length  : " + String.valueOf(packetRecordLength)).append("\n");
		sb.append("padding               : " + String.valueOf(padding)).append("\n");
		sb.append("cumulative drops      : " + String.valueOf(cumulativeDrops)).append("\n");
		sb.append("timestamp Seconds     : " + String.valueOf(timestampSecs)).append("\n");
		sb.append("timestamp Microseconds: " + String.valueOf(timestampMicroseconds)).append("\n");
		Date date = new Date(getTimestamp());
		sb.append("timestamp: "+ date.toString()).append("\n");
		sb.append(displayData(0, data.length));
		return sb.toString();
	}

	/**
	 * Formats bytes fr through to, both inclusive, as colon-separated two-digit uppercase hex,
	 * such as "00:1A:2B:3C:4D:5E". A null array or an index past its end reads as 0, so short data
	 * gives "00" groups instead of an exception.
	 */
	private String makeMacString(byte[] arr, int fr, int to)
	{
		// Three characters per byte: two hex digits plus a separator.
		StringBuffer str = new StringBuffer((to - fr + 1) * 3);

		for (int i = fr; i <= to; i++) {
			int val = (arr != null && i < arr.length) ? (int)arr[i] : 0;
			val = val & 0x000000ff;

			if (i > fr) {
				str.append(":");
			}
			if (val < 16) {
				str.append('0');
			}
			str.append(Integer.toHexString(val).toUpperCase());
		}
		return str.toString();
	}

	/**
	 * Makes an array of bytes from a binary string
	 * @param bits binary string, 8 characters per byte
	 * @return the bytes
	 */
	private byte[] makeByteArr(String bits)
	{
		// Integer division drops trailing bits that do not fill a byte, so a 12-bit string yields
		// one byte.
		int num_bytes = bits.length() / 8;
		byte[] retval = new byte[num_bytes];

		for (int i = 0; i < num_bytes; i++) {
			String bitstr = bits.substring(i * 8, i * 8 + 8);
			retval[i] = makeByte(bitstr);
		}
		return retval;
	}

	/**
	 * Makes a byte from a binary string
	 * @param bitstr binary string
	 * @return the byte value
	 */
	private byte makeByte(String bitstr)
	{
		// Parses as an int and then narrows it, so "11111111" gives 255 and then the byte -1.
		// Callers mask it back with 0xFF.
		return (byte)Integer.parseInt(bitstr, 2);
	}


	/**
	 * Makes a long from a bin string
	 * @param bitstr binary string
	 * @return the numeric value
	 */
	private long makeNumber(String bitstr)
	{
		// Longer than 63 bits will not fit in a long. Such fields, like the 304-bit "Netbios-NS Data" or
		// the 368-bit padding, must use formats that do not call this, such as "length".
		return Long.parseLong(bitstr, 2);
	}


	/**
	 * Formats an ip address byte array
	 * @param vals the four address bytes
	 * @return dotted address, or an empty string if vals is not 4 bytes long
	 */
	private String makeIpAddress(byte[] vals)
	{
		StringBuffer retval = new StringBuffer();

		if (vals != null && vals.length == 4) {
			// Masking turns signed bytes into 0–255, so (byte)0xC0 prints as 192.
			retval.append(vals[0] & 0x000000FF).append(".");
			retval.append(vals[1] & 0x000000FF).append(".");
			retval.append(vals[2] & 0x000000FF).append(".");
			retval.append(vals[3] & 0x000000FF);
		}
		return retval.toString();
	}


	/**
	 * Makes a map of strings, keyed on element name
	 * Each value is the bit string of that element in the packet data
	 */
	public Map getPacketBreakdown()
	{
		// The map is built once per instance and then reused. Changing l2Offset afterward does not
		// refresh it.
		Map retval = packetBreakdown;
		if (retval == null) {
			retval = new HashMap();

			for (int i = 0; i < PACKET_BREAKDOWN.length; i++) {
				Object[] packet_item = PACKET_BREAKDOWN[i];
				Integer start_bit = (Integer)packet_item[0];
				Integer num_bits = (Integer)packet_item[1];
                String key = (String)packet_item[2];
				// Rows with four elements have no condition. Rows with five name a condition field
				// but give no value to compare.
				String match_key = (String)((packet_item.length > 4) ? packet_item[4] : null);
				String match_val = (String)((packet_item.length > 5) ? packet_item[5] : null);

				// A row with a condition field matches only if that field is already in the map,
				// so skipped rows also skip every row that depends on them. For example, when
				// "Protocol" is absent, no TCP, UDP, ICMP or VRRP row is decoded.
				boolean matched = (match_key == null);
				if (!matched && retval.containsKey(match_key)) {
					String bits = (String)retval.get(match_key);
					if (match_val == null) {
						// With no required value, the condition field must be nonzero.
						// Long.parseLong limits such condition fields to at most 63 bits.
						long val = Long.parseLong(bits, 2);
						matched = (val != 0);
					} else {
						matched = bits.equals(match_val);
					}
				}

				int end_bit = start_bit.intValue() + num_bits.intValue();
				// The field's last byte, (end_bit - 1) / 8, must lie inside the data after the
				// offset. For Source MAC, bits 48–95, that is byte 11, so the data length must
				// exceed l2Offset + 11.
				boolean enough_data = (data.length > this.l2Offset + (end_bit - 1) / 8);

				if (matched && enough_data) {
					StringBuffer bits = new StringBuffer();
					for (int idx = 0; idx < num_bits.intValue(); idx++) {
						int bit_idx = start_bit.intValue() + idx;
						int byte_idx = (bit_idx / 8);
						// Field bit 0 is the most significant bit of its byte. For example, bit
						// 116 is byte 14 with bit_ofs 7 - 4 = 3.
						int bit_ofs = 7 - (bit_idx % 8);

						int b = this.data[byte_idx + l2Offset] & 0xFF;

						if ((b & (1 << bit_ofs)) != 0)
							bits.append("1");
						else
							bits.append("0");
					}
					// Zero-width rows such as "Ethernet" are stored as "1", so they pass the
					// nonzero test for the rows that depend on them.
					if (bits.length() == 0)
						bits.append("1");
					// Duplicate names overwrite earlier ones, so each row should use its own
					// name.
					retval.put(key, bits.toString());
				}
			}
			packetBreakdown = retval;
		}
		return retval;
	}


	/**
	 * Formats bin string in various ways
	 * @param bits binary string
	 * @param format name of the format to apply
	 * @return the formatted value
	 */
	public String formatBits(String bits, String format)
	{
		// Formats that match no branch return the raw bit string. For example, "binary" shows
		// DIFFSERV as its six bits.
		String retval = "";

		if ("mac".equals(format)) {
			byte[] barr = makeByteArr(bits);
			retval = makeMacString(barr, 0, barr.length - 1);
		} else if ("hex".equals(format)) {
			// The hex result has no zero padding, so "0000000000000110" gives "0x6".
			retval = "0x" + Long.toHexString(makeNumber(bits)).toUpperCase();
		} else if ("int".equals(format)) {
			retval = String.valueOf(makeNumber(bits));
		} else if ("protocol".equals(format)) {
			// Shows hex with the table name when the decimal value is listed. For example, 6 gives
			// "0x6 (TCP)". The loop stops at the first match because retval is then no longer
			// empty.
			String pstr = "0x" + Long.toHexString(makeNumber(bits)).toUpperCase();
			String mstr = String.valueOf(makeNumber(bits));
			for (int i = 0; i < PROTOCOL_NUMBERS.length && retval.length() == 0; i++) {
				if (PROTOCOL_NUMBERS[i][0].equals(mstr))
					retval = pstr + " (" + PROTOCOL_NUMBERS[i][1] + ")";
			}
			if (retval.length() == 0)
				retval = pstr;
		} else if ("ip".equals(format)) {
			byte[] barr = makeByteArr(bits);
			retval = makeIpAddress(barr);
		} else if ("port".equals(format)) {
			// Only TCP_PORTS is consulted. For example, 80 gives "http (80)", and unlisted ports
			// show as plain decimal.
			String pstr = String.valueOf(makeNumber(bits));
			for (int i = 0; i < TCP_PORTS.length && retval.length() == 0; i++) {
				if (pstr.equals(TCP_PORTS[i][1]))
					retval = TCP_PORTS[i][0] + " (" + pstr + ")";
			}
			if (retval.length() == 0)
				retval = pstr;
		} else if ("frame".equals(format)) {
			// Range keys are split at fixed positions 0–4 and 5–9, so both ends must be four hex
			// digits. For example, any value from 0 to 0x5DC falls in "0000-05DC", and 0x0800
			// gives "0x800 (IP)".
			long pval = makeNumber(bits);
			for (int i = 0; i < FRAME_TYPES.length && retval.length() == 0; i++) {
				String fstr = FRAME_TYPES[i][0];
				long fstart, fend;
				if (fstr.indexOf('-') > 0) {
					fstart = Long.parseLong(fstr.substring(0,4), 16);
					fend   = Long.parseLong(fstr.substring(5,9), 16);
				} else {
					fstart = fend = Long.parseLong(fstr, 16);
				}
				if (pval >= fstart && pval <= fend)
					retval = "0x" + Long.toHexString(pval).toUpperCase() + " (" + FRAME_TYPES[i][1] + ")";
			}
			if (retval.length() == 0)
				retval = "0x" + Long.toHexString(pval).toUpperCase();
		} else if ("boolean".equals(format)) {
			// Only the exact string "0" is false. This format is used for 1-bit fields.
			retval = String.valueOf(!"0".equals(bits));
		} else if ("length".equals(format)) {
			// Reports size rather than content. For example, the 368-bit padding gives "46 bytes".
			if (bits.length() % 8 == 0)
				retval = String.valueOf(bits.length() / 8) + " bytes";
			else
				retval = String.valueOf(bits.length()) + " bits";
		} else if (format != null && format.startsWith("flags ")) {
			// The flag names after the "flags " prefix are split on spaces by
			// LoginSessionBean.parseList. The i-th name labels bit i counting from the least
			// significant bit, so TCP flags 0x12 give "0x12 (SYN ACK)".
			String flags = format.substring("flags ".length());
			List flagslist = LoginSessionBean.parseList(flags, " ");
			long v = makeNumber(bits);
			StringBuffer str = new StringBuffer("0x").append(Long.toHexString(v).toUpperCase());
			boolean haveflag = false;

			for (int i = 0; i < flagslist.size(); i++) {
				String flag = (String)flagslist.get(i);
				// An int shift covers up to 31 names; the longest list here has 16.
				long bitval = (1 << i);

				if ((v & bitval) != 0) {
					if (!haveflag) {
						str.append(" (");
					} else {
						str.append(" ");
					}
					str.append(flag);
					haveflag = true;
				}
			}
			if (haveflag)
				str.append(")");
			retval = str.toString();
		} else if ("icmp".equals(format)) {
			// Decimal type with its table name when known. For example, 8 gives "8 (Request)", and
			// unlisted types stay plain numbers.
			retval = String.valueOf(makeNumber(bits));
			String desc = (String)ICMP_MSG_TYPES.get(retval);
			if (desc != null) {
				retval = retval + " (" + desc + ")";
			}
		} else if ("null".equals(format)) {
			// Header rows print with an empty value.
			retval = "";
        }
        else {
			retval = bits;
		}
		return retval.toString();
	}

}
