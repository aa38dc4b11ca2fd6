/*
 * Command-line front end for SGZ archives. "t" lists and "x" extracts each archive named. "c"
 * builds one archive from every file under the current directory, walking directories recursively
 * and skipping the archive being written. Extraction resolves each entry's canonical path and
 * refuses any entry that would land outside the current directory. Errors on one archive are
 * printed, and the loop moves on to the next archive.
 */
package com.cisco.nm.util.sgz;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;

/*
  SGZ -- file format for holding a collection of files
  (like a ZIP file) but compressed using a choice of methods (gzip,
  bzip2, lzma, or none).
*/
public 
class SgzExample
{
    // The archive being written by create(), which is not added to itself.
    private static File outputFile;

    /**
     * Compares canonical paths, so the output archive is recognised even when the walk reaches it
     * by a different relative path; a path that cannot be resolved counts as not the archive.
     */
    private static
    boolean isOutputFile(File f)
    {
	try {
	    return f.getCanonicalFile().equals(outputFile);
	}
	catch (IOException ex) {
	    return false;
	}
    }

    private static
    void list(String fn)
	throws Exception
    {
	SgzInputFile sif=new SgzInputFile
	    (new FileInputStream(fn));

	SgzEntry e;
	try {
	    while ((e=sif.getNextEntry())!=null) {
		// Entries stored with null data are shown with length 0.
		System.out.println(e.name+" "+(e.data==null ? 0 : e.data.length));
	    }
	}
	finally {
	    sif.close();
	}
    }

    private static
    void extract(String fn)
	throws Exception
    {
	SgzInputFile sif=new SgzInputFile
	    (new FileInputStream(fn));

	try {
	    // A trailing separator is appended so that a base of /x/a does not also accept a sibling
	    // such as /x/ab.
	    String basePath=new File(".").getCanonicalPath();
	    if (!basePath.endsWith(File.separator))
		basePath+=File.separator;

	    SgzEntry e;
	    while ((e=sif.getNextEntry())!=null) {
		System.out.println("extracting "+e.name+" "+(e.data==null ? 0 : e.data.length));
		File f=new File("./"+e.name);
		File cf=f.getCanonicalFile();
		// An entry such as "../f" resolves outside the base and aborts extraction of this archive.
		if (!cf.getPath().startsWith(basePath))
		    throw new IOException
			("entry "+e.name+" is outside the current directory");
		File parent=cf.getParentFile();
		// Creates any missing directories for nested entries, such as "sub/dir/f".
		if (!parent.exists())
		    parent.mkdirs();
		FileOutputStream fos=new FileOutputStream(f);
		try {
		    // An entry with null data produces an empty file.
		    if (e.data!=null)
			fos.write(e.data);
		}
		finally {
		    fos.close();
		}
	    }
	}
	finally {
	    sif.close();
	}
    }

    private static
    void recurseInto(final SgzOutputFile sof,
		     final String relpath,
		     File d)
    {
	// list is used only for its callback: accept does the work, then returns false, so the
	// returned array stays empty. Directories recurse with relname+"/", giving entries names like
	// "sub/file.txt".
	d.list(new FilenameFilter() {
		public boolean accept(File dir, String name) {
		    File ef=new File(dir,name);
		    String relname=relpath+name;
		    if (ef.isDirectory()) {
			recurseInto(sof,relname+"/",ef);
		    }
		    else if (!isOutputFile(ef)) {
			System.out.println("adding "+
					   relname);
			try {
			    sof.addEntry(new SgzEntry(relname,ef));
			}
			catch (Exception ex) {
			    ex.printStackTrace();
			    // A file that cannot be added ends the program with status 1.
			    System.exit(1);
			}
		    }
		    return false;
		}
	    });
    }
    
    private static
    void create(String fn)
	throws Exception
    {
	// Set before the walk starts, so that isOutputFile can exclude the archive from its own
	// contents.
	outputFile=new File(fn).getCanonicalFile();
	SgzOutputFile sof=new SgzOutputFile(new FileOutputStream(fn));
	recurseInto(sof,"",new File("."));
	sof.close();
    }

    private static
    void usageHalt()
    {
	System.out.println
	    ("usage: SgzExample "+
	     "((t|x) <sgzfile> {<sgzfile>} | "+
	     "c <sgzfile>)");
	// The usage message exits with status 0.
	System.exit(0);
    }
    
    public static
    void main(String[] args)
    {
	if (args.length<2)
	    usageHalt();

	String cmd=args[0];
	if (cmd.equals("t"))
	    for (int i=1; i<args.length; i++) {
		try {
		    list(args[i]);
		}
		catch (Exception ex) {
		    ex.printStackTrace();
		}
	    }
	else
	if (cmd.equals("x"))
	    for (int i=1; i<args.length; i++) {
		try {
		    extract(args[i]);
		}
		catch (Exception ex) {
		    ex.printStackTrace();
		}
	    }
	else
	if (cmd.equals("c")) {
	    // "c" takes exactly one archive name.
	    if (args.length>2) {
		usageHalt();
	    }
	    try {
		create(args[1]);
	    }
	    catch (Exception ex) {
		ex.printStackTrace();
	    }
	}
	else
	    usageHalt();
    }
}
