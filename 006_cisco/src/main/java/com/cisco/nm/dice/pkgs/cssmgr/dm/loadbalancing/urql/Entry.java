package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.Util;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

/** 
 *  The entry associates a URL with an URL name.  
 */
public class Entry implements Serializable {

    /**
     * Always within ENTRY_INDEX_MIN..ENTRY_INDEX_MAX (1..1000) once constructed.
     */
    private Integer _entryIndex;
    /**
     * URL and description are stored quoted; the getters undo the quoting, and command generation
     * sends the stored form.
     */
    protected String _entryUrl;
    protected String _entryDescr;

    /** Maximum value of the Entry Index**/
    public static final int ENTRY_INDEX_MAX = 1000;
    /** Minimum value of the Entry Index**/
    public static final int ENTRY_INDEX_MIN = 1;
    /** Maximum length of the Url**/
    public static final int ENTRY_URL_MAX = 251;
    /** Minimum length of the Url**/
    public static final int ENTRY_URL_MIN = 0;
    /** Maximum length of the Url Desription**/
    public static final int ENTRY_URLDESCRIPTION_MAX = 64;
    /** Minimum length of the Url Description**/
    public static final int ENTRY_URLDESCRIPTION_MIN = 0;



    /**
       Loader for this object.
       @param index Entry index (a positive Integer)
       @throws DiceException when index is 0 or negative
    */
    public Entry(int index) throws DiceException {
        // Rejects values above 1000 as well as those below 1.
        if (index < ENTRY_INDEX_MIN || index > ENTRY_INDEX_MAX) {
            throw new DiceException("Invalid entry index."+
                                    "\nA valid index is a number from "+
                                    ENTRY_INDEX_MIN +" to "+ENTRY_INDEX_MAX +".");
        }
        _entryIndex = new Integer(index);

        // Empty strings rather than null, so the equals calls in generateEntryModifyCmds always
        // have a receiver.
        _entryUrl = "";
        _entryDescr = "";
    }

    /**
       Loader for this object.
       @param index Entry index (a positive Integer)
       @throws DiceException when index is 0 or negative
    */
    public Entry(Integer index) throws DiceException {
        if (index == null) {
            throw new DiceException("Invalid URQL entry.\nSpecify a valid URQL entry.");
        }

        if (index.intValue() < ENTRY_INDEX_MIN || index.intValue() > ENTRY_INDEX_MAX) {
            throw new DiceException("Invalid entry index."+
                                    "\nA valid index is a number from "+
                                    ENTRY_INDEX_MIN +" to "+ENTRY_INDEX_MAX +".");
        }
        // A fresh Integer built from the value, not the caller's object.
        _entryIndex = new Integer(index.intValue());

        _entryUrl = "";
        _entryDescr = "";
    }

 
    public String getEntryDescr() { return Util.undoQuote(_entryDescr); } 
    /**
     * A null description leaves the current one unchanged.
     */
    public void setEntryDescr(String descr) throws DiceException {
        if( null!=descr ) {
            // The 64-character limit applies to the text before quoting.
            if (descr.length() > ENTRY_URLDESCRIPTION_MAX)
                throw new DiceException("Invalid Entry description.\nEntry description cannot have more than "
                                        +ENTRY_URLDESCRIPTION_MAX+" characters.");
            _entryDescr = Util.doQuote(descr);
        }
    }
    public Integer getEntryIndex() { return _entryIndex; }
 
    /**
       Setter for the index attribute of this object.
       @param index Entry index (a positive Integer)
       @throws DiceException when index is 0 or negative
    */
    public void setEntryIndex(int index) throws DiceException {
        if (index < ENTRY_INDEX_MIN || index > ENTRY_INDEX_MAX) {
            throw new DiceException("Invalid entry index."+
                                    "\nSpecify a valid entry index from "+
                                    ENTRY_INDEX_MIN +" to "+ENTRY_INDEX_MAX);
        }
        _entryIndex = new Integer(index);
    }

    public String getEntryUrl() {
        return Util.undoQuote(_entryUrl);
    }

    public void setEntryUrl(String url) throws DiceException {
        // A null URL leaves the current one unchanged.
        if( null!=url ) {
            // The length is checked first, then spaces, then the URL is normalised and quoted, so
            // the limit applies to the caller's raw text.
            if (url.length() > ENTRY_URL_MAX)
                throw new DiceException("Invalid URL.\nURL cannot have more than "+ENTRY_URL_MAX+" characters.");
            Util.validateSpaces(url, "URL");
            _entryUrl = Util.doQuote(Util.makeValidUrl(url));
        }
    }

    /**
     * Any difference in URL or description deletes the entry by index and re-adds it from current;
     * otherwise subCfg is returned unchanged.
     */
    public ConfigValues generateEntryModifyCmds(ConfigValues subCfg, Entry current) {
        ConfigValues _backup = subCfg;
        // Compares stored quoted forms.
        if(!(_entryUrl.equals(current._entryUrl)) ||
           !(_entryDescr.equals(current._entryDescr))) {
            // remove it and add new one
            subCfg = generateEntryDeleteCmds(subCfg);
            subCfg = current.generateEntryAddCmds(subCfg);
        }

        return subCfg;
    }

    public ConfigValues generateEntryDeleteCmds(ConfigValues subCfg) {
        CmdValues urlCmd = new CmdValues("url");
        urlCmd.addValue("urqlEntry", _entryIndex.toString());
        // Action 2 is the code used throughout for removal, and action 1 for addition.
        urlCmd.setAction(2);
        subCfg.addCmdValues(urlCmd);

        return subCfg;
    }

    /**
     * Always emits the bare "url" command for the index first; the URL and description commands
     * follow only when those fields are non-empty.
     */
    public ConfigValues generateEntryAddCmds(ConfigValues subCfg) {
        CmdValues urlCmd = new CmdValues("url");
        urlCmd.addValue("urqlEntry", _entryIndex.toString());
        urlCmd.setAction(1);
        subCfg.addCmdValues(urlCmd);

        if (_entryUrl != null && _entryUrl.length() != 0) {
            CmdValues urlUrlCmd = new CmdValues("url");
            urlUrlCmd.addValue("urqlEntry", _entryIndex.toString());
            urlUrlCmd.addValue("url", "url");
            urlUrlCmd.addValue("urqlUrl", _entryUrl);
            urlUrlCmd.setAction(1);
            subCfg.addCmdValues(urlUrlCmd);
        }

        if (_entryDescr != null && _entryDescr.length() != 0) {
            CmdValues urlDescrCmd = new CmdValues("url");
            urlDescrCmd.addValue("urqlEntry", _entryIndex.toString());
            urlDescrCmd.addValue("description", "description");
            urlDescrCmd.addValue("urqlUrlDescr", _entryDescr);
            urlDescrCmd.setAction(1);
            subCfg.addCmdValues(urlDescrCmd);
        }
        return subCfg;
    }
}
