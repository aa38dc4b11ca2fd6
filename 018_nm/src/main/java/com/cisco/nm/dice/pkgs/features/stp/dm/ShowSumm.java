/*
 * Parses a spanning-tree summary table into the shared StpModel. accept skips to the header line
 * starting "Name" and reads the rest as a fixed-width table. The row containing " vlan" gives the
 * instance total, and each VLAN row's five counters go into the matching StpVlan; main runs this
 * over a file and prints the counters.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.Row;
import com.cisco.nm.lib.scope.Scope;
import com.cisco.nm.lib.scope.Table;
import com.cisco.nm.util.Helper;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

public class ShowSumm implements CliResponseHandlerIf {
    private static String[] _Args;
    StpModel _stpModel;

    ShowSumm(StpModel stpModel){
	_stpModel = stpModel;
    }

    public static void main(String[] args) throws Exception{
	_Args = args;
	args = Env.instance().load( _Args.clone() );

	FileInputStream f = new FileInputStream(args[0]);
	StpModel m = new StpModel();

	for (int i=1; i<4097; i++){
	    m._vlanTable.put(i, new StpVlan());
	}

	ShowSumm s = new ShowSumm(m);
	s.accept(f);

	for (int i=1; i<4097; i++){
	    StpVlan v = m._vlanTable.get(i);
	    
	    // Prints only VLANs whose _vlanNum is positive, which accept sets for each matched row.
	    if( v._vlanNum>0 ){
		System.out.println("Vlan " + i + ": " 
				   + v._totalBlk + ",  " 
				   + v._totalLsn + ",  " 
				   + v._totalLrn + ",  " 
				   + v._totalFwd + ",  " 
				   + v._totalAct);
	    }
	}
    }

    public void accept(InputStream in) throws Exception{
        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        String line;

        line = br.readLine();

        // skip everything up to the table header
        while(null != line){
            // Trimming lets an indented header still match.
            line = line.trim();

            if (line.startsWith("Name"))
                break;
            else
                line = br.readLine();
        }

        Table t = null;

        // The reader sits just after the "Name" line, which the loop has already consumed.
        t = Scope.parseFixedWidthTableWithSimpleHeader(br);

        for (int i=0; i < t.length(); i++){
            Row r = t.getRow(i); 
            
            if (-1 != (r.getElement(0)).indexOf(" vlan")){
                StringTokenizer st = new StringTokenizer(r.getElement(0));
                // The first token of that row becomes the instance count, e.g. "5 vlans" gives 5.
                _stpModel._totalStpInstances = Helper.intValue(st.nextToken());
            }
            
            if (r.getElement(0).trim().startsWith("VLAN")){  
                // Characters 4 to 7 of the trimmed cell give the VLAN number, e.g. "VLAN0020"
                // gives 20; cells 1 to 5 then fill _totalBlk, _totalLsn, _totalLrn, _totalFwd and
                // _totalAct in that order.
                int vlanNum = Helper.intValue(r.getElement(0).trim().substring(4, 8));
                StpVlan vlan = _stpModel._vlanTable.get(vlanNum);
                
                // Rows for VLANs that have no StpVlan in the table are ignored.
                if (vlan != null){
                    vlan._vlanNum = vlanNum;
                    vlan._totalBlk = Helper.intValue(r.getElement(1));
                    vlan._totalLsn = Helper.intValue(r.getElement(2));
                    vlan._totalLrn = Helper.intValue(r.getElement(3));
                    vlan._totalFwd = Helper.intValue(r.getElement(4));
                    vlan._totalAct = Helper.intValue(r.getElement(5));
                }
            }
        }
    }
}
