/*
 * Holds one EQL extension: a name of one to seven characters, checked by Util.validateStr, and an
 * optional description of up to 64 characters. The description is stored in the form Util.doQuote
 * returns and read back through Util.undoQuote. The generate methods append extension commands to
 * the ConfigValues they are given and return that same object.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.Util;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class Extension implements Serializable {

    private String _extnName;
    private String _extnDescr;

    public static final int NAME_MAX = 7;
    public static final int NAME_MIN = 1;
    public static final int DESCRIPTION_MAX = 64;
    public static final int DESCRIPTION_MIN = 1;

    /**
     * Leaves the name null and the description empty; setExtnName is the shown way to fill the
     * name afterwards.
     */
    Extension() {
        _extnName = null;
        _extnDescr = "";

    }

    Extension(String name) throws DiceException {
        if((null == name) || (name.length() == 0)) {
            throw new DiceException("Invalid Extension.\nSpecify a valid EQL Extension.");
        }

        Util.validateStr(name, "extension name");

        // A name of eight characters fails here, for example; the NAME_MIN test cannot trigger,
        // since empty names were rejected above.
        if( (name.length() < NAME_MIN) || (name.length() > NAME_MAX) ) {
            throw new DiceException("Invalid extension.\nAn extension cannot exceed "+NAME_MAX+" characters.");
        }

        _extnName = name;
        _extnDescr = "";
    }

    Extension(String name, String descr) throws DiceException {
        if((null == name) || (name.length() == 0)) {
            throw new DiceException("Invalid Extension.\nSpecify a valid EQL Extension.");
        }

        Util.validateStr(name, "extension name");

        if( (name.length() < NAME_MIN) || (name.length() > NAME_MAX) ) {
            throw new DiceException("Invalid extension.\nAn extension cannot exceed "+NAME_MAX+" characters.");
        }

        _extnName = name;

        // A null or empty description is stored as the empty string, which
        // generateExtensionAddCmds treats as no description; the 64 limit applies to the text
        // before quoting.
        if((descr == null) || (descr.length() == 0))
            _extnDescr = "";
        else if((descr.length() < 1) || (descr.length() > 64))
            throw new DiceException("Invalid extension description.\nAn extension description cannot exceed 64 characters.");
        else
            _extnDescr = Util.doQuote(descr);
    }

    /**
     * Returns the unquoted form; the stored quoted value is what generateExtensionAddCmds and the
     * modify comparison use.
     */
    public String getExtnDescr() {
        return Util.undoQuote(_extnDescr);
    }

    /**
     * The length check runs on the text before Util.doQuote; a null argument throws
     * NullPointerException here.
     */
    public void setExtnDescr(String extnDescr) throws DiceException {
        if((extnDescr.length() <  1) || (extnDescr.length() > 64))
            throw new DiceException("Invalid extension description.\nAn extension description cannot exceed 64 characters.");
        else
            _extnDescr = Util.doQuote(extnDescr);
    }

    public String getExtnName() {
        return _extnName;
    }

    public void setExtnName(String name) throws DiceException {

        if((null == name) || (name.length() == 0)) {
            throw new DiceException("Invalid Extension.\nSpecify a valid EQL Extension.");
        }

        Util.validateStr(name, "extension name");

        if( (name.length() < NAME_MIN) || (name.length() > NAME_MAX) ) {
            throw new DiceException("Invalid extension.\nAn extension cannot exceed "+NAME_MAX+" characters.");
        }

        _extnName = name;
    }

     /**
      * Uses action code 1 where generateExtensionDeleteCmds uses 2; the subCfg passed in is
      * appended to and returned, not copied.
      */
     public ConfigValues  generateExtensionAddCmds(ConfigValues subCfg){

            CmdValues extCmd = new CmdValues("extension");
            extCmd.addValue("eqlExtension", _extnName);
            if((_extnDescr.length() != 0) && (_extnDescr != null)) {
                extCmd.addValue("eqlExtensionDescr", _extnDescr);
            }
            extCmd.setAction(1);
            subCfg.addCmdValues(extCmd);
            return subCfg;
    }

    public ConfigValues generateExtensionDeleteCmds(ConfigValues subCfg){
            CmdValues extCmd = new CmdValues("extension");
            extCmd.addValue("eqlExtension", _extnName);
            extCmd.setAction(2);
            subCfg.addCmdValues(extCmd);
            return subCfg;
    }

    /**
     * Compares only the stored descriptions of this old extension and current. When they differ,
     * it appends a delete of this name and then an add of current; otherwise it appends nothing.
     * Both return paths give back the same subCfg object passed in, since the generate methods
     * return their argument.
     */
    public ConfigValues generateExtensionModifyCmds(ConfigValues subCfg, Extension current){
        ConfigValues _backup = subCfg;

        // Replace the old extension with the current one when its description changed
        if(!this._extnDescr.equals(current._extnDescr)){
            subCfg = generateExtensionDeleteCmds (subCfg) ;
            subCfg = current.generateExtensionAddCmds (subCfg);
        }
        if(subCfg.numCmds() > 0) return subCfg;
        return _backup;
    }

}
