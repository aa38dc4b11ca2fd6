/*
 * Describes a MIB module to the shared Mib base. The constructor records its name, source path,
 * imported module, one external root name, object count and index layout. createObjs registers 42
 * objects in a fixed order. Each registration names its parent by the zero-based position of an
 * earlier call, so inserting or reordering calls shifts every later parent and index number.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class OLD_CISCO_TS_MIB extends Mib {

    public OLD_CISCO_TS_MIB() {
		_name         = "OLD-CISCO-TS-MIB";
		_sourcename   = "/users/mibuser/engine/mibs/v2/OLD-CISCO-TS-MIB.my";
		_usedMibs     = new String[] {"CISCO-SMI"};

		_extObjRefs         = new String[] {"local"};
		// Must equal the number of oObj, iObj and tObj calls in createObjs, which is 42.
		_numberOfObjs       = 42;
		// Each row names a table entry by its creation position, then its index columns: entry 3
		// with tsLineNumber at 4, and entry 26 with tslineSesLine at 27 and tslineSesSession at
		// 28.
		_objIdxs      = new short[][] {
			{ 3,4 },
			{ 26,27,28 } };

	
	}
	/**
	 * These type instances are shared by every integer and string column below rather than created
	 * per column.
	 */
	private final static SnmpType  integerType = SnmpType.INTEGER;
	private final static SnmpType  displayStringType = new DisplayString(65535);
	private static final SnmpType  tEnd    = (SnmpType)null;
	protected void createObjs() {
		// This is the only negative parent, paired with the single name in _extObjRefs; every
		// other object descends from this one at position 0.
		oObj("lts", -1, 9, (byte)1); 
		tObj("tsLines", "Number of Lines", 0, 1, (byte)2, integerType);
		oObj("ltsLineTable", 0, 2, (byte)1); 
		// Parent 2 is ltsLineTable; the line columns below use parent 3, which is this entry.
		iObj("ltsLineEntry", 2, 1, (byte)1); 
		// Created first although its subidentifier is 20, so that it lands at position 4, where
		// _objIdxs expects the index column.
		tObj("tsLineNumber", "Line Number", 3, 20, (byte)2, integerType);
		tObj("tsLineActive", "Active", 3, 1, (byte)2, integerType);
		tObj("tsLineType", "Type", 3, 2, (byte)2,      
			new ENUMERATED(1, 
		new String[] {
		"unknown", 
		"console", 
		"terminal", 
		"line-printer", 
		"virtual-terminal", 
		"auxiliary"}));
		tObj("tsLineAutobaud", "Autobaud", 3, 3, (byte)2, integerType);
		tObj("tsLineSpeedin", "Input Speed", 3, 4, (byte)2, integerType);
		tObj("tsLineSpeedout", "Output Speed", 3, 5, (byte)2, integerType);
		tObj("tsLineFlow", "Flow Control", 3, 6, (byte)2,      
			new ENUMERATED(1, 
		new String[] {
		"unknown", 
		"none", 
		"software-input", 
		"software-output", 
		"software-both", 
		"hardware-input", 
		"hardware-output", 
		"hardware-both"}));
		tObj("tsLineModem", "Modem Control", 3, 7, (byte)2,      
			new ENUMERATED(1, 
		new String[] {
		"unknown", 
		"none", 
		"call-in", 
		"call-out", 
		"cts-required", 
		"ri-is-cd", 
		"inout"}));
		tObj("tsLineLoc", "Location", 3, 8, (byte)2, displayStringType);
		tObj("tsLineTerm", "Terminal Type", 3, 9, (byte)2, displayStringType);
		// This overload omits the display label.
		tObj("tsLineScrlen", 3, 10, (byte)2, integerType);
		tObj("tsLineScrwid", 3, 11, (byte)2, integerType);
		tObj("tsLineEsc", 3, 12, (byte)2, displayStringType);
		tObj("tsLineTmo", "Idle timeout (secs)", 3, 13, (byte)2, integerType);
		tObj("tsLineSestmo", "Session timeout (secs)", 3, 14, (byte)2, integerType);
		tObj("tsLineRotary", "Rotary Group Number", 3, 15, (byte)2, integerType);
		tObj("tsLineUses", "Connections Made", 3, 16, (byte)2, integerType);
		tObj("tsLineNses", "Sessions In Use", 3, 17, (byte)2, integerType);
		tObj("tsLineUser", "TACACS User Name", 3, 18, (byte)2, displayStringType);
		tObj("tsLineNoise", "Line Noise Count", 3, 19, (byte)2, integerType);
		tObj("tsLineTimeActive", 3, 21, (byte)2, integerType);
		oObj("ltsLineSessionTable", 0, 3, (byte)1); 
		iObj("ltsLineSessionEntry", 25, 1, (byte)1); 
		// Subidentifiers 7 and 8 are registered before 1 to 6 so these index columns take
		// positions 27 and 28.
		tObj("tslineSesLine", "Line Number", 26, 7, (byte)2, integerType);
		tObj("tslineSesSession", "Session Number", 26, 8, (byte)2, integerType);
		tObj("tslineSesType", "Session Type", 26, 1, (byte)2,      
			new ENUMERATED(1, 
		new String[] {
		"unknown", 
		"pad", 
		"stream", 
		"rlogin", 
		"telnet", 
		"tcp", 
		"lat", 
		"mop", 
		"slip", 
		"xremote", 
		"rshell"}));
		// Values are given as explicit number and name pairs: 1 unknown, 2 incoming, 3 outgoing.
		tObj("tslineSesDir", "Direction", 26, 2, (byte)2,      
			new ENUMERATED(1, 
		"unknown", 2, 
		"incoming", 3, 
		"outgoing"));
		tObj("tslineSesAddr", "Address", 26, 3, (byte)2, SnmpType.IpAddress);
		tObj("tslineSesName", 26, 4, (byte)2, displayStringType);
		tObj("tslineSesCur", "Active", 26, 5, (byte)2, integerType);
		tObj("tslineSesIdle", "Idle Time(Secs)", 26, 6, (byte)2, integerType);
		// Scalars sit directly under lts at subidentifiers 4 to 10, after the two tables at 2 and
		// 3.
		tObj("tsMsgTtyLine", "TTY line", 0, 4, (byte)3, integerType);
		tObj("tsMsgIntervaltim", "Interval time", 0, 5, (byte)3, integerType);
		tObj("tsMsgDuration", "Duration", 0, 6, (byte)3, integerType);
		tObj("tsMsgText", "Text of the Message", 0, 7, (byte)3, displayStringType);
		tObj("tsMsgTmpBanner", "Temporary Banner", 0, 8, (byte)3,      
			new ENUMERATED(1, 
		"no", 2, 
		"additive"));
		tObj("tsMsgSend", "Action after Sent", 0, 9, (byte)3,      
			new ENUMERATED(1, 
		"nothing", 2, 
		"reload", 3, 
		"messagedone", 4, 
		"abort"));
		tObj("tsClrTtyLine", "Last Line Cleared", 0, 10, (byte)3, integerType);
	}
}
