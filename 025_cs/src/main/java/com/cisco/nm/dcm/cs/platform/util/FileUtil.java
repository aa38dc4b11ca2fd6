package com.cisco.nm.dcm.cs.platform.util;

import com.cisco.nm.dcm.cs.exception.DcmException;
import com.cisco.nm.dcm.cs.framework.appbase.common.AlphanumericComparator1;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

public class FileUtil {

	// ******************************************************************************************
	protected static final String illegalChars = "\\/:*?\"<>|";

	/**
	 * False for null, empty or whitespace-only names, and for any name holding one of
	 * illegalChars.
	 */
	public static boolean isFileNameLegal(String fname) {
		if (fname == null || fname.trim().length() == 0)
			return false;

		for (int i = 0; i < illegalChars.length(); i++)
			if (fname.indexOf(illegalChars.charAt(i)) >= 0)
				return false;

		return true;
	}

	/**
	 * Keeps the length, e.g. "a/b:c" becomes "a_b_c"; null passes through as null.
	 */
	public static String getLegalFileName(String fname) {
		if (fname == null)
			return null;

		for (int i = 0; i < illegalChars.length(); i++)
			fname = fname.replace(illegalChars.charAt(i), '_');

		return fname;
	}

	public static String guaranteeFilePath(String path) {
		if (path == null)
			return path;

		// Both separators are mapped to the platform one, so mixed paths like "a/b\c" come out
		// uniform on any OS.
		path = path.trim().replace('/', File.separatorChar);
		path = path.replace('\\', File.separatorChar);
		return path;
	}

	/**
	 * Creates a string of format yyyy-MM-dd HH_mm_ss
	 * 
	 * @return the desired string
	 */

	public static String createTimelyFileNameBody() {
		// Colons are swapped for underscores so the result passes isFileNameLegal.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH_mm_ss");
		return formatter.format(new java.util.Date());
	}

	public static String createDateFileNameBody() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		return formatter.format(new java.util.Date());
	}

	public static String createDateFileNameBody(Date date) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		return formatter.format(date);
	}

	// convenience function to create file corresponding to filePath if it does
	// not exist, and truncate it to zero length
	public static File createFile(String filePath) {
		// A path with no platform separator is refused (null) rather than resolved against the
		// working directory.
		int pos = filePath.lastIndexOf(File.separator);
		if (pos < 0)
			return null;

		String dirName = filePath.substring(0, pos);
		String fileName = filePath.substring(pos + File.separator.length());
		return createFile(dirName, fileName);
	}

	// convenience function to create file corresponding to filePath if it does
	// not exist, and truncate it to zero length
	public static File createFile(String dirName, String fileName) {
		if (dirName == null || fileName == null)
			return null;

		try {
			File dir = new File(dirName);
			if (!dir.exists() || !dir.isDirectory())
				dir.mkdirs();

			File file = new File(dirName + File.separator + fileName);
			// An existing regular file is emptied by rewriting it with "" in overwrite mode, so
			// its contents are always truncated.
			if (file.exists() && file.isFile()) {
				writeToFile(dirName, fileName, "", true);
			} else {
				file.createNewFile();
			}
			return file;
		} catch (Exception ex) {
			// Any failure, including an unwritable directory, is reported only as null.
			return null;
		}
	}

	// convenience function to write content to the file corresponding to
	// filePath
	public static boolean writeToFile(String filePath, Serializable content,
			boolean rewrite) throws Exception {
		// Same split as createFile: no separator means false, nothing is written.
		int pos = filePath.lastIndexOf(File.separator);
		if (pos < 0)
			return false;

		String dirName = filePath.substring(0, pos);
		String fileName = filePath.substring(pos + File.separator.length());
		return writeToFile(dirName, fileName, content, rewrite);
	}

	public static boolean writeToFile(String dirName, String fileName,
			Serializable content, boolean rewrite) throws Exception {
		// Null content is refused here with false, before any directory is created.
		if (dirName == null || fileName == null || content == null)
			return false;

		FileOutputStream fo = null;
		try {
			dirName = guaranteeFilePath(dirName);
			File dir = new File(dirName);
			if (!dir.exists() || !dir.isDirectory())
				dir.mkdirs();

			// false means overwrite, so reverse the boolean
			fo = new FileOutputStream(dirName + File.separator + fileName,
					!rewrite);

			// Strings use the platform default charset; byte arrays go out raw; any other
			// Serializable goes through Converter.objectToByteArray.
			if (content instanceof String)
				fo.write(((String) content).getBytes());
			else if (content instanceof byte[])
				fo.write((byte[]) content);
			else
				fo.write(Converter.objectToByteArray(content));
			fo.flush();
			fo.close();
		} catch (Throwable ex) {
			// Only the message is kept; the original exception type and stack trace are lost.
			throw new Exception(ex.getMessage());
		} finally {
			if (fo != null)
				try {
					fo.close();
				} catch (IOException e) {
				}
		}

		return true;
	}

	public static Object readFromFileObject(String filePath) {
		try {
			if (filePath == null)
				return null;

			filePath = guaranteeFilePath(filePath);
			File file = new File(filePath);
			if (!file.exists() || !file.canRead())
				return null;

			// An empty file yields "" instead of an attempt to deserialize zero bytes.
			if (file.length() < 1)
				return "";

			FileInputStream is = new FileInputStream(file);
			if (is == null)
				return null;

			// available() is taken as the file size and a single read() call fills the buffer.
			byte[] buf = new byte[is.available()];
			is.read(buf);
			is.close();

			return Converter.byteArrayToObject(buf);
		} catch (Exception ex) {
			return null;
		}
	}

	public static byte[] readFromFileByteArray(String filePath) {
		try {
			if (filePath == null)
				return null;

			filePath = guaranteeFilePath(filePath);
			File file = new File(filePath);
			if (!file.exists() || !file.canRead())
				return null;

			FileInputStream is = new FileInputStream(file);
			if (is == null)
				return null;

			byte[] buf = new byte[is.available()];
			is.read(buf);
			is.close();

			return buf;
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Deletes (N-noFilesToKeep) number of old files having
	 * deleteFilePrefix in the specified directory.
	 */
	public static void deleteFilesByTimestamp(String hubDir,
			String deleteFilePrefix, int noFilesToKeep) throws Exception {
		File dir = new File(hubDir);
		File[] files = dir.listFiles();
		// Fewer files in the directory than noFilesToKeep means nothing can be over the limit.
		if (files == null || files.length < noFilesToKeep)
			return;

		// get the timestamps of files to delete
		Vector vec = new Vector();
		for (int i = 0; i < files.length; i++) {
			String fname = StringUtil.getLastStrPart(files[i].getName(),
					File.separator);
			if (fname.startsWith(deleteFilePrefix))
				vec.add("" + files[i].lastModified());
		}

		if (vec.size() < noFilesToKeep)
			return;

		// get the timestamps that is our limit; anything older than this will be
		// deleted
		java.util.Collections.sort(vec);
		for (int j = 0; j < files.length; j++) {
			// The oldest (matches - noFilesToKeep) timestamps are purged; e.g. 7 matches, keep 5
			// gives i = 0..1. Any prefixed file with an equal lastModified goes too.
			for (int i = 0; i < vec.size() - noFilesToKeep; i++) {
				long stamp = Long.parseLong(vec.get(i).toString());
				if (files[j].lastModified() == stamp
						&& files[j].getName().startsWith(deleteFilePrefix))
					files[j].delete();
			}
		}
	}

	public static void removeDirectory(String dirName) throws Exception {
		if (dirName == null)
			return;

		File dp = new File(dirName);
		if (!dp.exists() || !dp.isDirectory())
			return;

		removeSubDirectories(dp);
		dp.delete();
	}

	// recursively deletes everything below root
	public static void removeSubDirectories(File root) throws Exception {
		File[] files = root.listFiles();
		if (files == null || files.length == 0)
			return;

		for (int i = 0; i < files.length; i++) {
			if (files[i] == null)
				continue;

			// Children are emptied before delete(), since File.delete fails on a non-empty
			// directory.
			if (files[i].isDirectory())
				removeSubDirectories(files[i]);

			// A failed delete is only logged; the loop carries on with the remaining entries.
			if (!files[i].delete()) {
				System.err.println("Failed to delete file "
						+ files[i].getPath());
			}
		}
	}

	// when appendSize > 0, we will try to append to the latest file until its
	// size hits appendSize
	// when deleteOlders is set and at least maxFiles files meeting the
	// criteria fPref.xxx.ext exist, older files are deleted
	// performs (1) generateAndMaintainNextFileNumber(fDir, prefix, maxFiles,
	// appendSize, deleteOlders)
	// (2) write data
	public static void writeSequentialFile(String fDir, String prefix,
			String extension, Serializable content, int maxFiles,
			int appendSize, boolean deleteOlders) throws DcmException {
		// maxFiles must be positive because it bounds how many numbered files survive.
		if (maxFiles <= 0)
			throw new DcmException("maxiFiles=" + maxFiles
					+ " doesn't make sense");
		if (content == null)
			throw new DcmException("null content");

		try {
			// check if fDir exists; if not, create it
			File dir = new File(fDir);
			if (!dir.exists() || !dir.isDirectory())
				dir.mkdirs();

			// Ensures the separator before the name, e.g. "logs" + "app" gives "logs/app.3.txt".
			if (!fDir.endsWith(File.separator))
				fDir += File.separator;

			if (prefix == null)
				prefix = "";

			// writting
			String filePath = fDir
					+ prefix
					+ "."
					+ generateAndMaintainNextFileNumber(fDir, prefix,
							maxFiles, appendSize, deleteOlders) + ".";

			if (extension != null && extension.trim().length() > 0)
				filePath += extension;
			// With appendSize <= 0 every write overwrites; otherwise it appends to the numbered
			// file.
			writeToFile(filePath, content, appendSize <= 0);
		} catch (DcmException de) {
			throw de;
		} catch (Throwable th) {
			throw new DcmException(th.getMessage(), th);
		}
	}

	/**
	 * Parts of a name of the form prefix.number.ext.
	 */
	public static class SequentialFileDote {
		public String prefix;
		public String ext;
		public int number;

		@Override
		public String toString() {
			return "prefix=" + prefix + ", ext=" + ext + ", number=" + number;
		}
	}

	// splits a name of the form prefix.number.ext (any leading path is
	// stripped)
	public static SequentialFileDote getSequentialFileDote(String fname) {
		if (fname == null)
			return null;

		fname = StringUtil.getLastStrPart(fname, File.separator);
		int pos1 = fname.lastIndexOf(".");
		if (pos1 < 0)
			return null;

		// The number is the text between the last two dots, e.g. "a.b.12.log" gives prefix "a.b",
		// number 12, ext "log".
		int pos2 = fname.lastIndexOf(".", pos1 - 1);
		if (pos2 < 0)
			return null;

		SequentialFileDote sfd = new SequentialFileDote();
		sfd.prefix = (pos2 == 0 ? "" : fname.substring(0, pos2));
		sfd.ext = (pos1 < fname.length() - 1 ? fname.substring(pos1 + 1) : "");
		// A non-numeric middle part gives number -1 rather than an exception.
		sfd.number = Converter.stringToInt(fname.substring(pos2 + 1, pos1), -1);
		return sfd;
	}

	// file must be of the form XXX.cnt.ext, with fPref being the start of XXX
	// if at least maxFiles numbered files exist and deleteOlders is set,
	// delete older files
	// return the number of the file to which data should be written
	protected static int generateAndMaintainNextFileNumber(String fDir,
			String fPref, int maxFiles, int appendSize, boolean deleteOlders)
			throws Exception {
		int lastNumber = 0;
		File dir = new File(fDir);
		File[] files = !dir.isDirectory() ? null : dir.listFiles();

		if (files != null && files.length > 0) {
			Hashtable<String, File> listFile = new Hashtable<String, File>();
			for (int i = 0; i < files.length; i++) {
				String name = StringUtil.getLastStrPart(
						files[i].getAbsolutePath(), File.separator);
				// The name must be strictly longer than the prefix and start with it; pos2
				// further requires text before the number's dot unless the prefix is empty.
				if (name.length() > fPref.length() && name.startsWith(fPref)) {
					int pos1 = name.lastIndexOf(".");
					if (pos1 > 0) {
						int pos2 = name.lastIndexOf(".", pos1 - 1);
						if (pos2 > 0 || (pos2 == 0 && fPref.length() == 0)) {
							String numStr = name.substring(pos2 + 1, pos1);
							int num = Converter.stringToInt(numStr, -1);
							if (num >= 0)
								listFile.put("" + num, files[i]);
						}
					}
				}
			}

			if (listFile.size() > 0) {
				Object[] names = listFile.keySet().toArray();
				Vector vec = Converter.objectArrayToVector(names);
				// Keys are numeric strings, so an alphanumeric sort orders "10" after "9".
				java.util.Collections.sort(vec, new AlphanumericComparator1());
				Object lastOne = vec.get(vec.size() - 1);
				lastNumber = Converter.objectToInt(lastOne, 0);
				// The highest number is reused until its file reaches appendSize bytes; with
				// appendSize <= 0 the number always advances.
				if (listFile.get(lastOne).length() >= appendSize)
					lastNumber++;

				if (deleteOlders && vec.size() >= maxFiles) {
					// Deletes indices 0..(size - maxFiles), i.e. size - maxFiles + 1 oldest files,
					// except a file about to be appended to, which leaves maxFiles - 1 plus the
					// file about to be written.
					for (int i = (vec.size() - maxFiles); i >= 0; i--) {
						if (vec.get(i) != lastOne
								|| listFile.get(lastOne).length() >= appendSize)
							listFile.get(vec.get(i)).delete();
					}
				}
			}
		}

		return lastNumber;
	}

	// removes all but maxDirs folders whose name starts with prefix
	public static void removeSubDirectories(String parDir,
			String subDirPrefix, int maxDirs) throws DcmException {
		try {
			File hub = new File(parDir);
			if (!hub.isDirectory())
				return;
			File[] dirs = hub.listFiles();
			// Counts every entry, files included, so this only skips when the whole directory is
			// small.
			if (dirs == null || dirs.length <= maxDirs)
				return;

			Hashtable<String, File> tblDirs = new Hashtable<String, File>();
			if (subDirPrefix == null)
				subDirPrefix = "";
			subDirPrefix = subDirPrefix.toLowerCase();

			for (int i = 0; i < dirs.length; i++) {
				if (!dirs[i].isDirectory())
					continue;

				String name = StringUtil.getLastStrPart(dirs[i].getName(),
						File.separator);
				// Matching is case-insensitive; an empty prefix selects every subdirectory.
				// Directories with equal lastModified share a key and only one is kept.
				if (subDirPrefix.length() == 0
						|| name.toLowerCase().startsWith(subDirPrefix))
					tblDirs.put("" + dirs[i].lastModified(), dirs[i]);
			}

			if (tblDirs.size() < maxDirs)
				return;

			// iterates the hashtable tblDirs and then sort the keys
			Vector vecDay = Converter.objectArrayToVector(tblDirs.keySet()
					.toArray());
			java.util.Collections.sort(vecDay, java.util.Collections.reverseOrder());

			// Deletes from the lowest timestamp string upward, keeping the first maxDirs of the
			// newest-first order.
			for (int i = (vecDay.size() - 1); i >= maxDirs; i--) {
				File dir = tblDirs.get(vecDay.get(i));
				removeDirectory(dir.getAbsolutePath());
			}
		} catch (Throwable th) {
			throw new DcmException(th.getMessage(), th);
		}
	}

	/**
	 * Reads from the InputStream is, discarding skip bytes of it, inserting
	 * upto len bytes to buffer buf offset by 'offset'
	 * 
	 * @return number of bytes inserted to the buffer
	 */
	public static int readIs(InputStream is, int skip, byte[] buf, int offset,
			int len) throws Exception {
		try {
			int sum = 0;
			// A single skip() may drop fewer than skip bytes; the shortfall is not retried.
			if (skip > 0)
				is.skip(skip);

			do {
				int count;
				// Loops because read() may return fewer bytes than asked; end of stream returns
				// the partial count.
				if ((count = is.read(buf, offset + sum, len - sum)) < 0)
					return sum;

				sum += count;
			} while (sum < len);
			return sum;
		} catch (Exception ex) {
			throw ex;
		}
	}

	/** This stream piper thread endlessly pipes from An InputStream _is to an OutputStream _redirect.*/
	static public class StreamPiper extends Thread {
		private InputStream is;
		private OutputStream os;
		private boolean perpetual = false;
		private boolean isKilled = false;

		public synchronized boolean isRunning() {
			return perpetual;
		}

		public synchronized void setRunning(boolean running) {
			this.perpetual = running;
		}

		/** kill the piper: prevent it from proceeding into any more read/write */
		public synchronized void setKilled(boolean killed) {
			// once it has been killed, it has no hope for recovery
			if (killed)
				perpetual = false;

			this.isKilled = killed;
		}

		public synchronized boolean isKilled() {
			return isKilled;
		}

		public StreamPiper(InputStream _is, OutputStream _redirect) {
			is = _is;
			os = _redirect;
		}

		@Override
		public void run() {
			// A piper killed before start never runs.
			if (isKilled())
				return;

			setRunning(true);
			PrintWriter pw = null;
			try {
				Thread.currentThread().setName("FileUtil.StreamPiper");
				if (os != null)
					pw = new PrintWriter(os);

				InputStreamReader isr = new InputStreamReader(is);
				BufferedReader br = new BufferedReader(isr);
				String line = null;
				while (!isKilled() && (line = br.readLine()) != null) {
					if (pw != null)
						pw.println(line);
				}
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}

			// Flushes without closing os, so the caller still owns the output stream.
			if (pw != null)
				try {
					pw.flush();
				} catch (Throwable t) {
				}
			setRunning(false);
		}
	}
}
