/*
 * Describes one SNMP MIB module, for DS1 lines, to a Mib base class. The constructor sets the
 * module's name, source path, imported module, outside reference and object bookkeeping, and
 * createObjs registers every object in a fixed order. Most registrations pass as parent the
 * position of an earlier registration, so order is the state the calls share: position 0 is the
 * root, each table is a child of 0, each entry a child of its table, and each column a child of
 * its entry. The object count and index table set in the constructor are written against those
 * same positions, so inserting or reordering a call shifts them all.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class RFC1406_MIB extends Mib
{
	public RFC1406_MIB()
	{
		_name = "RFC1406-MIB";
		_sourcename = "/users/builder/engine/mibs/v2/RFC1406-MIB.my";
		// _extObjRefs lists the single outside object name this module refers to; the root ds1 is
		// the only registration whose parent is -1 rather than an earlier position.
		_usedMibs = new String[]{"RFC1213-MIB"};
		_extObjRefs = new String[]{"transmission"};
		// Equals the number of registrations in createObjs, positions 0 to 99: the root, eight
		// tables, eight entries and 83 columns (13+11+12+11+12+11+10+3).
		_numberOfObjs = 100;

		// Each inner array starts with an entry's position and then lists the positions of the
		// columns right after it; {30,31,32} is dsx1IntervalEntry, dsx1IntervalIndex and
		// dsx1IntervalNumber. The two interval tables and the fractional table list two columns,
		// the others one.
		_objIdxs = new short[][]{{2,3},{17,18},{30,31,32},{44,45},{57,58},{71,72,73},{84,85},{96,97,98}};
	}

	/**
	 * Shared by every table's first column and by dsx1IfIndex and dsx1FracIfIndex: any positive
	 * int fits, while 0 and negatives fall outside the range.
	 */
	private static final SnmpType indexType=new INTEGER(new Range[]{new Range(1,Integer.MAX_VALUE)});
	private static final SnmpType elapsedType=new INTEGER(new Range[]{new Range(0,899)});
	/**
	 * A valid-interval count may be 0, while an interval number, in intervalNumberType below,
	 * starts at 1; both stop at 96.
	 */
	private static final SnmpType validIntervalsType=new INTEGER(new Range[]{new Range(0,96)});
	/**
	 * The one type shared by every error and seconds counter column in the near-end and far-end
	 * tables.
	 */
	private static final SnmpType gaugeType=SnmpType.Gauge;
	private static final SnmpType intervalNumberType=new INTEGER(new Range[]{new Range(1,96)});
	private static final SnmpType endType=null;

	/**
	 * Worked positions: ds1 is 0, dsx1ConfigTable 1, dsx1ConfigEntry 2, and its 13 columns are 3
	 * to 15. That puts dsx1CurrentTable at 16 and its entry at 17, which is why that table's
	 * columns pass 17 as parent. The last int of each call counts up within its parent: columns
	 * run 1 to n, each entry is 1, and the tables are 6 to 13.
	 */
	protected void createObjs() {
		oObj("ds1",-1,18,(byte)1);
		//dsx1ConfigTable
		oObj("dsx1ConfigTable",0,6,(byte)1);
		// An entry passes its table's position as parent. The columns below then pass the entry's
		// position, here 2.
		iObj("dsx1ConfigEntry",1,1,(byte)1);
		tObj("dsx1LineIndex","Interface Identifier",2,1,(byte)2,indexType);
		tObj("dsx1IfIndex","If Index",2,2,(byte)2,indexType);
		tObj("dsx1TimeElapsed","Time Elapsed Seconds",2,3,(byte)2,elapsedType);
		tObj("dsx1ValidIntervals","Valid Intervals",2,4,(byte)2,validIntervalsType);
		// The byte is 1 for every table and entry. Columns pass 2, except the line settings from
		// here to dsx1Fdl (not dsx1LineStatus) and dsx1FracIfIndex, which pass 3.
		tObj("dsx1LineType","Line Type",2,5,(byte)3,new ENUMERATED(1,new String[]{"other","dsx1ESF","dsx1D4","dsx1E1","dsx1E1-CRC","dsx1E1-MF","dsx1E1-CRC-MF"}));
		tObj("dsx1LineCoding","Line Coding",2,6,(byte)3,new ENUMERATED(1,new String[]{"dsx1JBZS","dsx1B8ZS","dsx1HDB3","dsx1ZBTSI","dsx1AMI","other"}));
		tObj("dsx1SendCode","Send Code Type",2,7,(byte)3,new ENUMERATED(1,new String[]{"dsx1SendNoCode","dsx1SendLineCode","dsx1SendPayloadCode","dsx1SendResetCode","dsx1SendQRS","dsx1Send511Pattern","dsx1Send3in24Pattern","dsx1SendOtherTestPattern"}));
		tObj("dsx1CircuitIdentifier","Circuit Identifier",2,8,(byte)3,SnmpType.DisplayString);
		tObj("dsx1LoopbackConfig","Loopback Configuration",2,9,(byte)3,new ENUMERATED(1,"dsx1NoLoop",2,"dsx1PayloadLoop",3,"dsx1LineLoop",4,"dsx1OtherLoop"));
		// Its range, 1 to 8191, is built inline here rather than drawn from a shared field.
		tObj("dsx1LineStatus","Interface Line Status",2,10,(byte)2,new INTEGER(new Range[]{new Range(1,8191)}));
		tObj("dsx1SignalMode","Signal Mode",2,11,(byte)3,new ENUMERATED(1,"none",2,"robbedBit",3,"bitOriented",4,"messageOriented"));
		tObj("dsx1TransmitClockSource","Transmit Clock Source",2,12,(byte)3,new ENUMERATED(1,"loopTiming",2,"localTiming",3,"throughTiming"));
		// Uses the number-name pair form because its values are 1, 2, 4 and 8, not a consecutive
		// run.
		tObj("dsx1Fdl","Facility Data Link",2,13,(byte)3,new ENUMERATED(1,"other",2,"dsx1Ansi-T1-403",4,"dsx1Att-54016",8,"dsx1Fdl-none"));
		//dsx1CurrentTable
		oObj("dsx1CurrentTable",0,7,(byte)1);
		iObj("dsx1CurrentEntry",16,1,(byte)1);
		tObj("dsx1CurrentIndex","Index",17,1,(byte)2,indexType);
		tObj("dsx1CurrentESs","Errored Seconds",17,2,(byte)2,gaugeType);
		tObj("dsx1CurrentSESs","Severely Errored Seconds",17,3,(byte)2,gaugeType);
		tObj("dsx1CurrentSEFSs","Severely Errored Framing Seconds",17,4,(byte)2,gaugeType);
		tObj("dsx1CurrentUASs","Unavailable Seconds",17,5,(byte)2,gaugeType);
		tObj("dsx1CurrentCSSs","Controlled Slip Seconds",17,6,(byte)2,gaugeType);
		tObj("dsx1CurrentPCVs","Path Coding Violations",17,7,(byte)2,gaugeType);
		tObj("dsx1CurrentLESs","Line Errored Seconds",17,8,(byte)2,gaugeType);
		tObj("dsx1CurrentBESs","Bursty Errored Seconds",17,9,(byte)2,gaugeType);
		tObj("dsx1CurrentDMs","Degraded Minutes",17,10,(byte)2,gaugeType);
		tObj("dsx1CurrentLCVs","Line Code Violations",17,11,(byte)2,gaugeType);
		//dsx1IntervalTable
		oObj("dsx1IntervalTable",0,8,(byte)1);
		iObj("dsx1IntervalEntry",29,1,(byte)1);
		// Columns with no label string, like this one, call the shorter tObj form with the parent
		// position right after the name.
		tObj("dsx1IntervalIndex",30,1,(byte)2,indexType);
		tObj("dsx1IntervalNumber","Interval Number",30,2,(byte)2,intervalNumberType);
		tObj("dsx1IntervalESs","Errored Seconds",30,3,(byte)2,gaugeType);
		tObj("dsx1IntervalSESs","Severly Errored Seconds",30,4,(byte)2,gaugeType);
		tObj("dsx1IntervalSEFSs","Severely Errored Framing Seconds",30,5,(byte)2,gaugeType);
		tObj("dsx1IntervalUASs","Unavailable Seconds",30,6,(byte)2,gaugeType);
		tObj("dsx1IntervalCSSs","Controlled Slip Seconds",30,7,(byte)2,gaugeType);
		tObj("dsx1IntervalPCVs","Path Coding Violations",30,8,(byte)2,gaugeType);
		tObj("dsx1IntervalLESs","Line Errored Seconds",30,9,(byte)2,gaugeType);
		tObj("dsx1IntervalBESs","Bursty Errored Seconds",30,10,(byte)2,gaugeType);
		tObj("dsx1IntervalDMs","Degraded Minutes",30,11,(byte)2,gaugeType);
		tObj("dsx1IntervalLCVs","Line Code Violations",30,12,(byte)2,gaugeType);
		//dsx1TotalTable
		oObj("dsx1TotalTable",0,9,(byte)1);
		iObj("dsx1TotalEntry",43,1,(byte)1);
		tObj("dsx1TotalIndex","Total Index",44,1,(byte)2,indexType);
		tObj("dsx1TotalESs","Errored Seconds",44,2,(byte)2,gaugeType);
		tObj("dsx1TotalSESs","Severely Errored Seconds",44,3,(byte)2,gaugeType);
		tObj("dsx1TotalSEFSs","Severely Errored Framing Seconds",44,4,(byte)2,gaugeType);
		tObj("dsx1TotalUASs","Unavailable Seconds",44,5,(byte)2,gaugeType);
		tObj("dsx1TotalCSSs","Controlled Slip Seconds",44,6,(byte)2,gaugeType);
		tObj("dsx1TotalPCVs","Path Coding Violations",44,7,(byte)2,gaugeType);
		tObj("dsx1TotalLESs","Line Errored Seconds",44,8,(byte)2,gaugeType);
		tObj("dsx1TotalBESs","Bursty Errored Seconds",44,9,(byte)2,gaugeType);
		tObj("dsx1TotalDMs","Degraded Minutes",44,10,(byte)2,gaugeType);
		tObj("dsx1TotalLCVs","Line Code Violations",44,11,(byte)2,gaugeType);
		//dsx1FarEndCurrentTable
		oObj("dsx1FarEndCurrentTable",0,10,(byte)1);
		iObj("dsx1FarEndCurrentEntry",56,1,(byte)1);
		// No column in the far-end tables has a label or a line code violation counter.
		// Time-elapsed and valid-interval columns come first, so the counters start at column 4,
		// and LESs comes before PCVs, the reverse of the near-end tables.
		tObj("dsx1FarEndCurrentIndex",57,1,(byte)2,indexType);
		tObj("dsx1FarEndTimeElapsed",57,2,(byte)2,elapsedType);
		tObj("dsx1FarEndValidIntervals",57,3,(byte)2,validIntervalsType);
		tObj("dsx1FarEndCurrentESs",57,4,(byte)2,gaugeType);
		tObj("dsx1FarEndCurrentSESs",57,5,(byte)2,gaugeType);
		tObj("dsx1FarEndCurrentSEFSs",57,6,(byte)2,gaugeType);
		tObj("dsx1FarEndCurrentUASs",57,7,(byte)2,gaugeType);
		tObj("dsx1FarEndCurrentCSSs",57,8,(byte)2,gaugeType);
		tObj("dsx1FarEndCurrentLESs",57,9,(byte)2,gaugeType);
		tObj("dsx1FarEndCurrentPCVs",57,10,(byte)2,gaugeType);
		tObj("dsx1FarEndCurrentBESs",57,11,(byte)2,gaugeType);
		tObj("dsx1FarEndCurrentDMs",57,12,(byte)2,gaugeType);
		//dsx1FarEndIntervalTable
		oObj("dsx1FarEndIntervalTable",0,11,(byte)1);
		iObj("dsx1FarEndIntervalEntry",70,1,(byte)1);
		tObj("dsx1FarEndIntervalIndex",71,1,(byte)2,indexType);
		tObj("dsx1FarEndIntervalNumber",71,2,(byte)2,intervalNumberType);
		tObj("dsx1FarEndIntervalESs",71,3,(byte)2,gaugeType);
		tObj("dsx1FarEndIntervalSESs",71,4,(byte)2,gaugeType);
		tObj("dsx1FarEndIntervalSEFSs",71,5,(byte)2,gaugeType);
		tObj("dsx1FarEndIntervalUASs",71,6,(byte)2,gaugeType);
		tObj("dsx1FarEndIntervalCSSs",71,7,(byte)2,gaugeType);
		tObj("dsx1FarEndIntervalLESs",71,8,(byte)2,gaugeType);
		tObj("dsx1FarEndIntervalPCVs",71,9,(byte)2,gaugeType);
		tObj("dsx1FarEndIntervalBESs",71,10,(byte)2,gaugeType);
		tObj("dsx1FarEndIntervalDMs",71,11,(byte)2,gaugeType);
		//dsx1FarEndTotalTable
		oObj("dsx1FarEndTotalTable",0,12,(byte)1);
		iObj("dsx1FarEndTotalEntry",83,1,(byte)1);
		tObj("dsx1FarEndTotalIndex",84,1,(byte)2,indexType);
		tObj("dsx1FarEndTotalESs",84,2,(byte)2,gaugeType);
		tObj("dsx1FarEndTotalSESs",84,3,(byte)2,gaugeType);
		tObj("dsx1FarEndTotalSEFSs",84,4,(byte)2,gaugeType);
		tObj("dsx1FarEndTotalUASs",84,5,(byte)2,gaugeType);
		tObj("dsx1FarEndTotalCSSs",84,6,(byte)2,gaugeType);
		tObj("dsx1FarEndTotalLESs",84,7,(byte)2,gaugeType);
		tObj("dsx1FarEndTotalPCVs",84,8,(byte)2,gaugeType);
		tObj("dsx1FarEndTotalBESs",84,9,(byte)2,gaugeType);
		tObj("dsx1FarEndTotalDMs",84,10,(byte)2,gaugeType);

		//dsx1FracTable
		oObj("dsx1FracTable",0,13,(byte)1);
		iObj("dsx1FracEntry",95,1,(byte)1);
		tObj("dsx1FracIndex","Fractional Index",96,1,(byte)2,indexType);
		// The only column with an inline range, 1 to 31.
		tObj("dsx1FracNumber","Fractional Number",96,2,(byte)2,new INTEGER(new Range[]{new Range(1,31)}));
		tObj("dsx1FracIfIndex","Fractional Interface Index",96,3,(byte)3,indexType);
	}

}
