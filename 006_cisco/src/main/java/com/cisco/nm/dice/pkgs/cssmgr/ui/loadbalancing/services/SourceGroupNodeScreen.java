/*
 * Shows a device's source groups in a six-column table and lets the user add, edit, delete,
 * activate or suspend them, with a services panel below for the selected group. The constructor
 * fetches the controllers from the device, builds the widgets, registers a change listener that
 * rebuilds the rows, and fills the table. Selecting a row enables the buttons and the Active or
 * Suspend item to match the group's state, and shows that group's services. A status change for a
 * group absent from sdm._backup is applied at once. Any other group is applied and then delivered
 * on a background thread by DeliverChangeStatus, whose finish hook refreshes the row.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.services;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroup;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupChangeListenerIf;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.ContentServicesGroup;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.SourceGrpEditDlg;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.EngineIf;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.ProgressIf;

import java.util.Vector;

public class SourceGroupNodeScreen extends GroupBD {
    /**
     * Column aliases and labels; each column uses the same string for both, except Name, whose
     * label is set literally.
     */
    public static final String STATUS = "Status";
    public static final String REDUNDANT_INDEX = "Redundant Index";
    public static final String FLOW_TIMEOUT_MULTIPLIER = "Flow Timeout Multiplier";
    public static final String VIP_RANGE = "VIP Range";
    public static final String VIP_ADDRESS = "VIP Address";
    public static final String SG_NAME = "Name";

    Device              device;
    GroupBD 		    srvGrpTblGroup;
    TableBD		srcGrpTable;
    StringColumnBD	    name;
    StringColumnBD      vipAddress;
    StringColumnBD      vipRange;
    StringColumnBD      flowTimeout;
    StringColumnBD      redundantIndex;
    ImgTxtColumnBD	    status;

    ContentServicesGroup cntSvcsGroup;
    GroupBD svcDetailsGroup;
    /**
     * Order is ADD, EDIT, DELETE, then the Set Admin Status menu button; the selection handler and
     * the delete action enable or disable them by these indexes.
     */
    ButtonBD[]		    buttons;
    /**
     * Index 0 is the Active item and index 1 the Suspend item; the selection handler enables
     * exactly one of them.
     */
    ActionMenuItemBD[]  menuItems;

    OwnerRulesController dm;
    /**
     * sdm supplies every source group shown, the status changes and the listener registration; it
     * is also reassigned from the delivery thread's finish hook.
     */
    SourceGroupController sdm;

    /**
     * The row builders use entry 0 for an active group and entry 3 for a suspended one.
     */
    private final String[] imageNames = {
            "images/status/active16.gif",
            "images/status/down16.gif",
            "images/status/dying16b.gif",
            "images/status/suspend16.gif",
    };


    public SourceGroupNodeScreen(Device device) {
        this.device = device;

        try {
            // The controller class is loaded once and cached in a static field; waiting for
            // CONSTRUCTED makes the model ready before construct() and the listener use it, and
            // any failure here is ignored.
            dm = (OwnerRulesController) device.getModel(ownerRulesControllerClass == null ? (ownerRulesControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController")) : ownerRulesControllerClass);
            dm.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception e) {
        }

        try {
            sdm = (SourceGroupController) device.getModel(sourceGroupControllerClass == null ? (sourceGroupControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController")) : sourceGroupControllerClass);
            sdm.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception e) {
        }

        // Must run before the listener is added and the table is filled, because both write into
        // the columns and table it creates.
        construct();

        this.setHelpTag("viewing_source_groups_main");

        // On each change notification all six columns are emptied and every row is rebuilt from
        // sdm, without selecting a row.
        sdm.addChangeListener(new SourceGroupChangeListenerIf() {

            public void refreshUI() {
                clearServiceListTable();
                updateSourceGrps();
            }

        });

        // The initial fill also selects the first row when at least one group exists.
        updateSourceGrpTable();
    }

    private void construct() {
        name =          new StringColumnBD();
        name.setAlias(SG_NAME);
        name.setLabel("Name");
        name._options.incl(ColumnOption.SORTABLE);

        vipAddress =    new StringColumnBD();
        vipAddress.setAlias(VIP_ADDRESS);
        vipAddress.setLabel(VIP_ADDRESS);

        vipRange =      new StringColumnBD();
        vipRange.setAlias(VIP_RANGE);
        vipRange.setLabel(VIP_RANGE);

        flowTimeout =   new StringColumnBD();
        flowTimeout.setAlias(FLOW_TIMEOUT_MULTIPLIER);
        flowTimeout.setLabel(FLOW_TIMEOUT_MULTIPLIER);

        redundantIndex =new StringColumnBD();
        redundantIndex.setAlias(REDUNDANT_INDEX);
        redundantIndex.setLabel(REDUNDANT_INDEX);

        status =        new ImgTxtColumnBD();
        status.setWidth("SUSPENDED");
        status.setAlias(STATUS);
        status.setLabel(STATUS);
        status._options.incl(ColumnOption.IMAGE_LEADING);
        status._options.incl(ColumnOption.SORTABLE);

        // Column order here fixes the row layout: the name is column 0, which the selection and
        // delete code read with getValueAt(row, 0).
        srcGrpTable =	new TableBD() {
            /** Updates the menu, buttons and service details for the selected source group. */
            public void g$onSelect() {
                // Any exception while reading the row or looking up the group returns early,
                // leaving the buttons and services panel as they were.
                int index = srcGrpTable.getSelectedRow();
                String grpName = null;

                try {
                    grpName = srcGrpTable.getValueAt(index, 0).toString();
                    // For example, selecting a suspended group enables Active and disables
                    // Suspend; an active group gives the reverse.
                    if (sdm.getSourceGroup(grpName).isActive()) {
                        // Disable Activate option
                        menuItems[0].setEnabled(false);
                        menuItems[1].setEnabled(true);
                    } else {
                        menuItems[0].setEnabled(true);
                        menuItems[1].setEnabled(false);
                    }
                } catch (Exception e) {
                    return;
                }

                // All four buttons, including ADD and the status menu button, are enabled once a
                // valid group is selected.
                buttons[0].setEnabled(true);
                buttons[1].setEnabled(true);
                buttons[2].setEnabled(true);
                buttons[3].setEnabled(true);
                // The services panel is only updated after the group lookup succeeded.
                cntSvcsGroup.updateDetails(grpName);
            }
        };

        srcGrpTable.add(name);
        srcGrpTable.add(vipAddress);
        srcGrpTable.add(vipRange);
        srcGrpTable.add(flowTimeout);
        srcGrpTable.add(redundantIndex);
        srcGrpTable.add(status);

        srvGrpTblGroup = new GroupBD();

        // The table takes all spare space in its group; the button row is added after it.
        srvGrpTblGroup.add(srcGrpTable, GBCHelper.getGBC(0,0,1.0,1.0, FillType.BOTH));
        srvGrpTblGroup.add (getButtonGrp());

        cntSvcsGroup = new ContentServicesGroup(device, true);

        GroupBD mainGroup = new GroupBD();
        mainGroup.setLabel("Source Groups");
        svcDetailsGroup = new GroupBD();
        svcDetailsGroup.setLabel("Services");
        svcDetailsGroup.setBorderDepressed(true);

        svcDetailsGroup.add(cntSvcsGroup, GBCHelper.getGBC(0,0,1.0,0.4, FillType.BOTH));

        // The table section and the services section share the height in a 0.6 to 0.4 ratio.
        mainGroup.add(srvGrpTblGroup, GBCHelper.getGBC(0,0,1.0,0.6, FillType.BOTH));
        mainGroup.add(svcDetailsGroup, GBCHelper.getGBC(0,1,1.0,0.4, FillType.BOTH));

        this.add(mainGroup, GBCHelper.getGBC(0,0, 1.0, 1.0, FillType.BOTH).setInsets(0, 4, 0, 0));
    }

    /**
     * Any Throwable raised while building the buttons is rethrown unchanged through sneakyThrow,
     * so checked exceptions from the UID constructors pass without a throws clause.
     */
    private ButtonGroupBD getButtonGrp() {
        try {
            MenuButtonBD cntSetupBtn;
            cntSetupBtn = new MenuButtonBD();
            cntSetupBtn._image = Util.getImageURL("instant_deliver.gif");
            cntSetupBtn.setLabel("Set Admin Status");

            menuItems = new ActionMenuItemBD[2];
            menuItems[0] = new ActionMenuItemBD() {
                // Activation first tries setActive(true, sdm) on a deep-cloned copy of the group;
                // a DiceException from it is shown and ends the action. A group that is new or
                // modified must be delivered first; otherwise instantDelivery(true) asks for
                // confirmation and applies the change.
                public void m$action() throws UIDException, Exception {
                    String grpName = null;
                    int index = srcGrpTable.getSelectedRow();
                    grpName = name.getVal(index);
                    SourceGroup grp = (SourceGroup) Cloner.deepClone(sdm.getSourceGroup(grpName));

                    try {
                        grp.setActive(true, sdm);
                    } catch (DiceException de) {
                        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                getEngineIf().getMainFrame(),
                                "Source Group Error",
                                de.getMessage());
                        return;
                    }
                    if (sdm.checkIfGroupModified(grpName)) {
                        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                getEngineIf().getMainFrame(),
                                "Source Group Error",
                                (new DiceException("Cannot activate source group {0}. \nThe source group {0} is " +
                                        "newly added or modified. You must deliver and then perform this operation.",
                                        grpName)).getMessage());
                        return;
                    }
                    instantDelivery(true);
                }
            };
            menuItems[0].setLabel("Active");
            menuItems[0].setAlias("Active");

            menuItems[1] = new ActionMenuItemBD() {
                // Suspending skips the setActive check used for activation; it only refuses groups
                // that are new or modified, then calls instantDelivery(false).
                public void m$action() throws Exception {
                    String grpName = null;
                    int index = srcGrpTable.getSelectedRow();
                    grpName = name.getVal(index);

                    if(sdm.checkIfGroupModified(grpName)) {
                        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                getEngineIf().getMainFrame(),
                                "Source Group Error",
                                (new DiceException("Cannot suspend source group {0}. \nThe source group {0} is " +
                                        "newly added or modified. You must deliver and then perform this operation.",
                                        grpName)).getMessage());
                        return;
                    }
                    instantDelivery(false);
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
                        // A null name opens the dialog for a new group; an action result of 0
                        // selects the row whose name matches the group the dialog reports.
                        public void m$action() throws Exception {

                            String grpName = null;

                            SourceGrpEditDlg dlg = new SourceGrpEditDlg(device, grpName);
                            dlg.open();
                            if(dlg.getAction() == 0) {
                                // select the newly created source group
                                srcGrpTable.setSelectedRow(name.getRowIndex(dlg.getSourceGroupName()));
                            }

                        }
                    },
                    new StdButtonBD(ButtonType.EDIT) {
                        public void m$action() throws Exception {
                            int index = srcGrpTable.getSelectedRow();
                            String grpName = name.getVal(index);

                            // Editing is refused only when the group is active and also present in
                            // sdm._backup; an active group missing from _backup can still be
                            // edited.
                            if(sdm.getSourceGroup(grpName).isActive() && (sdm._backup.getSourceGroup(grpName) != null)) {
                                // If the Source Group is active show error message
                                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                        null,
                                        "Source Group Error",
                                        "Cannot edit an active source group. You must suspend the source group before editing.");
                                return;
                            }

                            SourceGrpEditDlg dlg = new SourceGrpEditDlg(device, grpName);
                            dlg.open();
                            // After a successful edit, only the row at the original index is
                            // rewritten from the controller.
                            if(dlg.getAction() == 0) {
                                updateSourceGrpTable(grpName, index) ;
                            }
                        }
                    },
                    new StdButtonBD(ButtonType.DELETE) {
                        // The row count is read after the removal to choose the next selection.
                        // Example with 3 rows: deleting row 2 gives max_row 2, equal to row, so
                        // row 1 is selected; deleting row 0 keeps row 0, now the next group.
                        public void m$action() throws Exception {
                            int row = 0;
                            int max_row = 0;
                            row = srcGrpTable.getSelectedRow();
                            String selectedGrp =srcGrpTable.getValueAt(row,0).toString();
                            int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
                                    getEngineIf().getMainFrame(),
                                    "Source Group Error",
                                    "Are you sure whether you want to delete this Source Group "+selectedGrp);
                            if( action == UIDMessageDialog.YES_CLICKED) {

                                sdm.removeSourceGroup(selectedGrp);
                                max_row = srcGrpTable.getRowCount();
                                // With no rows left the services panel is cleared and everything
                                // except ADD is disabled.
                                if ( max_row == 0 ) {
                                    cntSvcsGroup.clearDetails();
                                    buttons[1].setEnabled(false);
                                    buttons[2].setEnabled(false);
                                    buttons[3].setEnabled(false);
                                    return;
                                } else if ( row == max_row) {
                                    srcGrpTable.setSelectedRow(--row);
                                } else {
                                    srcGrpTable.setSelectedRow(row);
                                }
                            }
                        }
                    },
                    cntSetupBtn
            };

            // Until a row is selected, only ADD is usable.
            buttons[1].setEnabled(false);
            buttons[2].setEnabled(false);
            buttons[3].setEnabled(false);

            ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
            btnGrp.add(buttons);
            return btnGrp;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }

    }

    /**
     * Applies the admin status given by up to the selected group. Only an explicit No in the
     * confirmation stops it; any other dialog result goes ahead.
     */
    void instantDelivery (boolean up) {
        String[] groups = null;
        String   gname = null;
        Vector   toChange = new Vector();
        Vector   toDeliver = new Vector();
        String   grpName = null;

        int index = srcGrpTable.getSelectedRow();
        grpName = name.getVal(index);
        // Only the selected group is processed, so exactly one of toChange and toDeliver receives
        // it below.
        groups = new String[1];
        groups[0] = grpName;
        int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
                getEngineIf().getMainFrame(),
                "Source Group",
                "This operation will change the admin status of the selected source group.\n" +
                        "Do you want to continue?");
        if(action == UIDMessageDialog.NO_CLICKED) {
            return;
        }

        try {
            for (int i = 0; i < groups.length; i++) {
                gname = groups [i];
                // A group absent from sdm._backup has its status changed with the third argument
                // false and no delivery thread; a group present there is changed with true and
                // then delivered.
                if(sdm._backup.getSourceGroup(gname) == null) {
                    toChange.addElement(gname);
                } else {
                    toDeliver.addElement(gname);
                }
            }

            if(toChange.size() != 0) {
                try {
                    sdm.changeStatus(toChange,up, false);
                    // Reselects the changed group by name after the status change.
                    srcGrpTable.setSelectedRow(name.getRowIndex(toChange.elementAt(0).toString()));

                } catch(DiceException de) {
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                            getEngineIf().getMainFrame(),
                            "Source Group Error",
                            de.getMessage());

                }
            }
            if(toDeliver.size() != 0) {
                try {
                    sdm.changeStatus(toDeliver,up, true);
                    // The thread is given the whole groups array, which here holds just the one
                    // name placed in toDeliver.
                    Thread thread = new Thread(new DeliverChangeStatus(device, groups, up) {
                        public void finish() {
                            // Runs on the delivery thread after delivery, even if it failed; it
                            // reads whatever row is selected at that moment and rewrites that row
                            // in place.
                            int index = srcGrpTable.getSelectedRow();
                            String sgName = name.getVal(index);

                            // Refetches the controller into the shared sdm field and waits for
                            // CONSTRUCTED before reading the group again.
                            sdm = (SourceGroupController) device.getModel(sourceGroupControllerClass == null ? (sourceGroupControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController")) : sourceGroupControllerClass);

                            try{
                                sdm.waitForState(ModelState.CONSTRUCTED);
                            } catch(Exception ex) {
                                // Do nothing here.
                            }
                            updateSourceGrpTable(sgName, index);
                        }
                    });
                    thread.start();

                } catch(DiceException de) {
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                            getEngineIf().getMainFrame(),
                            "Source Group Error",
                            de.getMessage());
                }

            }
        } catch (Exception de) {
            // Do Nothing
        } finally {
            toChange = null; toDeliver = null; gname = null; ;
        }
    }

    /**
     * Clears only the name and VIP address columns; the other four columns keep their values.
     */
    public void clearOwnerTable() {
        name.clear();
        vipAddress.clear();
    }

    /**
     * Used by the change listener: rebuilds every row from sdm and refreshes the whole screen, but
     * selects nothing. Numeric fields become text by concatenation with an empty string.
     */
    public void updateSourceGrps() {
        srcGrpTable.clearRows();
        SourceGroup[] srcGrps = sdm.getSourceGroups();

        for (int i=0, size=srcGrps.length; i<size; i++) {
            SourceGroup group = srcGrps[i];
            name.appVal(group.getName());
            vipAddress.appVal(group.getVipAddress().toString());
            vipRange.appVal(group.getVIPRange()+"");
            flowTimeout.appVal(group.getFlowTimeOut()+"");
            redundantIndex.appVal(group.getRedundantIndex()+"");
            if (group.isActive()) {
                status.appVal(Util.getImageTxt("Active", imageNames[0]));
            } else {
                status.appVal(Util.getImageTxt("Suspended", imageNames[3]));
            }
        }
        srcGrpTable.refresh();
        this.refresh();
    }

    /**
     * Same row rebuild as updateSourceGrps, but without refreshing the screen; afterwards row 0 is
     * selected when any group exists, so the services panel follows the first group.
     */
    public void updateSourceGrpTable() {
        srcGrpTable.clearRows();
        SourceGroup[] srcGrps = sdm.getSourceGroups();

        for (int i=0, size=srcGrps.length; i<size; i++) {
            SourceGroup group = srcGrps[i];
            name.appVal(group.getName());
            vipAddress.appVal(group.getVipAddress().toString());
            vipRange.appVal(group.getVIPRange()+"");
            flowTimeout.appVal(group.getFlowTimeOut()+"");
            redundantIndex.appVal(group.getRedundantIndex()+"");
            if (group.isActive()) {
                status.appVal(Util.getImageTxt("Active", imageNames[0]));
            } else {
                status.appVal(Util.getImageTxt("Suspended", imageNames[3]));
            }
        }

        srcGrpTable.refresh();
        if (srcGrps.length > 0)
            srcGrpTable.setSelectedRow(0);
    }

    /**
     * Appends one row for the named group without removing an existing row of the same name, then
     * selects the row found by that name.
     */
    public void updateSourceGrpTable(String groupName) {
        SourceGroup group = sdm.getSourceGroup(groupName);
        name.appVal(group.getName());
        vipAddress.appVal(group.getVipAddress().toString());
        vipRange.appVal(group.getVIPRange()+"");
        flowTimeout.appVal(group.getFlowTimeOut()+"");
        redundantIndex.appVal(group.getRedundantIndex()+"");
        if (group.isActive()) {
            status.appVal(Util.getImageTxt("Active", imageNames[0]));
        } else {
            status.appVal(Util.getImageTxt("Suspended", imageNames[3]));
        }

        //refresh the table and select the appended value
        srcGrpTable.refresh();
        int index = name.getRowIndex(group.getName());
        srcGrpTable.setSelectedRow(index);
        srcGrpTable.refresh();

    }

    /**
     * Overwrites every column but the name at the given index, so the caller must pass the row
     * that already holds groupName. For example, after editing the group at row 2, only row 2's
     * cells change.
     */
    public void updateSourceGrpTable(String groupName, int index) {
        SourceGroup group = sdm.getSourceGroup(groupName);
        vipAddress.setVal(index, group.getVipAddress().toString());
        vipRange.setVal(index, group.getVIPRange()+"");
        flowTimeout.setVal(index, group.getFlowTimeOut()+"");
        redundantIndex.setVal(index, group.getRedundantIndex()+"");
        if (group.isActive()) {
            status.setVal(index, Util.getImageTxt("Active", imageNames[0]));
        } else {
            status.setVal(index, Util.getImageTxt("Suspended", imageNames[3]));
        }
        srcGrpTable.refresh();
        srcGrpTable.setSelectedRow(index);

    }

    /**
     * Like clearOwnerTable, clears only the name and VIP address columns.
     */
    public void clearOwnerCntRulesTable() {
        name.clear();
        vipAddress.clear();
    }

    /**
     * Empties all six columns; the change listener calls this before rebuilding the rows.
     */
    public void clearServiceListTable() {
        name.clear();
        vipAddress.clear();
        vipRange.clear();
        flowTimeout.clear();
        redundantIndex.clear();
        status.clear();
    }

    /**
     * A missing class becomes a NoClassDefFoundError carrying the ClassNotFoundException as its
     * cause.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }

    /** Rethrows the given throwable unchanged, whether checked or not. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the compiler lets a checked exception escape; the
        // declared return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Filled on first use by the ternaries that call loadClass, then reused.
     */
    static Class ownerRulesControllerClass;
    static Class sourceGroupControllerClass;

    /**
     * Delivers a status change for the given groups with progress reporting, then calls finish();
     * instantDelivery overrides finish() to refresh the table.
     */
    class DeliverChangeStatus implements Runnable {
        Device		       		device;
        String[]                _groups;
        boolean                 _up;
        SourceGroupController    dm;

        DeliverChangeStatus(  Device		       	        device,
                              String[]                      groups,
                              boolean                       up) {

            this.device = device;
            _up         = up;
            _groups     = groups;
            // Holds its own controller reference, fetched and awaited when the task is created
            // rather than when it runs.
            dm		    = (SourceGroupController)device.getModel(sourceGroupControllerClass == null ? (sourceGroupControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController")) : sourceGroupControllerClass);

            try{
                dm.waitForState(ModelState.CONSTRUCTED);
            } catch(Exception ex) {
                // Do nothing here.
            }
        }

        public void run() {

            EngineIf engine = getEngineIf();
            ProgressIf progress = null;

            // With no engine there is no progress display, and changeStatus receives a null
            // progress.
            if(engine != null){
                engine.getProgressIf().clear();
                // The progress display is started with a total of 3 steps before delivery begins.
                engine.getProgressIf().init(3L);
                engine.getProgressIf().setContent("Please wait while the configuration is delivered to the switch");
                engine.getProgressIf().start(true);
                engine.getProgressIf().info("Delivering to the switch.");
                progress = engine.getProgressIf();
            }

            Exception failure = null;
            try { 
                    // A delivery error is kept and reported once the progress display is closed;
                    // finish still runs.
                    dm.changeStatus(_groups,_up,progress);
            } catch(Exception ex){
                failure = ex;
            }
           // The progress display is closed before any error is shown, so the dialog is not hidden
           // behind it.
           if(engine != null && engine.getProgressIf() != null)
                engine.getProgressIf().exit();

            if (failure != null) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                        engine != null ? engine.getMainFrame() : null,
                        "Source Group Error",
                        failure.getMessage());
            }

            // Called whether or not delivery failed, so the caller's refresh always runs.
            finish();
        }

        /**
         * Empty hook for subclasses; the anonymous subclass in instantDelivery fills it in.
         */
        void finish() {}
    }

}
