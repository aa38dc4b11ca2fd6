/*
 * Static helpers shared by the ESE code: a tracing and journaling pipeline, a shared timer, and
 * small parsing, sorting, file-numbering and loading routines. Messages enter through sysout,
 * jourStampped or traceOnly. traceOnly writes into a lazily obtained circular buffer and, while a
 * CLI trace session is running, forwards each line to it. jourOnly appends timestamped lines to
 * the file at defJourPath and asks EseMain to reset the journal once it passes the configured
 * maximum size. Whether a message also reaches standard output or the journal depends on the
 * dump-all attribute and on whether a trace session exists, and nothing is journaled until
 * setDefaultJourPath has been called.
 */
package com.cisco.nm.dcm.cs.ems.ese;

import com.cisco.nm.dcm.cs.ems.ese.plant.CliSession;
import com.cisco.nm.dcm.cs.ems.ese.plant.TimedSession;
import com.cisco.nm.dcm.cs.framework.appbase.common.AlphanumericComparator1;
import com.cisco.nm.dcm.cs.framework.appbase.common.BeanLoader;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtBase;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DateUtil;
import com.cisco.nm.dcm.cs.platform.util.FileUtil;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBuffer;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBufferManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Timer;
import java.util.Vector;

/**
 *  The utility functions common to several classes are going to be housed here.
 */

public class EseUtil {

	public final static byte TRACE_ALL = 4; 
	public final static byte TRACE_MORE = 3;
	public final static byte TRACE_SOME = 2;
	public final static byte TRACE_LEAST = 1;
	public final static byte TRACE_NONE = 0;

	final static String myId = "EseUtil";
	final static String JNSEP = "+=|~";

	static String defJourPath = null;
	static String devDirPath = null;

	static CircularBuffer cirBuf = null;
	static CircularBuffer cBufConnHist = null;

	static CliSession traceSession = null;
	static public byte traceLevel = TRACE_NONE;
	static Timer timerDeamon = new Timer();

	public static String getEseName() {
		return("ESE");
	}

	public static Timer getCommonTimer() { return(timerDeamon); }

	public static void resetCommonTimer() {

		try {
			jourStampped(myId, "Resetting common timer...");
			timerDeamon.cancel();
			// The replacement is a daemon timer, unlike the one created at class load. A cancelled
			// Timer accepts no new tasks, so callers must fetch the current one again through
			// getCommonTimer after a reset.
			timerDeamon = new Timer(true);
		} catch(Throwable ex) {
			jourStampped(myId, "Resetting common timer fail. ex: " + ex.getMessage());
		}
	}

	protected static void trace(boolean toStdOutput, CircularBuffer cirBuf, String id, String msg){

		msg = " " + id + "." + msg;
		if(toStdOutput)
			System.out.println(msg);
		if (cirBuf != null)
			cirBuf.addToBuffer(msg);
	}

	public static void traceOnly(String id, String msg) {

		traceOnly(false, id, msg);
	}

	public static void traceOnly(boolean toScreen, String id, String msg) { 

        	// The buffer is fetched on first use; if the manager throws, the message is dropped
        	// completely, with no screen output and no journal entry.
        	if (cirBuf == null) {
			try {
        			CircularBufferManager cbm = CircularBufferManager.getCircularBufferManager();
        			cirBuf = cbm.getCircularBuffer(getEseName(), 600); 
			} catch (Throwable ex) {
				return;
			}
		}

		// With no trace session and dump-all on, the message is forced to the screen and journaled
		// here. With a session running, the screen is suppressed because the session gets the text
		// instead.
		if(traceSession == null && getEseAttr().getDumpAll()) {
			toScreen = true;
			jourOnly(id, msg);
		}		/* not sleeping on StdOutput.out which used for dumping */
		else if (traceSession != null) {
			toScreen = false;
		}
		trace(toScreen, cirBuf, id, msg);
		// The field is copied to a local so that a concurrent stopTracing, which nulls it, cannot
		// cause a failure between the null check and the calls.
		CliSession ts = traceSession;
		if(ts != null) {
			try {
				jourOnly(id, msg);
				ts.onMsg(id + "." + msg + "\n");
			} catch (Throwable ex) {
				// Any failure while delivering ends the session as interrupted and clears it, so
				// later messages skip it.
				ts.terminate(TimedSession.TERMINATE_CAUSE_INTERRUPT);
				traceSession = null;
			}
		}
	}

	public static synchronized void setTraceLevel(byte level) {

		traceLevel = level;
	}

	public static synchronized void startTracing(String cliUpdateId, MgmtBase node, long timeout) throws Exception {

		// Only one trace session may exist at a time; stopTracing must run before another can
		// start.
		if(traceSession != null)
			throw new Exception("The trace session is running.");

		traceSession = new CliSession();
		traceSession.start(cliUpdateId, node, timeout);
	}

	public static synchronized void stopTracing() {

		if(traceSession != null)
			traceSession.terminate(TimedSession.TERMINATE_CAUSE_NORMAL);
		traceSession = null;
	}

	public static void sysout(String jourId, String msg) {

		traceOnly(jourId, msg);

		// When a session is running, traceOnly has already journaled the message, so journaling
		// here is limited to the no-session case to avoid writing it twice.
		if (!getEseAttr().getDumpAll()) { /* not sleeping on StdOutput.out which used for dumping */
			System.out.println(jourId + ": " + msg);

			if (traceSession == null)
				jourOnly(jourId, msg);
		}
	}
	public static void jourStampped(String jourId, String msg) {

		traceOnly(jourId, msg);

		// traceOnly already calls jourOnly when a session exists or dump-all is on, so the message
		// is journaled here only in the remaining case.
		if (!((traceSession != null) || getEseAttr().getDumpAll()))  /* not sleeping on StdOutput.out which used for dumping */ 
			jourOnly(jourId, msg);
	}

	public static void jourOnly(String jourId, String msg) {

		// Journaling is a no-op until a journal path is set, and null messages are ignored.
		if (defJourPath == null || msg == null)
			return; 

		try {
			String jourStr = jourId + "(" + DateUtil.DATETIMEFORMATTER_B.format(new Date()) +"): " + msg + "\r\n";
			FileUtil.writeToFile(defJourPath, jourStr, false);
			File file = new File(defJourPath);
			// The size is checked after every write, so the journal can exceed the maximum by at
			// most one message before EseMain.resetJournal is called.
			if (file.exists() && file.length() > getEseAttr().getMaxJournalSize())
				EseMain.resetJournal();
		} catch(Throwable ex) {
			ex.printStackTrace();
		}
	}

        public static void jourException(String jourId, Throwable ex) {

                // The default limit is 2*1024 = 2048, passed to Converter.stackTraceToString.
                jourException(jourId,ex,2*1024);
        }

        public static void jourException(String jourId, Throwable ex, int len) {

                jourStampped(jourId, Converter.stackTraceToString(ex, len));
        }

	public static EseMain getEse() {

		return(EseMain.eseMain);
	}

	public static EseAttributes getEseAttr() {

		return(EseMain.getEseAttr());
	}

	public static EventGranter getGranter() {

		return(EseMain.getGranter());
	}
	public static String getEventHubDir() {

		return(new String(getEseAttr().getJournalHub()));
	}


	synchronized public static String getDevlogDir() {

		return(devDirPath);
	}

	synchronized public static void setDevlogDir(String _devDirPath) {

		devDirPath = _devDirPath;
	}

	synchronized public static String getDefaultJourPath() {

		return(defJourPath);
	}

	synchronized public static void setDefaultJourPath(String jourPath) {

		defJourPath = jourPath;
		// Setting the path logs the new path through the normal pipeline, so it can land in the
		// newly set journal itself.
		jourStampped(myId, "setDefaultJourPath(): " + jourPath);
	}

	/**
	 * Returns the current time shifted by noDaysFromToday days, with hour, minute and second set
	 * to zero. For example, -1 gives yesterday and 1 gives tomorrow. Returns 0 if anything throws.
	 */
	public static long getFirstTimeOfTheDay(int noDaysFromToday) {

		try {
			Calendar cal = Calendar.getInstance();
			if (noDaysFromToday != 0)
				cal.add(Calendar.DATE, noDaysFromToday);
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			return (cal.getTime().getTime());
		} catch(Throwable ex) {
			jourStampped(myId, "getFirstTimeOfTheDay() - ex: " + ex.getMessage());
			return(0);
		}
	}

	/**
	 * Splits the bytes, decoded with the platform charset, into at most noParts pieces, and the
	 * last piece keeps any further delimiters. For "a+b+c" with "+" and noParts 2 the result is
	 * ["a","b+c"]. For "a+b" with noParts 3 the second delimiter is missing, so only ["a"] is
	 * returned. A trailing empty piece is never added. Returns null on error.
	 */
	public static String[] parseData(byte[] data, String del, int noParts) {

		try {
			Vector<String> vecPart = new Vector<String>();
			String str = new String(data);
			int pos1 = 0, pos2;
			for(int v=0; v<noParts-1; v++) {
				if((pos2 = str.indexOf(del, pos1)) < 0) {
					return(Converter.objectArrayToStringArray(vecPart.toArray()));
				}
				vecPart.add(str.substring(pos1, pos2));
				pos1 = pos2 + del.length();
			}
			if(str.length() > pos1)
				vecPart.add(str.substring(pos1));

			return(Converter.objectArrayToStringArray(vecPart.toArray()));
		} catch(Throwable ex) {
			jourStampped(myId, "parseData() - ex: " + ex.getMessage());
			return(null);
		}
	}

	/**
	 * Keys must be Strings. They are sorted in natural String order, ds is cleared, and each key
	 * is re-put with its value taken from a clone made before the clear. Exceptions are swallowed.
	 */
	public static void sortDataSet(DataSet ds) {

		if (ds == null || ds.size() < 2)
			return;

		try {
			Vector<String> vecKey = new Vector<String>();
			for (Iterator itr = ds.keySet().iterator(); itr.hasNext(); )
				vecKey.add((String)itr.next());
			Collections.sort(vecKey);

			@SuppressWarnings("unchecked")
			DataSet ds0 = (DataSet) ds.clone(); 
			ds.clear();

			for(int v=0; v<vecKey.size(); v++) 
				ds.put(vecKey.get(v), ds0.get(vecKey.get(v)));
		} catch (Throwable t) {
		}
	}


	public static DataSet emptyResult() {

		DataSet ds = new DataSet();
		try {
			// A single placeholder key with a null value carries the message to display.
			ds.put("There are no results to display.", null);
		} catch (Throwable t) {
		}
		return(ds);
	}


	/**
	 * Scans fDir for files that start with fPref and whose name has a number between the last two
	 * dots, for example "pref.3.log" gives 3. It returns the highest number, or that number plus
	 * one when its file has reached maxFileSize. It returns 0 when nothing matches or on error.
	 */
	public static int generateAndMaintainNextFileNumber(
		String writerName,
		String fDir,
                String fPref,
                int maxNoFiles,
                int maxFileSize,
		boolean deleteExtraFiles) {

        	int lastNumber = 0;
		try {
			File dir = new File(fDir);
			File[] files = (dir != null && dir.isDirectory())? dir.listFiles(): null;
			if (files != null && files.length > 0) {
				Hashtable<String, File> listFile = new Hashtable<String, File>();
				for (int v=0; v<files.length; v++) {
					String name = StringUtil.getLastStrPart(files[v].getAbsolutePath(), File.separator);
					if (name.length() > fPref.length() && name.startsWith(fPref)) {
						int pos1, pos2;
						if ((pos1 = name.lastIndexOf(".")) > 0 && (pos2 = name.lastIndexOf(".", pos1-1))  > 0) {
							String numStr = name.substring(pos2+1, pos1);
							int num = Converter.stringToInt(numStr, -1);
							if (num >= 0)
								listFile.put("" + num, files[v]);
						}
					}
				}
           			if (listFile.size() > 0) {
					Object[] names = listFile.keySet().toArray();
					Vector vec = Converter.objectArrayToVector(names);
                                	Collections.sort(vec, new AlphanumericComparator1());
					Object lastOne = vec.get(vec.size()-1);
					lastNumber = Converter.objectToInt(lastOne, 0);
           				if (listFile.get(lastOne).length() >= maxFileSize) 
						lastNumber++;
           				// With 5 sorted entries and maxNoFiles 3, v runs from 2 down to 0 and
           				// deletes the three lowest, leaving room for a new file. The newest entry
           				// is deleted only when it is already full.
           				if (deleteExtraFiles && vec.size() >= maxNoFiles) {
						for (int v=vec.size()-maxNoFiles; v>=0; v--) 
							if (vec.get(v) != lastOne || listFile.get(lastOne).length() >= maxFileSize)
								listFile.get(vec.get(v)).delete();
					}
				}	
			}
			return(lastNumber);
		} catch (Throwable ex) {
			jourStampped(writerName, "generateAndMaintainNextFileNumber() - ex: " + ex.getMessage());	
			return(lastNumber);
		}
	}

	public static String rmoIdToName(String id) { 

		return(id);
	}
	
	public static Object loadClass(String className) {

		try {
			if (className == null)
				return(null);

			Class beanClass = BeanLoader.getInstance().loadClass(className);
			jourStampped(myId, "Loading class " + (beanClass==null? "fail": "success") + ": " + className);
			// If the loader returns null, newInstance throws, and the catch returns null.
			// Instances are built through the no-argument constructor.
			return(beanClass.newInstance());
		} catch(Throwable ex) {
			jourStampped(myId, "loadClass() - ex: " + ex.getMessage());
			return(null);
		}
	}

	/**
	 * Reads the whole resource with the platform charset and ends every line, including the last,
	 * with "\n", so CRLF input is normalized. Returns null on any error, and the stream is closed
	 * in every case.
	 */
	public static String getTextResource(URL resURL) {

		InputStream is = null;
        	try {
            		is = resURL.openStream();
            		InputStreamReader isr = new InputStreamReader(is);
            		BufferedReader reader = new BufferedReader(isr);
            		String text = "";
            		String line = reader.readLine();
            		while (line != null) {
                		text += line + "\n";
                		line = reader.readLine();
            		}
			return(text);
		} catch (Throwable ex) {
			jourStampped(myId, "getTextResource() - ex: " + ex.getMessage());
			return(null);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Throwable ex) {
				}
			}
		}
	}

	static public void sleep(long ms) {

		try {
			// Interruption is swallowed, and the thread's interrupt status is left cleared because
			// the InterruptedException was thrown.
			Thread.sleep(ms);
		} catch (InterruptedException ex) {
		}
	}

	public static String[] normalizeCmdArg(String cmd, String arg) {

		String[] cmdArg = new String[2];

		// For cmd "db" and arg "show tables x" the result is ["db show", "tables x"]; for arg
		// "stats" with no space it is ["db stats", ""].
		if ( ("ese".equals(cmd)
		  || "db".equals(cmd)
		  || "sim".equals(cmd)
		  || "dump".equals(cmd))
		  && arg != null) { // Move the first word of arg into cmd
			int pos = arg.indexOf(" ");
			cmd = cmd + (pos > 0? " " + arg.substring(0, pos): " " + arg);
			arg = pos > 0? arg.substring(pos + 1): "";
		}

		cmdArg[0] = cmd;
		cmdArg[1] = arg;

		return(cmdArg);
	}

	static public String stringValue(String key, DataSet ds, String def) {

		try {
			// The default is also returned when the key is absent, the value is null, the value is
			// not a String, or ds is null, because the resulting exceptions are caught.
			String str = (String)ds.get(key);
			return(str == null? def: str);
		} catch(Exception ex) {
			return(def);
		}
	}
}
