/*
 * Helpers for gathering diagnostic files into a size-bounded collection. collectFile and
 * collectIncrementalFiles build lists of FileSize records holding a path and a byte count.
 * distributeRations cuts those counts down to fit a total byte budget, and readAndAddToTarget then
 * reads that many tail bytes of each file into a table. Every trimming helper here keeps the end
 * of the data. Errors are printed and turned into null results or skipped entries instead of being
 * thrown.
 */
package com.cisco.nm.dcm.cs.platform.lifeline;

import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class LifelineUtil {

    /**
     * size holds the file's real length at first, and after distributeRations the number of tail
     * bytes to read.
     */
    static public class FileSize  {

	public String name;
	public int size;

	public String toString(){
	    return "name="+name+", size="+size+"\n";
	}
    }

    static public class DirSize extends FileSize {

	public Vector vecFile;
    }

    static public String getDiagRootDir(){
	Properties props = PropertyManager.getInstance().getProperties();
	// Returns null when the ime.var.lib property is not set.
	return props.getProperty("ime.var.lib");
    }

    /**
     * Returns the last grant bytes of the file, or all of it when it is shorter; for example, a
     * 1000-byte file with grant 300 skips 700 bytes and reads 300. Missing, non-regular or empty
     * files give null.
     */
    static public byte[] readAndTrimFile(String fname, int grant){
	try {
	    File file = new File(fname);
	    if (file == null || !file.isFile() || file.length() < 1){
		return null;
	    }
	    FileInputStream is = new FileInputStream(fname);
	    int len = is.available();
	    int off = (grant < len) ? (len - grant) : 0;
	    len = (grant < len) ? grant : len;
	    byte[] objArr = new byte[len];
	    is.skip(off); is.read(objArr); is.close();
	    return objArr;
	} catch(Exception ex){
	    ex.printStackTrace();
	    return null;
	}
    }

    // Read content of files and add them to a hashtable
    static public int readAndAddToTarget(Hashtable<String, Object> target, String relDir, Vector vecFile, boolean isString){
	if (vecFile == null || vecFile.size() < 1){
	    return 0;
	}
	// The key is relDir plus a separator, when relDir is non-empty, followed by the part of the
	// path returned by StringUtil.getLastStrPart; a repeated key overwrites the earlier entry, but
	// total still counts both files.
	relDir = (relDir != null && relDir.length() >= 1) ? (relDir+File.separator) : "";
	int total = 0;
	for (int v = 0; v < vecFile.size(); v++){
	    FileSize fsize = (FileSize)vecFile.get(v);
	    byte[] objArr = readAndTrimFile(fsize.name, fsize.size);
	    if (objArr == null){
		continue;
	    }
	    total += objArr.length;
	    String key = relDir+StringUtil.getLastStrPart(fsize.name, File.separator);
	    // When isString is set, the bytes are decoded with the platform default charset.
	    target.put(key, isString ? (new String(objArr)) : objArr);
	}
	return total;
    }

    static public FileSize collectFile(String fPath){
	try {
	    File file = new File(fPath);
	    if (!file.exists() || !file.isFile() || file.length() < 1){
		return null;
	    }
	    FileSize fsize = new FileSize();
	    fsize.name = fPath;
	    // A length above Integer.MAX_VALUE wraps when cast to int.
	    fsize.size = (int)file.length();
	    return fsize;
	} catch(Exception ex){
	    ex.printStackTrace();
	    return null;
	}
    }

    // fTxt - name suffix, e.g., '.log'
    // fToken - name token assuming incremental file name e.g., 'nacon.log'
    static public Vector collectIncrementalFiles(String dirPath, String fToken, String fTxt, int lastNums){
	Vector vecFile = new Vector();
	try {
	    File dir = new File(dirPath);
	    if (!dir.exists() || !dir.isDirectory()){
		return vecFile;
	    }
	    String[] files = dir.list();
	    if (files == null || files.length < 1){
		return vecFile;
	    }
	    Hashtable<String, Object> listFile = new Hashtable<String, Object>();
	    for (int v = 0; v < files.length; v++){
		String fname = files[v];
		// Keeps names that contain fToken and end with fTxt, except those that start with "Copy ".
		if (fname.startsWith("Copy ") || fname.indexOf(fToken) < 0 || !fname.endsWith(fTxt)){
		    continue;
		}
		// Strips the suffix and parses the text after the last dot; for example, nacon.3.log with
		// .log gives 3, and entries that don't parse to a non-negative number are skipped.
		String buf = fname.substring(0, fname.length()-fTxt.length()), numStr = StringUtil.getLastStrPart(buf, ".");
		int num = Converter.stringToInt(numStr, -1);
		if (num < 0){
		    continue;
		}
		// Keys are the number text padded with '0' to width 4 and sorted as strings below; files
		// that end up with the same key overwrite each other.
		listFile.put(StringUtil.padString(numStr, '0', 4), files[v]);
	    }
	    if (listFile.size() < 1){
		return vecFile;
	    }
	    Vector vec = Converter.objectArrayToVector(listFile.keySet().toArray());
	    Collections.sort(vec);

	    // Takes only the lastNums highest keys, walking from the highest down; for example, keys
	    // 0001 to 0005 with lastNums 2 collect 0005 and then 0004.
	    int start = (lastNums < vec.size()) ? (vec.size()-lastNums) : 0;
	    for (int v = (vec.size()-1); v >= start; v--){
		FileSize fsize = collectFile(dirPath+File.separator+listFile.get(vec.get(v)));
		if (fsize == null){
		    continue;
		}
		vecFile.add(fsize);
	    }
	    return vecFile;
	} catch(Exception ex){
	    ex.printStackTrace();
	    // An exception gives null, while the early exits give an empty vector.
	    return null;
	}
    }

    // Since we are collecting the reverse order(e.g., nacon.log, nacon.2.log, nacon.3.log), for example
    // Therefore, we adjust the sequence of collecting files based on their sizes - collect shorter files first, then
    // longer files share the rests(the max number will reduce if number of files collected so far are closed to T).
    static public Vector distributeRations(Vector vec, int G){
	if (vec == null || vec.size() < 1){
	    return vec;
	}
	// AV is the fair share per file, G divided by the count and rounded up; for example, G=1000
	// over 3 files gives 334.
	int AV = (G+vec.size()-1)/vec.size() ;
	Vector vecOK = new Vector(), vecM = new Vector();
	long H = 0, T = 0;
	for (int v = 0; v < vec.size(); v++){
	    FileSize fsize = (FileSize)vec.get(v);
	    // Files within the share are kept whole, in order; once their sum reaches G the list is
	    // returned and later files are dropped.
	    if (fsize.size <= AV){
		H += fsize.size;
		vecOK.add(fsize);
		if (H >= G){
		    return vecOK;
		}
		continue;
	    }
	    T += fsize.size;
	    vecM.add(fsize);
	}
	if (vecOK.size() == vec.size()){
	    return vecOK;
	}
	// The remaining budget is split among the oversized files in proportion to their size, rounded
	// up. For example, files of 100, 100, 600 and 1200 bytes with G=1000 give AV=250, H=800 and
	// T=1800, so the large files get 267 and 534 bytes. The size fields of the passed objects are
	// changed in place.
	H = G-H;
	for (int v = 0; v < vecM.size(); v++){
	    FileSize fsize = (FileSize)vecM.get(v);
	    int newSize = (int)((fsize.size*H+T-1)/T);
	    if (newSize > 0){
		if (newSize < fsize.size){
		    fsize.size = newSize;
		}
		vecOK.add(fsize);
	    }
	}
	return vecOK;
    }

    static public String trimString(String str, int size){
	// The check compares characters, but trimming works on getBytes(), so a short string with
	// multibyte characters is returned unchanged.
	if (str == null || str.length() <= size || size < 0){
	    return str;
	}
        byte[] arr = trimObject(str.getBytes(), size);
	return (new String(arr));
    }

    static public byte[] trimObject(byte[] obj, int size){
	// Returns the same array when no trim is needed; otherwise a copy of the tail, so 10 bytes
	// with size 4 keep bytes 6 to 9.
	if (obj == null || obj.length <= size || size < 0){
	    return obj;
	}
	try {
            byte[] arr = new byte[size];
            System.arraycopy(obj, obj.length-size, arr, 0, size);
	    return arr;
	} catch(Exception ex){
	    return null;
	}
    }
}
