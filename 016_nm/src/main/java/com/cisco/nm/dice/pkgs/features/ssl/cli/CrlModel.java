/*
 * Loads crypto crl entries from the device's running configuration into _abCrl, then turns the
 * changes that _abCrl records into CLI commands for delivery. init waits for _abVesion, sets the
 * parser info from its version, enqueues a show-run request with this object as handler and blocks
 * until it completes. accept drains the parsed stream into parse, which builds one Crl per
 * matching command. generateDelivery appends commands to the shared delivery ConfigValues: negated
 * commands for deleted entries, plain commands for new ones, and a remove-then-add pair for
 * modified entries whose location changed.
 */
package com.cisco.nm.dice.pkgs.features.ssl.cli;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.ssl.dm.crl.AbstractCrlModel;
import com.cisco.nm.dice.pkgs.features.ssl.dm.crl.Crl;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class CrlModel extends ModelController implements ShowRunResponseHandlerIf, Serializable {

	public transient CrlModel _backup;
	public transient AbstractVersionModel _abVesion;
	/**
	 * Holds the CRL list that parse fills and the deleted, new and modified sets that
	 * generateDelivery reads; transient, so it is not serialized with this model.
	 */
	public transient AbstractCrlModel _abCrl;

	public void init() throws Exception {

		// The version must be known before the parser info is set, and that is set before the
		// show-run request so its output is parsed with it.
		_abVesion.waitForState(ModelState.CONSTRUCTED);
		_device._dc.getCliContext().setCliParserInfo(_abVesion.getIosVersion());

		Request req = _device._dc.enqRequest(new ShowRunHttpRequest(this,
				300, this));
		// Blocks until the response has been handled, so _abCrl already holds the parsed CRLs when
		// its state becomes CONSTRUCTED.
		req.waitForCompletion();
		_abCrl.changeState(ModelState.CONSTRUCTED);
		changeState(ModelState.CONSTRUCTED);
		_abCrl.changeState(ModelState.CONSTRUCTED);
	}

	public void accept(CmdValuesStream cvs) throws Exception {
		Log.println("In accept of Crl model");
		CmdValues cv;
		// read returns null at end of stream; every command goes to parse, which drops those it
		// does not match.
		while (null != (cv = cvs.read())) {
			parse(cv);
		}
	}

	void parse(CmdValues cv) {
		// Only crypto commands that carry a crl key are kept; for example crlName "A" with
		// crlLocation "u" becomes Crl "A" with URL "u".
		if (cv.getCmdName().equals("crypto")) {
			if (cv.containsKey("crl")) {
				Crl crl = new Crl(cv
						.getValue("crlName"));
				Log.println("CRL IS:"
						+ cv.getValue("crlName"));
				crl.setUrl(cv.getValue("crlLocation"));
				_abCrl.addCrl(crl);
			}

		}
	}

	public void generateDelivery() {
		ConfigValues cfg = _device._dc
				.getConfTCliContext().getDelivery();
		Crl[] crlrgroups;
		Crl crl;

		// Returns before adding anything to cfg when there is no backup; the modified branch below
		// reads each old location from that backup.
		if (_abCrl._backup == null) {
			return;
		}
		if (_abCrl._backup != null) {
			Log.println("In generateDelivery of CrlModel abCsr._backup is not "
					+ "null");
		}
		// Deletions come first, each sent as a negated command with the name and the stored
		// location.
		crlrgroups = _abCrl.getDeletedCrls()
				.toArray();
		if (crlrgroups != null) {
			Log.println("Size of deletedCrls array is:" + crlrgroups.length);
			for (int i = 0, size = crlrgroups.length; i < size; i++) {
				crl = crlrgroups[i];
				CmdValues cmd = new CmdValues("crypto");
				cmd.setValue("crl", "crl");
				cmd.setValue("crlName", crl.getName());
				cmd.setValue("crlLocation", crl.getUrl());
				cmd.setNoCmd(true);
				cfg.addCmdValues(cmd);
			}
		}

		crlrgroups = _abCrl.getNewCrls().toArray();

		if (crlrgroups != null) {
			Log.println("Size of newCrls array is:" + crlrgroups.length);
			for (int i = 0, size = crlrgroups.length; i < size; i++) {
				crl = crlrgroups[i];
				CmdValues cmd = new CmdValues("crypto");
				cmd.setValue("crl", "crl");
				cmd.setValue("crlName", crl.getName());
				cmd.setValue("crlLocation", crl.getUrl());
				cfg.addCmdValues(cmd);
			}
		}

		crlrgroups = _abCrl.getModifiedCrls().toArray();
		if (crlrgroups != null) {
			Log.println("Size of ModifiedCrls array is:" + crlrgroups.length);
			for (int i = 0, size = crlrgroups.length; i < size; i++) {
				crl = crlrgroups[i];
				Crl excrl = _abCrl._backup.getCrl(
						crl.getCrlName());
				// Only a changed URL produces output; a location moving from u1 to u2 gives a
				// negated command with u1 followed by a plain one with u2, while an equal URL
				// gives nothing.
				if (!crl.getUrl().equals(excrl.getUrl())) {

					// remove the old location before adding the new one
					CmdValues cmd = new CmdValues("crypto");
					cmd.setValue("crl", "crl");
					cmd.setValue("crlName", crl.getName());
					cmd.setValue("crlLocation", excrl.getUrl());
					cmd.setNoCmd(true);
					cfg.addCmdValues(cmd);

					cmd = new CmdValues("crypto");
					cmd.setValue("crl", "crl");
					cmd.setValue("crlName", crl.getName());
					cmd.setValue("crlLocation", crl.getUrl());
					cfg.addCmdValues(cmd);

				}
			}
		}
	}

}
