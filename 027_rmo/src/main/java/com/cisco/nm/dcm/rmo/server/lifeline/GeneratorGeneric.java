package com.cisco.nm.dcm.rmo.server.lifeline;

import com.cisco.nm.dcm.cs.platform.lifeline.DcmLifelineException;
import com.cisco.nm.dcm.cs.platform.lifeline.GeneratorBase;
import com.cisco.nm.dcm.cs.platform.lifeline.InfFilter;
import com.cisco.nm.dcm.cs.platform.lifeline.InfGenerator;
import com.cisco.nm.dcm.cs.platform.lifeline.InfReporter;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.DateUtil;
import com.cisco.nm.dcm.cs.platform.util.ShellCmd;
import com.cisco.nm.dcm.dal.api.DALProxy;
import com.cisco.nm.dcm.dal.common.DALResponse;

import java.io.File;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;

/****************************************************************************************
 * The generic generator which generates both text and binary files into the lifeline.
 * It supports rmo commands, shell commands and DAL diagnostic queries.
 * It supports binary files and data structures like Hashtable and DataSet.
 * <p/>
 * The command script file is named after the generator: <generator-name>.txt
 * The following command types are supported:
 * COMMENT:    (comment line)
 * SHELL:      (shell command, '~' separates several commands)
 * BLANKLINE:  (number of blank lines)
 * WAITFOR:    (wait the given milliseconds)
 * NEWFILE:    (start a new file)
 * DAL:        (DAL diagnostic query)
 * any other   (rmo command)
 ****************************************************************************************/
public class GeneratorGeneric extends GeneratorBase implements InfGenerator {

    /****************************************************************************************
     * Entry point of the generator.
     * <p/>
     * Reads the command list from the script file named after this generator,
     * executes each command in order and puts the results into the target
     * Hashtable (logical file name -> content).
     ****************************************************************************************/
    public int generate( Hashtable<Object, Object> target, InfFilter infFilter, InfReporter reporter, int maxSize)
            throws DcmLifelineException {
        int theNumBytes = 0;
        try {
            Hashtable lfilter = GeneratorUtil.extractArgs(infFilter);
            String vc = (lfilter == null) ? null : (String)lfilter.get("vc");

            GeneratorUtil.CMD cmds[] = GeneratorUtil.getScriptCmds(getGeneratorName() + ".txt", vc );
            if ( cmds != null && cmds.length > 0 ) {
                StringBuffer strData = new StringBuffer();
                String strFileName = null;
                for ( int i = 0; i < cmds.length; i++) {
                    String msg = "    - executing["+DateUtil.TIMEFORMATTER.format(new Date())+"]: "+cmds[i].cmd+" ";
                    // Only the first 16 characters of the argument go to the console, so long
                    // arguments are cut there; the full argument goes to the log below, masked if
                    // it holds a password.
                    reporter.println(msg + ((cmds[i].arg.length() > 16) ? cmds[i].arg.substring(0, 16) + "..." : cmds[i].arg));
                    // The search is case-insensitive, but the cut uses the same index into the
                    // original string, which has the same length, so the positions match.
                    int idx = cmds[i].arg.toLowerCase().indexOf("password");
                    if ( idx >= 0 ){
                        idx += "password".length();
                        msg += cmds[i].arg.substring(0,idx) + "=*****";
                        // The next space is searched from five characters past the end of
                        // "password", so a short separator plus value such as "=abc" is skipped;
                        // everything from that space on is kept, and if there is none the rest of
                        // the argument is dropped.
                        idx = cmds[i].arg.indexOf(" ", (idx+5));
                        if ( idx > 0 )
                            msg += cmds[i].arg.substring(idx);
                        reporter.logln(msg);
                    }else{
                        reporter.logln(msg + cmds[i].arg);
                    }

                    if ("WAITFOR:".equals(cmds[i].cmdType)) {
                            // wait for a time before next execution
                        if ( cmds[i].msec > 0L )
                            Thread.sleep(cmds[i].msec);
                    }else if ("NEWFILE:".equals(cmds[i].cmdType)) {
                        // A file is stored only if it has some content; text collected before the
                        // first NEWFILE is stored under the script name, like unnamed text at the end.
                        if ( strData.length() > 0 )
                            target.put((strFileName != null) ? strFileName : getGeneratorName() + ".txt", strData.toString());
                        strFileName = cmds[i].arg;
                        strData = new StringBuffer();
                    }else if ( "COMMENT:".equals(cmds[i].cmdType)) {
                        // write the comment
                        strData.append("//" + cmds[i].arg + "\n");
                    }else if ("SHELL:".equals(cmds[i].cmdType)) {
                            // shell will write to the data
						strData.append("\n[" + cmds[i].name + "]\n");
						// Without '~' the whole argument runs as one command with a newline
						// appended; with '~' it is split into several commands and no newline is
						// added.
						if ( cmds[i].arg.indexOf("~") < 0 )
							strData.append(ShellCmd.execShellCmd(cmds[i].arg, true) + "\n");
						else {
							// '~' separates several shell commands
							strData.append(ShellCmd.execShellCmd2(Converter.stringToStringArray(cmds[i].arg, "~"), true));
						}
                    } else if ( "BLANKLINE:".equals(cmds[i].cmdType) ) {
                        // extract argument as number
                        int lines = Converter.stringToInt(cmds[i].arg, 1);
                        // A non-numeric argument falls back to one blank line; zero or a negative
                        // count adds nothing.
                        for ( int line = 0; line < lines; line++ ) {
                            strData.append("\n");
                        }
                    } else if ( "DAL:".equals(cmds[i].cmdType) ) {
						String RMOLifelineType = RMOLifeline.getRmoLifeline().getLifelineType();
						// DAL queries are skipped in standalone mode, so nothing for that command
						// is written to the file.
						if ( "Standalone Lifeline".equals(RMOLifelineType)) {
							msg = "       not available for Standalone Lifeline";
							reporter.logln(msg);
							reporter.println(msg);
						} else {
							strData.append("\n[" + cmds[i].name + "]\n");
							strData.append(getDalLifeline(cmds[i].cmd, cmds[i].arg) + "\n");
						}
					} else {
                        // collect the service class data returns after
                        // execute this command
                        try {
                            Object value = GeneratorUtil.execRmoCmd(cmds[i].nodeId, cmds[i].cmd, cmds[i].arg, false);
                            // theNumBytes sums the sizes of all rmo results; the size check and
                            // the final report both use that total.
                            theNumBytes += getReturnedData(cmds[i].cmd + " " + cmds[i].arg, target, strData, value, null);
                            // Stopping here skips the remaining commands, but the text collected
                            // so far is still stored after the loop.
                            if(GeneratorUtil.maxSizeReached(reporter,maxSize, theNumBytes))
                               break;
                        } catch (Throwable ex) {
                            msg = "       !!!ex: "+ex.getMessage();
                            reporter.logln(msg);
                            reporter.println(msg);
                        }
                    }
                }
                // Text with no NEWFILE name is stored under the script name, for example
                // "<generator>.txt".
                if ( strData.length() > 0 ) {
                    if ( strFileName == null )
                        strFileName = getGeneratorName() + ".txt";
                    target.put(strFileName, strData.toString());
                }

                String msg = "   "+getGeneratorName()+" - create lifeline OK. size=" + theNumBytes;
                reporter.logln(msg);
                reporter.println(msg);
            }
        } catch (Throwable ex) {
            String msg = getGeneratorName() + " - ex: " + ex.getMessage();
            reporter.println("   failed - ex: " + ex.getMessage());
            reporter.logln("   " + msg);
            LlUtil.warning(msg + " " + Converter.stackTraceToString(ex, 500));
        }

        return theNumBytes;
    }

    /**************************************************************************
     * Put files and Hashtable entries returned by the rmo command into the
     * target, append any other data as text to strData and return the
     * length of the appended text.
     **************************************************************************/
    public static int getReturnedData(String cmdArg, Hashtable<Object,Object>target, StringBuffer strData, Object keyValue, Object valueObj) {
        int theNumBytes = 0;
        try {
            // File results go into the target as keys with an empty value, and Hashtables are
            // merged into the target; neither counts toward the returned size.
            if (keyValue instanceof File) {
                target.put(keyValue, "");
            }else if ( keyValue instanceof Hashtable ) {
				getHashtableData(cmdArg, target, (Hashtable)keyValue);
            }else if ( valueObj instanceof File ) {
                target.put(valueObj , "");
            }else if ( valueObj instanceof Hashtable ) {
				getHashtableData(cmdArg, target, (Hashtable)valueObj);
            }else {
                String valueStr = convertToString(valueObj);
                String data = "\n" + cmdArg+"\n";
				// valueObj takes priority; keyValue is used only when valueObj converts to blank
				// text, so a null valueObj with a String keyValue returns the key's text.
				data += (valueStr.trim().length() > 0) ? valueStr : convertToString(keyValue);
                // The count includes the leading newline and the command line, for example "\nls
                // -l\n" plus a 10-character result gives 17.
                theNumBytes += data.length();
                strData.append(data);
            }
        } catch ( Throwable th) {
            LlUtil.warning("getReturnedData() - ex: "+Converter.stackTraceToString(th,500));
        }
        return theNumBytes;
    }

    /***************************************************************************
     * Extract the String from the data returned by the rmo command.
     ***************************************************************************/
    private static String convertToString(Object obj) {
        if (obj instanceof String) {
            return (String)obj;
        } else if (obj instanceof DataSet) {
            return Converter.dataSetToString((DataSet)obj);
        } else if (obj instanceof DataTable) {
            return Converter.dataTableToString((DataTable)obj);
        } else if (obj instanceof byte[]) {
            // Bytes are decoded with the platform default charset.
            return new String((byte[])obj);
        }else if (obj != null) {
            return obj.toString();
        }
        return "";
    }

    /**
     * Adds each entry to the target: File values as empty-valued keys, nested Hashtables
     * recursively, and any other value converted to text under its own key. Later keys with the
     * same name overwrite earlier ones.
     */
    private static int getHashtableData(String cmdArg, Hashtable<Object,Object>target, Hashtable listFile) {
        int theNumBytes = 0;
        try {
            Iterator itr1 = listFile.keySet().iterator();
            while (itr1.hasNext()) {
                Object key = itr1.next();
                Object value = listFile.get(key);
                if (value instanceof File) {
                    target.put(value, "");
                } else if ( value instanceof Hashtable ) {
                    // Only the nested call's count is kept, and no other branch adds to it, so the
                    // result is always 0.
                    theNumBytes = getHashtableData(cmdArg, target, (Hashtable)value);
                } else {
                    target.put(key, convertToString(value));
                }
            }
        }catch (Throwable th) {
            LlUtil.warning("getHashtableData() - ex: "+Converter.stackTraceToString(th,800));
        }
		return theNumBytes;
    }

	/*****************************************************************************
	 * Get data from DAL Diag
	 ****************************************************************************/
	public static String getDalLifeline(String cmd, String arg) throws Exception {
		if(cmd == null)
			cmd = "";
		if(arg == null)
			arg = "";
		// Null parts become empty strings, so an absent argument yields just the trimmed command.
		String qstmt = cmd + " " + arg;
		qstmt = qstmt.trim();
		DALProxy dalProxy = new DALProxy();
		DALResponse res = dalProxy.getDiagStatus(qstmt);
		// The result is cast to String, so the response data must be a String or null.
		return (String)res.getData();
	}

    public GeneratorGeneric()
    {
    }

    public GeneratorGeneric(String _generator, boolean _enabled, InfGenerator.Category _cat)
    throws DcmLifelineException
    {
        super(_generator, _enabled, _cat);
    }

}
