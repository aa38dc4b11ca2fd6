/*
 * Models one security context on a firewall blade. It holds the context's name, description,
 * config URL, admin flag and a table of allocated VLANs with optional aliases, plus the
 * per-context configuration members inherited from C6KFWSM (interfaces, routes, HTTP ACLs, ACLs,
 * NAT, host and domain names, management IP). The owning blade in _fwsm supplies the mode, the
 * VLAN model, version fields and the base CLI context. Mutators validate their input, change
 * _allocate or _fwInterfaces, and call _fwsm.notifyChange() unless the object is a clone. State
 * arrives through parse (the context block of the system configuration) and
 * accept(CmdValuesStream) (the context's own running configuration); generateDelivery then diffs
 * the context against an earlier copy and writes system-level and in-context CLI commands.
 * accept() snapshots the context into the services backup and sets the populated flag that
 * generateDelivery and launchBladeManager check.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.TimeoutException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.transport.CliContext;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.DeliveryOption;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.dice.transport.PseudoResponseHandlerIf;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.ExceptionReceiverIf;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.util.ParsedUrl;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.text.ParseException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Extending C6KFWSM lets a context reuse the blade's per-configuration members, while blade-wide
 * settings such as mode and version are read through _fwsm. compareTo orders contexts by name,
 * ignoring case. receive ignores the exception apart from a trace line.
 */
public class FwContext extends C6KFWSM implements Comparable,
        PseudoResponseHandlerIf, ExceptionReceiverIf
{
    /**
     * The owning blade. It is transient, so Java serialization skips it; cloneContext and postLoad
     * set it again explicitly.
     */
    transient C6KFWSM _fwsm;
    /**
     * Trimmed and validated by the constructor. It is the key for the blade's _fwContexts and for
     * backup lookups, and it is embedded in the "changeto context" command.
     */
    String _cName;
    /**
     * Starts as an empty string; setDescr turns null into "" and stores trimmed text.
     * generateDelivery compares it with the earlier copy's value.
     */
    String _descr;
    /**
     * Starts as an empty string. While it is blank after trimming, generateDelivery stops after
     * the system-level context block and emits no in-context commands.
     */
    String _cURL;
    boolean _admin = false;
    /**
     * Maps an Integer VLAN id to an alias String, with "" for a VLAN allocated without an alias.
     * isVlanAllocated tests only for the key, so a VLAN with an empty alias still counts as
     * allocated.
     */
    Hashtable _allocate;
    /**
     * Set by accept() once the context's running configuration has been read. Until then,
     * generateDelivery skips in-context commands and launchBladeManager refuses to launch.
     */
    boolean _fullyPopulated = false;
    /**
     * True only on copies made by cloneContext. Every mutator that calls _fwsm.notifyChange()
     * first checks this flag, so edits made to a working copy do not signal the blade.
     */
    boolean _clone = false;

    /**
     * fwsm must be non-null, because the super call dereferences it before any check runs. The
     * name is trimmed and then checked. For example, " dmz-1 " becomes "dmz-1" and is accepted,
     * while "System", "-dmz", "dmz_1" and a 32-character name are all rejected.
     */
    public FwContext(C6KFWSM fwsm, String name) throws DiceException
    {
        super(fwsm.getServices(), fwsm.getModuleDetails());
        if (name == null
                || (name != null && name.trim().length() == 0))
            throw new DiceException(
                    "You have not specified a name for the context.");
        name = name.trim();
        if (name.compareToIgnoreCase("system") == 0)
            throw new DiceException(
                    "The context name {0} is a reserved word. Please specify some other name.",
                    name);
        // The length is measured after trimming, so a name can have at most 31 characters.
        if (name.length() >= 32)
            throw new DiceException(
                    "Context name should have less than 32 characters in it. Please specify a valid context name.");
        // The first and last characters are checked on their own because the loop below also
        // accepts '-'. Together the two checks allow hyphens only in the interior.
        char firstch = name.charAt(0);
        char endch = name.charAt(name.length() - 1);
        if (!Character.isLetterOrDigit(firstch)
                || !Character.isLetterOrDigit(endch))
            throw new DiceException(
                    "A context name must start and end with a letter or digit, and have as interior characters only letters, digits, or a hyphen. Please specify another name for the context.");
        for (int i = 0; i < name.length(); i++)
        {
            char ch = name.charAt(i);
            Character charac = new Character(ch);
            if (!Character.isLetterOrDigit(ch)
                    && charac.compareTo(new Character('-')) != 0)
                throw new DiceException(
                        "A context name must start and end with a letter or digit, and have as interior characters only letters, digits, or a hyphen. Please specify another name for the context.");
        }
        _cName = name.trim();
        _fwsm = fwsm;
        _descr = new String();
        _cURL = new String();
        _svcType = ServiceType.FWSMCONTEXT;
        _allocate = new Hashtable();
        // The VLAN model and mode are copied from the blade when the context is created; getMode
        // and the mode tests further down read _fwsm._mode directly.
        _vModel = _fwsm._vModel;
        _mode = _fwsm._mode;
        _clone = false;
    }

    /**
     * The VLAN is unallocated before the interface entry is removed by its lowercased name.
     * unAllocateVlan also deletes an interface still on that VLAN and notifies the blade. Unlike
     * deleteFwInterfaceAndVlan, this leaves VLAN groups, routes and HTTP ACLs untouched.
     */
    public void deleteFwInterfaceOnly(FwInterface fw) throws DiceException
    {
        validatedeleteFwInterfaceAndVlan(fw);
        if (isVlanAllocated(fw._vlan_name))
        {
            unAllocateVlan(fw._vlan_name);
        }
        _fwInterfaces.remove(fw._int_name.toLowerCase());
    }

    public C6KFWSM getFWSM()
    {
        return _fwsm;
    }

    /**
     * restoreBackup uses this so the backup clone keeps the older context's name, description,
     * URL, admin flag and allocation table, while every other field comes from the current state.
     * A null argument, or one that is not an FwContext, leaves the current values in place.
     * _allocate is assigned by reference, so the clone shares the older table object.
     */
    void resetNonBladeVar(Blade oldBackup)
    {
        if (oldBackup != null && oldBackup instanceof FwContext)
        {
            _cName = ((FwContext) oldBackup)._cName;
            _descr = ((FwContext) oldBackup)._descr;
            _cURL = ((FwContext) oldBackup)._cURL;
            _admin = ((FwContext) oldBackup)._admin;
            _allocate = ((FwContext) oldBackup)._allocate;
        }
    }

    /**
     * Looks up the VLAN model only when the blade did not supply one to the constructor. It waits
     * until the model reaches CONSTRUCTED; on a timeout _vModel is left null instead of failing
     * initialization.
     */
    public void postInit() throws Exception
    {
        if (_vModel == null)
        {
            // Look up the VLAN model of the device
            try
            {
                _vModel = (VlanModel) getServices()._device
                        .lookupModel(VlanModel.class);
                _vModel.waitForState(ModelState.CONSTRUCTED);
            } catch (TimeoutException tex)
            {
                _vModel = null;
            }
        }
    }

    /**
     * Writes a snapshot of this context into the blade of the same slot in the services backup,
     * replacing any entry with the same name. If there is no backup, it does nothing. Errors are
     * logged and swallowed, so accept() still marks the context populated.
     */
    private synchronized void restoreBackup()
    {
        try
        {
            if (getServices()._backup == null)
                return;
            // The deep clone makes the stored backup a separate snapshot, not this live object, so
            // later edits here do not change the backup.
            FwContext backupContext = (FwContext) Cloner.deepClone(this);
            C6KFWSM oldBlade = (C6KFWSM) getServices()._backup._serModTab
                    .getBlade(getModuleDetails()._slotNumber);
            FwContext oldFwContext = oldBlade.getFwContext(_cName);
            // If the backup blade has no context of this name, getFwContext's result is passed
            // straight through and resetNonBladeVar keeps the clone's current values.
            backupContext.resetNonBladeVar(oldFwContext);
            oldBlade._fwContexts.put(_cName, backupContext);
        } catch (Exception e)
        {
            Log.printStackTrace(e);
        }
    }

    /**
     * Synchronized like restoreBackup. The snapshot is taken before the populated flag is set.
     */
    public synchronized void accept()
    {
        restoreBackup();
        _fullyPopulated = true;
        if (Descr.service)
            Log.println("Done with FwContext " + _cName);
    }

    public boolean isFullyPopulated()
    {
        return _fullyPopulated;
    }

    /**
     * Blocks until this context is populated. It asks the blade's context request to handle this
     * context first, then waits on this context's own request. It returns at once if the context
     * is already populated or has no request. Failures are only logged, so callers must check
     * isFullyPopulated afterwards.
     */
    public void forcePopulation()
    {
        try
        {
            if (_fullyPopulated || _cr == null)
                return;
            _fwsm._crForContext.preferChildRequest(_cName);
            _cr.waitForCompletion();
        } catch (Exception ex)
        {
            Log.printStackTrace(ex);
        }
    }

    public void receive(Exception ex)
    {
        if (Descr.service)
            Log.println("************* Got an Exception ex ***********");
    }

    /**
     * Any object that is not an FwContext makes this context sort first (-1). Names are compared
     * ignoring case, so "Admin" and "admin" compare equal (0).
     */
    public int compareTo(Object o)
    {
        if (!(o instanceof FwContext))
            return -1;

        FwContext con = (FwContext) o;
        String conName = con._cName;

        return _cName.compareToIgnoreCase(conName);
    }

    /**
     * Derives this context's CLI context from the blade's _bladeCC. It enters with "changeto
     * context <name>", passes "changeto system" as the companion command, and builds a device id
     * from the serial number, the FWSM service type and the name. It then stores a "conf t"
     * submode in _bladeCC_Conf_t for in-context commands and adds a "Save to Startup" option that
     * sends "write memory". It overwrites _bladeCC and _bladeCC_Conf_t.
     */
    CliContext createCliContextForContexts()
    {
        CliContext cc = _fwsm._bladeCC.createContext_ReplacingSubmode(
                "changeto context " + _cName, "changeto system");
        cc._deviceId = new FwContextDevID(getModuleDetails()._serialNo,
                ServiceType.FWSM, _cName);
        _bladeCC = cc;
        _bladeCC._deliveryTitle = "Firewall: Slot "
                + getModuleDetails()._slotNumber + " - Context Name : "
                + _cName;
        _bladeCC_Conf_t = _bladeCC.createContext_Submode("conf t");
        _bladeCC.addDeliveryOption(new DeliveryOption("Save to Startup",
                "write memory"));

        return cc;
    }

    /**
     * _fwsm must be set before createCliContextForContexts, which reads _fwsm._bladeCC. Listeners
     * are initialized only after the CLI context exists.
     */
    protected void postLoad(C6KFWSM fwsm) throws Exception
    {
        if (Descr.service)
            Log.println("*******postLoad for Context " + getBladeName());
        _fwsm = fwsm;
        createCliContextForContexts();
        initializeListeners();
        if (Descr.service)
            Log.println("*******postLoad for Context " + getBladeName()
                    + " DONE");
    }

    /**
     * After the deep copy, the clone is given this object's VLAN model, blade and "conf t" CLI
     * context, and its transients are rebuilt from this object. It is then flagged as a clone so
     * its mutators stop notifying the blade. It returns null if copying fails.
     */
    public FwContext cloneContext()
    {
        FwContext clonedContext;
        try
        {
            clonedContext = (FwContext) Cloner.deepClone(this);
            clonedContext._vModel = _vModel;
            clonedContext._fwsm = _fwsm;
            clonedContext._bladeCC_Conf_t = _bladeCC_Conf_t;
            clonedContext.reinitializeTransients(this, _svc);
            clonedContext._clone = true;
        } catch (Exception ex)
        {
            Log.printStackTrace(ex);
            clonedContext = null;
        }
        return clonedContext;
    }

    public String getModeAsStr()
    {
        return _fwsm._mode.getDescr();
    }

    /**
     * A management address applies to the context only when the blade is in transparent mode.
     * generateDelivery likewise emits the management "ip address" command only in that mode.
     */
    public boolean isMgmtIPAddressAllowed()
    {
        return _fwsm._mode == FWSMMode.TRANSPARENT;
    }

    /**
     * Interface addresses are allowed only when the blade is in router mode.
     */
    public boolean isIPAddressAllowedOnInt()
    {
        return _fwsm._mode == FWSMMode.ROUTER;
    }

    public FWSMMode getMode()
    {
        return _fwsm._mode;
    }

    public boolean isSupported()
    {
        return true;
    }

    /**
     * The text depends only on the blade mode; isSupported returns true in every mode.
     */
    public String getUnSupportedReason()
    {
        if (_fwsm._mode == FWSMMode.TRANSPARENT)
            return "Firewall in transparent mode is not supported.";
        return "Supported.";
    }

    /**
     * Appends this context's changes relative to bk to two places: the "context" block in the
     * system-level values, and commands inside the context's "conf t" session. A null bk treats
     * every current setting as new. Child CLI contexts carry the commit, auto-mode and
     * access-group commands. Nothing is generated without _bladeCC, which
     * createCliContextForContexts sets.
     */
    void generateDelivery(ConfigValues values, FwContext bk)
    {
        if (Descr.service)
            Log.println("Generate delta for FWSM Context " + _cName);
        boolean change = false;

        if (_bladeCC == null)
            return;

        _bladeCC._deliveryTitle = "Firewall: Slot "
                + getModuleDetails()._slotNumber + " - Context Name : "
                + _cName;

        // contextValues receives commands that run inside the context; the system-level "context
        // <name>" block goes to values.
        ConfigValues contextValues = _bladeCC_Conf_t.getDelivery();
        CmdValues cmd = new CmdValues("context");
        cmd.addValue("CONTEXT-NAME", _cName);
        // The context command carries its own sub-command list. It is added to values only if one
        // of the checks below produced a sub-command.
        ConfigValues subValues = new ConfigValues();
        cmd.setModeCmdsValues(subValues);
        // The description is sent when it is new and non-empty, or when it differs from bk's.
        if ((bk == null && _descr.length() != 0)
                || (bk != null && !_descr.equals(bk._descr)))
        {
            CmdValues subcmd = new CmdValues("description");
            // When a description is cleared, the command uses action 2, the same marking the
            // logged delete paths below use. Otherwise it carries the current text.
            if (bk != null && bk._descr.length() != 0 && _descr.length() == 0)
            {
                subcmd.setAction(2);
            } else
            {
                subcmd.addValue("DESCR", _descr);
            }
            subValues.addCmdValues(subcmd);
            change = true;
            if (Descr.service)
                Log.println("Generating Description command");
        }
        if (bk != null && bk._allocate.size() != 0)
        {
            if (Descr.service)
                Log.println("Generating delete Allocate Interface");

            // bk._allocate is copied because keySet() is a live view: calling removeAll on bk's
            // own key set would delete entries from bk. For example, with bk VLANs {10, 11} and
            // current VLANs {11, 12}, only vlan10 is left and gets a removal.
            Hashtable temp = new Hashtable();
            temp.putAll(bk._allocate);
            Set deletedContexts = temp.keySet();
            deletedContexts.removeAll(_allocate.keySet());
            Iterator ite = deletedContexts.iterator();
            while (ite.hasNext())
            {
                int v = ((Integer) ite.next()).intValue();
                CmdValues subcmd = new CmdValues("allocate-interface");
                subcmd.setAction(2);
                subcmd.addValue("INT-RANGE", "vlan" + String.valueOf(v));
                subValues.addCmdValues(subcmd);
                change = true;
            }
            if (Descr.service)
                Log.println("Generating delete Allocate Interface - DONE");
        }
        if (Descr.service)
            Log.println("Generating Allocate Interface");

        // Each current allocation is either skipped (alias unchanged), removed and re-added (alias
        // changed), or added (new). For example, if VLAN 11 was "in" in bk and is "inside" now,
        // the result is a removal of vlan11 followed by "allocate-interface vlan11 inside".
        Enumeration enumeration = _allocate.keys();
        while (enumeration.hasMoreElements())
        {
            Integer key = (Integer) enumeration.nextElement();
            int v = key.intValue();
            String al = (String) _allocate.get(key);
            String bkal = null;
            if (bk != null)
                bkal = (String) bk._allocate.get(key);
            if (bkal != null && al.equals(bkal))
                continue;
            // No continue here: after the removal, control falls through to the add below, so a
            // changed alias is resent.
            if (bkal != null && !al.equals(bkal))
            {
                CmdValues subcmd = new CmdValues("allocate-interface");
                subcmd.setAction(2);
                subcmd.addValue("INT-RANGE", "vlan" + String.valueOf(v));
                subValues.addCmdValues(subcmd);
                change = true;
            }
            CmdValues subcmd = new CmdValues("allocate-interface");
            subcmd.addValue("INT-RANGE", "vlan" + String.valueOf(v));
            subcmd.addValue("ALIAS-RANGE", al);
            subValues.addCmdValues(subcmd);
            change = true;
        }
        if (Descr.service)
            Log.println("Generating Allocate Interface - DONE");

        // The config URL is sent when it is new and non-empty, or different from bk's.
        if ((bk == null && _cURL.length() != 0)
                || (bk != null && !_cURL.equals(bk._cURL)))
        {
            if (Descr.service)
                Log.println("Generating Config Url command");

            ExtendedCmdValues subcmd = new ExtendedCmdValues("config-url",
                    10000L);
            subcmd.addValue("URL-STR", _cURL);
            subValues.addCmdValues(subcmd);
            change = true;
            if (Descr.service)
                Log.println("Generating Config Url command - DONE");
        }
        // An unchanged context adds nothing to the system-level values.
        if (change)
        {
            if (Descr.service)
                Log.println("Adding blade command");
            values.addCmdValues(cmd);
            if (Descr.service)
                Log.println("Adding blade command - Done");
        }

        // The in-context steps below run only when a config URL exists and the context's running
        // configuration has been read.
        if (_cURL.trim().length() == 0)
        {
            if (Descr.service)
                Log.println("Generate delta for FWSM Context " + _cName + "- DONE");
            return;
        }

        if (!_fullyPopulated)
            return;

        if (bk != null)
        {
            // A hostname is sent only when it changed to a non-empty value; clearing it produces
            // no command.
            if (!_hostName.equals(bk._hostName) && _hostName.length() != 0)
            {
                CmdValues subCmd = new CmdValues("hostname");
                subCmd.addValue("HOST-NAME", _hostName);
                contextValues.addCmdValues(subCmd);
            }
            // Unlike the hostname, a cleared domain name produces a removal command.
            if (!_domainName.equals(bk._domainName))
            {
                CmdValues subCmd = new CmdValues("domain-name");
                if (_domainName.length() == 0)
                    subCmd.setAction(2);
                else
                    subCmd.addValue("DOMAIN-NAME", _domainName);
                contextValues.addCmdValues(subCmd);
            }
            // This runs only in transparent mode and only when the management address was added or
            // changed. A removal must name bk's address and mask, because the current _mgmtIP is
            // null. The standby address is appended from the current state whenever one is set.
            if ((_fwsm._mode == FWSMMode.TRANSPARENT)
                    && ((bk._mgmtIP == null && _mgmtIP != null) || (bk._mgmtIP != null && !bk._mgmtIP
                            .equals(_mgmtIP))))
            {
                CmdValues cli = new CmdValues("ip");
                cli.addValue("address", "address");
                if (_mgmtIP == null)
                {
                    cli.addValue("MGMTIP", bk._mgmtIP.toString());
                    cli.addValue("MGMTMASK", bk._mgmtIPMask.toString());
                    cli.setAction(2);
                } else
                {
                    cli.addValue("MGMTIP", _mgmtIP.toString());
                    cli.addValue("MGMTMASK", _mgmtIPMask.toString());
                }
                if (_sbyMgmtIP != null)
                {
                    cli.addValue("standby", "standby");
                    cli.addValue("MGMTSBY", _sbyMgmtIP.toString());
                }
                contextValues.addCmdValues(cli);
            }
            // When the HTTP server flag changes, the enable command is sent, marked with action 2
            // when the server is now disabled.
            if (_httpServer != bk._httpServer)
            {
                if (Descr.service)
                    Log.println("Adding http server command");
                CmdValues subCmd = new CmdValues("http");
                subCmd.addValue("server", "server");
                subCmd.addValue("STATUS", "enable");
                if (_httpServer == false)
                {
                    subCmd.setAction(2);
                }
                contextValues.addCmdValues(subCmd);
                if (Descr.service)
                    Log.println("Adding http server command - DONE");
            }
        } else
        {
            // Without bk, only non-empty names and an enabled HTTP server are sent.
            if (_hostName.length() != 0)
            {
                CmdValues subCmd = new CmdValues("hostname");
                subCmd.addValue("HOST-NAME", _hostName);
                contextValues.addCmdValues(subCmd);
            }
            if (_domainName.length() != 0)
            {
                CmdValues subCmd = new CmdValues("domain-name");
                subCmd.addValue("DOMAIN-NAME", _domainName);
                contextValues.addCmdValues(subCmd);
            }
            if (_httpServer == true)
            {
                if (Descr.service)
                    Log.println("Adding http server command");
                CmdValues subCmd = new CmdValues("http");
                subCmd.addValue("server", "server");
                subCmd.addValue("STATUS", "enable");
                contextValues.addCmdValues(subCmd);
                if (Descr.service)
                    Log.println("Adding http server command - DONE");
            }
        }

        // Add deletion of vlan/alias
        boolean first = true;
        // first stays true until manual ACL mode has been added once. needsCommit records
        // ACL-related changes. Both are read near the end to decide whether commit and auto-mode
        // commands follow.
        boolean needsCommit = false;
        // Holds the VLANs that had interfaces in bk but have no interface now. The route and HTTP
        // ACL removal loops below also read it to skip those VLANs.
        IntSet backupSet = new IntSet();

        if (bk != null)
        {
            // For example, if bk has interfaces on VLANs 10 and 20 and the current context has
            // them on 20 and 30, backupSet becomes {10}.
            int vArr[] = bk.getFwInterfacesVlanId();
            if (vArr != null)
                backupSet.add(vArr);
            IntSet currentSet = new IntSet();
            vArr = getFwInterfacesVlanId();
            if (vArr != null)
                currentSet.add(vArr);
            backupSet.removeAll(currentSet);
            Iterator itr = backupSet.iterator();
            while (itr.hasNext())
            {
                int vlanId = ((Integer) itr.next()).intValue();
                // A nameif removal is generated only when the VLAN is still allocated and its
                // alias is unchanged. It names the alias, or "vlan<N>" when bk had none.
                if (isVlanAllocated(vlanId))
                {
                    String bkstr = bk.getAliasFromVlan(vlanId);
                    String str = getAliasFromVlan(vlanId);
                    if (sameAlias(bkstr, str))
                    {
                        CmdValues subCmd = new CmdValues("nameif");
                        subCmd.setAction(2);
                        if (bkstr == null)
                            subCmd.addValue("VLAN-NAME", "vlan"
                                    + String.valueOf(vlanId));
                        else
                            subCmd.addValue("VLAN-NAME", bkstr);
                        // Manual ACL mode is added just once: before the first removal whose
                        // interface carried an HTTP ACL in the backup context, and only in AUTO
                        // ACL mode.
                        if (first && _aclMode.equals(FwACLMode.AUTO)
                                && hadHttpAcl(vlanId))
                        {
                            addManualMode(contextValues);
                            first = false;
                            needsCommit = true;
                        }
                        contextValues.addCmdValues(subCmd);
                    }
                }
            }

            if (Descr.service)
                Log.println("Adding delete interface command");

            // This second pass covers interfaces removed by name whose VLAN still has an
            // interface. For example, if bk had "dmz" on VLAN 30 and the current context has "web"
            // on VLAN 30, VLAN 30 is not in backupSet and "dmz" is removed here. The table is
            // copied for the same live-view reason as above.
            Hashtable temp = new Hashtable();
            temp.putAll(bk._fwInterfaces);
            Set deletedVlans = temp.keySet();
            deletedVlans.removeAll(_fwInterfaces.keySet());
            Iterator ite = deletedVlans.iterator();
            while (ite.hasNext())
            {
                // Interface keys are stored in lowercase (see addFwInterface), so the lookup
                // lowercases the key as well.
                int vlanId = ((FwInterface) bk._fwInterfaces.get(((String) ite
                        .next()).toLowerCase())).getVlanId();
                if (isVlanAllocated(vlanId) && !backupSet.contains(vlanId))
                {
                    String bkalias = bk.getAliasFromVlan(vlanId);
                    String alias = getAliasFromVlan(vlanId);
                    boolean same = sameAlias(bkalias, alias);
                    if (same)
                    {
                        CmdValues subCmd = new CmdValues("nameif");
                        subCmd.setAction(2);
                        String str = bk.getAliasFromVlan(vlanId);
                        if (str == null)
                            subCmd.addValue("VLAN-NAME", "vlan"
                                    + String.valueOf(vlanId));
                        else
                            subCmd.addValue("VLAN-NAME", str);
                        if (first
                                && _aclMode.equals(FwACLMode.AUTO)
                                && hadHttpAcl(vlanId))
                        {
                            addManualMode(contextValues);
                            first = false;
                            needsCommit = true;
                        }
                        contextValues.addCmdValues(subCmd);
                    }
                }
            }
            if (Descr.service)
                Log.println("Adding delete interface command - DONE");

        }

        // idx is the command count before the ACL commands, so insertManualMode can place manual
        // mode at that position once it is known ACL commands were produced.
        int idx = contextValues.numCmds();
        boolean aclCmd = false;
        if (bk != null)
        {
            aclCmd = _acls.generateDelivery(bk._acls, contextValues);
            if (aclCmd)
            {
                if (first && _aclMode.equals(FwACLMode.AUTO))
                {
                    insertManualMode(contextValues, idx);
                    first = false;
                }
                needsCommit = true;
            }
        } else
        {
            aclCmd = _acls.generateDelivery(null, contextValues);
            if (aclCmd)
            {
                if (first && _aclMode.equals(FwACLMode.AUTO))
                {
                    insertManualMode(contextValues, idx);
                    first = false;
                }
                needsCommit = true;
            }
        }

        if (Descr.service)
            Log.println("Adding interface command");
        // Each current interface writes its own delta. The bk interface is passed only when bk had
        // the VLAN allocated and the alias is unchanged; otherwise null is passed, so the
        // interface writes its full configuration against a new alias.
        enumeration = _fwInterfaces.keys();
        while (enumeration.hasMoreElements())
        {
            String key = (String) enumeration.nextElement();
            FwInterface fw = (FwInterface) _fwInterfaces.get(key.toLowerCase());
            String str = getAliasFromVlan(fw._vlan_name);
            if (bk != null && bk.isVlanAllocated(fw._vlan_name))
            {
                String bkalias = bk.getAliasFromVlan(fw._vlan_name);
                String alias = getAliasFromVlan(fw._vlan_name);
                FwInterface bkfw = (FwInterface) bk._fwInterfaces
                        .get(key.toLowerCase());
                if (sameAlias(bkalias, alias))
                    fw.generateDelivery(contextValues, bkfw, str);
                else
                    fw.generateDelivery(contextValues, null, str);
            } else
            {
                fw.generateDelivery(contextValues, null, str);
            }
        }
        if (Descr.service)
            Log.println("Adding interface command - DONE");

        if (bk != null)
        {
            // See if the admin directly deleted any route command
            if (Descr.service)
                Log.println("Adding delete route command");

            // A bk route is removed when it is gone now, its interface still exists, and bk either
            // lacked that interface or had it on a VLAN that is outside backupSet and still
            // allocated. The alias must also be unchanged. Routes on VLANs whose nameif was
            // removed above are skipped.
            Enumeration e = bk._sRoute.elements();
            while (e.hasMoreElements())
            {
                FwSRoute tmp = (FwSRoute) e.nextElement();
                FwInterface fwInt = (FwInterface) _fwInterfaces.get(tmp._intName
                        .toLowerCase());
                FwInterface bkfwInt = (FwInterface) bk._fwInterfaces
                        .get(tmp._intName.toLowerCase());
                if (!_sRoute.contains(tmp)
                        && fwInt != null
                        && (bkfwInt == null || (!backupSet
                                .contains(bkfwInt._vlan_name)
                        && isVlanAllocated(bkfwInt._vlan_name))))
                {

                    String bkalias = bk.getAliasFromVlan(fwInt._vlan_name);
                    String alias = getAliasFromVlan(fwInt._vlan_name);
                    if (sameAlias(bkalias, alias))
                        tmp.generateNoRouteDelta(contextValues);
                }
            }
            if (Descr.service)
                Log.println("Adding delete route command - DONE");

        }

        if (Descr.service)
            Log.println("Adding route command");
        // Routes are sent when they are new, or when the alias of their interface's VLAN changed.
        // With no bk, every route is sent.
        Enumeration e = _sRoute.elements();
        while (e.hasMoreElements())
        {
            FwSRoute tmp = (FwSRoute) e.nextElement();
            if (bk != null)
            {
                if (!bk._sRoute.contains(tmp))
                    tmp.generateRouteDelta(contextValues);
                else
                {
                    FwInterface fwInt = getFwInterface(tmp._intName);
                    String bkalias = bk.getAliasFromVlan(fwInt._vlan_name);
                    String alias = getAliasFromVlan(fwInt._vlan_name);
                    if (!sameAlias(bkalias, alias))
                        tmp.generateRouteDelta(contextValues);

                }
            } else
            {
                tmp.generateRouteDelta(contextValues);
            }
        }
        if (Descr.service)
            Log.println("Adding route command - DONE");

        // http Acl
        if (bk != null)
        {
            if (Descr.service)
                Log.println("Adding delete http acl command");
            // HTTP ACL removals use the same conditions as route removals. Each one sets
            // needsCommit and may trigger manual mode.
            Enumeration eAcl = bk._httpAcl.elements();
            while (eAcl.hasMoreElements())
            {
                FwHttpAcl tmp = (FwHttpAcl) eAcl.nextElement();
                FwInterface fwInt = (FwInterface) _fwInterfaces.get(tmp._intName
                        .toLowerCase());
                FwInterface bkfwInt = (FwInterface) bk._fwInterfaces
                        .get(tmp._intName.toLowerCase());
                if (!_httpAcl.contains(tmp)
                        && fwInt != null
                        && (bkfwInt == null || (!backupSet
                                .contains(bkfwInt._vlan_name)
                        && isVlanAllocated(bkfwInt._vlan_name))))
                {
                    if (first && _aclMode.equals(FwACLMode.AUTO))
                    {
                        addManualMode(contextValues);
                        first = false;
                    }

                    String bkalias = bk.getAliasFromVlan(fwInt._vlan_name);
                    String alias = getAliasFromVlan(fwInt._vlan_name);
                    if (sameAlias(bkalias, alias))
                    {
                        needsCommit = true;
                        // The extended form, which also receives the blade, is chosen when the
                        // blade reports major version 2 with minor version 2 or 3.
                        if ((_fwsm._majVer == 2)
                                && ((_fwsm._minVer == 2) || (_fwsm._minVer == 3)))
                            tmp.generateExtendedNoRouteDelta(contextValues,
                                    _fwsm);
                        else
                            tmp.generateNoRouteDelta(contextValues);
                    }
                }
            }
            if (Descr.service)
                Log.println("Adding delete http acl command - DONE");

        }
        if (Descr.service)
            Log.println("Adding http acl command");
        // HTTP ACLs are sent when they are new, when their interface alias changed, or for every
        // entry when there is no bk. Each one sets needsCommit and adds manual mode first if it
        // has not been added yet.
        Enumeration eAcl = _httpAcl.elements();
        while (eAcl.hasMoreElements())
        {
            FwHttpAcl tmp = (FwHttpAcl) eAcl.nextElement();
            if (bk != null)
            {
                if (!bk._httpAcl.contains(tmp))
                {
                    if (first && _aclMode.equals(FwACLMode.AUTO))
                    {
                        addManualMode(contextValues);
                        first = false;
                    }
                    needsCommit = true;
                    if ((_majVer == 2) && ((_minVer == 2) || (_minVer == 3)))
                        tmp.generateExtendedRouteDelta(contextValues, _fwsm);
                    else
                        tmp.generateRouteDelta(contextValues);
                } else
                {
                    FwInterface fwInt = getFwInterface(tmp._intName);
                    String bkalias = bk.getAliasFromVlan(fwInt._vlan_name);
                    String alias = getAliasFromVlan(fwInt._vlan_name);
                    if (!sameAlias(bkalias, alias))
                    {
                        if (first && _aclMode.equals(FwACLMode.AUTO))
                        {
                            addManualMode(contextValues);
                            first = false;
                        }
                        needsCommit = true;
                        if ((_majVer == 2) && ((_minVer == 2) || (_minVer == 3)))
                            tmp.generateExtendedRouteDelta(contextValues, _fwsm);
                        else
                            tmp.generateRouteDelta(contextValues);
                    }
                }
            } else
            {
                if (first && _aclMode.equals(FwACLMode.AUTO))
                {
                    addManualMode(contextValues);
                    first = false;
                }
                needsCommit = true;
                if ((_majVer == 2) && ((_minVer == 2) || (_minVer == 3)))
                    tmp.generateExtendedRouteDelta(contextValues, _fwsm);
                else
                    tmp.generateRouteDelta(contextValues);
            }
        }
        if (Descr.service)
            Log.println("Adding http acl command - DONE");

        // NAT is generated against null, with no diff against bk.
        _natList.generateDelivery(null, contextValues);

        // Child of the "conf t" context that carries the commit and the return to auto mode. It
        // has its own delivery timeout and no title prefix.
        CliContext aclCC = _bladeCC_Conf_t.createContext_Child();
        aclCC.setDeliverTimeout(10000L);
        aclCC._deliveryTitle = null; // Setting not to display the prefix
        ConfigValues aclVal = aclCC.getDelivery();
        if (needsCommit)
        {
            addCommit(aclVal, _fwsm, aclCmd);
        }
        // first is false only if manual mode was entered above, so auto mode is restored only in
        // that case.
        if (!first)
        {
            addAutoMode(aclVal, _fwsm);
        }
        // A second child context carries each interface's access-group commands, diffed against
        // bk's interface only when bk had that VLAN allocated.
        CliContext aclGrp = _bladeCC_Conf_t.createContext_Child();
        aclGrp._deliveryTitle = null; // Setting not to display the prefix
        ConfigValues aclGrpVal = aclGrp.getDelivery();

        Enumeration enumACL = _fwInterfaces.keys();
        while (enumACL.hasMoreElements())
        {
            String key = (String) enumACL.nextElement();
            FwInterface fw = (FwInterface) _fwInterfaces.get(key.toLowerCase());
            getAliasFromVlan(fw._vlan_name);
            if (bk != null && bk.isVlanAllocated(fw._vlan_name))
            {
                FwInterface bkfw = (FwInterface) bk._fwInterfaces
                        .get(key.toLowerCase());
                fw.generateACLDelivery(aclGrpVal, bkfw);
            } else
                fw.generateACLDelivery(aclGrpVal, null);
        }
        if (Descr.service)
            Log.println("Generate delta for FWSM Context " + _cName + "- DONE");
    }

    /**
     * Tells whether the backup copy of this context had an HTTP ACL on the interface that used the
     * given VLAN. It looks up the backup blade in the same slot and the context of the same name;
     * if there is no such context, it returns false. Interface names are matched trimmed and
     * ignoring case.
     */
    boolean hadHttpAcl(int vlanId)
    {
        // Need to get the backup to see if this context had this vlan
        C6KFWSM bkfwsm = (C6KFWSM) getServices()._backup
                .getSvcBlade(_fwsm.getModuleDetails()._slotNumber,
                        ServiceType.FWSM);
        FwContext bkCon = bkfwsm.getFwContext(_cName);
        if (bkCon == null)
            return false;
        FwInterface bkfwInt = bkCon.getFwInterface(vlanId);
        Enumeration e = bkCon._httpAcl.elements();
        while (e.hasMoreElements())
        {
            FwHttpAcl tmp = (FwHttpAcl) e.nextElement();
            if (tmp._intName.trim().equalsIgnoreCase(bkfwInt.getName().trim()))
                return true;
        }
        return false;
    }

    /**
     * Two null aliases count as the same. For example, ("out", "out") gives true, while (null,
     * "out") and ("out", null) give false.
     */
    boolean sameAlias(String oldStr, String newStr)
    {
        if ((oldStr == null && newStr != null)
                || (oldStr != null && !oldStr.equals(newStr)))
        {
            return false;
        }
        return true;
    }

    /**
     * Reads the context's running configuration as parsed commands until the stream returns null.
     * Commands that refer to an interface update it only if getFwInt finds it; unknown commands
     * are ignored. A null read sets the blade to FULLYPOPULATED and updates its state count.
     */
    public void accept(CmdValuesStream cvs) throws Exception
    {
        if (Descr.service)
            Log.println("Processing Show Run for Context " + _cName);
        try
        {
            for (;;)
            {
                CmdValues cv = cvs.read();
                if (cv == null)
                {
                    _fwsm.setState(BladeState.FULLYPOPULATED);
                    _fwsm.updateStateCount(false);
                    break;
                }
                // nameif needs a VLAN name, an interface name and a security level before it is
                // applied.
                if (cv.getCmdName().equals("nameif")
                        && cv.containsKey("VLAN-NAME")
                        && cv.containsKey("INT-NAME")
                        && cv.containsKey("SECLEVEL"))
                {
                    FwInterface fwInt = getFwInt(cv.getValue("INT-NAME"));
                    if (fwInt != null)
                    {
                        String vlan = cv.getValue("VLAN-NAME");
                        // The VLAN name is resolved through the allocation aliases first, then as
                        // "vlanN" or a plain number. For example, with VLAN 5 allocated as
                        // "outside", "outside" gives 5, "vlan10" gives 10 and "12" gives 12.
                        int vId = getVlanFromAlias(vlan.trim());
                        if (vId == -1)
                        {
                            if (vlan.toLowerCase().startsWith("vlan"))
                                fwInt.setVlanId(Integer.parseInt(vlan
                                        .substring(4)));
                            else
                                fwInt.setVlanId(Integer.parseInt(vlan.trim()));
                        } else
                        {
                            fwInt.setVlanId(vId);
                        }
                        fwInt.setSecLevel(cv.getValue("SECLEVEL"));
                    }
                } else if (cv.getCmdName().equals("hostname"))
                {
                    _hostName = cv.getValue("HOST-NAME");
                } else if (cv.getCmdName().equals("domain-name"))
                {
                    _domainName = cv.getValue("DOMAIN-NAME");
                }

                else if (cv.getCmdName().equals("ip")
                        && cv.containsKey("address")
                        && cv.containsKey("INT-NAME")
                        && cv.containsKey("IP-ADDRESS")
                        && cv.containsKey("IP-MASK"))
                {
                    // Interface addresses are recognised by INT-NAME, IP-ADDRESS and IP-MASK; the
                    // branch below handles the management form, keyed by MGMTIP and MGMTMASK. The
                    // interface form is tested first.
                    FwInterface fwInt = getFwInt(cv.getValue("INT-NAME"));
                    if (fwInt != null)
                    {
                        fwInt.setIPAddMask(cv.getValue("IP-ADDRESS"),
                                cv.getValue("IP-MASK"));
                        if (cv.containsKey("SBYIPADD"))
                            fwInt._sbyIpAddress = new IPAddress(cv
                                    .getValue("SBYIPADD"));
                    }
                } else if (cv.getCmdName().equals("ip")
                        && cv.containsKey("address")
                        && cv.containsKey("MGMTIP")
                        && cv.containsKey("MGMTMASK"))
                {
                    _mgmtIP = new IPAddress(cv.getValue("MGMTIP"));
                    _mgmtIPMask = new Netmask(cv.getValue("MGMTMASK"));
                    if (cv.containsKey("MGMTSBY"))
                        _sbyMgmtIP = new IPAddress(cv.getValue("MGMTSBY"));
                }

                else if (cv.getCmdName().equals("http")
                        && cv.containsKey("server")
                        && cv.containsKey("STATUS"))
                {
                    // Only an "enable" status changes the flag; any other status leaves
                    // _httpServer as it was.
                    if (cv.getValue("STATUS").compareToIgnoreCase("enable") == 0)
                        _httpServer = true;
                } else if (cv.getCmdName().equals("http")
                        && cv.containsKey("IP-ADDRESS")
                        && cv.containsKey("IP-MASK")
                        && cv.containsKey("INT-NAME"))
                {
                    // An "http" command with an address, a mask and an interface is an HTTP ACL
                    // entry, not the server switch.
                    _httpAcl.add(new FwHttpAcl(cv.getValue("INT-NAME"), cv
                            .getValue("IP-ADDRESS"), cv.getValue("IP-MASK")));
                } else if (cv.getCmdName().equals("route")
                        && cv.containsKey("INT-NAME")
                        && cv.containsKey("DEST-ADDRESS")
                        && cv.containsKey("DEST-MASK")
                        && cv.containsKey("NEXT-ADDRESS")
                        && cv.containsKey("METRIC"))
                {
                    // A non-numeric METRIC makes parseInt throw, which reaches the catch below and
                    // marks the blade partially populated.
                    _sRoute.add(new FwSRoute(cv.getValue("INT-NAME"), cv
                            .getValue("DEST-ADDRESS"), cv
                            .getValue("DEST-MASK"), cv
                            .getValue("NEXT-ADDRESS"), Integer.parseInt(cv
                            .getValue("METRIC"))));
                } else if (cv.getCmdName().equals("interface")
                        && cv.containsKey("INT-NAME"))
                {
                    FwInterface fwInt = getFwInt(cv.getValue("INT-NAME"));
                    if (fwInt != null)
                    {
                        // An interface without a submode is skipped. A "shutdown" among its
                        // sub-commands marks it administratively down.
                        ConfigValues cfgVals = cv.getModeCmdsValues();
                        if (cfgVals == null)
                            continue;
                        for (int i = 0; i < cfgVals.numCmds(); i++)
                        {
                            CmdValues subcv = cfgVals.getCmdValues(i);
                            if (subcv.getCmdName().equals("shutdown"))
                            {
                                fwInt._adminStatus = FwAdminStatus.DOWN;
                            }
                        }
                    }
                } else if (cv.getCmdName().equals("access-group"))
                {
                    // Binds an ACL name to the interface; a missing ACLName leaves the interface's
                    // ACL unchanged.
                    FwInterface fwInt = getFwInt(cv.getValue("INT-NAME"));
                    if (fwInt != null)
                    {
                        String acl = cv.getValue("ACLName");
                        if (acl != null)
                            fwInt._acl = acl;
                    }
                } else if (cv.getCmdName().equals("access-list"))
                    _acls.populate(cv);
            }
        } catch (Exception e)
        {
            // On any failure, the blade is flagged PARTIALLYPOPULATED and the exception is
            // rethrown to the caller.
            _fwsm.updateStateCount(false);
            _fwsm.setState(BladeState.PARTIALLYPOPULATED);
            throw e;
        }
    }

    public String getName()
    {
        return _cName;
    }

    public void setAdmin(boolean admin)
    {
        _admin = admin;
    }

    public boolean isAdmin()
    {
        return _admin;
    }

    public String getDescr()
    {
        return _descr;
    }

    /**
     * A null description passes, and so does any text without '?'. For example, "lab net" passes
     * and "lab?" throws.
     */
    public void validateDescr(String str) throws DiceException
    {
        if (str == null)
            return;
        if (str.trim().indexOf("?") >= 0)
            throw new DiceException(
                    "Context description should not have \"?\" in it.");
    }

    /**
     * null clears the description; other text is validated and then stored trimmed.
     */
    public void setDescr(String str) throws DiceException
    {
        if (str == null)
        {
            _descr = "";
            return;
        }
        validateDescr(str);
        _descr = str.trim();
    }

    public boolean hasConfigURL()
    {
        return (_cURL.length() > 0);
    }

    public String getConfigUrl()
    {
        return _cURL;
    }

    /**
     * Applies the common checks, then requires an admin context's URL to start with "disk:"
     * (trimmed, any case), then runs the full URL validation. It returns true when it does not
     * throw.
     */
    public boolean validatesetConfigUrlForAdminCon(String str)
            throws DiceException
    {
        commonCURLChecks(str);
        if (_admin)
        {
            if (!str.trim().toLowerCase().startsWith("disk:"))
                throw new DiceException(
                        "The context {0} is an admin context; therefore, its configuration URL should be stored on the disk. Please specify a location for the configuration URL.",
                        this._cName);
        }
        validatesetConfigUrl(str);
        return true;
    }

    /**
     * Shared URL checks: the value must be non-blank, and after trimming it must contain no space,
     * so only interior spaces are rejected.
     */
    void commonCURLChecks(String str) throws DiceException
    {
        if (str == null || str.trim().length() == 0)
            throw new DiceException(
                    "You have not defined a configuration file location (config-url) for this context {0}.",
                    this._cName);
        if (str.trim().indexOf(" ") > 0)
            throw new DiceException(
                    "Configuration URL cannot have spaces in it. Please sepcify a valid configuration URL.",
                    this._cName);
        if (str.indexOf("?") > 0)
            throw new DiceException(
                    "Configuration URL cannot have \"?\" in it. Please sepcify a valid configuration URL.",
                    this._cName);
    }

    /**
     * Parses the trimmed URL with ParsedUrl and requires a non-blank file name. A parse failure is
     * reported as a DiceException listing the accepted schemes.
     */
    public boolean validatesetConfigUrl(String str) throws DiceException
    {
        commonCURLChecks(str);
        try
        {
            ParsedUrl pa = ParsedUrl.parse(str.trim());
            if (pa._filename == null || pa._filename.trim().length() == 0)
                throw new DiceException(
                        "Configuration URL does not have a file name in it. Please specify a filename in the configuration URL.");
        } catch (ParseException ex)
        {
            throw new DiceException(
                    "Invalid configuration URL. Valid URL types include 'tftp:', 'disk:', 'ftp:', 'http:', and 'https:'.\nPlease enter a valid configuration URL.");
        }
        return true;
    }

    /**
     * Stores the URL trimmed, and only after validatesetConfigUrl has passed.
     */
    public void setConfigUrl(String str) throws DiceException
    {
        validatesetConfigUrl(str);
        this._cURL = str.trim();
    }

    public String getVlanAlias(int vlan)
    {
        // Returns the raw stored alias: null when the VLAN is not allocated and "" when it has no
        // alias. getAliasFromVlan returns null in both cases.
        String str = (String) _allocate.get(new Integer(vlan));
        if (str == null)
            return null;
        return str;
    }

    /**
     * Changes the alias of an already allocated VLAN. A null or blank alias stores "". Otherwise
     * the alias must start with a letter, end with a letter or digit, and contain only letters,
     * digits or '_', and it must not match another VLAN's alias.
     */
    public void setVlanAlias(int vlan, String alias) throws DiceException
    {
        String str = (String) _allocate.get(new Integer(vlan));
        if (str == null)
            throw new DiceException(
                    "VLAN {0} is not allocated to this context {1}.",
                    String.valueOf(vlan), this._cName);

        if (alias == null || alias.trim().length() == 0)
        {
            _allocate.put(new Integer(vlan), "");
            return;
        }

        char firstch = alias.charAt(0);
        char endch = alias.charAt(alias.length() - 1);
        if (!Character.isLetter(firstch) || !Character.isLetterOrDigit(endch))
            throw new DiceException(
                    "An alias name must start with a letter, end with a letter or digit, and have as interior characters only letters, digits, or an underscore.");
        for (int i = 0; i < alias.length(); i++)
        {
            char ch = alias.charAt(i);
            Character charac = new Character(ch);
            if (!Character.isLetterOrDigit(ch)
                    && charac.compareTo(new Character('_')) != 0)
            {
                throw new DiceException(
                        "An alias name must start with a letter, end with a letter or digit, and have as interior characters only letters, digits, or an underscore.");
            }
        }

        // The duplicate check ignores case and skips the VLAN's own entry, so setting the same
        // alias again passes. For example, with VLAN 10 set to "Outside", setting VLAN 20 to
        // "outside" throws.
        Enumeration keys = _allocate.keys();
        if (keys != null)
        {
            while (keys.hasMoreElements())
            {
                Integer key = (Integer) keys.nextElement();
                if (key != null)
                {
                    String value = (String) _allocate.get(key);
                    if (key.intValue() != vlan)
                    {
                        if (value.trim().toLowerCase().equals(
                                alias.trim().toLowerCase()))
                            throw new DiceException(
                                    "Alias {0} cannot be set; it has already been used for VLAN {1}.",
                                    alias, key);

                    }
                }
            }
        }
        _allocate.put(new Integer(vlan), alias.trim());
    }

    /**
     * After the superclass checks, scans every context on the blade. If another context has an
     * interface on the same VLAN with an equal IP address, it throws. Interfaces in this context,
     * matched by name, are not compared.
     */
    public boolean validateeditFwInterface(FwInterface fw) throws DiceException
    {
        super.validateeditFwInterface(fw);
        FwContext[] fwConArr = _fwsm.getFwContexts();
        if (fwConArr != null && fwConArr.length != 0)
        {
            for (int j = 0; j < fwConArr.length; j++)
            {
                FwInterface fwInt = fwConArr[j].getFwInterface(fw._vlan_name);
                if (fwInt != null && !this._cName.equals(fwConArr[j]._cName))
                {
                    // Now the vlan exist on some other context.
                    if (fwInt._ipAddress != null
                            && fwInt._ipAddress.equals(fw._ipAddress))
                    {
                        throw new DiceException(
                                "VLAN {0} exists in Firewall context {1} with the same IP address. Same VLAN in different contexts cannot share the same IP address. Please specify a different IP address.",
                                String.valueOf(fw._vlan_name),
                                fwConArr[j]._cName, fw._ipAddress.toString());
                    }
                }
            }
        }

        return true;
    }

    public boolean validateaddFwInterface(FwInterface fw) throws DiceException
    {
        super.validateaddFwInterface(fw);
        FwContext[] fwConArr = _fwsm.getFwContexts();
        if (fwConArr != null && fwConArr.length != 0)
        {
            for (int j = 0; j < fwConArr.length; j++)
            {
                FwInterface fwInt = fwConArr[j].getFwInterface(fw._vlan_name);
                if (fwInt != null && !this._cName.equals(fwConArr[j]._cName))
                {
                    // Now the vlan exist on some other context.
                    if (fwInt._ipAddress != null
                            && fwInt._ipAddress.equals(fw._ipAddress))
                    {
                        throw new DiceException(
                                "VLAN {0} exists in Firewall context {1} with the same IP address. Same VLAN in different contexts cannot share the same IP address. Please specify a different IP address.",
                                String.valueOf(fw._vlan_name),
                                fwConArr[j]._cName, fw._ipAddress.toString());
                    }
                }
            }
        }

        return true;
    }

    /**
     * Validates first, then allocates the interface's VLAN with an empty alias if needed, so
     * allocateVlan's rules (including the transparent-mode limits) can still reject it. The
     * interface is stored under its lowercased name.
     */
    public void addFwInterface(FwInterface fw) throws DiceException
    {
        validateaddFwInterface(fw);
        if (!isVlanAllocated(fw._vlan_name))
            allocateVlan(fw._vlan_name, "");
        _fwInterfaces.put(fw._int_name.toLowerCase(), fw);
        if (!_clone)
            _fwsm.notifyChange();
    }

    /**
     * When the VLAN belongs to a group assigned to the blade, it is removed from the group; an
     * emptied group is deleted and unassigned. The VLAN is then unallocated here. The later check
     * only acts on VLANs that the group branch did not handle.
     */
    public void deleteVlan(int vlan) throws DiceException
    {
        if (getServices().isVlanInGroup(vlan))
        {
            VlanGroup vg = getServices().getVGFromVlan(vlan);
            if (_fwsm.isGroupAssigned(vg._vg_Id))
            {
                vg.deleteVlan(vlan);
                if (vg.getSize() == 0)
                {
                    getServices().deleteVlanGroup(vg._vg_Id);
                    if (_fwsm.isGroupAssigned(vg._vg_Id))
                        _fwsm.unAssignVG(vg._vg_Id);
                }
                if (isVlanAllocated(vlan))
                {
                    unAllocateVlan(vlan);
                }
                if (!_clone)
                    _fwsm.notifyChange();
            }
        }
        if (isVlanAllocated(vlan))
        {
            unAllocateVlan(vlan);
            if (!_clone)
                _fwsm.notifyChange();
        }
    }

    /**
     * Removes the interface with its routes and HTTP ACLs by lowercased name, takes its VLAN out
     * of an assigned group (deleting an emptied group), and finally unallocates the VLAN.
     */
    public void deleteFwInterfaceAndVlan(FwInterface fw) throws DiceException
    {
        validatedeleteFwInterfaceAndVlan(fw);
        // delete the interface if it exists.
        _fwInterfaces.remove(fw._int_name.toLowerCase());
        deleteFwSRoute(fw._int_name.toLowerCase());
        deleteFwHttpAcl(fw._int_name.toLowerCase());
        if (getServices().isVlanInGroup(fw._vlan_name))
        {
            VlanGroup vg = getServices().getVGFromVlan(fw._vlan_name);
            if (_fwsm.isGroupAssigned(vg._vg_Id))
            {
                vg.deleteVlan(fw._vlan_name);
                if (vg.getSize() == 0)
                {
                    getServices().deleteVlanGroup(vg._vg_Id);
                    if (_fwsm.isGroupAssigned(vg._vg_Id))
                        _fwsm.unAssignVG(vg._vg_Id);
                }
            }
        }
        if (isVlanAllocated(fw._vlan_name))
        {
            unAllocateVlan(fw._vlan_name);
        }
        if (!_clone)
            _fwsm.notifyChange();
    }

    /**
     * Tests only whether the key exists, so a VLAN with an empty alias is allocated.
     */
    public boolean isVlanAllocated(int vlan)
    {
        if (_allocate.get(new Integer(vlan)) == null)
            return false;
        return true;
    }

    /**
     * Applies only to a VLAN not yet allocated to this context. In transparent mode, a context may
     * hold at most two VLANs, and a VLAN that any context on the blade already holds is refused.
     * For example, a third VLAN for a context holding 10 and 20 throws.
     */
    private void checkForTranspVlanAllocationRules(int vlan)
            throws DiceException
    {
        // A context can only have 2 vlans allocated
        // A vlan can only be allocated to one context on this blade.
        if (!isVlanAllocated(vlan))
        {
            if (getNumberOfAllocatedVlans() >= 2)
                throw new DiceException(
                        "VLAN {0} cannot be allocated to context {1} as it already has two VLANs allocated to it. Contexts in transparent mode cannot have more than two vlan allocated to it.",
                        new Integer(vlan), this._cName);
            FwContext conArr[] = _fwsm.getAllocatedContexts(vlan);
            if (conArr != null && conArr.length >= 1)
                throw new DiceException(
                        "VLAN {0} cannot be allocated to context {1} as it is already allocated to context {2}. Two contexts in transparent mode cannot have the same vlan allocated.",
                        new Integer(vlan), this._cName, conArr[0]._cName);
        }
    }

    /**
     * Same checks as validateallocateVlan except that an already allocated VLAN is accepted, so
     * allocateVlanNoExistingCheck can replace an existing alias. The range check is delegated to
     * the blade's VLAN model. The duplicate-alias check skips the VLAN itself.
     */
    public void validateallocateVlanNoExistingCheck(int vlan, String alias)
            throws DiceException
    {
        // Check if vlan range is fine
        _fwsm._vModel.isVlanRangeValid(vlan);
        if (_fwsm.getMode() == FWSMMode.TRANSPARENT)
        {
            checkForTranspVlanAllocationRules(vlan);
        }
        if (alias != null && alias.length() > 0)
        {
            char firstch = alias.charAt(0);
            char endch = alias.charAt(alias.length() - 1);
            if (!Character.isLetter(firstch)
                    || !Character.isLetterOrDigit(endch))
                throw new DiceException(
                        "An alias name must start with a letter, end with a letter or digit, and have as interior characters only letters, digits, or an underscore.");
            for (int i = 0; i < alias.length(); i++)
            {
                char ch = alias.charAt(i);
                Character charac = new Character(ch);
                if (!Character.isLetterOrDigit(ch)
                        && charac.compareTo(new Character('_')) != 0)
                {
                    throw new DiceException(
                            "An alias name must start with a letter, end with a letter or digit, and have as interior characters only letters, digits, or an underscore.");
                }
            }

        }
        if (alias == null || alias.trim().length() == 0)
            return;

        Enumeration keys = _allocate.keys();
        if (keys != null)
        {
            while (keys.hasMoreElements())
            {
                Integer key = (Integer) keys.nextElement();
                if (key != null)
                {
                    String value = (String) _allocate.get(key);
                    if (key.intValue() != vlan)
                    {
                        if (value.trim().toLowerCase().equals(
                                alias.trim().toLowerCase()))
                            throw new DiceException(
                                    "Alias {0} cannot be set; it has already been used for VLAN {1}.",
                                    alias, key);
                    }
                }
            }
        }
    }

    /**
     * Allocates the VLAN, or overwrites its alias if it is already allocated, storing "" for a
     * blank alias and the trimmed alias otherwise.
     */
    public void allocateVlanNoExistingCheck(int vlan, String alias)
            throws DiceException
    {
        validateallocateVlanNoExistingCheck(vlan, alias);
        if (alias == null || alias.trim().length() == 0)
        {
            _allocate.put(new Integer(vlan), "");
        } else
            _allocate.put(new Integer(vlan), alias.trim());
        if (!_clone)
            _fwsm.notifyChange();
    }

    /**
     * A null or empty alias passes. Otherwise the first character must be a letter, the last a
     * letter or digit, and every character a letter, a digit or '_'. For example, "out_1" passes,
     * while "1out" and "out_" throw.
     */
    public static void validatealias(String alias) throws DiceException
    {
        if (alias != null && alias.length() > 0)
        {
            char firstch = alias.charAt(0);
            char endch = alias.charAt(alias.length() - 1);
            if (!Character.isLetter(firstch)
                    || !Character.isLetterOrDigit(endch))
                throw new DiceException(
                        "An alias name must start with a letter, end with a letter or digit, and have as interior characters only letters, digits, or an underscore.");
            for (int i = 0; i < alias.length(); i++)
            {
                char ch = alias.charAt(i);
                Character charac = new Character(ch);
                if (!Character.isLetterOrDigit(ch)
                        && charac.compareTo(new Character('_')) != 0)
                {
                    throw new DiceException(
                            "An alias name must start with a letter, end with a letter or digit, and have as interior characters only letters, digits, or an underscore.");
                }
            }
        }
    }

    /**
     * Unlike the NoExistingCheck variant, this refuses a VLAN that is already allocated. Alias
     * syntax is checked by validatealias, and duplicates are compared ignoring case against the
     * other VLANs.
     */
    public void validateallocateVlan(int vlan, String alias)
            throws DiceException
    {
        // Step 1: Chk if vlan range is fine
        _fwsm._vModel.isVlanRangeValid(vlan);
        // Step 2: Chk if the vlan is already allocated to this context
        if (isVlanAllocated(vlan))
            throw new DiceException(
                    "VLAN {0} is already allocated to this context {1}.",
                    new Integer(vlan), this._cName);
        // Step 3: If this is transparent firewall, then apply the rules here.
        if (_fwsm.getMode() == FWSMMode.TRANSPARENT)
        {
            checkForTranspVlanAllocationRules(vlan);
        }
        validatealias(alias);
        if (alias == null || alias.trim().length() == 0)
            return;
        // Check for the alias rules
        Enumeration keys = _allocate.keys();
        if (keys != null)
        {
            while (keys.hasMoreElements())
            {
                Integer key = (Integer) keys.nextElement();
                if (key != null)
                {
                    String value = (String) _allocate.get(key);
                    if (key.intValue() != vlan)
                    {
                        if (value.trim().toLowerCase().equals(
                                alias.trim().toLowerCase()))
                            throw new DiceException(
                                    "Alias {0} cannot be set; it has already been used for VLAN {1}.",
                                    alias, key);
                    }
                }
            }
        }
    }

    /**
     * Stores "" for a blank alias, so the VLAN counts as allocated without an alias; otherwise it
     * stores the trimmed alias.
     */
    public void allocateVlan(int vlan, String alias) throws DiceException
    {
        validateallocateVlan(vlan, alias);
        if (alias == null || alias.trim().length() == 0)
        {
            _allocate.put(new Integer(vlan), "");
        } else
            _allocate.put(new Integer(vlan), alias.trim());
        if (!_clone)
            _fwsm.notifyChange();
    }

    /**
     * Replaces the table with an empty one; it does not go through unAllocateVlan for each VLAN.
     */
    public void unAllocateAllVlans() throws DiceException
    {
        _allocate = new Hashtable();
        if (!_clone)
            _fwsm.notifyChange();
    }

    /**
     * Throws when the VLAN is not allocated here. After removing the entry, it also deletes any
     * interface on that VLAN before notifying the blade.
     */
    public void unAllocateVlan(int vlan) throws DiceException
    {
        _fwsm._vModel.isVlanRangeValid(vlan);

        // Check that the vlan is allocated to this context
        if (!isVlanAllocated(vlan))
            throw new DiceException(
                    "VLAN {0} is not allocated to this context {1}.",
                    new Integer(vlan), this._cName);
        _allocate.remove(new Integer(vlan));
        if (getFwInterface(vlan) != null)
            deleteFwInterface(vlan);
        if (!_clone)
            _fwsm.notifyChange();
    }

    /**
     * Trace output only: every line is printed only when Descr.service is on. Management addresses
     * are printed only in transparent mode.
     */
    public void toPrint()
    {
        if (Descr.service)
            Log.println("  _cName         " + _cName);
        if (Descr.service)
            Log.println("  _svcType       " + getSvcType());
        if (Descr.service)
            Log.println("  _admin         " + _admin);
        if (Descr.service)
            Log.println("  _descr         " + _descr);
        if (Descr.service)
            Log.println("  _cURL          " + _cURL);
        if (_fwsm._mode == FWSMMode.TRANSPARENT)
        {
            if (Descr.service)
                Log.println("_mgmtIP       " + _mgmtIP);
            if (Descr.service)
                Log.println("_mgmtIPMask   " + _mgmtIPMask);
            if (Descr.service)
                Log.println("_sbyMgmtIP    " + _sbyMgmtIP);
        }
        if (Descr.service)
            Log.println("  _httpServer        " + _httpServer);
        if (Descr.service)
            Log.println("  _allocate");
        allocatePrint();
        if (Descr.service)
            Log.println("  _fwInterfaces  ");
        fwIntPrint();
        if (Descr.service)
            Log.println("  _httpAcl       ");
        httpAclPrint();
        if (Descr.service)
            Log.println("  _sRoute        ");
        sRoutePrint();
        if (Descr.service)
            Log.println("_acls        ");
        if (Descr.service)
            Log.println("" + _acls);
        if (Descr.service)
            Log.println("_natList        ");
        if (Descr.service)
            Log.println("" + _natList);
    }

    // API to get alias from vlan
    public String getAliasFromVlan(int vlan)
    {
        // Treats a missing entry and a blank alias alike and returns null for both, so callers can
        // use null to mean "no alias".
        String str = (String) _allocate.get(new Integer(vlan));
        if (str == null || str.trim().length() == 0)
            return null;
        return str;
    }

    // API to get vlan from alias
    public int getVlanFromAlias(String alias)
    {
        // Scans the table ignoring case and returns the first matching VLAN, or -1 if none
        // matches. An empty alias argument matches any VLAN stored with "". The table's
        // enumeration order is unspecified, so duplicates would resolve arbitrarily.
        if (_allocate == null)
            return -1;
        Enumeration keys = _allocate.keys();
        if (keys == null)
            return -1;

        while (keys.hasMoreElements())
        {
            Integer key = (Integer) keys.nextElement();
            if (key == null)
                continue;
            String value = (String) _allocate.get(key);
            if (value.compareToIgnoreCase(alias) == 0)
                return key.intValue();
        }
        return -1;
    }

    /**
     * Trace listing of "VLAN --> alias" pairs, printed only when Descr.service is on.
     */
    public void allocatePrint()
    {
        if (_allocate == null)
            return;
        Enumeration keys = _allocate.keys();
        if (keys == null)
            return;

        while (keys.hasMoreElements())
        {
            Integer key = (Integer) keys.nextElement();
            if (key == null)
                continue;
            String value = (String) _allocate.get(key);
            if (Descr.service)
                Log.println("        " + key + " --> " + value);
        }
    }

    /**
     * Reads the context block of the system configuration: the description, each
     * allocate-interface range expanded by process, and the config URL. Other sub-commands are
     * ignored.
     */
    void parse(CmdValues cv) throws Exception
    {
        ConfigValues cfgVals = cv.getModeCmdsValues();
        if (cfgVals == null)
            return;

        for (int i = 0; i < cfgVals.numCmds(); i++)
        {
            CmdValues subcv = cfgVals.getCmdValues(i);
            if (subcv.getCmdName().equals("description")
                    && subcv.containsKey("DESCR"))
            {
                _descr = subcv.getValue("DESCR");
            } else if (subcv.getCmdName().equals("allocate-interface")
                    && subcv.containsKey("INT-RANGE"))
            {
                process(subcv.getValue("INT-RANGE"), subcv
                        .getValue("ALIAS-RANGE"));
            } else if (subcv.getCmdName().equals("config-url")
                    && subcv.containsKey("URL-STR"))
            {
                _cURL = subcv.getValue("URL-STR");
            }
        }
    }

    /**
     * Removes the interface with its routes and HTTP ACLs but leaves its VLAN allocated, unlike
     * deleteFwInterfaceAndVlan.
     */
    public void deleteFwInterface(FwInterface fw) throws DiceException
    {
        Log.println("Deleteting firewall interface");
        validatedeleteFwInterfaceAndVlan(fw);
        // delete the interface if it exists.
        _fwInterfaces.remove(fw._int_name.toLowerCase());
        deleteFwSRoute(fw._int_name);
        deleteFwHttpAcl(fw._int_name);
        if (!_clone)
            _fwsm.notifyChange();
    }

    // For parsing alias ranges: the alias without its trailing digits
    public static String getAlias(String str) throws Exception
    {
        // Returns the text before the trailing digits. For example, "out12" gives "out", "dmz"
        // gives "dmz", and an all-digit "123" is returned whole because no non-digit is found.
        String ret = "";

        if (str == null || str.length() == 0)
        {
            return "";
        }

        for (int i = str.length() - 1; i >= 0; i--)
        {
            if (!Character.isDigit(str.charAt(i)))
            {
                ret = str.substring(0, i + 1);
                break;
            }
        }
        if (ret.length() == 0)
            ret = str;
        return ret;
    }

    /**
     * Returns the trailing number, or -1 when there is none or the whole string is digits. For
     * example, "out12" gives 12, and both "dmz" and "123" give -1.
     */
    public static int getAliasId(String str) throws Exception
    {
        String ret = "";

        for (int i = str.length() - 1; i >= 0; i--)
        {
            if (Character.isDigit(str.charAt(i)))
                ret = str.charAt(i) + ret;
            else
                break;
        }
        if (ret.length() == str.length())
            ret = "";

        if (ret.length() != 0)
            return Integer.parseInt(ret);
        return -1;
    }

    /**
     * A value containing "vlan" in any case has its first four characters dropped; for example,
     * "vlan10" gives 10 and "10" gives 10.
     */
    private int getVlanId(String str) throws Exception
    {
        if (str.toLowerCase().indexOf("vlan") != -1)
        {
            return Integer.parseInt(str.substring(4));
        } else
            return Integer.parseInt(str);
    }

    /**
     * Expands an allocate-interface range into _allocate entries. For example, ("vlan10-vlan12",
     * "out1-out3") yields 10→"out1", 11→"out2", 12→"out3". ("vlan20", "dmz") yields 20→"dmz"
     * because the alias has no number, and a missing alias range stores "" for each VLAN.
     */
    private void process(String vRange, String aRange) throws Exception
    {
        int vlanStart = -1, vlanEnd = -1, aliasStart = -1, aliasEnd = -1;
        String alias = "";

        StringTokenizer vlanTok = new StringTokenizer(vRange.trim(), "-");
        int vlanTokenCount = vlanTok.countTokens();
        if (vlanTokenCount > 1)
        {
            vlanStart = getVlanId(vlanTok.nextToken().trim());
            vlanEnd = getVlanId(vlanTok.nextToken().trim());
            if (aRange == null || aRange.length() == 0)
            {
                // Do Nothing.
            } else
            {
                StringTokenizer aliasTok = new StringTokenizer(aRange.trim(),
                        "-");
                String aStr = aliasTok.nextToken().trim();
                alias = getAlias(aStr);
                aliasStart = getAliasId(aStr);
                aliasEnd = getAliasId(aliasTok.nextToken().trim());
            }
        } else
        {
            vlanStart = getVlanId(vlanTok.nextToken().trim());
            vlanEnd = vlanStart;
            if (aRange == null || aRange.length() == 0)
            {
                // Do Nothing.
            } else
            {
                StringTokenizer aliasTok = new StringTokenizer(aRange.trim(),
                        "-");
                String aStr = aliasTok.nextToken().trim();
                alias = getAlias(aStr);
                aliasStart = getAliasId(aStr);
                aliasEnd = aliasStart;
            }
        }

        // The alias number starts at the first alias's trailing number and rises by one per VLAN;
        // when that number is -1, every VLAN gets the bare alias.
        int j = aliasStart;
        for (int i = vlanStart; i <= vlanEnd; i++)
        {
            if (alias == null || alias.length() == 0)
            {
                _allocate.put(new Integer(i), new String(""));
            } else
            {
                if (j == -1)
                    _allocate.put(new Integer(i), alias);
                else
                    _allocate.put(new Integer(i), alias + j);
                j++;
            }
        }
    }

    /**
     * All allocated VLANs, with no filtering against the blade or the switch.
     */
    public int[] getAllAssignedVlans()
    {
        return getAssignVlans(false);
    }

    /**
     * Formats the allocated VLANs through IntSet; it returns "" when none are allocated.
     */
    public String getAllAssignedVlansAsStr()
    {
        IntSet iSet = new IntSet();
        int vArr[] = getAllAssignedVlans();
        if (vArr == null || vArr.length == 0)
            return "";
        iSet.add(vArr);
        return iSet.toString();
    }

    /**
     * Counts allocated VLANs, including those without an alias; checkForTranspVlanAllocationRules
     * uses it for the two-VLAN limit.
     */
    public int getNumberOfAllocatedVlans()
    {
        if (_allocate == null)
            return 0;
        return _allocate.size();
    }

    public int[] getAssignedVlans()
    {
        return getAssignVlans(true);
    }

    /**
     * With exclude set and the blade's VLAN model present, keeps only VLANs that the blade has
     * assigned and that exist in the model; otherwise it returns every allocated VLAN. It returns
     * null rather than an empty array when nothing qualifies, and the order follows the
     * Hashtable's enumeration.
     */
    int[] getAssignVlans(boolean exclude)
    {
        int vArr[] = null;

        if (_allocate == null || _allocate.size() == 0)
            return null;
        Vector v = new Vector();
        if (_allocate != null)
        {
            Enumeration keys = _allocate.keys();
            if (keys == null)
                return null;
            while (keys.hasMoreElements())
            {
                Integer key = (Integer) keys.nextElement();
                if (key == null)
                    continue;
                if (exclude && _fwsm._vModel != null)
                {
                    // Process
                    if (_fwsm.isVlanAssigned(key) && _fwsm._vModel.isVlanExists(key)) // it should be in the Switch
                        v.add(key);
                } else
                    v.add(key);
            }
        }

        if (v.size() == 0)
            return null;

        Object obj[] = v.toArray();
        if (obj == null)
            return null;
        vArr = new int[obj.length];
        for (int i = 0; i < obj.length; i++)
        {
            vArr[i] = ((Integer) obj[i]).intValue();
        }
        return vArr;
    }

    /**
     * Launches the blade manager only when every precondition holds, in this order: blade up,
     * blade fully populated, manager installed, context populated, HTTP server enabled here,
     * context present in the backup, and HTTP enabled there. Router mode connects to the backup
     * context's "inside" interface address. Transparent mode requires a management address both
     * here and in the backup, and then connects to the current one.
     */
    public void launchBladeManager() throws DiceException
    {
        if (!_fwsm.isUp())
        {
            throw new DiceException("{0} is down, cannot launch PIX DM.",
                    this.getBladeName());
        }
        if (_fwsm._state != BladeState.FULLYPOPULATED)
        {
            throw new DiceException("Credentials have not been entered for "
                    + "{0}, please enter credentials and then launch PIX DM.",
                    this.getBladeName());
        }

        if (!_fwsm.isBladeManagerExists())
        {
            throw new DiceException(
                    "PIX Device Manager has not been installed on this Firewall "
                            + "module. \n Please download it from Cisco "
                            + "Connection Online and install it on the "
                            + "Firewall module.");
        }
        if (!_fullyPopulated)
        {
            throw new DiceException(
                    "Information about this context {0} is being retrieved "
                            + "from the device. Please launch PDM after some "
                            + "time.", _cName);
        }

        // Get the backup to see if this context has been delivered
        C6KFWSM bkfwsm = (C6KFWSM) _fwsm.getServices()._backup
                .getSvcBlade(_fwsm.getModuleDetails()._slotNumber,
                        ServiceType.FWSM);
        FwContext bkCon = bkfwsm.getFwContext(_cName);
        if (!_httpServer)
        {
            throw new DiceException(
                    "The HTTP server is currently disabled. Please enable "
                            + "it, deliver the HTTP config to the device, and "
                            + "then launch PDM on it.");
        }
        if (bkCon == null)
        {
            throw new DiceException(
                    "Please deliver this context to the module and then launch PDM on it.");
        }
        if (!bkCon._httpServer)
        {
            throw new DiceException(
                    "Please deliver HTTP config to the module and then launch "
                            + "PDM on it.");
        }

        if (getMode() == FWSMMode.ROUTER)
        {
            // Keys in _fwInterfaces are lowercased names, so "inside" is looked up in lowercase.
            FwInterface insideInt = (FwInterface) bkCon._fwInterfaces
                    .get("inside");
            if (insideInt == null)
                throw new DiceException(
                        "There is no interface \"inside\" on the Firewall "
                                + "module. Please define this interface first "
                                + "before launching PIX Device Manager.");
            actualLaunch(insideInt.getIPAddress());
        } else
        {
            if (_mgmtIP == null)
            {
                throw new DiceException(
                        "The Firewall context does not have a management IP "
                                + "address defined for it. Please define a "
                                + "management IP address before launching PDM.");
            }
            if (bkCon._mgmtIP == null)
            {
                throw new DiceException(
                        "Please deliver context management IP address config "
                                + "to the module and then launch PDM on it.");
            }
            actualLaunch(_mgmtIP.toString());
        }
    }
}
