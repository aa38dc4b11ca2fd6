/*
 * Command-line tool that builds, lists and extracts SGZ archives, choosing one action from the
 * parsed arguments. main records options in static fields. create gathers source files, directory
 * trees and optionally jar contents into a sorted list and writes them through SgzOutputFile; when
 * signing, a SIGNATURE entry comes first, holding one 16-byte digest per stored entry and a
 * signature over those digests. list reads entries back in order: readSignature loads the digest
 * table into shared static state, and each verifyHash call consumes the next slot, so digests
 * match only when entries are checked in archive order. extract writes entries to disk below the
 * working directory.
 */
package com.cisco.nm.tools.sgz.v2x;

import com.cisco.nm.util.ByteUtil;
import com.cisco.nm.util.Str;
import com.cisco.nm.util.sgz.SgzEntry;
import com.cisco.nm.util.sgz.SgzFile;
import com.cisco.nm.util.sgz.SgzFingerPrinterIf;
import com.cisco.nm.util.sgz.SgzInputFile;
import com.cisco.nm.util.sgz.SgzOutputFile;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Sgz
{

    private static final String NL = System.getProperty("line.separator");
    /**
     * Command-line switches; the boolean ones are flipped each time their letter appears, so
     * repeating a flag turns it off again.
     */
    static boolean _Verbose;
    static boolean _Debug;
    static boolean _SignOpt;
    static boolean _CreateSigFile;
    static boolean _ExtractJar;
    /**
     * Compression code for the first chunk: 0 none, 1 GZip, 2 BZip2, 3 LZMA, as the usage text
     * lists.
     */
    static byte _Compression;
    static String _SgzName;
    static String _SortName;
    /**
     * Substrings; an entry whose collected name contains any of them is marked excluded. create
     * sets this to null when no pattern was given.
     */
    static Vector _ExcludePatternVec;
    static String _SwitchToBZip2At;
    /**
     * Keys are entry names exactly as collected, before leading path stripping; a matching entry
     * gets one random bit of its stored digest flipped.
     */
    static Hashtable _ForceWrongSignatureMap;
    static boolean _GenNonExistingEntries;
    static boolean _IncludeMetaInf;

    /**
     * Resets the options and tables; it must run before parsing, because main fills the vectors
     * and map created here.
     */
    private static void init()
    {
	Sgz._Verbose = false;
	Sgz._Debug = false;
	Sgz._SignOpt = false;
	Sgz._CreateSigFile = false;
	Sgz._ExtractJar = false;
	Sgz._Compression = 1;
	Sgz._SgzName = null;
	Sgz._SortName = null;
	Sgz._ExcludePatternVec = new Vector();
	Sgz._SwitchToBZip2At = null;
        Sgz._ForceWrongSignatureMap = new Hashtable();
	Sgz._GenNonExistingEntries = false;
	Sgz._IncludeMetaInf = false;
	Sgz._InpArgVec = new Vector();
	Sgz._EntryTab = new Hashtable();
	Sgz._Rnd = new Random();
    } // init

    /**
     * Prints the optional message and the usage text to standard error, then ends the process with
     * exit status 0, even for errors; callers rely on it not returning.
     */
    private static void usageHalt(String msg)
    {
	if (msg != null)
	{
	    System.err.println(msg);
	}
	System.err.print(
	  "SGZ Tool v3"                                                                         + NL +
	  "Usage: sgz {ctx}[vdf] [sgz-file] [k sort-key-file] source..."                        + NL +
	  "Commands:"                                                                           + NL +
	  "    -c  create new archive"                                                          + NL +
	  "    -t  list table of contents for archive"                                          + NL +
	  "    -x  extract named (or all) files from archive"                                   + NL +
	  "Options:"                                                                            + NL +
	  "    -v  generate verbose output on standard output"                                  + NL +
	  "    -d  generate debug output on standard output"                                    + NL +
	  "    -f  specify archive file name"                                                   + NL +
	  "    -k  specify file containing sort keys"                                           + NL +
	  "Create Options:"                                                                     + NL +
	  "    -s  sign archive"                                                                + NL +
	  "    -S  sign archive & create signature file (sgz-file with .sig extension)"         + NL +
	  "    -0  don't compress"                                                              + NL +
	  "    -1  use GZip compression algorithm (default)"                                    + NL +
	  "    -2  use BZip2 compression algorithm"                                             + NL +
	  "    -3  use LZMA compression algorithm"                                              + NL +
	  "    -j  include content of Jar source files"                                         + NL +
	  "    -exclude <pattern>  don't include entries containing <pattern> (multiple times)" + NL +
	  "    -switchToBZip2At <filename>   switch to BZip2 compression when this entry appears" + NL +
	  "    -W  <filename>   force wrong signature on this filename (multiple times)"        + NL +
	  "    -N  generate entry for SGZ sortlist key with non-existing file"                  + NL +
	  "    -M  include META-INF/ when reading from jar"                                     + NL +
	  "If any source parameter is a directory then it is processed recursively."           + NL
	);
	System.exit(0);
    } // usageHalt

    /**
     * Source arguments from the command line: files or directories for create, name prefixes for
     * list and extract. main sets this to null when it is empty, which toBeProcessed treats as
     * selecting everything.
     */
    private static Vector _InpArgVec;
    /**
     * Stripped entry names already handled by addFile, so only the first entry for each name is
     * kept.
     */
    private static Hashtable _EntryTab;

    /**
     * Copy buffer shared by addFile and createSignature, which run one after the other on the main
     * thread.
     */
    private static byte[] _Buf = new byte[4096];
    private static Random _Rnd;

    // Strips leading "./", "../" and "/" segments, so "./a" and "/a" both become "a"; this also
    // turns "../x" into "x", while ".a" keeps its dot.
    private static String stripLeadingPath(String fn)
    {
	while (fn.startsWith("./") || fn.startsWith("../") || fn.startsWith("/"))
		fn = fn.substring(fn.indexOf('/') + 1);
	return fn;
    }

    /**
     * Reads the whole source into memory and appends it as one archive entry under its stripped
     * name. The name is recorded before the exclusion check, so an excluded entry also blocks any
     * later entry with the same name; createSignature checks in the same order, so its digest
     * slots line up. A NonExistingSrcEntry becomes an entry with no data, which list shows as
     * "non-ex" and extract skips.
     */
    private static void addFile(SgzOutputFile sof, SrcEntry entry) throws Exception
    {
	String fn = stripLeadingPath(entry.getName());
	if (_EntryTab.put(fn, fn) != null)
	{
	    return;
	}
	if (entry._isExcluded)
	{
	    if (Sgz._Verbose)
	    {
		System.out.println("skipping: " + fn);
	    }
	    return;
	}
	if (!(entry instanceof NonExistingSrcEntry))
	{
	    if (Sgz._Verbose)
	    {
		System.out.println("adding: " + fn);
	    }
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    InputStream inp = entry.getInputStream();
	    for (;;)
	    {
		int n = inp.read(_Buf);
		if (n < 0)
		{
		    break;
		}
		baos.write(_Buf, 0, n);
	    }
	    inp.close();
	    sof.addEntry(new SgzEntry(fn, baos.toByteArray()));
	}
	else
	{
	    if (Sgz._Verbose)
	    {
		System.out.println("non-ex: " + fn);
	    }
	    sof.addEntry(new SgzEntry(fn));
	}
    } // addFile

    /**
     * Walks a directory tree by using the FilenameFilter callback as a visitor: accept recurses
     * into subdirectories and adds files, then returns false so that list itself collects nothing.
     * With relpath "src/", a file b.txt in subdirectory sub becomes "src/sub/b.txt".
     */
    private static void recurseInto(final Vector seVec, final String relpath, File d)
    {
 	d.list
        (
	    new FilenameFilter()
	    {
	        public boolean accept(File dir, String name)
	        {
	            File ef = new File(dir, name);
	            String relname = relpath + name;
	            if (ef.isDirectory())
	            {
			recurseInto(seVec, relname + "/", ef);
	            }
	            else
	            {
		        if (Sgz._Debug)
		        {
		            System.out.println("scanning " + ef.getName());
		        }
			seVec.addElement(new FileSrcEntry(relname, ef));
	            }
	            return false;
	        }
	    }
        );
    } // recurseInto

    /**
     * Adds each non-directory entry of a zip or jar as a ZipSrcEntry and skips META-INF/ unless -M
     * was given. On a read error the message is printed and the entries gathered so far stay in
     * the list; the finally block closes the stream either way.
     */
    private static void recurseIntoJar(Vector seVec, File f)
    {
	ZipInputStream zinp = null;
	try
	{
	    zinp = new ZipInputStream(new FileInputStream(f));
	    ZipEntry ze;
	    while ((ze = zinp.getNextEntry()) != null)
	    {
		if (!ze.isDirectory())
		{
		    String en = ze.getName();
		    if (!en.startsWith("META-INF/") || Sgz._IncludeMetaInf)
		    {
			if (Sgz._Debug)
			{
			    System.out.println("scanning " + f.getName() + ":" + en);
			}
			seVec.addElement(new ZipSrcEntry(en, zinp));
		    }
		}
		zinp.closeEntry();
	    }
	    zinp.close();
	}
	catch (Exception ex)
	{
	    System.err.println(f.getPath() + ": " + ex);
	    if (Sgz._Debug)
	    {
		ex.printStackTrace();
	    }
	}
	finally
	{
	    if (zinp != null)
	    {
		try
		{
		    zinp.close();
		}
		catch (IOException ex)
		{
		}
	    }
	}
    } // recurseIntoJar

    /**
     * Hands Hasher.digest to SgzOutputFile as its fingerprint function.
     */
    private static final SgzFingerPrinterIf FINGER_PRINTER = new SgzFingerPrinterIf()
    {
	public byte[] digest(byte[] data) throws Exception
	{
	    return Hasher.digest(data);
	}
    };

    /**
     * Builds the archive named by _SgzName in a fixed order: collect sources, mark exclusions, add
     * placeholder keys, sort, then write. Sorting must follow all additions, because the write
     * order is the order that the digest table and verifyHash depend on.
     */
    private static void create() throws Exception
    {
	if (Sgz._ExcludePatternVec.size() < 1)
	{
	    Sgz._ExcludePatternVec = null;
	}
	SortListSorterVec seVec = new SortListSorterVec(Sgz._SortName);
	for (Enumeration e = Sgz._InpArgVec.elements(); e.hasMoreElements(); )
	{
	    String inpArg = (String)e.nextElement();
	    // Backslashes become forward slashes, so the trailing-slash check and the archive names
	    // both use "/".
	    inpArg = inpArg.replace('\\', '/');
	    File f = new File(inpArg);
	    String fn = f.getName();
	    if (f.isDirectory())
	    {
		// Ensures the relative prefix ends with one slash: "lib" becomes "lib/", and a child file
		// becomes "lib/x.jar".
		if (!inpArg.endsWith("/"))
		{
		    inpArg = inpArg + "/";
		}
		recurseInto(seVec, inpArg, f);
	    }
	    else
	    {
		// A file is stored as-is unless -j is set and its name ends in .zip or .jar; in that case
		// its contents are stored instead.
		if (!Sgz._ExtractJar || !(fn.endsWith(".zip") || fn.endsWith(".jar")))
		{
		    if (Sgz._Debug)
		    {
			System.out.println("scanning " + f.getName());
		    }
		    seVec.addElement(new FileSrcEntry(inpArg, f));
		}
		else
		{
		    recurseIntoJar(seVec, f);
		}
	    }
	}
	if (Sgz._ExcludePatternVec != null)
	{
	    for (Enumeration e = seVec.elements(); e.hasMoreElements(); )
	    {
		SrcEntry entry = (SrcEntry)e.nextElement();
		for (Enumeration epe = Sgz._ExcludePatternVec.elements(); epe.hasMoreElements(); )
		{
		    String pattern = (String)epe.nextElement();
		    // Plain substring match, so pattern "test" excludes "src/test/A.java" and also
		    // "latest.txt"; the first matching pattern is enough.
		    if (entry._name.indexOf(pattern) > -1)
		    {
			entry._isExcluded = true;
			break;
		    }
		}
	    }
	}
	// Adds entries for sort-list keys that have no matching file; addFile writes these without
	// data.
	if (Sgz._GenNonExistingEntries)
	{
	    seVec.addNonExistingKeys();
	}
	seVec.sort();

	SgzOutputFile sof = new SgzOutputFile(new FileOutputStream(Sgz._SgzName),
	    Sgz._Compression, FINGER_PRINTER);

	// The SIGNATURE entry is written before any source entry, because list recognises it only as
	// entry number 0.
	if (Sgz._SignOpt)
	{
	    createSignature(sof, seVec);
	}
	for (Enumeration e = seVec.elements(); e.hasMoreElements(); )
	{
	    SrcEntry entry = (SrcEntry)e.nextElement();
	    // The switch happens before the named entry is added, so that entry is the first one in
	    // the new BZip2 chunk. The match is exact and uses the collected name, not the stripped
	    // one.
	    if(Sgz._SwitchToBZip2At != null
	        && Sgz._SwitchToBZip2At.equals(entry._name))
	    {
		if (Sgz._Debug)
		{
		    System.out.println("switching to bzip2");
		}
		sof.newChunk((byte) 2);
	    }
	    else
	    {
	        // Otherwise the sort-key list may request a compression change at this entry; null
	        // keeps the current chunk.
	        Byte cb = seVec.getNewCompression(entry._name);
	        if(cb != null)
	        {
		    byte compression = cb.byteValue();
		    if (Sgz._Debug)
		    {
			System.out.println("switching to " + SgzFile.getCompressionShortName(compression));
		    }
		    sof.newChunk(compression);
	        }
	    }
	    addFile(sof, entry);
	}
	sof.close();
	if (Sgz._Debug)
	{
	    System.out.println("fingerprint = " + ByteUtil.toHex(sof.getFingerPrint()));
	}
    }

    /**
     * Digest table loaded by readSignature, and the position of the next 16-byte slot; verifyHash
     * reads and advances both. Before readSignature runs, they hold a 1024-byte zero buffer and
     * position 0.
     */
    private static byte[] _HashData = new byte[1024];
    private static int _HashDataPtr = 0;

    /**
     * Builds the SIGNATURE data: a 4-byte signature offset, then one 16-byte digest per stored
     * entry in write order, then the signer's output over all the digests. With three stored
     * entries the digests fill bytes 4 to 51, so sigOffs is 52. With -S, each hex digest and its
     * name also go as a text line into the .sig file.
     */
    private static void createSignature(SgzOutputFile sof, Vector seVec) throws Exception
    {
	StringBuilder sigdata = new StringBuilder();

	// generate sd = entry digests followed by the signature
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	// Reserves the 4 offset bytes; set4 overwrites their contents once the offset is known.
	baos.write(_Buf, 0, 4); // just room to set ptr later
	Signer signer = new Signer();
	signer.initSign();
	Hasher hasher = new Hasher();
	Hashtable seen = new Hashtable();
	for (Enumeration e = seVec.elements(); e.hasMoreElements(); )
	{
	    SrcEntry entry = (SrcEntry)e.nextElement();
	    String sn = stripLeadingPath(entry.getName());
	    // Excluded entries and later duplicates get no digest slot, just as addFile writes no entry
	    // for them, so the digests stay aligned with the stored entries.
	    if (seen.put(sn, sn) != null || entry._isExcluded)
	    {
		continue;
	    }
	    hasher.reset();
	    InputStream inp = entry.getInputStream();
	    // An entry without a stream still gets a digest of empty input and keeps its slot, just as
	    // list hashes nothing for an entry without data.
	    if (inp != null)
	    {
		for (;;)
		{
		    int n = inp.read(_Buf);
		    if (n < 0)
		    {
			break;
		    }
		    hasher.update(_Buf, 0, n);
		}
		inp.close();
	    }
	    byte[] hd = hasher.digest();
	    // The table layout and verifyHash both assume fixed 16-byte slots.
	    if (hd.length != 16)
	    {
		throw new Exception("unexpected digest length " + hd.length);
	    }
	    // Test hook for -W: one flipped bit makes the stored digest differ from the entry's data.
	    if (Sgz._ForceWrongSignatureMap.get(entry.getName()) != null)
	    {
		hd[_Rnd.nextInt(hd.length)] ^= 1 << _Rnd.nextInt(8);
	    }
	    baos.write(hd);
	    signer.update(hd);
	    if (Sgz._Debug)
	    {
		System.out.println("signing: " + entry.getName() + " --> " + Str.toHexString(hd));
	    }
	    if (Sgz._CreateSigFile)
	    {
		sigdata.append(Str.toHexString(hd) + " " + entry.getName() + "\n");
	    }
	}
	int sigOffs = baos.size();
	byte[] sig = signer.sign();
	baos.write(sig);
	byte[] sd = baos.toByteArray();
	// signature offset is at offset 0
	ByteUtil.set4(sd, 0, sigOffs);
	if (Sgz._Debug)
	{
	    printSignature(sd);
	}
	String fn = "SIGNATURE";
	if (Sgz._Verbose)
	{
	    System.out.println("adding: " + fn);
	}
	sof.addEntry(new SgzEntry(fn, sd));

	// create signature file
	if (Sgz._CreateSigFile)
	{
	    String sigName = Sgz.mkSigName();
	    if (Sgz._Verbose)
	    {
		System.out.println("creating signature " + sigName);
	    }
	    BufferedWriter wrt = new BufferedWriter(new FileWriter(sigName));
	    wrt.write(sigdata.toString());
	    wrt.close();
	}
    } // createSignature

    /**
     * Debug dump of the signature data: the offset word, each 16-byte digest with its index, then
     * the signature bytes. Offsets are hex, zero-padded to at least 4 digits; for a 300-byte block
     * the largest offset, 0x12b, has 3 digits, so the width is 4.
     */
    private static void printSignature(byte[] sd)
    {
	int mlen = Integer.toHexString(sd.length - 1).length();
	if (mlen < 4)
	{
	    mlen = 4;
	}
	int sigOffs = (int)ByteUtil.get4(sd, 0);
	System.out.println("SIGNATURE:");
	System.out.println("    " + Str.rb("0", mlen).replace(' ', '0') + " " + ByteUtil.toHex(sd, 0, 4) + " sigOffs = " + sigOffs);
	for (int i = 0, offs = 4; offs < sigOffs; i++, offs += 16)
	{
	    System.out.println("    " + Str.rb(Integer.toHexString(offs), mlen).replace(' ', '0') + " " + ByteUtil.toHex(sd, offs, 16) + " #" + i);
	}
	System.out.println("    " + Str.rb("sig", mlen) + " " + ByteUtil.toHex(sd, sigOffs, sd.length - sigOffs));
    } // printSignature

    /**
     * Verifies the signature over the digest bytes from offset 4 up to sigOffs, and leaves
     * _HashData pointing at this block with _HashDataPtr at the first slot. It must run before any
     * verifyHash call for the same archive.
     */
    private static SignatureStatus readSignature(byte[] sigData) throws Exception
    {
	// print signature message in debug mode
	if (Sgz._Debug)
	{
	    printSignature(sigData);
	}

	// set up hash data
	_HashDataPtr = 4;
	_HashData = sigData;

	// obtain signature hash data & signature
	int sigOffs = (int)ByteUtil.get4(_HashData, 0);
	// The signature bytes run from sigOffs to the end of the block.
	byte[] sd = new byte[_HashData.length - sigOffs];
	System.arraycopy(_HashData, sigOffs, sd, 0, _HashData.length - sigOffs);
	if (Sgz._Debug)
	{
	    System.out.println("readSignature: sig = " + ByteUtil.toHex(sd));
	}
	return new Signer().verify(_HashData, _HashDataPtr, sigOffs - _HashDataPtr, sd) ?
	    SignatureStatus.SIGNED : SignatureStatus.BROKEN;
    } // readSignature

    /**
     * Checks one entry digest against the next slot of the loaded table and advances the slot
     * pointer. A matching hex string from the external .sig file gives XSIGNED before the table is
     * read; otherwise an exact byte match gives SIGNED and any difference gives BROKEN. Calls must
     * follow archive entry order, one per entry after SIGNATURE.
     */
    public static SignatureStatus verifyHash(byte[] digest, String xhash)
    {
	// Rejects a slot that would reach the end of the data: a 16-byte digest at position 52 in a
	// 60-byte block gives 68 >= 60, so the result is BROKEN and the pointer does not move.
	if (_HashDataPtr + digest.length >= _HashData.length)
	{
	    // digest table too short
	    if (Sgz._Debug)
	    {
		System.out.println("verifyHash: digest table too short");
	    }
	    return SignatureStatus.BROKEN;
	}

	// The slot is consumed whatever the outcome, so the next entry reads its own slot.
	int slot = _HashDataPtr;
	_HashDataPtr += digest.length;

	// check xhash
	if (xhash != null)
	{
	    if (xhash.equals(Str.toHexString(digest)))
	    {
		return SignatureStatus.XSIGNED;
	    }
	}

	// compare digest
	for (int i = 0; i < digest.length; i++)
	{
	    byte hd = _HashData[slot + i];
	    if (digest[i] != hd)
	    {
		if (Sgz._Debug)
		{
		    System.out.println("verifyHash: digest mismatch: digest[" + i + "] = 0x"
			+ ByteUtil.toHex1(digest[i]) + " vs. hashdata[" + (slot + i) + "] = 0x"
			+ ByteUtil.toHex1(hd));
		}
		return SignatureStatus.BROKEN;
	    }
	}
	return SignatureStatus.SIGNED;
    } // verifyHash

    /**
     * Selects entries for list and extract by prefix: with the argument "lib", both "lib/a.jar"
     * and "library.txt" match.
     */
    private static boolean toBeProcessed(String fn)
    {
	if (_InpArgVec == null)
	{
	    return true;
	}
	for (Enumeration e = _InpArgVec.elements(); e.hasMoreElements(); )
	{
	    String prefix = (String)e.nextElement();
	    if (fn.startsWith(prefix))
	    {
		return true;
	    }
	}
	return false;
    } // toBeProcessed

    /**
     * Fills buf from offset 0, looping over short reads; it returns fewer than nofBytes only when
     * the stream ends first.
     */
    private static int read(InputStream inp, byte[] buf, int nofBytes) throws IOException
    {
	int offs = 0;
	while (nofBytes > 0)
	{
	    int n = inp.read(buf, offs, nofBytes);
	    if (n < 0)
	    {
		break;
	    }
	    offs += n;
	    nofBytes -= n;
	}
	return offs;
    } // read

    /**
     * Prints the archive contents. An entry named SIGNATURE counts as the digest table only when
     * it is the first entry; each later entry is hashed and checked with verifyHash whenever the
     * table or an external .sig file is present. The status column appears only in verbose mode,
     * and only when the table was found.
     */
    private static void list() throws Exception
    {
	Hasher hasher = new Hasher();
	int fileNo = 0;
	boolean hasSignature = false;

	// read signature file for xsigs
	String sigName = mkSigName();
	ExtSig xsig = ExtSig.read(sigName);
	if (Sgz._Verbose && xsig != null)
	{
	    System.out.println("using xsig " + sigName);
	}

	// read list
	SgzInputFile sif = new SgzInputFile(new FileInputStream(new File(_SgzName)));
	if (Sgz._Debug)
	{
	    System.out.println("version      = " + sif.getVersion());
	    System.out.println("fingerprint  = " + ByteUtil.toHex(sif.getFingerPrint()));
	}
	for (SgzEntry e; (e = sif.getNextEntry()) != null; )
	{
	    SignatureStatus status = null;
	    // fileNo counts every entry, selected or not, so only the archive's first entry can be
	    // taken as the table.
	    if (fileNo == 0 && e.name.equals("SIGNATURE"))
	    {
		status = readSignature(e.data);
		hasSignature = true;
	    }
	    else if (hasSignature || xsig != null)
	    {
		// Hashing happens before the prefix filter, so every entry consumes its slot in order.
		hasher.reset();
		if (e.data != null)
		{
		    hasher.update(e.data);
		}
		status = verifyHash(hasher.digest(), xsig == null ? null : xsig.getHash(e.name));
	    }
	    if (toBeProcessed(e.name))
	    {
	        if (Sgz._Verbose)
	        {
		    String dlen = e.data == null ? "non-ex" : "" + e.data.length;
		    System.out.println(Str.rb(dlen, 6) +
					(hasSignature ? " " + status : "") +
					" " + Str.lb(SgzFile.getCompressionShortName(e.compression), 6) +
					" " + e.name);
	        }
	        else
	        {
		    System.out.println(e.name);
	        }
	    }
	    fileNo += 1;
	}
	sif.close();
    } // list

    /**
     * Writes each selected entry to a file relative to the working directory and creates parent
     * directories as needed. Entries without data, names ending in "/" and names that resolve
     * outside the working directory are skipped. A write error is reported and extraction
     * continues; the IOException is thrown only after all entries are done.
     */
    private static void extract() throws Exception
    {
	SgzInputFile sif = new SgzInputFile(new FileInputStream(new File(_SgzName)));
	boolean failed = false;
	for (SgzEntry e; (e = sif.getNextEntry()) != null; )
	{
	    if (toBeProcessed(e.name))
	    {
		if (e.data == null || e.name.endsWith("/"))
		{
		    if (Sgz._Verbose)
		    {
			System.out.println("  skipped: " + e.name);
		    }
		}
		else if (!isInsideWorkingDir(new File(e.name)))
		{
		    if (Sgz._Verbose)
		    {
			System.out.println("  skipped: " + e.name);
		    }
		}
		else
		{
		    File f = new File(e.name);
		    String pn = f.getParent();
		    if (pn != null)
		    {
		        File d = new File(pn);
		        if (d != null && !d.exists())
		        {
			    d.mkdirs();
		        }
		    }
		    try
		    {
		        FileOutputStream fos = new FileOutputStream(f);
		        try
		        {
		            fos.write(e.data);
		        }
		        finally
		        {
		            fos.close();
		        }
		        if (Sgz._Verbose)
		        {
			    System.out.println("extracted: " + e.name);
		        }
		    }
		    catch (Exception ex)
		    {
		        failed = true;
		        System.err.println("    error: " + e.name);
		        if (Sgz._Debug)
		        {
			    ex.printStackTrace();
		        }
		    }
		}
	    }
	}
	sif.close();
	if (failed)
	{
	    throw new IOException("some entries could not be extracted");
	}
    } // extract

    /**
     * Compares canonical paths, so ".." segments are resolved before the check. The separator is
     * appended so that base "/work" accepts "/work/x" but not "/workdir/x".
     */
    private static boolean isInsideWorkingDir(File f) throws IOException
    {
	String basePath = new File(".").getCanonicalPath();
	if (!basePath.endsWith(File.separator))
	{
	    basePath = basePath + File.separator;
	}
	return f.getCanonicalPath().startsWith(basePath);
    } // isInsideWorkingDir

    /**
     * Replaces the text after the last dot with "sig": "out/app.sgz" gives "out/app.sig", and
     * "archive" gives "archive.sig".
     */
    private static String mkSigName()
    {
	int p = Sgz._SgzName.lastIndexOf('.');
	return (p < 0 ? Sgz._SgzName : Sgz._SgzName.substring(0, p)) + ".sig";
    }

    /**
     * Parses the arguments in one pass, then adjusts dependent options and runs the chosen
     * command. A dash argument carries one letter, or is -exclude or -switchToBZip2At with a
     * value. Before a command is chosen, an undashed argument is a bundle of letters such as
     * "cvf"; after that, undashed arguments are sources. A letter that takes a value consumes the
     * next argument, so in "cvf a.sgz dir", a.sgz is the archive name.
     */
    public static void main(String[] args)
    {
	if (args.length < 1)
	{
	    usageHalt(null);
	}
	init();
	char cmd = 0;
	for (int argi = 0; argi < args.length; argi++)
	{
	    String arg = args[argi];
	    if (arg == null)
	    {
	    }
	    else if (arg.startsWith("-"))
	    {
		if (arg.equals("-exclude"))
		{
		    // Each option that takes a value checks that another argument follows before consuming
		    // it with ++argi.
		    if (argi + 1 >= args.length)
		    {
			usageHalt("missing exclude pattern");
		    }
		    Sgz._ExcludePatternVec.addElement(args[++argi]);
		}
		else if (arg.equals("-switchToBZip2At"))
		{
		    if (argi + 1 >= args.length)
		    {
			usageHalt("missing exclude pattern");
		    }
		    Sgz._SwitchToBZip2At = args[++argi];
		}
		else
		{
		    // Dash arguments hold a single letter, so "-cv" is rejected while the undashed "cv" is
		    // accepted.
		    if (arg.length() != 2)
		    {
			usageHalt("too many characters behind dash in \"" + arg + "\"");
		    }
		    char ch = arg.charAt(1);
		    switch (ch)
		    {
		    case 'c':
		    case 't':
		    case 'x':
			if (cmd != 0)
			{
			    usageHalt("there can be only one command c,t,x");
			}
			cmd = ch;
			break;
		    case 'v':
			Sgz._Verbose = !Sgz._Verbose;
			break;
		    case 'd':
			Sgz._Debug = !Sgz._Debug;
			break;
		    case 'f':
			if (argi + 1 >= args.length)
			{
			    usageHalt("missing sgz-file");
			}
			if (Sgz._SgzName != null)
			{
			    usageHalt("sgz-file given twice");
			}
			Sgz._SgzName = args[++argi];
			break;
		    case 'k':
			if (argi + 1 >= args.length)
			{
			    usageHalt("missing sort key file");
			}
			if (Sgz._SortName != null)
			{
			    usageHalt("sort key file given twice");
			}
			Sgz._SortName = args[++argi];
			break;
		    case 's':
			Sgz._SignOpt = !Sgz._SignOpt;
			break;
		    case 'S':
			Sgz._CreateSigFile = !Sgz._CreateSigFile;
			break;
		    case 'j':
			Sgz._ExtractJar = !Sgz._ExtractJar;
			break;
		    case '0':
			Sgz._Compression = 0;
			break;
		    case '1':
			Sgz._Compression = 1;
			break;
		    case '2':
			Sgz._Compression = 2;
			break;
		    case '3':
			Sgz._Compression = 3;
			break;
		    case 'W':
			if (argi + 1 >= args.length)
			{
			    usageHalt("missing filename");
			}
			Sgz._ForceWrongSignatureMap.put(args[++argi], Boolean.TRUE);
			break;
		    case 'N':
			Sgz._GenNonExistingEntries = !Sgz._GenNonExistingEntries;
			break;
		    case 'M':
			Sgz._IncludeMetaInf = !Sgz._IncludeMetaInf;
			break;
		    default:
			usageHalt("invalid option \"" + arg + "\"");
			break;
		    }
		}
	    }
	    else if (cmd == 0)
	    {
		int n = arg.length();
		for (int i = 0; i < n; i++)
		{
		    char ch = arg.charAt(i);
		    switch (ch)
		    {
		    case 'c':
		    case 't':
		    case 'x':
			if (cmd != 0)
			{
			    usageHalt("there can be only one command c,t,x");
			}
			cmd = ch;
			break;
		    case 'v':
			Sgz._Verbose = !Sgz._Verbose;
			break;
		    case 'd':
			Sgz._Debug = !Sgz._Debug;
			break;
		    case 'f':
			if (argi + 1 >= args.length)
			{
			    usageHalt("missing sgz-file");
			}
			if (Sgz._SgzName != null)
			{
			    usageHalt("sgz-file given twice");
			}
			Sgz._SgzName = args[++argi];
			break;
		    case 's':
			Sgz._SignOpt = !Sgz._SignOpt;
			break;
		    case 'S':
			Sgz._CreateSigFile = !Sgz._CreateSigFile;
			break;
		    case 'j':
			Sgz._ExtractJar = !Sgz._ExtractJar;
			break;
		    case '0':
		    {
			Sgz._Compression = 0;
			break;
		    }
		    case '1':
		    {
			Sgz._Compression = 1;
			break;
		    }
		    case '2':
		    {
			Sgz._Compression = 2;
			break;
		    }
		    case '3':
		    {
			Sgz._Compression = 3;
			break;
		    }
		    case 'M':
			Sgz._IncludeMetaInf = !Sgz._IncludeMetaInf;
			break;
		    case 'N':
			Sgz._GenNonExistingEntries = !Sgz._GenNonExistingEntries;
			break;
		    default:
			usageHalt("invalid option \"" + ch + "\"");
			break;
		    }
		}
	    }
	    else
	    {
		// Source files must come after the archive name; for create, missing paths are reported and
		// skipped.
		if (Sgz._SgzName == null)
		{
		    usageHalt("missing sgz-file");
		}
		// For list and extract, each argument is kept as a name prefix whether or not it exists on
		// disk.
		if (cmd != 'c' || new File(arg).exists())
		{
		    Sgz._InpArgVec.addElement(arg);
		}
		else
		{
		    System.err.println(arg + ": no such file or directory");
		}
	    }
	}

	// switch on debug if requested
	SgzFile._Debug = Sgz._Debug;

	// adjust parameters
	if (Sgz._CreateSigFile)
	{
	    Sgz._SignOpt = true;	// a signature file requires signing
	}
	// This overrides any -0, -2 or -3 given on the command line.
	if (Sgz._SwitchToBZip2At != null)
	{
	    Sgz._Compression = 1; // start with GZip before switching
	}
	// Null rather than empty lets toBeProcessed select every entry and lets the check below detect
	// a create with no sources.
	if (Sgz._InpArgVec.size() < 1)
	{
	    Sgz._InpArgVec = null;
	}
	if (cmd == 'c' && Sgz._InpArgVec == null)
	{
	    usageHalt("'c' flag requires that input files be specified!");
	}

	// execute command
	try
	{
	    // Arguments without c, t or x leave cmd at 0, and the switch then does nothing.
	    switch (cmd)
	    {
	    case 'c':
		create();
		break;
	    case 't':
		list();
		break;
	    case 'x':
		extract();
		break;
	    }
	}
	catch (Exception ex)
	{
	    // A failure in the command prints its stack trace and exits with status 1, unlike
	    // usageHalt, which exits with 0.
	    ex.printStackTrace();
	    System.exit(1);
	}
    } // main

} // Sgz
