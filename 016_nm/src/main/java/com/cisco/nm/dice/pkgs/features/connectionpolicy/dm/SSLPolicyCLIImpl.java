/*
 * Translates SSL policies between SSLPolicy objects and the CLI parser's CmdValues trees. parse
 * builds a new SSLPolicy from a parsed policy mode block and writes its fields directly.
 * generateCfg goes the other way: it emits sub-commands only for settings that differ from the
 * defaults (new policy, backup null) or from the backup (edit), and wraps them in a top-level
 * command made of the platform command word, the keywords policy and ssl, and the escaped name.
 * Action 1 marks that top-level add; action 2 is used wherever a policy or setting is removed or
 * returned to its default. The capability object decides whether cert-req and tls-rollback lines
 * are generated.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.env.Env;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.util.Vector;

public class SSLPolicyCLIImpl {
    private static final String KEY_CIPHER_SUITE_VALUE = "ciphersuite";
    private static final String CMD_WORD_CERT_REQ_EMPTY = "empty";
    private static final String KEY_TLS_ROLLBACK_ALLOWED_VERSION = "allowedVersion";
    private static final String CMD_WORD_TLS_ROLLBACK = "tls-rollback";
    private static final String CMD_WORD_CERT_REQ = "cert-req";

    // ------------------------------------------------------------------------//
    // data declarations begin here
    // ------------------------------------------------------------------------//
    protected String _platformCmdWord;
    /**
     * When null, generateCfg emits both cert-req and tls-rollback commands as though both
     * capabilities were on.
     */
    protected SSLPolicyCapability _capability;

    public SSLPolicyCLIImpl(Env env, SSLPolicyCapability capability)
    {
        _platformCmdWord = env.getPlatform().getCmdWord();
        _capability = capability;
    }

    /**
     * Starts from a fresh SSLPolicy with its defaults and applies each mode sub-command in order,
     * so a later command overrides an earlier one for the same setting. An empty block yields a
     * policy holding only defaults. Numeric values pass through Integer.parseInt, which throws
     * NumberFormatException on non-numeric text.
     */
    public SSLPolicy parse(CmdValues cfg)
    {
        SSLPolicy policy = null;
        CmdValues subCmd = null;
        String cmdName = null;

        ConfigValues subCmds = cfg.getModeCmdsValues();
        int numOfCmds = (subCmds != null) ? subCmds.numCmds() : 0;

        policy = new SSLPolicy(cfg.getValue("policyName"));

        for (int i = 0; i < numOfCmds; i++) {
            subCmd = subCmds.getCmdValues(i);
            cmdName = subCmd.getCmdName();
            if (cmdName.equals("cipher")) {
                if (subCmd.getValue(KEY_CIPHER_SUITE_VALUE).equals("all")) {
                    // A new policy holds the four defaults, so the first cipher command clears
                    // them and the listed suites replace the defaults rather than extend them. For
                    // example, a lone "cipher rsa-with-des-cbc-sha" leaves only that suite. "all"
                    // puts the four defaults back in their standard order.
                    if (policy._cipherSuitesVec.size() == 4) {
                        policy._cipherSuitesVec.clear();
                    }

                    for (int j = 0; j < SSLPolicy.DEF_CIPHER_SUITES.length; j++) {
                        policy._cipherSuitesVec.add(new String(SSLPolicy.DEF_CIPHER_SUITES[j]));
                    }
                } else {
                    if (policy._cipherSuitesVec.size() == 4) {
                        policy._cipherSuitesVec.clear();
                    }
                    policy._cipherSuitesVec.add(new String(subCmd.getValue(KEY_CIPHER_SUITE_VALUE)));
                }
            } else if (cmdName.equals("close-protocol")) {
                // The value is upper-cased for the enum lookup; generateCfg lower-cases the label
                // again on the way out.
                policy._closeProtocol = SSLCloseProtocol.lookupEnum(subCmd.getValue("clsProtocol")
                        .toUpperCase());
            } else if (cmdName.equals("version")) {
                policy._versions = SSLVersion.lookupEnum(subCmd.getValue("version"));
            } else if (cmdName.equals("session-cache")) {
                // A session-cache command without a size key turns the session cache off.
                if (subCmd.containsKey("size")) {
                    policy._sessCacheSize = Integer.parseInt(subCmd.getValue("cachesize"));

                    policy._isSessTimeoutAbsolute = true;

                } else {
                    policy._isSessCacheEnabled = false;
                }
            } else if (cmdName.equals("timeout")
                    && subCmd.getValue("timeoutType").equals("handshake")) {
                // Only the handshake and session timeout types are handled; a timeout command of
                // any other type falls through every branch and is ignored.
                policy._handshakeTimeoutInSec = Integer.parseInt(subCmd.getValue("seconds"));

            } else if (cmdName.equals("timeout")
                    && subCmd.getValue("timeoutType").equals("session")) {
                policy._sessionTimeoutInSec = Integer.parseInt(subCmd.getValue("seconds"));
                if (subCmd.containsKey("absolute")) {
                    policy._isSessTimeoutAbsolute = true;

                    // An absolute session timeout with no cache size yet sets 262143. That equals
                    // SSLPOLICY_SESS_CACHE_SIZE_DEFAULT, so generateCfg will not write it back as
                    // an explicit size.
                    if (policy._sessCacheSize < 0) {
                        policy._sessCacheSize = SSLPolicy.SSLPOLICY_SESS_CACHE_SIZE_MAX;
                    }
                }
            } else if (cmdName.equals(CMD_WORD_CERT_REQ)) {
                // The presence of cert-req alone selects HANDLE; without it the action stays null,
                // not REJECT.
                policy._emptyCertReqAction = EmptyCertReqAction.HANDLE;
            } else if (cmdName.equals(CMD_WORD_TLS_ROLLBACK)) {
                String allowedVer = subCmd.getValue(KEY_TLS_ROLLBACK_ALLOWED_VERSION);
                // Any allowed-version value other than "current", not just "any", maps to
                // ALLOW_ANY.
                if (allowedVer.equals("current")) {
                    policy._tlsVersionRollbackAction = TLSVersionRollbackAction.ALLOW_CURRENT;
                } else {
                    policy._tlsVersionRollbackAction = TLSVersionRollbackAction.ALLOW_ANY;
                }
            }
        }

        return policy;
    }

    /**
     * Removes the whole policy; the escaped name alone identifies it, and no mode sub-commands are
     * attached.
     */
    public CmdValues generateDeleteCfg(SSLPolicy policy)
    {
        CmdValues cmd = null;
        cmd = new CmdValues(_platformCmdWord);
        cmd.setValue("policy", "policy");
        cmd.setValue("ssl", "ssl");
        cmd.setValue("policyName", DMHelper.escapeCmdWord(policy._name));
        cmd.setAction(2);
        return cmd;
    }

    /**
     * Returns null when a backup is given and nothing differs. Sub-commands are appended in a
     * fixed order: version, close-protocol, handshake timeout, the session group, cipher removals,
     * cipher additions, cert-req, then tls-rollback.
     */
    public CmdValues generateCfg(SSLPolicy policy, SSLPolicy backup)
    {
        CmdValues cmd = null;
        ConfigValues subcfg = null;

        subcfg = new ConfigValues();

        // Each simple setting follows this pattern: with no backup, emit only a non-default value;
        // with a backup, emit only a changed value. Enums are compared by reference.
        if ((backup == null) && (policy._versions != SSLPolicy.SSLPOLICY_VERSION_DEFAULT)) {
            cmd = new CmdValues("version");
            cmd.setValue("version", policy._versions.getLabel());
            subcfg.addCmdValues(cmd);
        } else if ((backup != null) && (backup._versions != policy._versions)) {
            cmd = new CmdValues("version");
            cmd.setValue("version", policy._versions.getLabel());
            subcfg.addCmdValues(cmd);
        }

        if ((backup == null) && (policy._closeProtocol != SSLPolicy.SSLPOLICY_CLOSE_PROTOCOL_DEFAULT)) {
            cmd = new CmdValues("close-protocol");
            cmd.setValue("clsProtocol", policy._closeProtocol.getLabel().toLowerCase());
            subcfg.addCmdValues(cmd);
        } else if ((backup != null) && (backup._closeProtocol.getValue() != policy._closeProtocol.getValue())) {
            cmd = new CmdValues("close-protocol");
            if (policy._closeProtocol == SSLCloseProtocol.DEFAULT) {
                cmd.setAction(2);
            } else {
                cmd.setValue("clsProtocol", policy._closeProtocol.getLabel().toLowerCase());
            }
            subcfg.addCmdValues(cmd);
        }

        if ((backup == null) && (policy._handshakeTimeoutInSec != SSLPolicy.SSLPOLICY_HS_TIMEOUT_DEFAULT)) {
            cmd = new CmdValues("timeout");
            cmd.setValue("timeoutType", "handshake");
            cmd.setValue("seconds", policy._handshakeTimeoutInSec + "");
            subcfg.addCmdValues(cmd);
        } else if ((backup != null) && (backup._handshakeTimeoutInSec != policy._handshakeTimeoutInSec)) {
            cmd = new CmdValues("timeout");
            cmd.setValue("timeoutType", "handshake");

            // A return to -1 removes the old setting, so the removal carries the backup's seconds:
            // backup 30 with policy -1 removes "timeout handshake 30".
            if (policy._handshakeTimeoutInSec == SSLPolicy.SSLPOLICY_HS_TIMEOUT_DEFAULT) {
                cmd.setValue("seconds", backup._handshakeTimeoutInSec + "");
                cmd.setAction(2);
            } else {
                cmd.setValue("seconds", policy._handshakeTimeoutInSec + "");
            }

            subcfg.addCmdValues(cmd);
        }

        // The three session commands are built first and appended later, because their order
        // depends on what changed.
        CmdValues sessionCacheCmd = null;
        CmdValues sessionCacheSizeCmd = null;
        CmdValues sessionTimeoutCmd = null;

        if (backup == null) {
            cmd = new CmdValues("timeout");
            cmd.setValue("timeoutType", "session");
            cmd.setValue("seconds", policy._sessionTimeoutInSec + "");

            if (policy._isSessTimeoutAbsolute) {
                cmd.setValue("absolute", "absolute");
            }

            // For a new policy the command is always built but kept only if the timeout was set,
            // so an absolute flag on an unset timeout is dropped.
            if (policy._sessionTimeoutInSec != SSLPolicy.SSLPOLICY_SESS_TIMEOUT_DEFAULT) {
                sessionTimeoutCmd = cmd;
            }

        } else if ((backup != null)
                && ((backup._sessionTimeoutInSec != policy._sessionTimeoutInSec) || (backup._isSessTimeoutAbsolute != policy._isSessTimeoutAbsolute))) {
            // Reached when the seconds or the absolute flag changed. A return to -1 becomes a
            // removal naming the backup's seconds; for example, backup 600 with policy -1 removes
            // "timeout session 600". Otherwise the new seconds are written, with absolute when
            // set.
            cmd = new CmdValues("timeout");
            cmd.setValue("timeoutType", "session");

            cmd.setValue("seconds", policy._sessionTimeoutInSec + "");

            if (policy._sessionTimeoutInSec == SSLPolicy.SSLPOLICY_SESS_TIMEOUT_DEFAULT) {
                cmd.setValue("seconds", backup._sessionTimeoutInSec + "");
            } else {
                cmd.setValue("seconds", policy._sessionTimeoutInSec + "");
            }

            if (policy._isSessTimeoutAbsolute) {
                cmd.setValue("absolute", "absolute");
            }

            if (policy._sessionTimeoutInSec == SSLPolicy.SSLPOLICY_SESS_TIMEOUT_DEFAULT) {
                cmd.setAction(2);
            }

            sessionTimeoutCmd = cmd;
        }

        if (backup == null) {
            cmd = new CmdValues("session-cache");
            cmd.setValue("size", "size");
            cmd.setValue("cachesize", String.valueOf(policy._sessCacheSize));

            // A new policy writes a size only when it is a real, non-default value, so -1 and
            // 262143 both produce nothing.
            if ((policy._sessCacheSize != SSLPolicy.SSLPOLICY_SESS_CACHE_SIZE_NONE)
                    && (policy._sessCacheSize != SSLPolicy.SSLPOLICY_SESS_CACHE_SIZE_DEFAULT)) {
                sessionCacheSizeCmd = cmd;
            }

        } else if (backup._sessCacheSize != policy._sessCacheSize) {
            cmd = new CmdValues("session-cache");
            cmd.setValue("size", "size");

            // On a change, a revert is sent as a removal carrying the backup's size: backup 1000
            // with policy -1 or 262143 removes "size 1000". Otherwise a real, non-default size is
            // written. Moving from -1 to 262143 matches neither case and emits nothing.
            if (((backup._sessCacheSize != SSLPolicy.SSLPOLICY_SESS_CACHE_SIZE_DEFAULT) && (policy._sessCacheSize == SSLPolicy.SSLPOLICY_SESS_CACHE_SIZE_NONE))
                    || ((backup._sessCacheSize != SSLPolicy.SSLPOLICY_SESS_CACHE_SIZE_NONE) && (policy._sessCacheSize == SSLPolicy.SSLPOLICY_SESS_CACHE_SIZE_DEFAULT))) {
                cmd.setValue("cachesize", String.valueOf(backup._sessCacheSize));
                cmd.setAction(2);
                sessionCacheSizeCmd = cmd;
            } else if ((policy._sessCacheSize != SSLPolicy.SSLPOLICY_SESS_CACHE_SIZE_DEFAULT)
                    && (policy._sessCacheSize != SSLPolicy.SSLPOLICY_SESS_CACHE_SIZE_NONE)) {
                cmd.setValue("cachesize", String.valueOf(policy._sessCacheSize));
                sessionCacheSizeCmd = cmd;
            }
        }

        // Disabling is sent as a bare session-cache removal; on an edit, re-enabling is the same
        // command without the removal action.
        if ((backup == null) && (policy._isSessCacheEnabled == false)) {
            cmd = new CmdValues("session-cache");
            cmd.setAction(2);
            sessionCacheCmd = cmd;
        } else if ((backup != null) && (backup._isSessCacheEnabled != policy._isSessCacheEnabled)) {
            cmd = new CmdValues("session-cache");

            if (policy._isSessCacheEnabled == false) {
                cmd.setAction(2);
            }
            sessionCacheCmd = cmd;
        }

        // On an edit whose cache command is a removal (as reported by isNoCmd), the size and
        // timeout go ahead of the cache removal. On an edit with no cache change, an absolute
        // timeout goes before the size; otherwise the size comes first. New policies, and edits
        // that re-enable the cache, use the order cache, timeout, size.
        if ((backup != null) && ((sessionCacheCmd == null) || sessionCacheCmd.isNoCmd())) {
            if ((sessionCacheCmd != null) && (sessionCacheCmd.isNoCmd())) {
                if (sessionCacheSizeCmd != null) {
                    subcfg.addCmdValues(sessionCacheSizeCmd);
                }

                if (sessionTimeoutCmd != null) {
                    subcfg.addCmdValues(sessionTimeoutCmd);
                }
                subcfg.addCmdValues(sessionCacheCmd);
            } else {
                if (policy._isSessTimeoutAbsolute) {
                    if (sessionTimeoutCmd != null) {
                        subcfg.addCmdValues(sessionTimeoutCmd);
                    }

                    if (sessionCacheSizeCmd != null) {
                        subcfg.addCmdValues(sessionCacheSizeCmd);
                    }
                } else {
                    if (sessionCacheSizeCmd != null) {
                        subcfg.addCmdValues(sessionCacheSizeCmd);
                    }

                    if (sessionTimeoutCmd != null) {
                        subcfg.addCmdValues(sessionTimeoutCmd);
                    }
                }
            }
        } else {
            if (sessionCacheCmd != null) {
                subcfg.addCmdValues(sessionCacheCmd);
            }

            if (sessionTimeoutCmd != null) {
                subcfg.addCmdValues(sessionTimeoutCmd);
            }

            if (sessionCacheSizeCmd != null) {
                subcfg.addCmdValues(sessionCacheSizeCmd);
            }
        }

        // Each backup suite missing from the policy's list is sent as a removal, and all removals
        // precede any additions.
        if (backup != null) {
            String cipher = null;
            int size = backup._cipherSuitesVec.size();
            for (int i = 0; i < size; i++) {
                cipher = backup._cipherSuitesVec.elementAt(i).toString();
                if (policy.cipherIsDeleted(cipher, policy._cipherSuitesVec)) {
                    cmd = new CmdValues("cipher");
                    cmd.setValue(KEY_CIPHER_SUITE_VALUE, cipher);
                    cmd.setAction(2);
                    subcfg.addCmdValues(cmd);
                }
            }
        }

        String cipher = null;
        Vector backup_ciphers = null;

        if (backup != null) {
            backup_ciphers = backup.getCipherSuites();
        }
        // A new policy lists its suites only when it has fewer than four; with four or more, no
        // cipher lines are written here. On an edit, only suites absent from the backup are added.
        int size = policy._cipherSuitesVec.size();
        if ((backup == null) && (size < 4)) {
            for (int i = 0; i < size; i++) {
                cipher = policy._cipherSuitesVec.elementAt(i).toString();
                cmd = new CmdValues("cipher");
                cmd.setValue(KEY_CIPHER_SUITE_VALUE, cipher);
                subcfg.addCmdValues(cmd);
            }
        } else if (backup != null) {
            for (int i = 0; i < size; i++) {
                cipher = policy._cipherSuitesVec.elementAt(i).toString();
                if (!policy.cipherAlreadyExistIn(cipher, backup_ciphers)) {
                    cmd = new CmdValues("cipher");
                    cmd.setValue(KEY_CIPHER_SUITE_VALUE, cipher);
                    subcfg.addCmdValues(cmd);
                }
            }
        }

        // With a set action on a new or changed policy, REJECT becomes a removal and HANDLE writes
        // "cert-req empty". When the policy has no action but the backup had one, a backup HANDLE
        // is removed and any other backup value writes "cert-req empty".
        if (_capability == null || _capability.certReqCfgEnabled) {
            if (policy._emptyCertReqAction != null) {
                if ((backup == null) || (policy._emptyCertReqAction != backup._emptyCertReqAction)) {
                    cmd = new CmdValues(CMD_WORD_CERT_REQ);
                    if (policy._emptyCertReqAction == EmptyCertReqAction.REJECT) {
                        cmd.setAction(2);

                    } else {
                        cmd.setValue(CMD_WORD_CERT_REQ_EMPTY, CMD_WORD_CERT_REQ_EMPTY);
                    }
                    subcfg.addCmdValues(cmd);
                }
            } else if (backup != null && backup._emptyCertReqAction != null) {
                cmd = new CmdValues(CMD_WORD_CERT_REQ);
                if (backup._emptyCertReqAction == EmptyCertReqAction.HANDLE) {
                    cmd.setAction(2);

                } else {
                    cmd.setValue(CMD_WORD_CERT_REQ_EMPTY, CMD_WORD_CERT_REQ_EMPTY);
                }
                subcfg.addCmdValues(cmd);

            }
        }

        // REJECT becomes a removal, while ALLOW_ANY and ALLOW_CURRENT write "any" or "current".
        // When the policy has no action, the line is removed only if the backup held a non-REJECT
        // action.
        if (_capability == null || _capability.tlsRollbackCfgEnabled) {
            if (policy._tlsVersionRollbackAction != null) {

                if ((backup == null) || (policy._tlsVersionRollbackAction != backup._tlsVersionRollbackAction)) {
                    cmd = new CmdValues(CMD_WORD_TLS_ROLLBACK);
                    if (policy._tlsVersionRollbackAction == TLSVersionRollbackAction.REJECT) {
                        cmd.setAction(2);
                    } else if (policy._tlsVersionRollbackAction == TLSVersionRollbackAction.ALLOW_ANY) {
                        cmd.setValue(KEY_TLS_ROLLBACK_ALLOWED_VERSION, "any");
                    } else if (policy._tlsVersionRollbackAction == TLSVersionRollbackAction.ALLOW_CURRENT) {
                        cmd.setValue(KEY_TLS_ROLLBACK_ALLOWED_VERSION, "current");
                    }
                    subcfg.addCmdValues(cmd);
                }
            } else if (backup != null && backup._tlsVersionRollbackAction != null
                    && backup._tlsVersionRollbackAction != TLSVersionRollbackAction.REJECT) {
                cmd = new CmdValues(CMD_WORD_TLS_ROLLBACK);
                cmd.setAction(2);
                subcfg.addCmdValues(cmd);

            }
        }

        cmd = null;
        // The top-level add is built for every new policy, and for an edit only when it has at
        // least one sub-command; otherwise cmd stays null and is returned as null.
        if ((backup == null) || (subcfg.numCmds() != 0)) {
            cmd = new CmdValues(_platformCmdWord);
            cmd.setValue("policy", "policy");
            cmd.setValue("ssl", "ssl");

            cmd.setValue("policyName", DMHelper.escapeCmdWord(policy._name));
            cmd.setAction(1);
        }

        // Whenever subcfg has entries, cmd was built above. A new policy with nothing else to
        // write still gets "cipher all", so its mode block is never empty.
        if (subcfg.numCmds() != 0) {
            cmd.setModeCmdsValues(subcfg);
        } else if (backup == null) {
            CmdValues subcmd = new CmdValues("cipher");
            subcmd.setValue(KEY_CIPHER_SUITE_VALUE, "all");
            subcfg.addCmdValues(subcmd);
            cmd.setModeCmdsValues(subcfg);
        }

        return cmd;
    }

    /**
     * Replaces the flags used by later generateCfg calls; null turns on both gated command groups.
     */
    public void setCapability(SSLPolicyCapability capability)
    {
        _capability = capability;
    }
}
