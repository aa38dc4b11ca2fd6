/*
 * Dialog that collects the settings for a VLAN link between two service module nodes and then
 * draws that link. The constructor stores the device and both nodes, builds a LinkPanel from them
 * and sets OK, Cancel and Help buttons. On save the panel is saved first; only if that succeeds is
 * a VLANLink built with the panel's VLAN number, labeled, given its menu and added to the first
 * node's graph.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;

/*
**
** A Dialog Class where one can add information specific to creating
** a VLAN connection between 2 service modules.
*/
public class CustomLinkDlg extends DialogBD {

  Device _device;
  ServiceModuleNode _firstModule;
  ServiceModuleNode _secondModule;

  LinkPanel       _linkPanel;

  /**
   * The fields must be assigned before constructUI runs, because constructUI hands them to the
   * LinkPanel.
   */
  public CustomLinkDlg(Device device, ServiceModuleNode firstModule, ServiceModuleNode secondModule) {
    _title = "Add VLAN Connection";
    _device = device;
    _firstModule = firstModule;
    _secondModule = secondModule;
    constructUI();
    setHelpTag("vlan_connection");
  }

  public void constructUI() {
    _linkPanel = new LinkPanel(_device, _firstModule, _secondModule, 1);
    add(_linkPanel);
    constructDialogButtons();
  }

  private void constructDialogButtons() {
    _buttons = new ButtonBD[] {
                    new StdButtonBD(ButtonType.OK),
                    new StdButtonBD(ButtonType.CANCEL),
                    new StdButtonBD(ButtonType.HELP)
    };
  }

  /**
   * A DiceException from the panel is rethrown as a UIDException, and no link is created. For VLAN
   * 10 the link's tooltip and middle label both read "VLAN 10".
   */
  public void save() throws Exception  {
    try {
      _linkPanel.save();
    } catch (DiceException ex) {
      throw new UIDException("Add VLAN Connection Error", ex);
    }
    VLANLink link = new VLANLink(_firstModule, _secondModule);
    link.setVLAN(_linkPanel.getVLAN());
    StringBuffer vlanLabel = new StringBuffer();
    vlanLabel.append("VLAN");
    vlanLabel.append(" ");
    vlanLabel.append(Integer.toString(_linkPanel.getVLAN()));
    link.setToolTip(vlanLabel.toString());
    link.setMiddleLabel(vlanLabel.toString());
    link.setMenu();

    // If the first node has no graph, the link is built but is not added anywhere.
    if (_firstModule.getGraph() != null) {
      _firstModule.getGraph().addLink(link);
    }

 }
}
