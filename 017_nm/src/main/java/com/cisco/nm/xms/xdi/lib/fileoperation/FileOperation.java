package com.cisco.nm.xms.xdi.lib.fileoperation;

import com.cisco.nm.xms.xdi.dapi.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Calendar;
import java.util.Date;

/**
 * This class includes file operations used by the XDI components.
 *
 * The operations are removing a directory's content, copying files and creating
 * a new file with a unique name that is based on a timestamp.
 *
 */
public class FileOperation {

    public static String DEFAULT_FILE_EXTN = ".txt";
    public static String SEPARATOR = "-";

	/**
	 * While null, changeMode does nothing and unique files go to java.io.tmpdir.
	 */
	public static FileOperEnvIf _Env = null;


    /**
     * Equivalent of UNIX touch utility command.
     */
    public static void touch(File f) throws IOException {

	    // Mode "rw" creates a missing file. Writing one byte past the end and truncating back
	    // updates the modification time and leaves the content unchanged.
	    RandomAccessFile fp = new RandomAccessFile(f,"rw");
	    long len = fp.length();
	    fp.seek(len);
	    fp.write(new byte[1]);
	    fp.setLength(len);
	    fp.close();
    }

    /**
     * Removes the given file. If it is a directory, its content is
     * removed recursively first.
     *
     * @param file 		A <code>File</code> type request either for a directory or normal file
     * to remove from file system.If the file is a directory type then its content also
     * will get removed.
     *
     */
    public static void remove(File file) {

        if(file.isDirectory()) {
            // Contents go first because File.delete fails on a non-empty directory.
            removeDirContent(file);
        }
        // The result is ignored, so a failed delete goes unreported.
        file.delete();
    }

/**
 * This method deletes the file after a certain wait interval
 *
 * @param  file        A <code>File</code> type request which must be
 *                     a plain file to remove from file system.
 * @param  _log        A <code>Logger</code> type object reference to log the exception.
 * @param  waitTime    A <code>long</code> type waiting time in milli secs
 *                     before deleting the file.
 * @return <code>boolean</code> true if the file was deleted.
 *
 */

    public static boolean removeFileOnComplete(File file, Logger _log,long waitTime) {

        // With a null logger, invalid input returns false with nothing logged.
        if(file == null || _log == null || waitTime <= 0) {
            if(_log != null) {
                _log.error("Invalid parameters .\n file="+file+" _log="+_log+" waitTime="+waitTime);
            }
            return(false);
        }

        if(!file.exists()) {
            _log.debug(file.getAbsolutePath()+" does not exist");
            return(false);
        }

        if(file.isDirectory()) {
            _log.debug(" Directory cannot be deleted ");
            return(false);
        }

        try {
            // This blocks the calling thread. If the sleep is interrupted, that is only logged and
            // the delete still goes ahead.
            Thread.sleep(waitTime);
        }
        catch (Exception e) {
            _log.debug(" Exception thrown while waiting",e);
        }

        return file.delete();
    }
/**
 * This method copies the content of one file to another.
 *
 * @param <code>srcFileF</code> original file.
 *
 * @param <code>dstFileF</code> destination file.
 *
 */
    public static void copyFile(File srcFileF, File dstFileF) throws Exception {

        // dstFileF must have a parent path.
        File parentF = new File(dstFileF.getParent());

        if(!parentF.exists()) {
            parentF.mkdirs();
        }
        else if(dstFileF.exists()) {
            if(dstFileF.isDirectory()) {
                removeDirContent(dstFileF);
                dstFileF.delete();
            }
        }

        FileInputStream srcFS = new FileInputStream(srcFileF);
        try {
            FileOutputStream dstFS = new FileOutputStream(dstFileF);
            try {
                byte [] buffer = new byte[4096];
                int read;
                // read returns -1 at end of stream, which ends the loop.
                while((read = srcFS.read(buffer)) > 0) {
                    dstFS.write(buffer, 0 ,read);
                }
            } finally {
                dstFS.close();
            }
        } finally {
            srcFS.close();
        }
    }

	/**
	 * This method removes the directory content if any .
	 *
     *  @param <code>File</code> directory.
	 */
	public static void removeDirContent(File dir) {

		// Each entry is deleted from within the filter; nothing is listed.
		dir.list(
			new FilenameFilter() {
				public boolean accept(File dir, String name) {
					File entry = new File(dir.getPath() + File.separator +
										  name);
					// Depth first, so each subdirectory is emptied before its own delete.
					if(entry.isDirectory()) {
						removeDirContent(entry);
					}
					entry.delete();
					return(false);
				}
			}
		);
 	}


    public static File createUniqueFile(String client) throws Exception {

	String tmpDir = null;

	if (_Env != null) {
	    tmpDir = _Env.getTmpDir();
	}
	else
	    {
		tmpDir = System.getProperty("java.io.tmpdir");
	    }


        return createUniqueFile(client,tmpDir, DEFAULT_FILE_EXTN);
    }
    /**
     * Method creates an empty file with unique name in the given directory.
     */
    public static File createUniqueFile(String client,String dir, String fileExtn) throws Exception {
        String uniqueFileName = getUniqueFileName(client,fileExtn);
        File file = new File(dir, uniqueFileName);
        // Names differ only per client and millisecond. A repeat within the same millisecond
        // touches the existing file.
        touch(file);
        return(file);
    }

    /**
     * Change the permissions of file.
     */
    public static void changeMode(File file, int fileMode) throws Exception {
        if (_Env != null) {
            _Env.changeMode(file,fileMode);
        }
    }

    public static synchronized String getUniqueFileName(String client){
        return (getUniqueFileName(client,DEFAULT_FILE_EXTN));
    }

    public static synchronized String getUniqueFileName(String client,String fileExtn){

        return getStringFormatForTimeStamp(new Date())+SEPARATOR+client+fileExtn;
    }


    public static String getStringFormatForTimeStamp(Date timeStamp) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(timeStamp);

        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);

        //Return hour in 12 hr format
        int hour1 = cal.get(Calendar.HOUR);
        //Return 0 for AM, 1 for PM
        int am_pm = cal.get(Calendar.AM_PM);

        // HOUR runs from 0 to 11 and AM_PM is 1 after noon, giving 0 to 23. For example, 3 PM
        // gives 3+12=15.
        int hour =  am_pm > 0 ? hour1+12 : hour1;

        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        int millisecond = cal.get(Calendar.MILLISECOND);

        return new String(
              getStringFormat(year,false))
              +getStringFormat(month,true)
              +getStringFormat(day,true)
              +getStringFormat(hour,true)
              +getStringFormat(minute,true)
              +getStringFormat(second,true)
              +getStringFormat(millisecond,true);

    }

    public static String getStringFormat(int n,boolean bPad) {
        if(!bPad) {
            return(new Integer(n).toString());
        }

        String str = new Integer(n).toString();
        // Pads to two digits only. For example, 5 becomes "05", and a millisecond of 7 becomes
        // "07", not "007", so the millisecond part is two or three digits.
        if(str.length()==1) {
            str = "0"+str;
        }
        return str;
    }
}
