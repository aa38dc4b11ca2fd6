/*
 * Describes the DS3 counterpart module to the same Mib base class, with the same layout of
 * constructor bookkeeping followed by ordered registration in createObjs. It has nine tables
 * instead of eight: a far-end configuration table of text codes sits between the total table and
 * the far-end counters. Index columns are capped at 65535, except in the fractional table, which
 * uses its own full positive range. One DisplayString instance is shared by three text columns,
 * and the other far-end codes build their own.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class RFC1407_MIB extends Mib
{
	public RFC1407_MIB()
	{
		_name = "RFC1407-MIB";
		_sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/RFC1407-MIB.my";
		_usedMibs = new String[]{"RFC1213-MIB"};
		_extObjRefs = new String[]{"transmission"};
		// Equals the registrations in createObjs, positions 0 to 90: root, nine tables, nine
		// entries and 72 columns (11+11+12+11+6+7+6+5+3).
		_numberOfObjs = 91;

		// Same layout as the DS1 module: each array pairs an entry position with the column
		// positions after it. The interval, far-end interval and fractional tables list two
		// columns each.
		_objIdxs = new short[][]{{2,3},{15,16},{28,29,30},{42,43},{55,56},{63,64},{72,73,74},{80,81},{87,88,89}};
	}

	/**
	 * Capped at 65535 and also used for dsx3IfIndex. Only the fractional table uses fracIndexType,
	 * which accepts any positive int.
	 */
	private static final SnmpType indexType=new INTEGER(new Range[]{new Range(1,65535)});
	private static final SnmpType elapsedType=new INTEGER(new Range[]{new Range(0,899)});
	private static final SnmpType validIntervalsType=new INTEGER(new Range[]{new Range(0,96)});
	/**
	 * One instance serves dsx3CircuitIdentifier, dsx3FarEndEquipCode and dsx3FarEndFrameIDCode, so
	 * a change here reaches all three. The other far-end codes construct their own DisplayString
	 * with 11, 6 and 38.
	 */
	private static final SnmpType circuitIdType=new DisplayString(10);
	private static final SnmpType gaugeType=SnmpType.Gauge;
	private static final SnmpType intervalNumberType=new INTEGER(new Range[]{new Range(1,96)});
	private static final SnmpType fracIndexType=new INTEGER(new Range[]{new Range(1,Integer.MAX_VALUE)});
	private static final SnmpType endType=null;

	/**
	 * Worked positions: ds3 is 0, dsx3ConfigTable 1, dsx3ConfigEntry 2, and its 11 columns are 3
	 * to 13, so dsx3CurrentTable lands at 14 and its entry at 15. The root passes 30 as its last
	 * int, where the DS1 root passes 18.
	 */
	protected void createObjs() {
		oObj("ds3",-1,30,(byte)1);
		//dsx3ConfigTable
		oObj("dsx3ConfigTable",0,5,(byte)1);
		iObj("dsx3ConfigEntry",1,1,(byte)1);
		tObj("dsx3LineIndex","Interface Identifier",2,1,(byte)2,indexType);
		tObj("dsx3IfIndex","If Index",2,2,(byte)2,indexType);
		tObj("dsx3TimeElapsed","Time Elapsed Seconds",2,3,(byte)2,elapsedType);
		tObj("dsx3ValidIntervals","Valid Intervals",2,4,(byte)2,validIntervalsType);
		tObj("dsx3LineType","Line Type",2,5,(byte)3,new ENUMERATED(1,new String[]{"dsx3other","dsx3M23","dsx3SYNTRAN","dsx3CbitParity","dsx3ClearChannel","e3other","e3Framed","e3Plcp"}));
		tObj("dsx3LineCoding","Line Coding",2,6,(byte)3,new ENUMERATED(1,"dsx3Other",2,"dsx3B3ZS",3,"e3HDB3"));
		tObj("dsx3SendCode","Send Code Type",2,7,(byte)3,new ENUMERATED(1,new String[]{"dsx3SendNoCode","dsx3SendLineCode","dsx3SendPayloadCode","dsx3SendResetCode","dsx3SendDS1LoopCode","dsx3SendTestPattern"}));
		tObj("dsx3CircuitIdentifier","Circuit Identifier",2,8,(byte)3,circuitIdType);
		tObj("dsx3LoopbackConfig","Loopback Configuration",2,9,(byte)3,new ENUMERATED(1,"dsx3NoLoop",2,"dsx3PayloadLoop",3,"dsx3LineLoop",4,"dsx3OtherLoop"));
		// Range 1 to 1023 here, where the DS1 line status allows up to 8191.
		tObj("dsx3LineStatus","Interface Line Status",2,10,(byte)2,new INTEGER(new Range[]{new Range(1,1023)}));
		tObj("dsx3TransmitClockSource","Transmit Clock Source",2,11,(byte)3,new ENUMERATED(1,"loopTiming",2,"localTiming",3,"throughTiming"));
		//dsx3CurrentTable
		oObj("dsx3CurrentTable",0,6,(byte)1);
		iObj("dsx3CurrentEntry",14,1,(byte)1);
		tObj("dsx3CurrentIndex","Index",15,1,(byte)2,indexType);
		tObj("dsx3CurrentPESs","P-bit Errored Seconds",15,2,(byte)2,gaugeType);
		tObj("dsx3CurrentPSESs","P-bit Severely Errored Seconds",15,3,(byte)2,gaugeType);
		tObj("dsx3CurrentSEFSs","Severely Errored Framing Seconds",15,4,(byte)2,gaugeType);
		tObj("dsx3CurrentUASs","Unavailable Seconds",15,5,(byte)2,gaugeType);
		tObj("dsx3CurrentLCVs","Line Code Violations",15,6,(byte)2,gaugeType);
		tObj("dsx3CurrentPCVs","Path Coding Violations",15,7,(byte)2,gaugeType);
		tObj("dsx3CurrentLESs","Line Errored Seconds",15,8,(byte)2,gaugeType);
		// From here on, the current table's columns carry no label string and use the shorter tObj
		// form.
		tObj("dsx3CurrentCCVs",15,9,(byte)2,gaugeType);
		tObj("dsx3CurrentCESs",15,10,(byte)2,gaugeType);
		tObj("dsx3CurrentCSESs",15,11,(byte)2,gaugeType);
		//dsx3IntervalTable
		oObj("dsx3IntervalTable",0,7,(byte)1);
		iObj("dsx3IntervalEntry",27,1,(byte)1);
		tObj("dsx3IntervalIndex",28,1,(byte)2,indexType);
		tObj("dsx3IntervalNumber","Interval Number",28,2,(byte)2,intervalNumberType);
		// Unlike the current and total tables, the interval table's PESs and PSESs columns have no
		// label.
		tObj("dsx3IntervalPESs",28,3,(byte)2,gaugeType);
		tObj("dsx3IntervalPSESs",28,4,(byte)2,gaugeType);
		tObj("dsx3IntervalSEFSs","Severely Errored Framing Seconds",28,5,(byte)2,gaugeType);
		tObj("dsx3IntervalUASs","Unavailable Seconds",28,6,(byte)2,gaugeType);
		tObj("dsx3IntervalLCVs","Line Code Violations",28,7,(byte)2,gaugeType);
		tObj("dsx3IntervalPCVs","Path Coding Violations",28,8,(byte)2,gaugeType);
		tObj("dsx3IntervalLESs","Line Errored Seconds",28,9,(byte)2,gaugeType);
		tObj("dsx3IntervalCCVs",28,10,(byte)2,gaugeType);
		tObj("dsx3IntervalCESs",28,11,(byte)2,gaugeType);
		tObj("dsx3IntervalCSESs",28,12,(byte)2,gaugeType);
		//dsx3TotalTable
		oObj("dsx3TotalTable",0,8,(byte)1);
		iObj("dsx3TotalEntry",41,1,(byte)1);
		tObj("dsx3TotalIndex","Total Index",42,1,(byte)2,indexType);
		tObj("dsx3TotalPESs","P-bit Errored Seconds",42,2,(byte)2,gaugeType);
		tObj("dsx3TotalPSESs","P-bit Severely Errored Seconds",42,3,(byte)2,gaugeType);
		tObj("dsx3TotalSEFSs","Severely Errored Framing Seconds",42,4,(byte)2,gaugeType);
		tObj("dsx3TotalUASs","Unavailable Seconds",42,5,(byte)2,gaugeType);
		tObj("dsx3TotalLCVs","Line Code Violations",42,6,(byte)2,gaugeType);
		tObj("dsx3TotalPCVs","Path Coding Violations",42,7,(byte)2,gaugeType);
		tObj("dsx3TotalLESs","Line Errored Seconds",42,8,(byte)2,gaugeType);
		tObj("dsx3TotalCCVs",42,9,(byte)2,gaugeType);
		tObj("dsx3TotalCESs",42,10,(byte)2,gaugeType);
		tObj("dsx3TotalCSESs",42,11,(byte)2,gaugeType);
		//dsx3FarEndConfigTable
		oObj("dsx3FarEndConfigTable",0,9,(byte)1);
		// This entry's six columns are an index and five text codes, with no counters. That brings
		// the next table to position 62 and its entry to 63.
		iObj("dsx3FarEndConfigEntry",54,1,(byte)1);
		tObj("dsx3FarEndLineIndex",55,1,(byte)2,indexType);
		tObj("dsx3FarEndEquipCode",55,2,(byte)3,circuitIdType);
		tObj("dsx3FarEndLocationIDCode",55,3,(byte)3,new DisplayString(11));
		tObj("dsx3FarEndFrameIDCode",55,4,(byte)3,circuitIdType);
		tObj("dsx3FarEndUnitCode",55,5,(byte)3,new DisplayString(6));
		tObj("dsx3FarEndFacilityIDCode",55,6,(byte)3,new DisplayString(38));

		//dsx3FarEndCurrentTable
		oObj("dsx3FarEndCurrentTable",0,10,(byte)1);
		iObj("dsx3FarEndCurrentEntry",62,1,(byte)1);
		tObj("dsx3FarEndCurrentIndex",63,1,(byte)2,indexType);
		tObj("dsx3FarEndTimeElapsed",63,2,(byte)2,elapsedType);
		tObj("dsx3FarEndValidIntervals",63,3,(byte)2,validIntervalsType);
		// The far-end counters are ordered CESs, CSESs, CCVs, UASs, while the near-end tables
		// order their last three as CCVs, CESs, CSESs. Column numbers follow each table's own
		// order.
		tObj("dsx3FarEndCurrentCESs",63,4,(byte)2,gaugeType);
		tObj("dsx3FarEndCurrentCSESs",63,5,(byte)2,gaugeType);
		tObj("dsx3FarEndCurrentCCVs",63,6,(byte)2,gaugeType);
		tObj("dsx3FarEndCurrentUASs",63,7,(byte)2,gaugeType);
		//dsx3FarEndIntervalTable
		oObj("dsx3FarEndIntervalTable",0,11,(byte)1);
		iObj("dsx3FarEndIntervalEntry",71,1,(byte)1);
		tObj("dsx3FarEndIntervalIndex",72,1,(byte)2,indexType);
		tObj("dsx3FarEndIntervalNumber",72,2,(byte)2,intervalNumberType);
		tObj("dsx3FarEndIntervalCESs",72,3,(byte)2,gaugeType);
		tObj("dsx3FarEndIntervalCSESs",72,4,(byte)2,gaugeType);
		tObj("dsx3FarEndIntervalCCVs",72,5,(byte)2,gaugeType);
		tObj("dsx3FarEndIntervalUASs",72,6,(byte)2,gaugeType);
		//dsx3FarEndTotalTable
		oObj("dsx3FarEndTotalTable",0,12,(byte)1);
		iObj("dsx3FarEndTotalEntry",79,1,(byte)1);
		// Unlike the far-end current table, the far-end total table has no time-elapsed or
		// valid-interval columns, so its counters start at column 2.
		tObj("dsx3FarEndTotalIndex",80,1,(byte)2,indexType);
		tObj("dsx3FarEndTotalCESs",80,2,(byte)2,gaugeType);
		tObj("dsx3FarEndTotalCSESs",80,3,(byte)2,gaugeType);
		tObj("dsx3FarEndTotalCCVs",80,4,(byte)2,gaugeType);
		tObj("dsx3FarEndTotalUASs",80,5,(byte)2,gaugeType);

		//dsx3FracTable
		oObj("dsx3FracTable",0,13,(byte)1);
		iObj("dsx3FracEntry",86,1,(byte)1);
		// Both the fractional index and dsx3FracIfIndex use the uncapped fracIndexType rather than
		// the 65535 cap used elsewhere.
		tObj("dsx3FracIndex","Fractional Index",87,1,(byte)2,fracIndexType);
		tObj("dsx3FracNumber","Fractional Number",87,2,(byte)2,new INTEGER(new Range[]{new Range(1,31)}));
		tObj("dsx3FracIfIndex","Fractional Interface Index",87,3,(byte)3,fracIndexType);
	}

}
