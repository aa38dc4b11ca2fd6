package com.cisco.nm.xms.xdi.lib.tar;

import java.io.FileOutputStream;
import java.util.ArrayList;

/** This is a simple utility program to extract a file from a
 * tar file. It has the minimum functionality (limited such as
 * support for device files yet) Also it is very simple.
 *
 */
public class TarExtractor
{
   /**
    * Prints every entry header, then writes the first entry whose name ends with the second
    * argument to a local file of that name.
    */
   public static void main(String[] args)
   {
       if (args.length < 2) {
          System.out.println("Usage: java TarExtractor <tar-filename> <file-name>");
	  return;
       }

       TarFile tarBuffer = TarFile.createTarFileBuffer(args[0]);
       tarBuffer.listAllInfo();

       ArrayList entries = tarBuffer.getEntries();
       TarEntry  tarEntry = (TarEntry)entries.get(0);

       // Suffix match, so "a.txt" also finds "dir/a.txt".
       tarEntry = tarBuffer.isPresent(args[1], false);
       if (tarEntry != null) {
	  String fname = String.valueOf(tarEntry.getName());
	  System.out.println("Entry File-Name: " + fname);
	  try {
             FileOutputStream fos = new FileOutputStream(args[1]);
	     tarEntry.printContents(fos);
          }
          catch (Exception e) {
             e.printStackTrace();
          }
       }

    }

}
