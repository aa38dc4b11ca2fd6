/*
 * Serves file commands for a remote client. chores takes "COMMAND|argument" and runs the matching
 * lookup, listing, read, chunked download or text search, returning the result in a DataSet under
 * "me-proxy". Reads and listings are confined to server folders: pathUnder keeps a relative path
 * inside one base folder, and pathInServerDirs checks an absolute path against the install, event
 * and package folders. FILESTRUCT carries the name, path, size and modification time of each
 * listed or matched file.
 */
package com.cisco.nm.dcm.rmo.server.lifeline;

import com.cisco.nm.dcm.cs.ems.EmsHelper;
import com.cisco.nm.dcm.cs.platform.lifeline.InfGenerator;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.FileUtil;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;
import java.util.Vector;

public class MeProxy{

// command constants
public final static String LOAD_VERSION = "LOAD_VERSION";
public final static String EVENTS_LOCATION = "EVENTS_LOCATION";
public final static String SET_SNAPSHOT_SCRIPT = "SET_SNAPSHOT_SCRIPT";
public final static String GET_EVENT_DIR = "GET_EVENT_DIR";
public final static String GET_EVENT_NODES = "GET_EVENT_NODES";
public final static String GET_EVENT_FILES = "GET_EVENT_FILES";
public final static String GET_CPS_NODES = "GET_CPS_NODES";
public final static String GET_CPS_FILES = "GET_CPS_FILES";
public final static String GET_FILE = "GET_FILE";
public final static String DOWNLOAD_FILE = "DOWNLOAD_FILE";
public final static String DOWNLOAD_EVENTFILE = "DOWNLOAD_EVENTFILE";
public final static String GET_EVENTFILE = "GET_EVENTFILE";
public final static String GET_LOADDIR = "GET_LOAD_DIR";
public final static String GET_LL_PACKAGE_DIR = "GET_LL_PACKAGE_DIR";
public final static String GET_LL_PACKAGES = "GET_LL_PACKAGES";
public final static String SEARCH_FILE = "SEARCH_FILE";
/**
 * Upper bound on the bytes returned by one download call; larger files take several calls with
 * increasing offsets.
 */
public static int MAXBATCH = 1000000;
/**
 * Filter codes for getFileNodes: DIR keeps only folders and FILE keeps only files.
 */
private final static String DIR = "1";
private final static String FILE = "2";

public static class FILESTRUCT implements Serializable{
	static final long serialVersionUID = 20051130123451L;
	public String name = null;
	public String path = null;
	public long size = 0;
	public long timestamp = 0;
	/**
	 * Shows just the file name when the entry is printed or listed.
	 */
	public String toString(){return name;};
}

public static DataSet chores(String arg, DataSet dsIn) throws Exception
{
	String cmd;
	// The argument is split only when "|" appears after the first character. "X|y" gives command X
	// and argument y, while a string that starts with "|" is taken whole as the command.
	if(arg.indexOf("|")>0){
		cmd = StringUtil.getFirstStrPart(arg, "|");
		arg = StringUtil.getLastStrPart(arg, "|");
	}else{
		cmd = arg; arg = "";
	};
	Object obj = null;
	if(LOAD_VERSION.equals(cmd)){
		obj = LlUtil.getInstallVersion();
	}else
	if(EVENTS_LOCATION.equals(cmd)){
		obj = EmsHelper.getEventRootDir();
	} else
	if(SET_SNAPSHOT_SCRIPT.equals(cmd)){
		// save to lifeline snapshot script
		String fname = LlUtil.getAttr().getScriptPath()+File.separator+InfGenerator.Generator.hot_fix.name()+".txt";
		// Reports the write outcome as "OK" or "Failed", so this command always returns a non-null
		// result.
		obj = FileUtil.writeToFile(fname, arg, true)?"OK":"Failed";
	} else
	if(GET_FILE.equals(cmd)){
		// A path outside the server folders leaves obj null, which ends in the "not in service"
		// exception below.
		String filePath = pathInServerDirs(arg);
		if(filePath!=null)
			obj = FileUtil.readFromFileByteArray(filePath);
	} else
	if(GET_EVENTFILE.equals(cmd)){
		String filePath = pathUnder(EmsHelper.getEventRootDir(), arg);
		if(filePath!=null)
			obj = FileUtil.readFromFileByteArray(filePath);
	} else
	if(DOWNLOAD_FILE.equals(cmd)){
		// Download commands return the filled request set, or null, directly; they skip the
		// "me-proxy" wrapping and the exception.
		return downloadFile(pathInServerDirs(arg), dsIn);
	} else
	if(DOWNLOAD_EVENTFILE.equals(cmd)){
		String filePath = pathUnder(EmsHelper.getEventRootDir(), arg);
		return downloadFile(filePath, dsIn);
	} else
	if(GET_CPS_NODES.equals(cmd)){
		obj = getFileNodes(arg, DIR);
	} else
	if(GET_CPS_FILES.equals(cmd)){
		obj = getFileNodes(arg, FILE);
	} else
	if(GET_EVENT_DIR.equals(cmd)){
		String loadDir = EmsHelper.getEventRootDir();
		obj = loadDir;
	} else
	if(GET_EVENT_NODES.equals(cmd)){
		obj = getEventFileNodes(arg, DIR);
	} else
	if(GET_EVENT_FILES.equals(cmd)){
		obj = getEventFileNodes(arg, FILE);
	} else
	if(GET_LOADDIR.equals(cmd)){
		obj = LlUtil.getInstallDir();
	} else
	if(GET_LL_PACKAGE_DIR.equals(cmd)){
		obj = LlUtil.getPkgDir();
	} else
	if(GET_LL_PACKAGES.equals(cmd)){
		obj = LlPackager.getPkgList();
	} else
	if(SEARCH_FILE.equals(cmd)){
		obj = searchFiles(arg);
	};
	
	// An unknown command and any lookup that yields null raise the same exception.
	if(obj!=null){
		DataSet ds = new DataSet();;
		ds.put("me-proxy", obj);;
		return ds;
	}else
		throw new Exception("The command \""+cmd+"\" is not in service");
}

public static Vector searchFiles(String pathFrom, String searchFor, boolean subfolders, boolean caseSensitive)
{
	Vector<FILESTRUCT> vecResult = new Vector<FILESTRUCT>();;
	// Returns an empty vector for a null start path or a blank search term. For a case-insensitive
	// search the term is lowercased once here, and searchFile lowercases each line to match.
	if(pathFrom==null||searchFor==null||searchFor.trim().length()<1)
		return vecResult;
	File top = new File(FileUtil.guaranteeFilePath(pathFrom));;
	if(top.exists()){
		searchFile(top, 
		  	caseSensitive?searchFor:searchFor.toLowerCase(), 
		  	vecResult, subfolders, caseSensitive);
	};
	return vecResult;
}

private static Object getFileNodes(String curId, String cmd)
{
	return getFileNodes(LlUtil.getInstallDir(), curId, cmd);
}

private static Object getEventFileNodes(String curId, String cmd)
{
	String loadDir = EmsHelper.getEventRootDir();
	return getFileNodes(loadDir, curId, cmd);
}

private static Object getFileNodes(String loadDir, String curId, String cmd)
{
	if(loadDir==null||curId==null)
		return null;
	curId = FileUtil.guaranteeFilePath(curId);
	// A node id must start with the separator after normalizing; it is then resolved under
	// loadDir, e.g. "/logs" under the install folder.
	if (!curId.startsWith(File.separator))
		return null;
	try{
		Vector<FILESTRUCT> vec = new Vector<FILESTRUCT>();;
		String dirPath = pathUnder(loadDir, curId);
		if (dirPath == null)
			return null;
		File dir = new File(dirPath);;
		if (!dir.exists() || !dir.isDirectory())
			return null;
		File[] files = dir.listFiles();;
		FILESTRUCT fs;
		int pos;
		for(int i=0; files!=null && i<files.length; i++)
		{
			// DIR skips plain files and FILE skips folders; any other code lists both.
			if (DIR.equals(cmd) && files[i].isFile() ||
				FILE.equals(cmd) && files[i].isDirectory())
				continue;
			fs = new FILESTRUCT();
			fs.path = files[i].getAbsolutePath();
			fs.size = files[i].length();
			pos = fs.path.lastIndexOf(File.separator);
			fs.name = fs.path.substring(pos+1);
			fs.timestamp = files[i].lastModified();
			vec.add(fs);
		};
		return vec;
	}catch(Throwable ex){};
	return null;
}

private static String pathUnder(String baseDir, String relPath)
{
	if(baseDir==null||relPath==null)
		return null;
	try{
		// An empty base means the filesystem root. Both sides are made canonical, so ".." and
		// links are resolved before the comparison.
		String basePath = new File(baseDir.length()>0?baseDir:File.separator).getCanonicalPath();
		String targetPath = new File(baseDir + relPath).getCanonicalPath();
		// The trailing separator stops a sibling that shares the prefix from passing: base
		// "/data/ev" accepts "/data/ev/a.txt" but not "/data/events/a.txt". The joined,
		// non-canonical path is what gets returned.
		String prefix = basePath.endsWith(File.separator)?basePath:basePath+File.separator;
		if(targetPath.equals(basePath) || targetPath.startsWith(prefix))
			return baseDir + relPath;
	}catch(IOException ex){};
	return null;
}

// MadEye opens files by the absolute paths that the listings give: the install, event and package folders
private static String pathInServerDirs(String path)
{
	if(path==null)
		return null;
	String targetPath;
	try{
		// The canonical target is compared with each server folder. The caller's path comes back
		// unchanged on a match; otherwise, or when canonicalization fails, the result is null.
		targetPath = new File(FileUtil.guaranteeFilePath(path)).getCanonicalPath();
	}catch(IOException ex){
		return null;
	}
	String[] baseDirs = {LlUtil.getInstallDir(), EmsHelper.getEventRootDir(), LlUtil.getPkgDir()};
	for(int i=0; i<baseDirs.length; i++){
		if(baseDirs[i]==null)
			continue;
		try{
			String basePath = new File(baseDirs[i]).getCanonicalPath();
			String prefix = basePath.endsWith(File.separator)?basePath:basePath+File.separator;
			if(targetPath.equals(basePath) || targetPath.startsWith(prefix))
				return path;
		}catch(IOException ex){};
	}
	return null;
}

private static DataSet downloadFile(String filePath, DataSet dsIn)
{
	// The caller must supply "offset". A missing, negative or unparsable offset, or an unreadable
	// file, yields null.
	if(dsIn==null||dsIn.get("offset")==null)
		return null;
	try{
		if(filePath==null)
			return null;
		filePath = FileUtil.guaranteeFilePath(filePath);
		File file = new File(filePath);;
		if(!file.exists() || !file.canRead())
			return null;
		int offset = Converter.objectToInt(dsIn.get("offset"), -1);;
		if(offset<0)
			return null;
		FileInputStream is = new FileInputStream(file);;
		// An offset at or past the end means the download is finished, which is signalled by null.
		if(is==null||is.available()<=offset){
			if(is!=null)
				is.close();
			return null;
		}
		// The chunk is whatever remains past the offset, capped at MAXBATCH. With 2,500,000 bytes
		// available, offset 2,000,000 gives 500,000, and offset 0 gives 1,000,000.
		int batchSize = is.available() - offset;;
		if(batchSize >  MAXBATCH )
			batchSize =  MAXBATCH ;
		byte[] bytes = new byte[batchSize];;
		if(offset>0)
			is.skip(offset);
		is.read(bytes);
		is.close();
		// Results go back in the same DataSet, with batchsize and maxsize as strings. The caller
		// can add batchsize to offset for the next call and stop at maxsize.
		dsIn.put("batchsize", ""+batchSize);;
		dsIn.put("data", bytes);;
		dsIn.put("maxsize", ""+file.length());;
		return dsIn;
	}catch(Throwable ex){};
	return null;
}

private static Vector searchFiles(String arg)
{
	// The argument has the form "path^term:flags", where flags may hold S for subfolders and C for
	// case-sensitive, e.g. "/opt^timeout:SC". Without "^" the result is empty.
	if(arg.indexOf("^")<0)
		return new Vector();
	String path = StringUtil.getFirstStrPart(arg, "^");;
	String last = StringUtil.getLastStrPart(arg, "^");;
	String searchFor = StringUtil.getFirstStrPart(last, ":");;
	boolean searchSubfolders = false;
	boolean caseSensitive = false;
	// Flags are read only when ":" sits after the first character and is not the last one;
	// otherwise both stay false.
	if(last.indexOf(":")>0 && !last.endsWith(":")){
		last = StringUtil.getLastStrPart(last, ":");;
		searchSubfolders = last.indexOf("S")>=0;
		caseSensitive = last.indexOf("C")>=0;
	};
	return searchFiles(path, searchFor, searchSubfolders, caseSensitive);
}

private static void searchFile(File fd, String searchFor, Vector<FILESTRUCT> vecResult, boolean subs, boolean caseSensitive)
{
	if(fd.isFile()){
		BufferedReader br=null;
		try{
			String filePath = fd.getAbsolutePath();;
			String ext= StringUtil.getLastStrPart(filePath, ".").toLowerCase();;
			// Files with these extensions are skipped by name and never opened.
			if(ext.equals("zip")||ext.equals("exe")||ext.equals("lib")||ext.equals("jar")||
				ext.equals("dll")||ext.equals("vsm")||ext.equals("gif"))
				return;
			br = new BufferedReader(new FileReader(fd));;
			String str;
			FILESTRUCT fs;
			int pos;
			// A file is added at most once, at its first matching line, and then the loop stops.
			while((str=br.readLine())!=null){
				if(!caseSensitive)
					str = str.toLowerCase();
				if(str.indexOf(searchFor)<0)
					continue;
				fs = new FILESTRUCT();
				fs.path = filePath;
				fs.size = fd.length();
				pos = fs.path.lastIndexOf(File.separator);
				fs.name = fs.path.substring(pos+1);
				fs.timestamp = fd.lastModified();
				vecResult.add(fs);
				break;
			}; 
			br.close();
		}catch(Throwable th){
			th.printStackTrace();
			if(br!=null)
			try{br.close();}catch(Throwable t){};
			return;
		};
	}else 
	if(fd.isDirectory()){
		File[] fds = fd.listFiles();;
		for(int i=0; fds!=null && i<fds.length; i++){
			// Without subfolders only the files directly in the starting folder are searched,
			// because nested folders are skipped here while the top folder is always entered.
			if(!subs && !fds[i].isFile())
				continue;
			searchFile(fds[i], searchFor, vecResult, subs, caseSensitive);
		};
	};
}
}
