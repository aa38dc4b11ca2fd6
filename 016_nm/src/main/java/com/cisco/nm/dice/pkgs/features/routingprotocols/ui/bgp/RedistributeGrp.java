/*
 * Shows the redistribution entries of one BGP address family as an editable table and lets the
 * user add, edit or delete them. The constructor resolves the shared RedistributionTable through
 * the BGP model, then construct builds the columns and buttons and populate fills one row per
 * entry. Add and edit open RedistributeAddEditDlg on the same table, while delete removes the
 * entry itself. After a change, refresh rebuilds the rows from the table, so the model stays the
 * single source of the displayed data.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp;

import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AFIGlobal;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AddressFamily;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.Protocol;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.Redistribution;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.RedistributionTable;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class RedistributeGrp extends GroupBD {

	BGPModel bgpModel;
  AddressFamily addressFamily;
  AFIGlobal afiGlobal;
  RedistributionTable redistributionTable;

	GroupBD redistributeGrp;
	TableBD redistributeTbl;

	ColumnGroupBD protocolDetCol;

	StringColumnBD srcID;
	StringColumnBD isisLevels;
	StringColumnBD ospfRouteTypes;
	StringColumnBD protocolCol;
	StringColumnBD metricCol;
	StringColumnBD routePolicyCol;

  ButtonBD edit;
  ButtonBD delete;
  ButtonBD add;

  /**
   * The AFI global settings are looked up by this node's address family, so each group edits only
   * that family's redistribution table. construct must run before populate because populate
   * appends to the columns it creates.
   */
  public RedistributeGrp(AFINode afiNode) {
    addressFamily=afiNode.getAddressFamily();
    bgpModel=afiNode.getBGPModel();
    afiGlobal=bgpModel.getBGPRouter().getAFI(addressFamily).getAFIGlobal();
    redistributionTable=afiGlobal.getRedistributeTbl();
    setLabel("Redistribution");
    construct();
    populate();
  }

  public void construct() {
    //Manage Table
    redistributeGrp=new GroupBD();

    // The buttons referenced here are assigned later in construct by constructButtons, which runs
    // before the table is shown. Edit and delete stay enabled only while a row is selected.
    redistributeTbl=new TableBD(){
      public void g$onSelect(){
        edit.setEnabled(getSelectedRowValue() != null);
        delete.setEnabled(getSelectedRowValue() != null);
      }
    };
    protocolCol = createStrCol("Routing Source",null);
    protocolCol.setWidth("Routing Source");
    // Source ID, ISIS level and OSPF route types sit under one shared "Routing Source Details"
    // header inside the table.
    protocolDetCol = new ColumnGroupBD();
    protocolDetCol.setAlias("Routing Source Details");
    protocolDetCol.setLabel("Routing Source Details");

    {
  	  srcID = new StringColumnBD();
      srcID.setLabel("Source ID");
			srcID.setWidth("Source ID");

      isisLevels = new StringColumnBD();
      isisLevels.setLabel("ISIS Routing Level");
      isisLevels.setAlias("ISIS Routing Level");
			isisLevels.setWidth("ISIS Routing Level");


      ospfRouteTypes = new StringColumnBD();
      ospfRouteTypes.setLabel("OSPF Routes");
      ospfRouteTypes.setAlias("OSPF Routes");

    	protocolDetCol.add(srcID);
      protocolDetCol.add(isisLevels);
      protocolDetCol.add(ospfRouteTypes);
    }
    metricCol = createStrCol("Metric",null);
    // As with the other columns here, the width is given as sample text; this ten-digit value
    // sizes the column for long metric numbers.
    metricCol.setWidth("4294967295");
    routePolicyCol = createStrCol("Route-map",null);

    redistributeTbl.add(protocolCol);
    redistributeTbl.add(protocolDetCol);
    redistributeTbl.add(metricCol);
    redistributeTbl.add(routePolicyCol);
    redistributeGrp.add(redistributeTbl);
    redistributeGrp.add(constructButtons());
    add(redistributeGrp);
  }

  ButtonGroupBD constructButtons() {
    add = new ButtonBD(){
      public void m$action() throws Exception {
        RedistributeAddEditDlg addDlg=new RedistributeAddEditDlg(bgpModel, redistributionTable);
        addDlg.open();
        int closestatus=addDlg.getAction();
        // Only a close status of 0 reloads the rows; any other status leaves the table as it was.
        if (closestatus==0){
          refresh();
        }
      }
    };
    add.setLabel("Add...");
    edit = new ButtonBD(){
      public void m$action() throws Exception {
        //get the current selection and open the dialog filled with that value
        Object rowValue[]= redistributeTbl.getSelectedRowValue();
        // The entry is found by the text of the first two cells of the selected row, so those
        // cells must match what getRedistribution expects as keys.
        Redistribution entry = redistributionTable.getRedistribution(rowValue[0].toString(), rowValue[1].toString());

        RedistributeAddEditDlg editDlg=new RedistributeAddEditDlg(bgpModel, redistributionTable, entry);
        editDlg.open();
        int closestatus=editDlg.getAction();
        if(closestatus==0){
          refresh();
        }
      }
    };
    edit.setLabel("Edit...");
    edit.setEnabled(false);
    delete = new ButtonBD(){
      public void m$action() throws Exception {
        int action=UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(), "Redistribution", "Delete Redistribution entry");
        // Only an explicit NO_CLICKED cancels; any other dialog result goes on to remove the
        // selected entry.
        if(action==UIDMessageDialog.NO_CLICKED)
          return;
        //get the current selection and remove it
        Object rowValue[]= redistributeTbl.getSelectedRowValue();
        Redistribution entry = redistributionTable.getRedistribution(rowValue[0].toString(), rowValue[1].toString());
        redistributionTable.removeRedistribution(entry);
        refresh();
      }
    };
    delete.setLabel("Delete");
    delete.setEnabled(false);
    ButtonGroupBD buttons= new ButtonGroupBD(Orientation.HORIZONTAL);
    buttons.add(new ButtonBD[]{add,edit,delete});
    return buttons;
  }

  private void populate()	{
      // Every column gets exactly one value per entry, in the same order, so the cells stay
      // aligned row by row; an empty table yields no rows.
      Redistribution[] entries=redistributionTable.getEntries();
      for (int i=0;i<entries.length;i++){
          Protocol protocol=entries[i].getProtocol();
          protocolCol.appVal(protocol.getType().getDescr());
          srcID.appVal(protocol.getSrcID());
          isisLevels.appVal(protocol.getISISLevelType().getDescr());
          ospfRouteTypes.appVal(protocol.getOSPFRouteTypes());
          metricCol.appVal(entries[i].getMetric());
          routePolicyCol.appVal(entries[i].getPolicyName());
      }
  }
  /*
   * Helper method to create and initialize string columns
   */
  private StringColumnBD createStrCol(String label, String width){
  	StringColumnBD strCol = new StringColumnBD();
    strCol.setLabel(label);
    // A null width leaves the column's default width; every call in this class passes null.
    if(width!=null){
      strCol.setWidth(width);
    }
    return strCol;
  }
  /**
   * Clearing and repopulating drops the selection, so edit and delete are disabled to match an
   * empty selection before the parent refreshes.
   */
  public void refresh(){
    redistributeTbl.clearRows();
    populate();
    edit.setEnabled(false);
    delete.setEnabled(false);
    super.refresh();
	}
}
