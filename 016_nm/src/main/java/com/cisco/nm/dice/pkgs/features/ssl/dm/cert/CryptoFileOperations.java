/*
 * Turns a CryptoFileDetails into device CLI for a crypto file import or export. A caller builds
 * the object with an operation code and sets the details with setCryptFileDetails. It then calls
 * generateCliCmds for rendered CliCmd lines, or generateCliCmdValues for the unrendered values.
 * Both dispatch on _operation. Each import or export path fills an ExtendedCmdValues named
 * "crypto" with the same eight keys, changing only the "import"/"export" key. The CliCmd paths
 * wrap those values in ConfigValues and render them with a CliBuilder loaded from the grammar
 * resource path.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.cert;

import com.cisco.nm.dice.pkgs.features.ssl.dm.CryptoOperationsPromptHandler;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.xms.cliparser.CliBuilder;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

/**
 * CryptoFileOperations encapsulates the commands for 
 * Crypto File Transfer (Import/Export) operations.
 *
 */

public class CryptoFileOperations implements Serializable{
    
    /**
     * These are the codes passed to the constructor. The dispatch methods compare _operation
     * against the literals 1 and 2, which equal these initial values.
     */
    public static int IMPORT_OPERATION = 1;
    public static int EXPORT_OPERATION = 2;
    int _operation;
    boolean _isTerminal = false;    
    /**
     * This must be set through setCryptFileDetails before any generate call. If it is null, the
     * create methods throw a NullPointerException on pki.getProtocol(); the CliCmd variants wrap
     * it in a RuntimeException.
     */
    CryptoFileDetails _pki;
    
    // constructor
    
    public CryptoFileOperations(int operation) {
        this._operation = operation;
    }

    /**
     * Set the CryptoFiletails associated with this operation
     * 
     * @param pki - CryptoFileDetails
     */
    public void setCryptFileDetails(CryptoFileDetails pki){
        this._pki = pki;
    }
    
    public void setIsTerminal(boolean terminal) {
        this._isTerminal = terminal;
    }
    
    /**
     * Generate CLI commands for the operation  
     * 
     * @return An array of CliCmd
     */
    
    public CliCmd[] generateCliCmds() {
        // For example, new CryptoFileOperations(2) routes to createExportCliCmds. Any code other
        // than 1 or 2 falls through and returns null, so callers get no commands rather than an
        // exception.
        if (this._operation == 1) { 
            return createImportCliCmds(_pki);
        } else if (this._operation == 2) {
            return createExportCliCmds(_pki);
        } 
        return null;
    }

    /**
     * Generate CmdValues for the operation
     * 
     * @return CmdValues for the operation
     */
    
    public CmdValues generateCliCmdValues() {
        // The CmdValues builders have no try/catch, so a null _pki or serverAddress surfaces here
        // as a plain NullPointerException.
        if (this._operation == 1) { 
            return createImportCmdValues(_pki);
        } else if (this._operation == 2) {
            return createExportCmdValues(_pki);
        } 
        return null;
    }
    
    /**
     * Builds the CLI commands for a CryptoFile import. The commands are
     * not sent, so no responses are produced.
     * 
     * @param pki - CryptoFileDetails
     * @return null
     */
    public Response[] cryptoImport(CryptoFileDetails pki) throws Exception {
	
        // cmdsVec starts as an empty Vector. If building the commands throws, the exception is
        // only printed, and the conversion loop below then runs zero times.
        Vector cmdsVec = new Vector();
        ConfigValues cfg = new ConfigValues();

	try {
	    // The version string "1.0(0)" and the grammar resource path decide how the "crypto" values
	    // are rendered into command text.
	    CliBuilder cb = new CliBuilder("1.0(0)", null,
	    "/com/cisco/nm/dice/pkgs/itascamgr/dm/grammar/");
	    ExtendedCmdValues cmd = new ExtendedCmdValues("crypto",new
             CryptoOperationsPromptHandler());
	    // The key "import" takes its own name as its value, and so does the key "passphrase"; the
	    // actual phrase goes under "filePassphrase".
	    cmd.setValue("import", "import");
	    cmd.setValue("protocol",pki.getProtocol());
	    cmd.setValue("passphrase", "passphrase");
	    cmd.setValue("filePassphrase", pki.passPhrase);
	    // If no address was set, serverAddress.toString() throws here. In this method the catch
	    // below prints that exception and swallows it.
	    cmd.setValue("ipAddress",pki.serverAddress.toString());
	    cmd.setValue("username",pki.userName);
	    cmd.setValue("rFileName",pki.getRemoteFileName());
	    cmd.setValue("lFileName",pki.getLocalFileName());
	    cfg.addCmdValues(cmd);
	    cmdsVec = cb.getClis(cfg);				    
	} catch (Exception ex) {
	    ex.printStackTrace(); 
	}

	// Each element returned by the builder is converted with toString() into one CliCmd, in the
	// builder's order.
	int size = cmdsVec.size(); 
	CliCmd[] cliCmds = new CliCmd[size]; 

	for (int i=0; i < size; i++) {
	    cliCmds[i] = new CliCmd(cmdsVec.elementAt(i).toString());
	}
	Response[] responses = null ;
    return responses;
    }

    /**
     * Returns the same eight values as createImportCliCmds, with CryptoOperationsPromptHandler
     * attached, but does not render them through a CliBuilder.
     */
    public CmdValues createImportCmdValues(CryptoFileDetails pki){

        ExtendedCmdValues cmd = new ExtendedCmdValues("crypto",new
            CryptoOperationsPromptHandler());
        cmd.setValue("import", "import");
        cmd.setValue("protocol", pki.getProtocol());
        cmd.setValue("passphrase", "passphrase");
        cmd.setValue("filePassphrase", pki.passPhrase);
        cmd.setValue("ipAddress", pki.serverAddress.toString());
        cmd.setValue("username", pki.userName);
        cmd.setValue("rFileName", pki.getRemoteFileName());
        cmd.setValue("lFileName", pki.getLocalFileName());
        return cmd;
    }

    /**
     * Builds the same values as createImportCmdValues, wraps them in a ConfigValues and renders
     * them. Unlike cryptoImport, any failure propagates to the caller.
     */
    public CliCmd[] createImportCliCmds(CryptoFileDetails pki){

        Vector cmdsVec = new Vector();
        ConfigValues cfg = new ConfigValues();

        // On any exception, including a null pki or serverAddress, the stack trace is printed and
        // the exception is rethrown as a RuntimeException.
        try {
        CliBuilder cb = new CliBuilder("1.0(0)", null,
            "/com/cisco/nm/dice/pkgs/itascamgr/dm/grammar/");

            ExtendedCmdValues cmd = new ExtendedCmdValues("crypto", new
            CryptoOperationsPromptHandler());
            cmd.setValue("import", "import");
            cmd.setValue("protocol", pki.getProtocol());
            cmd.setValue("passphrase", "passphrase");
            cmd.setValue("filePassphrase", pki.passPhrase);
            cmd.setValue("ipAddress", pki.serverAddress.toString());
            cmd.setValue("username", pki.userName);
            cmd.setValue("rFileName", pki.getRemoteFileName());
            cmd.setValue("lFileName", pki.getLocalFileName());
            cfg.addCmdValues(cmd);
            cmdsVec = cb.getClis(cfg);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }

        // The array is sized to the builder's output. An empty result gives a zero-length array,
        // not null.
        int size = cmdsVec.size();
        CliCmd[] cliCmds = new CliCmd[size];

        for (int i=0; i < size; i++) {
            cliCmds[i] = new CliCmd(cmdsVec.elementAt(i).toString());
        }
        return cliCmds;

    }
    
    
    /**
     * This is the export counterpart of createImportCmdValues. Every key matches except that
     * "export" replaces "import".
     */
    public CmdValues createExportCmdValues(CryptoFileDetails pki){

        ExtendedCmdValues cmd = new ExtendedCmdValues("crypto",new
            CryptoOperationsPromptHandler());
        cmd.setValue("export", "export");
        cmd.setValue("protocol", pki.getProtocol());
        cmd.setValue("passphrase", "passphrase");
        cmd.setValue("filePassphrase", pki.passPhrase);
        cmd.setValue("ipAddress", pki.serverAddress.toString());
        cmd.setValue("username", pki.userName);
        cmd.setValue("rFileName", pki.getRemoteFileName());
        cmd.setValue("lFileName", pki.getLocalFileName());
        return cmd;
    }

    /**
     * Mirrors createImportCliCmds, including the printed and rethrown RuntimeException. Only the
     * operation key differs.
     */
    public CliCmd[] createExportCliCmds(CryptoFileDetails pki) {
        Vector cmdsVec = new Vector();
        ConfigValues cfg = new ConfigValues();

        // On any exception, the stack trace is printed and the exception is rethrown as a RuntimeException.
        try {
        CliBuilder cb = new CliBuilder("1.0(0)", null,
            "/com/cisco/nm/dice/pkgs/itascamgr/dm/grammar/");

            ExtendedCmdValues cmd = new ExtendedCmdValues("crypto", new
            CryptoOperationsPromptHandler());
            // This is the only value that differs from the import path; every other key is read
            // from pki in the same way.
            cmd.setValue("export", "export");
            cmd.setValue("protocol", pki.getProtocol());
            cmd.setValue("passphrase", "passphrase");
            cmd.setValue("filePassphrase", pki.passPhrase);
            cmd.setValue("ipAddress", pki.serverAddress.toString());
            cmd.setValue("username", pki.userName);
            cmd.setValue("rFileName", pki.getRemoteFileName());
            cmd.setValue("lFileName", pki.getLocalFileName());
            cfg.addCmdValues(cmd);
            cmdsVec = cb.getClis(cfg);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }

        int size = cmdsVec.size();
        CliCmd[] cliCmds = new CliCmd[size];

        for (int i=0; i < size; i++) {
            cliCmds[i] = new CliCmd(cmdsVec.elementAt(i).toString());
        }
        return cliCmds;
    }
    
    
}
