/*
 * Builds a table of multicast-enabled interfaces from the device's running configuration and lets
 * callers query, add and remove entries. init waits for the connection and interface models to
 * reach CONSTRUCTED, sets the CLI parser version and enqueues a show-run request with this object
 * as handler; accept then feeds each parsed command to parse and marks the model CONSTRUCTED when
 * the stream ends. parse stores one MulticastInterface per interface name in mulInterfaces, the
 * table that every other method reads or changes. addPort also links each new entry to the
 * matching Interface from the interface model.
 */
package com.cisco.nm.dice.pkgs.features.multicast.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.base.dm.connect.ConnectionModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * Needed because the collections below are raw Hashtable and Vector types.
 */
@SuppressWarnings({ "unchecked" })
public class MulticastModel extends ModelController  implements
        ShowRunResponseHandlerIf, Serializable {
    // Read by getDisabledInterfaces for its list of interface names, so it must be set before that
    // method runs or a NullPointerException follows.
    public transient MulticastModel _backup;

    // Read by init to set the CLI parser version, so it must be set before init is called.
    protected transient AbstractVersionModel _versionModel;

    // Assigned in init, so addPort needs init to have run first.
    protected transient InterfaceModel _im;

    private transient ConfigValues _cli;

    // list of interfaces for which Multicast is enabled
    Hashtable mulInterfaces = new Hashtable();

    // Filled by getMulticastGroups and not cleared anywhere in this class, so it keeps names
    // across calls.
    Vector groups = new Vector();

    RoutedPort[] intfs;

    // Order matters: the parser context must hold the IOS version before the show-run request is
    // queued, and the interface model must be CONSTRUCTED because addPort later looks interfaces
    // up in it.
    public void init() throws Exception {
        _device.lookupModel(ConnectionModel.class)
                .waitForState(ModelState.CONSTRUCTED);

        _im = ((InterfaceModel) _device.lookupModel(InterfaceModel.class));
        _im.waitForState(ModelState.CONSTRUCTED);

        _device._dc.getCliContext().setCliParserInfo(_versionModel.getIosVersion());
        // waitForCompletion blocks the caller until the queued request finishes.
        Request rr = _device._dc.enqRequest(new ShowRunRequest(this, 300, this));
        rr.waitForCompletion();
    }

    // Reads until the stream returns null, so the state changes only after every command is
    // parsed; callers waiting for CONSTRUCTED on this model then see the full table.
    public void accept(CmdValuesStream cvs) throws Exception {
        CmdValues cv;
        while ((cv = cvs.read()) != null) {
            parse(cv);
        }
        changeState(ModelState.CONSTRUCTED);
        return;

    }

    // Top-level commands other than interface, and interface blocks without mode commands, are
    // ignored. Any exception is caught below, so a failing block adds no entry and parsing goes on
    // with the next command.
    public void parse(CmdValues cv) {

        try {
            //1. check interface name and if it enabled with Multicast package
            String cmdName = cv.getCmdName();
            int j = 0, n = 0;
            String mulInt = "";
            String m = "";
            IPAddress renPoint = null;

            if (!cmdName.equals("interface")) {
                return;
            }

            // get the commands configured under the interface
            ConfigValues cfgVals = cv.getModeCmdsValues();

            if (cfgVals != null) {
                n = cfgVals.numCmds();
            }
            else {
                return;
            }

            // The outer loop looks for an ip line with both pim and MODE keys; for such a line the
            // inner loop rescans every sub-command of the same block. A second pim line builds a
            // fresh entry that replaces the first one under the same name.
            for (int i = 0; i < n; i++) {
                CmdValues subcv = cfgVals.getCmdValues(i);

                if (subcv.getCmdName().equals("ip")) {
                    if (subcv.containsKey("pim")
                            && subcv.containsKey("MODE")) {//start PIM
                        MulticastInterface mInt = new MulticastInterface();
                        Vector jg = new Vector();
                        Vector sg = new Vector();
                        //get the interface name
                        cv.getModeCmdsValues();
                        mulInt = cv.getValue("ifname");
                        mInt.setName(mulInt);
                        m = subcv.getValue("MODE");

                        // A MODE value matching none of the three strings leaves the PIM mode as
                        // the MulticastInterface default, and IGMP status is not set.
                        if (m.equals("dense-mode")) {
                            mInt.setPimMode(PIMMode.dense);
                            mInt.setIgmpStatus(true);
                        }

                        if (m.equals("sparse-mode")) {
                            mInt.setPimMode(PIMMode.sparse);
                            mInt.setIgmpStatus(true);
                        }

                        if (m.equals("sparse-dense-mode")) {
                            mInt.setPimMode(PIMMode.sparse_dense);
                            mInt.setIgmpStatus(true);
                        }

                        for (j = 0; j < n; j++) {
                            CmdValues subcv1 = cfgVals.getCmdValues(j);

                            // A version key without igmp is read as the PIM version; the igmp
                            // version form is handled further down. A failure is only logged and
                            // the scan continues.
                            if (subcv1.containsKey("version") && !subcv1.containsKey("igmp")) {
                                //get version no.
                                try {
                                    mInt.setPimVersion(subcv1.getValue(
                                            "versionNo"));
                                }
                                catch (Exception ex) {
                                    Log.println("EEE Pim version parsing exception ");
                                }
                            }

                            if (renPoint != null) {
                                mInt.setPimRP(renPoint);
                            }

                            if (subcv1.containsKey("query-interval")) {
                                //get the refresh interval
                                mInt.setPimRefreshRate(subcv1.getValue(
                                        "queryInterval"));
                            }

                            // Fast switching is set on for the first sub-command and is turned off
                            // by any mroute-cache line in the block.
                            if (subcv1.containsKey("mroute-cache")) {
                                mInt.setFastSwitch(false);
                            }
                            else if (j == 0) {
                                mInt.setFastSwitch(true);
                            }

                            if (subcv1.containsKey("ttl-threshold")) {
                                // Not guarded locally: a non-numeric threshold goes to the outer
                                // catch, and the whole interface is dropped.
                                mInt.setTTL(Integer.parseInt(subcv1.getValue("ttlThreshold")));
                            }

                            if (subcv1.containsKey("igmp") &&
                                    subcv1.containsKey("version")) {
                                try {
                                    String v = subcv1.getValue("iVersionNo");
                                    mInt.setIgmpVersion(v);
                                }
                                catch (Exception ex) {
                                    Log.println(
                                            "EEE Exception in Igmp version parsing" +
                                            ex.getMessage());
                                }
                            }

                            if (subcv1.containsKey("igmp") &&
                                    subcv1.containsKey("snooping")) {
                                try {
                                    // A snooping line turns snooping off for this interface.
                                    mInt.setIgmpSnooping(false);
                                }
                                catch (Exception ex) {
                                    Log.println("EEE igmp snooping parsing exception ");
                                }
                            }

                            // A fast-leave line also matches the snooping test above, so it both
                            // turns snooping off and sets fast-leave on.
                            if (subcv1.containsKey("igmp") &&
                                    subcv1.containsKey("snooping") &&
                                    subcv1.containsKey("fast-leave")) {
                                try {
                                    mInt.setIgmpFastLeave(true);
                                }
                                catch (Exception ex) {
                                    Log.println("EEE igmp snooping fast-leave parsing exception ");
                                }
                            }

                            if (subcv1.containsKey("igmp") &&
                                    subcv1.containsKey("join-group")) {
                                try {
                                    // jg collects every join-group line in the block, and the
                                    // count follows its size; for example, two join-group lines
                                    // leave setJoinGrp(2) and both names in the vector.
                                    jg.add(subcv1.getValue("joinGrp"));
                                    mInt.setJoinGrp(jg.size());
                                    mInt.setJoinGrps(jg);
                                }
                                catch (Exception ex) {
                                    Log.println("EEEEEE  igmp join-group parsing exception ");
                                }
                            }

                            if (subcv1.containsKey("igmp") &&
                                    subcv1.containsKey("static-group")) {
                                try {
                                    sg.add(subcv1.getValue("staticGrp"));
                                    mInt.setStaticGrp(sg.size());
                                    mInt.setStaticGrps(sg);
                                }
                                catch (Exception ex) {
                                    Log.println("EEE Exception in adding static-group");
                                }
                            }

                            if (subcv1.containsKey("igmp") &&
                                    subcv1.containsKey("unidirectional-link")) {
                                try {
                                    mInt.setUdlr(true);
                                }
                                catch (Exception ex) {
                                    Log.println("EEE Exception in adding unidirectional-link");
                                }
                            }
                        }

                        // An interface with an empty ifname is not stored.
                        if (!mulInt.equals("")) {
                            mulInterfaces.put(mulInt, mInt);
                        }
                    } //getting for the interface - end
                }
            } // for loop for all the cmds under interface
        } // end of try - block
        catch (Exception ex) {
            // Only the message is logged; entries stored from earlier blocks stay.
            Log.println("Exception in Parsing MulticastModel " + ex.getMessage());
            return;
        }

    }


    // returns true if the intface(name as a parameter) is enabled with Multicast.
    public boolean isMulticastInterface(String intfName) {
        // Exact, case-sensitive match on the interface name.
        return mulInterfaces.containsKey(intfName);
    }

    // To disable multicast..
    public void disableMulticast(String name) {
        // Removing a name that is not in the table does nothing.
        mulInterfaces.remove(name);
    }

    private Vector getDisabledInterfaces() {
        String[] old = _backup.getMulInterfaces();
        Vector dInt = new Vector();

        for (int i = 0; i < old.length; i++) {
            if (mulInterfaces.containsKey(old[i])) {
                dInt.add(old[i]);
            }
        }

        return dInt;
    }

    //returns the sorted Multicast interface names as String[]
    public String[] getMulInterfaces() {
        // Keys are copied and sorted in String order, so "Vlan10" comes before "Vlan2"; an empty
        // table gives an empty array.
        String[] mNames = new String[mulInterfaces.size()];
        Set c = mulInterfaces.keySet();
        Iterator ite = c.iterator();
        int i = 0;

        while (ite.hasNext()) {
            mNames[i] = (String) ite.next();
            i++;
        }

        Arrays.sort(mNames);

        return mNames;
    }

    // Returns null for a null name or for a name that is not in the table.
    public MulticastInterface getMulticastInterface(String name) {
        Object o = null;

        if (name != null) {
            o = mulInterfaces.get(name);
        }

        if (o != null) {
            return (MulticastInterface)o;
        }
        else {
            return (MulticastInterface)null;
        }
    }

    // Only null or empty names are rejected; any other string passes, even if no such interface
    // exists.
    public void validateMulticast(String intfName) throws DiceException {
    	// One of the Layer 3 interfaces should be selected..
        if (intfName == null) throw new DiceException("Please select a Layer 3 interface to enable Multicast.");
        if (intfName.length() == 0) throw new DiceException("Please select a Layer 3 interface to enable Multicast.");
    }

    // Changes v1 in place and returns it, adding each element of v2 not already present by equals,
    // in v2 order; for example [a,b] with [b,c] gives [a,b,c].
    public Vector appendVector(Vector v1, Vector v2) {
        for (int i = 0; i < v2.size(); i++) {
            if (!v1.contains(v2.elementAt(i))) {
                v1.add(v2.elementAt(i));
            }
        }
        return v1;
    }

    private void printVec(Vector v){
        for(int i =0; i< v.size(); i++){
            Log.println("printVec : " + v.elementAt(i).toString());
        }
    }

    // Walks the interfaces in sorted order and merges their static and join groups into the groups
    // field without duplicates. Returns null if any exception occurs.
    public String[] getMulticastGroups() {
        try{

        String[] mNames = getMulInterfaces();
        // With no groups at all, the caller gets a one-element array holding an empty string
        // rather than an empty array.
        String[] totalGroups = new String[]{""};

        Vector g = new Vector();
        Vector cg = new Vector();
        boolean dummy = false;

        for (int i = 0; i < mNames.length; i++) {
            MulticastInterface mi = getMulticastInterface(mNames[i]);
            if (mi.getStaticGrps().size() != 0) {
                g = new Vector(mi.getStaticGrps());
            }
            if (mi.getJoinGrps().size() != 0) {
                // appendVector adds the join groups into g itself, so g and cg refer to the same
                // vector after this line.
                cg = appendVector(g, mi.getJoinGrps());
            }
            // Because groups is a field, groups found in earlier calls remain in the result.
            groups = appendVector(groups, g);
            groups = appendVector(groups, cg);

        }
        if (groups.size() != 0) {
            Object[] o = groups.toArray();

            totalGroups = new String[o.length];
            for (int i = 0; i < o.length; i++) {
                totalGroups[i] = o[i].toString();
            }
        }

        return totalGroups;

        }
        catch(Exception ex){
            Log.println("EEE Exception in getMulticastGroups...");
        }
        return null;

    }

    // Requires init to have run, since the Interface is looked up through _im.
    public void addPort(String portname) throws DiceException {
        Log.println("EEE Calling addPort of MulticastModel ...");

        // A name already in the table is rejected with the port name attached.
        if(mulInterfaces.containsKey(portname)) throw new DiceException("Multicast already enabled", portname);

        MulticastInterface p = new MulticastInterface(portname);

        // The entry is stored after the interface lookup, so it is not added to the table if the
        // lookup or addAssocee throws.
        Interface intf = _im.getIntf(p._name);

        intf.addAssocee(p);

        mulInterfaces.put(portname,p);

    }

    public void deletePort(String portname)  throws DiceException {

        // Unlike disableMulticast, an unknown name throws instead of being ignored.
        if(!mulInterfaces.containsKey(portname)) throw new DiceException("Multicast Interface not existing", portname);

        mulInterfaces.remove(portname);
    }

}
