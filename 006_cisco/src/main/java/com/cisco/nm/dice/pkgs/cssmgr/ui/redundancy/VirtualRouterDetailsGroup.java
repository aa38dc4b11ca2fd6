/*
 * Shows a read-only panel for one virtual router: ten labelled text fields plus two single-column
 * tables listing its critical services and its reporters. The constructor waits for the circuits
 * controller model to reach CONSTRUCTED and then builds every field and group, so the fields exist
 * before any update call. Each updateDetails call first blanks everything through clearDetails,
 * then looks the router up either through the controller by address and numeric ID or through a
 * given IPInterface by string ID. It then fills the fields, appends one table row per name and
 * refreshes. When no router is found the panel stays blank.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.VirtualRouter;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;

public class VirtualRouterDetailsGroup extends GroupBD
{
    /**
     * Title of the reporters group, exposed as a public constant so other code can use the same
     * text.
     */
    public static final String CRITICAL_REPORTERS = "Critical Reporters";

    Device device;

    GroupBD vrDetails;
    StringFieldBD ipInterface;
    StringFieldBD vrid;
    StringFieldBD configPriority;
    StringFieldBD priority;
    StringFieldBD preempt;
    StringFieldBD state;
    StringFieldBD masterIP;
    StringFieldBD stateChanges;
    StringFieldBD lastChangeTime;
    StringFieldBD lastFailReason;

    TableBD crtSvcTab;
    StringColumnBD svcName;

    TableBD reportersTab;
    StringColumnBD reportersName;

    /**
     * Circuits controller taken from the device; the first updateDetails overload reads routers
     * through it.
     */
    CircuitsController dm;

    public VirtualRouterDetailsGroup(Device deviceInfo)
    {
        device = deviceInfo;
        dm = (CircuitsController)device.getModel(CircuitsController.class);
        // Any exception from the wait is dropped, so construction continues whether or not the
        // model reached CONSTRUCTED.
        try
		{
			dm.waitForState(ModelState.CONSTRUCTED);
		}
		catch (Exception e) 
		{
		}
		
        construct();

        setLabel("Virtual Router");
    }

    /**
     * Creates the ten fields in display order and nests them in vrDetails, then adds vrDetails and
     * the two table groups to this panel; clearDetails and updateDetails dereference these fields,
     * so this must run first.
     */
    void construct()
    {
        ipInterface= Util.createROStringField("IP Interface");
        vrid= Util.createROStringField("VRID");
        configPriority = Util.createROStringField("Config Priority");
        priority = Util.createROStringField("Priority");
        preempt = Util.createROStringField("Preempt");
        state = Util.createROStringField("State");
        masterIP = Util.createROStringField("Master IP");
        stateChanges = Util.createROStringField("No of State Changes");
        lastChangeTime =  Util.createROStringField("Last Change Time");
        lastFailReason = Util.createROStringField("Last Fail Reason");

        vrDetails = new GroupBD();
        vrDetails.add(ipInterface, GBCHelper.getGBC(0,0,1,0));
        vrDetails.add(vrid, GBCHelper.getGBC(0,1,1,0));
        vrDetails.add(configPriority, GBCHelper.getGBC(0,2,1,0));
        vrDetails.add(priority, GBCHelper.getGBC(0,3,1,0));
        vrDetails.add(preempt, GBCHelper.getGBC(0,4,1,0));
        vrDetails.add(state, GBCHelper.getGBC(0,5,1,0));
        vrDetails.add(masterIP, GBCHelper.getGBC(0,6,1,0));
        vrDetails.add(stateChanges, GBCHelper.getGBC(0,7,1,0));
        vrDetails.add(lastChangeTime, GBCHelper.getGBC(0,8,1,0));
        vrDetails.add(lastFailReason, GBCHelper.getGBC(0,9,1,1));

        svcName = new StringColumnBD();
        svcName.setLabel("Name");
        crtSvcTab = new TableBD();
        crtSvcTab.add(svcName);
        GroupBD crtSvcsGroup = new GroupBD();
        crtSvcsGroup.setLabel("Critical Services");
        crtSvcsGroup.add(crtSvcTab);

        reportersName = new StringColumnBD();
        reportersName.setLabel("Name");
        reportersTab = new TableBD();
        reportersTab.add(reportersName);
        GroupBD reporterGroup = new GroupBD();
        reporterGroup.setLabel(CRITICAL_REPORTERS);
        reporterGroup.add(reportersTab);

        add(vrDetails, GBCHelper.getGBC(0,0,1,1));
        // Both table groups use FillType.BOTH and a grid height of nine.
        add(crtSvcsGroup, GBCHelper.getGBC(1,0,1,1,FillType.BOTH).setGridheight(9));
        add(reporterGroup, GBCHelper.getGBC(2,0,1,1,FillType.BOTH).setGridheight(9));
    }

    /**
     * Blanks all ten fields and removes every row from both tables, then refreshes; both
     * updateDetails overloads call it first so nothing from a previously shown router remains.
     */
    public void clearDetails()
    {
        ipInterface.setVal("");
        vrid.setVal("");
        priority.setVal("");
        configPriority.setVal("");
        preempt.setVal("");
        state.setVal("");
        masterIP.setVal("");
        stateChanges.setVal("");
        lastChangeTime.setVal("");
        lastFailReason.setVal("");
        svcName.clear();
        reportersName.clear();
        refresh();
    }

    /**
     * Looks the router up through the controller by address and numeric ID; numbers become text by
     * string concatenation, so id 12 shows as "12".
     */
    void updateDetails(String ipAddr, int id)
    {
        clearDetails();
        VirtualRouter vr = dm.getVirtualRouter(ipAddr, id);
        // A missing router leaves the panel as clearDetails blanked it.
        if(vr == null) {
            refresh();
            return;
        }
        ipInterface.setVal(ipAddr);
        vrid.setVal(id+"");
        priority.setVal(vr.getPriority()+"");
        configPriority.setVal(vr.getConfigPriority()+"");
        preempt.setVal(vr.getPreempt());
        state.setVal(vr.getState());
        masterIP.setVal(vr.getMasterIP());
        stateChanges.setVal(vr.getStateChanges()+"");
        // Date and time are joined by one space, so date D and time T show as "D T".
        lastChangeTime.setVal(vr.getLastChangeDate()+" "+vr.getLastChangeTime());
        lastFailReason.setVal(vr.getLastFailReason());

        String[] cSvcs = vr.getCriticalServices();
        // A null list adds no rows; otherwise each name becomes one row, in array order.
        if(cSvcs!=null) {
            int size = cSvcs.length;
            for(int i=0; i<size; i++) {
                svcName.appVal(cSvcs[i]);
            }
        }
        // Reporters follow the same rule: null adds nothing, else one row per name.
        String[] cReps = vr.getReporters();
        if(cReps!=null) {
            int size = cReps.length;
            for(int i=0; i<size; i++) {
                reportersName.appVal(cReps[i]);
            }
        }
        refresh();
    }

    /**
     * Reads the router from the given IPInterface by string ID and takes the displayed address
     * from that interface; instead of one final refresh of the whole panel it refreshes the
     * details group and each table separately.
     */
    void updateDetails(IPInterface ipint, String id)
    {
        clearDetails();
        VirtualRouter vr = ipint.getVirtualRouter(id);
        if(vr == null) {
            refresh();
            return;
        }
        ipInterface.setVal(ipint.getIPAddress());
        vrid.setVal(id+"");
        priority.setVal(vr.getPriority()+"");
        configPriority.setVal(vr.getConfigPriority()+"");
        // Preempt is shown as the text of the boolean from isPreempt(), "true" or "false", whereas
        // the other overload shows getPreempt() as returned.
        preempt.setVal(vr.isPreempt()+"");
        state.setVal(vr.getState());
        masterIP.setVal(vr.getMasterIP());
        stateChanges.setVal(vr.getStateChanges()+"");
        lastChangeTime.setVal(vr.getLastChangeDate()+" "+vr.getLastChangeTime());
        lastFailReason.setVal(vr.getLastFailReason());
        vrDetails.refresh();
        String[] cSvcs = vr.getCriticalServices();
        if(cSvcs!=null) {
            int size = cSvcs.length;
            for(int i=0; i<size; i++) {
                svcName.appVal(cSvcs[i]);
            }
        }
        crtSvcTab.refresh();
        String[] cReps = vr.getReporters();
        if(cReps!=null) {
            int size = cReps.length;
            for(int i=0; i<size; i++) {
                reportersName.appVal(cReps[i]);
            }
        }
        reportersTab.refresh();
    }
}
