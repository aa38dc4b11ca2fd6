/*
 * Packs a directory tree into a zip archive and unpacks an archive into an existing directory, and
 * also works as a command-line tool. The public zipDirectory overloads check the source directory,
 * open or accept a ZipOutputStream, and hand each file to addToZipFile, which names the entry by
 * the file's path minus the source root's length. The recursive overload walks subdirectories
 * depth-first. unzipDirectory reads entries in stream order, creates directories and parents as
 * needed, and rejects any entry whose path resolves outside the target.
 */
package com.cisco.nm.dcm.cs.framework.util.model;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtil
{
	/**
	 * Shared by all methods to switch progress printing on; only main sets it, so library callers
	 * get no console output.
	 */
	static boolean logEnabled = false;

    public static void main(String[] argv)
    {
        // Exactly three arguments are required (command, source, destination); anything else
        // prints usage and exits with status 1.
        if (argv.length != 3)
        {
            // Print usage only
            System.out.println("Usage: ZipUtil {zip | unzip} <src dir> <dest>");
            System.exit(1);
        }

        logEnabled = true;
        
        String cmd = argv[0];
        String src = argv[1]; 
        String dest = argv[2]; 
        
        if ("zip".equals(cmd) == true) {

            System.out.println("***** Start time: " + new Date());
            try {
            	// Failures are printed rather than rethrown, so the stop time is still printed and
            	// the exit status stays 0.
            	zipDirectory(src, dest);
            }
            catch (Exception ex) {
            	System.out.println("Exception: " + ex);
            }
            System.out.println("***** Stop time: " + new Date());
        } 
        else if ("unzip".equals(cmd) == true) {
            System.out.println("***** Start time: " + new Date());
            try {
                File srcFile = new File(src);
                // The stream opened here is passed to unzipDirectory, which reads from it but does
                // not close it.
                ZipInputStream zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(srcFile)));
                File output = new File(dest);
            	unzipDirectory(zis, output);
            }
            catch (Exception ex) {
            	System.out.println("Exception: " + ex);
            }
            System.out.println("***** Stop time: " + new Date());
        }
        else {
            // Print usage only
            System.out.println("Usage: ZipUtil {zip | unzip} <src dir> <dest>");
            System.exit(1);
        }
    }

    /**
     * Zip all directory under a given directory to a zip file.
     * 
     * @param srcRoot
     *    File path of the directory to be zip.
     * @param target
     *    File path of the target zip file.
     *    
     * @throws SecurityException
     *    The caller doesn't have proper permission.
     * @throws Exception
     */
    public static void zipDirectory(String srcRoot, String target)
    throws Exception
    {
        try {
        	File srcFp = new File(srcRoot);
        	if (srcFp.exists() && srcFp.isDirectory()) {
        		if (logEnabled) {
        		    System.out.println("Zip directory " + srcRoot + " to " + target);
        		}
                ZipOutputStream zos = null;
                try {
                    File dstFp = new File(target);
                	// FileOutputStream creates the target file or truncates an existing one before
                	// any entry is written.
                	zos = new ZipOutputStream(new FileOutputStream(dstFp));
                    // The root path length is cut from each file path to form entry names, so for
                    // root "/data/cfg" (length 9) the file "/data/cfg/a/b.txt" becomes entry
                    // "/a/b.txt", keeping the leading separator.
                    int prefixLen = srcFp.getPath().length();
                	zipDirectory(zos, srcFp, prefixLen);
                	// Closing writes the zip central directory; without it the target file is not
                	// a readable archive.
                	zos.close();
                } 
                catch (Exception ex) {
                	if (zos != null) {
                		zos.close();
                	}
                	// The cause is reduced to its message text, so callers get a plain Exception
                	// with no chained cause.
                	throw new Exception("cannot zip directory: " + ex.getMessage());
                }
            }
        	else {
        		throw new Exception("The given path is not a directory for zip: " + srcRoot);
        	}
        }
        catch(SecurityException ex) {
			throw ex;
        }
	}
    
    /**
     * Zip all directory under a given directory to a zip stream.
     * 
     * @param srcRoot
     *    File path of the directory to be zip.
     * @param zos
     *    Zip stream to write the entries to.
     *    
     * @throws SecurityException
     *    The caller doesn't have proper permission.
     * @throws Exception
     */
    public static void zipDirectory(String srcRoot, ZipOutputStream zos)
    throws Exception
    {
        try {
        	File srcFp = new File(srcRoot);
        	if (srcFp.exists() && srcFp.isDirectory()) {
                // This overload leaves the caller's stream open on success so more entries can
                // follow, but closes it on failure before rethrowing.
                try {
                    int prefixLen = srcFp.getPath().length();
                	zipDirectory(zos, srcFp, prefixLen);
                } 
                catch (Exception ex) {
                	if (zos != null) {
                		zos.close();
                	}
                	throw new Exception("cannot zip directory: " + ex.getMessage());
                }
            }
        	else {
        		throw new Exception("The given path is not a directory for zip: " + srcRoot);
        	}
        }
        catch(SecurityException ex) {
			throw ex;
        }
	}
    
    /**
     * Zip files to a zip file.
     * 
     * @param files
     *    List of file path.
     * @param target
     *    File path of the target zip file.
     *    
     * @throws SecurityException
     *    The caller doesn't have proper permission.
     * @throws Exception
     */
    public static void zipDirectory(String srcRoot, List files, String target)
    throws Exception
    {
        try {
        	File srcFp = new File(srcRoot);
        	if (srcFp.exists() && srcFp.isDirectory()) {
        		if (logEnabled) {
        		    System.out.println("Zip " + files.size() + " " + srcRoot + " files to " + target);
        		}
                ZipOutputStream zos = null;
                try {
                    File dstFp = new File(target);
                	zos = new ZipOutputStream(new FileOutputStream(dstFp));
                    // Each listed path is cut at this length by position only, so every path must
                    // start with the srcRoot path for its entry name to be right.
                    int prefixLen = srcFp.getPath().length();
                    Iterator i = files.iterator();
                    while (i.hasNext() == true) {
                        String path = (String)i.next();
                        if (logEnabled) {
                        	System.out.println(path);
                        }
                        File file = new File(path);
                        // Paths that do not name an existing regular file, such as directories or
                        // missing files, are skipped without an error.
                        if (file.isFile() == true) {
                            addToZipFile(zos, file, prefixLen);
                        }
                    }
                    zos.close();
                } 
                catch (Exception ex) {
                	if (zos != null) {
                		zos.close();
                	}
                	throw new Exception("cannot zip directory: " + ex.getMessage());
                }
            }
        	else {
        		throw new Exception("The given path is not a directory for zip: " + srcRoot);
        	}
        }
        catch(SecurityException ex) {
			throw ex;
        }
	}
    
    /**
     * Writes one file as one entry: it opens the entry, copies the file bytes in 10000-byte
     * chunks, and then closes the entry.
     */
    private static void addToZipFile(ZipOutputStream zos, File f, int prefixLen)
	throws Exception
    {
        int BUF_SIZE = 10000;
		byte[] buf = new byte[BUF_SIZE];
		String path = f.getPath().substring(prefixLen);
		if (logEnabled) {
			System.out.println("add: " + path.replace('\\', '/') + ", size=" + f.length());
		}

		// Windows separators are turned into forward slashes, the separator the zip format uses in
		// entry names.
		ZipEntry entry = new ZipEntry(path.replace('\\', '/'));
		zos.putNextEntry(entry);

		// A zero-length file still gets an entry, just one with no data.
		if (f.length() > 0) {
        	FileInputStream is = new FileInputStream(f);
        	try {
    		int n,sz 	= (int)f.length();
    		int count 	= 0;
    		while(((n = is.read(buf, 0, BUF_SIZE)) != -1)) {
    			zos.write(buf, 0, n);
    			count+=n;
    			// The copy stops once the length taken at the start has been reached, so bytes
    			// added to the file while it is being copied are left out.
    			if(count >= sz) {
    				break;
     			}
    		}
        	} finally {
    		is.close();
        	}
        }

		zos.closeEntry();
		zos.flush();
	}
    
    /**
     * Adds every regular file under fp, recursing into subdirectories; prefixLen stays the root's
     * length throughout so entry names remain relative to the root.
     */
    public static void zipDirectory(ZipOutputStream zos, File fp, int prefixLen)
	throws Exception
	{
		List pendingDirs = new LinkedList();
	
		// List files under the current directory
		String[] flist = fp.list();
		// list() returns null if fp is not a readable directory, so such a directory adds nothing.
		// Children are visited in whatever order list() returns.
		if (flist != null && flist.length > 0) {
			int sz = flist.length;
			for (int i = 0; i < sz; i++) {
				File childFp = new File(fp, flist[i]);
                if (childFp.isFile() == true) {
                	addToZipFile(zos, childFp, prefixLen);
                } 
                else if (childFp.isDirectory() == true) {
                	// Only files get entries, so an empty directory leaves no trace in the
                	// archive.
                	zipDirectory(zos, childFp, prefixLen);
                }
			}
		}
	}
    
    /**
     * Extracts every entry of zis under fp, which must already exist as a directory. Files with
     * the same name are overwritten. The stream is left open for the caller.
     */
    public static void unzipDirectory(ZipInputStream zis, File fp)
    throws Exception
    {
        if (fp.exists() == true && fp.isDirectory() == true) {
	        byte data[] = new byte[1000]; //create a buffer to abstract the compressed file
            try {
            	// Now write out the contents of the archive
		        ZipEntry e = null;
                while((e = zis.getNextEntry()) != null) {
		        	int sz = 0;
		        	int len = 0;
		        	File outFp = new File(fp, e.getName());
		        	// Reject entries that would be written outside the target directory
		        	if (!outFp.getCanonicalFile().toPath().startsWith(fp.getCanonicalFile().toPath())) {
		        		throw new Exception("Invalid zip entry: " + e.getName());
		        	}
		        	if (e.isDirectory()) {
		        		// The entry is a directory
		        		if (outFp.exists() == false) {
		        			outFp.mkdirs();
		        		}
		        	}
		        	else {
			        	// Parent directories are created on demand because an archive may list a
			        	// file without a separate entry for its directory.
			        	File parentFp = outFp.getParentFile();
			        	// The parent directory should present. If not, create it.
			        	if (parentFp.exists() == false) {
			        		parentFp.mkdirs();
			        	}
			            // The entry is a file
		            	BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(outFp));
		            	try {
			            // ZipInputStream.read returns -1 at the end of the current entry, which
			            // ends the loop before getNextEntry moves on.
			            while((len = zis.read(data, 0, 1000)) > 0) {
			            	bos.write(data, 0, len);
			            	sz += len;
			            }
			            bos.flush();
		            	} finally {
			            bos.close();
		            	}
		    			if (logEnabled) {
		    				System.out.println("write to " + fp.getPath() + e.getName() +  ": size=" + sz);
		    			}
		        	}
		        }
            }
            catch(Exception ex) {
            	throw ex;    		
            }
        }
        else {
    		// A target that is missing, or is a plain file, is rejected before any entry is read.
    		throw new Exception("The directory does not exist: "+ 
    			fp.getPath());
        }
    }
}
