package com.cisco.nm.tools.util;

import com.cisco.nm.util.Env;
import com.cisco.nm.util.Str;

import java.io.File;

/**
 * Environment variables for the ADD compiler.
 *
 **/
public class AddcEnv extends Env {
    /**
     * Single shared instance; main loads the command line into it and prints the resulting values.
     */
    public static AddcEnv object = new AddcEnv();

    // print usage message
    //
    public static boolean printUsage = false;
    public static String printUsage_ALIAS = "h";
    public static String printUsage_DESCR = "print usage message";

    // make entire device package
    //
    public static boolean make = false;
    public static String make_ALIAS = "m";
    public static String make_DESCR = "make entire device package";

    // interactive mode
    //
    public static boolean interactive = false;
    public static String interactive_DESCR = "interactive mode";

    // icon extension file for NMIM
    //
    public static String nmimIconExtFile = null;
    public static String nmimIconExtFile_DESCR = "path of file containing valid " +
			"icon extension for NMIM (Network Management Integration Module)";

    // verbose NMIM operations
    //
    public static boolean verboseNmim = false;
    public static String verboseNmim_DESCR = "print information about NMIM mode operations";

    // path to class base directory
    //
    public static String classBasePath = null; 
    public static String classBasePath_ALIAS = "b";
    public static String classBasePath_DESCR = "path of the class base directory ";

    // directory where files are generated into
    //
    public static String targetDir = ".";
    public static String targetDir_DESCR = "directory to generate files into";

    // device package directory to be linked
    //
    public static String linkDirPath = null; 
    public static String linkDirPath_ALIAS = "l";
    public static String linkDirPath_DESCR = "path of device package directory to be linked";

    public static String mibpath = null;
    public static String mibpath_DESCR = "specifies the path addc uses to look up MIB files";

    // print version information
    //
    public static boolean printVersion = false;
    public static String printVersion_ALIAS = "V";
    public static String printVersion_DESCR = "print version information";

    // verbose (telling which modules are being processed) mode
    //
    public static boolean verbose = false;
    public static String verbose_ALIAS = "v";
    public static String verbose_DESCR = "print information regarding processed files";

    // verbose make mode
    //
    public static boolean verboseMake = false; 
    public static String verboseMake_DESCR = "print information about the Make system " +
	"decisions";

    // unconditional make
    //
    public static boolean unconditionalMake = false; 
    public static String unconditionalMake_DESCR = "unconditional Make, " +
	"will ignore files' time stamps";

    // number of source lines shown with error messages
    //
    public static int msgContext = 1; 
    public static String msgContext_DESCR = "number of source lines to be shown " +
	"for error/warning messages";
    public static String msgContext_ALIAS = "C";

    // unconditional generation of Java source files
    //
    public static boolean unconditionalWriteCode = false;
    public static String unconditionalWriteCode_ALIAS = "f";
    public static String unconditionalWriteCode_DESCR = "force writing of " +
	"generated code";
    public static boolean skipMibCodeGeneration = false; 
    public static String skipMibCodeGeneration_DESCR = "generate Java code for MIB files";
 
    // printing of warnings
    //
    public static boolean suppressWarnings = false;
    public static String suppressWarnings_DESCR = "suppress printing of warnings";

    // print AST after parsing
    //
    public static boolean printAstAfterParsing = false;
    public static String printAstAfterParsing_DESCR = "print abstract syntax tree " +
	"immediately after parsing phase";

    // print AST after evaluation
    //
    public static boolean printAstAfterEvaluation = false;
    public static String printAstAfterEvaluation_DESCR = "print abstract syntax " +
	"tree after evaluation phase";

    // print Pkgi infos
    //
    public static boolean printPkgInfos = false; 
    public static String printPkgInfos_DESCR = "print pkginfo data";

    // trace evaluation
    //
    public static boolean traceEvaluation = false;
    public static String traceEvaluation_DESCR = "trace nodes visited during "
	+ "evaluation to stderr";

    // trace code generation
    //
    public static boolean traceCodeGeneration = false; 
    public static String traceCodeGeneration_DESCR = "trace nodes visited " +
	"during code generation to stderr";

    // report error messages as soon as possible
    //
    public static boolean immediateErrorMsgs = false;
    public static String immediateErrorMsgs_DESCR = "print error messages as they are created";

    // time phases
    //
    public static boolean timePhases = false;
    public static String timePhases_DESCR = "print names of phases and number of " +
	"milliseconds spent";

    // print generated code to stdout
    //
    public static boolean printCode = false;
    public static String printCode_DESCR = "print generate code to stdout";

    // ADD PATH
    //
    public static String addpath = "..";
    public static String addpath_DESCR = "ADDPATH (directory where device package " +
	"directories reside)";

    // trace importing of ADD and MIB modules
    //
    public static boolean traceImporting = false;
    public static String traceImporting_DESCR = "trace process of importing ADD " +
	"and MIB modules";

    // print source file names
    //
    public static boolean printSourceFiles = false;
    public static String printSourceFiles_DESCR = "print source file names";

    // MIB variables
    //
    public static boolean genMibVars = false; 
    public static String genMibVars_DESCR = "generate a static variable per " +
	"MIB object (experimental)";

    // generate MIB map
    //
    public static boolean genMibMap = false; 
    public static String genMibMap_DESCR = "generate a MIB map file";

    // keep mib descriptions
    //
    public static boolean keepDescriptions = false;
    public static String keepDescriptions_DESCR = "keep descriptions of MIB objects";

    // new mappings for implicit property types
    //
    public static boolean useNewImplPropTypeMapping = false;
    public static String useNewImplPropTypeMapping_DESCR = "use new mapping for " +
	"implicit property types";

    // ADP flag
    //
    public static boolean isADP = false;
    public static String isADP_DESCR = "set ADP flag to true";

    // skip dead definitions (code compaction)
    //

    public static boolean elimDeadDefs = false;
    public static String elimDeadDefs_ALIAS = "O";
    public static String elimDeadDefs_DESCR = "eliminate 'dead' definitions and images";

// fields that are set by other variables or defaults
//
    public static boolean genAllimportsRefsInDescr = true;
    public static String packageDir = ".";
    public static boolean genMibRefInfo = false;
    public static boolean mkp = false;
    public static boolean debug = false;

    public static boolean showBuiltinMibs = false;
    public static String showBuiltinMibs_DESCR = "show built-in MIB sources and exit";

    // for anonymous ftp
    //
    public static String ftpUsername = "anonymous";
    public static String ftpUsername_DESCR = "username for ftp retrievals";

    public static String ftpPassword = System.getProperty("user.name") + "@host.example";
    public static String ftpPassword_DESCR = "password for ftp retrievals";

    public static boolean genImports = false;
    public static String genImports_DESCR = "generate Java-coded Mibs for imported Mibs";

    public static boolean excludeEnumMy = false ;
    public static String excludeEnumMy_DESCR = "exclude Enum.my files";

    static byte END;

    public static String compilerVersion = "?";

//
// derived variables
//

    // was icon extension file specified?
    public static boolean nmimMode;

    // full path of nmim icon extension file 
    public static String canonicalNmimIconExtFile;

    // full path of link dir
    public static String canonicalLinkDirPath;

    // full path of class base dir
    public static String canonicalClassBasePath;

    /**
     * Both stay null when semanticCheck returns early for printUsage. mibpathItems is also null
     * whenever mibpath is unset.
     */
    public static String[] addpathItems;
    public static String[] mibpathItems;

    private static String[] splitPath (String path)
    {
    	if (path == null)
    	    return null;

    	// first look for instances of "://" and translate them to "%3A"
    	//
    	for (int pos=path.indexOf("://"); pos>-1; pos=path.indexOf("://")) {
    	    // Only the colon is replaced, because the substring from pos+1 keeps the "//". Each
    	    // pass therefore removes one "://" and the loop ends.
    	    path = path.substring(0,pos)+"%3A"+path.substring(pos+1);
    	}

    	String[] items = Str.split(path,File.pathSeparatorChar);
    	for (int i=0; i<items.length; i++) {
    	    String s = items[i];

    	    // now translate "%3A" back to "://"
    	    //
    	    for (int pos=s.indexOf("%3A"); pos>-1; pos=s.indexOf("%3A")) {
        	// Each pass turns one "%3A" into a colon, including any that was already in the input.
        	s = s.substring(0,pos)+":"+s.substring(pos+3);
    	    }
    
    	    // now translate "%3a" back to "://"
    	    //
    	    for (int pos=s.indexOf("%3a"); pos>-1; pos=s.indexOf("%3a")) {
        	// The lowercase form is also turned into a plain colon.
        	s = s.substring(0,pos)+":"+s.substring(pos+3);
    	    }
    
    	    items[i] = s;
    	} 

    	return items;
    }

    /**
     * Checks the loaded options and fills in the derived fields. Throws an Exception with a
     * "Fatal:" message when a given file or directory is unusable.
     */
    public void semanticCheck() throws Exception
    {
    	// no checking done when just printing the usage message
    	//
    	if (printUsage) {
    	    // Returning here leaves every derived field unset, including the path item arrays.
    	    return;
    	}

    	// fill in ADDPATH and MIBPATH items
    	//
    	addpathItems = splitPath(addpath);
    	mibpathItems = splitPath(mibpath);

    	// determine NMIM mode and verify that its icon
    	// extension file is readable
    	//
    	if (nmimIconExtFile != null) {
    	    boolean nmimIconExtFileOK = false;
    	    // Any exception, such as one from getCanonicalPath, is swallowed and reported below as
    	    // an unreadable file.
    	    try {
        	File f = new File(nmimIconExtFile);
        	if (f.exists() && f.isFile() && f.canRead()) {
            	    canonicalNmimIconExtFile = f.getCanonicalPath();
            	    nmimIconExtFileOK = true;
        	}
    	    } catch (Exception e) {
    	    }
    	    if (!nmimIconExtFileOK) {
        	throw new Exception("Fatal: icon extension file "+nmimIconExtFile+" doesn't specify a readable file");
    	    }
    	    // Set only after the file is confirmed readable, so nmimMode implies that
    	    // canonicalNmimIconExtFile is set.
    	    nmimMode = true;
    	}

    	// In make or NMIM mode the class base and link directories are not checked, and their
    	// canonical paths stay null.
    	if (make || nmimMode) {
    	    return; // done
    	}

    	// not making, verify that class base dir exists
    	//
    	boolean classBasePathOK = false;
    	// An unset class base path is accepted, and canonicalClassBasePath then stays null.
    	if (null == classBasePath) {
    	    classBasePathOK = true;
    	}
        else {
    	    try {
        	File f = new File(classBasePath);
        	if (f.exists() && f.isDirectory() && f.canRead()) {
            	    canonicalClassBasePath = f.getCanonicalPath();
            	    classBasePathOK = true;
        	}
    	    } catch (Exception e) {
    	    }
        }

    	if (!classBasePathOK) {
    	    throw new Exception("Fatal: classBasePath doesn't specify a readable directory");
    	}

    	// Checked only when given. A failed canonicalization counts as an unreadable directory.
    	if (linkDirPath != null) {
    	    boolean linkDirOK = false;
    	    try {
        	File f = new File(linkDirPath);
        	if (f.exists() && f.isDirectory() && f.canRead()) {
            	    canonicalLinkDirPath = f.getCanonicalPath();
            	    linkDirOK = true;
        	}
    	    } catch (Exception e) {
    	    }
    	    if (!linkDirOK) {
        	throw new Exception("Fatal: linkDir doesn't specify a readable directory");
    	    }
    	}

    }

    /**
     * Stand-alone entry that loads options from args, prints all values, then lists the leftover
     * arguments.
     */
    public static void main(String[] args)
    {
	// load returns the arguments it did not consume as options.
	args = object.load(args);
	object.printValues();
	System.out.println();
	System.out.println("unconsumed args:");
	for (int i=0; i<args.length; i++) {
		System.out.println("args["+i+"] = \""+args[i]+"\"");
	}
    }
}
