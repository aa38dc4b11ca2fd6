/*
 * Reads the firewall mode from show-mode output, records single or multiple context mode on the
 * C6KFWSM, and marks the blade fully populated. Errors are logged and not rethrown, and the blade
 * is then marked partially populated.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.CompoundRequest;
import com.cisco.nm.lib.scope.SimpleRegExpParser;
import com.cisco.nm.util.Log;

import java.io.InputStream;

// Parser class for show mode
public class ShowModeHandler extends SimpleRegExpParser implements CliResponseHandlerIf {        
    public ShowModeHandler (CompoundRequest cr, C6KFWSM fwsm) {
        super();
        _fwsm = fwsm;
        _cr = cr;
    }

    // re to match firewall mode
        public String _mode = "";
    public static final String _mode_RE = ".*Firewall Mode:\\s*(.*)";

    // Object that invoked us
    C6KFWSM _fwsm;
    CompoundRequest _cr;
    
    public void accept(InputStream in) throws Exception {
        try {
            load(in);    // parse the CLI command output into the fields matched by the *_RE patterns
            
            // These are case-insensitive substring tests. "single" is checked second, so text
            // containing both words ends as SINGLEMODE. Text containing neither, including the
            // empty default, leaves _virtualMode unchanged.
            if (_mode.toLowerCase().indexOf("multiple") != -1)
                _fwsm._virtualMode = FWSMVirtualMode.MULTIMODE;
            if (_mode.toLowerCase().indexOf("single") != -1) {
                _fwsm._virtualMode = FWSMVirtualMode.SINGLEMODE;
                // Single mode adds an extra updateStateCount(true) call before the usual
                // updateStateCount(false) below.
                _fwsm.updateStateCount(true);      
            }
            _fwsm.setState(BladeState.FULLYPOPULATED);
            _fwsm.updateStateCount(false);
        } catch(Exception ex) {
            _fwsm.updateStateCount(false);
            _fwsm.setState(BladeState.PARTIALLYPOPULATED);            
            Log.printStackTrace(ex);
        }
    }

}
