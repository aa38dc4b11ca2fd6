/*
 * Reads one configuration file in two ways. The constructor loads it as properties for getValue
 * and keeps a buffered reader open on the same file, so readLines can return its raw lines once.
 */
package com.cisco.nm.xms.grapher.requesthandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

public class GrapherFileReader {
    
    private FileInputStream input;
    private String mFileName;
    private BufferedReader mReader;
    private Properties configProperties ;
    
    public GrapherFileReader(String filename) throws Exception {
        mFileName = filename;
        try {
            FileReader fr = new FileReader(mFileName);
            mReader = new BufferedReader(fr);
            File mFile = new File(mFileName);
            configProperties = new Properties();
            // A separate stream feeds Properties.load and is closed right after, which leaves only
            // the line reader open.
            input = new FileInputStream(mFile);
            try {
                configProperties.load(input);
            } finally {
                input.close();
            }
            
        } catch (Exception ex) {
            System.out.println("--- File Not Found " + mFileName + " ---");
            if (mReader != null) {
                mReader.close();
                mReader = null;
            }
            throw ex;
        }
    }
    
    public Vector getTokens(String inputstring) {
        Vector returnVector = new Vector();
        // Splits on '=' and drops empty pieces, so "a=b=c" gives [a, b, c] and "a==b" gives [a,
        // b].
        StringTokenizer tokenizer = new StringTokenizer(inputstring, "=");
        while(tokenizer.hasMoreTokens()) {
            returnVector.add(tokenizer.nextToken());
        }
        return returnVector;
    }
    
    public String getValue(String name)
    {
	    // Returns null when the key is not in the file.
	    return configProperties.getProperty(name);
    }

    public Vector readLines() throws Exception {
        Vector returnVector = new Vector();
        String readLine = new String();
        try {
            while (mReader != null && (readLine = mReader.readLine()) != null) {
                returnVector.add(readLine);
            }
            // The reader is closed and cleared after one full read, so a second call returns an
            // empty Vector.
            if (mReader != null) {
                mReader.close();
                mReader = null;
            }
            return returnVector;
        } catch (Exception ex) {
            System.out.println("--- Exception Reading Line ---");
            throw ex;
        }
    }
    
}
