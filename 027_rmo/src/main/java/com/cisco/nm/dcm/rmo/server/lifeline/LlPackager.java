package com.cisco.nm.dcm.rmo.server.lifeline;

import com.cisco.nm.dcm.cs.platform.lifeline.DcmLifelineException;
import com.cisco.nm.dcm.cs.platform.lifeline.InfReporter;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.FileUtil;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

/*---------------------------------------*\
| class LLPackage represent a inkra      |
| package, which is actually a zip file. |
\*---------------------------------------*/

public class LlPackager {
    public static final String FILE_PKG_PREFIX= "lifeline";
    public static final String FILE_EXT_PKG   = ".zip";
    public static final String FILE_EXT_TEXT  = ".txt";
    public static final String FILE_READMEFILE= "Readme.txt";

    public static final String FILE_FILTER    = "?:";     // filter key holding a FileFilter
    public static final String TAB            = "    ";

    /**
     * Ids use second resolution, so two packages made in the same second get the same id and file
     * name.
     */
    public static SimpleDateFormat ID_FORMATTER= new SimpleDateFormat("'"+FILE_PKG_PREFIX+"'-yyMMdd-HHmmss");

    protected String pkgId = "";
    protected File zipFile = null;
    protected ZipOutputStream zipOS = null;
    protected boolean initialized = false;

    protected int currentSize = 0;

    protected int maxBytesAlloc;  // max allowable uncompressed source bytes to have used
    protected int maxFileSize;    // max allowable Zip file size

    /**
     * Fraction of the original size the zip is expected to keep; the constructor sets it from one
     * minus the configured compress ratio.
     */
    protected double compressRate = 0.2;

    protected String comment = "";

/**
 CONSTRUCTORS
*/
    public LlPackager() {
        pkgId = ID_FORMATTER.format(new Date());
    }

    public LlPackager(int maxSize) {
        this();
        maxFileSize = maxSize;
        // setMaxPkgSize() is not called here, so maxBytesAlloc stays 0 until it is;
        // getBytesAvailable() then falls back to the on-disk zip size.
        compressRate = 1.0-LlUtil.getAttr().getCompressRatio();
    }

    /** return the packages on disk: key=package id, value=absolute file path */
    protected static DataSet getPkgList() throws Exception {
        DataSet ds = new DataSet();
        File folder = new File(LlUtil.getPkgDir());
        if (folder == null || !folder.isDirectory()) return(ds);

        File[] files = folder.listFiles();
        if (files == null || files.length < 1) return(ds);

        for (int v=0; v < files.length; v++) {
           String id = files[v].getName();
           // The id is the file name up to its last dot, so any file with an extension in the
           // package directory is listed, not only zips.
           int idx = id.lastIndexOf(".");
           if (idx < 0) continue;
           id = id.substring(0, idx);
           ds.put(id, files[v].getAbsolutePath());
        }
        return(ds);
    }

    protected static boolean removePkg(String pkgId) throws Exception {
        File file = new File(LlUtil.getPkgDir()+File.separator+pkgId+FILE_EXT_PKG);
        if (file == null || !file.exists()) return(false);
        return(file.delete());
    }

/**
 PROTECTED INTERFACE
*/
    /** inidcate whether this package has been initialized */
    protected boolean isInitialized () {
        return(initialized);
    }

    protected String getPkgId() {
        return(pkgId);
    }

    protected File getPkgFile() {
        return(zipFile);
    }


    /** force a re-calculation of Pkg size */
    protected int recalculatePkgSize() {
        // Flushes buffered output so the file length is current; the length still excludes data
        // the deflater holds and the central directory until close().
        try { zipOS.flush(); } catch(Throwable x) {}
        return((int) zipFile.length());
    }

    /** represent the maximum file size allowed for creating a package */
    protected int getMaxPkgSize() {
        return(maxFileSize);
    }

    /** set the maximum file size of the package to be created */
    protected void setMaxPkgSize(int pkgSize) {
        maxFileSize = pkgSize;
        // Example: a 1,000,000-byte limit with rate 0.2 allows 5,000,000 uncompressed bytes.
        maxBytesAlloc = (int) (maxFileSize/compressRate);
    }

    /** get max uncompressed bytes that are allowed to be packaged */
    protected int getMaxBytesPackageable() { return(maxBytesAlloc); }

    /** get uncompressed bytes actually packaged */
    protected int getBytesPackaged () {
        return(currentSize);
    }

    protected int getBytesAvailable() {
        int noBytes = getMaxBytesPackageable() - getBytesPackaged();
        // Near the budget, re-estimate from actual disk size; with 200,000 bytes left under the
        // limit at rate 0.2, 1,000,000 more bytes are allowed.
        if (noBytes < 500) {            /* to give more room */
            int pkgSize = recalculatePkgSize();
            if (pkgSize < getMaxPkgSize()) {
                noBytes = (int)((getMaxPkgSize()-pkgSize)/compressRate);
            }
        }
        return((noBytes <= 0)? 0 : noBytes);
    }

    /** a simple comment for this package */
    protected void setComment(String comment) {
        this.comment = comment;
    }

    protected String getComment() {
        return(comment);
    }

    /** initialize this package before further use */
    protected boolean initialize() throws DcmLifelineException {
        try {
            zipFile = FileUtil.createFile(LlUtil.getPkgDir(), getPkgId()+FILE_EXT_PKG);
            // Opening the stream truncates any existing file of the same id, so calling this twice
            // discards what was written before.
            zipOS  = new ZipOutputStream(new FileOutputStream(zipFile));
            String msg = "Inkra Package "+getPkgId()+": "+getComment();
            zipOS.setComment(msg);
            currentSize = 0;
            initialized = true;
        } catch (Throwable ex) {
            throw(new DcmLifelineException("Creating zip file fail. pkgDir="+LlUtil.getPkgDir()
                  +", pkgId="+getPkgId()+", ex: "+ex.getMessage(), ex));
        }
        return(true);
    }

    // make sure to call this method: flush and close the pakcage
    protected void close() {
        // Cleared first so later copyFiles/objectToFile calls write nothing even if closing fails.
        initialized = false;
        try {
            if (zipOS != null) {
               zipOS.flush();
               zipOS.close();
            }
        } catch(Exception x) {
            throw(new IllegalStateException("Closing zip file fail. pkgId="+getPkgId()
                  +", ex: "+x.getMessage(), x));
        } finally {
            zipOS = null;
        }
    }

    protected int getUncompressesdGrantSize(int percent) {
       // Long arithmetic keeps percent times available bytes from overflowing; e.g. 25% of
       // 8,000,000 gives 2,000,000.
       return((int)((long)percent*getBytesAvailable()/100L));
    }

    /** copy files from source directory in source file system to this package,
        for those files that match selection criteria              */
    protected int copyFiles(File srcDir, String destDir, Hashtable filter,
                            INTEGER maxSize, InfReporter reporter, INTEGER noZippedFiles) {
        try {
            if (!isInitialized()) return(0); /* not initialized yet */
            if (maxSize.value <= 0 || getBytesAvailable() <= 0) return(0);

            File[] files;
            if (srcDir.isFile()) {
                files = new File[1];
                files[0] = srcDir;
            }else if (filter != null && filter.get(FILE_FILTER) instanceof FileFilter) {
                files = srcDir.listFiles((FileFilter) filter.get(FILE_FILTER));
            }else {
                files = srcDir.listFiles();
            }

            // An unreadable directory leaves the budget untouched.
            if (files == null) return(maxSize.value); /* nothing to record */

            // Without a FileFilter, a non-empty filter is a map of absolute path to granted size,
            // and only listed files are copied.
            boolean checkEachFile = (filter != null && filter.size() > 0
                                     && filter.get(FILE_FILTER) == null);

            destDir = (destDir.trim().length() < 1) ? "" : destDir.trim()+File.separator;

            for (int ff = 0; ff < files.length; ff++) {
                String fPath = files[ff].getAbsolutePath();
                String fName = StringUtil.getLastStrPart(fPath, File.separator);
                if (files[ff].isFile()) {
                    byte[] objArr = null;
                    int grant = (int) files[ff].length();

                    if (grant <= 0) {
                        // an empty file is stored as an empty entry
                        if (checkEachFile && filter.get(fPath) == null) continue;     /* skip this one */
                        reporter.log(" Empty file. Length="+files[ff].length()
                                           +", file="+files[ff].getName()+"\n");
                        objArr = new byte[0];

                    } else {
                        // A file is never granted more than the remaining budget.
                        if (files[ff].length() > maxSize.value) grant = maxSize.value;

                        if (checkEachFile) {
                            Object size = filter.get(fPath);
                            if (size == null) continue;     /* skip this one */

                            // A value that is not a number falls back to the current grant.
                            int real = Converter.stringToInt(size.toString(), grant);
                            if (real > grant || real > maxSize.value) {
                               reporter.log("TRUNCATED("+((grant > maxSize.value) ? maxSize.value : grant)+", "+real+"): "
                                      +fName+"("+size+")"+"\n");
                            }
                            grant = real;
                            if (grant > maxSize.value) grant = maxSize.value;
                        }

                        // make sure no single file has exceeded max file size
                        if (grant > LlUtil.getAttr().getMaxSingleFileSize()
                                && getMaxPkgSize() != LlUtil.getAttr().getMaxSingleFileSize()) {
                            reporter.log("TRUNCATED("+grant+", "+LlUtil.getAttr().getMaxSingleFileSize()+"): "
                                    +fName+"\n");
                            grant = LlUtil.getAttr().getMaxSingleFileSize();
                        }

                        // indicate what file is recording
                        noZippedFiles.value++;
                        // Progress dot for files over about 5 MB and for every hundredth file.
                        if (files[ff].length() > 5100000 || noZippedFiles.value % 100 == 0) {  // > 5M
                            reporter.print(".");
                        }

                        objArr = LlUtil.readAndTrimFile(fPath, grant);
                        if (objArr == null) {
                            reporter.log("DROPPED. Reading file error. File="+fPath+"\n");
                            continue;
                        }
                    }/** endif process overweighted file */

                    try {
                        ZipEntry entry = new ZipEntry(destDir+fName);
                        zipOS.putNextEntry(entry);
                        zipOS.write(objArr);
                        zipOS.closeEntry();
                    } catch(java.util.zip.ZipException ze) {
                        String msg = ze.getMessage();
                        // A duplicate entry name is tolerated, but its bytes are still charged to
                        // the budget below.
                        if (msg == null || !msg.startsWith("duplicate entry:")) throw(ze);
                    }
                    // shrink allowable size accordingly
                    maxSize.value -= objArr.length;
                    currentSize += objArr.length;
                    if (maxSize.value <= 0) {
                        reporter.log("TERMINATED. No more avialable size\n");
                        return(0);
                    }

                } else {  /** directory: recurse **/
                    String nextDir = destDir+fName;
                    // The recursion shares the same holder and returns the remainder, so sibling
                    // directories draw on one budget.
                    maxSize.value = copyFiles(files[ff], nextDir, filter, maxSize, reporter, noZippedFiles);
                    if (maxSize.value <= 0) {
                        reporter.log("TERMINATED. Run out of granted size\n");
                        return(0);
                    }
                }/** isFile() */

            }/** for (int ff...) **/

        } catch(Throwable ex) {
            ex.printStackTrace();
            reporter.println("\n  WARNING: "+ex.getMessage()+"\n");
            reporter.log("WARNING: LLPackage.copyFiles() - "+ex.getMessage()+"\n");
        }
        return(maxSize.value); /* remaining available size */
    }

    /** mutable int holder passed by reference */
    public static class INTEGER {
       public int value;
       public boolean equals(Object obj) { return(obj instanceof INTEGER && value == ((INTEGER)obj).value); }
       public String toString() { return(String.valueOf(value)); }
       public INTEGER() { }
       public INTEGER(int value) { this.value = value; }
    }

    /***
     * write specified object to specified file in package
     * @param fileName
     * @param obj - String or another Java Object(Serializable)
     * @param maxSize - granted maximum file size in bytes
     * @return real size packaged
     * @note this object need to be recorded AsIs, such as map queue object,
     * database object etc. Note: no remaining granted maxSize is returned
     */
    protected int objectToFile(String fileName, Serializable obj, int maxSize, InfReporter reporter) {
        try {
           if (!isInitialized()) return(0); /* not initialized yet */

           ZipEntry entry = new ZipEntry(fileName);
           // The entry is opened before trimming, so a drop or exception leaves an entry with no
           // data.
           zipOS.putNextEntry(entry);

           byte[] data;
           if (obj instanceof String) {
              // Uses the platform default charset.
              data = ((String)obj).getBytes();
           } else {
              ByteArrayOutputStream os = new ByteArrayOutputStream();
              ObjectOutputStream out = new ObjectOutputStream(os);
              out.writeObject(obj);
              data = os.toByteArray();
              os.close();
           }

           int real = data.length;

           // always trim for the package target
           if (real > maxSize) {  // First, trim it.
              data = LlUtil.trimObject(data, maxSize);
              if (data == null) {
                reporter.log("DROPPED. Can't trim the object. File="+fileName+"\n");
                return(0);  /** failed to touch */
              }
              real = data.length;
              reporter.log("TRUNCATED("+maxSize+", "+real+"): "+fileName+"\n");
           }

           currentSize += data.length;
           zipOS.write(data);
           zipOS.closeEntry();
           // Returns bytes actually written, not the remaining grant.
           return(real); /** real size packaged */

        } catch(Throwable ex) {
           reporter.println("\n  WARNING: "+ex.getMessage()+"\n");
           reporter.log("WARNING: LLPackage.objectToFile() - "+ex.getMessage()+"\n");
           return(0);
        }
    }

}
