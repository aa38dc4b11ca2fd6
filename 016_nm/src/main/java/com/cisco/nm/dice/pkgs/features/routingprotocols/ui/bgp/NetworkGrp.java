/*
 * A panel for one BGP address family. It shows the auto-summary and synchronization flags as tick
 * or no-tick labels and lists the family's static networks in network and mask columns. Each
 * refresh looks the AFIGlobal up again through the model's router, so edits made by other dialogs
 * show up. The edit button opens AFIGeneralEditDlg and redraws the flags on OK. Add opens
 * AddNetworkDlg and rebuilds the table, and Delete asks for confirmation, removes the selected
 * network from the model's table and rebuilds. Delete is enabled only while a row is selected.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp;

import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AFIGlobal;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AddressFamily;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPRouter;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.NetworkTable;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.StaticNetwork;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class NetworkGrp extends GroupBD{
    
    AddressFamily addressFamily;
    
    BGPModel bgpModel;
    
    BGPRouter bgpRouter;
    
    AFIGlobal afiGlobal;
    
    NetworkTable networkTblDM;
    
    AFINode afiNode;
    
    GroupBD afiGrp;
    
    LabelBD autoSummary;
    LabelBD synchronization;
    
    TableBD networkTbl;
    
    GroupBD networkGrp;
    
    IPAddressColumnBD networkCol;
    IPAddressColumnBD maskCol;
    StringColumnBD routePolicyCol;
    
    ButtonBD edit;
    ButtonBD add;
    ButtonBD delete;
    
    
    public NetworkGrp(AFINode afiNode){

        addressFamily =afiNode.getAddressFamily();
        bgpModel =afiNode.getBGPModel();
        setLabel("Networks");
        
        // construct must run before populate, because populate writes into the labels and columns
        // that construct creates.
        construct();
        populate();
    }
    
    public void construct(){
        
        GroupBD mainGrp = new GroupBD();
        
        // The flag group gets a 0.1 share of the extra height and the network table gets 0.9, so
        // the table takes most of any growth.
        mainGrp.add(constructAFIGrp(),
                    new LayoutConstraints()
                    .setGridx(0).setGridy(0)
                    .setWeighty(0.1).setWeightx(1.0)
                    .setAnchor(AnchorType.NORTHWEST)
                    .setFill(FillType.BOTH));
        
        mainGrp.add(constructNetworkGrp(),
                    new LayoutConstraints()
                    .setGridx(0).setGridy(1).setWeighty(0.9)
                    .setWeightx(0.0).setAnchor(AnchorType.NORTHWEST)
                    .setFill(FillType.BOTH));
        
        add(mainGrp);
        
    }
    
    public void populate(){

        updateAFIGrp();
        populateTbl();
        
    }
    
    public GroupBD constructAFIGrp(){
        
        afiGrp = new GroupBD();
        afiGrp._layoutMode = Orientation.HORIZONTAL;
        afiGrp.setLabel("Address Family Parameters");
        
        GroupBD paramGrp = new GroupBD();
   
        autoSummary = new LabelBD();
        // These starting images are overwritten by updateAFIGrp as soon as populate runs.
        autoSummary.setImage(Descr.getInstance().getResource("images/tick.gif"));
        autoSummary.setText("Auto Summary");
     
        
        synchronization = new LabelBD();
        synchronization.setImage(Descr.getInstance().getResource("images/tick.gif"));
        synchronization.setText("Synchronization");
        
        
        afiGrp.add(autoSummary);
        afiGrp.add(synchronization);
        
        edit = new StdButtonBD(ButtonType.EDIT){

            public void m$action() {
                
                AFIGeneralEditDlg editDlg = new AFIGeneralEditDlg(bgpModel, addressFamily);
                editDlg.open();
                int status = editDlg.getAction();
                // An action of 0 is treated as OK, as in the other dialogs here. Only then are the
                // flags read again from the model.
                if (status == 0) {
                    updateAFIGrp();
                    NetworkGrp.this.refresh();

                }
            }
        };
        
        afiGrp.add(
            edit, new LayoutConstraints().setGridx(4).setGridy(1).setWeightx(
                0.0).setWeighty(0.0).setAnchor(AnchorType.NORTHEAST).setFill(
                FillType.NONE));
        
        return afiGrp;
    }

    public GroupBD constructNetworkGrp(){
        
        networkGrp = new GroupBD();
        networkGrp.setLabel("Networks");
        
        networkTbl = new TableBD(){
            
            public void g$onSelect() {

                // Delete is enabled only while a row is selected, so its action can read the
                // selected row.
                NetworkGrp.this.delete.setEnabled(getSelectedRowValue() != null);
                
            }
          
        };

        networkCol = new IPAddressColumnBD();
        networkCol.setLabel("Network");
        
        maskCol = new IPAddressColumnBD();
        maskCol.setLabel("Mask");

        
        networkTbl.add(networkCol);
        networkTbl.add(maskCol);
        
        networkGrp.add(networkTbl);
        
        networkGrp.add(constructButtons(), new LayoutConstraints().setGridx(0).setGridy(15).setGridheight(1).
                   setWeighty(0.0).setWeightx(0.0).setFill(FillType.NONE).
                   setInsets(2, 2, 2, 2).setAnchor(AnchorType.NORTHEAST));
        
        return networkGrp;
        
    }
    
    ButtonGroupBD constructButtons() {
        
        add = new ButtonBD(){

            public void m$action() throws Exception {
                
                AddNetworkDlg addDlg = new AddNetworkDlg(bgpModel, addressFamily);
                addDlg.open();
                int status = addDlg.getAction();
                if (status == 0) {
                    // Rows are cleared first because populateTbl only appends. Without this step
                    // every network would appear twice.
                    networkTbl.clearRows();
                    populateTbl();
                    // The rebuild drops the selection, so Delete is disabled to match.
                    delete.setEnabled(false);
                NetworkGrp.this.refresh();
            }
            }

        };
        
        add.setLabel("Add...");
        
        delete = new ButtonBD(){
            
        public void m$action() throws Exception {
                
                int action = UIDMessageDialog
                .showErrorDialog(UIDMessageDialog.QUESTION,
                getEngineIf().getMainFrame(), "Networks", "Delete Network?");
                
               
                // A reply of 1 cancels the delete. Any other reply goes ahead.
                if (action == 1) return ;
                
                Object rowValue[] = networkTbl.getSelectedRowValue();
                
                 afiGlobal =  bgpModel.getBGPRouter().getAFI(addressFamily).getAFIGlobal();
                 networkTblDM = afiGlobal.getNetworkTbl();                
                 // The model entry is found by the string forms of the selected row's cells, with
                 // the network in column 0 and the mask in column 1.
                 StaticNetwork networkVal = networkTblDM.getNetwork(rowValue[0].toString(), rowValue[1].toString());
                 // The network is removed from the model table that was just fetched, and the rows
                 // are then rebuilt from that same table.
                 networkTblDM.removeNetwork(networkVal);
                 networkTbl.clearRows();
                 populateTbl();
                 delete.setEnabled(false);
                 NetworkGrp.this.refresh();
                 
            }
        };

        delete.setLabel("Delete");
        delete.setEnabled(false);
        ButtonGroupBD buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
        buttons.add(new ButtonBD[] {
              add,delete
            });
        
        return buttons;
    }
    
    public void updateAFIGrp(){
        
        // The flags are looked up fresh each time, so values saved by the edit dialog appear after
        // an OK.
        afiGlobal =  bgpModel.getBGPRouter().getAFI(addressFamily).getAFIGlobal();
        
        if(afiGlobal.isAutoSummary())
               autoSummary.setImage(Descr.getInstance().getResource("images/tick.gif"));
        else
            autoSummary.setImage(Descr.getInstance().getResource("images/notick.gif"));
     
        // Each flag maps to exactly one of two images: tick when the flag is true, notick when it
        // is false.
        if(afiGlobal.isSynchronized())
               synchronization.setImage(Descr.getInstance().getResource("images/tick.gif"));
        else
            synchronization.setImage(Descr.getInstance().getResource("images/notick.gif"));
    }
    
    
    public void populateTbl(){
        
        afiGlobal =  bgpModel.getBGPRouter().getAFI(addressFamily).getAFIGlobal();
        networkTblDM = afiGlobal.getNetworkTbl();
        
        StaticNetwork[] networks = networkTblDM.getNetworks();
        
        // Each network appends one value to each column, which keeps the two columns the same
        // length and in row order.
        for(int i = 0; i < networks.length; i ++){
            
             networkCol.appVal(networks[i].getNetwork());
             maskCol.appVal(networks[i].getMask());
            
        }
        
        
    }
    
    /**
     * Builds a labelled string column and sets the width only when one is given. A null width
     * keeps the column's default.
     */
    private StringColumnBD createStrCol(String label, String width) {

               StringColumnBD strCol = new StringColumnBD();
               strCol.setLabel(label);
               if(width != null)
               strCol.setWidth(width);
               
               return strCol;
           }  
}
