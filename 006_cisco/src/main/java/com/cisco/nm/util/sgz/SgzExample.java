/*
 * A command-line tool with three modes: t lists each archive's entries with their sizes, x writes
 * each entry to a file below the current directory, and c packs every file under the current
 * directory into one new archive. Listing and extracting pull entries with getNextEntry until it
 * returns null and close the archive in a finally block. Creating walks the directory tree
 * depth-first, naming entries by their relative path with "/" between folders, and skips the
 * archive file being written.
 */
package com.cisco.nm.util.sgz;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;

public class SgzExample
{
    private static void list(String fn)
    throws Exception
    {
        SgzInputFile sif = new SgzInputFile(new FileInputStream(fn));
        try
        {
        for (;;)
        {
            SgzEntry e;
            if ((e = sif.getNextEntry()) == null)
                break;
            System.out.println(e.name + " " + e.data.length);
        }
        }
        finally
        {
        sif.close();        
        }
    }

    private static void extract(String fn)
    throws Exception
    {
        SgzInputFile sif = new SgzInputFile(new FileInputStream(fn));
        // The separator is appended so the prefix check below accepts only paths inside this
        // folder, not a sibling whose name merely starts the same.
        String basePath = new File(".").getCanonicalPath();
        if (! basePath.endsWith(File.separator))
            basePath += File.separator;
        try
        {
        for (;;)
        {
            SgzEntry e;
            if ((e = sif.getNextEntry()) == null)
                break;
            System.out.println("extracting " + e.name + " " + e.data.length);
            File f = new File("./" + e.name);
            File canon = f.getCanonicalFile();
            // An entry name such as "../x" resolves outside the current directory and stops the
            // extraction with an exception.
            if (! canon.getPath().startsWith(basePath))
                throw new IOException("entry outside extraction folder: " + e.name);
            File parent = canon.getParentFile();
            // Missing folders along the entry's path are created before the file is written.
            if (! parent.exists())
                parent.mkdirs();
            FileOutputStream fos = new FileOutputStream(f);
            fos.write(e.data);
            fos.close();
        }
        }
        finally
        {
        sif.close();        
        }
    }

    // canonical location of the archive being created, never packed into itself
    private static File archiveFile;

    /**
     * Recurses by hand into subfolders, passing the relative prefix with a trailing "/"; the
     * archive stream is shared by every level.
     */
    private static void recurseInto(final SgzOutputFile sof, final String relpath, File folder)
    {
        // the filter is only used to visit each entry; nothing is collected
        folder.list(new FilenameFilter (){
            public boolean accept(File dir, String name)
            {
                File ef = new File(dir, name);
                String relname = relpath + name;
                if (ef.isDirectory())
                {
                    recurseInto(sof, relname + "/", ef);
                }
                else
                {
                    try
                    {
                        // The archive is written inside the folder being packed, so it would
                        // otherwise be added to itself.
                        if (ef.getCanonicalFile().equals(archiveFile))
                            return false;
                        System.out.println("adding " + relname);
                        sof.addEntry(new SgzEntry(relname, ef));
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                        // Any failure adding a file ends the process with status 1, since the
                        // archive would be incomplete.
                        System.exit(1);
                    }
                }
                return false;
            }
        });
    }

    private static void create(String fn)
    throws Exception
    {
        SgzOutputFile sof = new SgzOutputFile(new FileOutputStream(fn));
        // Must be set before the walk starts because recurseInto compares every file against it.
        archiveFile = new File(fn).getCanonicalFile();
        recurseInto(sof, "", new File("."));
        // Closing after the walk writes out everything still pending in the archive stream.
        sof.close();
    }

    private static void usageHalt()
    {
        System.out.println("usage: SgzExample ((t|x) <sgzfile> {<sgzfile>} | c <sgzfile>)");
        System.exit(0);
    }
    public static void main(String[] args)
    {
        if (args.length < 2)
            usageHalt();
        String cmd = args[0];
        if (cmd.equals("t"))
        {
            for (int i=1; i<args.length; i++)
            {
                // Each archive is handled on its own; a failure is printed and the loop goes on
                // with the next one.
                try
                {
                    list(args[i]);
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }    
        }
        else if (cmd.equals("x"))
        {
            for (int i=1; i<args.length; i++)
            {
                try
                {
                    extract(args[i]);
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }    
        }
        else if (cmd.equals("c"))
        {
            // Create takes exactly one archive name; more arguments show the usage and exit.
            if (args.length > 2)
                usageHalt();
            try
            {
                create(args[1]);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        else
            usageHalt();
    }
}
