/*
 * Reads the output of a CLI show command and copies each virtual server's state into the matching
 * VServer of the model given at construction. accept wraps the stream in a reader and hands it to
 * parse. parse turns the text into a table, then walks its rows. For each row whose "vserver" name
 * the model knows, it stores the row's normalized "state" on that server. A failure on one row is
 * logged, and the remaining rows are still processed.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.Row;
import com.cisco.nm.lib.scope.Scope;
import com.cisco.nm.lib.scope.Table;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Handler for the show module csm  vservers cli command set
 */

public class ShModCSMVserverHandler implements CliResponseHandlerIf {
    /**
     * Being transient, the model reference is not carried through Java serialization of the
     * handler.
     */
    transient VserverModel _vsModel = null;

    public ShModCSMVserverHandler(VserverModel vsModel) {
        _vsModel = vsModel;
    }

    /**
     * accept method for the CliResponseHandlerIF interface
     *
     * @param in - InputStream returned from the CLI command.
     */
    public void accept(InputStream in) throws Exception {
        // No charset is given, so the bytes are decoded with the platform default.
        BufferedReader rdr = new BufferedReader(new InputStreamReader(in));
        parse(rdr);
    }

    /**
     * Parse the Data from the BufferedReader
     *
     * @param rdr BufferedReader
     * @throws Exception
     */
    public void parse(BufferedReader rdr) throws Exception {

        // A null table means nothing could be parsed, so the model is left untouched.
        Table t = Scope.parseFixedWidthTableWithSimpleHeader(rdr, 1);
        if (t == null) {
            return;
        }
        _vsModel.getVserverNames();
        int count = t.length();
        for (int i = 0; i < count; i++) {
            Row r = t.getRow(i);
            try {
                String vsName = r.getElement("vserver");
                // Rows naming a server the model does not know are skipped, and a null lookup
                // result is skipped as well.
                if (_vsModel.isExistingVserver(vsName)) {
                    VServer vs = _vsModel.getVserver(vsName);
                    if (vs != null) {

                        // Maps the four known device states to display text, so "OUTOFSERVICE"
                        // becomes "Out of Service". Any other value is stored exactly as read.
                        String state = r.getElement("state");
                        if (state != null) {
                            if (state.equals("OUTOFSERVICE")) {
                                state = "Out of Service";
                            }
                            if (state.equals("OPERATIONAL")) {
                                state = "Operational";
                            }
                            if (state.equals("INSERVICE")) {
                                state = "Inservice";
                            }
                            if (state.equals("FAILED")) {
                                state = "Failed";
                            }
                        }
                        // Writes the field directly rather than through setOperStatus, so a row
                        // with no state element replaces the previous status with null.
                        vs._operStatus = state;
                    }
                }

            }
            catch (Exception ex) {
                // The row is abandoned but the loop goes on, so one malformed row does not lose
                // the states of later rows.
                Log.println("Exception while parsing for oper. status from 'show mod csm slot vservers' cmd");
                Log.printStackTrace(ex);
            }

        }
    }
}
