/*
 * Runs one lifeline collection at a time and manages the zip packages it leaves in the package
 * directory. createLifeline uses the static runningPackageId as a guard. It picks generators,
 * prunes old packages, builds readme text with the labelled lines below, and opens an LlPackager.
 * It then hands everything to the LlCollector singleton and finally writes the readme into the zip
 * as lifeline/Readme.txt. showPackages reads that readme back out of each zip and parses the same
 * labels into one summary per package id. deletePackage removes package zips, and pickupFileOrDir
 * resolves a folder, a file or a wildcard pattern for the copy commands.
 */
package com.cisco.nm.dcm.rmo.server.lifeline;

import com.cisco.nm.dcm.cs.platform.lifeline.InfGenerator;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.FileUtil;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.io.File;
import java.io.InputStream;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Instances hold no fields of their own; the guard and the shared instance are static, so every
 * LlManager sees the same running state.
 */
public class LlManager {
    // labels written to the readme and parsed back by showPackages()
    public static final String LL_START_AT   = "LIFELINE STARTS AT: ";
    public static final String CREATOR_NAME  = "CREATOR: ";
    public static final String COMMENT_OF    = "PROBLEM: ";
    /**
     * showPackages searches for each label after the end of the line where the previous one was
     * found, so the readme must keep the order start time, CREATOR, GENERATORS, PROBLEM.
     */
    public static final String FROM_GENERATOR= "GENERATORS: ";

    /**
     * Used as the maxSize for the readme entry; objectToFile trims longer text and logs a
     * TRUNCATED line.
     */
    protected static final int MAX_AUX_SIZE  = 100000;/* 100KB Max readme size */

    /**
     * Non-null while a create is running. It holds a placeholder text until the packager exists,
     * then the package id. It is cleared on success, on failure, or by reset().
     */
    protected static String runningPackageId = null;
    protected static LlManager myself = null;

    /**
     * Creates the instance lazily on the first call; later calls return the same object.
     */
    protected static LlManager getInstance() {
        if (myself == null) myself = new LlManager();
        return myself;
    }

    /***
     * Create lifeline package using the specified generator, or all default generators if none is given.
     * @param arg  - [generator=<generator_name> description=<description>]
     * @param userName - creator recorded in the readme
     * @return - the following DataSet structure is returned
     *           key=readme text,  value=null
     * @throws Exception
     */

    protected DataSet createLifeline(String arg, String userName) throws Exception {
        // A second create while one is running is refused with the running id; both exits below
        // clear the guard so a later call can proceed.
        if (runningPackageId != null) {
            throw(new Exception("There is a running lifeline with packageId: "+runningPackageId));
        }
        LlPackager llPkg = null;
        try {
            // Set before any other work so that a concurrent call is refused even before a package
            // id exists.
            runningPackageId = "creating lifeline ...";
            LlUtil.info("LlManager.createLifeline() - arg="+arg);
            Hashtable listArg = GeneratorUtil.extractArgs(arg);

            // initializing tools and varialbes
            LlReporter reporter = new LlReporter();
            StringBuffer readme = new StringBuffer();

            String msg= "Cisco ANM Lifeline(R), Version: "+LlUtil.getInstallVersion()+"\n";
            reporter.print(msg);
            readme.append(msg);

            msg= "Host: "+Converter.vectorToString(LlUtil.getHostIpAddresses(), ", ")+"\n";
            reporter.print(msg);
            readme.append(msg+"\n");

            reporter.println("**********************************************************************************\n"
                          +"WARNING - You should not perform any Module maintenance (like VC deassign/deactivate)\n"
                          +"till this command has completed.\n"
                          +"**********************************************************************************\n");

            //*** Select gnerators to run
            String from = (String) listArg.get("generator");
            // A null or empty selection, such as an unknown generator name, aborts before any
            // package is pruned or created.
            Vector<InfGenerator> vecGen = selectGenerators(from);
            if (vecGen == null || vecGen.size() < 1) {
                throw(new Exception("Cannot find generator: "+from));
            }

            // keep room for the new package within the configured package count
            cleanupPackages(LlUtil.getAttr().getMaxNoPkgs() - 1);

            // filter
            LlFilter lfilter = new LlFilter();
            lfilter.addItem(new LlFilter.Item("CMDLINE", arg));

            // set startup condition
            msg = LL_START_AT+GeneratorUtil.getTimestamp();
            reporter.println(msg);
            readme.append(msg+"\n\n");
            readme.append("CmdLine=create lifeline " +StringUtil.getFirstStrPart(arg, "description ")+" ..."
                          +"\n");
            readme.append(CREATOR_NAME+userName+"\n");
            // A single generator is written by name, whether it was named on the command line or
            // is the only default one.
            readme.append(FROM_GENERATOR+(vecGen.size() > 1 ? "all default generators" : vecGen.get(0).getGeneratorName())+"\n");
            // A missing description becomes N/A; the same text is written on the PROBLEM line and
            // set as the package comment.
            String problem = (String) ((listArg.get("description") == null) ? "N/A" : listArg.get("description"));
            readme.append(COMMENT_OF+problem+"\n");

            LlUtil.info("LlManager.createLifeline() - params="+readme.toString());

            //*** Package the information
            int maxPkgSize = InfGenerator.Category.dynamic.equals(vecGen.get(0).getCategory())
                           ? LlUtil.getAttr().getSpecialMaxPkgSize()
                           : LlUtil.getAttr().getMaxPkgSize();
            llPkg = new LlPackager(maxPkgSize);
            llPkg.initialize();
            llPkg.setComment(problem);
            llPkg.initialize();
            // From here the guard holds the real package id. The collector below gets timeouts
            // taken from config and multiplied by 1000, i.e. seconds turned into milliseconds.
            runningPackageId = llPkg.getPkgId();

            // LlCollector is singleton
            LlCollector.getInstance().create(vecGen, llPkg, lfilter, readme, reporter,
                                          LlUtil.getAttr().getAllTimeout() * 1000,
                                          LlUtil.getAttr().getGeneratorTimeout() * 1000);
            msg = "LIFELINE COMPLETES AT: "+GeneratorUtil.getTimestamp()+"\n";
            readme.append("\n"+msg);
            LlUtil.info("LlManager.createLifeline() - packaging result: "+msg);

            reporter.resetLog();
            // The readme is written after collection so that it contains the completion time. Its
            // entry path is the one showPackages looks up.
            llPkg.objectToFile(LlPackager.FILE_PKG_PREFIX+File.separator+LlPackager.FILE_READMEFILE,
                               readme.toString(), MAX_AUX_SIZE, reporter);

            // Closing first means the file length checked next is the final size of the zip; zero
            // means nothing was written.
            llPkg.close();

            // msg still holds the completion line, so the result text is appended after it.
            if (llPkg.recalculatePkgSize() > 0) {
                msg += "Lifeline package created ("+llPkg.getPkgId()+")";
            } else {
                msg += "No information available for lifeline package to be generated.";
            }
            LlUtil.info("LlManager.createLifeline() - "+msg);
            runningPackageId = null;

            DataSet ds = new DataSet();
            readme.append(msg);
            // The caller gets the full readme plus the result as the only key, with a null value.
            ds.put(readme.toString(), null);
            return(ds);

        } catch(Exception ex) {
            // On failure the guard is cleared, and the half-written zip is closed with any close
            // error ignored, so the original exception is the one rethrown.
            runningPackageId = null;
            if (llPkg != null) {
                try {
                    llPkg.close();
                } catch(Throwable t) {}
            }
            throw(ex);
        }
    }

    /***
     * Delete the lifeline package.
     * @param packageId  - [arg=<packageId>|all]
     * @return a DataSet with key=packageId, value="deleted" or ""
     */

    protected DataSet deletePackage(String packageId) throws Exception {
        if (packageId == null) throw(new Exception("No package to remove."));

        // getPackageList returns every package for 'all' or '*', the single entry for a known id,
        // or an empty set; with an empty set the loop does nothing and an empty result is
        // returned.
        DataSet ds = getPackageList(packageId);
        if (ds == null || ds.size() < 0) {
            throw(new Exception("Package "+packageId+" does not exist."));
        }
        Iterator itr = ds.keySet().iterator();
        while (itr.hasNext()) {
            String pId = (String) itr.next();
            // Each value, a file path until now, is replaced by 'deleted' or by an empty string
            // when removePkg finds no zip or cannot delete it.
            ds.put(pId, LlPackager.removePkg(pId)?"deleted":"");
        }
        return(ds);
    }

    /***
     * Get a list of available lifeline packages.
     * @return - a DataSet with key=packageId, value=comment
     * @throws Exception
     */

    protected DataSet showPackages() throws Exception {
        DataSet ds = getPackageList("all");
        DataSet dsLL = new DataSet();
        if (ds == null || ds.size() < 0) return(dsLL);

        final int width = 76;
        String path = LlUtil.getPkgDir()+File.separator;

        Iterator itr = ds.keySet().iterator();

        while (itr.hasNext()) {
            String pId = (String)itr.next();
            // The value is the absolute path of any file in the package directory that has an
            // extension, not only zips; a file that is not a zip fails to open and is skipped by
            // the catch below.
            String fname = (String) ds.get(pId);

            ZipFile zFile = null;
            try {
                zFile = new ZipFile(fname);
                // The entry name uses the platform separator, as createLifeline wrote it, so a zip
                // written where the separator differs needs the backslash retry.
                ZipEntry entry = zFile.getEntry(LlPackager.FILE_PKG_PREFIX+File.separator+LlPackager.FILE_READMEFILE);

                // workaround the windows path-separator problem
                if (entry == null) {
                    LlUtil.warning("entry=null!. Retry the Windows file separator: "
                                   +LlPackager.FILE_PKG_PREFIX+"\\"+LlPackager.FILE_READMEFILE);
                    entry = zFile.getEntry(LlPackager.FILE_PKG_PREFIX+"\\"+LlPackager.FILE_READMEFILE);
                    if (entry == null) LlUtil.warning("entry=null with Windows file separator too!");
                }

                if (entry == null) continue;
                int len = (int)entry.getSize();
                // getSize gives -1 when the size is unknown; such entries and empty ones are
                // skipped.
                if (len < 1) continue;

                byte[] data = new byte[len];
                InputStream input = zFile.getInputStream(entry);
                // A single read may return fewer bytes than the entry size, so read until the
                // buffer is full or the stream ends.
                len = 0;
                int n;
                while (len < data.length && (n = input.read(data, len, data.length - len)) > 0) {
                    len += n;
                }
                input.close();

                // Decoded with the default charset, the same one getBytes used when the readme was
                // written.
                String text = new String(data);

                // Packages whose readme lacks the start line are left out of the result.
                int pos1 = text.indexOf(LL_START_AT);
                if (pos1 < 0) continue;

                pos1 += LL_START_AT.length();
                int pos2 = text.indexOf("\n", pos1);
                if (pos2 < 0) continue;

                String comment = StringUtil.appendString("TIME: "+text.substring(pos1, pos2), ' ', width);

                File file = new File(path+pId+LlPackager.FILE_EXT_PKG);
                // The size shown is that of the zip itself, built from the id plus the zip
                // extension.
                if (file.exists()) comment += StringUtil.appendString("SIZE: "+file.length(), ' ', width);

                // If a label is missing, the && stops before pos2 is reassigned, so pos2 keeps its
                // old value and the next label is searched from the same place. pos1 > 0 also
                // rejects a label at offset 0.
                if ((pos1=text.indexOf(CREATOR_NAME, pos2)) > 0
                              && (pos2=text.indexOf("\n", pos1+1)) > 0) {
                    comment += StringUtil.appendString(text.substring(pos1, pos2), ' ', width);
                }

                if ((pos1=text.indexOf(FROM_GENERATOR, pos2)) > 0
                              && (pos2=text.indexOf("\n", pos1+1)) > 0) {
                    comment += StringUtil.appendString(text.substring(pos1, pos2), ' ', width);
                }

                if ((pos1=text.indexOf(COMMENT_OF, pos2)) > 0
                              && (pos2=text.indexOf("\n", pos1+1)) > 0) {
                    comment += text.substring(pos1, pos2);
                }

                dsLL.put(pId, comment);

            } catch(Throwable ex){
                // unreadable package: skip it
            } finally {
                try {
                    // The finally block also runs on every continue above, so each opened zip is
                    // closed.
                    if (zFile != null) zFile.close();
                } catch(Throwable ex) {}
            }
        }
    return(dsLL);
    }

    /**
     * Clears the guard unconditionally, without looking at whether a create is still in progress.
     */
    protected void reset() { runningPackageId = null; }

    /**
     * A name of two or more characters selects that one generator, or null if it is unknown. A
     * null, empty or one-character name selects all registered generators except dynamic ones,
     * sorted with the collector's PriorityComparator.
     */
    private Vector<InfGenerator> selectGenerators(String from) {
        Vector<InfGenerator> vecSel = null;
        if (from != null && from.length() > 1) {
            InfGenerator gen = LlRegistrar.getInstance().getGenerator(from);
            if (gen != null) {
                vecSel = new Vector<InfGenerator>();
                vecSel.add(gen);
            }
            return(vecSel);
        }

        vecSel = LlRegistrar.getInstance().getGenerators();
        if (vecSel == null) return(null);

        // remove dynamic handlers
        for (int v=vecSel.size()-1; v >= 0; v--) {
            // Walking from the end means remove(v) only shifts elements that were already checked.
            if (InfGenerator.Category.dynamic.equals(vecSel.get(v).getCategory())) {
                vecSel.remove(v);
            }
        }

        Collections.sort(vecSel, new LlCollector.PriorityComparator());
        return(vecSel);
    }

    private DataSet getPackageList(String packageId) throws Exception {
        DataSet ds = new DataSet();
        if (packageId == null) return(ds);

        // Keys are file names without their last extension, which matches the ids that removePkg
        // and showPackages rebuild with the zip extension.
        DataSet packages = LlPackager.getPkgList();
        if (packages == null || packages.size() < 1) return(ds);

        // 'all' must match exactly, while '*' may have surrounding spaces.
        if ("all".equals(packageId) || "*".equals(packageId.trim())) return(packages);

        if (packages.get(packageId) != null) {
            ds.put(packageId, packages.get(packageId));
        }
        return(ds);
    }

    private void cleanupPackages(int maxFilesKept) {
        try {
            // Errors are only logged, so a failed cleanup never stops package creation.
            FileUtil.deleteFilesByTimestamp(LlUtil.getPkgDir(), LlPackager.FILE_PKG_PREFIX, maxFilesKept);
        } catch(Throwable ex) {
            LlUtil.warning("LlManager.cleanupPackage() - ex: "+ex.getMessage());
        }
    }

//------------------ File and Directory Processing -----------------------------

    /**
     * Check whether the arg path is a file or directory
     * @param arg - file or folder path; the file name may contain a '*' wildcard
     * @param type - cmdName ('copy-folder' | 'copy-file')
     * @return Object (file or a Hashtable<Key=file name, Value=content>)
     * @throws Exception
     */
    protected Object pickupFileOrDir(String arg, String type) throws Exception {
        if (arg == null || arg.length() < 1) throw(new Exception("File name and path was not specified"));
        arg = FileUtil.guaranteeFilePath(arg);

        File file = new File(arg);
        if ("copy-folder".equals(type)) {
            if (!file.exists() || !file.isDirectory())
                throw(new Exception("The folder \""+arg+"\" does not exist"));

            return(file);
        }

        if ("copy-file".equals(type)) {
            Hashtable<String,Object> listFile = new Hashtable<String,Object>();

            // A path without a separator is rejected even if the file exists, because the
            // directory and name parts are both needed.
            int pos = arg.lastIndexOf(File.separator);
            if (pos < 0) throw(new Exception("The file \""+arg+"\" does not exist"));

            String fname = arg.substring(pos+1);
            // Without '*' a single existing regular file is returned as a File, so callers must
            // handle either a File or a Hashtable.
            if (fname.indexOf("*") < 0) {  /* a regular file name */
                if (!file.exists() || !file.isFile()) {
                    throw(new Exception("The file \""+arg+"\" does not exist"));
                }
                return(file);
            }

            // has wildcard
            String dirPath = arg.substring(0, pos);
            File dir = new File(dirPath);
            if (!dir.exists() || !dir.isDirectory()) {
                throw(new Exception("The folder path \""+dirPath+"\" does not exist"));
            }

            // Only the extension is matched. For '*.log' every file ending in log is taken and a
            // bare '*' takes every file; any text before the '*' has no effect.
            String ext = StringUtil.getLastStrPart(fname, ".");
            File[] files = dir.listFiles();
            for (int v=0; files != null && v < files.length; v++) {

                if (!files[v].isFile()) continue;

                // only take files up to the single file limit
                if (files[v].length() > LlUtil.getAttr().getMaxSingleFileSize()) continue;

                String fpath = files[v].getAbsolutePath();
                fname = StringUtil.getLastStrPart(fpath, File.separator);

                if ("*".equals(ext) || ext.equals(StringUtil.getLastStrPart(fname, "."))) {
                    // Each match is read whole into memory and keyed by its bare name;
                    // subdirectories are not searched.
                    listFile.put(fname, FileUtil.readFromFileByteArray(fpath));
                }
            }
            return(listFile);
        }

        // Reached for any type other than the two copy commands.
        throw(new Exception("Should never happen"));
    }

}
