/*
 * Builds an OK/Cancel dialog whose single multi-select "Name" table lists every server farm from
 * the full list that is not already in the associated list. The constructor stores both arrays
 * before calling constructUI, because the table rows are computed from them while the page is
 * built; buttons are added after the page, then the dialog is sized.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.reals;

import com.cisco.nm.dice.Device;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.Arrays;
import java.util.Vector;

public class SFarmDlg extends DialogBD {


   Device _device;
  TableBD _srcTab;
  StringColumnBD _src;
  String[] _exFarms;
  String[] _allFarms;


  public SFarmDlg(Device device, String[] exFarms, String[] farms) {
	super();
    _device = device;
	_exFarms = exFarms;
	_allFarms = farms;
	_title = "Associate to Server Farm";
	constructUI();
	setSize(300,400);
  }

  void constructUI() {
    constructDialogPages();
    constructDialogButtons();
  }


  void constructDialogPages() {
	_srcTab = new TableBD();
	_srcTab._selectionMode = SelectionMode.MULTI_INTERVAL;
	_srcTab._title = "Available Farms";

	_src = new StringColumnBD();
	_src.setLabel("Name");

	// The associated names are copied into a Vector so each candidate can be checked with
	// contains; for all farms {A, B, C} and associated {B}, the table gets rows A and C, and a
	// name repeated in the full list is listed once per occurrence.
	Vector farms = new Vector();
	farms.addAll( Arrays.asList(_exFarms) );

	// only list farms that are not already associated
    for (int i=0; i<_allFarms.length; i++) {
		if ( !farms.contains( _allFarms[i] ) )
			_src.appVal(_allFarms[i]);
    }

    _srcTab.add(_src);
    add(_srcTab);
  }

	void constructDialogButtons()
  	{
  		_buttons = new ButtonBD[2];
  		_buttons[0] = new StdButtonBD(ButtonType.OK);
  		_buttons[1] = new StdButtonBD(ButtonType.CANCEL);
  	}
}
