/*
 * Dialog for changing the config URL of an existing firewall context. The constructor only stores
 * the module and context. constructUI adds a label and a ContextPanel filled from the context, and
 * save writes the panel's URL field back into that context.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.util.Log;

/*
* Dialog for Edit Firewall Contexts. 
* 
*/

public class EditContextDlg extends DialogBD {

  C6KFWSM _fwModule;

  FwContext _fwContext;

  ContextPanel _contextPanel ;

  /**
   * Unlike constructUI, which builds the panel, the constructor builds no UI, so save depends on
   * constructUI having run first.
   */
  public EditContextDlg(C6KFWSM fwModule, FwContext fwContext) {
    _fwModule = fwModule;
    _fwContext = fwContext; 
  }

  public void constructUI() {
    _title = "Edit Firewall Context";

    LabelBD label = new LabelBD();
    label.setText("Specify Config URL");
    add(label);
    _contextPanel = new ContextPanel(_fwModule);
    
    // The panel's fields are built before populateUI fills them from the context.
    _contextPanel.constructUI();
    _contextPanel.populateUI(_fwContext);
    add(_contextPanel);
    constructDialogButtons();   
  }

  private void constructDialogButtons() {
    _buttons = new ButtonBD[] {new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL),
                    new StdButtonBD(ButtonType.HELP)};
  }

  public void save() throws Exception {
    if(Descr.debugTopo)
      Log.println("Save called");

    // Only the config URL is copied back; nothing else in the context is changed here.
    _fwContext.setConfigUrl( _contextPanel._configURL.getStringVal());
  }
  
}
