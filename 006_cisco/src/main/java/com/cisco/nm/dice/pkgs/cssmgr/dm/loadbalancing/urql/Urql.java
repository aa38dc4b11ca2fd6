/*
 * Holds one URQL's configuration (name, description, domain, state, a status string and its
 * Entries keyed by index), validates changes to it, and turns it into CLI command values.
 * generateUrqlCmds is the entry point and chooses add, delete or modify from which arguments are
 * null. Modify runs on the previous object, with the edited one passed as current. It deletes
 * entries only the previous object has, adds entries only current has, and re-creates shared
 * entries whose URL or description changed. cloneUrql makes a deep copy through Cloner and returns
 * null on failure.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql;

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
 *  Urql common properties package.
 */
public class Urql implements Serializable {

    /**
     * Keys are the Integer entry indexes, and every Entry is stored under its own getEntryIndex()
     * value.
     */
    Entries _urqlEntries = new Entries();

    private String _urqlName;

    /**
     * Description and domain are kept as Util.doQuote output and unquoted only by their getters,
     * so generated commands carry the quoted form.
     */
    private String _urqlDescr;
    private String _urqlDomain;
    /**
     * Starts as suspend; generateUrqlAddCmds emits an active command only when the state differs
     * from this default.
     */
    private UrqlState _urqlState = DEFAULT_URQL_STATE;
    /**
     * Free-form text that is never checked or used in command generation; ShowUrql fills it from
     * the device's reported state.
     */
    private String _urqlStatus; // just a status

    /** Maximum value of the Urql Name**/
    public final static int URQL_NAME_MAX = 31;
    /** Minimum value of the Urql Name**/
    public final static int URQL_NAME_MIN = 1;
    /** Maximum value of the Urql Description**/
    public final static int URQL_DESCRIPTION_MAX = 64;
    /** Minimum value of the Urql Description**/
    public final static int URQL_DESCRIPTION_MIN = 0;
    /** Maximum value of the Urql Domain**/
    public final static int URQL_DOMAIN_MAX = 63;
    /** Minimum value of the Domain**/
    public final static int URQL_DOMAIN_MIN = 0;

    /** Default Url suspend **/
    public final static UrqlState DEFAULT_URQL_STATE =
        UrqlState.suspend;


    /**  Default Constructor*/
    public Urql() {

        // Every string field starts empty rather than null, which the modify path relies on when
        // it calls equals and length() on another object's fields.
        _urqlName = "";
        _urqlDescr = "";
        _urqlDomain = "";
        _urqlStatus = "";
        _urqlState = DEFAULT_URQL_STATE;
    }

    /**  Loader for this object.
        @param name URQL name
        @exception DiceException if urlName has 0 length
    */
    public Urql(String name) throws DiceException {
        // Null and empty names are rejected before Util.validateStr runs; the 31-character cap is
        // checked after it, and setUrqlName repeats the same three steps.
        if (name == null || name.length() == 0) {
            throw new DiceException("Invalid URQL name.\nSpecify a valid URQL name.");
        }
        Util.validateStr(name, "URQL name");
        if (name.length() > URQL_NAME_MAX)
            throw new DiceException("Invalid URQL name.\nURQL name cannot exceed "+URQL_NAME_MAX+" characters.");            

        _urqlName = name;
        _urqlDescr = "";
        _urqlDomain = "";
        _urqlStatus = "";
        _urqlState = DEFAULT_URQL_STATE;

    }

    public void setUrqlStatus(String state) {
        _urqlStatus = state;
    }

    public String getUrqlStatus() { return _urqlStatus; }

    public UrqlState getUrqlState() { return _urqlState; }

    /**
     * Takes the state unchecked; unlike setUrqlDomain, it does not consult the current state.
     */
    public void setUrqlState(UrqlState state) throws DiceException {
        _urqlState = state;
    }

    public String getUrqlDescr() {
        return Util.undoQuote(_urqlDescr);
    }

    /**
     * A null description is ignored and the old value kept; the 64-character limit applies to the
     * unquoted text, before doQuote.
     */
    public void setUrqlDescr(String descr) throws DiceException {
        if( null!=descr ) {
            if (descr.length() > URQL_DESCRIPTION_MAX)
                throw new DiceException("Invalid URQL description.\nDescription cannot exceed "
                                        +URQL_DESCRIPTION_MAX+" characters.");
            _urqlDescr = Util.doQuote(descr);
        }
    }

    public String getUrqlDomain() {
        return Util.undoQuote(_urqlDomain);
    }

    /**
     * While the URQL is active, only an empty domain may be set and a non-empty one throws; the
     * 63-character limit is checked next, and null leaves the domain unchanged.
     */
    public void setUrqlDomain(String domain) throws DiceException {
        if( null!=domain ) {
            if(_urqlState.equals(UrqlState.active) && domain.length() != 0) {
                throw new DiceException("Cannot perform this operation. "
                                        +"\nURQL must be suspended before making any configuration changes.");
            }
            if (domain.length() > URQL_DOMAIN_MAX)
                throw new DiceException("Invalid URQL domain.\nDomain name cannot exceed "+URQL_DOMAIN_MAX+" characters.");
            _urqlDomain = Util.doQuote(domain);
        }
    }

    public String getUrqlName() { return _urqlName; }
    public void setUrqlName(String name) throws DiceException {

        if (name == null || name.length() == 0) {
            throw new DiceException("Invalid URQL name.\nSpecify a valid URQL name.");
        }
        Util.validateStr(name, "URQL name");
        if (name.length() > URQL_NAME_MAX)
            throw new DiceException("Invalid URQL name.\nURQL name cannot exceed "+URQL_NAME_MAX+" characters.");            
        _urqlName = name;
    }

    /**
     * Gets all the associated entries corresponding to this URQL.
     * @return Entries
     */
    public Entries getAllUrqlEntry() { return _urqlEntries; }

    /**
     * Stores e under its index and silently replaces any entry already there; addUrqlEntry is the
     * checked alternative.
     */
    public void setUrqlEntry(Entry e) throws DiceException {
        _urqlEntries.put(e.getEntryIndex(), e);
    }

    /**
     * This is a modified version of the add operation of Entry.
     * This checks for the index existence too along with the url.
     * If we just use _urqlEntries.put(...), it will just replace the
     * existing entry with the same index.   
     */ 
    public void addUrqlEntry(Entry e) throws DiceException {
        // A duplicate index is rejected first, then a duplicate URL; for example, a new entry at
        // index 3 fails when 3 is taken, even if its URL is unused.
        if(isEntryIndexExist(e.getEntryIndex())) {
            throw new DiceException("An URL already exist with the same url index."
                                    +"\nYou must remove already existing url");
        }
        if(isEntryUrlExist(e.getEntryUrl()))   {
            throw new DiceException("The URL you have mentioned has already"
                                    +" been associated with an URQL entry.");
        }
        _urqlEntries.put(e.getEntryIndex(), e);
    }

    public Entry getUrqlEntry(Integer index) {
        return _urqlEntries.get(index);
    }

    public boolean isEntryIndexExist(Integer index) throws DiceException {
        return _urqlEntries.containsKey(index);
    }

    /**
     * Null, empty or no entries give false; otherwise both sides pass through Util.removeFragment
     * and are compared ignoring case, so URLs that differ only in letter case count as the same.
     */
    public boolean isEntryUrlExist(String url) throws DiceException {
        if( url==null || url.length()==0 )
            return false;
        if(_urqlEntries.size() == 0) {
            return false;
        }

        String valid_url = Util.removeFragment(url);
        for(EntriesValuesIterator iterator = _urqlEntries.valuesIterator(); iterator.hasNext(); ) {
            // getEntryUrl() returns the unquoted URL, so the comparison uses the same form the
            // caller passes in.
            String temp = iterator.next().getEntryUrl();
            temp = Util.removeFragment(temp);
            if(temp.equalsIgnoreCase(valid_url))return true;
        }
        return false;
    }

    /**
     * Unlike Entries.remove, a missing index throws instead of quietly returning null.
     */
    public void removeUrqlEntry(Integer index) throws DiceException {
        if(!_urqlEntries.containsKey(index)) {
            throw new DiceException("URQL entry does not exist.");
        }
        _urqlEntries.remove(index);
    }

    /**
     * Returns null rather than an empty array when there are no entries, and every caller in this
     * class checks for that; indexes follow the map's key iteration order.
     */
    public int[] getAllUrqlEntryNames() {
        int i=0;
        if(_urqlEntries.size() == 0) {
            return null;
        }
        int index[] = new int[_urqlEntries.size()];
        for(EntriesKeysIterator iterator = _urqlEntries.keysIterator(); iterator.hasNext(); ) {
            index[i++] =  iterator.next().intValue();
        }
        return index;
    }

    /**
       Polymorphically clones the Urql object.
       @return The cloned Urql object.
    */
    public Urql cloneUrql() {
        Urql clonedUrql;

        try {
            // Any exception from Cloner.deepClone is logged and turns into a null result, so
            // callers must handle null.
            clonedUrql = (Urql)Cloner.deepClone(this);
        }
        catch (Exception e) {
            clonedUrql = null;
            Log.printStackTrace(e);
        }

        return clonedUrql;
    }

    /**
     * Builds the full create command: the name with action 1, then a sub-config with each entry's
     * add commands, then description and domain if non-empty, then active if the state is not the
     * default suspend.
     */
    private ExtendedCmdValues generateUrqlAddCmds(ExtendedCmdValues urqlCmd) {

        urqlCmd.addValue("urqlName", _urqlName);
        urqlCmd.setAction(1);

        // Entry
        ConfigValues subCfg = new ConfigValues();
        int[] index = getAllUrqlEntryNames();
        if(index != null) {
            for(int i = 0; i < index.length; i++) {
                Entry e = getUrqlEntry(new Integer(index[i]));
                // Each entry contributes a url add command, plus url and description commands when
                // those fields are non-empty.
                subCfg = e.generateEntryAddCmds(subCfg);
            }
        }

        // Description
        if (_urqlDescr != null && _urqlDescr.length() != 0) {
            CmdValues urqlDescrCmd = new CmdValues("description");
            urqlDescrCmd.addValue("urqlDescr", _urqlDescr);
            urqlDescrCmd.setAction(1);
            subCfg.addCmdValues(urqlDescrCmd);
        }

        // Domain
        if (_urqlDomain != null && _urqlDomain.length() != 0) {
            CmdValues urqlDomainCmd = new CmdValues("domain");
            urqlDomainCmd.addValue("urqlDomain", _urqlDomain);
            urqlDomainCmd.setAction(1);
            subCfg.addCmdValues(urqlDomainCmd);
        }

        if(!_urqlState.equals(DEFAULT_URQL_STATE)) {
            CmdValues urqlStateCmd = new CmdValues("active");
            urqlStateCmd.setAction(1);
            subCfg.addCmdValues(urqlStateCmd);
        }

        urqlCmd.setModeCmdsValues(subCfg);

        return urqlCmd;
    }

    /**
     * Deletion carries only the name with action 2; entries and other settings are not listed.
     */
    private ExtendedCmdValues generateUrqlDeleteCmds(ExtendedCmdValues urqlCmd) {

        urqlCmd.addValue("urqlName", _urqlName);
        urqlCmd.setAction(2);

        return urqlCmd;
    }

    /**
     * Collects the indexes this object has that hash lacks; for example, old {1,2,3} against new
     * {2,3,4} gives [1].
     */
    private Vector getDeletedEntry(Entries hash) {
        Vector _deletedEntry = new Vector();

        int[] oldIndex = getAllUrqlEntryNames();
        if(oldIndex != null) {
            for(int i = 0; i < oldIndex.length; i++) {
                if(!hash.containsKey(new Integer(oldIndex[i]))) {
                    // This means this index entry is deleted
                    _deletedEntry.add(new Integer(oldIndex[i]));
                }
            }
        }
        return _deletedEntry;
    }

    /**
     * The mirror of getDeletedEntry: it returns indexes from the given array that this object
     * lacks, so old {1,2,3} and new {2,3,4} give [4]; a null array gives an empty Vector.
     */
    private Vector getNewEntry(int[] index) {
        Vector newEntry = new Vector();

        if(index != null) {
            for(int i = 0; i < index.length; i++) {
                if(!_urqlEntries.containsKey(new Integer(index[i]))) {
                    // This means this position is new Entry
                    newEntry.add(new Integer(index[i]));
                }
            }
        }
        return newEntry;
    }

    /**
     * this is the previous state and current the edited one; the sub-config receives entry
     * deletes, then entry adds, then per-entry modifies, then description, domain and state
     * changes, in that order.
     */
    private ExtendedCmdValues generateUrqlModifyCmds(ExtendedCmdValues urqlCmd, Urql current) {

        urqlCmd.addValue("urqlName", _urqlName);
        urqlCmd.setAction(1);

        // Entry
        ConfigValues subCfg = new ConfigValues();

        // delete old entry
        Vector deletedEntry = getDeletedEntry(current._urqlEntries);
        for(int i = 0; i < deletedEntry.size(); i++) {
            // Deleted entries are looked up in this object, because current no longer has them.
            Entry e = getUrqlEntry((Integer)deletedEntry.elementAt(i));
            subCfg = e.generateEntryDeleteCmds(subCfg);
        }

        // add new entry
        Vector newEntry = getNewEntry(current.getAllUrqlEntryNames());
        for(int i = 0; i < newEntry.size(); i++) {
            // New entries exist only in current, so they are read from there.
            Entry e = current.getUrqlEntry((Integer)newEntry.elementAt(i));
            subCfg = e.generateEntryAddCmds(subCfg);
        }

        // modify entries
        int[] index = getAllUrqlEntryNames();
        if(index != null) {
            for(int i = 0; i < index.length; i++) {
                // Indexes present in both go through generateEntryModifyCmds, which emits a delete
                // followed by a re-add when the quoted URL or description differ, and nothing
                // otherwise.
                if(current._urqlEntries.containsKey(new Integer(index[i]))) {
                    // This means this entry already exist, just do a modify
                    Entry backup = getUrqlEntry(new Integer(index[i]));
                    Entry curr = current.getUrqlEntry(new Integer(index[i]));
                    subCfg = backup.generateEntryModifyCmds(subCfg, curr);
                }
            }
        }

        // Description
        if (!_urqlDescr.equals(current._urqlDescr)) {
            CmdValues urqlDescrCmd = new CmdValues("description");
            // A changed non-empty description is sent with action 3 and the new text; a cleared
            // one uses action 2 with no value.
            if(current._urqlDescr.length() != 0) {
                urqlDescrCmd.addValue("urqlDescr", current._urqlDescr);
                urqlDescrCmd.setAction(3);
            } else {
                urqlDescrCmd.setAction(2);
            }
            subCfg.addCmdValues(urqlDescrCmd);
        }

        // Domain
        if (!_urqlDomain.equals(current._urqlDomain)) {
            CmdValues urqlDomainCmd = new CmdValues("domain");
            // Unlike the description, a changed non-empty domain is sent with action 1; a cleared
            // one uses action 2.
            if(current._urqlDomain.length() != 0) {
                urqlDomainCmd.addValue("urqlDomain", current._urqlDomain);
                urqlDomainCmd.setAction(1);
            } else {
                urqlDomainCmd.setAction(2);
            }
            subCfg.addCmdValues(urqlDomainCmd);
        }

        // State
        if(!_urqlState.equals(current._urqlState)) {
            CmdValues urqlStateCmd;
            // The command names the target state: suspend when current is back at the default,
            // otherwise active.
            if(current._urqlState.equals(DEFAULT_URQL_STATE)) {
                urqlStateCmd = new CmdValues("suspend");
            } else {
                urqlStateCmd = new CmdValues("active");
            }
            urqlStateCmd.setAction(1);
            subCfg.addCmdValues(urqlStateCmd);
        }

        // if there is no change, return null
        if(subCfg.numCmds() > 0) {
            urqlCmd.setModeCmdsValues(subCfg);
            return urqlCmd;
        } else {
            return null;
        }
    }

    /**
     * Only whether urqltodelete is null matters, not its text: both null creates this URQL, only
     * urqltodelete set deletes it, and only current set modifies this into current. When both are
     * non-null, no branch runs and the urql command is returned with no name or action.
     */
    public ExtendedCmdValues generateUrqlCmds(String urqltodelete, Urql current) {

        ExtendedCmdValues urqlCmd =
            new ExtendedCmdValues("urql",new ConfirmHandler());

        if (urqltodelete == null && current == null) {
            urqlCmd = generateUrqlAddCmds(urqlCmd);
        } else if (urqltodelete != null && current == null) {
            urqlCmd = generateUrqlDeleteCmds(urqlCmd);
        } else if (urqltodelete == null && current != null) {
            urqlCmd = generateUrqlModifyCmds(urqlCmd, current);
        }
            
        return urqlCmd;
    }
}
