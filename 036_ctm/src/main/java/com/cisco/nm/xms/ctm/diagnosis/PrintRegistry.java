/*
 * Dumps a serialized registry file to standard output for diagnosis. main takes one directory
 * argument, or -d for a fixed install directory. It then calls read on the ctmregistry file and on
 * its ctmregistry.backup copy in that directory. read gets the table from readRegistry, which
 * loads the whole file through readFully and deserializes it as a Hashtable keyed by Integer
 * ports, each holding a Vector of CTMUrnServerProperties.
 */
package com.cisco.nm.xms.ctm.diagnosis;

import com.cisco.nm.xms.ctm.common.CTMException;
import com.cisco.nm.xms.ctm.common.CTMUrnServerProperties;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class PrintRegistry {

	/**
	 *
	 * arg[0] is -d = default location
	 * or user defined : eg d:\\ctm
	 */
	public static void main(String[] arg) throws Exception{

		String reglocation = null;
        // Any argument count other than one prints usage and exits with -1, so reglocation is
        // always set past this block.
        if (arg.length == 1) {
			if(arg[0].equals("-d")){
				reglocation = "C:/PROGRA~1/CSCOpx/MDC/tomcat/webapps/triveni/WEB-INF/lib";
            }
			else reglocation = arg[0];
        }
		else {
            System.out.println("\nUsage: >>java PrintRegistry reglocation");
            System.out.println("\twhere reglocation is the location of the ctmregistry file");
			System.out.println("\treglocation can be -d for default location");
            System.out.println("Typical Usage: >>java PrintRegistry d:\\ctm");
            System.exit(-1);
		}
		System.out.println("Registry location = "+reglocation);

		System.out.println("\nRegistry follows \n");
		read(reglocation+"/ctmregistry");
		System.out.println("\n******************\nbackup follows \n");
		read(reglocation+"/ctmregistry.backup");
	}


	public static void read(String registryFileName)
		throws CTMException{

		Enumeration enumeration;
		Hashtable ht = null;

		File file = new File(registryFileName);
	    // A missing, unreadable or non-Hashtable file gives null here, and then nothing is printed
	    // for that file.
	    ht = readRegistry(file);

		if(ht!=null) {
			enumeration= ht.keys();
			enumeration = ht.keys();
			Vector urnServerPropertiesVector;
			while (enumeration.hasMoreElements()) {
				Integer port = (Integer) enumeration.nextElement();
				urnServerPropertiesVector = (Vector) ht.get(port);
				// Each entry prints as {port [props] [props]} using each element's toString, then
				// a newline and two tabs; print is used instead of println, so the last entry has
				// no trailing newline of its own.
				System.out.print("{" + port);
				for (int i=0; i < urnServerPropertiesVector.size(); i++)
				System.out.print(" [" + (CTMUrnServerProperties) urnServerPropertiesVector.elementAt(i) + "]");
				System.out.print("}\n\t\t");
			}
		}
	}


	public static Hashtable readRegistry(File file) throws CTMException
	{
		Hashtable localRegistry=null;
		try {
			FileInputStream in = new FileInputStream(file);
			byte[] bytes = readFully(in);
			in.close();

			//convert to object input stream using byte array input stream
			ByteArrayInputStream bin = new ByteArrayInputStream(bytes);
            // The bytes are fully buffered before deserializing. Any exception, including a failed
            // Hashtable cast, is printed and turned into a null return instead of being thrown.
            ObjectInputStream oin = new ObjectInputStream(bin);

            //get local registry from object stream as Object
			localRegistry = (Hashtable)oin.readObject();
			oin.close();
        } catch(Exception e){
			System.out.println("Error in reading registry "+e.getMessage());
		}
		if (localRegistry == null) {
			System.out.println("Hashtable null");
		}
		return localRegistry;
     } //readRegistry(file)


    /**
     * Reads in 4000-byte chunks until read returns -1 and returns every byte read; an empty stream
     * gives an empty array. The caller keeps ownership of input and closes it.
     */
    public static byte[] readFully(InputStream input) throws IOException {
	    int bufferSize = 4000;
		byte[] buffer = new byte[bufferSize];

		ByteArrayOutputStream output = new ByteArrayOutputStream();
		while (true) {
			int count = input.read(buffer, 0, buffer.length);
			if (count == -1)
				return output.toByteArray();

			output.write(buffer, 0, count);
		}
	} // readFully

} //PrintRegistry
