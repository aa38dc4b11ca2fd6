/*
 * Pulls the version, boot source, uptime, restart reason, processor and flash memory, and
 * configuration register text from show version output through SimpleRegExpParser field and
 * pattern pairs. main loads each file named in args with verbose output on and prints toAscii.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.system;

import com.cisco.nm.lib.scope.SimpleRegExpParser;
import com.cisco.nm.util.Log;

import java.io.FileInputStream;

/**
 * Parses result of show version cli command.
 */
public class ShowVersion
	extends SimpleRegExpParser
{

	public String _version;
    public static final String _version_RE = ".*ios.*software.*version\\s+([^,]+).*";

	public String _bootFrom;
    public static final String _bootFrom_RE = "(BOOT[a-z]*: .*)";

	public String _uptime;
    public static final String _uptime_RE = ".*uptime is (.*)";

	public String _restartReason;
    public static final String _restartReason_RE = "(System returned .*)";

    public String _processorMem;
    public static final String _processorMem_RE = ".*processor with\\s+(\\S+)\\s+bytes.*";

    public Integer _cfgReg;
    public static final String _cfgReg_RE = ".*Configuration register\\D+([x0-9]+).*";

	public String _flashMem;
	public static final String _flashMem_RE = "([0-9]+)K bytes of Flash.*";

	byte END; // do not use! end marker of the parsed fields

	   public static void main(String[] args)
    {
      for(int i=0; i < args.length; i++) {
        try {
          ShowVersion sv = new ShowVersion();
          sv._verbose=true;
          FileInputStream in = new FileInputStream(args[i]);
          try {
            // The finally closes the file even when load throws; that exception is then logged and
            // the loop moves on to the next file.
            sv.load(in);
          } finally {
            in.close();
          }
          System.out.println(sv.toAscii());
        }
        catch(Exception ex) {
          Log.printStackTrace(ex);
        }
      }
    }
  }
