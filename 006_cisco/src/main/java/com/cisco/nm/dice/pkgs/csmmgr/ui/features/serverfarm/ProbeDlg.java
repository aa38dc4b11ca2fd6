/*
 * Builds an OK/Cancel dialog listing, in one multi-select table, the probes defined on the
 * device's probe model that are not already associated, and keeps selectedProbes equal to the
 * names in the selected rows. constructUI first waits for the probe model to reach CONSTRUCTED,
 * then builds the table and the buttons. If no probe remains to list, the constructor throws
 * DiceException, so no dialog is returned.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.serverfarm;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe.ProbeModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.Arrays;
import java.util.Vector;

public class ProbeDlg extends DialogBD {


   Device _device;
  ProbeModel _pbModel;
  TableBD _srcTab;
  StringColumnBD _srcPb;
  String[] _exProbes;
  /**
   * Holds the names from the first column of the currently selected rows; rebuilt on every
   * selection.
   */
  Vector selectedProbes = new Vector();


  public ProbeDlg(Device device, String[] pbs)
  		throws Exception
  {
	super();
    _device = device;
	_exProbes = new String[pbs.length];
	_exProbes = pbs;
	_title = "Associated Probes";
	constructUI();
	setSize(300,400);
  }

  void constructUI() throws Exception
  {
	_pbModel = (ProbeModel) _device.getModel(ProbeModel.class);
	// Blocks until the probe model is constructed, so getProbeNames below reads a finished list.
	_pbModel.waitForState(ModelState.CONSTRUCTED);

    constructDialogPages();
    constructDialogButtons();
  }


  void constructDialogPages() throws Exception
  {
	_srcTab = new TableBD() {
		// The list is emptied before the copy, so a row that is deselected drops out instead of
		// remaining from an earlier selection.
		public void g$onSelect() {
			if(!selectedProbes.isEmpty())
				selectedProbes.removeAllElements();
			Object[][] obj = getSelectedRowValues();
			for(int i = 0;i < obj.length;i++) {

				selectedProbes.add(obj[i][0]);
			}
		}


	};
	_srcTab._selectionMode = SelectionMode.MULTI_INTERVAL;
	_srcTab._title = "Available Probes";

	_srcPb = new StringColumnBD();
	_srcPb.setLabel("Name");

	String[] pbs = _pbModel.getProbeNames();
	Vector probes = new Vector();
	probes.addAll( Arrays.asList(_exProbes) );
	// Set once any probe is listed: with probes {p1, p2} both already associated, no row is added,
	// the flag stays false and the exception below is thrown.
	boolean flag = false;

    for (int i=0; i<pbs.length; i++) {
		if ( !probes.contains( pbs[i] ) ) {
			_srcPb.appVal(pbs[i]);
			flag = true;
		}
    }

    _srcTab.add(_srcPb);
    if ( !flag )
    	throw new DiceException("Cannot associate probes.\nThis problem could be due to one of the following:\n- You have not configured any probes.\n- All probes are already associated to this server farm.");
    add(_srcTab);

  }

	void constructDialogButtons()
  	{
  		_buttons = new ButtonBD[2];
  		_buttons[0] = new StdButtonBD(ButtonType.OK);
  		_buttons[1] = new StdButtonBD(ButtonType.CANCEL);
  	}
}
