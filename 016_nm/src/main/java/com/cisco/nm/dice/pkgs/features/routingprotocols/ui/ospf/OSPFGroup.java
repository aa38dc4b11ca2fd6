/*
 * Shows every process of the OSPF model as a table row with its process ID, router ID, area count
 * and admin status, and offers Add and Delete buttons. Both buttons change the model and update
 * the child nodes of the owning OSPFNode in the tree. They then clear the table and refill it from
 * the model so the two match again.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.ospf;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.OSPFModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class OSPFGroup extends GroupBD {

	Device device;
	OSPFModel ospfModel;
	com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.Process process;
	
	TableBD processTbl;
	IntegerColumnBD processIDCol;
	IPAddressColumnBD routerIDCol;
	IntegerColumnBD noOfAreasCol;
	StringColumnBD adminStatusCol;
	ButtonBD add;
	ButtonBD delete;
	OSPFNode ospfNode;

 	public OSPFGroup(OSPFNode ospfNode) {
 		this.ospfNode = ospfNode;
 		ospfModel = ospfNode.getOSPFModel();
 		
 		setLabel("OSPF Details");
 		construct();
 		// populateTbl() needs the columns created by construct(), so the order of these two calls
 		// matters.
 		populateTbl();
 	}

	public void construct() {

 		processTbl = new TableBD() {
 			// Delete is enabled only while a row is selected.
 			public void g$onSelect() {
 				delete.setEnabled(getSelectedRowValue() != null);
 			}
 		};



 		processIDCol = new IntegerColumnBD();
 		processIDCol.setAlias("Process ID");
 		processIDCol.setLabel("Process ID");
 		
 		routerIDCol = new IPAddressColumnBD();
 		routerIDCol.setAlias("Router ID");
 		routerIDCol.setLabel("Router ID");
 		
 		noOfAreasCol = new IntegerColumnBD();
 		noOfAreasCol.setAlias("Number Of Areas");
 		noOfAreasCol.setLabel("Number Of Areas");
 	
 		adminStatusCol = new StringColumnBD();
 		adminStatusCol.setAlias("Admin Status");
 		adminStatusCol.setLabel("Admin Status");
 		
 		processTbl.add(processIDCol);
 		processTbl.add(routerIDCol);
 		processTbl.add(noOfAreasCol);
 		processTbl.add(adminStatusCol);
 		add(processTbl);
 		add(constructButtons());
 	}

 ButtonGroupBD constructButtons() {
 
  		add = new ButtonBD() {
  			public void m$action() throws Exception {
			
 				AddOSPFProcessDlg addDlg = new AddOSPFProcessDlg(ospfModel);
                addDlg.open();
                int closestatus = addDlg.getAction();
				// Only action 0 from the add dialog counts as a completed add. The new process
				// then gets its own tree node under the OSPF node, keyed by the ID the dialog
				// returns.
				if (closestatus == 0) {
					ProcessNode node = new ProcessNode(ospfNode, addDlg.processIDVal);
	                ospfNode.addChild(node);
					ospfNode.refresh(ospfNode.getTree());
					ospfNode.getTree().expandTree(ospfNode);
					ospfNode.getTree().setSelectedNode(ospfNode);	
					// Rows are cleared first because populateTbl() only appends. Without the
					// clear, every existing process would appear twice.
					processTbl.clearRows();
	 				populateTbl();
	 				refresh();
				}
			}
  		};
 		add.setLabel("Add...");
  		
  		delete = new ButtonBD() {
 			public void m$action() throws Exception {
	 	
				int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),
				 "Delete OSPF Process", "Delete OSPF Process?"); 
				// Answering No leaves the model and the tree unchanged.
				if (action == UIDMessageDialog.NO_CLICKED)
					return;
					
 				// Column 0 holds the process ID. For a row showing 10, the model deletes process
 				// 10 and the tree child named "OSPF Process 10" is removed.
 				Object[] rowValue = processTbl.getSelectedRowValue();
	  			ospfModel.deleteProcess(Integer.parseInt(rowValue[0].toString()));
	  			ospfNode.removeChild(ospfNode.getNode("OSPF Process " + rowValue[0].toString()));
	  		
	  			ospfNode.refresh(ospfNode.getTree());
				ospfNode.getTree().expandTree(ospfNode);
				ospfNode.getTree().setSelectedNode(ospfNode);	
				processTbl.clearRows();
	 			populateTbl();
	 			refresh();
	 		
	 		}
  		};
 		delete.setLabel("Delete");
 		ButtonBD btn[] = new ButtonBD[2];
 		btn[0] = add;
 	    btn[1] = delete;
        ButtonGroupBD buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
 		buttons.add(btn);
  		return buttons;
  	}
  
 	public void g$onDisplay() {
	 	// A row index of -1 means nothing is selected, so Delete starts disabled until g$onSelect
	 	// enables it.
	 	if (processTbl.getSelectedRow() == -1)
	 		delete.setEnabled(false);
	}	
	
	public void populateTbl() {
	
	 	com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.Process processArr[] =  ospfModel.getProcesses();
	
	 	// Appends one value per column for each process, which keeps the four columns the same
	 	// length. With three processes, each column gains three entries.
	 	for (int i = 0; i < processArr.length; i++) {
	 		com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.Process process = processArr[i];
	 		processIDCol.appVal(new Integer(process.getProcessid()));
	 		routerIDCol.appVal(process.getRouterid());
	 		noOfAreasCol.appVal(new Integer(process.getNoOfAreas()));
	 		adminStatusCol.appVal(process.getAdminStatus().getDescr());
	 	}

	}

}
