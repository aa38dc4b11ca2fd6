/*
 * Prints Java constant declarations to standard output for one class whose metadata is found by
 * the class name given on the command line. main gets the class's MDMObject through
 * MetaDataHelper. It first prints ATTR_, TABLE_ and COL_ constants by walking attributes and
 * nested tables. It then prints a blank line, followed by CMD_ and ARG_ constants from the
 * command, subcommand and argument paths. Names come from format, with leading words shortened
 * through AcronymMap. skipKeys and skipCmds are shared state: they start with preset names and
 * grow with every constant printed, so each name is printed once, and a repeat with a different
 * value becomes a comment line.
 */
package com.cisco.nm.dcm.cs.framework.util.model;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class GenerateMdoConstants {

    /**
     * Maps a leading word of an attribute or table name to a short prefix. The match is
     * case-insensitive on the start of the name, and the rest of the name is formatted and
     * appended after an underscore.
     */
    static HashMap<String,String> AcronymMap = new HashMap<String,String>();

    static {
        AcronymMap.put("Globalrealserver", "GLOBAL_RS");
        AcronymMap.put("Serverfarm", "SF");
        AcronymMap.put("Realserver", "RS");
        AcronymMap.put("L3_L4_Classification", "L3L4_CF");
        AcronymMap.put("L3_L4_MT_Classification", "L3L4_MT_CF");
        AcronymMap.put("L7_Server_Load_Balancing", "L7_SLB");
    }

    /**
     * Constant names already defined, mapped to their values; print both checks and extends it, so
     * later attributes, tables and columns that produce the same name are skipped.
     */
    static HashMap<String,String> skipKeys = new HashMap<String,String>();
    /**
     * Plays the role of skipKeys for CMD_ and ARG_ names; printCmdConst and printCmdArgConstant
     * both read and extend it, so commands and arguments share one namespace.
     */
    static HashMap<String,String> skipCmds = new HashMap<String,String>();

    static {
        skipKeys.put("ATTR_NAME", "name");
        skipKeys.put("ATTR_RMOVERSION", "rmo-version");

        skipCmds.put("CMD_CONFIGURE", "configure");
        skipCmds.put("ARG_FORCE", "force");
        skipCmds.put("CMD_RENAME", "rename");
        skipCmds.put("CMD_LOGGING", "logging");
        skipCmds.put("CMD_SAVE", "save");
        skipCmds.put("CMD_RESET_LOCK", "reset lock");
        skipCmds.put("CMD_SHOW_CONFIG", "show config");
        skipCmds.put("CMD_SHOW_LOG", "show log");
        skipCmds.put("CMD_SHOW_NEW_CONFIG", "show new-config");
    }

    public static void main(String[] args) {
 
        // Exactly one argument, a fully qualified class name, is required; anything else exits
        // with status 1 before any output.
        if (args.length != 1) {
            error("Usage: GenerateMdoConstants <class-name>");
            System.exit(1);
        }

        String cn = args[0];

        try {
            // The class is loaded by name, so it must be on the classpath. A missing class or
            // metadata error is reported on standard error, and main then returns normally.
            MDMObject mdo = MetaDataHelper.getClassMetadata(cn);
            generateConstants(mdo);

            System.out.println();
            generateCmdConstants(mdo);

        } catch (ClassNotFoundException ex) {
            error("Cannot find metadata for class " + cn);
        } catch (MDException ex) {
            error("Metadata exception " + ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Runs only the command-constant pass over a fixed list of classes in turn. Because skipCmds
     * is shared, a constant printed for an earlier class is not printed again for a later one. A
     * class that fails has its stack trace printed, and the loop continues.
     */
    static void generateDcmCmdConstants() throws MDException {
        String rmoClassList[] = { 
            "com.cisco.nm.dcm.rmo.device.RMOCat6kChassis",
            "com.cisco.nm.dcm.rmo.device.RMOTrinity",
            "com.cisco.nm.dcm.rmo.server.admin.RMOAdmin",
            "com.cisco.nm.dcm.rmo.server.admin.RMODomain",
            "com.cisco.nm.dcm.rmo.server.admin.RMORole",
            "com.cisco.nm.dcm.rmo.server.admin.RMOUser",
            "com.cisco.nm.dcm.rmo.server.admin.RMOUserGroup",
            "com.cisco.nm.dcm.rmo.server.admin.RMODomainContainer",
            "com.cisco.nm.dcm.rmo.server.admin.RMORoleContainer",
            "com.cisco.nm.dcm.rmo.server.admin.RMOUserContainer",
            "com.cisco.nm.dcm.rmo.server.admin.RMOUserGroupContainer",
            "com.cisco.nm.dcm.rmo.server.ems.erl.RMOErl",
            "com.cisco.nm.dcm.rmo.server.ems.ese.RMOEse",
            "com.cisco.nm.dcm.rmo.server.ems.report.RMOReport",
            "com.cisco.nm.dcm.rmo.server.ems.smtp.RMOSmtp",
            "com.cisco.nm.dcm.rmo.server.lifeline.RMOLifeline",
            "com.cisco.nm.dcm.rmo.server.model.RMODcm",
            "com.cisco.nm.dcm.rmo.server.model.RMOOrg",
            "com.cisco.nm.dcm.rmo.server.model.RMOOrgContainer",
            "com.cisco.nm.dcm.rmo.server.monitor.RMOMonitorBase",
            "com.cisco.nm.dcm.rmo.server.services.RMODebugManager",
            "com.cisco.nm.dcm.rmo.server.services.RMOIndexManager",
            "com.cisco.nm.dcm.rmo.server.services.RMOSessionManager",
            "com.cisco.nm.dcm.rmo.server.template.RMORCContainer",
            "com.cisco.nm.dcm.rmo.server.template.RMOResourceClass",
            "com.cisco.nm.dcm.rmo.server.template.RMOTemplate",
            "com.cisco.nm.dcm.rmo.server.template.RMOTemplateContainer",
            "com.cisco.nm.dcm.rmo.server.template.RMOVCTemplate",
            "com.cisco.nm.dcm.rmo.server.template.RMORCContainer",
            "com.cisco.nm.dcm.rmo.server.virtualcontext.RMOAdminVC",
            "com.cisco.nm.dcm.rmo.server.virtualcontext.RMOVCService"
            };

        for (String cn : rmoClassList) {
            try {
                MDMObject mdo = MetaDataHelper.getClassMetadata(cn);
                generateCmdConstants(mdo);
            } catch (ClassNotFoundException ex) {
                ex.printStackTrace();
            } catch (MDException ex) {
                ex.printStackTrace();
            }
        }
    }

    static void generateConstants(MDMObject mdo) throws MDException {

        String[] attrs = mdo.getAttributeNames();
        String[] tabs = mdo.getTableNames();

        // Top-level attributes come first. Each top-level table is then preceded by a blank line,
        // its TABLE_ constant, and the COL_ constants of its columns and nested tables.
        generateConstants("ATTR_", attrs);

        for (int i = 0; i < tabs.length; i++) {
            System.out.println();
            generateConstants("TABLE_", tabs[i]);

            String[] name = { tabs[i] };
            generateTableConstants(mdo, name);
        }
    }

    /**
     * Recurses depth first. For path [a, b] it prints COL_ constants for b's attributes, then for
     * each child table c a TABLE_ constant and the recursion on [a, b, c]. Overwriting the last
     * slot of tabNames per child is harmless, because each call finishes before the next child is
     * written and deeper calls build their own arrays.
     */
    static void generateTableConstants(MDMObject mdo, String[] name) throws MDException {

        String[] cols = mdo.getAttributeNames(name);
        String[] tabs = mdo.getTableNames(name);

        generateConstants("COL_", cols);

        if (tabs.length > 0) {
            int n = name.length;
            String[] tabNames = new String[n + 1];
            for (int j = 0; j < n; j++) tabNames[j] = name[j];

            for (int ti = 0; ti < tabs.length; ti++) {
                generateConstants("TABLE_", tabs[ti]);
                tabNames[n] = tabs[ti];
                generateTableConstants(mdo, tabNames);
            }
        }
    }


    static void generateCmdConstants(MDMObject mdo) throws MDException {

        String[] cmds = mdo.getCommandNames();

        for (int i = 0; i < cmds.length; i++) {

            String [] aCmd = {cmds[i]};
            generateSubCmdConstants(mdo, aCmd);
        }
    }

    /**
     * Walks the SubCommand tag recursively. A path with no subcommands is a leaf and gets a CMD_
     * constant; otherwise each subcommand is appended to a copy of the path and visited. An
     * MDException from the lookup is swallowed, so that path prints no CMD_ constant, but its
     * arguments are still processed. Argument constants are generated for every path visited,
     * intermediate and leaf.
     */
    static void generateSubCmdConstants(MDMObject mdo, String[] cmd) throws MDException {

        String [] subCmds = null;

        try {
            subCmds = mdo.getTagValue(cmd, "SubCommand");
            if (subCmds.length == 0) {
                printCmdConst(cmd);
            } else {
                for(String subCmd : subCmds) {

                    String[] cmdArray = new String[cmd.length + 1];

                    System.arraycopy(cmd, 0, cmdArray, 0, cmd.length);
                    cmdArray[cmd.length] = subCmd;

                    generateSubCmdConstants(mdo, cmdArray);
                }
            }
        } catch (MDException ex) {
        }

        generateCmdArgumentConstants(mdo, cmd);
    }

    /**
     * Follows the Argument tag recursively, one argument at a time. Only arguments that the
     * metadata marks as keywords are printed, but the others are still descended into. A failed
     * lookup ends that branch silently.
     */
    static void generateCmdArgumentConstants(MDMObject mdo, String[] cmd) throws MDException {

        String [] cmdArgs = null;

        try {
            cmdArgs = mdo.getTagValue(cmd, "Argument");
        } catch (MDException ex) {
            return;
        }

        if (cmdArgs.length > 0) {
            for(String arg : cmdArgs) {

                String[] cmdArray = new String[cmd.length + 1];

                System.arraycopy(cmd, 0, cmdArray, 0, cmd.length);
                cmdArray[cmd.length] = arg;

                if (mdo.isKeyword(cmdArray))
                    printCmdArgConstant(arg);

                generateCmdArgumentConstants(mdo, cmdArray);
            }
        }
    }

    static void printCmdConst(String[] cmd) throws MDException {

        String cmdStr = cmd[0];
        for (int i = 1; i < cmd.length; i++) {
            cmdStr = cmdStr + " " + cmd[i];
        }

        // Words are joined with spaces, then upper-cased with spaces and dashes turned into
        // underscores. For example, [show, new-config] gives "show new-config" and
        // CMD_SHOW_NEW_CONFIG, which is preset with that value and so prints nothing.
        String cmdConst = "CMD_" + cmdStr.toUpperCase().replace(' ', '_').replace('-', '_');

        if (skipCmds.containsKey(cmdConst)) {
            if (!cmdStr.equals(skipCmds.get(cmdConst)))
                System.out.println("// Same cmd constant with different value: " + cmdConst + " = \"" + cmdStr + "\";");
            return;
        }

        skipCmds.put(cmdConst, cmdStr);
        System.out.println("    public String " + cmdConst + " = \"" + cmdStr + "\";");
    }

    static void printCmdArgConstant(String arg) throws MDException {
        // Only dashes are replaced here; for example, "no-shutdown" becomes ARG_NO_SHUTDOWN.
        String argConst = "ARG_" + arg.toUpperCase().replace('-', '_');

        if (skipCmds.containsKey(argConst)) {
            if (!arg.equals(skipCmds.get(argConst)))
                System.out.println("// Same arg constant with different value: " + argConst + " = \"" + arg + "\";");
            return;
        }

        skipCmds.put(argConst, arg);

        System.out.println("    public String " + argConst + " = \"" + arg + "\";");
    }


    static void generateConstants(String prefix, String attr) {
        String [] array = { attr };
        generateConstants(prefix, array);
    }

    /**
     * For each name, the first AcronymMap key that matches its start wins. For example,
     * "Serverfarm-name" matches "Serverfarm", leaving "-name", which formats to NAME and gives
     * SF_NAME. Without a match, the whole name is formatted. A null or empty array prints nothing.
     */
    static void generateConstants(String prefix, String[] attrs) {

        if (attrs == null || attrs.length == 0)
            return;

        String str;
        for (int i = 0; i < attrs.length; i++) {

            str = null;

            for (Map.Entry<String,String> e : AcronymMap.entrySet()) {
                String key = e.getKey();
                // The length check keeps substring from throwing when the key is longer than the
                // name.
                if (key.length() <= attrs[i].length() &&
                    key.equalsIgnoreCase(attrs[i].substring(0, key.length()))) {

                        String leftover = attrs[i].substring(key.length());
                        if (leftover.length() > 0)
                            str = e.getValue() + '_' + format(leftover);
                        else
                            str = e.getValue();
                        break;
                }
            }

            if (str == null)
                str = format(attrs[i]);

            print(prefix + str, attrs[i]);
        }
    }

    /**
     * Drops every space, dash and underscore and upper-cases the rest; for example, "rmo-version"
     * becomes RMOVERSION. Null or empty input gives an empty string.
     */
    static String format(String str) {

        if (str == null || str.length() == 0)
            return "";
	
        String formattedString = "";
        StringTokenizer tok = new StringTokenizer(str, " -_");

        while (tok.hasMoreTokens()) {
            formattedString += tok.nextToken();
        }

        return formattedString.toUpperCase();
    }

    /**
     * Prints the declaration once and records it. For example, ATTR_RMOVERSION built from
     * "rmo-version" matches the preset entry and is suppressed. A name seen with another value
     * only yields an "Overlapped constant" comment line.
     */
    static void print(String name, String value) {
        if (skipKeys.containsKey(name)) {
            if (!value.equals(skipKeys.get(name))) {
                System.out.println("// ### Overlapped constant " + name + " with different value " + value);
            }
            return;
        }

        System.out.println("    public String " + name + " = \"" + value + "\";");
        skipKeys.put(name, value);
    }

    static void error(String msg) {
        System.err.println(msg);
    }
}
