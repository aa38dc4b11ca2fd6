/*
 * Walks a device's SNMP voltage description column and, on one path, its temperature description
 * column, then records in a public int field the row index at which each known description string
 * appears. The first constructor runs parseEnv, which checks each row against independent tests;
 * the 7304 constructor runs parse7304Env, which checks voltage and temperature rows with else-if
 * chains. Both constructors zero every index field before parsing, so a field left at 0 means its
 * description was not seen or the walk failed. Both parse methods print and swallow exceptions and
 * return 0 whatever happens.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON;

import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.io.Serializable;

public class Env implements  Serializable
{
	
	/**
	 * Holds the array passed to the first constructor; it stays null when the 7304 constructor is
	 * used, and neither parse method reads it.
	 */
	public String [] descrVolts;
	public String [] descrTemps;
	/**
	 * Each inst field holds the first index component, index[i][0], of the row whose description
	 * matched, or 0 when no row matched.
	 */
	public int inst12;
	public int inst5;
	public int inst_12;
	public int inst24;
	public int inst2_5;
	public int inst3_5;
	public int inst5_15;
	public int inst12_15;
	public int inst_11;
	public int inst2__5;
	public int inst3_3;
	public int inst12_3;
	public int inst12__3;
	public int inst12_5;
	public int inst1_8PXF;
	public int inst1_8CPU;
	public int inst2_50;
	public int inst3_30;
	public int inst5_00;
	public int inst5_20;
	public int inst12_25;
	public int inst_12_00;
	public int inst1_5;
	public int inst1_2;
	public int inst1_25;
	//7304
	public int inst_7304_nse_out_18;
	/**
	 * The inst_7304 fields are written only by parse7304Env, and the fields above them only by
	 * parseEnv, so on either path the other group stays 0.
	 */
	public int inst_7304_nse_out_25;
	public int inst_7304_nse_out_33;
	public int inst_7304_nse_out_5;
	public int inst_7304_nse_out_12;
	public int inst_7304_nse_in_18;
	public int inst_7304_nse_in_33;
	public int inst_7304_nse_hot_18;
	public int inst_7304_nse_db_165;
	public int inst_7304_nse_db_18;
	public int inst_7304_temp_nse_outlet;
	public int inst_7304_temp_nse_inlet;
	public int inst_7304_temp_nse_hotspot;
	public int inst_7304_temp_nse_db;
	public int inst_7304_temp_npeg100_outlet;
	public int inst_7304_temp_npeg100_inlet;
	public int inst_7304_temp_hotspot;
	public int inst_7304_npe_outlet_2_5;
	public int inst_7304_npe_outlet_3_3;
	public int inst_7304_npe_outlet_5_0;
	public int inst_7304_npe_outlet_12_0;
	public int inst_7304_npe_outlet_3_3c;
	public int inst_7304_npe_inlet_1_5;
	public int inst_7304_npe_outlet_1_8;
	public int inst_7304_npe_outlet_1_2;
	public int inst_7304_npe_outlet_1_2c;	

	/**
	 * Java already starts int fields at 0, but InitializeVariables must precede the parse on any
	 * later call so that results from an earlier parse are cleared.
	 */
	public Env(String [] descrV,DeviceContext dc)
	{
		descrVolts = descrV;
		InitializeVariables();
		parseEnv(dc);
	}
	
	/* for 7304 */
	public Env(DeviceContext dc)
	{
		// descrVolts is never assigned on this path.
		InitializeVariables();
		parse7304Env(dc);
	}
	
	/**
	 * Resets every inst field to 0, which callers read as "sensor not found"; it does not touch
	 * descrVolts.
	 */
	public void InitializeVariables()
	{
		inst12=0 ; inst5 =0;     inst_12=0;    inst24=0;
		inst2_5 =0;    inst3_5 =0;
		inst5_15 =0;    inst12_15 =0;    inst_11 =0;    inst2__5=0;
		inst3_3 =0;    inst5_15 =0;    inst12_3 =0;    inst12__3 =0;    inst12_5 = 0;
		inst1_8CPU =0;    inst1_8PXF =0;
		inst2_50 =0;    inst3_30 =0;    inst5_00 =0;    inst5_20 =0;    inst12_25 =0;    inst_12_00 =0;    inst1_5 =0;    inst1_2 =0;    inst1_25 =0;

	    inst_7304_nse_out_18 =0;
	    inst_7304_nse_out_25 =0;
	    inst_7304_nse_out_33 =0;
	    inst_7304_nse_out_5 =0;
	    inst_7304_nse_out_12 =0;
	    inst_7304_nse_in_18 =0;
	    inst_7304_nse_in_33 =0;
	    inst_7304_nse_hot_18 =0;
	    inst_7304_nse_db_165 =0;
	    inst_7304_nse_db_18 =0;
	    inst_7304_npe_outlet_2_5 =0;
	    inst_7304_npe_outlet_3_3 =0;
	    inst_7304_npe_outlet_5_0 =0;
	    inst_7304_npe_outlet_12_0 =0;
	    inst_7304_npe_outlet_3_3c =0;
	    inst_7304_npe_inlet_1_5 =0;
	    inst_7304_npe_outlet_1_8 =0;
	    inst_7304_npe_outlet_1_2 =0;
	    inst_7304_npe_outlet_1_2c =0;
	    inst_7304_temp_nse_outlet =0;
	    inst_7304_temp_nse_inlet =0;
	    inst_7304_temp_nse_hotspot =0;
	    inst_7304_temp_nse_db =0;
	    inst_7304_temp_npeg100_outlet =0;
	    inst_7304_temp_npeg100_inlet =0;
	    inst_7304_temp_hotspot =0;
	    
		
	}
	
	/* for 7304 */
	public int parse7304Env(DeviceContext dc)
	{
		// Both walks are issued before either result is checked; each table is parsed only when
		// its walk reports errStatus 0 and a non-empty first column, otherwise its fields keep 0.
		try{
			String [] mib1 = new String [1];
			String [] mib2 = new String [1];
			int [][]   index=null;
			int [][]   indexT=null;
			SnmpResult snmpRespVolt;
			SnmpResult snmpRespTemp;
			
			mib1[0] = "ciscoEnvMonVoltageStatusDescr";
			mib2[0] = "ciscoEnvMonTemperatureStatusDescr";

			snmpRespVolt = Snmp.snmpWalk(dc,mib1[0]);
			snmpRespTemp = Snmp.snmpWalk(dc,mib2[0]);

			if(snmpRespVolt.errStatus () == 0 && snmpRespVolt.colSize(0)!=0)
			{
				// index and the description array from stringVal are read as parallel arrays, so
				// row i's description pairs with index[i].
				index = snmpRespVolt.column(0).intIndex();
				
				String [] Volts = snmpRespVolt.column(0).stringVal();
				for (int i=0;i<Volts.length;i++)
				{
					// Matches are exact and case-sensitive, including the doubled spaces in the
					// npe strings; "npe outlet 2.5 V" with single spaces would match nothing. The
					// else-if chain sets at most one field per row, and a description repeated in
					// several rows leaves the last row's index.
					if(Volts[i].equals("nse outlet 1.8 V"))
						inst_7304_nse_out_18= index[i][0];						
					else if(Volts[i].equals("nse outlet 2.5 V"))
						inst_7304_nse_out_25= index[i][0];
					else if(Volts[i].equals("nse outlet 3.3 V"))
						inst_7304_nse_out_33= index[i][0];
					else if(Volts[i].equals("nse outlet 5 V"))
						inst_7304_nse_out_5= index[i][0];
					else if(Volts[i].equals("nse outlet 12 V"))
						inst_7304_nse_out_12= index[i][0];
					else if(Volts[i].equals("nse inlet 1.8 V"))
						inst_7304_nse_in_18= index[i][0];
					else if(Volts[i].equals("nse inlet 3.3 V"))
						inst_7304_nse_in_33= index[i][0];
					else if(Volts[i].equals("nse hotspot 1.8 V"))
						inst_7304_nse_hot_18= index[i][0];
					else if(Volts[i].equals("nse db 1.65 V"))
						inst_7304_nse_db_165= index[i][0];
					else if(Volts[i].equals("nse db 1.8 V"))
						inst_7304_nse_db_18= index[i][0];
					else if(Volts[i].equals("npe outlet  2.5  V"))
						inst_7304_npe_outlet_2_5= index[i][0];	
					else if(Volts[i].equals("npe outlet  3.3  V"))
						inst_7304_npe_outlet_3_3= index[i][0];
					else if(Volts[i].equals("npe outlet  5.0  V"))
						inst_7304_npe_outlet_5_0= index[i][0];
					else if(Volts[i].equals("npe outlet 12.0  V"))
						inst_7304_npe_outlet_12_0= index[i][0];
					else if(Volts[i].equals("npe outlet  3.3c V"))
						inst_7304_npe_outlet_3_3c= index[i][0];
					else if(Volts[i].equals("npe inlet   1.5  V"))
						inst_7304_npe_inlet_1_5= index[i][0];
					else if(Volts[i].equals("npe outlet  1.8  V"))
						inst_7304_npe_outlet_1_8= index[i][0];
					else if(Volts[i].equals("npe outlet  1.2  V"))
						inst_7304_npe_outlet_1_2= index[i][0];
					else if(Volts[i].equals("npe outlet  1.2c V"))
						inst_7304_npe_outlet_1_2c= index[i][0];
				}
			}
					
			// This block is independent of the voltage block, so temperature indexes are still
			// filled when the voltage walk failed or came back empty.
			if(snmpRespTemp.errStatus () == 0 && snmpRespTemp.colSize(0)!=0)
			{
				indexT = snmpRespTemp.column(0).intIndex();
				int j;
				String [] Temper = snmpRespTemp.column(0).stringVal();
				for (j=0;j<Temper.length;j++)
				{
					if(Temper[j].equals("nse outlet"))
						inst_7304_temp_nse_outlet= indexT[j][0];	
					else if(Temper[j].equals("nse inlet"))
						inst_7304_temp_nse_inlet= indexT[j][0];
					else if(Temper[j].equals("nse hotspot"))
						inst_7304_temp_nse_hotspot= indexT[j][0];
					else if(Temper[j].equals("nse db"))
						inst_7304_temp_nse_db= indexT[j][0];
					else if(Temper[j].equals("npeg100 outlet"))
						inst_7304_temp_npeg100_outlet= indexT[j][0];
					else if(Temper[j].equals("npeg100 inlet"))
						inst_7304_temp_npeg100_inlet= indexT[j][0];
					else if(Temper[j].equals("npeg100 hotspot"))
						inst_7304_temp_hotspot= indexT[j][0];
				}
				// Returns the same 0 as the fall-through path, so the caller cannot tell a parsed
				// table from a failed walk.
				return 0;

			}
		}catch (Exception xx) {xx.printStackTrace();}

		return 0;
	}
	
	public int parseEnv(DeviceContext dc)
	{
		// These preallocated arrays are replaced by the walk results below, so the size 20 places
		// no limit on the number of rows.
		String []Volts  = new String[20];
		int [][]index= new int [20][1];
		String [] oidList = new String [1];

		oidList[0] = "ciscoEnvMonVoltageStatusDescr";
		
		try{
			// Unlike parse7304Env, nothing here checks errStatus or colSize; any exception raised
			// while reading the column is caught below and leaves the fields as they were.
			SnmpResult snmpResp = Snmp.snmpWalk(dc,oidList);

			Volts = snmpResp.column(0).stringVal();
			index = snmpResp.column(0).intIndex();
			
			// Every test below is an independent if, not an else-if, so a description that matches
			// more than one test sets each of those fields. When a description occurs more than
			// once, the last row wins, except for the "+12.3 V" pair handled below.
			for (int i=0;i<Volts.length;i++)
			{
				if(Volts[i].equals("+12 Voltage"))
					inst12= index[i][0];
					
				if(Volts[i].equals("+5 Voltage"))
					inst5 = index[i][0];
				
				if(Volts[i].equals("+24 Voltage"))
					inst24=index[i][0];
					
				if(Volts[i].equals("-12 Voltage"))
					inst_12 = index[i][0];
				
				if(Volts[i].equals("+5 Voltage"))
					inst5= index[i][0];
				
				if(Volts[i].equals("2.5 Reference"))
					inst2_5= index[i][0];
				
				if(Volts[i].equals("+3.45 V")) 
					inst3_5= index[i][0];
				
				if(Volts[i].equals("+5.15 V"))
					inst5_15= index[i][0];
				
				if(Volts[i].equals("+12.15 V"))
					inst12_15=index[i][0];
				
				if(Volts[i].equals("-11.95 V"))
					inst_11=index[i][0];
							
				if(Volts[i].equals("+2.5 V"))
					inst2__5=index[i][0];
				
				if(Volts[i].equals("+3.3 V"))
					inst3_3=index[i][0];
								
				if(Volts[i].equals("+5.15 V"))
					inst5_15=index[i][0];
				
				// Example: rows 3 and 4 both read "+12.3 V", with indexes 7 and 8. At i=3 the
				// previous row differs, so inst12_3=7; at i=4 it matches, so inst12__3=8. If
				// another row lies between them, the second one overwrites inst12_3 instead.
				if(Volts[i].equals("+12.3 V"))
				{
					// a second "+12.3 V" sensor in the row just after the first is kept in inst12__3
					if(i > 0 && Volts[i-1].equals("+12.3 V"))
						inst12__3=index[i][0];
					else
						inst12_3=index[i][0];
				}
				
				if(Volts[i].equals("-12.5 V"))
					inst12_5=index[i][0];
				
				if(Volts[i].equals("+1.8 V (PXF)"))
					inst1_8PXF=index[i][0];
				
				if(Volts[i].equals("+1.8 V (CPU)"))
					inst1_8CPU=index[i][0];
				            
				if(Volts[i].equals("+2.50 V"))
					inst2_50=index[i][0];
				
				if(Volts[i].equals("+3.30 V")) 
					inst3_30=index[i][0];
				
				if(Volts[i].equals("+5.00 V"))
					inst5_00=index[i][0];
				
				if(Volts[i].equals("+5.20 V"))
					inst5_20=index[i][0];
				
				if(Volts[i].equals("+12.25 V"))
					inst12_25=index[i][0];
				
				if(Volts[i].equals("-12.00 V"))
					inst_12_00=index[i][0];
				
				if(Volts[i].equals("+1.50 V"))
					inst1_5=index[i][0];
				
				if(Volts[i].equals("+1.20 V"))
					inst1_2=index[i][0];
				
				if(Volts[i].equals("+1.25 V"))
					inst1_25=index[i][0];
			}
			// The success return carries the same value as the failure return below.
			return 0;
		
		}catch (Exception xx) {xx.printStackTrace();}

		// Reached only after an exception has been printed; any fields set before the failure keep
		// their values.
		return 0;
	}
	
}
