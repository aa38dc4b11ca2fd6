/*
 * Builds one wizard page that lists firewall HTTP interface entries (interface name, IP address,
 * mask) in a three-column table, and lets the user queue delete commands or open a create dialog.
 * create() stores the dialog context through _$acceptCArgs, which reads arrays from fwdb and
 * builds the elements. Each m$read and m$write calls getIncrFwHttpDb, which merges fwdb's entries
 * with entries parsed from the shared command list Dialog_wizDialog.fwsm_clis, applies queued
 * negations, and refills the three vectors behind the table columns. The command list is mirrored
 * into the hidden property dummyhttp as one colon-joined string, and m$write splits that string
 * back into the shared list.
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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.FWSM_HTTP_DS;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.Fw_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeCLIs.Blade_Config;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.TreeWizardEnhancer.TreeRenderer;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class Group_confHttpWizGrp extends GroupDD implements GeneratedIf {
    private static final boolean isADP = false;

    /**
     * Source of the stored HTTP entries and of the interface-name arrays read once in
     * _$acceptCArgs; it must be non-null before m$construct runs.
     */
    public Fw_DB fwdb;
    public credInfo loginD;
    public String slotno;
    public String ipaddress;
    public DialogDD parent;
    public Vector fwsm_clis;
    /**
     * The three vectors are handed by reference to the column properties in m$construct, so they
     * are cleared and refilled in place, never replaced, to keep the table bound to them.
     */
    public Vector vlanInt_vec;
    public Vector httpIP_vec;
    public Vector httpMask_vec;

    /**
     * Snapshot of the fwdb arrays taken once at construction and not refreshed afterward; vlanInt
     * decides which branch updateHwithNegateCmds takes and must be non-null there.
     */
    public String[] vlanInt;
    public String[] fwInt;
    public String[] httpIP;
    public String[] httpMask;

    public ButtonDD back;
    public ButtonDD next;
    public ButtonDD cancel;
    public ButtonDD print;
    public ButtonDD help;
    public Property_ServBladeRoVecProp ifname;
    public Property_ServBladeRoVecProp httpip;
    public Property_ServBladeRoVecProp httpmask;
    public TableDD httpiftable;
    public Property_dummyVecProp dummyhttp;

    /**
     * Builds the group with no constructor argument, injects the context, then registers it as a
     * named group on the category.
     */
    public static void create(
        CategoryDD c, Fw_DB p$fwdb, credInfo p$loginD, String p$slotno,
        String p$ipaddress, DialogDD p$parent, Vector p$fwsm_clis
    ) throws Exception {
        c.h$setNamedGroup(
            new Group_confHttpWizGrp(c, null)._$acceptCArgs(
                p$fwdb, p$loginD, p$slotno, p$ipaddress, p$parent, p$fwsm_clis
            )
        );
    }

    /**
     * _hasOnDisplay is set so the framework calls m$onDisplay for this group.
     */
    public Group_confHttpWizGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _hasOnDisplay = true;
        _label = "confHttpWizGrp";
    }

    public Group_confHttpWizGrp _$acceptCArgs(
        Fw_DB p$fwdb, credInfo p$loginD, String p$slotno, String p$ipaddress,
        DialogDD p$parent, Vector p$fwsm_clis
    ) throws Exception {

        // Fields and vectors are set before m$construct because the column properties capture
        // vlanInt_vec, httpIP_vec and httpMask_vec at creation; a null fwdb throws on the first
        // array read.
        this.fwdb = p$fwdb;
        this.loginD = p$loginD;
        this.slotno = p$slotno;
        this.ipaddress = p$ipaddress;
        this.parent = p$parent;
        this.fwsm_clis = p$fwsm_clis;

        vlanInt = fwdb.getFwHttpIfList();
        fwInt = fwdb.getFwIfName();
        httpIP = fwdb.getFwHttpIPaddress();
        httpMask = fwdb.getFwHttpNetMask();
        vlanInt_vec = new Vector();
        httpIP_vec = new Vector();
        httpMask_vec = new Vector();

        m$construct();

        return this;
    }

    /**
     * Element order is the table (columns ifname, httpip, httpmask), a horizontal group with the
     * Create and Delete buttons, then the hidden dummyhttp property; the dialog buttons are added
     * separately.
     */
    protected void m$construct() throws Exception {
        h$setElements(
            new ElementDD[] {
		httpiftable =
                    new TableDD(
                        _thisElement, new ElmtConstrArg().label("httpiftable")
                    )

                    {
                        // The anonymous table subclass only sets its descriptor in m$init.
                        protected void m$init() throws Exception {
                            _descriptor = Descriptor._Object;
                        }
                    }

                        .h$set(
                            new PropertyDD[] {
                                ifname =
                                    new Property_ServBladeRoVecProp(
                                        _thisElement,
                                        new ElmtConstrArg().label("ifname")
                                    )

                                ._$acceptCArgs(
                                    "Interface Name", vlanInt_vec
                                ),
                                httpip =
                                    new Property_ServBladeRoVecProp(
                                        _thisElement,
                                        new ElmtConstrArg().label("httpip")
                                    )

                                ._$acceptCArgs(
                                    "HTTP Interface IP Address", httpIP_vec
                                ),
                                httpmask =
                                    new Property_ServBladeRoVecProp(
                                        _thisElement,
                                        new ElmtConstrArg().label("httpmask")
                                    )

                                ._$acceptCArgs(
                                    "HTTP Interface Mask", httpMask_vec
                                )

                            }
                        ),

                new GroupDD(
                    _thisElement, new ElmtConstrArg().layout('H')
                )

                    .h$setElements(
                        new ElementDD[] {
                            new ButtonDD(
                                _thisElement,
                                new ElmtConstrArg().alias("Create...")
                            )

                            {
                                // Opens the local-interface dialog with the snapshot arrays and
                                // the shared command list; once openDialog returns, the list is
                                // joined into dummyhttp and the parent dialog is modified and
                                // refreshed so the table is rebuilt from it.
                                protected void m$action() throws Exception {
                                    Device.openDialog(
                                        Dialog_httpLocalIfCfg.create(dc(), loginD, slotno, ipaddress, vlanInt, fwInt, Group_confHttpWizGrp.this.parent, Dialog_wizDialog.fwsm_clis, true), true
                                    );

                                    String tmpstr = "";

                                    // Each command is followed by ":", so ["a","b"] becomes
                                    // "a:b:"; m$write's tokenizer skips the empty trailing token
                                    // and gets back a and b.
                                    for (int i = 0; i < Dialog_wizDialog.fwsm_clis.size(); i++) {
                                        tmpstr = tmpstr + (String)
                                            Dialog_wizDialog.fwsm_clis.elementAt(i) + ":";
                                    }

                                    dummyhttp.value = tmpstr;

                                    Device.getDialog(
                                        Group_confHttpWizGrp.this.parent
                                    ).modify();

                                    Device.getDialog(
                                        Group_confHttpWizGrp.this.parent
                                    ).refresh();

                                }

                            },

                            new ButtonDD(
                                _thisElement,
                                new ElmtConstrArg().alias("Delete...")
                            )

                            {
                                // Turns the selected row into an http command, negates it with a
                                // "no " prefix, queues it on the shared list if absent, mirrors
                                // the list into dummyhttp, then prunes entries for that interface.
                                protected void m$action() throws Exception {
                                    String[][] inputstr = new String[1][3];

                                    String disp_msg = "";

                                    DialogIf dlg = Device.getDialog();

                                    TableIf tbl = dlg.getTable(httpiftable);

                                    // A null result means no row is selected, which leads to the
                                    // message in the else branch.
                                    Object[] val = tbl.getSelectedRowValue();

                                    if(
                                        (val!=null)
                                    ) {

                                        // Cell order follows the column properties: interface
                                        // name, IP address, mask.
                                        inputstr[0][0]=(String)val[0];

                                        inputstr[0][1]=(String)val[1];

                                        inputstr[0][2]=(String)val[2];

                                        String syntaxfile= "7.5(1)";

                                        String devType="6000";

                                        String grammarPath="/com/cisco/nm/cvw/devpkgs/Cat6000/grammar/";

                                        ConfigValues configValues=new ConfigValues();

                                        Blade_Config clip=new Blade_Config();

                                        String[][] messages=new String[1][2];

                                        String httpip="";

                                        String httpmask="";

                                        String httpif="";

                                        String cli="";

                                        httpif=inputstr[0][0];

                                        httpip=inputstr[0][1];

                                        httpmask=inputstr[0][2];

                                        // These value keys match the ones getIncrFwHttpDb reads
                                        // back from parsed http commands, so built and parsed
                                        // commands use the same field names.
                                        CmdValues cmd=new CmdValues("http");

                                        cmd.addValue("localIP",httpip);

                                        cmd.addValue("localmask",httpmask);

                                        cmd.addValue("if_name",httpif);

                                        cmd.setAction(1);

                                        configValues.addCmdValues(cmd);

                                        try {
                                            // Uses the same syntax file, device type and grammar
                                            // path strings as the parser in getIncrFwHttpDb.
                                            CliBuilder cliBuilder=new CliBuilder(syntaxfile, devType,grammarPath);

                                            Vector clis=cliBuilder.getClis(configValues);

                                            // Only the first generated line is negated; any
                                            // further lines are queued unchanged.
                                            cli=(String)clis.get(0);

                                            // negate the generated http command
                                            cli="no "+cli;

                                            clis.setElementAt(cli,0);

                                            String clistr= "";

                                            for (int i=0;i<clis.size();i++) {
                                                clistr=clistr+clis.elementAt(i)+"\n";
                                            }

                                            // Appends a line only when an equal string is not
                                            // already queued, so deleting the same row twice adds
                                            // one "no ..." line.
                                            int x = 0;

                                            while(
                                                x<clis.size()
                                            ) {

                                                if(
                                                    Dialog_wizDialog.fwsm_clis.indexOf(clis.elementAt(x))==-1
                                                ) {

                                                    Dialog_wizDialog.fwsm_clis.addElement(clis.elementAt(x));

                                                }

                                                x=x+1;
                                            }

                                            // Same colon join as the Create button, so dummyhttp
                                            // always reflects the list after the deletion is
                                            // queued.
                                            String tmpstr ="";

                                            for (int i=0;i<Dialog_wizDialog.fwsm_clis.size();i++) {
                                                tmpstr = tmpstr+
                                                    (String)Dialog_wizDialog.fwsm_clis.elementAt(i)+":";
                                            }

                                            dummyhttp.value=tmpstr;

                                            Device.getDialog().modify();

                                            Device.getDialog().refresh();

                                            // update hincr_fw with the negate cmds in the clis vector
                                            Group_confHttpWizGrp.this.updateHwithNegateCmds();

                                        } catch (CliGPBException cliex) {
                                            // Only CliGPBException is caught here; any other
                                            // exception propagates out of m$action.
                                            Prompt.showMessageBox("Delete HTTP On Interfaces","Unable to generate the delete command for the selected row",1);
                                        }

                                    } else {
                                        disp_msg = "Please select a row from the table";

                                        Prompt.showMessageBox("Delete HTTP On Interfaces",disp_msg,1);
                                    }

                                }

                            }})
                        ,
                    dummyhttp = new Property_dummyVecProp(_thisElement,new ElmtConstrArg().label("dummyhttp"))._$acceptCArgs()
                }

            );

        h$setButtons(
            new ButtonDD[] {
		back =
                    new ButtonDD(
                        _thisElement, new ElmtConstrArg().label("back")
                            .alias("Back")
                    )

                    {
                        protected void m$action() throws Exception {
                            // Back and Next move the parent dialog to category indexes 2 and 4,
                            // then refresh the current dialog.
                            Device.getDialog(Group_confHttpWizGrp.this.parent).getCategory().switchTo(2);

                            Device.getDialog().refresh();

                        }

                    },

                next =
                    new ButtonDD(
                        _thisElement, new ElmtConstrArg().label("next")
                            .alias("Next")
                    )

                    {
                        protected void m$action() throws Exception {
                            Device.getDialog(Group_confHttpWizGrp.this.parent).getCategory().switchTo(4);

                            Device.getDialog().refresh();

                        }

                    },

                cancel =
                    new ButtonDD(
                        _thisElement, new ElmtConstrArg().label("cancel")
                            .alias("Cancel")
                    )

                    {
                        protected void m$action() throws Exception {

                            // Empties the mirror before closing; if m$write runs after this, the
                            // tokenizer finds no tokens and the shared list ends empty.
                            Group_confHttpWizGrp.this.dummyhttp.value="";

                            Device.getDialog(Group_confHttpWizGrp.this.parent).close();

                        }

                    },print = new StdButtonDD(_thisElement, new ElmtConstrArg().label("print"), 6),help = new StdButtonDD(_thisElement, new ElmtConstrArg().label("help"), 8)});
    }

    /**
     * getIncrFwHttpDb clears the vectors first, then each updateVec call appends one element per
     * array slot, so each column has exactly as many rows as its array. Exceptions are swallowed,
     * so a failure can leave the columns partly filled.
     */
    protected void m$read() throws Exception {
        Fw_DB tmp_fw = getIncrFwHttpDb();

        try {
            updateVec(tmp_fw.getFwHttpIfList(),vlanInt_vec);

            updateVec(tmp_fw.getFwHttpIPaddress(),httpIP_vec);

            updateVec(tmp_fw.getFwHttpNetMask(),httpMask_vec);

        } catch (Exception x) {
        }
    }

    protected void m$write() throws Exception {
        // Rebuilds the shared list from dummyhttp before recomputing entries, so the table
        // reflects exactly the commands held in the mirror; an empty string yields an empty list.
        Dialog_wizDialog.fwsm_clis.removeAllElements();

        StringTokenizer st = new StringTokenizer(this.dummyhttp.value,":");

        String tcli= "";

        while(
            st.hasMoreTokens()
        ) {
            tcli=st.nextToken();

            Dialog_wizDialog.fwsm_clis.addElement(tcli);
        }

        // Same recompute and refill as m$read, now using the list just restored from dummyhttp.
        Fw_DB tmp_fw = getIncrFwHttpDb();

        try {
            updateVec(tmp_fw.getFwHttpIfList(),vlanInt_vec);

            updateVec(tmp_fw.getFwHttpIPaddress(),httpIP_vec);

            updateVec(tmp_fw.getFwHttpNetMask(),httpMask_vec);

        } catch (Exception x) {
        }
    }

    protected void m$onDisplay() throws Exception {
        // Installs the wizard tree renderer and hides dummyhttp so its colon-joined text is not
        // shown.
        Dialog_wizDialog.myWizard.setCellRenderer(new TreeRenderer(3));

        Device.getDialog(parent).getElement(dummyhttp).setVisible(false);

    }

    /**
     * Created once per group and accumulated across calls: getIncrFwHttpDb adds to it and
     * updateHwithNegateCmds removes from it, but nothing shown resets it.
     */
    Fw_DB hincr_fw=new Fw_DB();

    /**
     * Vectors are emptied in place rather than replaced, keeping the column properties bound to
     * the same objects.
     */
    void clearVecs( ) {
        if(
            (vlanInt_vec.size() > 0)
        ) {
            vlanInt_vec.removeAllElements();

        }

        if(
            (httpIP_vec.size() > 0)
        ) {
            httpIP_vec.removeAllElements();

        }

        if(
            (httpMask_vec.size() > 0)
        ) {
            httpMask_vec.removeAllElements();

        }
    }

    /**
     * Clears the column vectors, copies every FWSM_HTTP_DS from fwdb into hincr_fw, parses the
     * queued commands for http server and http interface entries, adds the valid ones, then
     * applies queued negations, and returns hincr_fw.
     */
    Fw_DB getIncrFwHttpDb() {
        this.clearVecs();

        Hashtable lfw_http=fwdb.returnFWHttpDB();

        Enumeration t1=lfw_http.keys();

        FWSM_HTTP_DS lfwdb=new FWSM_HTTP_DS();

        // One key is taken from the enumeration per pass, and size() and keys() come from the same
        // table, so each stored entry is copied once.
        for (int i=0;i<lfw_http.size();i++) {
            lfwdb=(FWSM_HTTP_DS)lfw_http.get(
                (String)t1.nextElement()
            );

            hincr_fw.addFwHttps(lfwdb);
        }

        try {
            String syntaxfile= "7.5(1)";

            String devType="6000";

            String grammarPath="/com/cisco/nm/cvw/devpkgs/Cat6000/grammar/";

            Clip_Interface cli_if=new Clip_Interface(syntaxfile, devType,grammarPath);

            ConfigParser conf_parser=cli_if.getConfigParser();

            // Parses the shared command list with a parser built from the same grammar settings as
            // CliBuilder, then extracts the http-server and http-interface commands from the
            // result.
            ConfigValues FwsmConf=cli_if.getFwsmConfigValues(conf_parser,Dialog_wizDialog.fwsm_clis);

            ConfigValues httpserver=cli_if.getFwsmHttpServerConfigValues(FwsmConf);

            ConfigValues httpif=cli_if.getFwsmHttpIfConfigValues(FwsmConf);

            int nohttpserv =0;

            int nohttpif=0;

            int rid=0;

            String status="";

            // Status becomes "disabled" when there are no server commands; otherwise it is left
            // empty and set by the loop below.
            if(
                httpserver !=null
            ) {

                if(
                    !httpserver.isEmpty()
                ) {

                    nohttpserv=httpserver.numCmds();

                } else {
                    status="disabled";

                }

            } else {

                status="disabled";

            }

            if(
                httpif !=null && !httpif.isEmpty()
            ) {

                nohttpif=httpif.numCmds();

            }

            // Each server command overwrites status, so the last command's "state" value wins; if
            // that value is null, the check below skips the update.
            for (int s=0;s<nohttpserv;s++) {
                CmdValues httpservcmd=httpserver.getCmdValues(s);

                status=httpservcmd.getValue("state");
            }

            // Only a non-empty status is pushed, so "disabled" is applied when server commands are
            // absent.
            if(
                status!=null && status.length() >0
            ) {
                hincr_fw.updateHttpServerState(status);

            }

            String httpip="";

            String httpmask="";

            String httpifnm="";

            for (int hi=0;hi<nohttpif;hi++) {
                CmdValues httpifcmd=httpif.getCmdValues(hi);

                httpip=httpifcmd.getValue("localIP");

                httpmask=httpifcmd.getValue("localmask");

                httpifnm=httpifcmd.getValue("if_name");

                // An interface command missing any of the three values, or holding an empty one,
                // is skipped and does not consume an id.
                if(
                    (httpip !=null && httpmask !=null && httpifnm
                        != null) && (httpip.length()>0 && httpmask.length() >0
                        && httpifnm.length()>0)
                ) {
                    // rid counts accepted commands from 1, so with slotno "4" the second accepted
                    // command on interface "inside" gets the key "4-inside-2".
                    rid=rid+1;

                    FWSM_HTTP_DS fwh=new FWSM_HTTP_DS(
                        slotno+"-"+httpifnm+"-"+rid,
                        httpip,
                        httpmask
                    );

                    hincr_fw.addFwHttps(fwh);

                }

                // Reset each pass so values from the previous command cannot carry over.
                httpip="";

                httpmask="";

                httpifnm="";
            }

            // Runs after parsed entries are added, so a queued negation removes both stored and
            // parsed entries for its interface.
            updateHwithNegateCmds();

        } catch (Exception js) {
        }

        return hincr_fw ;

    }

    // Removes the HTTP entries for interfaces named in negated http commands
    public void updateHwithNegateCmds() {

        String tkval="";

        String hifname="";

        int cnt =0;

        for (int k= 0;k<Dialog_wizDialog.fwsm_clis.size();k++) {
            if(
                ((String)Dialog_wizDialog.fwsm_clis.elementAt(k)).indexOf("http")!=-1 &&
                    ((String)Dialog_wizDialog.fwsm_clis.elementAt(k)).indexOf("no")!=-1
            ) {

                StringTokenizer st =new StringTokenizer (
                    ((String)Dialog_wizDialog.fwsm_clis.elementAt(k)).trim()," "
                );

                cnt=0;

                while(
                    st.hasMoreTokens()
                ) {

                    tkval=st.nextToken();

                    // the fifth token of "no http ip mask ifname" is the interface name
                    if(
                        cnt==4
                    ) {

                        hifname=tkval.trim();

                    }

                    cnt=cnt+1;
                }

            }

            boolean exist_flg=false;

            for(int x=0;x<Dialog_wizDialog.fwsm_clis.size();x++) {
                exist_flg=false;

                // A case-insensitive match against the snapshot interface names only removes the
                // entry from hincr_fw; queued commands are left in place.
                for (int l=0;l<vlanInt.length;l++) {
                    if(
                        vlanInt[l].equalsIgnoreCase(hifname)
                    ) {

                        hincr_fw.removehttp(hifname);

                        exist_flg=true;

                        break;

                    }
                }

                // For an interface not in vlanInt, every queued command containing "http" and the
                // name is also dropped. After each removal y steps back so the element that moves
                // into slot y is checked too.
                if(
                    !exist_flg
                ) {
                    // For a name not in vlanInt, the entry is removed and matching http commands
                    // are dropped from the shared list as well.
                    hincr_fw.removehttp(hifname);

                    for (int y=0;y<Dialog_wizDialog.fwsm_clis.size();y++) {
                        if(
                            (((String)Dialog_wizDialog.fwsm_clis.elementAt(y)).indexOf("http"))!=-1
                                && ((" "+((String)Dialog_wizDialog.fwsm_clis.elementAt(y)).trim()+" ").indexOf(" "+hifname+" "))!=-1
                                && hifname.length()>0
                        ) {
                            Dialog_wizDialog.fwsm_clis.removeElementAt(y);

                            y--;

                        }
                    }

                }
            }

            // Reset after each command k, so a later non-negation command does not reuse this
            // interface name.
            hifname="**";
        }
    }

    /**
     * Appends without clearing; a null or empty slot becomes "" so the three columns keep the same
     * row count. A null array throws, and both callers swallow that exception.
     */
    void updateVec(String strarr[], Vector vec) {
        for (int i=0;i<strarr.length;i++) {
            if(
                strarr[i] !=null && strarr[i].length()>0
            ) {
                vec.addElement(strarr[i]);

            } else {
                vec.addElement("");

            }
        }
    }
}
