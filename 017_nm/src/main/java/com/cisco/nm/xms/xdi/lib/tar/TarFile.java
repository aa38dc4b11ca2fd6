/*
 * Loads a whole tar archive into memory as a list of TarEntry objects in archive order.
 * createTarFileBuffer reads entries one after another from a single stream until nothing is left,
 * and then wraps the list in a TarFile. The other methods query that list: listAllInfo prints each
 * header, getEntries exposes the list, and isPresent finds an entry by name.
 */
package com.cisco.nm.xms.xdi.lib.tar;

import java.io.FileInputStream;
import java.util.ArrayList;

/**
 * Represents the contents of a tar file. It is the Tar file buffer
 *
 */
public class TarFile
{

    /**
     * Entries stay in the order they appear in the archive, which decides which match isPresent
     * returns first.
     */
    private ArrayList _tarEntries;

    /** Reads the given tar file and builds a tar buffer holding its entries.
        Returns null if the file cannot be read.
      */ 
    public static TarFile createTarFileBuffer (String filename) {
       TarEntry tarEntry = null;
       ArrayList entries = new ArrayList();
       FileInputStream fin = null;
       try {
	   fin = new FileInputStream(filename);
          // A do-while reads at least once, so an empty file still gives an empty list. Blocks
          // that fail to parse, such as the zero blocks at the end of an archive, give null and
          // are dropped, while reading goes on until available reaches zero.
          do {
              tarEntry = TarEntry.createTarEntry(fin);
              if (tarEntry != null) {
                 entries.add(tarEntry);
              }
          } while (fin.available() > 0);
          fin.close();
       }
       catch (Exception e) {
          e.printStackTrace();
          if (fin != null) {
             try { fin.close(); } catch (Exception ce) { }
          }
	  return null;
       }

       return new TarFile(entries);
    }

    /** Private constructor */
    private TarFile(ArrayList arrayList)
    {
       _tarEntries = arrayList;
    }

    /** Methods to interrogate the contents of the tar buffer */
    public void listAllInfo() {
       // Prints every header field as text, one block per entry numbered from 0.
       for (int j=0; j < _tarEntries.size(); j++) {
          TarEntry tarEntry = (TarEntry)_tarEntries.get(j);
          System.out.println("Entry #"+j);
	  System.out.println("Name: " + new String(tarEntry.getName()) );
	  System.out.println("Mode: " + new String(tarEntry.getMode()) );
	  System.out.println("UserId: " + new String(tarEntry.getUserId()) );
	  System.out.println("GroupId: " + new String(tarEntry.getGroupId()) );
	  System.out.println("Size: " + new String(tarEntry.getSize()) );
	  System.out.println("ModTime: " + new String(tarEntry.getModTime()) );
	  System.out.println("CheckSum: " + new String(tarEntry.getCheckSum()) );
	  System.out.println("LinkFlag: " + new String(tarEntry.getLinkFlag()) );
	  System.out.println("LinkName: " + new String(tarEntry.getLinkName()));
	  System.out.println("Magic: " + new String(tarEntry.getMagic()));
	  System.out.println("UserName: " + new String(tarEntry.getUserName()));
	  System.out.println("GroupName: " + new String(tarEntry.getGroupName()));
	  System.out.println("DevMajor: " + new String(tarEntry.getDevMajor()));
	  System.out.println("DevMinor: " + new String(tarEntry.getDevMinor()));
       }
    }

    public boolean extractAllFiles()
    {
       for(int i=0; i < _tarEntries.size(); i++) {
           TarEntry  tarEntry = (TarEntry)_tarEntries.get(i);
       }
       return true;
    }

    /**
     * Returns the internal list itself, so changes made by the caller also change this TarFile.
     */
    public ArrayList getEntries()
    {
        return _tarEntries;
    }

    /**
     * The first match in archive order wins, and null is returned when nothing matches. With
     * exactPath, the whole stored name must equal filename. Otherwise it only has to end with
     * filename, e.g. "docs/readme.txt" matches "readme.txt" and so does "myreadme.txt".
     */
    public TarEntry isPresent(String filename, boolean exactPath) 
    {
       int entries = _tarEntries.size();
       if (exactPath) {
          for (int i=0; i< entries; i++) {
              TarEntry tarEntry = (TarEntry) _tarEntries.get(i);
              String  fname = String.valueOf(tarEntry.getName());
              if (fname.compareTo(filename) == 0) {
                  return tarEntry;
              }
          }
       } else {
          for (int i=0; i< entries; i++) {
              TarEntry tarEntry = (TarEntry) _tarEntries.get(i);
              String  fname = String.valueOf(tarEntry.getName());
              if (fname.endsWith(filename)) {
                  return tarEntry;
              }
          }
       }
       return null;
    }

}
