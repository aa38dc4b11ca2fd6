/*
 * A dialog to add or edit one SNMP community string on a WLSM module. The constructor builds a
 * text field for the string and a read-only RO/RW combo, then titles the dialog by type. Type 1
 * opens blank; type 2 also fills the fields from the given community string. On OK, doOK builds a
 * new WLSMCommunityString from the fields and passes it to the module, showing any DiceException
 * in an error dialog.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless.wizards;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.SNMPCommStrType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM.WLSMCommunityString;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class SNMPEditDlg extends DialogBD {
    C6KWLSM        _wlsm;
    WLSMCommunityString       _cStr;
    int            _dlgType;
    public StringFieldBD _commStr;
    public ComboFieldBD  _commType;

    /** The only public constructor for this class. <P>
     * @param  dlgType 1 for Add, 2 for Edit.
     */

    public SNMPEditDlg(C6KWLSM wlsm, WLSMCommunityString cStr, int dlgType) {
      super();
      _wlsm = wlsm;
      _cStr = cStr;
      _dlgType = dlgType;
      setHelpTag("wlsm_service_edit");
      // construct must come before populateUI, which writes into the fields it creates. A dlgType
      // other than 1 or 2 leaves the title unset and the fields empty.
      construct();
      if (dlgType == 1) {
         _title = "Add SNMP Settings";
      }
      if (dlgType == 2) {
         _title = "Edit SNMP Settings";
         populateUI();
      }
    }

    public void construct() {
      GroupBD  properties = new GroupBD();
      _commStr =  new StringFieldBD();
      _commStr.setAlias("Community String");
      _commStr.setWidth(ConfigWLSESNMPSettingsPage.IpAddress_Sample_String);
      properties.add(_commStr);

      _commType = createComboFldBD("Community Type", new String[] {
                     "RO", "RW"  });
      properties.add(_commType);

      add(properties);

      // construct buttons
      constructDialogButtons();
    }

    public void populateUI() {
      // A null _cStr leaves both fields blank, and a type that is neither RO nor RW leaves the
      // combo unchanged.
      if( _cStr != null )
      {
          _commStr.setVal(_cStr.getCommStr());
          if (_cStr.getCommStrType().equals(SNMPCommStrType.RO)) {
             _commType.setVal("RO");
          }
          if (_cStr.getCommStrType().equals(SNMPCommStrType.RW)) {
             _commType.setVal("RW");
          }

      }
    }

    // construct dialog buttons here
    private void constructDialogButtons() {
      // Standard OK, Cancel and Help buttons, in that order.
      _buttons = new StdButtonBD[3];
      _buttons[0] = new StdButtonBD(ButtonType.OK);
      _buttons[1] = new StdButtonBD(ButtonType.CANCEL);
      _buttons[2] = new StdButtonBD(ButtonType.HELP);
    }

    /**
    * This method returns a ComboFieldBD object
    */
    public ComboFieldBD createComboFldBD(String alias, String[] strArr) {
       // Adds the items in array order. UNEDITABLE limits the choice to the listed values, which
       // keeps doOK's comparisons against "RO" and "RW" complete.
       ComboFieldBD comFld = new ComboFieldBD();
       comFld.setAlias(alias);
       comFld.setWidth("XXXXROXXXX");
       for (int i=0; i<strArr.length; i++) {
           comFld.add(strArr[i]);
       }
       comFld._options.incl(FieldOption.UNEDITABLE);
       return comFld;
    }

   
   /**
    * If the combo holds neither value, no type is set on the new string. super.doOK runs after the
    * catch, so it still runs after a failed save and its error dialog.
    */
   public void doOK() 
   {
      try {
         WLSMCommunityString  wcs = new WLSMCommunityString () ;
         wcs.setCommStr(_commStr.getVal());
         if (_commType.getStringVal().equals("RW")) 
         {
			 wcs.setCommStrType(SNMPCommStrType.RW);
         }
         if (_commType.getStringVal().equals("RO")) 
         {
			 wcs.setCommStrType(SNMPCommStrType.RO);
         }
		 _wlsm.setWLSMCommunityString(wcs);
        
      } catch (DiceException e) {
        UIDMessageDialog.showErrorDialog(
            0, _engine.getMainFrame(),
                "WLSM Wizard Error", e.getMessage());
      }
      super.doOK();
   }


}
