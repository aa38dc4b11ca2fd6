/*
 * Queries a device's PKI state over a command service and caches it: trustpoint and key-pair names
 * go into maps, and the parsed certificate listing goes into _certs. Each update method sends one
 * CLI command and, if a reply with data comes back, hands the text to a parser. update refreshes
 * only the trustpoint names. hasTrustpoint and hasKeyPair answer from the caches, so they reflect
 * the last successful update.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert.showcmds;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.transport.DevID;
import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.util.Log;

import java.util.HashMap;

public class SSLSMPKI {
    /**
     * The pipe filter asks the device to return only lines containing "Trustpoint".
     */
    public static final String CMD_SHOW_TRUSTPOINT_NAMES = "show crypto ca trustpoints | inc Trustpoint";
    /**
     * Returns only the "Key name:" lines, which is the form that ShowKeyParserDef's pattern
     * captures.
     */
    public static final String CMD_SHOW_KEYPAIR_NAMES = "show crypto ca trustpoints | inc Key name:";
    public static final String CMD_SHOW_CERTS = "show crypto ca certificates";

    DevID                _deviceID;
    CmdSvc               _cmdSvc;
    ShowCertificateParser _certs;
    HashMap _trustpointMap = new HashMap();
    HashMap _keypairMap = new HashMap();

    public SSLSMPKI(DevID deviceID, CmdSvc cmdSvc) {

        _deviceID = deviceID;
        _cmdSvc = cmdSvc;
    }

    /**
     * Refreshes trustpoint names only; updateCerts and updateKeyPairNames must be called
     * separately.
     */
    public void update() throws DiceException  {
        updateTrustpointNames();
    }

    public void updateCerts() throws DiceException  {
        // Any failure in sending or parsing is logged and swallowed, leaving _certs at its
        // previous value. The declared DiceException is not thrown from here.
        try {
            Response resp = _cmdSvc.send(new CliCmd(CMD_SHOW_CERTS));
            if (resp != null && resp.data != null) {
                _certs = ShowCertificateParser.getInstance(resp.data);
            }
        } catch(Exception e) {
            Log.printStackTrace(e);
        }
    }

    public void updateTrustpointNames() throws DiceException  {
        try {
            Response resp = _cmdSvc.send(new CliCmd(CMD_SHOW_TRUSTPOINT_NAMES));
            if (resp != null && resp.data != null) {
                parseTrustpointNames(resp.data);
            }
        } catch(Exception e) {
            Log.printStackTrace(e);
        }
    }

    public void updateKeyPairNames() throws DiceException {
        try {
            Response resp = _cmdSvc.send(new CliCmd(CMD_SHOW_KEYPAIR_NAMES));
            if (resp != null && resp.data != null) {
                parseKeyPairNames(resp.data);
            }
        } catch(Exception e) {
            Log.printStackTrace(e);
        }
    }

    /**
     * Names are stored mapped to themselves, so a non-null get means the name is present. Answers
     * false until updateTrustpointNames has stored something.
     */
    public boolean hasTrustpoint(String name) {
        return _trustpointMap.get(name) != null;
    }

    public boolean hasKeyPair(String name) {
        return _keypairMap.get(name) != null;
    }

    private void parseTrustpointNames(String val) throws Exception {
        ShowTrustpointsParser p = new ShowTrustpointsParser(val);
        String[] names = p.getTrustpointNames();
        // The map is cleared only when names come back; a null result keeps the previous names.
        if (names != null) {
            _trustpointMap.clear();
            for(int idx = 0; idx < names.length; ++idx) {
                _trustpointMap.put(names[idx], names[idx]);
            }
        }
    }

    private void parseKeyPairNames(String val) throws Exception {
        ShowKeyParser p = new ShowKeyParser(val);
        String[] names = p.getKeyNames();
        // ShowKeyParser leaves names null when no key line matched, so a reply without key names
        // keeps the old map rather than emptying it.
        if (names != null) {
            _keypairMap.clear();
            for(int idx = 0; idx < names.length; ++idx) {
                _keypairMap.put(names[idx], names[idx]);
            }
        }
    }
}
