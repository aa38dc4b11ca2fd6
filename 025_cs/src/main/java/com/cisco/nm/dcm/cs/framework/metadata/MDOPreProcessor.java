package com.cisco.nm.dcm.cs.framework.metadata;

import java.io.File;

/**
 * This program is used to pre-process XML files into serialized
 * metadata objects for faster loading.
 */

public class MDOPreProcessor {
	/** <code>_id = "$Header$"</code> */
	public static final String _id = "$Header$";

    public static void main(String[] args) {
        if (args.length != 1) {
            System.out.println("Error. Syntax is: ");
            System.out.println("    java com.inkra.mgmt.metadata.MDOPreProcessor <name of source directory>");
        } else {
            // This walks the tree recursively and writes a serialized .obj next to each XML file
            // that has a matching class file.
            MDManager.saveMDOStore(new File(args[0]));
            System.out.println("Pre-processed RMO XML files.");
        }
    }
}
