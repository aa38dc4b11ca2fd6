package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.InterfacesList;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.ReportersController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.VirtualRouter;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

/** Table listing the virtual routers configured on the IP interfaces
 *  of a device
*/
public class VirtualRouterTable extends TableBD {
    /** The device */
    Device device;
    /** The circuits model */
    CircuitsController dm;
    ReportersController repCntrl;
    /** The table components */
    StringColumnBD ipInterface;
    StringColumnBD vrid;
    StringColumnBD priority;
    StringColumnBD preempt;
    InterfacesList _usedVRIDs;

    /** Create a new VirtualRouterTable listing all virtual routers
     */
    public VirtualRouterTable(Device dev) {
        device = dev;
        // The columns must exist before any updateDetails call, which appends into them.
        construct();

        dm = (CircuitsController) dev.getModel(CircuitsController.class);
        repCntrl = (ReportersController) dev.getModel(ReportersController.class);
        try {
            // Waiting for CONSTRUCTED lets the VLAN list be read only after the models are built;
            // if waiting throws, the table is still filled from whatever the model holds.
            dm.waitForState(ModelState.CONSTRUCTED);
            repCntrl.waitForState(ModelState.CONSTRUCTED);
        } catch (java.lang.Exception e) {
        }

        updateDetails();
    }

    /** Create a new VirtualRouterTable for a single IP interface
     */
    public VirtualRouterTable(Device dev, String ip) {
        device = dev;
        construct();

        dm = (CircuitsController) dev.getModel(CircuitsController.class);
        try {
            dm.waitForState(ModelState.CONSTRUCTED);
        } catch (java.lang.Exception e) {
        }

        updateDetails(ip);
    }

    /** Create a new VirtualRouterTable leaving out the used VRIDs
     */
    public VirtualRouterTable(Device dev, InterfacesList ivrids) {
        device = dev;
        construct();

        dm = (CircuitsController) dev.getModel(CircuitsController.class);
        repCntrl = (ReportersController) dev.getModel(ReportersController.class);
        try {
            dm.waitForState(ModelState.CONSTRUCTED);
            repCntrl.waitForState(ModelState.CONSTRUCTED);
        } catch (java.lang.Exception e) {
        }

        updateDetails(ivrids);
    }

    /** Construct the table */
    void construct()
    {
        ipInterface = new StringColumnBD();
        ipInterface.setLabel("IP Interface");
        vrid= new StringColumnBD();
        vrid.setLabel("VRID");
        priority= new StringColumnBD();
        priority.setLabel("Priority");
        preempt = new StringColumnBD();
        preempt.setLabel("Preempt");

        add(ipInterface);
        add(vrid);
        add(priority);
        add(preempt);
    }

    /** clear the entire table */
    void clearTable()
    {
        ipInterface.clear();
        vrid.clear();
        priority.clear();
        preempt.clear();
    }

    /** fills the table with the virtual routers of all vlans */
    void updateDetails()
    {
        // Clearing first keeps a refill from appending to earlier rows.
        clearTable();
        //get all the available vlans
        Vlan vlans[]= dm.getVLANs();
        //for each vlan, add a row per virtual router of each IP interface
        int size= vlans.length;

        for(int i=0;i<size; i++) {
            Vlan ckt = vlans[i];

            IPInterface ipints[]= ckt.getIPInterfaces();
            int iSize = ipints.length;
            for(int j=0; j<iSize; j++) {
                IPInterface ipInt = ipints[j];
                VirtualRouter vrs[] = ipInt.getVirtualRouters();
                int vSize= vrs.length;
                for(int k=0; k<vSize; k++) {
                    VirtualRouter vr = vrs[k];
                    // The four columns are appended together, one value each per router, so the
                    // same index in every column forms one row.
                    ipInterface.appVal(ipInt.getIPAddress());
                    // Appending "" turns the number or flag into text, e.g. VRID 5 becomes "5" and
                    // a true preempt flag becomes "true".
                    vrid.appVal(vr.getID()+"");
                    priority.appVal(vr.getPriority()+"");
                    preempt.appVal(vr.isPreempt()+"");
                }
            }
        }
        refresh();
        // The first row is selected only when the table is not empty, after the refresh above has
        // updated the row count; the second refresh shows that selection.
        if(getRowCount() > 0)
            setSelectedRow(0);
        refresh();
    }


    /** fills the table with the virtual routers of the given IP interface */
    void updateDetails(String ip)
    {
        clearTable();
        // A null address leaves the table empty but refreshed.
        if(ip == null) {
            refresh();
            return;
        }

        IPInterface ipInt = dm.getIPInterface(ip);
        // An address the model does not know also gives an empty table.
        if(ipInt == null) {
            refresh();
            return;
        }
        VirtualRouter vrs[] = ipInt.getVirtualRouters();
        int vSize= vrs.length;
        for(int k=0; k<vSize; k++) {
            VirtualRouter vr = vrs[k];
            ipInterface.appVal(ipInt.getIPAddress());
            vrid.appVal(vr.getID()+"");
            priority.appVal(vr.getPriority()+"");
            preempt.appVal(vr.isPreempt()+"");
        }
        refresh();
    }

    /** fills the table with the virtual routers of all vlans that are not in ivrids */
    void updateDetails(InterfacesList ivrids)
    {
        clearTable();
        //get all the available vlans
        Vlan vlans[]= dm.getVLANs();
        //for each vlan, add a row per virtual router of each IP interface
        int size= vlans.length;

        for(int i=0;i<size; i++) {
            Vlan ckt = vlans[i];

            IPInterface ipints[]= ckt.getIPInterfaces();
            int iSize = ipints.length;
            for(int j=0; j<iSize; j++) {
                IPInterface ipInt = ipints[j];
                VirtualRouter vrs[] = ipInt.getVirtualRouters();
                int vSize= vrs.length;
                for(int k=0; k<vSize; k++) {
                    VirtualRouter vr = vrs[k];
                    // A null ivrids filters nothing, so every virtual router is listed.
                    if(ivrids != null) {
                        for(int o=0; o<ivrids.size(); o++) {
                        }

                        // used entries are kept as "address:vrid"
                        String str = ipInt.getIPAddress() +":"+vr.getID();
                        if(ivrids.contains(str))
                            continue;
                    }
                    ipInterface.appVal(ipInt.getIPAddress());
                    vrid.appVal(vr.getID()+"");
                    priority.appVal(vr.getPriority()+"");
                    preempt.appVal(vr.isPreempt()+"");
                }
            }
        }
        refresh();
    }
}
