/*
 * Holds the optimize-mode settings for one device and turns edits to them into configuration
 * commands. init asks the device for its running configuration with a show-run request that names
 * this model as the response handler, so accept receives the parsed reply and merges every
 * "optimize" command into opti. generateDelivery later compares opti with the Optimize held by
 * _backup and adds the difference to the device's delivery configuration. init needs _connModel
 * and _versionModel set beforehand, and only opti is serialized, since the other model references
 * are transient.
 */
package com.cisco.nm.dice.pkgs.features.optimize.cli;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.optimize.dm.Optimize;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class OptimizeModel extends ModelController implements ShowRunResponseHandlerIf,Serializable {

	/**
	 * Current settings, created by the constructor; only setOptimize can replace or null it.
	 */
	Optimize opti = null;

	/**
	 * Model holding the previously known settings that generateDelivery compares against; may be
	 * null.
	 */
	public transient OptimizeModel _backup;

	transient AbstractVersionModel _versionModel;

	public transient InterfaceModel _ifModel;

	private transient ConfigValues _cli;

	transient AbstractConnectionModel _connModel;

	/**
	 * Constructor
	 */
	public OptimizeModel() {
		opti = new Optimize();
	}

	/**
	 * Reads the running configuration once the connection model is connected.
	 */
	public void init() throws Exception {
		Request showRunReq = null;

		// Without a connection no request is sent, but the state still moves to CONSTRUCTED.
		if (!_connModel.isConnected()) {
			changeState(ModelState.CONSTRUCTED);
			Log.println("init of OptimizeModel - Connection model not complete");
			return;
		}

		// Gives the CLI parser the version from _versionModel before the show-run reply is
		// requested and parsed.
		_device._dc.getCliContext().setCliParserInfo(_versionModel.getIosVersion());

		// The 300 is passed through unchanged; waitForCompletion blocks until the request ends, so
		// accept has run by the time the state changes below.
		showRunReq = _device._dc.enqRequest(new ShowRunHttpRequest(this, 300, this));
		showRunReq.waitForCompletion();

		changeState(ModelState.CONSTRUCTED);

	}

	/**
	 * Parses the "optimize" mode commands from the running configuration.
	 */
	public void accept(CmdValuesStream cvs) throws Exception {
		try {

			CmdValues cmd = null;
			String cmdName = null;

			while ((cmd = cvs.read()) != null) {
				cmdName = cmd.getCmdName();
				// Sub-commands of every optimize block go into the same opti, so a later block
				// overwrites only the settings it contains.
				if (cmdName.equals("optimize")) {
					if (opti == null)
						opti = new Optimize();
					ConfigValues subCfv = cmd.getModeCmdsValues();
					if (opti != null && subCfv != null) {
						opti.parse(subCfv);
					}
				}

			}
			Log.println("OptimizeModel discovered " + opti.toString());

			Log.println("OptimizeModel discovered ");

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void generateDelivery() {
		Log.println("generate optimize cli " + opti);
		ConfigValues cvs = _device._dc.getConfTCliContext().getDelivery();
		try {
			// Chooses among three cases: both current and backup settings give a diff, current
			// settings alone are compared with defaults, and backup settings alone remove the
			// whole optimize block; with neither, nothing is added.
			if (opti != null && _backup != null && _backup.getOptimize() != null) {
				opti.generateDelivery(cvs, _backup.getOptimize());
			} else if (opti != null && (_backup == null || (_backup != null && _backup.getOptimize() == null))) {
				Log.println("generate new optimize cli ");
				opti.generateDelivery(cvs, null);
			} else if (opti == null && _backup != null && _backup.getOptimize() != null) {
				Log.println("generate delete optimize cli ");
				_backup.getOptimize().generateDeleteOptimizeCmd(cvs);
			}
		} catch (Exception e) {
			Log.println("exception in generatedelivery of optimize " + String.valueOf(e));
			// Checked DiceException from Optimize is rethrown unchecked, since this method
			// declares no exceptions.
			throw new RuntimeException("exception in generatedelivery of optimize", e);
		}
		Log.println("generated optimize cmds ");
	}

	public Optimize getOptimize() {
		return opti;
	}

	public void setOptimize(Optimize o) {
		opti = o;
	}

	public InterfaceModel getIfModel() {
		Log.println("IFModel:" + _ifModel);
		return _ifModel;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		if (opti != null) 
			buf.append(opti.toString()); 
		else
			buf.append("\nNo optimations enabled\n");
		return buf.toString();

	}

}
