/*
 * Reads a zip archive whose entries sit under a "lifeline" prefix and presents it as a tree of
 * folders and files. initialize opens the archive, records its base name and modification time,
 * and decides from the first entry whether names use the platform separator or "/". Every later
 * lookup uses that open ZipFile and separator, so initialize must come first; cleanup closes the
 * archive, after which lookups need a new initialize. getChildNodes lists one level of a folder,
 * and the text search builds on it, while the entry readers and extractors look entries up
 * directly. The static unzipZipFile works outside any instance.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.cs.platform.lifeline.InfGenerator;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.FileUtil;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.rmo.server.lifeline.MeProxy;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipStore
{
	/**
	 * Starts as the platform separator and is switched to "/" by initialize when the first entry
	 * name lacks it.
	 */
	private String folderSep = File.separator;
	private ZipFile zipFile  = null;
	private String  zipFileName = null;
	private long timestamp = 0;

	public String getConfigNode()
	{
		// Node paths are the separator followed by a generator name, e.g. "/" plus the name of
		// RMO_mapping.
		return (folderSep+InfGenerator.Generator.RMO_mapping.name());
	}

	public String getConfigNode_o()
	{
		return (folderSep+"ime_config");
	}

	public String getEventsNode()
	{
		return (folderSep+InfGenerator.Generator.Events.name());
	}
	
	public boolean isDbBackupNode(String nodeId)
	{
		if( nodeId == null) return false;
		// A node counts as a database backup when its path begins with the separator and the name
		// of Config_db or EMS_db.
		return( nodeId.startsWith(folderSep+InfGenerator.Generator.Config_db.name()) ||
		          nodeId.startsWith(folderSep+InfGenerator.Generator.EMS_db.name()));
	}
	
	public String getRootPath()
	{
		return "lifeline";
	}
	
	public String getZipFileName()
	{
		return zipFileName;
	}

	public String getSeparator()
	{
		return folderSep;
	}

	public long getFileTimestamp()
	{
		return timestamp;
	}
	
	public String initialize(File file)
	{
		// Returns an error message on failure and null on success.
		if( file == null || !file.exists() || !file.isFile()) 
			return "The zip file does not exist";
		
		try {
			zipFile = new ZipFile(file);
			if( zipFile.size() < 1) return "The zip file is empty";
			
			zipFileName = StringUtil.getLastStrPart(file.getName(),File.separator);
			// Drops the last four characters, the ".zip" suffix: "backup.zip" gives "backup".
			zipFileName = zipFileName.substring(0,zipFileName.length()-"zip".length()-1);
			timestamp = file.lastModified();
		} catch(Throwable th) {			
			return Converter.stackTraceToString(th,1024);
		}
		
		// Only the first entry is inspected: if its name lacks the current separator, "/" is used
		// from then on.
		Enumeration entries = zipFile.entries();
		while( entries.hasMoreElements()) {
		    ZipEntry entry = (ZipEntry)entries.nextElement();
		    String name = entry.getName();
		    // check folder separator in the zip file
		    if( name.indexOf(folderSep) < 0) folderSep="/";
		    break;
		}

		return null; // success
	}
	
	public void cleanup()
	{
		if( zipFile != null) {
			try {
				zipFile.close();
			} catch(Throwable th) { }
		}
		zipFile = null;
	}
	
	public Vector<String> getFolders(String nodePar)
	{
		return getChildNodes(nodePar,false);
	}
	
	public Vector<String> getLeaves(String nodePar)
	{
		return getChildNodes(nodePar,true);
	}
	
	protected Vector<String> getChildNodes(String nodePar, boolean getLeaves)
	{
		if( nodePar == null) return null;
		// Ensures a trailing separator, so "/Events" and "/Events/" give the same children and a
		// sibling like "/EventsOld" does not match.
		if( !nodePar.endsWith(folderSep)) nodePar += folderSep;
		// Entry names are compared after cutting off the length of the root prefix ("lifeline", 8
		// characters).
		int loadLen = getRootPath().length();
		int parLen = nodePar.length();
		String name;
		int pos;
		Vector<String> vecNode = new Vector<String>();
		ZipEntry entry;

		Enumeration entries = zipFile.entries();
		while( entries.hasMoreElements()) {
			try {
				entry = (ZipEntry)entries.nextElement();
				name = entry.getName().substring(loadLen);
				if( !name.startsWith(nodePar)) continue;
				// A separator past the parent prefix means the entry lies in a subfolder. With
				// nodePar "/Events/", entry "lifeline/Events/a.txt" has none and yields leaf
				// "a.txt", while "lifeline/Events/sub/b.txt" finds one at index 11 and yields
				// folder "sub", added once however many files it holds.
				pos = name.indexOf(folderSep,parLen);
				if( getLeaves && pos < 0) {
					name = name.substring(nodePar.length());
					if( !vecNode.contains(name)) vecNode.add(name);
				} else if( !getLeaves && pos > 0){
					name = name.substring(parLen,pos);
					if( !vecNode.contains(name)) vecNode.add(name);
				}
			} catch(Throwable ex) {
				ex.printStackTrace();
			}
		} // while( entries.hasMoreElements())

		return vecNode;
	}
	
	public Object getRawEntry(final String name1, boolean toRead)
	{		
		try {
			if( name1 == null) return null;
			// Accepts paths with or without the root prefix and leading separator, so with "/" as
			// separator both "Events/a.txt" and "/Events/a.txt" map to "lifeline/Events/a.txt".
			String name = (name1.startsWith(getRootPath()))?
					name1 : getRootPath() + (name1.startsWith(folderSep)?"" : folderSep) + name1;
			
			ZipEntry entry = zipFile.getEntry(name);
			if( entry == null) return null;
			
			int len = (int)entry.getSize();
			// Entries of unknown size (-1) or zero length give null.
			if( len < 1) return null;
			byte[] data = new byte[len];
			InputStream is = zipFile.getInputStream(entry);			
			String ext = StringUtil.getLastStrPart(name,".").toLowerCase();
			// When toRead is set, entries with one of these text extensions come back as the open
			// InputStream, which the caller must close; all others are read fully into memory.
			if( toRead && ( "txt".equalsIgnoreCase(ext) || "cisco".equals(ext) || "dal".equals(ext) || "dcm".equals(ext)))
				return is;

			BufferedInputStream bis = new BufferedInputStream(is);
			FileUtil.readIs(bis,0,data,0,len);
			bis.close();			
			// Nested zip entries come back as raw bytes; other entries are passed to
			// Converter.byteArrayToObject and its result is returned.
			if( "zip".equalsIgnoreCase(ext)) return data;
			else return Converter.byteArrayToObject(data);
		} catch( Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	public boolean getRawEntryInfo(MeProxy.FILESTRUCT fs)
	{		
		try {
			// Rewrites fs.path in place to the full entry name, so the caller sees the prefixed
			// path afterwards.
			if( !fs.path.startsWith(getRootPath())) 
				fs.path = getRootPath() + (fs.path.startsWith(getSeparator())?"" : getSeparator()) + fs.path;			
			ZipEntry entry = zipFile.getEntry(fs.path);
			if( entry == null) return false;
			fs.size = entry.getSize();
			// Size and time come from the zip entry; when the entry is missing they are left as
			// they were and false is returned.
			fs.timestamp = entry.getTime();
			return true;
		} catch( Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	/***********************************************************/

	public Vector searchFiles(String path, String searchFor, boolean subs, boolean caseSensitive)
	{
		Vector<MeProxy.FILESTRUCT> vecResult = new Vector<MeProxy.FILESTRUCT>();
		// Null arguments or a blank search string give an empty result rather than null.
		if( path == null || searchFor == null || searchFor.trim().length() < 1) return vecResult;
		searchFor = searchFor.trim();
		// For a case-insensitive search the pattern is lowercased here and each line in the
		// helper, so both sides compare in lower case.
		if( !caseSensitive) searchFor = searchFor.toLowerCase();
		searchFiles( path, searchFor, vecResult, subs, caseSensitive);
		return vecResult;
	}

	public boolean extractEntryToFile(String zipPath1, String filePath)
	{		
		try {
			// Same root-prefix rule as getRawEntry.
			String zipPath = (zipPath1.startsWith(getRootPath()))?
					zipPath1 : getRootPath() + (zipPath1.startsWith(getSeparator())?"" : getSeparator()) + zipPath1;
			
			ZipEntry entry = zipFile.getEntry(zipPath);
			if( entry == null) return false;
			
			// Creates the target before opening it; an existing file is overwritten.
			FileUtil.createFile(filePath);
    		FileOutputStream fos = new FileOutputStream(filePath);
            BufferedInputStream is = new BufferedInputStream( zipFile.getInputStream(entry));

        	int bytesRead = - 1;
        	byte[] data = new byte[1024];
        	while((bytesRead = is.read(data)) > 0)
        		fos.write(data,0,bytesRead);

            fos.flush(); fos.close(); is.close();
            return true;
		} catch( Throwable t) {
			t.printStackTrace();
		}
		return false;
	}
	
	public boolean unzipBranchToFile(String ziproot, String treeNode, Vector vecNodes, String destRoot)
	{
		if( treeNode == null || destRoot == null) return false;
		try {					
				// Only nodes strictly inside treeNode are extracted: with treeNode "/Events",
				// "/Events/a/b.txt" is written to destRoot/a/b.txt, while "/Events/" itself and
				// unrelated paths are skipped.
				String rootFrom = treeNode + (treeNode.endsWith(folderSep)?"" : folderSep);
				for(int v=0; v < vecNodes.size(); v++) {
					String node = (String)vecNodes.get(v);
					if( node.length() <= rootFrom.length() || !node.startsWith(rootFrom)) continue;
					String fname;
					String fpath = destRoot;
					node = node.substring(rootFrom.length());
					int pos = node.lastIndexOf(folderSep);
					if( pos < 0) fname = node;
					else {
						fpath += File.separator + node.substring(0,pos);
						fname = node.substring(pos+1);
					}

					// The lookup joins ziproot to the node's full, unstripped path; nodes without
					// a matching entry are skipped silently.
					String zipPath = ziproot+(String)vecNodes.get(v);
					ZipEntry entry = zipFile.getEntry(zipPath);
					if( entry == null) continue;
					MDIClient.setWaitLogo(null,zipPath);
					
					File destDir = new File(fpath);
					// Creates each file's folder chain as needed before writing.
					if( !destDir.isDirectory()) destDir.mkdirs();

					FileOutputStream fos = new FileOutputStream( fpath + File.separator + fname);
		            BufferedInputStream is = new BufferedInputStream( zipFile.getInputStream(entry));
	
		        	int bytesRead = - 1;
		        	byte[] data = new byte[1024];
		        	while((bytesRead = is.read(data)) > 0)
		        		fos.write(data,0,bytesRead);
	
		            fos.flush(); fos.close(); is.close();	
				}
				return true;
		} catch( Throwable t) {
			t.printStackTrace();
		}
	
		return false;
	}
	
	/** unpack the entries of the zip file (by their last name part) directly into the destination dir */
	public static boolean unzipZipFile(final File dir, File zipFile) throws Exception
	{
		// Unlike the instance methods this throws instead of returning false, and it requires both
		// the archive and an existing target directory.
		if( !zipFile.exists()) throw new Exception("The zip file does not exist: "+zipFile.getName());
		if( !dir.exists() || !dir.isDirectory()) throw new Exception("The target directory does not exist: "+dir.getPath());
		//==============================================================================
        try {
            ZipFile zFile = new ZipFile(zipFile);
            Enumeration entries = zFile.entries();
            String itemName, folderSep=null;
            
            while(entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry)entries.nextElement();
                itemName = entry.getName();
                // The separator is chosen once from the first entry: the platform one if that name
                // contains it, else "/".
                if( folderSep == null) 
                	folderSep = (itemName.indexOf(File.separator)<0)?"/":File.separator;
                
                String relPath = StringUtil.getLastStrPart(itemName,folderSep);
                MDIClient.setWaitLogo(null,relPath);
                // Because only the last name part is kept, same-named entries from different
                // folders overwrite each other in dir.
                File fileOut = new File(dir,relPath);
                if( entry.isDirectory()) fileOut.mkdirs();
                else {
	    			File parDir = fileOut.getParentFile();
	    			if( !parDir.exists()) parDir.mkdirs();
	    			int len = (int)entry.getSize();
	    			// Entries larger than 20,000,000 bytes or of unknown size are skipped without
	    			// error.
	    			if( len > 20000000 || len < 0) continue;
	    			byte[] data = new byte[len];

	    			FileOutputStream  fos  = new FileOutputStream(fileOut);
	    			BufferedOutputStream dest = new BufferedOutputStream(fos);
	    			int count;
	    			// A zero-length entry still produces an empty file.
	    			if( len==0) dest.write(data);
    				else {
    	    			InputStream is = zFile.getInputStream(entry);
    	    			// Reads into a buffer the size of the whole entry, writing whatever each
    	    			// read returns until the stream ends.
    	    			while((count = is.read(data,0, len)) > 0)
    	    				dest.write(data,0,count);
	    				is.close();
    				}
	    			dest.flush();
	    			fos.close();
	    			dest.close();
                }
            }
            zFile.close();
            return true;
        } catch (IOException ex) {
            // I/O failures reach the caller unchanged.
            throw ex;
        }
	}
	/***********************************************************/
	
	private void searchFiles(String path, String searchFor, Vector<MeProxy.FILESTRUCT> vecResult, 
			boolean subs, boolean caseSensitive)
	{
		// Scans each leaf file directly in path; a file whose text contains the pattern on some
		// line is added once, at its first matching line.
		Vector vecLeaf = getLeaves(path);
		if( vecLeaf != null && vecLeaf.size() > 0) {
			for(int v=0; v<vecLeaf.size(); v++) {
				String name = (String)vecLeaf.get(v);
				String addr = path + (path.endsWith(folderSep)? "" : folderSep) + name;
				ZipEntry entry = zipFile.getEntry(getRootPath() + addr);
				// Missing or empty entries are not opened.
				if( entry == null || entry.getSize() < 1) continue;
				BufferedReader br = null;
				try {
					br = new BufferedReader(new InputStreamReader(zipFile.getInputStream(entry)));
				    String str;
				    while( (str = br.readLine()) != null) {
				    	if( !caseSensitive) str = str.toLowerCase();
				    	if( str.indexOf(searchFor)<0) continue;
						MeProxy.FILESTRUCT fs = new MeProxy.FILESTRUCT();
						fs.name = name;
						fs.path = addr;
						fs.size = entry.getSize();
						fs.timestamp = entry.getTime();
				    	vecResult.add(fs);
				    	break;
				    }
					br.close();
				} catch( Throwable th) {
					// A read error on one file only closes it, and the search moves on to the
					// next.
					if( br != null) try { br.close(); } catch( Throwable th2){};
				}
			}
		}
		// Recurses depth-first into each subfolder only when subs is set, collecting into the
		// shared result vector.
		if( !subs) return;
		
		Vector vecNodes = getFolders(path);	
		if( vecNodes != null && vecNodes.size() > 0) {
			for(int v=0; v<vecNodes.size(); v++) {
				searchFiles( path + (path.endsWith(folderSep)?"" : folderSep) + (String)vecNodes.get(v),
						     searchFor, vecResult, subs, caseSensitive);
			}
		}		
	}
}
