/*
 * Keeps a data directory tree within a megabyte quota by deleting output files named in
 * files-ready list files. enforceDiskUsage adds up file sizes recursively with getDirDiskUsage.
 * Once usage reaches the quota, it asks cleanUp to free the excess plus a tenth of the quota.
 * cleanUp goes through the filesready lists in the configured directory in name order and locks
 * each one. It deletes listed files under the target directory until enough bytes are freed, then
 * rewrites the list without the entries it removed. Files that appear in no list are never
 * deleted.
 */
package com.cisco.nfc.collector.writer;

import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.logging.NFCLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Arrays;

public class MaxDiskUsage
{
    private static final NFCLogger log = (NFCLogger)NFCLogger.getLogger(MaxDiskUsage.class);
    /**
     * Read once when the class loads and used to skip building debug messages.
     */
    private static final boolean debugEnabled = log.isDebugEnabled();
    
    /**
     * Check and enforce the maximum total disk usage for the specified data
     * file directory.  If it's over the limit, then delete files until the
     * usage is under the limit.
     * 
     * Old files are deleted until the usage is over the limit by nothing and
     * a tenth of the limit is freed on top of that.
     */
    public static void enforceDiskUsage(File dir, int maxUsageInMB) 
    { 
        if (debugEnabled)
        {
            log.debug("maxdiskusage.enforcediskusage.called", dir.getAbsolutePath());
        }
        
        // if the quota is set to 0 (zero), then no quota management
        if (maxUsageInMB == 0)
        {
            return;
        }
      
        try
        {
            // Throws IllegalArgumentException if the directory or a nested one is missing or
            // unreadable; the catch below logs it and no cleanup runs.
            final long currentUsage = getDirDiskUsage(dir);
            
            if (debugEnabled)
            {
                log.debug("maxdiskusage.enforcediskusage.currentusage", new Long(currentUsage));
            }
            
            // The quota is converted to bytes by shifting left 20 bits. Example: a 100 MB quota is
            // 104857600 bytes, so 110 MB in use gives 10485760 bytes over.
            final long bytesOverQuota = currentUsage - ((long)maxUsageInMB << 20);
        
            // Usage exactly at the quota gives 0, which does not return here, so cleanup still
            // runs.
            if (bytesOverQuota < 0)
            {
                return;
            }
        
            log.info("maxdiskusage.enforcediskusage.beyondquota", new Long(bytesOverQuota));
        
            // just go ahead and get a little extra space.
            final long currentQuotaCap = ((long)maxUsageInMB << 20) / 10;
            // Continuing the example: a tenth of the quota is 10485760, so 20971520 bytes are
            // requested and usage ends up about 90 MB if enough listed files exist.
            final long bytesToFree = bytesOverQuota + currentQuotaCap;
            log.info("maxdiskusage.enforcediskusage.bytestofree", new Long(bytesToFree));
            cleanUp(bytesToFree, dir);
        }
        catch (IllegalArgumentException iae) {
            log.error("maxdiskusage.enforcediskusage.illegalarg", iae.toString());
        }
    }
    
    /**
     * Return the disk usage of the given directory.
     */
    public static long getDirDiskUsage(File dir)
    {
    	//check parameter dir
    	long usage = 0;
    	// These checks repeat for every subdirectory as the recursion reaches it, so one
    	// unreadable nested directory aborts the whole sum.
    	if (!dir.exists())
    	{
    		throw new IllegalArgumentException(dir.getAbsolutePath() + " does not exist.");
    	}
    	if (!dir.canRead()) 
		{
			throw new IllegalArgumentException(dir.getAbsolutePath() + " read protected.");
		}
    	
    	File[] fileList = dir.listFiles();
    	for(int i = 0; i < fileList.length; i ++)
		{
			// Only regular files add their length and directories recurse; any other entry adds
			// nothing.
			if (fileList[i].isFile())
			{
				usage += fileList[i].length();
			}
			else if (fileList[i].isDirectory())
			{
				usage += getDirDiskUsage(fileList[i]);
			}
		}
    	return usage;
    } 
    
    /**
     * Clear some amount of disk space in the specified directory.
     * bytesToFree      - number of bytes to free
     * content          - directory to delete files from
     */
    private static void cleanUp(final long bytesToFree, final File content)
    {
        // list of files to delete, will be used to delete disk space as well.
        final String fileReadyDir = 
        	Configuration.getInstance().getProperty("filesready-file-dir");
        // Any file whose name contains "filesready." is treated as a list of data file paths, one
        // per line.
        final File listOfFiles[] = new File(fileReadyDir).listFiles(
                new FileFilter() {
                    public boolean accept(File file) {
                        return file.getName().indexOf("filesready.") != -1;    
                    }
                });
        
        // sort in ascending order (FIFO)
        Arrays.sort(listOfFiles);
        
        long bytesFreed = 0;
        // keepRunning is shared by all list files: once the target is met, the rest of the current
        // list is kept and no later list is opened.
        boolean keepRunning = true;
        BufferedReader fileReader = null;
        BufferedWriter writer = null;
        File temp_outfile;
        RandomAccessFile raf;
        FileChannel channel = null;
        FileLock lock = null;
        // Lines must start with this path plus a separator, so a sibling directory whose name
        // shares the prefix does not match; for example, /data/a matches /data/a/x but not
        // /data/ab/x.
        final String rootDirectory = content.getAbsolutePath();
        
        for (int i = 0; keepRunning && i < listOfFiles.length; i++)
        {
            try
            {
                raf = new RandomAccessFile(listOfFiles[i], "rw");
                channel = raf.getChannel();
                // lock() blocks until it holds an exclusive lock on the whole list file, which
                // keeps out other processes that lock the same file while it is read and
                // rewritten.
                lock = channel.lock();
                if (debugEnabled)
                {
                    log.debug("maxdiskusage.cleanup.gotlock", 
                            listOfFiles[i].getAbsolutePath());
                }

                fileReader = new BufferedReader(new FileReader(listOfFiles[i]));

                int readLines = 0;
                String line = null;

                ArrayList filesToKeep = new ArrayList();
                // Only a list that was read to the end gets rewritten; after a read error the list
                // file is left as it was.
                boolean readComplete = true;

                try
                {
                    while ((line = fileReader.readLine()) != null)
                    {
                        if (!keepRunning || !line.startsWith(rootDirectory + File.separator))
                        {
                            filesToKeep.add(line);
                            if (debugEnabled)
                            {
                                log.debug("maxdiskusage.cleanup.filetokeep", line);
                            }
                        }
                        else
                        {
                            File toBeDeleted = new File(line);
                            // The size is counted only when delete succeeds; a file that could
                            // not be deleted stays in the list.
                            final long length = toBeDeleted.length();

                            // Once the file is gone File.length returns 0, so the size is read
                            // first. A file that failed to delete but no longer exists is dropped
                            // from the list too.
                            if (toBeDeleted.delete())
                            {
                                bytesFreed += length;
                                if (debugEnabled)
                                {
                                    log.debug("maxdiskusage.cleanup.deleted",
                                            new Object[] { toBeDeleted.getName(), new Long(bytesFreed)});
                                }
                            }
                            else if (toBeDeleted.exists())
                            {
                                filesToKeep.add(line);
                            }
                            // The target is checked after every matching line, so deletion stops
                            // in the middle of a list, and bytesFreed can overshoot by at most the
                            // last file's size.
                            if (bytesFreed >= bytesToFree)
                            {
                                keepRunning = false;
                            }
                        }

                        // Counts every line, kept or deleted, so that comparing it with
                        // filesToKeep shows whether any entry was dropped.
                        readLines++;
                    }

                }
                catch (IOException ioe)
                {
                    readComplete = false;
                    log.error("maxdiskusage.cleanup.ioerrorreadingfilereadyfile", ioe.toString());
                }
                finally
                {
                    try
                    {
                        fileReader.close();
                    }
                    catch (Exception e)
                    {
                        log.error("maxdiskusage.cleanup.ioerrorclosefilereader", e.toString());
                    }
                }

                int size = filesToKeep.size();
                // The list is rewritten only when it was read completely and at least one line was dropped.
                if (readComplete && readLines > size)
                {
                    // Created in the list file's own directory, beside the list it will replace.
                    temp_outfile = File.createTempFile("filesReady", "", listOfFiles[i].getParentFile());

                    writer = new BufferedWriter(new FileWriter(temp_outfile));
                    boolean written = false;

                    try
                    {
                        for (int j = 0; j < size; j++)
                        {
                            writer.write((String) filesToKeep.get(j));
                            writer.write("\n");
                        }
                        written = true;
                    }
                    catch (IOException e)
                    {
                        log.error("maxdiskusage.cleanup.ioerrorwritingtempfile", e.toString());
                    }
                    finally
                    {
                        try
                        {
                            writer.close();
                        }
                        catch (Exception e)
                        {
                            written = false;
                            log.error("maxdiskusage.cleanup.ioerrorclosewriterfortempfile", e.toString());
                        }

                        // replace the filesReady file with the temp file.
                        synchronized (listOfFiles[i])
                        {
                            // The rename happens only if every kept line was written and the
                            // writer closed without error; otherwise the temp file is deleted and
                            // the original list stays.
                            if (written)
                            {
                                // The temp file lies beside the list, so the rename stays on one
                                // file system.
                                temp_outfile.renameTo(listOfFiles[i]);
                                log.info("maxdiskusage.cleanup.filesreadyfileupdated",
                                        listOfFiles[i].getName());
                            }
                            else
                            {
                                temp_outfile.delete();
                            }
                        }
                    }
                }
            }
            catch (IOException e)
            {
                log.error("maxdiskusage.cleanup.ioexception", e.toString());
            }
            finally
            {
                // The lock and channel are released at the end of each list file's turn, before
                // the next list is locked.
                if(lock != null)
                {
                    try
                    {
                        lock.release();
                        if (debugEnabled)
                        {
                            log.debug("maxdiskusage.cleanup.lockreleased");
                        }
                    }
                    catch (IOException e)
                    {
                        log.error("maxdiskusage.cleanup.releasefilelockfailed", e.toString());
                    }
                }
                if (channel != null)
                {
                    try
                    {
                        channel.close();
                        if (debugEnabled)
                        {
                            log.debug("maxdiskusage.cleanup.filechannelclosed");
                        }
                    }
                    catch (IOException e)
                    {
                        log.error("maxdiskusage.cleanup.closefilechannelfailed", e.toString());
                    }
                }
            }
        } 
    }
}
