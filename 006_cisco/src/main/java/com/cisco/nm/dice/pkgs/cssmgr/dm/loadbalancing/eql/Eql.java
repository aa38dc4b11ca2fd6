package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.ConfirmHandler;
import com.cisco.nm.dice.pkgs.cssmgr.dm.Util;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

/**
 * An EQL with a name, a stored quoted description and extensions keyed by name. generateEqlCmds
 * turns it into add, delete or modify commands.
 */
public class Eql implements Serializable {
    /** Extensions of this EQL, keyed by extension name */
    Extensions _eqlExtensions = new Extensions();

    protected String _eqlName;

    protected String _eqlDescr;

    public static final int EQL_NAME_MAX = 31;

    public static final int EQL_NAME_MIN = 1;

    public static final int DESCRIPTION_MAX = 64;

    public static final int DESCRIPTION_MIN = 0;

    /**
     * Instantiates a new eql.
     */
    public Eql() {
        // The name stays null until setEqlName is called, and generated commands would carry that
        // null.
        _eqlName = null;
        // The description is never null: it starts as "", and setEqlDescr ignores null.
        // generateEqlModifyCmds depends on this.
        _eqlDescr = "";
    }

    /**
     * Instantiates a new eql from another one, sharing its extensions.
     *
     * @param _eql the eql to copy
     */
    public Eql(Eql _eql) {
        this._eqlName = _eql._eqlName;
        this._eqlDescr = _eql._eqlDescr;
        // The extensions map is shared, not copied, so changes through either eql show in both.
        // Diffing such a copy against its source finds no added or removed extension.
        this._eqlExtensions = _eql._eqlExtensions;

    }

    /**
     * Instantiates a new eql.
     *
     * @param name the name
     *
     * @exception com.cisco.nm.dice.DiceException if the name is invalid
     */
    public Eql(String name) throws DiceException {
        // Null and empty are rejected first, so Util.validateStr never sees them.
        if (name == null || name.length() == 0) {
            throw new DiceException("Invalid EQL name." + "\nSpecify a valid EQL name.");
		}
        Util.validateStr(name, "EQL name");
        if (name.length() > EQL_NAME_MAX) {
            // The message hard-codes 31; keep it in step with EQL_NAME_MAX.
            throw new DiceException("Invalid EQL name." + "\nEQL name cannot exceed 31 characters.");
        }
        this._eqlName = name;
        this._eqlDescr = "";
    }

    /**
     * Returns the unquoted description.
     *
     * @return the description
     */
    public String getEqlDescr() {
        // Stored quoted, returned unquoted.
        return Util.undoQuote(_eqlDescr);
    }

    /**
     * Sets the description; null is ignored.
     *
     * @param eqlDescr the new description
     *
     * @exception com.cisco.nm.dice.DiceException if the description is too long
     */
    public void setEqlDescr(String eqlDescr) throws DiceException {
        if (null != eqlDescr) {
            // The length is checked before quoting, so the limit applies to the caller's text, not
            // the stored form.
            if (eqlDescr.length() > DESCRIPTION_MAX) {
                throw new DiceException("Invalid EQL description." + "\nAn EQL description cannot exceed " + DESCRIPTION_MAX
                        + " characters.");
            }
            // The quoted form goes into commands and into the modify comparison.
            this._eqlDescr = Util.doQuote(eqlDescr);
        }
    }

    /**
     * Returns all extensions.
     *
     * @return the all eql extensions
     */
    public Extensions getAllEqlExtensions() {
        // Returns the live map, so changes made through it affect this eql.
        return this._eqlExtensions;
    }

    /**
     * Returns the _eqlName.
     *
     * @return the name
     */
    public String getEqlName() {
        return this._eqlName;
    }

    /**
     * Sets the _eqlName.
     *
     * @param name the new name
     *
     * @exception com.cisco.nm.dice.DiceException if the name is invalid
     */
    public void setEqlName(String name) throws DiceException {
        if (name == null || name.length() == 0) {
            throw new DiceException("Invalid EQL name." + "\nSpecify a valid EQL name.");
		}
        Util.validateStr(name, "EQL name");
        if (name.length() > EQL_NAME_MAX) {
            throw new DiceException("Invalid EQL name." + "\nEQL name cannot exceed 31 characters.");
        }
        this._eqlName = name;
    }

    /**
     * Sets the extension.
     *
     * @param e the new extension
     */
    public void setExtension(Extension e) {
        // Unlike setExtension(String, String), this replaces any existing extension of the same
        // name.
        this._eqlExtensions.put(e.getExtnName(), e);
    }

    /**
     * Adds a new extension.
     *
     * @param name the extension name
     * @param descr the extension description
     *
     * @exception com.cisco.nm.dice.DiceException if the name is null or already exists
     */
    public void setExtension(String name, String descr) throws DiceException {
        if (name == null) {
            throw new DiceException("Invalid Extension." + "\nSpecify a valid EQL Extension.");
		}
        if (isExtensionExist(name)) {
            throw new DiceException("Extension already exist in the EQL.");
        } else {
            this._eqlExtensions.put(name, new Extension(name, descr));
        }

    }

    /**
     * Gets the extension.
     *
     * @param name the extension name
     *
     * @return the extension
     */
    public Extension getExtension(String name) {
        return (_eqlExtensions.get(name));
    }

    /**
     * Removes the extension.
     *
     * @param name the extension name
     *
     * @exception com.cisco.nm.dice.DiceException if the extension does not exist
     */
    public void removeExtension(String name) throws DiceException {
        if (isExtensionExist(name)) {
            _eqlExtensions.remove(name);
        } else {
            throw new DiceException("Extension does not exist in the EQL.");
        }
    }

    /**
     * Checks if is extension exist.
     *
     * @param name the extension name
     *
     * @return true, if is extension exist
     */
    private boolean isExtensionExist(String name) {
        if (_eqlExtensions.containsKey(name)) {
            return true;
        }
        return false;
    }

    /**
     * Returns the names of all extensions.
     *
     * @return the extension names, or null if there are none
     */
    public String[] getAllExtensionNames() {
        int i = 0;
        String[] names;
        if (_eqlExtensions.size() == 0) {
            // Returns null rather than an empty array, so callers check for null.
            return null;
        }
        names = new String[_eqlExtensions.size()];
        for (ExtensionsKeysIterator iterator = _eqlExtensions.keysIterator(); iterator.hasNext();)
            names[i++] = iterator.next();
        return (names);
    }

    /**
     * Deep clones this eql.
     *
     * @return the clone, or null if cloning failed
     */
    public Eql cloneEql() {
        Eql clonedEql;

        try {
            // A failure is logged and yields null instead of throwing, so callers must check the
            // result.
            clonedEql = (Eql) Cloner.deepClone(this);
        } catch (Exception e) {
            clonedEql = null;
            Log.printStackTrace(e);
        }
        return clonedEql;
    }

    /**
     * Generate eql delete cmds.
     *
     * @param eqlCmd the command to fill
     *
     * @return the extended cmd values
     */
    private ExtendedCmdValues generateEqlDeleteCmds(ExtendedCmdValues eqlCmd) {
        eqlCmd.addValue("eqlName", this._eqlName);
        // The same action code, 2, is used below when the description is cleared.
        eqlCmd.setAction(2);
        return eqlCmd;
    }

    /**
     * Generate eql add cmds.
     *
     * @param eqlCmd the command to fill
     *
     * @return the extended cmd values
     */
    private ExtendedCmdValues generateEqlAddCmds(ExtendedCmdValues eqlCmd) {
        eqlCmd.addValue("eqlName", this._eqlName);
        CmdValues eqlDescrCmd = null;
        ConfigValues subCfg = new ConfigValues();
        String[] extNames = getAllExtensionNames();
        Extension e = null;
        if (extNames != null) {
            for (int i = 0; i < extNames.length; i++) {
                e = getExtension(extNames[i]);
                // Each extension appends to subCfg and returns it; the result must be reassigned
                // for the next extension.
                subCfg = e.generateExtensionAddCmds(subCfg);
            }
        }
        // An empty description produces no description command.
        if (this._eqlDescr != null && this._eqlDescr.length() != 0) {
            eqlDescrCmd = new CmdValues("description");
            eqlDescrCmd.addValue("eqlDescr", this._eqlDescr);
            subCfg.addCmdValues(eqlDescrCmd);
        }
        eqlCmd.setModeCmdsValues(subCfg);
        return eqlCmd;

    }

    /**
     * Gets the extensions that are missing from the given ones.
     *
     * @param currentHash the current extensions
     *
     * @return the deleted extns
     */
    private Vector getDeletedExtns(Extensions currentHash) {
        String[] oldNames;
        // Names in this eql but not in currentHash; the result is empty when there are none.
        Vector deletedExtn = new Vector();
        oldNames = getAllExtensionNames();
        if (oldNames != null) {
            for (int i = 0; i < oldNames.length; i++) {
                if (!currentHash.containsKey(oldNames[i])) {
                    deletedExtn.add(oldNames[i]);
                }
            }
        }
        return deletedExtn;

    }

    /**
     * Gets the given names that are not yet extensions of this eql.
     *
     * @param names the current extension names
     *
     * @return the new extns
     */
    private Vector getNewExtns(String[] names) {
        // Names given that this eql lacks. A null array yields an empty result.
        Vector newExtn = new Vector();
        if (names != null) {
            for (int i = 0; i < names.length; i++) {
                if (!_eqlExtensions.containsKey(names[i])) {
                    newExtn.add(names[i]);
                }
            }
        }
        return newExtn;

    }

    /**
     * Generate eql modify cmds.
     *
     * @param eqlCmd the command to fill
     * @param current the modified eql
     *
     * @return the extended cmd values, or null if nothing changed
     */
    private ExtendedCmdValues generateEqlModifyCmds(ExtendedCmdValues eqlCmd, Eql current) {
        eqlCmd.addValue("eqlName", this._eqlName);
        ConfigValues subCfg = new ConfigValues();
        Extension backup = null, curr = null, e = null;
        CmdValues eqlDescrCmd = null;

        // This compares the quoted forms. A cleared description sends action 2 with no value; a
        // new one sends action 3 with the value.
        if (!_eqlDescr.equals(current._eqlDescr)) {
            eqlDescrCmd = new CmdValues("description");
            if (current._eqlDescr.length() != 0) {
                eqlDescrCmd.addValue("eqlDescr", current._eqlDescr);
                eqlDescrCmd.setAction(3);
            } else {
                eqlDescrCmd.setAction(2);
            }
            subCfg.addCmdValues(eqlDescrCmd);
        }

        // Commands go in a fixed order: description, then deletions, then additions, then changes
        // to shared extensions. For example, old {a,b} and new {b,c} give delete a, add c, then
        // modify b.
        Vector deletedExtn = getDeletedExtns(current._eqlExtensions);
        for (int i = 0; i < deletedExtn.size(); i++) {
            // The name comes from this eql's own keys, so getExtension finds it.
            e = getExtension(deletedExtn.elementAt(i).toString());
            subCfg = e.generateExtensionDeleteCmds(subCfg);
        }
        Vector newExtn = getNewExtns(current.getAllExtensionNames());
        for (int i = 0; i < newExtn.size(); i++) {
            e = current.getExtension(newExtn.elementAt(i).toString());
            subCfg = e.generateExtensionAddCmds(subCfg);
        }
        String[] oldNames = getAllExtensionNames();
        if (oldNames != null) {
            for (int i = 0; i < oldNames.length; i++) {
                // Only extensions present in both eqls are compared.
                if (current._eqlExtensions.containsKey(oldNames[i])) {
                    backup = getExtension(oldNames[i]);
                    curr = current.getExtension(oldNames[i]);
                    subCfg = backup.generateExtensionModifyCmds(subCfg, curr);
                }
            }

        }
        // With no differences this returns null, and generateEqlCmds passes that null on to its
        // caller.
        if (subCfg.numCmds() > 0) {
            eqlCmd.setModeCmdsValues(subCfg);
            return eqlCmd;
        } else {
            return null;
        }

    }

    /**
     * Generate eql cmds: add when both arguments are null, delete when only
     * todelete is set, modify when only current is set.
     *
     * @param todelete non-null to delete this eql
     * @param current the modified eql
     *
     * @return the extended cmd values
     */
    public ExtendedCmdValues generateEqlCmds(String todelete, Eql current) {
        ExtendedCmdValues eqlCmd = new ExtendedCmdValues("eql", new ConfirmHandler());
        // todelete is tested only for null; its content is never used. When both arguments are
        // non-null, no branch runs and the bare "eql" command is returned.
        if (todelete == null && current == null) {
            eqlCmd = generateEqlAddCmds(eqlCmd);
        } else if (todelete != null && current == null) {
            eqlCmd = generateEqlDeleteCmds(eqlCmd);
        } else if (todelete == null && current != null) {
            eqlCmd = generateEqlModifyCmds(eqlCmd, current);
        }
        return eqlCmd;
    }

}
