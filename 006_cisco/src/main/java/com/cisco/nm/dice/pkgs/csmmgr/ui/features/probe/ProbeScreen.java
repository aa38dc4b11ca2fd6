/*
 * Builds the probe browser: a tree of probe-type nodes in the left half of a split pane, where
 * clicking a node puts a table group for that type in the right half. The constructor waits for
 * the system, probe and server farm models to be constructed before any tree is built.
 * createProbeTree must run before the screen is displayed, because each display calls
 * reInitializeTree, which uses _tree and rebuilds every node from scratch. The UDP node is left
 * out for certain IOS versions read from the system model.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.probe;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe.Probe;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe.ProbeModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;

public class ProbeScreen extends ContentGroupBD {

    Device _device;

    ProbeModel _pbModel;

    Probe _pb;

    public TreeBD _tree = null;

    public TreeNodeBD _treeroot;

    public TreeNodeBD _root;

    public TreeNodeBD _ftproot;

    public TreeNodeBD _httproot;

    public TreeNodeBD _icmproot;

    public TreeNodeBD _smtproot;

    public TreeNodeBD _tcproot;

    public TreeNodeBD _telnetroot;

    public TreeNodeBD _udproot;

    public TreeNodeBD _scriptroot;

    ButtonBD _add;

    ButtonBD _edit;

    ButtonBD _delete;

    boolean debug = false;

    GroupBD prDetails;

    GroupBD prGrp;

    ServerFarmModel _sfModel;
    
    SystemModel _systemModel;

    SplitPaneBD mainSplitPane = new SplitPaneBD();

    public ProbeScreen(Device device) throws Exception {
        _device = device;
        // The system model must be ready here because populateTree later reads its _iosVersion.
        _systemModel = (SystemModel) _device.lookupModel(SystemModel.class);
        _systemModel.waitForState(ModelState.CONSTRUCTED);
        setTitle(Descr.getInstance().getResource(
                        "images/setup/probe/probe_leaf.gif"), "Probes");
        _pbModel = (ProbeModel) _device.lookupModel(ProbeModel.class);
        _pbModel.waitForState(ModelState.CONSTRUCTED);
        _sfModel = (ServerFarmModel) _device
                .lookupModel(ServerFarmModel.class);
        _sfModel.waitForState(ModelState.CONSTRUCTED);
        prGrp = new GroupBD();
        constructUI();
    }

    public void g$onDisplay() {
        // Runs on every display, so probe lists shown in the tree reflect the model at that
        // moment.
        reInitializeTree();
    }

    public void constructUI() {
    }

    /**
     * Sets the split pane as the screen's only component and opens the tree at the "probes" node.
     */
    public void createProbeTree() {
        _tree = new TreeBD();
        populateTree();
        mainSplitPane._orientation = Orientation.VERTICAL;
        mainSplitPane.setLeft(_tree);
        _tree.expandTree(_root);
        _components = new ComponentBD[1];
        _components[0] = mainSplitPane;
    }

    void populateTree() {

        // The hidden top node holds one "probes" node, and each protocol node hangs under that.
        _treeroot = new TreeNodeBD();
        _treeroot.setAlias("Probes");
        _tree.setRoot(_treeroot);
        _root = createProbesBD("probes");
        _root.setImage(Descr.getInstance().getResource(
                        "images/setup/probe/probe_root.gif"));
        _ftproot = createProbesBD("ftp");
        _ftproot.setImage(Descr.getInstance().getResource(
                        "images/setup/probe/probe_leaf.gif"));
        _httproot = createProbesBD("http");
        _httproot.setImage(Descr.getInstance().getResource(
                        "images/setup/probe/probe_leaf.gif"));
        _icmproot = createProbesBD("icmp");
        _icmproot.setImage(Descr.getInstance().getResource(
                        "images/setup/probe/probe_leaf.gif"));
        _smtproot = createProbesBD("smtp");
        _smtproot.setImage(Descr.getInstance().getResource(
                        "images/setup/probe/probe_leaf.gif"));
        _tcproot = createProbesBD("tcp");
        _tcproot.setImage(Descr.getInstance().getResource(
                        "images/setup/probe/probe_leaf.gif"));
        _telnetroot = createProbesBD("telnet");
        _telnetroot.setImage(Descr.getInstance().getResource(
                        "images/setup/probe/probe_leaf.gif"));
        _udproot = createProbesBD("udp");
        _udproot.setImage(Descr.getInstance().getResource(
                        "images/setup/probe/probe_leaf.gif"));
        _scriptroot = createProbesBD("script");
        _scriptroot.setImage(Descr.getInstance().getResource(
                        "images/setup/probe/probe_leaf.gif"));

        _treeroot.addChild(_root);
        _root.addChild(_httproot);
        _root.addChild(_ftproot);
        _root.addChild(_smtproot);
        _root.addChild(_telnetroot);
        _root.addChild(_tcproot);
        // UDP probes are not offered on these IOS versions
        if (_systemModel._iosVersion.equals("12.2(14)SY")
                || _systemModel._iosVersion.equals("12.2(14)SX1")
                || _systemModel._iosVersion.indexOf("12.1(13)E")!=-1) {
            // The third test matches by substring, so any version containing "12.1(13)E", such as
            // one with a trailing suffix, also omits UDP.
            _root.addChild(_icmproot);
        } else {
            // UDP is added before ICMP so the two branches keep ICMP in the same relative place.
            _root.addChild(_udproot);
            _root.addChild(_icmproot);
        }
        // Script always comes last, after the protocol nodes.
        _root.addChild(_scriptroot);
    }

    void reInitializeTree() {
        // Clearing first matters because populateTree creates new node objects and reassigns every
        // node field; without it old nodes would stay beside the new ones.
        _tree.clear();
        populateTree();
        _tree.refresh();
        _tree.expandTree(_root);
    }

    /**
     * Returns the number of probes of a particular type.
     * 
     * @param type
     *            name of probe type, or "probes" for all probes
     * @return the number of probes of particular type.
     */
    int typeCount(String type) {
        int rc = 0;
        String[] keys = _pbModel.getProbeNames();
        if (type.equals("probes")) {
            // "probes" counts every probe name without looking any probe up.
            rc = keys.length;
        } else {
            for (int row = 0; row < keys.length; row++) {
                Probe pb1 = _pbModel.getProbe(keys[row]);
                // The comparison is exact and case-sensitive, so type must match the protocol's
                // string form, for example "http".
                if (pb1.getProtocol().toString().equals(type)) {
                    rc++;
                }
            }
        }
        return rc;
    }

    public TreeNodeBD createProbesBD(final String title) {
        // Each click builds a new ProbeTableGrp for this node's title, so the right pane always
        // shows a freshly loaded table instead of a cached one.
        TreeNodeBD tn = new TreeNodeBD() {
            public void m$action() {
                if (debug) {
                    Log.println("title = " + title);
                }
                // The title is passed twice, once as the type filter and once as the table title.
                GroupBD prt = new ProbeTableGrp(_device, title, _pbModel, _sfModel, title);
                if (title.equals("http")) {
                    prt.setLabel("HTTP Probes");
                    prt.setHelpTag("view_http");
                } else if (title.equals("ftp")) {
                    prt.setLabel("FTP Probes");
                    prt.setHelpTag("view_ftp");
                } else if (title.equals("smtp")) {
                    prt.setLabel("SMTP Probes");
                    prt.setHelpTag("view_smtp");
                } else if (title.equals("telnet")) {
                    prt.setLabel("TELNET Probes");
                    prt.setHelpTag("view_telnet");
                } else if (title.equals("tcp")) {
                    prt.setLabel("TCP Probes");
                    prt.setHelpTag("view_tcp");
                } else if (title.equals("udp")) {
                    prt.setLabel("UDP Probes");
                    prt.setHelpTag("view_udp");
                } else if (title.equals("icmp")) {
                    prt.setLabel("ICMP Probes");
                    prt.setHelpTag("view_icmp");
                } else if (title.equals("script")) {
                    prt.setLabel("Script Probes");
                    prt.setHelpTag("view_script_prb");
                } else {
                    // Reached for "probes", the root node, which lists all types together.
                    prt.setLabel("Probes");
                    prt.setHelpTag("view_probes");
                }
                mainSplitPane.setRight(prt);
            }
        };

        // Labels: "probes" becomes "Probes", "script" becomes "Script", and any other title is
        // uppercased, e.g. "telnet" to "TELNET".
        if (!title.equals("probes")) {
            if (!title.equals("script")) {
                tn.setAlias(title.toUpperCase());
                tn.setLabel(title.toUpperCase());
            } else {
                tn.setAlias("Script");
                tn.setLabel("Script");
            }
        } else {
            tn.setAlias("Probes");
            tn.setLabel("Probes");
        }
        return tn;
    }

    ButtonGroupBD constructButtons() {
        _add = new ButtonBD() {
            public void m$action() {
            }
        };
        _add.setLabel("Add...");

        _edit = new ButtonBD() {
            public void m$action() {
            }
        };
        _edit.setLabel("Edit...");
        // Edit and Delete start disabled; only Add is enabled when the group is built.
        _edit.setEnabled(false);

        _delete = new ButtonBD() {
            public void m$action() {
            }
        };
        _delete.setLabel("Delete");
        _delete.setEnabled(false);

        // Buttons are laid out in the order Add, Edit, Delete.
        ButtonGroupBD buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
        ButtonBD[] _btn = { _add, _edit, _delete };
        buttons.add(_btn);
        return buttons;
    }
}
