package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SimpleRegExpParser;

import java.io.InputStream;

public class ShowMemory extends SimpleRegExpParser implements CliResponseHandlerIf {

    public ShowMemory (C6KFWSM fwsm) {
        super();
        _fwsm = fwsm;
    }

    // re to match against sh memory on fwsm 1.1x

        public Integer _total11 = new Integer(0);
    /**
     * In 1.1x output the total is the number at the start of a line.
     */
    public static final String _total11_RE = "(\\d+).*";

        public Integer _free11 = new Integer(0);
    /**
     * In 1.1x output the free amount is the first number after a comma.
     */
    public static final String _free11_RE = ".*,\\s*(\\d+).*";

    // re to match against sh memory on fwsm 2.x and later
        public Integer _total21 = new Integer(0);
    public static final String _total21_RE = "\\s*Total memory\\s*:\\s*(\\d+).*";

        public Integer _free21 = new Integer(0);
    public static final String _free21_RE = "\\s*Free memory\\s*:\\s*(\\d+).*";

    
    // Object that invoked us
    C6KFWSM _fwsm;

    public void accept(InputStream in) throws Exception {
        try {
            load(in);    // parse the CLI command output into the fields matched by the *_RE patterns
            // Only the pair for the running version is used. The other pair stays 0.
            if(_fwsm._majVer < 2) {
                _fwsm._totalMemory = _total11.longValue();
                // Used is total minus free: total 1024 with free 256 gives 768. If nothing
                // matched, both are 0 and used is 0.
                _fwsm._usedMemory = _total11.longValue() - _free11.longValue();
            } else {
                _fwsm._totalMemory = _total21.longValue();
                _fwsm._usedMemory = _total21.longValue() - _free21.longValue();
            }
            _fwsm.setState(BladeState.FULLYPOPULATED);
            _fwsm.updateStateCount(false);
        } catch(Exception ex) {
            _fwsm.updateStateCount(false);
            _fwsm.setState(BladeState.PARTIALLYPOPULATED);            
            throw ex;
        }
    }
   
}
