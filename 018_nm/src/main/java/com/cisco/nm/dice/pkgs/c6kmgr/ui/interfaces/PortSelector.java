/*
 * Dialog that shows an optional informational line with an icon above a PortSelectorGrp, plus OK,
 * Cancel and Help buttons. Each constructor builds the group right away. If that fails, it logs
 * the error, shows an error dialog and rethrows it as a RuntimeException, so a constructed dialog
 * always has a group. Setters and commit forward to the group. doOK reads the selection for the
 * destination mode before handing off to the base doOK.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

public class PortSelector extends DialogBD {
	public PortSelectorGrp _psGrp;
	PortMode _dstMode;
	LabelBD _labelBD;
	String _infoMsg;

	public PortSelector(InterfaceModel im, PortMode dstMode, String infoMsg) {
		_title = "Port Selector";
		setSize(600, 350);
		_labelBD = new LabelBD();
		_labelBD.setImage(Descr.getInstance().getResource(
				"images/informational16.gif"));
		_infoMsg = infoMsg;
		_labelBD.setText(_infoMsg);
		add(_labelBD);
		_dstMode = dstMode;
		try {
			_psGrp = new PortSelectorGrp(im, dstMode);
		} catch (Exception ex) {
			Log.printStackTrace(ex);
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf()
					.getMainFrame(), "Port Selector Error",
					"Cannot open Port Selector. " + ex.getMessage());
			throw new RuntimeException(ex);

		}
		add(_psGrp);
		constructDlgBtns();
	}
	/**
	 * Unlike the first constructor, this one stretches the label across the dialog width but gives
	 * it no extra height. It also passes the pre-selected ports to the group, so the group can
	 * later report deselections and reset those ports on commit.
	 */
	public PortSelector(InterfaceModel im, PortMode dstMode, String infoMsg, Interface[] preSelectedPorts) {
		_title = "Port Selector";
		setSize(600, 350);
		_labelBD = new LabelBD() {
			public void adjustConstraints() {
				_layoutConstraints.setWeightx(1.0).setWeighty(0.0).setFill(FillType.BOTH);
			}
		}; 
		_labelBD.setImage(Descr.getInstance().getResource(
				"images/informational16.gif"));
		_labelBD.setWidth("012345678901234567890123456789012345678901234567890123456789012345678901234567");
		_infoMsg = infoMsg;
		_labelBD.setText(_infoMsg);
		add(_labelBD);
		_dstMode = dstMode;
		try {
			_psGrp = new PortSelectorGrp(im, dstMode, preSelectedPorts);
		} catch (Exception ex) {
			Log.printStackTrace(ex);
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf()
					.getMainFrame(), "Port Selector Error",
					"Cannot open Port Selector. " + ex.getMessage());
			throw new RuntimeException(ex);

		}
		add(_psGrp);
		constructDlgBtns();
	}
	private void constructDlgBtns() {
		_buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
				new StdButtonBD(ButtonType.CANCEL),
				new StdButtonBD(ButtonType.HELP, "ports_selector") };
	}
	/**
	 * The label is shown only when the message is non-null and non-empty. The check runs on every
	 * display, so setInfoMsg can hide or show the label before the next one.
	 */
	public void g$onDisplay() throws Exception {
		if (_infoMsg != null && _infoMsg.length() > 0)
			_labelBD.setVisible(true);
		else
			_labelBD.setVisible(false);
		super.g$onDisplay();
	}
	/**
	 * Only stores the message for the visibility check; the label keeps the text that was given to
	 * the constructor.
	 */
	public void setInfoMsg(String infoMsg) {
		_infoMsg = infoMsg;
	}
	public void setPortSelectorListener(PortSelectorListener listener) {
		_psGrp.setPortSelectorListener(listener);
	}
	public void setTrunkVlans(IntSet vlans) {
		_psGrp.setTrunkVlans(vlans);
	}
	public void setAccessVlan(int accessVlan) {
		_psGrp.setAccessVlan(accessVlan);
	}
	/**
	 * Modes other than access, trunk and routed leave intfs null. The getters catch their own
	 * exceptions and return null; if anything throws here, super.doOK is skipped and an error
	 * dialog is shown instead.
	 */
	public void doOK() {
		try {
			Interface[] intfs = null;
			if (_dstMode == null) {
				intfs = _psGrp.getSelectedPorts();
			}
			else {
				if (_dstMode == PortMode.access)
					intfs = _psGrp.getSelectedAccessPorts();
				else if (_dstMode == PortMode.trunk)
					intfs = _psGrp.getSelectedTrunkPorts();
				else if (_dstMode == PortMode.routed)
					intfs = _psGrp.getSelectedRoutedPorts();	
			}
			if (intfs != null) {
				for (int i=0; i<intfs.length; i++);

			}
			super.doOK();
		} catch (Exception ex) {
			Log.printStackTrace(ex);
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf()
					.getMainFrame(), "Port Selector Error",
					"Cannot get selected ports " + ex.getMessage());
		}
	}
	/**
	 * Writes VLAN changes into the interface model through the group; see PortSelectorGrp.commit
	 * for what each mode does.
	 */
	public void commit() throws Exception {
		_psGrp.commit();
	}
}
