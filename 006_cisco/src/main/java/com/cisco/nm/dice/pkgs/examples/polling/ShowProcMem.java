/*
 * Handles the reply to the polling model's CLI request. It loads the reply through the inherited
 * regular-expression parser, copies the three memory figures into the model and logs them.
 */
package com.cisco.nm.dice.pkgs.examples.polling;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SimpleRegExpParser;
import com.cisco.nm.util.Log;

import java.io.InputStream;

public class ShowProcMem extends SimpleRegExpParser implements CliResponseHandlerIf {
	ShowProcMem(PollingModel model) {
		_model = model;
	}
	byte END;
	public void accept(InputStream in) throws Exception {
		load(in);
		// If load leaves any of these Integer fields null, intValue throws NullPointerException
		// and the later fields are not set.
		_model._memTotal = _procMemTotal.intValue();
		_model._memUsed = _procMemUsed.intValue();
		_model._memFree = _procMemFree.intValue();
		Log.println(
			"mem: total=" + _model._memTotal
			+" used=" + _model._memUsed
			+" free=" + _model._memFree
		);
	}
	PollingModel _model;
	public Integer _procMemTotal;
	/**
	 * For the line '  Total: 100 Used: 40 Free: 60' the three patterns capture 100, 40 and 60.
	 */
	public static final String _procMemTotal_RE = "\\s*Total:\\s*([0-9]+).*";
	public Integer _procMemUsed;
	public static final String _procMemUsed_RE = ".*Used:\\s*([0-9]+).*";
	public Integer _procMemFree;
	public static final String _procMemFree_RE = ".*Free:\\s*([0-9]+).*";
}
