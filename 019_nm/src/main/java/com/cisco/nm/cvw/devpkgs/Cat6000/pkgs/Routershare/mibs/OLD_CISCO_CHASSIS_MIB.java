/*
 * Describes the old chassis MIB to the Mib base class. The constructor records the MIB's name,
 * source file, imported MIB, external reference, object count and table index pairs, and
 * createObjs registers each object. createObjs builds a tree rooted at "chassis". Under it are
 * scalar objects for the chassis itself, then a card table with one entry object and its columns,
 * then a card-interface table with its own entry and columns. Each object names its parent by the
 * zero-based position at which that parent was created. So the object count, the index pairs and
 * every parent argument depend on the exact order of the calls in createObjs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class OLD_CISCO_CHASSIS_MIB extends Mib
{
    public OLD_CISCO_CHASSIS_MIB ()
    {
        // The constructor only fills in descriptive fields and creates no objects; object
        // registration lives in the separate createObjs method.
        super();

        _name = "OLD-CISCO-CHASSIS-MIB";
        _sourcename = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Cat6000/OLD-CISCO-CHASSIS-MIB.my";
        _usedMibs = new String[] { 
            "CISCO-SMI",
            };
        _extObjRefs = new java.lang.String[] {
            "temporary",
            };

        // Must equal the number of oObj, iObj and tObj calls in createObjs: 33 calls, at positions
        // 0 ("chassis") through 32 ("sysUpTimeAtLastChassisChange"), so adding or removing an
        // object means changing this count.
        _numberOfObjs = 33;
        // Each pair starts with a table entry's creation position and then gives the position of
        // its index column: 12 is cardTableEntry and 13 is cardIndex, while 25 is cardIfIndexEntry
        // and 26 is cardIfIndex. Inserting an object earlier in createObjs shifts all four
        // numbers.
        _objIdxs = new short[][] {
            {(short)12,(short)13},
            {(short)25,(short)26},
            };
    }

    // Shared type instance for all DisplayString objects
    private static final SnmpType displayString = new DisplayString(65535);
    private static final SnmpType tEnd = null;

    /**
     * Order matters here: each call takes the next position, and later calls name their parent by
     * that position, e.g. chassisType's parent 0 is "chassis" and cardTableEntry's parent 11 is
     * cardTable. The number after the parent is distinct among siblings (under the root, 1 to 15
     * are each used once), so a new sibling needs an unused number.
     */
    protected void createObjs ()
    {
        // Position 0; -1 is the only parent value that does not point at an earlier object, since
        // nothing is created before the root.
        oObj("chassis", -1, 6, (byte)1);
        // Codes and labels are paired by position, not by value: the sixtieth code is 92 and the
        // sixtieth label is "c3660", and codes 60 to 66 follow it, so both arrays must be edited
        // at the same index when adding a model.
        tObj("chassisType", 0, 1, (byte)2, 
		    new ENUMERATED (
			new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
				      11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
				      21, 22, 23, 24, 25, 26, 27, 28, 29, 30,
				      31, 32, 33, 34, 35, 36, 37, 38, 39, 40,
				      41, 42, 43, 44, 45, 46, 47, 48, 49, 50,
				      51, 52, 53, 54, 55, 56, 57, 58, 59, 92,
				      60, 61, 62, 63, 64, 65, 66, 68, 69, 72,
				      73, 74, 75, 77, 78, 79, 81, 82, 85, 86,
				      87, 89, 88, 95, 96, 90, 94, 101, 102,
				      103, 104, 105, 107, 108, 109, 110, 111,
				      112, 128, 132, 136, 137, 138, 139, 140,
				      141, 142, 143, 144, 145, 146, 152, 153,
				      162, 163, 164, 165 },

			new String[] {
			  "unknown", "multibus", "agsplus", "igs", "c2000", // 5
			  "c3000", "c4000", "c7000", "cs500", "c7010", // 10
			  "c2500", "c4500", "c2102", "c2202", "c2501", // 15
			  "c2502", "c2503", "c2504", "c2505", "c2506", // 20
			  "c2507", "c2508", "c2509", "c2510", "c2511", // 25
			  "c2512", "c2513", "c2514", "c2515", "c3101", // 30
			  "c3102", "c3103", "c3104", "c3202", "c3204", // 35
			  "accessProRC", "accessProEC", "c1000", "c1003", "c1004",
			  "c2516", "c7507", "c7513", "c7506", "c7505", // 45
			  "c1005", "c4700", "c2517", "c2518", "c2519", // 50
			  "c2520", "c2521", "c2522", "c2523", "c2524", // 55
			  "c2525", "c4700S", "c7206", "c3640", "c3660",
			  "as5200", "c1601", "c1602", "c1603", "c1604", // 65
			  "c7204", "c3620", "wsx3011", "mc3810", "c1503",
			  "as5300", "as2509RJ", "as2511RJ", "c2501FRAD-FX", "c2501LANFRAD-FX",
			  "c2502LANFRAD-FX", "c1605", "c12012", "c12008", "ubr7246",
			  "c2610", "c2611", "c2612", "c2620", "c2621",
			  "ubr904", "c7202", "c1720", "c7576", "c1401",
			  "c2613", "ubr7223", "c801", "c802", "c803",
			  "c804", "c7206VXR", "c7204VXR", "c1417", "ubr924", 
			  "c7120-quadt1", "c7120-t3", "c7120-e3", "c7120-at3", "c7120-ae3",
			  "c7120-smi3", "c7140-dualt3", "c7140-duale3", "c7140-dualat3", "c7140-dualae3",
			  "c7140-dualmm3", "c7140-Octt1", "c7140-dualfe", "c7507z", "c7513z",
			  "c7507mx", "c7513mx"}));

        tObj("chassisVersion", 0, 2, (byte)2, displayString);
        tObj("chassisId", 0, 3, (byte)3, displayString);
        // This form passes a readable text after the name, here "ROM Monitor Version"; objects
        // such as chassisVersion use the shorter form with the name alone.
        tObj("romVersion", "ROM Monitor Version", 0, 4, (byte)2, displayString);
        tObj("romSysVersion", "ROM System Version", 0, 5, (byte)2, displayString);
        // processorRam and the configuration-memory and register objects below carry plain
        // integers rather than the shared string type.
        tObj("processorRam", "Memory", 0, 6, (byte)2, SnmpType.INTEGER);
        tObj("nvRAMSize", "Configuration Memory (bytes)", 0, 7, (byte)2, SnmpType.INTEGER);
        tObj("nvRAMUsed", "Configuration Memory In Use (bytes)", 0, 8, (byte)2, SnmpType.INTEGER);
        tObj("configRegister", "Configuration Register", 0, 9, (byte)2, SnmpType.INTEGER);
        tObj("configRegNext", "Next Configuration Register", 0, 10, (byte)2, SnmpType.INTEGER);

        // cardTable is created at position 11, which is the parent number cardTableEntry gives
        // below.
        oObj("cardTable", 0, 11, (byte)1);

        // The entry is at position 12, the first value of the first _objIdxs pair, and every card
        // column below names 12 as its parent.
        iObj("cardTableEntry", 11, 1, (byte)1);

        // cardIndex, at position 13, is the index column that _objIdxs pairs with entry 12.
        tObj("cardIndex", "Index", 12, 1, (byte)2, SnmpType.INTEGER);
        // Codes are not ascending throughout (288 precedes 285, and 516, 518, 520, 521, 519 appear
        // in that order), so a label belongs to the code at the same index; sorting one array
        // without the other would mislabel cards.
        tObj("cardType", "Type", 12, 2, (byte)2, 
		    new ENUMERATED(
			new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
				     11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
				     21, 22, 23, 24, 25, 26, 27, 28, 29, 30,
				     31, 32, 33, 34, 35, 36, 37, 38, 39, 40,
				     41, 50, 51, 52, 53, 54, 55, 80, 81, 82,
				     83, 84, 56, 57, 58, 59, 60, 61, 62, 63,
				     64, 65, 66, 67, 68, 69, 70, 71, 72, 73,
				     74, 75, 100, 101, 110, 111, 112, 113, 114, 115,
				     116, 121, 122, 123, 124, 126, 127, 131, 132, 137,
				     138, 150, 151, 152, 153, 154, 155, 156, 157, 158,
				     159, 160, 161, 162, 163, 164, 165, 166, 167, 168,
				     169, 170, 181, 182, 184, 186, 187, 195, 196, 189,
				     190, 191, 192, 200, 201, 202, 203, 204, 205, 206,
				     207, 208, 209, 210, 211, 212, 213, 214, 215, 216,
				     217, 218, 219, 230, 231, 232, 233, 234, 235, 236,
				     237, 238, 239, 240, 241, 242, 243, 244, 245, 246,
				     247, 248, 249, 250, 251, 252, 253, 254, 255, 257,
				     258, 259, 260, 261, 262, 263, 264, 265, 266, 267,
				     268, 269, 270, 271, 272, 273, 274, 275, 276, 277,
				     278, 279, 280, 281, 282, 283, 284, 288, 285, 286,
				     287, 289, 290, 291, 292, 293, 310, 311, 312, 330,
				     331, 332, 333, 334, 335, 360, 361, 362, 363, 364,
				     365, 366, 367, 368, 369, 370, 371, 372, 381, 383,
				     382, 380, 516, 518, 520, 521, 519, 374, 378, 379,
				     400, 401, 402, 403, 404, 405, 406, 407, 408, 409,
				     410, 414, 415, 416, 417, 418, 419, 420, 421, 422,
				     423, 425, 426, 427, 428, 429, 433, 434, 435, 436,
				     437, 438, 439, 440, 441, 442, 443, 444, 445, 461,
				     462, 480, 481, 482, 484, 485, 486, 487, 488, 489,
				     500, 501, 502, 503, 504, 505, 507, 508, 509, 515,
				     530, 531, 532, 533, 534, 535, 536, 537, 538, 539,
				     540, 541, 542, 543, 544, 545, 546, 547, 548, 549,
				     552, 560, 561, 562, 563, 564, 565, 566, 567, 568,
				     569, 570, 571, 572, 600, 601, 602, 603, 604, 605,
				     606, 630, 631, 632, 633, 634, 635, 636, 800, 802,
				     803, 804, 805, 808, 809, 810, 1050, 1051, 1054,
				     1055, 1056, 1057, 1058, 1059, 1060, 1150, 1151, 1454,
				     1183, 1184, 1186 },

		    new String[] {
			"unknown", "csc1", "csc2", "csc3", "csc4",
				    "rp", "cpu-igs", "cpu-2500", "cpu-3000", "cpu-3100",
				    "cpu-accessPro", "cpu-4000", "cpu-4000m", "cpu-4500",
				    "rsp1", "rsp2", "cpu-4500m", "cpu-1003", "cpu-4700",
				    "csc-m", "csc-mt", "csc-mc", "csc-mcplus", "csc-envm",
				    "chassisInterface", "cpu-4700S", "cpu-7200", "rsp7000",
				    "chassisInterface7000", "rsp4", "cpu-3600", "cpu-as5200",
				    "c7200-io1fe", "cpu-4700m", "cpu-1600", "c7200-io",
				    "cpu-1503", "cpu-1502", "cpu-as5300", "csc-16", "csc-p",
				    "csc-a", "csc-e1", "csc-e2", "csc-y", "csc-s",
				    "csc-t", "csc-r", "csc-r16", "csc-r16m", "csc-1r",
                        "csc-2r", "sci4s", "sci2s2t", "sci4t", "mci1t",
				    "mci2t", "mci1s", "mci1s1t", "mci2s", "mci1e",
				    "mci1e1t", "mci1e2t", "mci1e1s", "mci1e1s1t", "mci1e2s",
				    "mci2e", "mci2e1t", "mci2e2t", "mci2e1s", "mci2e1s1t",
				    "mci2e2s", "csc-cctl1", "csc-cctl2", "csc-mec2", "csc-mec4",
				    "csc-mec6", "csc-fci", "csc-fcit", "csc-hsci", "csc-ctr",
				    "cpu-7200-npe150", "cpu-7200-npe200", "cpu-wsx5302", "gsr-rp",
				    "cpu-3810", "cpu-2600", "cpu-1700", "cpu-7200-npe300",
                                    "cpu-7200-npe175", "cpu-7200-npe225", "sp", "eip", "fip",
				    "hip", "sip", "trip", "fsip", "aip", "mip",
				    "ssp", "cip", "srs-fip", "srs-trip", "feip", "vip", 
				    "vip2", "ssip", "smip", "posip", "feip-tx", "feip-fx",
				    "vip2-50", "feip2", "mc11", "io1fe-tx-isl", "geip", "vip4-80",
				    "vip4-50", "mc1d4u", "mc1d6u", "mc11a", "cip2", 
				    "npm-4000-fddi-sas", "npm-4000-fddi-das", "npm-4000-1e", "npm-4000-1r", "npm-4000-2s",
				    "npm-4000-2e1", "npm-4000-2e", "npm-4000-2r1", "npm-4000-2r", "npm-4000-4t",
				    "npm-4000-4b", "npm-4000-8b", "npm-4000-ct1", "npm-4000-ce1", "npm-4000-1a",
				    "npm-4000-6e", "npm-4500-2t16s", "npm-4000-1fe", "npm-4000-1hssi", "npm-4500-2ev2",
				    "pa-1fe", "pa-8e", "pa-4e",	"pa-5e", "pa-4t",
				    "pa-4r", "pa-fddi", "sa-encryption", "pa-ah1t", "pa-ah2t",
				    "pa-a4t", "pa-a8t-v35",	"pa-1fe-tx-isl", "pa-1fe-fx-isl", "pa-1fe-tx-nisl",
				    "sa-compression", "pa-atm-lite-1", "pa-ct3", "pa-oc3sm-mux-cbrt1", "pa-oc3sm-mux-cbr120e1",
				    "pa-oc3sm-mux-cbr75e1", "pa-oc3mm-mux-cbrt1", "pa-oc3mm-mux-cbr120e1", "pa-oc3mm-mux-cbr75e1", "pa-ds3-mux-cbrt1",
                        "pa-e3-mux-cbr120e1", "pa-8b-st", "pa-4b-u", "pa-fddi-fd", "pm-cpm-1e2w",
				    "pm-cpm-2e2w", "pm-cpm-1e1r2w", "pm-ct1-csu", "pm-2ct1-csu", "pm-ct1-dsx1",
                                    "pm-2ct1-dsx1", "pm-ce1-balanced", "pm-2ce1-balanced", "pm-ce1-unbalanced", "pm-2ce1-unbalanced",
				    "pm-4b-u", "pm-4b-st", "pm-8b-u", "pm-8b-st", "pm-4as",
                                    "pm-8as", "pm-4e", "pm-1e", "pm-4r", "pm-m4t",
				    "pm-16a", "pm-32a", "pm-c3600-1fe-tx", "pm-c3600-compression", "pm-c3600-1fe-fx",
                                    "pm-dmodem", "pm-8admodem", "pm-16admodem", "pm-1fe2ct1-csu", "as5200-carrier",
                                    "as5200-2ct1", "as5200-2ce1", "as5200-dtd-carrier", "pm-as5200-12m", "pm-as5200-12m-56k",
                                    "pm-as5200-12m-v110", "wm-c2500-5in1", "wm-c2500-t1-csudsu", "wm-c2500-sw56-2wire-csudsu",
				    "wm-c2500-sw56-4wire-csudsu", "wm-c2500-bri", "wm-c2500-bri-nt1", "wic-serial-1t", "wic-serial-2t",
				    "wic-csu-dsu-2", "wic-csu-dsu-4", "wic-s-t-3420", "wic-s-t-2186",
                        "wic-u-3420", "wic-u-2091", "wic-u-2091-2081",
				    "wic-s-t-2186-leased", "wic-1t-1dsu", "wic-serial-2as",
                        "pm-compression", "pm-8ima-t1",
				    "pm-8ima-e1", "pm-4ima-e1", "pm-4ima-t1",
                        "hdv", "wvic-t1-1dsu",
				    "vwic-2mft-t1", "vwic-2e1", "wvic-e1-1dsu",
                        "pm-atm-oc3MM", "pm-atm-oc3SML", "pm-atm-oc3SMI",
                        "pa-jt2", "pa-posdw", "pa-4me1-bal", "pa-2ce1-balanced",
				    "pa-2ct1", "pa-1vg", "pa-atmdx-ds3",
                        "pa-atmdx-e3", "pa-atmdx-sml-oc3", "pa-atmdx-smi-oc3", "pa-atmdx-mm-oc3",
				    "pa-a8t-x21", "pa-a8t-rs232", "pa-4me1-unbal", "pa-4r-fdx", "pa-1e3",
				    "pa-2e3", "pa-1t3", "pa-2t3", "pa-2ce1-unbalanced", "pa-14e-switch",
				    "pa-esc-channel", "pa-par-channel", "pa-ge", "pa-4ct1-csu", "pa-8ct1-csu",
				    "pa-2feisl-tx", "pa-2feisl-fx", "mc3810-dcm", "mc3810-mfm-e1balanced-bri",
				    "mc3810-mfm-e1unbalanced-bri", "mc3810-mfm-e1-unbalanced", "mc3810-mfm-dsx1-bri", "mc3810-mfm-dsx1-csu",
				    "mc3810-vcm", "mc3810-avm", "mc3810-avm-fxs", "mc3810-avm-fxo", "mc3810-avm-em",
				    "pm-dtd-6m", "pm-dtd-12m", "as5300-4ct1", "as5300-4ce1", "as5300-modem-carrier",
				    "as5300-dtd-carrier", "as5300-8ct1-4t", "as5300-8ce1-4t", "as5300-4ct1-4t", "as5300-4ce1-4t",
				    "as5300-dtd12-carrier", "vic-em", "vic-fxo", "vic-fxs", "vpm-2v",
				    "vpm-4v", "vfc", "dspm", "vic-fxo-eu", "vic-fxo-m3",
				    "vic-bri", "pos-qoc3-mm", "pos-qoc3-sm", "pos-oc12-mm", "pos-oc12-sm",
				    "atm-oc12-mm", "atm-oc12-sm", "pos-oc48-mm-l", "pos-oc48-sm-lr-fc", "gsr-sfc",
				    "gsr-csc", "gsr-csc4", "gsr-csc8", "gsr-sfc8", "atm-qoc3-mm",
				    "atm-qoc3-sm", "gsr-oc12chds3-mm", "gsr-oc12chds3-sm", "gsr-1ge", "gsr-oc12chsts3-mm",
				    "gsr-oc12chsts3-sm", "pos-oc48-sm-sr-fc", "pa-8ct1", "pa-8ce1", "pa-ce3",
				    "pa-4r-dtr", "pa-possw-sm", "pa-possw-mm", "pa-possw-lr", "pa-1t3-plus",
                        "pa-2t3-plus", "pa-ima-t1", "pa-ima-e1", "pa-2ct1-csu",
				    "pa-2ce1", "pm-1fe-1ct1", "pm-1fe-2CT1", "pm-1fe-1CE1", "pm-1fe-2CE1",
				    "pm-1fe-1ct1-csu", "pm-atm25", "pm-hssi", "as5800-dsc", "as5800-12t1",
			            "as5800-12e1", "as5800-mica-hmm", "as5800-t3", "as5800-1fe-dsi", "as5800-mica-dmm",
			            "pa-vxc-2t1e1", "pa-atm-oc12-mm", "pa-atm-oc12-smi", "pa-mct3", "pa-mc2t3",
			            "srp-pa-oc12-mm", "srp-pa-oc12-sm-ir", "srp-pa-oc12-lr", "gsr-8fe-tx", "gsr-8fe-fx",
			            "pos-qoc12-sm-lr", "pos-qoc12-mm-sr", "pos-oc48-sm-lr-sc", "pos-oc48-sm-sr-sc", "srp-oc12-sm-ir",
			            "srp-oc12-sm-lr", "srp-oc12-mm", "io-2fe-tx-isl", "ism-ipsec-mppe", "isa-ipsec-mppe",
			            "cpu-rsp8","cpu-trp","cpu-7200-nse1"}));

        tObj("cardDescr", "Description", 12, 3, (byte)2, displayString);
        tObj("cardSerial", "Serial Number", 12, 4, (byte)2, SnmpType.INTEGER);
        tObj("cardHwVersion", "Hardware Version", 12, 5, (byte)2, displayString);
        tObj("cardSwVersion", "Software Version", 12, 6, (byte)2, displayString);
        tObj("cardSlotNumber", "Slot Number", 12, 7, (byte)2, SnmpType.INTEGER);
        tObj("cardContainedByIndex", "Container Index", 12, 8, (byte)2, SnmpType.INTEGER);
        // Explicit code and label pairs: code 1 is "not-specified", and codes 2 to 4 are "up",
        // "down" and "standby".
        tObj("cardOperStatus", "Status", 12, 9, (byte)2, 
			new ENUMERATED(1, "not-specified", 2, "up", 3, "down", 4, "standby"));

        tObj("cardSlots", "No of Slots on Card", 12, 10, (byte)2, SnmpType.INTEGER);
        // Returns to the chassis root (parent 0) at position 23, after the card columns, using
        // number 12, which follows cardTable's 11.
        tObj("chassisSlots", 0, 12, (byte)2, SnmpType.INTEGER);

        // The second table is created at position 24 under the root, with number 13.
        oObj("cardIfIndexTable", 0, 13, (byte)1);

        // Parent 24 is cardIfIndexTable; this entry lands at position 25, the first value of the
        // second _objIdxs pair.
        iObj("cardIfIndexEntry", 24, 1, (byte)1);

        // cardIfIndex, at position 26, is the index column that _objIdxs pairs with entry 25.
        tObj("cardIfIndex", 25, 1, (byte)2, SnmpType.INTEGER);
        tObj("cardIfSlotNumber", 25, 2, (byte)2, SnmpType.INTEGER);
        tObj("cardIfPortNumber", 25, 3, (byte)2, SnmpType.INTEGER);
        tObj("cardIfCardIndex", 25, 4, (byte)2, SnmpType.INTEGER);
        // Code 6 is absent: the ten codes jump from 5 to 7, so the ten labels pair "gbic-sx" with
        // 7 and "gbic-missing" with 11.
        tObj("cardIfConnectorTypeEnabled", 25, 5, (byte)2, 
			new ENUMERATED (new int[] {
					1, 2, 3, 4, 5,
	                        7, 8, 9, 10, 11
			},

	                new String[] {
	                        "not-specified","none", "rj-45", "db-40", "db-15",
	                        "gbic-sx", "gbic-lx", "gbic-lh", "gbic-cx", "gbic-missing"
	                }));

        // A starting value of 1 with a label list replaces explicit codes, so the fourteen labels
        // are given only in list order and must not be reordered.
        tObj("chassisPartner", 0, 14, (byte)2, 
			new ENUMERATED (1,
			new String[] {
			"cisco", "synoptics", "chipcom", "cabletron", "dec",
			"ncr", "usrobotics", "alcatel", "nec", "dsc",
			"microcom", "oki", "ubn", "hp"
			}));

        // The last object, at position 32, brings the total to 33, matching _numberOfObjs.
        tObj("sysUpTimeAtLastChassisChange", 0, 15, (byte)2, SnmpType.TimeTicks);
    }
}
