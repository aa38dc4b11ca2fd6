/*
 * Parses CLI show output for URQLs and copies each URQL's reported state into the matching Urql
 * held by a UrqlController. The class is both the response handler and the parser definition:
 * SerializedTableRegExpParser receives this instance, and accept() casts each parsed element back
 * to ShowUrql and reads its name and state fields. Pattern _1 captures an index number and a name,
 * and pattern _2 captures a type and a state.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SerializedTableRegExpParser;
import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;
import com.cisco.nm.util.Log;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 *  ShowUrql 
 */
public class ShowUrql implements CliResponseHandlerIf, SerializedTableRegExpParserDef {

    private Urql /* internal */ urql;
    public transient UrqlController urqlCtrl; 
    private Urqls /* internal */ urqls;

    /**
     * @exclude
     */
    public static final String _1 =
        "\\s+(\\d+)\\)\\s+Name:\\s+(\\S+).*"
        ;

    public Integer id;
    public String name;

    /**
     * @exclude
     */
    public static final String _2 = 
        "\\s+Create\\s+Type:\\s+(\\S+)\\s+State:\\s+(\\S+).*"
        ;

    public String type;
    public String state;

    ///////////////////////////////////////////////
    // plugin infrastructure
    public ShowUrql() {}

    public ShowUrql(UrqlController uc) 
    {
        urqlCtrl = uc;
        urqls = urqlCtrl.getAllUrql();
    }

    public void accept(InputStream in) throws Exception {
        try {
            SerializedTableRegExpParser parser = 
                new SerializedTableRegExpParser(this);
            Vector v = parser.parse(in);

            Enumeration enumeration = v.elements();
            while (enumeration.hasMoreElements()) {
                Object data = enumeration.nextElement();
                ShowUrql block = (ShowUrql)data;
                if (block != null) {
                    // Blocks are matched to URQLs by trimmed name; a block whose name has no URQL
                    // is skipped, and the trimmed state text becomes that URQL's status string.
                    urql = urqls.get(block.name.trim());
                    if (urql != null) urql.setUrqlStatus(block.state.trim());
                }
            }
        } catch (Exception e) {
            // Any parse or lookup failure is logged and swallowed, so accept() does not rethrow
            // it.
            Log.printStackTrace(e);
        }
    }
}
