/*
 * Static helpers shared by the browser windows: a cyclic colour palette, the current MDIClient,
 * and calls to the "me-proxy" service on the node held in rmoProxyId. getRmoProxyData sends one
 * request and returns the "me-proxy" value of the reply. The download methods fetch a remote file
 * chunk by chunk into a local file or stream, showing progress through MDIClient.setWaitLogo and
 * resetting it when done. setMdi must have run before a download whose source and target paths
 * match, since the prompt for a new name goes through getMdi(). replicateFile copies a local file
 * block by block.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.FileUtil;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.rmo.server.lifeline.MeProxy;

import java.awt.Color;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;

public class VbUtil
{
	// constants
	public static final int TYPE_ROOT   = 0x01;
	/**
	 * Like TYPE_ROOT, the values from here to TYPE_DBBACKUP are distinct single bits, so several
	 * can be OR-ed into one flag word and tested with a mask.
	 */
	public static final int TYPE_PERSIST= 0x02;
	public static final int TYPE_ZIPFILE= 0x04;
	public static final int TYPE_RUNTIME= 0x08;
	public static final int TYPE_FILESYSTEM = 0x10;
	public static final int TYPE_CPSCMDS = 0x20;
	public static final int TYPE_CPSEVENTS = 0x40;
	public static final int TYPE_LLPACKAGE = 0x80;
	public static final int TYPE_RECURSIVE = 0x100;
	public static final int TYPE_FILE      = 0x200;
	public static final int TYPE_TEXT      = 0x400;
	public static final int TYPE_DATATABLE = 0x800;
	public static final int TYPE_GENERATOR = 0x1000;
	public static final int TYPE_SEARCHED  = 0x2000;
	public static final int TYPE_DBBACKUP  = 0x4000;
	/**
	 * TYPE_QUERIER and TYPE_HTML are plain numbers, not single bits: 17 is 0x11, the same bits as
	 * TYPE_ROOT|TYPE_FILESYSTEM, and 18 is 0x12, the same as TYPE_PERSIST|TYPE_FILESYSTEM, so a
	 * mask test cannot tell them from those combinations.
	 */
	public static final int TYPE_QUERIER   = 17;
	public static final int TYPE_HTML      = 18;

	/**
	 * Possible values of standaloneVssStatus, which starts as STANDALONE_NOT.
	 */
	public static final byte STANDALONE_NOT     = 0;
	public static final byte STANDALONE_HASDISK = 1;
	public static final byte STANDALONE_NODISK  = 2;

	public static final String LIVE = "Online Entroscope";
	public static final String DISK = "Offline Gastroscope";
	public static final String CPSMGMT = "CPS Management";
	public static final String CBUFFER = "Circular Buffer";
	public static final String EVENTVIEWER = "Event Viewer";
	public static final String INGRID  = "Grid Layout";
	public static final String INTEXT  = "Text Layout";
	public static final String OPEN    = "Open";
	public static final String RUNNINGCFG = "Running System";

	public static final String DB_XML_MAPPING       = "DB-XML Editor";
	public static final String DBCONNECTION = "Database Browser";
	public static final String FILESYSTEM   = "File System";
	public static final String EVENTTRACE   = "Event Tracer";
	public static final String INDEXTABLE   = "Index Table";
	public static final String LIFELINE     = "Lifeline";		
	public static final String OPENLLINE    = "Open "+LIFELINE;
	public static final String TEXTFILE		= "Any Text File";
	public static final String EVENTFILE	= "Event File";

    public static final String STARTDOE = "Start DOE Trace";
    public static final String STOPDOE  = "Stop DOE Trace";
    public static final String CLEARDATA= "Clear Data";
    public static final String DOEFILTER= "DOE Filter";
    public static final String DISPFILTER="Data Filter";
    public static final String COLORFONT= "Color and Font";
    public static final String LOGSTATS = "Log Stats";
    public static final String OPTIONS  = "Options";
    public static final String COMPARE  = "Compare...";
    public static final String CORRELATE= "Correlate...";
    public static final String DEFTREE  = "Default Tree";
    public static final String PROPERTIES  = "Properties";
    public static final String DATA     = "Data";
    public static final String COMMANDS = "Commands";
    public static final String MISC     = "Miscellaneous";
    public static final String VIEWGRAPH= "Graphic View";
    public static final String VIEWDATA = "Data View";
    public static final String EXPORT_ALL="Export with All Sub-nodes";
    public static final String CREATESIM= "Create Simulated CPS/VSS";
    public static final String CLEARCONT= "Clear Content";
    public static final String SHOWNODES= "Show Nodes";
    public static final String TEST     = "Test";
    public static final String QUERIER  = "Querier";
    public static final String TELNETSSH= "Telnet/SSH";
    public static final String END      = "\n";  
    
    // options
    public static boolean complain = true;
    
    static TextViewer dbTextViewer = null;
    static MDIClient mdiClient = null;
    
    /**
     * Default target node for the two-argument getRmoProxyData and for downloadEventFile.
     */
    public static String rmoProxyId = "/sys/sw/lifeline";	// Id of the node where the 'me-proxy' is running
    public static byte   standaloneVssStatus = STANDALONE_NOT;
    
    /*********************************************************************************/
    
    public static int getMaxColors()
    {
    	return colors.length;
    }
    
    public static Color getColor(int clrNo)
    {
    	// Wraps indexes past the palette end: with 48 colours, clrNo 50 becomes 50 % 48 = 2, which
    	// is Color.orange.
    	if( clrNo >= getMaxColors()) clrNo %= getMaxColors();
    	return colors[clrNo];
    }

	public static MDIClient getMdi()
	{
		return mdiClient;
	}

	public static void setMdi(MDIClient mdi)
	{
		mdiClient = mdi;
	}
    
    public static void crearView()
    {
    }
    
    public static void endOfDbOperation(long tmStart)
    {
		MDIClient.setWaitLogo(null,null);
		// Elapsed milliseconds, so tmStart must come from the same epoch-millisecond clock.
		long tm = Calendar.getInstance().getTime().getTime()-tmStart;
		// Splits milliseconds into seconds and a zero-padded fraction: tm = 12345 gives "12.345",
		// tm = 7 gives "0.007".
		writeViewer("Total elapsed time (seconds): " + String.valueOf(tm/1000) + "."+String.format("%03d", tm%1000));
		writeViewer("");
    }
    
    static public void setEventViewer(TextViewer viewer)
    {
    	dbTextViewer = viewer;
    }

    public static void writeViewer(String text)
    {
    	if(!complain) return;
    }
    
	public static Object getRmoProxyData(String cmd, String arg)
    {
    	return getRmoProxyData(rmoProxyId,cmd,arg,null);
    }
	
	public static Object getRmoProxyData(String nodeId, String cmd, String arg, String updateId)
    {
		try {
			// The argument travels in the command string after a "|", e.g. cmd "LIST" with arg "x"
			// becomes "LIST|x"; a null or empty arg leaves cmd unchanged.
			if( arg != null && arg.length() > 0) cmd += "|"+arg; 
			DataSet ds = Util.getDA().request(nodeId,"me-proxy",cmd,null,updateId,null,3600000); // may take some time...
			// An empty or missing reply and any thrown error all end in a null result.
			if( ds == null || ds.size() < 1) return null;
			return ds.get("me-proxy");	          
		} catch( Throwable th) {
			th.printStackTrace();
		}
    	return null;
    }
    
    public static boolean downloadEventFile(String srcPath, String tgtPath)
    {
    	// A path without a leading slash gets one, so "logs/a.evt" is sent as "/logs/a.evt".
    	if( !srcPath.startsWith("/")) srcPath = "/" + srcPath;
    	return downloadFile(rmoProxyId,"DOWNLOAD_EVENTFILE",srcPath,tgtPath);
    }
    
	public static boolean downloadFile(String nodeId, String downloadCmd, String srcPath, String tgtPath)
    {
    	try {	
            	tgtPath=FileUtil.guaranteeFilePath(tgtPath);
            	srcPath=FileUtil.guaranteeFilePath(srcPath);
    		// Both paths are normalised first; while the target names the source (compared
    		// ignoring case) the user is asked for another through the MDI save dialog, and
    		// cancelling returns false before any file is created.
    		while( tgtPath.equalsIgnoreCase(srcPath)){
    		tgtPath = getMdi().promptChooseSaveFile(tgtPath,"*.*","File (*.*)");
    		if( tgtPath == null ) return false;
    	}
    	Logger.loglnAndPrintln("downLoadFile() - nodeId="+nodeId+", downloadCmd="+downloadCmd+", srcPath="+srcPath
    			+", tgtPath= "+tgtPath);
    	
        // The target is created and then opened without append, so an existing file is rewritten
        // from the start.
        FileUtil.createFile(tgtPath);
        FileOutputStream fos = new FileOutputStream(tgtPath,false);
        boolean ret = downloadFile(nodeId,downloadCmd,srcPath, fos);
        fos.flush();
        fos.close();
	return ret;
    	} catch(Throwable t) {
    	t.printStackTrace();
    	return false;
    	}
    }
    
    public static boolean downloadFile(String nodeId, String cmd, String srcPath, OutputStream tgtStream)
    {
    	try {
    		DataSet dsIn;
    		byte[] data;
    		long offset = 0, fileSize = 0;
    		// offset counts bytes already written; fileSize and batch are refreshed from each
    		// reply's "maxsize" and "batchsize" entries.
    		int batch   = 0;
    		 
        	// The banner shows the name after the last "/" if the path has one, otherwise after
        	// the platform separator.
        	String fname = StringUtil.getLastStrPart(srcPath,(srcPath.indexOf("/") >= 0)?"/":File.separator);
        	MDIClient.setWaitLogo("Downloading file "+fname,"");
            while( offset >= 0) {
        	// Once the size is known progress is a percentage, e.g. offset 500 of fileSize 2000
        	// shows "25%"; before that it shows the raw byte count.
        	MDIClient.setWaitLogo(null,"downloaded: "+((fileSize>0)?((offset*100)/fileSize)+"%":offset+" bytes"));
        	dsIn = new DataSet();
        	// Each request asks for the chunk starting at offset; the batch size sent is always
        	// "0".
        	dsIn.put("offset",""+offset);
        	dsIn.put("batchsize","0");
        	DataSet ds=Util.query(Util.getDA(),nodeId,"me-proxy",cmd+"|"+srcPath,null,dsIn,null,null,null);
        	// A reply without byte data, or with an empty array, ends the loop: true if an earlier
        	// full-size chunk was already written, false if nothing was.
        	if( ds==null || !(ds.get("data") instanceof byte[])) return offset > 0;
        	data = (byte[])ds.get("data");
        	if( data.length < 1) return offset > 0;
        	batch=Converter.objectToInt(ds.get("batchsize"),0);
        	fileSize= Converter.objectToLong(ds.get("maxsize"),0);
        	tgtStream.write(data);
        	// The chunk is written before this check, so a size mismatch returns false with
        	// partial data already in tgtStream.
        	if( batch != data.length) return false; // smth. is not right
        	// A chunk shorter than MeProxy.MAXBATCH is taken as the last one; a file whose size is
        	// an exact multiple of MAXBATCH ends only when a later reply carries no data.
        	if( batch < MeProxy.MAXBATCH) break; // transfer complete
        	offset += batch;
        	}
        	return true;
    	
    	} catch(Throwable t) {
    	t.printStackTrace();
        return false;
    	} finally {
    	// Runs on every exit path, including the early returns and errors, so the wait banner is
    	// always reset.
    	MDIClient.setWaitLogo(null,null);
    	}
    }
    
    public static boolean replicateFile(String srcPath, String destDirPath, String destFile)
    {
    	try {
    		File srcFile = new File(srcPath);
    		if( !srcFile.exists()) return false;
    		
    		File destDir = new File(destDirPath);
    		// Creates the destination folder, with any missing parents, when it is absent.
    		if( !destDir.exists() || !destDir.isDirectory())
    			destDir.mkdirs();

    		// Without destFile the copy keeps the source's name, taken after the last platform
    		// separator.
    		String fname = (destFile != null)? destFile : StringUtil.getLastStrPart(srcPath,File.separator);
    		FileOutputStream fos = new FileOutputStream( destDirPath + File.separator + fname);
            BufferedInputStream is = new BufferedInputStream( new FileInputStream(srcFile));

        	int bytesRead = -1;
        	byte[] data = new byte[1024];
        	// read returns -1 at end of stream; the copy moves blocks of up to 1024 bytes.
        	while((bytesRead = is.read(data)) > 0)
        		fos.write(data,0,bytesRead);
        	
            fos.flush(); fos.close(); is.close();
            return true;
    	} catch( Throwable t) {
    		t.printStackTrace();
    	}
    	return false;
    }
    
     
    /**
     * Palette used by getColor; its length sets the wrap-around point returned by getMaxColors.
     */
    public static Color colors[] =
    {
    	Color.red, Color.blue, Color.orange, Color.green, Color.magenta, Color.pink,
      Color.black, Color.darkGray, Color.lightGray, Color.cyan, Color.yellow, Color.gray,
      new Color(255,128,128), new Color(255,255,128), new Color(128,255,128), new Color(0,255,128),
      new Color(128,255,255), new Color(0,128,255), new Color(255,128,192), new Color(255,128,255),
      new Color(128,255,0), new Color(0,255,64), new Color(0,128,192), new Color(128,128,192),
          new Color(128,64,64), new Color(155,128,64), new Color(0,128,128), new Color(0,64,128),
          new Color(128,128,255), new Color(128,0,64), new Color(255,0,128), new Color(128,0,0),
          new Color(255,128,0),	new Color(0,128,0), new Color(0,128,64), new Color(0,0,160),
          new Color(128,0,255), new Color(128,64,0), new Color(0,64,0), new Color(0,64,64),
          new Color(0,0,128), new Color(0,0,64), new Color(64,0,64), new Color(64,0,128),
          new Color(128,128,0), new Color(128,128,64), new Color(64,128,128), new Color(64,0,64)
    };
}
