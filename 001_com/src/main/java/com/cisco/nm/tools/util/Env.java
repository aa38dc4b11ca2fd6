/*
 * Holds the tool's command-line options as public static fields, most paired with fields named by
 * adding _ALIAS and _DESCR. main shows the use: load on the shared instance returns the arguments
 * it did not consume, and printValues lists the settings. semanticCheck then derives values from
 * the raw options. It splits the path lists, validates the named file and directories, stores
 * their canonical paths, and turns on nmimMode when an icon extension file is given.
 */
package com.cisco.nm.tools.util;

import com.cisco.nm.util.Str;
import java.io.File;

public class Env extends com.cisco.nm.util.Env
{
    /**
     * Shared instance used to load and check the options. Every option is static, so all instances
     * see the same values.
     */
    public static Env object = new Env();

    public static boolean printUsage = false;
    public static String printUsage_ALIAS = "h";
    public static String printUsage_DESCR = "print usage message";

    public static boolean make = false;
    public static String make_ALIAS = "m";
    public static String make_DESCR = "make entire device package";

    public static boolean interactive = false;
    public static String interactive_DESCR = "interactive mode";

    /**
     * When set, semanticCheck requires a readable regular file here and switches on nmimMode,
     * which also skips the class base and link directory checks.
     */
    public static String nmimIconExtFile = null;
    public static String nmimIconExtFile_DESCR = "path of file containing valid icon extension for NMIM (Network Management Integration Module)";

    public static boolean verboseNmim = false;
    public static String verboseNmim_DESCR = "print information about NMIM mode operations";


    /**
     * Optional. When it is given and neither make nor NMIM mode is on, it must name a readable
     * directory, whose canonical form goes into canonicalClassBasePath.
     */
    public static String classBasePath = null;
    public static String classBasePath_ALIAS = "b";
    public static String classBasePath_DESCR = "path of the class base directory ";

    public static String targetDir = ".";
    public static String targetDir_DESCR = "directory to generate files into";

    /**
     * Checked like classBasePath and only in the same modes; its canonical form goes into
     * canonicalLinkDirPath.
     */
    public static String linkDirPath = null;
    public static String linkDirPath_ALIAS = "l";
    public static String linkDirPath_DESCR = "path of device package directory to be linked";

    public static String mibpath = null;
    public static String mibpath_DESCR = "specifies the path addc uses to look up MIB files";

    public static boolean printVersion = false;
    public static String printVersion_ALIAS = "V";
    public static String printVersion_DESCR = "print version information";

    public static boolean verbose = false;
    public static String verbose_ALIAS = "v";
    public static String verbose_DESCR = "print information regarding processed files";

    public static boolean verboseMake = false;
    public static String verboseMake_DESCR = "print information about the Make system decisions";

    public static boolean unconditionalMake = false;
    public static String unconditionalMake_DESCR = "unconditional Make, will ignore files' time stamps";

    /**
     * Used by Errors as a half-width n: rows row-n+1 to row+n-1 are printed. So 1 shows only the
     * offending line, 2 shows three lines, and 0 or less shows none.
     */
    public static int msgContext = 1;
    public static String msgContext_DESCR = "number of source lines to be shown for error/warning messages";
    public static String msgContext_ALIAS = "C";

    public static boolean unconditionalWriteCode = false;
    public static String unconditionalWriteCode_ALIAS = "f";
    public static String unconditionalWriteCode_DESCR = "force writing of generated code";

    public static boolean skipMibCodeGeneration = false;
    public static String skipMibCodeGeneration_DESCR = "generate Java code for MIB files";

    /**
     * When true, Errors.print marks warnings as printed without writing them, so only errors
     * appear.
     */
    public static boolean suppressWarnings = false;
    public static String suppressWarnings_DESCR = "suppress printing of warnings";

    public static boolean printAstAfterParsing = false;
    public static String printAstAfterParsing_DESCR = "print abstract syntax tree immediately after parsing phase";

    public static boolean printAstAfterEvaluation = false;
    public static String printAstAfterEvaluation_DESCR = "print abstract syntax tree after evaluation phase";

    public static boolean printPkgInfos = false;
    public static String printPkgInfos_DESCR = "print pkginfo data";

    public static boolean traceEvaluation = false;
    public static String traceEvaluation_DESCR = "trace nodes visited during evaluation to stderr";

    public static boolean traceCodeGeneration = false;
    public static String traceCodeGeneration_DESCR = "trace nodes visited during code generation to stderr";

    /**
     * When true, Errors also writes each message to stderr as it is recorded, in addition to the
     * sorted report.
     */
    public static boolean immediateErrorMsgs = false;
    public static String immediateErrorMsgs_DESCR = "print error messages as they are created";

    public static boolean timePhases = false;
    public static String timePhases_DESCR = "print names of phases and number of milliseconds spent";

    public static boolean printCode = false;
    public static String printCode_DESCR = "print generate code to stdout";

    /**
     * A list separated by File.pathSeparatorChar; semanticCheck splits it into addpathItems.
     */
    public static String addpath = "..";
    public static String addpath_DESCR = "ADDPATH (directory where device package directories reside)";

    public static boolean traceImporting = false;
    public static String traceImporting_DESCR = "trace process of importing ADD and MIB modules";

    public static boolean printSourceFiles = false;
    public static String printSourceFiles_DESCR = "print source file names";

    public static boolean genMibVars = false;
    public static String genMibVars_DESCR = "generate a static variable per MIB object (experimental)";

    public static boolean genMibMap = false;
    public static String genMibMap_DESCR = "generate a MIB map file";

    public static boolean keepDescriptions = false;
    public static String keepDescriptions_DESCR = "keep descriptions of MIB objects";

    public static boolean useNewImplPropTypeMapping = false;
    public static String useNewImplPropTypeMapping_DESCR = "use new mapping for implicit property types";

    public static boolean isADP = false;
    public static String isADP_DESCR = "set ADP flag to true";

    public static boolean elimDeadDefs = false;
    public static String elimDeadDefs_ALIAS = "O";
    public static String elimDeadDefs_DESCR = "eliminate 'dead' definitions and images";

    public static boolean genAllimportsRefsInDescr = true;

    public static String packageDir = ".";
    public static boolean genMibRefInfo = false;
    public static boolean mkp = false;
    public static boolean debug = false;

    public static boolean showBuiltinMibs = false;
    public static String showBuiltinMibs_DESCR = "show built-in MIB sources and exit";

    public static String ftpUsername = "anonymous";
    public static String ftpUsername_DESCR = "username for ftp retrievals";

    /**
     * Built once when the class loads, from the user.name system property plus a fixed suffix.
     */
    public static String ftpPassword = System.getProperty("user.name") + "@corp.example";
    public static String ftpPassword_DESCR = "password for ftp retrievals";

    public static boolean genImports = false;
    public static String genImports_DESCR = "generate Java-coded Mibs for imported Mibs";

    public static boolean excludeEnumMy = false;
    public static String excludeEnumMy_DESCR = "exclude Enum.my files";

    static byte END;

    public static String compilerVersion = "?";
    public static boolean nmimMode;
    /**
     * The canonical forms are filled by semanticCheck only after their check passes, and stay null
     * otherwise.
     */
    public static String canonicalNmimIconExtFile;
    public static String canonicalLinkDirPath;
    public static String canonicalClassBasePath;

    /**
     * Results of splitPath on addpath and mibpath. They are null until semanticCheck runs, and
     * stay null when printUsage is set.
     */
    public static String[] addpathItems;
    public static String[] mibpathItems;

    /*
     *  Splits a list of path items ('path') into individual path items
     */
    private static String[] splitPath(String path)
    {
        if (path == null)
            return null;
        // of course, split URL:8080://xx now gives "URL", "8080", "//xx"
        // so prepare some of them for splitting
        int p;
        while ((p = path.indexOf("://")) > -1)
            path = path.substring(0, p) + "%3A" + path.substring(p+1);
        String items[] = Str.split(path, File.pathSeparatorChar);
        for (int i = 0; i < items.length; i++) {
            String s = items[i];
            while ((p = s.indexOf("%3A")) > -1)
                s = s.substring(0, p) + ":" + s.substring(p+3);
            while ((p = s.indexOf("%3a")) > -1)
                s = s.substring(0, p) + ":" + s.substring(p+3);
            items[i] = s;
        }
        return items;
    }

    /**
     * Runs the checks in a fixed order. printUsage skips everything. Otherwise the paths are split
     * and the icon extension file is checked; make or NMIM mode stops there; then classBasePath
     * and linkDirPath are checked. Each failed check throws an Exception with a Fatal message, and
     * an exception from a File call counts as a failure.
     */
    @Override
    public void semanticCheck() throws Exception
    {
        if (printUsage)
            return;

        addpathItems = splitPath(addpath);
        mibpathItems = splitPath(mibpath);

        if (nmimIconExtFile != null) {
            boolean nmimIconExtFileOK = false;
            try {
                File f = new File(nmimIconExtFile);
                if (f.exists() && f.isFile() && f.canRead()) {
                    canonicalNmimIconExtFile = f.getCanonicalPath();
                    nmimIconExtFileOK = true;
                }
            } catch (Exception ex) {
            }
            if (!nmimIconExtFileOK)
                throw new Exception("Fatal: icon extension file " + nmimIconExtFile + " doesn't specify a readable file");
            nmimMode = true;
        }

        // Make and NMIM modes need neither a class base nor a link directory, so those checks and
        // canonical paths are skipped.
        if (make || nmimMode)
            return;

        boolean classBasePathOK = false;
        if (null == classBasePath) {
            classBasePathOK = true;
        } else {
            try {
                File f = new File(classBasePath);
                if (f.exists() && f.isDirectory() && f.canRead()) {
                    canonicalClassBasePath = f.getCanonicalPath();
                    classBasePathOK = true;
                }
            } catch (Exception ex) {
            }
        }
        if (!classBasePathOK)
            throw new Exception("Fatal: classBasePath doesn't specify a readable directory");

        if (linkDirPath != null) {
            boolean linkDirOK = false;
            try {
                File f = new File(linkDirPath);
                if (f.exists() && f.isDirectory() && f.canRead()) {
                    canonicalLinkDirPath = f.getCanonicalPath();
                    linkDirOK = true;
                }
            } catch (Exception ex) {
            }
            if (!linkDirOK)
                throw new Exception("Fatal: linkDir doesn't specify a readable directory");
        }
    }

    /**
     * Loads the given arguments, prints every option value, then lists the arguments load left
     * over.
     */
    public static void main(String[] args)
    {
        args = object.load(args);
        object.printValues();
        System.out.println();
        System.out.println("unconsumed args:");
        for (int i = 0; i < args.length; i++)
            System.out.println("args[" + i + "] = \"" + args[i] + "\"");
    }
}
