/*
 * Shows the static routes of a firewall service blade as a four-column table (interface, IP
 * address, mask, gateway) on one wizard page. The rows come from the route database passed to
 * create, plus routes parsed from the pending CLI commands in the shared list
 * Dialog_wizDialog.fwsm_clis. Create opens a route dialog that adds to that list. Delete generates
 * a "no" form of the selected route and appends it. The list is mirrored into the hidden
 * dummyroute property as a colon-joined string, and m$write splits it back before the table
 * vectors are rebuilt.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.xms.cliparser.CliBuilder;
import com.cisco.nm.xms.cliparser.CliGPBException;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigParser;
import com.cisco.nm.xms.cliparser.ConfigValues;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ClipInterface.Clip_Interface;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.FWSM_ROUTE_DS;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.Fw_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeCLIs.Blade_Config;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.TreeWizardEnhancer.TreeRenderer;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class Group_confRouteWizGrp extends GroupDD implements GeneratedIf {

    private static final boolean isADP = false;
    public Fw_DB fwdb;
    public credInfo loginD;
    public String slotno;
    public String ipaddress;
    public DialogDD parent;
    public Vector fwsm_clis;
    /**
     * Backing vectors for the four table columns. They are handed to the column properties in
     * m$construct and are emptied and refilled by m$read and m$write through getIncrFwRouteDb and
     * updateVec.
     */
    public Vector rFwInt_vec;
    public Vector rFwIPadd_vec;
    public Vector rFwMask_vec;
    public Vector rFwgtway_vec;
    /**
     * Snapshots taken from the database in _$acceptCArgs. rFwInt holds the interface names that
     * have routes and is the list updateRwithNegateCmds matches a negated interface name against.
     */
    public String[] fwInt;
    public String[] rFwInt;
    public String[] rFwIPadd;
    public String[] rFwMask;
    public String[] rFwgtway;
    public ButtonDD back;
    public ButtonDD next;
    public ButtonDD cancel;
    public ButtonDD print;
    public ButtonDD help;
    public Property_ServBladeRoVecProp ifname;
    public Property_ServBladeRoVecProp ripadd;
    public Property_ServBladeRoVecProp rmask;
    public Property_ServBladeRoVecProp rgtway;
    public TableDD routeiftable;
    public Property_dummyVecProp dummyroute;


    /**
     * Builds the group, loads its arguments and registers it as a named group on the category.
     * _$acceptCArgs must run before m$construct because the column vectors it creates are passed
     * to the column properties there.
     */
    public static void create(CategoryDD dc, Fw_DB lfwdb, credInfo lloginD, String lslotno, String lipaddress, DialogDD lparent, Vector lfwsm_clis) throws Exception {
        dc.h$setNamedGroup(new Group_confRouteWizGrp(dc, null)._$acceptCArgs(lfwdb, lloginD, lslotno, lipaddress, lparent, lfwsm_clis));
    }	
    public Group_confRouteWizGrp(ElementDD elementdd, ElmtConstrArg elmtconstrarg) {
        super(elementdd, elmtconstrarg);
        _descriptor = Descriptor._Object;
        _hasOnDisplay = true;
        _label = "confRouteWizGrp";
    }

    /**
     * Stores the context, copies the route arrays from the database and allocates the empty column
     * vectors. It then calls m$construct, so the vectors exist before any property is bound to
     * them.
     */
    public Group_confRouteWizGrp _$acceptCArgs(Fw_DB lfwdb, credInfo lloginD, String lslotno, String lipaddress, DialogDD lparent, Vector lfwsm_clis) throws Exception {

        this.fwdb = lfwdb;
        this.loginD = lloginD;
        this.slotno = lslotno;
        this.ipaddress = lipaddress;
        this.parent = lparent;
        this.fwsm_clis = lfwsm_clis;
        fwInt = this.fwdb.getFwIfName();
        rFwInt = this.fwdb.getFwRouteIfList();
        rFwIPadd = this.fwdb.getFwRouteIPaddress();
        rFwMask = this.fwdb.getFwRouteMask();
        rFwgtway = this.fwdb.getFwRouteGateway();
        rFwInt_vec = new Vector();
        rFwIPadd_vec = new Vector();
        rFwMask_vec = new Vector();
        rFwgtway_vec = new Vector();
        m$construct();
        return this;
    }

    /**
     * Builds the route table, a horizontal row holding Create and Delete, the hidden dummyroute
     * carrier, and the wizard buttons Back, Next, Cancel, Print and Help.
     */
    protected void m$construct() throws Exception {

        h$setElements(new ElementDD[]{
            routeiftable = new TableDD(_thisElement, new ElmtConstrArg().label("routeiftable")) {

                protected void m$init() throws Exception {
                    _descriptor = Descriptor._Object;
                }
            }.h$set(new PropertyDD[]{
                ifname = new Property_ServBladeRoVecProp(_thisElement, new ElmtConstrArg().label("ifname"))._$acceptCArgs("Interface Name", rFwInt_vec),
                ripadd = new Property_ServBladeRoVecProp(_thisElement, new ElmtConstrArg().label("ripadd"))._$acceptCArgs("IP Address", rFwIPadd_vec),
                rmask = new Property_ServBladeRoVecProp(_thisElement, new ElmtConstrArg().label("rmask"))._$acceptCArgs("Subnet Mask", rFwMask_vec),
                rgtway = new Property_ServBladeRoVecProp(_thisElement, new ElmtConstrArg().label("rgtway"))._$acceptCArgs("Gateway", rFwgtway_vec)
            }),
            new GroupDD(_thisElement, new ElmtConstrArg().layout('H')).h$setElements(new ElementDD[]{
                new ButtonDD(_thisElement, new ElmtConstrArg().alias("Create...")) {

                    protected void m$action() throws Exception {
                        // After the route dialog is opened, the shared command list is serialized
                        // into dummyroute so the parent dialog sees a change. For example, the
                        // list ["a", "b"] becomes "a:b:". The trailing colon is harmless because
                        // StringTokenizer in m$write skips empty tokens.
                        Device.openDialog(Dialog_staticRouteCfg.create(dc(), loginD, slotno, ipaddress, rFwInt, fwInt, parent, Dialog_wizDialog.fwsm_clis, true), true);
                        String tmpstr = "";
                        for (int i = 0; i < Dialog_wizDialog.fwsm_clis.size(); i++) {
                            tmpstr = tmpstr + (String) Dialog_wizDialog.fwsm_clis.elementAt(i) + ":";
                        }
                        dummyroute.value = tmpstr;
                        Device.getDialog(parent).modify();
                        Device.getDialog(parent).refresh();
                    }
                },
                new ButtonDD(_thisElement, new ElmtConstrArg().alias("Delete...")) {

                    protected void m$action() throws Exception {
                        // Selected row values are read by position in the table's column order:
                        // interface, IP address, mask, gateway.
                        String[][] inputstr = new String[1][4];
                        String disp_msg = "";
                        DialogIf dlg = Device.getDialog();
                        TableIf tbl = dlg.getTable(routeiftable);
                        Object[] val = tbl.getSelectedRowValue();
                        // getSelectedRowValue gives null when no row is selected, which leads to
                        // the message in the else branch.
                        if (val != null) {
                            inputstr[0][0] = (String) val[0];
                            inputstr[0][1] = (String) val[1];
                            inputstr[0][2] = (String) val[2];
                            inputstr[0][3] = (String) val[3];

                            String syntaxfile = "7.5(1)";
                            String devType = "6000";
                            String grammarPath = "/com/cisco/nm/cvw/devpkgs/Cat6000/grammar/";
                            /**
                             * **************************************************
                             * ConfigValues contain the list of CmdValues.
                             ***************************************************
                             */
                            ConfigValues configValues = new ConfigValues();
                            new Blade_Config();
                            CliBuilder cliBuilder = null;
                            String[][] messages = new String[1][2];
                            String lifname = "";
                            String lipadd = "";
                            String lmask = "";
                            String lgateway = "";
                            String cli = "";

                            lifname = inputstr[0][0];
                            lipadd = inputstr[0][1];
                            lmask = inputstr[0][2];
                            lgateway = inputstr[0][3];
                            /*****************************************
                             * constructing command value object for each
                             * command
                             ******************************************/
                            CmdValues cmd = new CmdValues("route");
                            cmd.addValue("if_name", lifname);
                            cmd.addValue("ifIPAdd", lipadd);
                            cmd.addValue("ifMask", lmask);
                            cmd.addValue("ifgateway", lgateway);
                            cmd.setAction(1);
                            configValues.addCmdValues(cmd);
                            try {
                                cliBuilder = new CliBuilder(syntaxfile, devType, grammarPath);
                                Vector clis = cliBuilder.getClis(configValues);
                                // Only the first generated line is negated. Following the form
                                // read by updateRwithNegateCmds, a line "route <ifname> ..."
                                // becomes "no route <ifname> ...".
                                cli = (String) clis.get(0);
                                cli = "no " + cli;
                                clis.setElementAt(cli, 0);
                                String clistr = "";
                                for (int i = 0; i < clis.size(); i++) {
                                    clistr = clistr + clis.elementAt(i) + "\n";
                                }
                                // A command is appended only if the same text is not already
                                // pending, so deleting the same row twice adds one command.
                                for (int x = 0; x < clis.size(); x++) {
                                    if (Dialog_wizDialog.fwsm_clis.indexOf(clis.elementAt(x)) == -1) {
                                        Dialog_wizDialog.fwsm_clis.addElement(clis.elementAt(x));
                                    }
                                }


                                String tmpstr = "";
                                for (int i = 0; i < Dialog_wizDialog.fwsm_clis.size(); i++) {
                                    tmpstr = tmpstr + (String) Dialog_wizDialog.fwsm_clis.elementAt(i) + ":";
                                }

                                // Re-serializes the list so the new "no" command travels with
                                // dummyroute. updateRwithNegateCmds then drops that interface's
                                // route from rincr_fw and, for interfaces not in rFwInt, removes
                                // its pending route commands.
                                dummyroute.value = tmpstr;
                                Device.getDialog().modify();
                                Device.getDialog().refresh();
                                updateRwithNegateCmds();
                            } catch (CliGPBException e) {
                                Prompt.showMessageBox("Remove Static Route", "Unable to generate the delete command for the selected row: " + e.getMessage(), 1);
                            }
                        } else {
                            disp_msg = "Please select a row from the table";
                            Prompt.showMessageBox("Remove Static Route", disp_msg, 1);
                        }
                    }
                }
            }),
            dummyroute = new Property_dummyVecProp(_thisElement, new ElmtConstrArg().label("dummyroute"))._$acceptCArgs()
        });
        h$setButtons(new ButtonDD[]{
            back = new ButtonDD(_thisElement, new ElmtConstrArg().label("back").alias("Back")) {

                protected void m$action() throws Exception {
                    // Moves the parent wizard to category index 1. Next below moves it to index 3.
                    Device.getDialog(parent).getCategory().switchTo(1);
                    Device.getDialog().refresh();
                }
            },
            next = new ButtonDD(_thisElement, new ElmtConstrArg().label("next").alias("Next")) {

                protected void m$action() throws Exception {
                    Device.getDialog(parent).getCategory().switchTo(3);
                    Device.getDialog().refresh();
                }
            },
            cancel = new ButtonDD(_thisElement, new ElmtConstrArg().label("cancel").alias("Cancel")) {

                protected void m$action() throws Exception {
                    // Empties the serialized pending-command string before the parent dialog is
                    // closed.
                    dummyroute.value = "";
                    Device.getDialog(parent).close();
                }
            },
            print = new StdButtonDD(_thisElement, new ElmtConstrArg().label("print"), 6),
            help = new StdButtonDD(_thisElement, new ElmtConstrArg().label("help"), 8)
        });
    }

    /**
     * Rebuilds the column vectors from the merged route view. Exceptions from the getters are
     * caught here, so a failure leaves the columns filled only as far as they got.
     */
    protected void m$read() throws Exception {

        Fw_DB tmp_fw = getIncrFwRouteDb();
        try {
            updateVec(tmp_fw.getFwRouteIfList(), rFwInt_vec);
            updateVec(tmp_fw.getFwRouteIPaddress(), rFwIPadd_vec);
            updateVec(tmp_fw.getFwRouteMask(), rFwMask_vec);
            updateVec(tmp_fw.getFwRouteGateway(), rFwgtway_vec);
        } catch (Exception x) {
        }

    }

    /**
     * Replaces the shared list with the tokens of dummyroute split on ':'. For example, "a:b:"
     * becomes ["a", "b"]. The table vectors are then refilled the same way as in m$read.
     */
    protected void m$write() throws Exception {
        Dialog_wizDialog.fwsm_clis.removeAllElements();
        StringTokenizer st = new StringTokenizer(dummyroute.value, ":");
        String tcli = "";
        while (st.hasMoreTokens()) {
            tcli = st.nextToken();
            Dialog_wizDialog.fwsm_clis.addElement(tcli);
        }
        Fw_DB tmp_fw = getIncrFwRouteDb();
        try {
            updateVec(tmp_fw.getFwRouteIfList(), rFwInt_vec);
            updateVec(tmp_fw.getFwRouteIPaddress(), rFwIPadd_vec);
            updateVec(tmp_fw.getFwRouteMask(), rFwMask_vec);
            updateVec(tmp_fw.getFwRouteGateway(), rFwgtway_vec);
        } catch (Exception x) {
        }

    }

    /**
     * Hides dummyroute, which only carries the pending commands between the buttons and m$write
     * and is not meant to be edited.
     */
    protected void m$onDisplay() throws Exception {
        Dialog_wizDialog.myWizard.setCellRenderer(new TreeRenderer(2));
        Device.getDialog(parent).getElement(dummyroute).setVisible(false);
    }
    /**
     * Route view that getIncrFwRouteDb adds to and updateRwithNegateCmds removes from with
     * removeroute. One instance is created per group and reused across calls.
     */
    Fw_DB rincr_fw = new Fw_DB();

    /**
     * Empties all four column vectors. updateVec only appends, so this must run before each refill
     * or rows would repeat.
     */
    void clearVecs() {
        if (rFwInt_vec.size() > 0) {
            rFwInt_vec.removeAllElements();
        }
        if (rFwIPadd_vec.size() > 0) {
            rFwIPadd_vec.removeAllElements();
        }
        if (rFwMask_vec.size() > 0) {
            rFwMask_vec.removeAllElements();
        }
        if (rFwgtway_vec.size() > 0) {
            rFwgtway_vec.removeAllElements();
        }
    }

    /**
     * Merges routes into rincr_fw in three steps. First it adds every entry of the database's
     * route table. Next it parses the pending CLI list and adds each route command whose four
     * values are all non-empty. Finally it removes routes named by negated commands.
     */
    Fw_DB getIncrFwRouteDb() {
        clearVecs();
        Hashtable lfw_route = fwdb.returnFWrouteDB();
        Enumeration t1 = lfw_route.keys();
        FWSM_ROUTE_DS lfwdb = new FWSM_ROUTE_DS();
        // Takes one key from the enumeration per entry, for size() entries, and casts each key to
        // String.
        for (int i = 0; i < lfw_route.size(); i++) {
            lfwdb = (FWSM_ROUTE_DS) lfw_route.get((String) t1.nextElement());
            rincr_fw.addFwrouts(lfwdb);
        }
        try {
            String syntaxfile = "7.5(1)";
            String devType = "6000";
            String grammarPath = "/com/cisco/nm/cvw/devpkgs/Cat6000/grammar/";
            Clip_Interface cli_if = new Clip_Interface(syntaxfile, devType, grammarPath);
            ConfigParser conf_parser = cli_if.getConfigParser();
            // Parses the pending commands with the same grammar and device type used by Delete,
            // then narrows the result to the route commands.
            ConfigValues FwsmConf = cli_if.getFwsmConfigValues(conf_parser, Dialog_wizDialog.fwsm_clis);
            ConfigValues routeif = cli_if.getFwsmIfRouteConfigValues(FwsmConf);
            int norouteif = 0;
            int rid = 0;

            // A null or empty result leaves the count at 0, so the loop below adds nothing.
            if ((routeif != null) && (!routeif.isEmpty())) {
                norouteif = routeif.numCmds();
            }
            String rifnm = "";
            String ripadd = "";
            String rmask = "";
            String rgtwy = "";

            for (int hi = 0; hi < norouteif; hi++) {
                CmdValues routeifcmd = routeif.getCmdValues(hi);
                rifnm = routeifcmd.getValue("if_name");
                ripadd = routeifcmd.getValue("ifIPAdd");
                rmask = routeifcmd.getValue("ifMask");
                rgtwy = routeifcmd.getValue("ifgateway");

                // Commands missing any value are skipped and do not advance rid. With slot "4",
                // the second complete route on "inside" gets the key "4-inside-2", which keeps
                // keys distinct when one interface has several routes.
                if (rifnm != null && ripadd != null && rmask != null && rgtwy != null && rifnm.length() > 0 && ripadd.length() > 0 && rmask.length() > 0 && rgtwy.length() > 0) {
                    rid++;
                    FWSM_ROUTE_DS fwr = new FWSM_ROUTE_DS(slotno + "-" + rifnm + "-" + rid, ripadd, rmask, rgtwy);
                    rincr_fw.addFwrouts(fwr);
                }
                rifnm = "";
                ripadd = "";
                rmask = "";
                rgtwy = "";
            }
            updateRwithNegateCmds();
        } catch (Exception e) {
        }
        return rincr_fw;
    }

    /**
     * Scans the pending CLI list for commands starting with "no" and containing "route". The third
     * space-separated token (index 2) is taken as the interface name, as in "no route <ifname>
     * ...".
     */
    public void updateRwithNegateCmds() {
        // For each pending command, rifname is set to the third token of a trimmed "no ... route"
        // command. For example, "no route inside ..." gives "inside". The inner loops then remove
        // that interface from rincr_fw.
        String tkval = "";
        String rifname = "";
        int cnt = 0;
        for (int k = 0; k < Dialog_wizDialog.fwsm_clis.size(); k++) {
            if (((String) Dialog_wizDialog.fwsm_clis.elementAt(k)).indexOf("route") != -1 && ((String) Dialog_wizDialog.fwsm_clis.elementAt(k)).trim().startsWith("no ")) {
                StringTokenizer st = new StringTokenizer(((String) Dialog_wizDialog.fwsm_clis.elementAt(k)).trim(), " ");
                cnt = 0;
                while (st.hasMoreTokens()) {
                    tkval = st.nextToken();
                    if (cnt == 2) {
                        rifname = tkval.trim();
                    }
                    cnt++;
                }
            }
            // This pass runs once per pending command. If rifname matches an entry of rFwInt
            // (ignoring case), only the route in rincr_fw is removed. Otherwise the route is
            // removed and pending commands mentioning it are also deleted.
            boolean exist_flg = false;
            for (int x = 0; x < Dialog_wizDialog.fwsm_clis.size(); x++) {
                exist_flg = false;
                for (int l = 0; l < rFwInt.length; l++) {
                    if (rFwInt[l].equalsIgnoreCase(rifname)) {
                        rincr_fw.removeroute(rifname);
                        exist_flg = true;
                        break;
                    }
                }
                if (!exist_flg) {
                    rincr_fw.removeroute(rifname);
                    for (int y = 0; y < Dialog_wizDialog.fwsm_clis.size(); y++) {
                        // Padding both strings with spaces makes the match a whole word, so
                        // "inside" matches "route inside 10..." but not "route inside2 ...". The
                        // length check keeps an empty name from matching every command.
                        if (((String) Dialog_wizDialog.fwsm_clis.elementAt(y)).indexOf("route") != -1 && (" " + ((String) Dialog_wizDialog.fwsm_clis.elementAt(y)).trim() + " ").indexOf(" " + rifname + " ") != -1 && rifname.length() > 0) {
                            Dialog_wizDialog.fwsm_clis.removeElementAt(y);
                            // Steps back after a removal because removeElementAt shifts the next
                            // element into the current index.
                            y--;
                        }
                    }
                }
            }
            // rifname is reset to "**" after each command. A command that is not a negated route
            // therefore carries that value into the checks above.
            rifname = "**";
        }
    }

    /**
     * Appends one entry per array slot and uses "" for null or empty values. This keeps the four
     * column vectors aligned by index, so row i of each column belongs to the same route.
     */
    void updateVec(String strarr[], Vector vec) {

        for (int i = 0; i < strarr.length; i++) {
            if (strarr[i] != null && strarr[i].length() > 0) {
                vec.addElement(strarr[i]);
            } else {
                vec.addElement("");
			}
        }
    }
}
