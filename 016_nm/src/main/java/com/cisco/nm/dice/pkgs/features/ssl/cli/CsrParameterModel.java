/*
 * Does for crypto csr-params blocks what the CRL model does for CRL lines. After init's blocking
 * show-run request, parse reads each block's sub-mode commands into one CSRParameter per block and
 * adds it to _abCsr. generateDelivery then writes into the shared delivery ConfigValues: a negated
 * command by name for each deleted entry, a full block of every non-null field for each new entry,
 * and, for each modified entry, only the fields whose values differ from the copy in
 * _abCsr._backup. A modified entry with no differing field produces no command.
 */
package com.cisco.nm.dice.pkgs.features.ssl.cli;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.ssl.dm.csrparameter.AbstractCsrParameterModel;
import com.cisco.nm.dice.pkgs.features.ssl.dm.csrparameter.CSRParameter;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class CsrParameterModel extends ModelController implements
		ShowRunResponseHandlerIf, Serializable {

	public transient CsrParameterModel _backup;
	public transient AbstractVersionModel _abVesion;
	/**
	 * Receives the parsed CSRParameter objects and supplies the deleted, new and modified sets and
	 * the backup copy; transient, so not serialized.
	 */
	public transient AbstractCsrParameterModel _abCsr;

	public void init() throws Exception {

		// The version has to be available before the parser info is set, and the parser info
		// before the show-run request is enqueued.
		_abVesion.waitForState(ModelState.CONSTRUCTED);
		_device._dc.getCliContext().setCliParserInfo(_abVesion.getIosVersion());

		Request req = _device._dc.enqRequest(new ShowRunHttpRequest(this,
				300, this));
		// Waits for the request so every block has been added to _abCsr before its state changes
		// to CONSTRUCTED.
		req.waitForCompletion();
		_abCsr.changeState(ModelState.CONSTRUCTED);
		changeState(ModelState.CONSTRUCTED);
		_abCsr.changeState(ModelState.CONSTRUCTED);
	}

	public void accept(CmdValuesStream cvs) throws Exception {
		System.out.println("In accept of CSRParameter model");
		CmdValues cv;
		// read returns null at end of stream; each command is handed to parse.
		while (null != (cv = cvs.read())) {
			parse(cv);
		}
	}

	void parse(CmdValues cv) {
		if (cv.getCmdName().equals("crypto")) {
			// A block whose sub-lines are country "X" and email "e" yields a CSRParameter with
			// just those two setters called; the other fields stay as the constructor left them.
			if (cv.containsKey("csr-params")) {
				CSRParameter csr = new CSRParameter(cv
						.getValue("csrParamName"));
				System.out.println("CSR PARAM NAME IS:"
						+ cv.getValue("csrParamName"));
				ConfigValues subCfg = cv.getModeCmdsValues();
				// Sub-commands with other names are skipped, and a repeated name calls its setter
				// again, so the later value wins.
				for (int i = 0, size = subCfg.numCmds(); i < size; i++) {
					CmdValues cmd = subCfg.getCmdValues(i);
					if (cmd.getCmdName().equals("country")) {
						csr.setCountry(cmd.getValue("countryName"));
					} else if (cmd.getCmdName().equals("state")) {
						csr.setState(cmd.getValue("stateName"));
					} else if (cmd.getCmdName().equals("locality")) {
						csr.setLocality(cmd.getValue("localityName"));
					} else if (cmd.getCmdName().equals("organization-name")) {
						csr.setOrganizationName(cmd.getValue("orgName"));
					} else if (cmd.getCmdName().equals("organization-unit")) {
						csr.setOrganizationUnit(cmd.getValue("orgUnit"));
					} else if (cmd.getCmdName().equals("common-name")) {
						csr.setCommonName(cmd.getValue("commonName"));
					} else if (cmd.getCmdName().equals("email")) {
						csr.setEmail(cmd.getValue("emailID"));
					} else if (cmd.getCmdName().equals("serial-number")) {
						csr.setSerialNumber(cmd.getValue("serialNumber"));
					}
				}
				// Added once per block, even when the block has no recognised sub-commands.
				_abCsr.addCSRParameter(csr);
			}
		}
	}

	public void generateDelivery() {
		ConfigValues cfg = _device._dc
				.getConfTCliContext().getDelivery();
		CSRParameter[] csrgroups;
		CSRParameter csr;

		// Without a backup nothing is delivered; the modified branch looks up each old entry in
		// that backup.
		if (_abCsr._backup == null) {
			return;
		}
		if (_abCsr._backup != null) {
			System.out
					.println("In generateDelivery of CsrParameterModel abCsr._backup is not null");
		}
		// A deletion sends only the name as a negated command; its fields are not listed.
		csrgroups = _abCsr.getDeletedCSRParameters()
				.toArray();
		if (csrgroups != null) {
			for (int i = 0, size = csrgroups.length; i < size; i++) {
				csr = csrgroups[i];
				CmdValues cmd = new CmdValues("crypto");
				cmd.setValue("csr-params", "csr-params");
				cmd.setValue("csrParamName", csr.getName());
				cmd.setNoCmd(true);
				cfg.addCmdValues(cmd);
			}
		}

		// New entries send every non-null field, in the order country, state, locality,
		// organization name, common name, serial number, email, organization unit.
		csrgroups = _abCsr.getNewCSRParameters().toArray();

		if (csrgroups != null) {
			System.out.println("Size of newCSRParameters array is:"
					+ csrgroups.length);
			for (int i = 0, size = csrgroups.length; i < size; i++) {
				csr = csrgroups[i];
				CmdValues cmd = new CmdValues("crypto");
				cmd.setValue("csr-params", "csr-params");
				cmd.setValue("csrParamName", csr.getName());
				CmdValues subCmd = null;
				// A fresh sub-mode list per entry keeps fields from one entry out of the next.
				ConfigValues subCfg = new ConfigValues();
				if (csr.getCountry() != null) {
					subCmd = new CmdValues("country");
					subCmd.setValue("countryName", csr.getCountry());
					subCfg.addCmdValues(subCmd);
				}
				if (csr.getState() != null) {
					subCmd = new CmdValues("state");
					subCmd.setValue("stateName", csr.getState());
					subCfg.addCmdValues(subCmd);
				}
				if (csr.getLocality() != null) {
					subCmd = new CmdValues("locality");
					subCmd.setValue("localityName", csr.getLocality());
					subCfg.addCmdValues(subCmd);
				}
				if (csr.getOrganizationName() != null) {
					subCmd = new CmdValues("organization-name");
					subCmd.setValue("orgName", csr.getOrganizationName());
					subCfg.addCmdValues(subCmd);
				}
				if (csr.getCommonName() != null) {
					subCmd = new CmdValues("common-name");
					subCmd.setValue("commonName", csr.getCommonName());
					subCfg.addCmdValues(subCmd);
				}
				if (csr.getSerialNumber() != null) {
					subCmd = new CmdValues("serial-number");
					subCmd.setValue("serialNumber", csr.getSerialNumber());
					subCfg.addCmdValues(subCmd);
				}
				if (csr.getEmail() != null) {
					subCmd = new CmdValues("email");
					subCmd.setValue("emailID", csr.getEmail());
					subCfg.addCmdValues(subCmd);
				}
				if (csr.getOrganizationUnit() != null) {
					subCmd = new CmdValues("organization-unit");
					subCmd.setValue("orgUnit", csr.getOrganizationUnit());
					subCfg.addCmdValues(subCmd);
				}
				// Attached even when empty, so a new entry with every field null still sends the
				// bare crypto csr-params command.
				cmd.setModeCmdsValues(subCfg);
				cfg.addCmdValues(cmd);
			}
		}

		// Modified entries are compared field by field against the backup entry of the same name.
		csrgroups = _abCsr.getModifiedCSRParameters().toArray();
		if (csrgroups != null) {
			System.out.println("Size of ModifiedCSRParameters array is:"
					+ csrgroups.length);
			for (int i = 0, size = csrgroups.length; i < size; i++) {
				csr = csrgroups[i];
				CmdValues cmd = new CmdValues("crypto");
				cmd.setValue("csr-params", "csr-params");
				cmd.setValue("csrParamName", csr.getName());
				if (_abCsr._backup == null) {
					System.out
							.println("In getmodifiedcsrparameters _absCsr._backup is null");
				}
				CSRParameter backupCsr = _abCsr._backup
						.getCSRParameter(csr.getName());
				if (backupCsr == null) {
					System.out
							.println("In getmodifiedcsrparameters backupCsr is null");
				}
				// only the sub-commands whose values changed are sent
				CmdValues subCmd = null;
				ConfigValues subCfg = new ConfigValues();
				// A field is compared only when its new value is non-null, so clearing a field to
				// null sends nothing; country "US" against a backup "US" is skipped, while state
				// "CA" against a backup null differs and is sent.
				if (csr.getCountry() != null) {
					if (!csr.getCountry().equals(backupCsr.getCountry())) {
						subCmd = new CmdValues("country");
						subCmd.setValue("countryName", csr.getCountry());
						subCfg.addCmdValues(subCmd);
					}
				}
				if (csr.getState() != null) {
					if (!csr.getState().equals(backupCsr.getState())) {
						subCmd = new CmdValues("state");
						subCmd.setValue("stateName", csr.getState());
						subCfg.addCmdValues(subCmd);
					}
				}
				if (csr.getLocality() != null) {
					if (!csr.getLocality().equals(backupCsr.getLocality())) {
						subCmd = new CmdValues("locality");
						subCmd.setValue("localityName", csr.getLocality());
						subCfg.addCmdValues(subCmd);
					}
				}
				if (csr.getOrganizationName() != null) {
					if (!csr.getOrganizationName().equals(
							backupCsr.getOrganizationName())) {
						subCmd = new CmdValues("organization-name");
						subCmd.setValue("orgName", csr.getOrganizationName());
						subCfg.addCmdValues(subCmd);
					}
				}
				// In this branch organization unit is checked before common name, unlike the order
				// used for new entries.
				if (csr.getOrganizationUnit() != null) {
					if (!csr.getOrganizationUnit().equals(
							backupCsr.getOrganizationUnit())) {
						subCmd = new CmdValues("organization-unit");
						subCmd.setValue("orgUnit", csr.getOrganizationUnit());
						subCfg.addCmdValues(subCmd);
					}
				}
				if (csr.getCommonName() != null) {
					if (!csr.getCommonName().equals(backupCsr.getCommonName())) {
						subCmd = new CmdValues("common-name");
						subCmd.setValue("commonName", csr.getCommonName());
						subCfg.addCmdValues(subCmd);
					}
				}
				if (csr.getSerialNumber() != null) {
					if (!csr.getSerialNumber().equals(
							backupCsr.getSerialNumber())) {
						subCmd = new CmdValues("serial-number");
						subCmd.setValue("serialNumber", csr.getSerialNumber());
						subCfg.addCmdValues(subCmd);
					}
				}
				if (csr.getEmail() != null) {
					if (!csr.getEmail().equals(backupCsr.getEmail())) {
						subCmd = new CmdValues("email");
						subCmd.setValue("emailID", csr.getEmail());
						subCfg.addCmdValues(subCmd);
					}
				}
				// The parent command is added only when at least one field differed; an entry
				// whose non-null fields all match the backup sends nothing at all.
				if (subCfg.numCmds() > 0) {
					cmd.setModeCmdsValues(subCfg);
					cfg.addCmdValues(cmd);
				}
			}
		}
	}

}
