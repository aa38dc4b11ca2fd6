/*
 * Reads a fixed-width table from a CLI response and copies each real server's state onto the
 * matching Reals object of the server farm model. Rows are matched by their server_farm column
 * against the model's farm names, and rows naming an unknown farm are ignored.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.Row;
import com.cisco.nm.lib.scope.Scope;
import com.cisco.nm.lib.scope.Table;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Vector;

public class ShModCSMRealsHandler implements CliResponseHandlerIf {
    transient ServerFarmModel _sfModel;

    public ShModCSMRealsHandler(ServerFarmModel sfModel) {
	_sfModel = sfModel;
    }

    public void accept (InputStream in) throws Exception {
	BufferedReader rdr = new BufferedReader (new InputStreamReader (in));
	parse (rdr);
    }

    public void parse (BufferedReader rdr) throws Exception {
	Table t = Scope.parseFixedWidthTableWithSimpleHeader(rdr, 2);
	if (t == null) return;
	
	Vector fvec = new Vector();
	fvec.addAll(Arrays.asList(_sfModel.getFarmNames()));

	int count = t.length();
	for (int i = 0; i < count; i++) {
	    Row r = t.getRow(i);
	    // Errors are caught per row, so one bad row is logged and the remaining rows are still
	    // processed.
	    try {
		if (Env.verbose)
		{
		}
		String rsName = r.getElement("real");
		String fname = r.getElement("server_farm");
		if (fvec.contains(fname)) {
		    ServerFarm sfarm = _sfModel.getServerFarm(fname);
		    // A real not found under its plain name is tried again as the name plus ':0', e.g. R1
		    // becomes R1:0; if neither exists the row is skipped.
		    if (! sfarm.isRealExist(rsName))
			rsName = rsName + ":0"; // retry with the ":0" suffix
		    if (sfarm.isRealExist(rsName)) {
		    	Reals rs = sfarm.getReal(rsName.trim());
		    	if (rs != null)
		    		rs._operStatus = OperStatus.lookupEnum(r.getElement("state"));
		    }
		}
	    }
	    catch(Exception ex) {
		Log.println("Exception while parsing for oper. status from 'show mod csm slot reals' cmd");
		Log.printStackTrace(ex);
	    }
	}
	if (Env.verbose)
	{
	}
    }
}
