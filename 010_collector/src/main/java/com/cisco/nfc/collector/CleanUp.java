package com.cisco.nfc.collector;

import com.cisco.nfc.collector.logging.NFCLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.StringTokenizer;

/*
 * Cleans up left over files: every dated filesready file older than the
 * retention period is locked, the files listed in it are deleted, the
 * filesready file itself is deleted and the directories left empty are purged.
 */
public class CleanUp
{

	static NFCLogger	log		= (NFCLogger) NFCLogger
										.getLogger(CleanUp.class);
	/**
	 * The last dot-separated part of a filesready file name must be a date in this pattern.
	 */
	static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd");

	/**
	 * Driver for cleaning left over files from past retention time period
	 * 
	 * @param args
	 *            retentionDays & filesReadyFileDir
	 */
	public static void main(String[] args)
	{
		int days = -1;
		try
		{
			days = Integer.parseInt(args[0]);

			cleanup(days, args[1]);
 
		}
		catch (NumberFormatException n)
		{
			log.error("nfc.cleanup.numberformaterror", n.toString());
		}
		catch (Exception e)
		{
			log.error("nfc.cleanup.failtostart", e.toString());
		}
	}

	/**
	 * Cleanup files past a certain date.
	 * 
	 * @param days
	 *            retention time
	 * @param filesReadyDir
	 *            dir containing file pointing to successfully processed files
	 *            (both input & output files)
	 */
	public static void cleanup(int days, String filesReadyDir)
	{
		final Calendar removeDate = Calendar.getInstance();
		// Files dated strictly before now minus the given days are removed; a negative count moves
		// the cutoff into the future.
		removeDate.add(Calendar.DATE, -days);
		final Calendar tmpCal = Calendar.getInstance();

		log.debug("nfc.cleanup.incleanup", removeDate.getTime().toString());

		/*
		 * Scan through all files in the filesReady directory of format
		 * filesready* or optionsdata-filesready* and select all that are
		 * older than the given number of days
		 */

		FileFilter filter = new FileFilter()
		{
			public boolean accept(File file)
			{
				String key = file.getName();
				if (key.startsWith("filesready")
						|| key.startsWith("optionsdata-filesready"))
				{
					// now check the dates
					StringTokenizer pieces = new StringTokenizer(key, ".");
					String datepart = null;
					// Keeps only the last token, so a name with no dot is parsed whole and then
					// rejected as an invalid timestamp.
					while (pieces.hasMoreTokens())
					{
						datepart = pieces.nextToken();
					}
					Date d;
					try
					{
						d = sdf.parse(datepart);
						tmpCal.setTime(d);
						log.debug("nfc.cleanup.dateoffilesready", d.toString());
						if (tmpCal.before(removeDate))
						{
							return true;
						}
						return false;
					}
					catch (ParseException e)
					{
						log.warn("nfc.cleanup.invalidtimestamp", key);
					}
				}
				return false;
			}
		};

		Object filesLocked = null;

		// now scan the set of files
		File src = null;
		// listFiles returns null when the dir is missing or unreadable, and nothing is cleaned up.
		File[] files = new File(filesReadyDir).listFiles(filter);

		// keep track of which dirs we removed files from.
		HashSet selectedDirs = new HashSet();

		if (files == null)
		{
			return;
		}

		for (int i = 0; i < files.length; i++)
		{
			String filesReadyFileName = files[i].toString();
			BufferedReader br = null;
			RandomAccessFile raf = null;
			FileLock lck = null;
			try
			{
				raf =
						new RandomAccessFile(files[i], "rw");
				FileChannel fc = raf.getChannel();
				// The exclusive lock blocks until no other process holds a lock on this file.
				lck = fc.lock();
				log.debug("nfc.cleanup.gotlock", files[i].getAbsolutePath());
				
				br = new BufferedReader(new FileReader(filesReadyFileName));

				String line;
				File tmp = null;
				filesLocked = null;

				selectedDirs.clear();

				// iterate thru all files listed in the filesready file
				// and delete them
				while ((line = br.readLine()) != null)
				{
					if (line.startsWith("FORMAT"))
						continue; // skip format part of filesready file 
					
					src = new File(line);
					// Each listed file is taken to sit three levels below the dir later purged; a
					// shallower path gives a null parent and throws.
					tmp = src.getParentFile().getParentFile().getParentFile();

					if (!selectedDirs.contains(tmp))
					{
						selectedDirs.add(tmp);
					}
					if (!src.delete())
					{
						log.warn("nfc.cleanup.failtodelete", src.getAbsolutePath());
					}
					else
						log.debug("nfc.cleanup.deleted", src.getAbsolutePath());

				}
				
				br.close();
				
				// The filesready file is deleted only after its list has been read to the end.
				if (!files[i].delete())
				{
					log.warn("nfc.cleanup.failtodelete", filesReadyFileName);
				}
				else
					log.debug("nfc.cleanup.deleted", filesReadyFileName);

				// purge the directories left empty
				Iterator iter = selectedDirs.iterator();
				while (iter.hasNext())
				{
					purgeEmptyDir((File) iter.next());
				}

			}
			catch (IOException ex)
			{
				log.error("nfc.cleanup.ioexception", filesReadyFileName);
			}
			finally
			{
				if (br != null)
					try
					{
						br.close();
					}
					catch (Throwable e)
					{
						// do nothing
					}
				if (lck != null)
				{
					try
					{
						lck.release();
						log.debug("nfc.cleanup.lockreleased");
					}
					catch ( Exception e ) {
						log.error("nfc.cleanup.releasefilelockfailed",e.toString());
					}
				}
				if (raf != null)
					try
					{
						raf.close();
					}
					catch (Throwable e)
					{
						// do nothing
					}
			}
		}
	}

	/**
	 * Deletes the given dir if it is empty; otherwise purges its empty
	 * subdirectories and, if any were removed, tries the dir again.
	 * 
	 * @param path
	 *            dir to delete
	 * @return true if it removed 'path', otherwise false
	 */
	static boolean purgeEmptyDir(File path)
	{
		if (path == null)
		{
			return false;
		}

		File[] dirs = path.listFiles();

		// A dir that cannot be listed is treated as empty, so deletion is tried and the failure
		// logged.
		if (dirs == null || dirs.length == 0)
		{
			if (!path.delete())
			{
				log.warn("nfc.cleanup.failtodelete", path.getAbsolutePath());
				return false;
			}
			log.debug("nfc.cleanup.deleted", path.getAbsolutePath());

			return true;
		}

		boolean childPurged = false;
		for (int i = 0; i < dirs.length; i++)
		{

			if (dirs[i].isDirectory())
			{
				// The recursive call comes first so every child dir is tried even after one has
				// been purged.
				childPurged = purgeEmptyDir(dirs[i]) || childPurged;
			}
		}

		if (childPurged)
		{
			// After children are removed the dir may now be empty, so it is tried once more.
			return purgeEmptyDir(path);
		}
		return false;
	}
}
