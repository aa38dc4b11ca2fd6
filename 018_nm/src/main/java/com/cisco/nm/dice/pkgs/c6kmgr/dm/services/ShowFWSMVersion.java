/*
 * Fills a C6KFWSM with the device manager version, flash size and security context limit read from
 * show-version output, then marks the blade fully populated. The caller passes the target at
 * construction and then hands the CLI response to accept. On any parse or conversion failure the
 * blade is marked partially populated and the exception is rethrown.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SimpleRegExpParser;

import java.io.InputStream;

public class ShowFWSMVersion extends SimpleRegExpParser implements CliResponseHandlerIf {

    public ShowFWSMVersion (C6KFWSM fwsm) {
        super();
        _fwsm = fwsm;
    }

    // re to match against sh version
        public String _version = "Not installed";
    public static final String _version_RE = ".*FWSM Device Manager Version\\s*(.*)";

        public String _flash = "Unknown";
    public static final String _flash_RE = ".*Flash\\s*.*,\\s*(.*)";

        public String _maxContext = "-1";
    public static final String _maxContext_RE = "\\s*Security Contexts\\s*:\\s*(\\d+).*";

    
    // Object that invoked us
    C6KFWSM _fwsm;

    public void accept(InputStream in) throws Exception {
        try {
            load(in);    // parse the CLI command output into the fields matched by the *_RE patterns
            _fwsm._pdmVersion = _version;
            _fwsm._flashMB = _flash;
            // A field that load never assigns keeps its initial value, so the default "-1" still
            // reaches the parse below.
            if (_maxContext != null && _maxContext.trim().length() != 0) {
                // Stores one more than the parsed count, so "5" becomes 6 and the default "-1"
                // becomes 0; a non-numeric value throws NumberFormatException into the catch.
                _fwsm._maxContext = Integer.parseInt(_maxContext) + 1;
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
