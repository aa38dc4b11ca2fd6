/*
 * Builds a reporter management panel: a table of reporters, a row of Add, Edit and Delete buttons
 * plus an admin-status menu button, and a details group underneath. Selecting a table row enables
 * Edit, Delete and the status button, picks whether Active or Suspend is offered from the
 * reporter's status, and refreshes the details group. Add, Edit and Delete change the reporters
 * model through dialogs and then notify the circuits controller so the related views redraw.
 * Status changes are first checked against the backup copy of the reporters model, then delivered
 * on a new thread by DeliverChangeStatus, whose finish hook refreshes the affected table row.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundancyChangeListenerIf;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Reporter;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.ReporterStatus;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.ReportersController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.EngineIf;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.ProgressIf;

class ReportersGroup extends GroupBD {
    Device	device;
    GroupBD	mainGroup;
    /**
     * Filled by getButtonGrp in this order: 0 Add, 1 Edit, 2 Delete, 3 the admin-status menu
     * button; the selection handler and updateButtons index it by these positions.
     */
    ButtonBD	buttons[];

    CircuitsController cktCtrl;
    ReportersController repCtrl;
    ReportersTable	   repTable;
    ReporterDetailsGroup	   repDetailsGroup;
    RedundancyChangeListenerIf	   _listener;
    /**
     * Index 0 is the Active item and index 1 the Suspend item of the status menu.
     */
    ActionMenuItemBD	menuItems[];

    public ReportersGroup(Device anauraDevice) {
	device = anauraDevice;
	// construct() runs before the controllers are looked up; the anonymous handlers built there
	// read cktCtrl and repCtrl only when they fire.
	construct();
	// The Class object is resolved once and cached in the static field, so later instances reuse
	// it.
	cktCtrl = (CircuitsController)device.getModel(circuitsControllerClass == null ? (circuitsControllerClass = classForName("com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController")) : circuitsControllerClass);
	repCtrl = (ReportersController)device.getModel(reportersControllerClass == null ? (reportersControllerClass = classForName("com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.ReportersController")) : reportersControllerClass);
	// Waits for both models to reach CONSTRUCTED; any exception from the wait is ignored and the
	// table is filled anyway.
	try {
	    cktCtrl.waitForState(ModelState.CONSTRUCTED);
	    repCtrl.waitForState(ModelState.CONSTRUCTED);
	} catch(Exception e) {
           
        }
	repTable.updateDetails();	
    }

    void construct() {	
	// Anonymous table subclass whose selection hook drives button state and the details group.
	repTable = new ReportersTable(device) {
		public void g$onSelect() {
		    buttons[3].setEnabled(true);
		    buttons[2].setEnabled(true);
		    buttons[1].setEnabled(true);
		    String name = null;
		    try {
			// The reporter name is column 0 of the selected row; if this or the lookup throws, the
			// exception is swallowed and name may still be null when passed to the details group.
			name = repTable.getSelectedRowValue()[0].toString();
			// An active reporter can only be suspended and any other status only activated, so
			// exactly one of the two menu items is enabled.
			if(repCtrl.getReporter(name).getStatus() == ReporterStatus.active) {
			    menuItems[0].setEnabled(false);
			    menuItems[1].setEnabled(true);
			} else {
			    menuItems[0].setEnabled(true);
			    menuItems[1].setEnabled(false);
			}
		    } catch(Exception e) {

		    }
		    repDetailsGroup.updateDetails(name);
		}
	    };
	
	ButtonGroupBD butonGroup = getButtonGrp();	

	repDetailsGroup = new ReporterDetailsGroup(device);
	
	// Grid rows: table at 0 with 0.8 of the vertical weight, buttons at 1 with none, details at 2
	// with 0.2.
	add(repTable,GBCHelper.getGBC(0,0,1.0,0.8,FillType.BOTH));
	add(butonGroup, GBCHelper.getGBC(0,1,1.0,0.0,FillType.HORIZONTAL));
	add(repDetailsGroup, GBCHelper.getGBC(0,2,1.0,0.2,FillType.BOTH));
	
    }


    private ButtonGroupBD getButtonGrp() {
	MenuButtonBD cntSetupBtn = new MenuButtonBD();
	// Starts disabled and, like Edit and Delete, is enabled by a row selection.
	cntSetupBtn.setEnabled(false);
	cntSetupBtn.setLabel("Set Admin Status");
	

	menuItems = new ActionMenuItemBD[2];	
	menuItems[0] = new ActionMenuItemBD() {
		public void m$action() throws UIDException {
		    String [] reporters = null;
		    int index = repTable.getSelectedRow();
		    String name = repTable.getValueAt(index,0).toString();
		    Reporter reptr = repCtrl.getReporter(name);
		    // A reporter absent from the backup model is treated as newly added and rejected with
		    // an error dialog.
		    Reporter _backupReptr = repCtrl._backup.getReporter(name);
		    
		    
		    if(_backupReptr == null) {
			DiceException de = new DiceException("Cannot activate reporter {0}. \nThis reporter is newly added. You must first deliver and then perform this operation.", name);
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Reporter Error", de.getMessage());
			return;
		    } 

		    // A non-null config from generateReporterCfg against the backup is taken as an
		    // undelivered modification and blocks the status change.
		    if(_backupReptr != null && reptr.generateReporterCfg(_backupReptr) != null) {
			DiceException de = new DiceException("Cannot perform this operation. \nYou have modified the reporter {0}, deliver and then perform this operation.", name);
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Reporter Error", de.getMessage());
			return;
		    }

		    // A DiceException raised while preparing the active copy is shown and aborts the
		    // activation; any other exception is ignored.
		    try {
			Reporter reporter = (Reporter)Cloner.deepClone(repCtrl.getReporter(name));
			reporter.setStatus(ReporterStatus.active);
		    } catch(DiceException de) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Reporter Error", de.getMessage());
			return;
		    } catch(Exception e) {
		    }
		    
		    reporters = new String[] { name };
		    // The true flag asks for activation; delivery runs on a new thread rather than the one
		    // handling the menu action.
		    Thread t = new Thread(new DeliverChangeStatus(device, reporters, true) {
			    // Runs on the worker thread after delivery. It refreshes the row of the reporter
			    // chosen at launch.
			    public void finish() {
				repTable.updateDetails(repTable.name.getRowIndex(_reporters[0]),repCtrl.getReporter(_reporters[0]));
			    }				    
			}
			);
		    t.start();
		    
		    
		}
	    };
	menuItems[0].setLabel("Active");
	menuItems[0].setAlias("Active");
	

	
	// Suspend repeats the backup checks of Active, adds a confirmation, and delivers with the flag
	// false.
	menuItems[1] = new ActionMenuItemBD() {
		public void m$action() throws Exception {
		    String [] reporters = null;
		    int index = repTable.getSelectedRow();
		    repTable.getValueAt(index,0);
		    String name = repTable.getValueAt(index,0).toString();
		    Reporter reptr = repCtrl.getReporter(name);
		    Reporter _backupReptr = repCtrl._backup.getReporter(name);
		   
		    if(_backupReptr == null) {
			DiceException de = new DiceException("Cannot activate reporter {0}. \nThis reporter is newly added. You must first deliver and then perform this operation.",name);
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Reporter Error", de.getMessage());
			return;
		    } 
		    
		    if(_backupReptr != null && reptr.generateReporterCfg(_backupReptr) != null) {
			DiceException de = new DiceException("Cannot activate reporter {0}. \nYou have modified this reporter. You must first deliver and then perform this operation.",name);
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Reporter Error", de.getMessage());
			return;
		    }
		    
		    // Only an explicit No aborts; any other result of the question dialog proceeds with
		    // the suspension.
		    int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,null, "Reporter Warning", "This operation will change the admin status of the selected reporter. \nDo you want to continue ?");
		    if(action == UIDMessageDialog.NO_CLICKED) 
			return;

		    reporters = new String[] { name };
		    Thread t = new Thread(new DeliverChangeStatus(device, reporters, false) {
			    public void finish() {
				repTable.updateDetails(repTable.name.getRowIndex(_reporters[0]),repCtrl.getReporter(_reporters[0]));
			    }			    
			}
			);
		    t.start();		    
		}
	    };
	menuItems[1].setLabel("Suspend");
	menuItems[1].setAlias("Suspend");
	
	

	MenuBD menu = new MenuBD();
	menu._items = menuItems;
	cntSetupBtn._menu = menu;
	
	cntSetupBtn._image = Util.getImageURL("instant_deliver.gif");

	buttons = new ButtonBD[] {
	    new StdButtonBD(ButtonType.ADD) { 
		    public void m$action() {
			// Exceptions from opening the dialog are ignored, and the result is judged only by
			// getAction().
			ReporterEditDlg dlg = new ReporterEditDlg(device);
			try {
			    dlg.open();
			} catch(Exception e) {
                           
                        }
			// An action of 0 counts as confirmed: the table is reloaded, the new reporter's row is
			// selected, and both circuit views are notified.
			if(dlg.getAction() == 0) {
			    repTable.updateDetails();
			    repTable.setSelectedRow(repTable.name.getRowIndex(dlg.getReporterName()));
			    cktCtrl.notifyChange(CircuitsController.VIRTUAL_ROUTER_GUI);
			    cktCtrl.notifyChange(CircuitsController.B2B_GUI);
			}
		    }
		},
	    new StdButtonBD(ButtonType.EDIT) { 
		    public void m$action() throws Exception {
			repTable.getSelectedRow();
			String reptrName = repTable.getSelectedRowValue()[0].toString();
			Reporter reptr = repCtrl.getReporter(reptrName);

			// Editing is refused when the backup copy of the reporter is active, whatever the
			// current model status is.
			if(repCtrl._backup.getReporter(reptr.getName()) != null && repCtrl._backup.getReporter(reptr.getName()).getStatus() == ReporterStatus.active) {
			    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Reporter Error", "Cannot edit an active reporter. You must first suspend the reporter and then edit the reporter." );
			    return;
			}

			
			
			try {
			    ReporterEditDlg dlg = new ReporterEditDlg(device, repTable.getSelectedRowValue()[0].toString());
			    dlg.open();
			    // On confirmation only the edited row is refreshed and only the virtual router
			    // view is notified.
			    if(dlg.getAction() == 0) {
				Reporter rptr = repCtrl.getReporter(dlg.getReporterName());
				
				repTable.updateDetails(repTable.name.getRowIndex(dlg.getReporterName()),rptr);	
				cktCtrl.notifyChange(CircuitsController.VIRTUAL_ROUTER_GUI);
				
				repDetailsGroup.updateDetails(dlg.getReporterName());
			    }
			} catch(Exception ex) {
                            ex.printStackTrace();
                        }
		    }
		},
	    new StdButtonBD(ButtonType.DELETE) {
		    public void m$action() throws Exception {
			// Row index and row count are taken before removal so the next selection can be chosen
			// from them.
			int index = repTable.getSelectedRow();
			int length = repTable.getRowCount();
			String name = repTable.getSelectedRowValue()[0].toString();

			int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(), 
								"Reporter Warning", "Are you sure whether you want to delete this reporter " + name + "?");
			
			if(action == UIDMessageDialog.NO_CLICKED)
			    return;

			
			// The reporter leaves the model first, then its table row is removed.
			repCtrl.removeReporter(name);
								
			repTable.removeRow(index);//pass the selected row
			repTable.refresh();
			// With no reporters left, only Add stays enabled. This branch notifies the circuits
			// views before returning.
			if(repCtrl.getReporters().length == 0) {
			    buttons[1].setEnabled(false);
			    buttons[2].setEnabled(false);
			    buttons[3].setEnabled(false);
			    repDetailsGroup.clearDetails();
			    cktCtrl.notifyChange(CircuitsController.VIRTUAL_ROUTER_GUI);
			    cktCtrl.notifyChange(CircuitsController.B2B_GUI);
			    return;
			} else if(index == 0 && length >=2) {	  
			    repTable.setSelectedRow(0);  
			} else if(length >= 2){
			    repTable.setSelectedRow(index-1);
			} 
			cktCtrl.notifyChange(CircuitsController.VIRTUAL_ROUTER_GUI);
			cktCtrl.notifyChange(CircuitsController.B2B_GUI);

		    }
		}, 
	    cntSetupBtn
	};
	
	// Edit, Delete and the status button stay disabled until a row is selected.
	buttons[1].setEnabled(false);
	buttons[2].setEnabled(false);
	buttons[3].setEnabled(false);

	ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
	btnGrp.add(buttons);

	return btnGrp;

	
    }


    /**
     * With reporters present it selects the first row and leaves button states unchanged;
     * otherwise only Add is enabled.
     */
    void updateButtons() {
	if(repCtrl.getReporters().length > 0) {
	    repTable.setSelectedRow(0);
	} else {
	    buttons[0].setEnabled(true);
	    buttons[1].setEnabled(false);
	    buttons[2].setEnabled(false);
	    buttons[3].setEnabled(false);
	}
    }
    
    /**
     * true disables all four buttons, Add included; false acts like updateButtons() but counts
     * table rows instead of model reporters.
     */
    void updateButtons(boolean b) {
	if(b) {
	    buttons[0].setEnabled(false);
	    buttons[1].setEnabled(false);
	    buttons[2].setEnabled(false);
	    buttons[3].setEnabled(false);
	} else {
	    if(repTable.getRowCount() > 0) {
		repTable.setSelectedRow(0);
	    } else  {
		buttons[0].setEnabled(true);
		buttons[1].setEnabled(false);
		buttons[2].setEnabled(false);
		buttons[3].setEnabled(false);
	    }
	}
    }

    /**
     * Shared by all instances and filled lazily by the ternaries that call classForName.
     */
    static Class reportersControllerClass;
    static Class circuitsControllerClass;

    // Loads a class by name, turning a missing class into a NoClassDefFoundError.
    static Class classForName(String className) {
	try {
	    return Class.forName(className);
	} catch(ClassNotFoundException e) {
	    NoClassDefFoundError error = new NoClassDefFoundError();
	    error.initCause(e);
	    throw error;
	}
    }

    /**
     * Runnable that pushes a status change for the named reporters through changeReporterStatus,
     * with progress shown when an engine exists, then calls finish(), which the menu items
     * override.
     */
    class DeliverChangeStatus implements Runnable {
		
	Device device;
	String _reporters[];
	boolean _up;
	ReportersController dm;
		
		
	DeliverChangeStatus(Device devParam, String reporters[], boolean up) {
	    device = devParam;
	    _up = up;
	    _reporters = reporters;
	    // Looks up its own controller instead of reusing repCtrl, waiting for CONSTRUCTED and
	    // ignoring failures of the wait.
	    dm = (ReportersController)device.getModel(reportersControllerClass == null ? (reportersControllerClass = classForName("com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.ReportersController")) : reportersControllerClass);
	    try {
		dm.waitForState(ModelState.CONSTRUCTED);
	    } catch(Exception e) {
            }
	}
		
	public void run() {
	    // Without an engine no progress is shown and progress stays null when passed to the
	    // controller.
	    EngineIf ui = getEngineIf();
	    ProgressIf progress = null;
	    if(ui != null) {
		ui.getProgressIf().clear();
		ui.getProgressIf().init(3L);
		ui.getProgressIf().setContent("Please wait while the configuration is delivered to the switch");
		ui.getProgressIf().start(true);						       
		ui.getProgressIf().info("Delivering to the switch.");
		progress = ui.getProgressIf();
	    }		   
		
	    Exception failure = null;
	    try {				
		// Delivery failures are kept and reported after the progress closes; finish() always runs.
		dm.changeReporterStatus(_reporters, _up, progress, device);
	    } catch(Exception ex) {
		failure = ex;
            }
		    
	    // The progress display is closed before any error dialog appears.
	    if(ui != null && ui.getProgressIf() != null) {
		ui.getProgressIf().exit();			
	    }
	    if(failure != null) {
		// An exception from showing the dialog is ignored so that finish() is still reached.
		try {
		    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, ui != null ? ui.getMainFrame() : null, "Reporter Error", failure.getMessage());
		} catch(Exception e) {
		}
	    }
	    finish();
	}

	/**
	 * Default hook does nothing; both status menu items override it to refresh the changed row.
	 */
	void finish() {
	}
    }

}
