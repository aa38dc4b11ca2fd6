/*
 * Presents a dialog for choosing script files to load on a device, either from its storage
 * locations or from an FTP, TFTP or RCP server, and records the choice in the device's
 * SystemModel. Construction waits for the model, builds a Switch tab of per-location file tables
 * with Load checkboxes and a Network tab of per-protocol fields, then fills them from the model.
 * On OK, doOK syncs the checkboxes into the model's pending list _newScriptfiles, validates each
 * protocol's fields, adds a server URL and saves the settings per protocol, and calls the base
 * handler only if no check failed.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.probescripts;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.NetworkScript;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.Scripts;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel;
import com.cisco.nm.uid.base.BooleanColumnBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * Holds the model it edits and every widget it reads back later as fields, because the construct
 * methods create the widgets while the populate methods and doOK use the same instances
 * afterwards.
 */
public class ScriptDlg extends DialogBD
{
    Device _device;
    SystemModel _systemModel;
    Scripts _scripts;
    /**
     * Maps keys to Scripts values; isAvailableScript reads only the values, comparing each one's
     * file name with a candidate "location:file" string.
     */
    Hashtable _showscripts;
    /**
     * Variant widgets and their combo contents: _scriptVar switches between the two tabs,
     * _switchVar picks the storage location and _networkVar the protocol, and each combo's entry
     * order matches the order of its variant's _groups array.
     */
    VariantBD _scriptVar;
    VariantBD _switchVar;
    VariantBD _networkVar;
    ComboValue _scriptCmbVal;
    ComboValue _switchCmbVal;
    ComboValue _networkCmbVal;
    /**
     * One table per storage location, created with the dialog so that the populate methods and
     * doOK can call clearRows and getRowCount on them; each gets its two columns from its
     * construct method.
     */
    TableBD boot_tbl = new TableBD();
    TableBD sup_boot_tbl = new TableBD();
    TableBD sup_slot_tbl = new TableBD();
    TableBD disk_tbl = new TableBD();
    TableBD system_tbl = new TableBD();
    TableBD nvram_tbl = new TableBD();
    /**
     * Paired columns: in each table the file column and the load column receive one value each per
     * row, so row i in one column belongs to row i in the other.
     */
    StringColumnBD boot_file_col;
    BooleanColumnBD boot_load_col;
    StringColumnBD sboot_file_col;
    BooleanColumnBD sboot_load_col;
    StringColumnBD supslot_file_col;
    BooleanColumnBD supslot_load_col;
    StringColumnBD disk_file_col;
    BooleanColumnBD disk_load_col;
    StringColumnBD system_file_col;
    BooleanColumnBD system_load_col;
    StringColumnBD nvram_file_col;
    BooleanColumnBD nvram_load_col;
    /**
     * Protocol fields; the populate methods preload them from saved NetworkScript entries and doOK
     * reads and checks them.
     */
    IPAddressFieldBD ftp_ipaddr;
    StringFieldBD ftp_uname;
    StringFieldBD ftp_fname;
    PasswordFieldBD ftp_passwd;
    IPAddressFieldBD rcp_ipaddr;
    StringFieldBD rcp_uname;
    StringFieldBD rcp_fname;
    IPAddressFieldBD tftp_ipaddr;
    StringFieldBD tftp_fname;

    /**
     * Requires the device to provide a SystemModel. The shscripts table is kept as given and read
     * by isAvailableScript; the name argument is not stored.
     */
    public ScriptDlg(Device device, Hashtable shscripts, String name)
            throws Exception
    {
        this._device = device;
        this._showscripts = shscripts;
        this._title = "Load Script";
        setSize(400, 300);

        this._systemModel = ((SystemModel)this._device.lookupModel(SystemModel.class));

        // Blocks until the model reaches CONSTRUCTED, because constructUI's populate steps read
        // the model's file vectors, _newScriptfiles and _networkScripts right away.
        this._systemModel.waitForState(ModelState.CONSTRUCTED);

        setHelpTag("load_scripts");

        constructUI();
    }

    /**
     * Builds the widget tree before filling it: the construct calls create the tables, columns and
     * fields that every populate call writes into, so the populate calls must stay after the group
     * construction.
     */
    void constructUI()
    {
        this._scriptCmbVal = new ComboValue();
        this._scriptCmbVal.add(new String[] { "Switch", "Network" });
        this._scriptVar = new VariantBD();
        this._scriptVar._type = VariantType.TAB;
        this._scriptVar._value = this._scriptCmbVal;
        this._scriptVar.setLabel("Switch");
        this._scriptVar._alias = "Switch";
        // Tab index 0 shows the Switch group and index 1 the Network group, matching the combo
        // entries; an exception while building either group is discarded, which leaves that array
        // slot null.
        this._scriptVar._groups = new GroupBD[2];
        try {
            this._scriptVar._groups[0] = construct_switchgroup();
            this._scriptVar._groups[1] = construct_networkgroup();
        }
        catch (Exception ex)
        {
        }
        // Starts on the Switch tab.
        this._scriptVar.i$setCurrIdx(0);
        add(this._scriptVar);

        constructDialogButtons();
        populate_bootflashgroup();
        populate_disk0group();
        populate_supBootFlashgroup();
        populate_supSlot0group();
        populate_nvramFlashgroup();
        populate_ftpGroup();
        populate_tftpGroup();
        populate_rcpGroup();
    }

    private void constructDialogButtons()
    {
        this._buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL), new StdButtonBD(ButtonType.HELP) };
    }

    /**
     * Builds the Switch tab: a combo of five storage locations whose index i shows _groups[i], so
     * the entry order bootflash, sup-bootflash, disk0, slot0, nvram must match the order of the
     * construct calls below.
     */
    GroupBD construct_switchgroup()
    {
        GroupBD swtgrp = new GroupBD();
        swtgrp.setLabel("Switch");

        this._switchCmbVal = new ComboValue();
        this._switchCmbVal.add(new String[] { "bootflash:", "sup-bootflash:", "disk0:", "slot0:", "nvram:" });
        this._switchVar = new VariantBD();
        this._switchVar._type = VariantType.COMBO;
        this._switchVar._value = this._switchCmbVal;
        this._switchVar._groups = new GroupBD[5];
        try
        {
            this._switchVar._groups[0] = construct_bootflashgroup();
            this._switchVar._groups[1] = construct_supbootflashgroup();
            this._switchVar._groups[2] = construct_disk0group();
            this._switchVar._groups[3] = construct_supslotgroup();
            this._switchVar._groups[4] = construct_nvramgroup();
        } catch (Exception ex) {
        }
        // Preselects bootflash:, the first entry.
        this._switchVar.i$setCurrIdx(0);
        swtgrp.add(this._switchVar);
        return swtgrp;
    }

    /**
     * Builds the Network tab with a Protocol combo; entry 0 FTP, 1 TFTP and 2 RCP select the
     * groups built in the same order below.
     */
    GroupBD construct_networkgroup()
    {
        GroupBD ntgrp = new GroupBD();
        ntgrp.setLabel("Network");

        this._networkCmbVal = new ComboValue();
        this._networkCmbVal.add(new String[] { "FTP", "TFTP", "RCP" });
        this._networkVar = new VariantBD();
        this._networkVar._type = VariantType.COMBO;
        this._networkVar._value = this._networkCmbVal;
        this._networkVar.setLabel("Protocol");
        this._networkVar._alias = "Protocol";
        this._networkVar._groups = new GroupBD[3];
        try
        {
            this._networkVar._groups[0] = construct_ftpgroup();
            this._networkVar._groups[1] = construct_tftpgroup();
            this._networkVar._groups[2] = construct_rcpgroup();
        }
        catch (Exception ex) {
        }
        this._networkVar.i$setCurrIdx(0);
        ntgrp.add(this._networkVar);
        return ntgrp;
    }

    /**
     * Creates the bootflash table with a file column and a Load checkbox column, of which only the
     * Load column is marked EDITABLE; the width is given as a 40-character sample string rather
     * than a number. The columns are kept in fields because populate_bootflashgroup appends to
     * them and doOK reads them back by row.
     */
    GroupBD construct_bootflashgroup()
    {
        GroupBD grp = new GroupBD();

        this.boot_file_col = new StringColumnBD();
        this.boot_file_col.setLabel("File");
        this.boot_file_col.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
        this.boot_load_col = new BooleanColumnBD();
        this.boot_load_col.setLabel("Load");
        this.boot_load_col._options.incl(ColumnOption.EDITABLE);

        this.boot_tbl.add(this.boot_file_col);
        this.boot_tbl.add(this.boot_load_col);
        grp.add(this.boot_tbl);

        return grp;
    }

    /**
     * Same layout as the bootflash table, for disk0; populate_disk0group and doOK pair these
     * columns with the "disk0:" prefix.
     */
    GroupBD construct_disk0group()
    {
        GroupBD grp = new GroupBD();
        this.disk_file_col = new StringColumnBD();
        this.disk_file_col.setLabel("File");
        this.disk_file_col.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
        this.disk_load_col = new BooleanColumnBD();
        this.disk_load_col.setLabel("Load");
        this.disk_load_col._options.incl(ColumnOption.EDITABLE);

        this.disk_tbl.add(this.disk_file_col);
        this.disk_tbl.add(this.disk_load_col);
        grp.add(this.disk_tbl);
        return grp;
    }

    /**
     * Same layout, for the sup-bootflash location, which combo index 1 selects.
     */
    GroupBD construct_supbootflashgroup()
    {
        GroupBD grp = new GroupBD();

        this.sboot_file_col = new StringColumnBD();
        this.sboot_file_col.setLabel("File");
        this.sboot_file_col.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
        this.sboot_load_col = new BooleanColumnBD();
        this.sboot_load_col.setLabel("Load");
        this.sboot_load_col._options.incl(ColumnOption.EDITABLE);

        this.sup_boot_tbl.add(this.sboot_file_col);
        this.sup_boot_tbl.add(this.sboot_load_col);
        grp.add(this.sup_boot_tbl);
        return grp;
    }

    /**
     * Same layout, for the files in _supSlot0Files; both the populate step and doOK pair this
     * table with the "slot0:" prefix.
     */
    GroupBD construct_supslotgroup()
    {
        GroupBD grp = new GroupBD();
        this.supslot_file_col = new StringColumnBD();
        this.supslot_file_col.setLabel("File");
        this.supslot_file_col.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
        this.supslot_load_col = new BooleanColumnBD();
        this.supslot_load_col.setLabel("Load");
        this.supslot_load_col._options.incl(ColumnOption.EDITABLE);

        this.sup_slot_tbl.add(this.supslot_file_col);
        this.sup_slot_tbl.add(this.supslot_load_col);
        grp.add(this.sup_slot_tbl);

        return grp;
    }

    /**
     * Same layout, for nvram files.
     */
    GroupBD construct_nvramgroup()
    {
        GroupBD grp = new GroupBD();

        this.nvram_file_col = new StringColumnBD();
        this.nvram_file_col.setLabel("File");
        this.nvram_file_col.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
        this.nvram_load_col = new BooleanColumnBD();
        this.nvram_load_col.setLabel("Load");
        this.nvram_load_col._options.incl(ColumnOption.EDITABLE);

        this.nvram_tbl.add(this.nvram_file_col);
        this.nvram_tbl.add(this.nvram_load_col);
        grp.add(this.nvram_tbl);

        return grp;
    }

    /**
     * Same layout, for the system table; doOK reads system_tbl rows with the "system:" prefix.
     */
    GroupBD construct_systemgroup()
    {
        GroupBD grp = new GroupBD();

        this.system_file_col = new StringColumnBD();
        this.system_file_col.setLabel("File");
        this.system_file_col.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
        this.system_load_col = new BooleanColumnBD();
        this.system_load_col.setLabel("Load");
        this.system_load_col._options.incl(ColumnOption.EDITABLE);

        this.system_tbl.add(this.system_file_col);
        this.system_tbl.add(this.system_load_col);
        grp.add(this.system_tbl);

        return grp;
    }

    /**
     * Builds the FTP fields: server address, user name, password and file name. Widths are given
     * as sample strings, so the address box is sized to fit a full dotted quad. All four are read
     * and checked in doOK.
     */
    GroupBD construct_ftpgroup()
    {
        GroupBD grp = new GroupBD();

        this.ftp_ipaddr = new IPAddressFieldBD();
        this.ftp_ipaddr.setAlias("FTP Server IP Address");
        this.ftp_ipaddr.setWidth("255.255.255.255");
        this.ftp_uname = new StringFieldBD();
        this.ftp_uname.setAlias("Username");
        this.ftp_uname.setWidth("01234567890123");
        this.ftp_passwd = new PasswordFieldBD();
        this.ftp_passwd.setAlias("Password");
        this.ftp_passwd.setWidth("01234567890123");
        this.ftp_fname = new StringFieldBD();
        this.ftp_fname.setAlias("File Name");
        this.ftp_fname.setWidth("012345678901234567890123456789");

        grp.add(this.ftp_ipaddr);
        grp.add(this.ftp_uname);
        grp.add(this.ftp_passwd);
        grp.add(this.ftp_fname);
        return grp;
    }

    /**
     * Builds the RCP fields; there is no password field here, and doOK stores an empty password
     * for RCP.
     */
    GroupBD construct_rcpgroup()
    {
        GroupBD grp = new GroupBD();

        this.rcp_ipaddr = new IPAddressFieldBD();
        this.rcp_ipaddr.setAlias("RCP Server IP Address");
        this.rcp_ipaddr.setWidth("255.255.255.255");
        this.rcp_uname = new StringFieldBD();
        this.rcp_uname.setAlias("Username");
        this.rcp_uname.setWidth("01234567890123");
        this.rcp_fname = new StringFieldBD();
        this.rcp_fname.setAlias("File Name");
        this.rcp_fname.setWidth("012345678901234567890123456789");

        grp.add(this.rcp_ipaddr);
        grp.add(this.rcp_uname);
        grp.add(this.rcp_fname);
        return grp;
    }

    /**
     * Builds the TFTP fields, which need only the server address and the file name.
     */
    GroupBD construct_tftpgroup()
    {
        GroupBD grp = new GroupBD();

        this.tftp_ipaddr = new IPAddressFieldBD();
        this.tftp_ipaddr.setAlias("TFTP Server IP Address");
        this.tftp_ipaddr.setWidth("255.255.255.255 ");
        this.tftp_fname = new StringFieldBD();
        this.tftp_fname.setAlias("File Name");
        this.tftp_fname.setWidth("012345678901234567890123456789");

        grp.add(this.tftp_ipaddr);
        grp.add(this.tftp_fname);
        return grp;
    }

    /**
     * Copies the vector into a String array of the same length and order; an empty vector gives an
     * empty array, and a non-String element makes the cast throw ClassCastException.
     */
    String[] getBootFlashFiles(Vector flashfiles)
    {
        String[] sarr = new String[flashfiles.size()];
        for (int i = 0; i < flashfiles.size(); i++)
        {
            sarr[i] = ((String)flashfiles.elementAt(i));
        }
        return sarr;
    }

    /**
     * Refills the bootflash table from the model's bootflash file list. Names ending in any of
     * eleven suffixes (.bin, .zip, .sgz, .htm, .html, .tar, .gif, .js, .css, .jar, .shtml) are
     * skipped and every other name adds one row. The suffix test is case-sensitive, so a name such
     * as IMAGE.BIN is still listed.
     */
    void populate_bootflashgroup()
    {
        // Clearing first keeps a repeated call from appending duplicate rows.
        this.boot_tbl.clearRows();
        Vector flashfiles = this._systemModel._bootFlashFiles;

        for (int i = 0; i < flashfiles.size(); i++)
        {
            String fn = (String)flashfiles.elementAt(i);
            if ((!(fn.endsWith(".bin"))) && (!(fn.endsWith(".zip"))) && (!(fn.endsWith(".sgz"))) && (!(fn.endsWith(".htm"))) && (!(fn.endsWith(".html"))) && (!(fn.endsWith(".tar"))) && (!(fn.endsWith(".gif"))) && (!(fn.endsWith(".js"))) && (!(fn.endsWith(".css"))) && (!(fn.endsWith(".jar"))) && (!(fn.endsWith(".shtml"))))
            {
                // The file and load columns get exactly one value each per kept name, which keeps
                // row i aligned in both.
                this.boot_file_col.appVal(fn);
                // Load is checked when the prefixed name is already pending in _newScriptfiles;
                // for example a file probe.tcl is shown checked if the vector holds the string
                // "bootflash:probe.tcl".
                if (this._systemModel._newScriptfiles.indexOf("bootflash:" + (String)flashfiles.elementAt(i)) == -1)
                {
                    this.boot_load_col.appVal(false);
                }
                else
                {
                    this.boot_load_col.appVal(true);
                }
            }
        }
        // Redraws the table once all rows are appended.
        this.boot_tbl.refresh();
    }

    /**
     * Same filter and checkbox rule as the bootflash table, using _disk0Files and the "disk0:"
     * prefix.
     */
    void populate_disk0group()
    {
        this.disk_tbl.clearRows();
        Vector flashfiles = this._systemModel._disk0Files;

        for (int i = 0; i < flashfiles.size(); i++)
        {
            String fn = (String)flashfiles.elementAt(i);
            if ((!(fn.endsWith(".bin"))) && (!(fn.endsWith(".zip"))) && (!(fn.endsWith(".sgz"))) && (!(fn.endsWith(".htm"))) && (!(fn.endsWith(".html"))) && (!(fn.endsWith(".tar"))) && (!(fn.endsWith(".gif"))) && (!(fn.endsWith(".js"))) && (!(fn.endsWith(".css"))) && (!(fn.endsWith(".jar"))) && (!(fn.endsWith(".shtml"))))
            {
                this.disk_file_col.appVal(fn);
                if (this._systemModel._newScriptfiles.indexOf("disk0:" + (String)flashfiles.elementAt(i)) == -1)
                {
                    this.disk_load_col.appVal(false);
                }
                else
                {
                    this.disk_load_col.appVal(true);
                }
            }
        }
        this.disk_tbl.refresh();
    }

    /**
     * Same rule, using _supBootFlashFiles and the "sup-bootflash:" prefix.
     */
    void populate_supBootFlashgroup()
    {
        this.sup_boot_tbl.clearRows();
        Vector flashfiles = this._systemModel._supBootFlashFiles;

        for (int i = 0; i < flashfiles.size(); i++)
        {
            String fn = (String)flashfiles.elementAt(i);
            if ((!(fn.endsWith(".bin"))) && (!(fn.endsWith(".zip"))) && (!(fn.endsWith(".sgz"))) && (!(fn.endsWith(".htm"))) && (!(fn.endsWith(".html"))) && (!(fn.endsWith(".tar"))) && (!(fn.endsWith(".gif"))) && (!(fn.endsWith(".js"))) && (!(fn.endsWith(".css"))) && (!(fn.endsWith(".jar"))) && (!(fn.endsWith(".shtml"))))
            {
                this.sboot_file_col.appVal(fn);
                if (this._systemModel._newScriptfiles.indexOf("sup-bootflash:" + (String)flashfiles.elementAt(i)) == -1)
                {
                    this.sboot_load_col.appVal(false);
                }
                else
                {
                    this.sboot_load_col.appVal(true);
                }
            }
        }

        this.sup_boot_tbl.refresh();
    }

    /**
     * Same rule, using _supSlot0Files; the lookup prefix is "slot0:", the same one doOK uses for
     * this table, so the checkbox state and the saved entries stay consistent.
     */
    void populate_supSlot0group()
    {
        this.sup_slot_tbl.clearRows();
        Vector flashfiles = this._systemModel._supSlot0Files;

        for (int i = 0; i < flashfiles.size(); i++)
        {
            String fn = (String)flashfiles.elementAt(i);
            if ((!(fn.endsWith(".bin"))) && (!(fn.endsWith(".zip"))) && (!(fn.endsWith(".sgz"))) && (!(fn.endsWith(".htm"))) && (!(fn.endsWith(".html"))) && (!(fn.endsWith(".tar"))) && (!(fn.endsWith(".gif"))) && (!(fn.endsWith(".js"))) && (!(fn.endsWith(".css"))) && (!(fn.endsWith(".jar"))) && (!(fn.endsWith(".shtml"))))
            {
                this.supslot_file_col.appVal(fn);
                if (this._systemModel._newScriptfiles.indexOf("slot0:" + (String)flashfiles.elementAt(i)) == -1)
                {
                    this.supslot_load_col.appVal(false);
                }
                else
                {
                    this.supslot_load_col.appVal(true);
                }
            }
        }
        this.sup_slot_tbl.refresh();
    }

    /**
     * Same rule, using _nvramFiles and the "nvram:" prefix.
     */
    void populate_nvramFlashgroup()
    {
        this.nvram_tbl.clearRows();
        Vector flashfiles = this._systemModel._nvramFiles;

        for (int i = 0; i < flashfiles.size(); i++)
        {
            String fn = (String)flashfiles.elementAt(i);
            if ((!(fn.endsWith(".bin"))) && (!(fn.endsWith(".zip"))) && (!(fn.endsWith(".sgz"))) && (!(fn.endsWith(".htm"))) && (!(fn.endsWith(".html"))) && (!(fn.endsWith(".tar"))) && (!(fn.endsWith(".gif"))) && (!(fn.endsWith(".js"))) && (!(fn.endsWith(".css"))) && (!(fn.endsWith(".jar"))) && (!(fn.endsWith(".shtml"))))
            {
                this.nvram_file_col.appVal(fn);
                if (this._systemModel._newScriptfiles.indexOf("nvram:" + (String)flashfiles.elementAt(i)) == -1)
                {
                    this.nvram_load_col.appVal(false);
                }
                else
                {
                    this.nvram_load_col.appVal(true);
                }
            }
        }
        this.nvram_tbl.refresh();
    }

    /**
     * Preloads the FTP fields from the NetworkScript that doOK last stored under "ftp"; with no
     * entry the fields keep their current contents. The key must match the one doOK writes.
     */
    void populate_ftpGroup()
    {
        // This fresh instance is only a placeholder and is replaced when an entry exists.
        NetworkScript _tmp = new NetworkScript();

        if (this._systemModel._networkScripts.get("ftp") != null)
        {
            _tmp = (NetworkScript)this._systemModel._networkScripts.get("ftp");
            // The stored address string is parsed into an IPAddress before it is shown.
            this.ftp_ipaddr.setVal(new IPAddress(_tmp.getIpaddress()));
            this.ftp_uname.setVal(_tmp.getUserName());
            this.ftp_passwd.setVal(_tmp.getPassword());
            this.ftp_fname.setVal(_tmp.getFileName());
        }
    }

    /**
     * Same as the FTP preload for the "tftp" entry, setting only the address and the file name.
     */
    void populate_tftpGroup()
    {
        NetworkScript _tmp = new NetworkScript();

        if (this._systemModel._networkScripts.get("tftp") != null)
        {
            _tmp = (NetworkScript)this._systemModel._networkScripts.get("tftp");
            this.tftp_ipaddr.setVal(new IPAddress(_tmp.getIpaddress()));
            this.tftp_fname.setVal(_tmp.getFileName());
        }
    }

    /**
     * Same for the "rcp" entry; no password is set because the RCP group has no password field.
     */
    void populate_rcpGroup()
    {
        NetworkScript _tmp = new NetworkScript();
        if (this._systemModel._networkScripts.get("rcp") != null)
        {
            _tmp = (NetworkScript)this._systemModel._networkScripts.get("rcp");
            this.rcp_ipaddr.setVal(new IPAddress(_tmp.getIpaddress()));
            this.rcp_uname.setVal(_tmp.getUserName());
            this.rcp_fname.setVal(_tmp.getFileName());
        }
    }

    /**
     * Commits the dialog in four stages: table checkboxes, then FTP, RCP and TFTP fields. Each
     * protocol stage reports its first error in a message box and returns before super.doOK, so
     * the dialog stays open; changes already made by earlier stages to _newScriptfiles and
     * _networkScripts remain in the model.
     */
    public void doOK()
    {
        try
        {
            // For each row, a checked box adds "bootflash:" plus the file name to _newScriptfiles
            // unless it is already there or isAvailableScript finds it, and an unchecked box
            // removes the entry if present. For example, unchecking probe.tcl removes
            // "bootflash:probe.tcl", and checking it again adds it back once.
            int bootrows = this.boot_tbl.getRowCount();
            for (int i = 0; i < bootrows; i++)
            {
                if (this.boot_load_col.getVal(i))
                {
                    if ((this._systemModel._newScriptfiles.indexOf("bootflash:" + this.boot_file_col.getVal(i)) == -1) && (!(isAvailableScript("bootflash:" + this.boot_file_col.getVal(i)))))
                    {
                        this._systemModel._newScriptfiles.addElement("bootflash:" + this.boot_file_col.getVal(i));
                    }
                }
                else if (this._systemModel._newScriptfiles.indexOf("bootflash:" + this.boot_file_col.getVal(i)) != -1)
                {
                    this._systemModel._newScriptfiles.removeElement("bootflash:" + this.boot_file_col.getVal(i));
                }
            }

            // Same reconciliation for the disk0 table.
            int diskrows = this.disk_tbl.getRowCount();
            for (int i = 0; i < diskrows; i++)
            {
                if (this.disk_load_col.getVal(i))
                {
                    if ((this._systemModel._newScriptfiles.indexOf("disk0:" + this.disk_file_col.getVal(i)) == -1) && (!(isAvailableScript("disk0:" + this.disk_file_col.getVal(i)))))
                    {
                        this._systemModel._newScriptfiles.addElement("disk0:" + this.disk_file_col.getVal(i));
                    }
                }
                else if (this._systemModel._newScriptfiles.indexOf("disk0:" + this.disk_file_col.getVal(i)) != -1)
                {
                    this._systemModel._newScriptfiles.removeElement("disk0:" + this.disk_file_col.getVal(i));
                }
            }

            // Same for the sup-bootflash table.
            int sbootrows = this.sup_boot_tbl.getRowCount();
            for (int i = 0; i < sbootrows; i++)
            {
                if (this.sboot_load_col.getVal(i))
                {
                    if ((this._systemModel._newScriptfiles.indexOf("sup-bootflash:" + this.sboot_file_col.getVal(i)) == -1) && (!(isAvailableScript("sup-bootflash:" + this.sboot_file_col.getVal(i)))))
                    {
                        this._systemModel._newScriptfiles.addElement("sup-bootflash:" + this.sboot_file_col.getVal(i));
                    }
                }
                else if (this._systemModel._newScriptfiles.indexOf("sup-bootflash:" + this.sboot_file_col.getVal(i)) != -1)
                {
                    this._systemModel._newScriptfiles.removeElement("sup-bootflash:" + this.sboot_file_col.getVal(i));
                }
            }

            // Same for the slot0 table.
            int sslotrows = this.sup_slot_tbl.getRowCount();
            for (int i = 0; i < sslotrows; i++)
            {
                if (this.supslot_load_col.getVal(i))
                {
                    if ((this._systemModel._newScriptfiles.indexOf("slot0:" + this.supslot_file_col.getVal(i)) == -1) && (!(isAvailableScript("slot0:" + this.supslot_file_col.getVal(i)))))
                    {
                        this._systemModel._newScriptfiles.addElement("slot0:" + this.supslot_file_col.getVal(i));
                    }
                }
                else if (this._systemModel._newScriptfiles.indexOf("slot0:" + this.supslot_file_col.getVal(i)) != -1)
                {
                    this._systemModel._newScriptfiles.removeElement("slot0:" + this.supslot_file_col.getVal(i));
                }
            }

            // Same for the system table with the "system:" prefix; with no rows the loop does
            // nothing.
            int systemrows = this.system_tbl.getRowCount();
            for (int i = 0; i < systemrows; i++)
            {
                if (this.system_load_col.getVal(i))
                {
                    if ((this._systemModel._newScriptfiles.indexOf("system:" + this.system_file_col.getVal(i)) == -1) && (!(isAvailableScript("system:" + this.system_file_col.getVal(i)))))
                    {
                        this._systemModel._newScriptfiles.addElement("system:" + this.system_file_col.getVal(i));
                    }
                }
                else if (this._systemModel._newScriptfiles.indexOf("system:" + this.system_file_col.getVal(i)) != -1)
                {
                    this._systemModel._newScriptfiles.removeElement("system:" + this.system_file_col.getVal(i));
                }
            }

            // Same for the nvram table.
            int nvramrows = this.nvram_tbl.getRowCount();
            for (int i = 0; i < nvramrows; i++)
            {
                if (this.nvram_load_col.getVal(i))
                {
                    if ((this._systemModel._newScriptfiles.indexOf("nvram:" + this.nvram_file_col.getVal(i)) == -1) && (!(isAvailableScript("nvram:" + this.nvram_file_col.getVal(i)))))
                    {
                        this._systemModel._newScriptfiles.addElement("nvram:" + this.nvram_file_col.getVal(i));
                    }
                }
                else if (this._systemModel._newScriptfiles.indexOf("nvram:" + this.nvram_file_col.getVal(i)) != -1)
                {
                    this._systemModel._newScriptfiles.removeElement("nvram:" + this.nvram_file_col.getVal(i));
                }
            }
        }
        catch (Exception ex)
        {
        }

        // Any exception in the table stage is discarded, so the protocol checks still run. FTP is
        // validated in full only when the address field yields a value and its text is not blank;
        // otherwise the else branches decide whether partial input is an error.
        try
        {
            if ((this.ftp_ipaddr.getVal() != null) && (this.ftp_ipaddr.getStringVal().trim().length() > 0))
            {
                try
                {
                    String cip = this.ftp_ipaddr.getStringVal();
                    IPAddress ipaddr = new IPAddress(cip);
                    // The host check comes first, so an address rejected here stops before the
                    // user name is looked at.
                    if (!(ipaddr.isValidHost()))
                    {
                        throw new DiceException("Invalid FTP Server IP Address");
                    }
                    // Each required field is checked for blank text and then with
                    // hasMoreThanOneDot, so for example a password containing a space or two dots
                    // is reported as invalid; the order of these checks fixes which message the
                    // user sees first.
                    if ((this.ftp_uname.getVal() == null) || ((this.ftp_uname.getVal() != null) && (this.ftp_uname.getVal().trim().length() == 0)))
                    {
                        throw new DiceException("Please enter FTP Server User Name");
                    }
                    if (hasMoreThanOneDot(this.ftp_uname.getVal()))
                    {
                        throw new DiceException("Invalid FTP Server User Name");
                    }
                    if ((this.ftp_passwd.getVal() == null) || ((this.ftp_passwd.getVal() != null) && (this.ftp_passwd.getVal().trim().length() == 0)))
                    {
                        throw new DiceException("Please enter FTP Server Password");
                    }
                    if (hasMoreThanOneDot(this.ftp_passwd.getVal()))
                    {
                        throw new DiceException("Invalid FTP Server Password");
                    }
                    if ((this.ftp_fname.getVal() == null) || ((this.ftp_fname.getVal() != null) && (this.ftp_fname.getVal().trim().length() == 0)))
                    {
                        throw new DiceException("Please enter FTP Script File Name");
                    }
                    if (hasMoreThanOneDot(this.ftp_fname.getVal()))
                    {
                        throw new DiceException("Invalid FTP Script File Name");
                    }
                    // Adds the trimmed lengths of address, user name, password and file name; for
                    // example 8 + 5 + 8 + 10 = 31 passes, while a total of 217 is rejected.
                    int len = 0;
                    if (cip != null) {
                        len += cip.trim().length();
                    }
                    if (this.ftp_uname.getVal() != null) {
                        len += this.ftp_uname.getVal().trim().length();
                    }
                    if (this.ftp_passwd.getVal() != null) {
                        len += this.ftp_passwd.getVal().trim().length();
                    }
                    if (this.ftp_fname.getVal() != null) {
                        len += this.ftp_fname.getVal().trim().length();
                    }
                    if (len > 216) {
                        throw new DiceException(" Sum of IP Address, user name, password and file name length should be less than or equal to 216 characters.");
                    }
                    String fname = "ftp://" + this.ftp_uname.getVal().trim() + ":" + this.ftp_passwd.getVal().trim() + "@" + this.ftp_ipaddr.getStringVal() + "/" + this.ftp_fname.getVal().trim();
                    if (this._systemModel._newScriptfiles.indexOf(fname) == -1)
                    {
                        this._systemModel._newScriptfiles.addElement(fname);
                    }
                    // Saves the entered values under "ftp", replacing any earlier entry, so
                    // populate_ftpGroup shows them the next time.
                    NetworkScript _ftpm = new NetworkScript();
                    _ftpm.setFileName(this.ftp_fname.getVal().trim());
                    _ftpm.setUserName(this.ftp_uname.getVal().trim());
                    _ftpm.setpassword(this.ftp_passwd.getVal().trim());
                    _ftpm.setIpaddress(this.ftp_ipaddr.getStringVal().trim());
                    this._systemModel._networkScripts.put("ftp", _ftpm);
                }
                catch (DiceException ex)
                {
                    // Re-throws the validation message unchanged so the outer handler shows it.
                    throw new DiceException(ex.getMessage());
                }
                catch (Exception ex)
                {
                    // Any other failure, such as the IPAddress constructor rejecting the text, is
                    // reported as an invalid address.
                    throw new DiceException("Invalid FTP Server IP Address");
                }
            }
            else if ((this.ftp_ipaddr.getVal() == null) && 
                    (this.ftp_ipaddr.getStringVal() != null) && (this.ftp_ipaddr.getStringVal().trim().length() > 0))
            {
                // The field has text but getVal gave no address, so the text is treated as an
                // invalid address.
                throw new DiceException("Invalid FTP Server IP Address");
            }
            else if ((this.ftp_ipaddr.getVal() == null) && ((((this.ftp_fname.getVal() != null) && (this.ftp_fname.getVal().trim().length() > 0)) || ((this.ftp_uname.getVal() != null) && (this.ftp_uname.getVal().trim().length() > 0))) || ((this.ftp_passwd.getVal() != null) && (this.ftp_passwd.getVal().trim().length() > 0))))
            {
                // No address, but at least one of file name, user name or password is filled in,
                // so the user must supply the address. When all four are empty, FTP is skipped
                // without error.
                throw new DiceException("Please enter FTP Server IP Address");
            }

        }
        catch (DiceException ex)
        {
            // Shows the message over the main frame and returns, skipping the RCP and TFTP stages
            // and the base OK call.
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, this._engine.getMainFrame(), "Load Script", ex.getMessage());
            return;
        }
        catch (Exception e)
        {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, this._engine.getMainFrame(), "Load Script", "Invalid FTP Server IP Address");
            return;
        }

        // RCP follows the same steps as FTP without a password: address, user name and file name
        // are required, and their trimmed lengths together may not exceed 216.
        try
        {
            if ((this.rcp_ipaddr.getVal() != null) && (this.rcp_ipaddr.getStringVal().trim().length() > 0))
            {
                try
                {
                    String cip = this.rcp_ipaddr.getStringVal();
                    IPAddress ipaddr = new IPAddress(cip);
                    if (!(ipaddr.isValidHost()))
                    {
                        throw new DiceException("Invalid RCP Server IP Address");
                    }
                    if ((this.rcp_uname.getVal() == null) || ((this.rcp_uname.getVal() != null) && (this.rcp_uname.getVal().trim().length() == 0)))
                    {
                        throw new DiceException("Please enter RCP Server User Name");
                    }
                    if (hasMoreThanOneDot(this.rcp_uname.getVal()))
                    {
                        throw new DiceException("Invalid RCP Server User Name");
                    }
                    if ((this.rcp_fname.getVal() == null) || ((this.rcp_fname.getVal() != null) && (this.rcp_fname.getVal().trim().length() == 0)))
                    {
                        throw new DiceException("Please enter RCP Script File Name");
                    }
                    if (hasMoreThanOneDot(this.rcp_fname.getVal()))
                    {
                        throw new DiceException("Invalid RCP Script File Name");
                    }
                    int len = 0;
                    if (cip != null) {
                        len += cip.trim().length();
                    }
                    if (this.rcp_uname.getVal() != null) {
                        len += this.rcp_uname.getVal().trim().length();
                    }
                    if (this.rcp_fname.getVal() != null) {
                        len += this.rcp_fname.getVal().trim().length();
                    }
                    if (len > 216) {
                        throw new DiceException(" Sum of IP Address, user name and file name length should be less than or equal to 216 characters.");
                    }
                    String fname = "rcp://" + this.rcp_uname.getVal().trim() + "@" + this.rcp_ipaddr.getStringVal() + "/" + this.rcp_fname.getVal().trim();

                    if (this._systemModel._newScriptfiles.indexOf(fname) == -1)
                    {
                        this._systemModel._newScriptfiles.addElement(fname);
                    }
                    NetworkScript _rcpm = new NetworkScript();
                    _rcpm.setFileName(this.rcp_fname.getVal().trim());
                    _rcpm.setUserName(this.rcp_uname.getVal().trim());
                    // An empty password is stored because the RCP group has no password field.
                    _rcpm.setpassword("");
                    _rcpm.setIpaddress(this.rcp_ipaddr.getStringVal().trim());
                    this._systemModel._networkScripts.put("rcp", _rcpm);
                }
                catch (DiceException ex)
                {
                    throw new DiceException(ex.getMessage());
                }
                catch (Exception ex)
                {
                    throw new DiceException("Invalid RCP Server IP Address");
                }
            }
            else if ((this.rcp_ipaddr.getVal() == null) && 
                    (this.rcp_ipaddr.getStringVal() != null) && (this.rcp_ipaddr.getStringVal().trim().length() > 0))
            {
                throw new DiceException("Invalid RCP Server IP Address");
            }
            else if ((this.rcp_ipaddr.getVal() == null) && (((this.rcp_fname.getVal() != null) && (this.rcp_fname.getVal().trim().length() > 0)) || ((this.rcp_uname.getVal() != null) && (this.rcp_uname.getVal().trim().length() > 0))))
            {
                // A file name or user name without an address asks for the address; with all of
                // them empty RCP is skipped.
                throw new DiceException("Please enter RCP Server IP Address");
            }

        }
        catch (DiceException ex)
        {
            // Returns before the TFTP stage and the base OK call.
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, this._engine.getMainFrame(), "Load Script", ex.getMessage());
            return;
        }
        catch (Exception e)
        {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, this._engine.getMainFrame(), "Load Script", "Invalid RCP Server IP Address");
            return;
        }

        // TFTP needs only the address and the file name; their trimmed lengths must sum to at most
        // 216.
        try
        {
            if ((this.tftp_ipaddr.getVal() != null) && (this.tftp_ipaddr.getStringVal().trim().length() > 0))
            {
                try
                {
                    String cip = this.tftp_ipaddr.getStringVal();
                    IPAddress ipaddr = new IPAddress(cip);
                    if (!(ipaddr.isValidHost()))
                    {
                        throw new DiceException("Invalid TFTP Server IP Address");
                    }
                    if ((this.tftp_fname.getVal() == null) || ((this.tftp_fname.getVal() != null) && (this.tftp_fname.getVal().trim().length() == 0)))
                    {
                        throw new DiceException("Please enter TFTP Script File Name");
                    }
                    if (hasMoreThanOneDot(this.tftp_fname.getVal()))
                    {
                        throw new DiceException("Invalid TFTP Script File Name");
                    }
                    int len = 0;
                    if (cip != null) {
                        len += cip.trim().length();
                    }
                    if (this.tftp_fname.getVal() != null) {
                        len += this.tftp_fname.getVal().trim().length();
                    }
                    if (len > 216) {
                        throw new DiceException(" Sum of IP Address and file name length should be less than or equal to 216 characters.");
                    }
                    String fname = "tftp://" + this.tftp_ipaddr.getStringVal() + "/" + this.tftp_fname.getVal().trim();

                    if (this._systemModel._newScriptfiles.indexOf(fname) == -1)
                    {
                        this._systemModel._newScriptfiles.addElement(fname);
                    }
                    NetworkScript _tftpm = new NetworkScript();
                    _tftpm.setFileName(this.tftp_fname.getVal().trim());
                    // User name and password are stored empty, so the saved entry has the same
                    // shape as the FTP and RCP ones.
                    _tftpm.setUserName("");
                    _tftpm.setpassword("");
                    _tftpm.setIpaddress(this.tftp_ipaddr.getStringVal().trim());
                    this._systemModel._networkScripts.put("tftp", _tftpm);
                }
                catch (DiceException ex)
                {
                    throw new DiceException(ex.getMessage());
                }
                catch (Exception ex)
                {
                    throw new DiceException("Invalid TFTP Server IP Address");
                }
            }
            else if ((this.tftp_ipaddr.getVal() == null) && 
                    (this.tftp_ipaddr.getStringVal() != null) && (this.tftp_ipaddr.getStringVal().trim().length() > 0))
            {
                throw new DiceException("Invalid TFTP Server IP Address");
            }
            else if ((this.tftp_ipaddr.getVal() == null) && (this.tftp_fname.getVal() != null) && (this.tftp_fname.getVal().trim().length() > 0))
            {
                // A file name without an address asks for the address.
                throw new DiceException("Please enter TFTP Server IP Address");
            }

        }
        catch (DiceException ex)
        {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, this._engine.getMainFrame(), "Load Script", ex.getMessage());
            return;
        }
        catch (Exception e)
        {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, this._engine.getMainFrame(), "Load Script", "Invalid TFTP Server IP Address");
            return;
        }

        // Reached only when every protocol stage either passed or was left empty; control then
        // passes to the base-class OK handling.
        super.doOK();
    }

    /**
     * Returns true when the lowercased string holds a character outside a-z, 0-9 and '.', or when
     * hasMoreThanOneDot reports it; for example "Host1.a" passes, while "host_1" and "a.b.c" are
     * flagged. A null argument throws NullPointerException.
     */
    boolean isSpecialCharExist(String istr)
    {
        String valid_chars = "abcdefghijklmnopqrstuvwxyz0123456789.";
        boolean isExist = false;
        istr = istr.toLowerCase();
        for (int i = 0; i < istr.length(); i++)
        {
            if (valid_chars.indexOf(istr.charAt(i)) == -1)
            {
                isExist = true;
                break;
            }
        }

        if (hasMoreThanOneDot(istr))
        {
            isExist = true;
        }
        return isExist;
    }

    // Also reports a '?' or a space appearing before the second dot.
    boolean hasMoreThanOneDot(String istr)
    {
        // Counts dots left to right and stops at the second one; for example "a.b.c" stops at
        // index 3 with cntr at 2 and returns true, while "s.tcl" returns false. Characters after
        // the second dot are never examined, which cannot change a result that is already true.
        boolean isExist = false;
        int cntr = 0;

        for (int i = 0; i < istr.length(); i++)
        {
            // The pre-increment runs only for dots, because && skips it otherwise.
            if ((istr.charAt(i) == '.') && (++cntr > 1))
                break;
            if (istr.charAt(i) == '?')
            {
                isExist = true;
                break;
            }
            if (istr.charAt(i) == ' ') {
                isExist = true;
                break;
            }
        }

        if (cntr > 1) {
            isExist = true;
        }
        return isExist;
    }

    /**
     * Reports whether a "location:file" name is already known: either some Scripts value in
     * _showscripts has exactly that file name, or the model's _showrunScriptfiles vector contains
     * it. doOK uses this so that a checked file already known is not added to _newScriptfiles.
     */
    public boolean isAvailableScript(String sfileName)
    {
        Scripts _scripts = new Scripts();
        boolean isExist = false;

        Set c = this._showscripts.keySet();
        Iterator ite = c.iterator();
        int row_no = 0;

        // Runs size() times and takes one iterator element per pass, which visits each value once;
        // the comparison is exact and case-sensitive.
        for (int i = 0; i < this._showscripts.size(); i++)
        {
            _scripts = (Scripts)this._showscripts.get(ite.next());
            if (sfileName.equals(_scripts.getFileName()))
            {
                isExist = true;
                break;
            }
        }
        // Checked even after a match above; it can only turn the result to true.
        if (this._systemModel._showrunScriptfiles.indexOf(sfileName) != -1)
        {
            isExist = true;
        }
        return isExist;
    }
}
