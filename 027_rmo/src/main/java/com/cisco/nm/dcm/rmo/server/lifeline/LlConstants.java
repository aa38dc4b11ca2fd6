/*
 * Shared string constants for the lifeline feature: system property names, configuration attribute
 * names, the generator table name and its column names, command strings and filter keywords. They
 * hold no logic; each value is a fixed key to match exactly, including its spaces and hyphens.
 */
package com.cisco.nm.dcm.rmo.server.lifeline;

/** String constants */
public class LlConstants
{
	////////////////////////////////////////
	//System Property Key
	public static final String PROP_PACKAGE_DIR = "cisco.lifeline.package.dir";
	public static final String PROP_CMDSCRIPT_DIR = "cisco.lifeline.cmd.script.dir";
	public static final String PROP_MAX_SINGLE_SIZE = "cisco.lifeline.max.single.file.size";
	public static final String PRO_INSTALL_VERSION = "install.version";
	public static final String PRO_INSTALL_DIR = "install.directory";

	//////////////////////////////////////////////////////////////////////////////
	//TABLE
	public static final String ATTR_MAX_NO_PACKAGES = "max-packages";
	public static final String ATTR_MAX_PACKAGE_SIZE = "max-package-size";
	public static final String ATTR_MAX_SINGLE_SIZE = "max-single-file-size";
	public static final String ATTR_COMPRESS_RATIO = "compress-ratio";
	public static final String ATTR_ALL_TIMEOUT = "all-timeout";
	public static final String ATTR_GEN_TIMEOUT = "gen-timeout";
	public static final String ATTR_PACKAGE_PATH = "package-path";
	public static final String ATTR_SCRIPT_PATH = "script-path";
	
	//////////////////////////////////////////////////////////////////////////////
	//TABLE
	public static final String TBL_GENERATORS = "generator";
	public static final String T_DG_ENABLE = "enable";
	public static final String T_DG_CATEGORY = "category";
	public static final String T_DG_GENERATOR = "name";
	public static final String T_DG_DESC = "description";
	public static final String T_DG_PRIORITY = "priority";
	public static final String T_DG_PERCENT = "percent";
	
	//////////////////////////////////////////////////////////////////////////////
	//Constants
	// commands
	public static final String CMD_CREATE_LIFELINE = "create lifeline";
	public static final String CMD_DELETE_LIFELINE = "delete lifeline";
	public static final String CMD_SHOW_LIFELINES = "show lifeline-packages";
	public static final String CMD_SHOW_GENERATORS = "show registered-generators";
	public static final String CMD_RESET_LIFELINE = "reset lifeline";
	public static final String CMD_COPYFILE = "copy-file";
	public static final String CMD_COPYFOLDER = "copy-folder";
	public static final String CMD_ME_PROXY = "me-proxy";
	
	//filter keywords
	public static final String KEY_CHASSIS = "chassis";
	public static final String KEY_MODULE = "module";
	public static final String KEY_DESC = "description";
	public static final String KEY_GEN = "generator";
	public static final String KEY_FROM = "from";
	public static final String KEY_VC = "vc";
	
}
