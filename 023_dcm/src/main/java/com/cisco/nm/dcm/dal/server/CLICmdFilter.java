/*
 * Loads a CLI grammar through CliBuilder when constructed and reports the grammar's command trees
 * that match a command's first token. CLIByPassServiceDeployer treats any match as a command that
 * is already modeled.
 */
package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.xms.cliparser.CliBuilder;
import com.cisco.nm.xms.cliparser.CmdSet;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Utility to check if the CLI command matches any Itasca pages
 * 
 */
public class CLICmdFilter
{
	CliBuilder _cliBuilder = null;
	CmdSet _cmdSet = null;
	static Logger logger = Logger.getLogger(CLICmdFilter.class);
	String DEFAULT_IOS_VERSION = "12.1(13)T";
	/**
	 * The grammar is read from this classpath location, and the version string is passed to
	 * CliBuilder.
	 */
	String DEFAULT_GRAMMAR_LOCATION = "/com/cisco/nm/dice/pkgs/itascamgr/dm/grammar/"; // relative to the class path
	public CLICmdFilter() throws DALException
	{
		// read grammar file and model command set
	   try
       {
           // instantiate CliBuilder using grammar path
           _cliBuilder = new CliBuilder(DEFAULT_IOS_VERSION,null,DEFAULT_GRAMMAR_LOCATION);

           // get cmdSet from CliBuilder
           _cmdSet = _cliBuilder.getCmdSet();
       }
       catch(Exception e)
       {
       	   logger.error("problem in instantiate the cli builder with error:" + e.getMessage());
           // Any load failure becomes a DALException, so a constructed filter has attempted a full
           // load.
           throw new DALException("problem in loading the grammar:"+e.getMessage());
       }
	}
	
	public Vector matchCmd(String token)
	{
		if (_cmdSet == null)
		{
			// Callers treat null the same as an empty result: no match.
			return null;
		}
		return _cmdSet.findCmdTrees(token);
	}	
	public static void main(String[] args) throws Exception
    {
        // The grammar loads before the argument check, and nextToken throws NoSuchElementException
        // if args[0] is blank.
        CLICmdFilter filter = new CLICmdFilter();
        if(args.length < 1)
        {
            System.out.println("Usage: the cli command");
            System.exit(1);
        }
        StringTokenizer stok = new StringTokenizer(args[0]);
    	String commandHead = stok.nextToken();
    	Vector matches = filter.matchCmd(commandHead);
        System.out.println("matches:" + matches);
    	
    }
}
