package com.cisco.nm.xms.security.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * This class allows the user to read a text file line by line, token (fields)
 * by token (fields) for each respective line.
 * 
 */

public class TextFileTokenizer implements Enumeration {
	
	protected String fname;
	protected String delim;
	protected String comment;
	protected String line;
	protected String token;
	protected int pos;
	protected int len;
	protected int dlen;
	protected BufferedReader fr;
	
	public TextFileTokenizer(String fname, String delim,
			String comment) throws IOException {
		
		this.fname = new String(fname);
		this.delim = new String(delim);
		this.comment = new String(comment);
		this.fr = new BufferedReader(new FileReader(fname));
		this.line = null;
		this.token = null;
		this.pos = 0;
		this.dlen = delim.length();
    }

	/**
	 *  Reads the next line in the text file, skipping comment lines.
	 * @return the line read from the text file, or null at the end of the file
	 * @throws NoSuchElementException If the text file has already been finished.
	 * @throws IOException exception that tells that an I/O error has occurred.
	 * 
	 */
	public String nextLine() throws IOException {

		if(fr==null) {
			throw new NoSuchElementException("No more lines to process. End of text file: "+this.fname);
		}
		line = fr.readLine();
		while (line!=null && line.startsWith(comment)) {
			line = fr.readLine();
		}
		if (line!=null) {
			pos = 0;
			len = line.length();
		}
		else {
			finish();
		}
		return line;
	}
	
	/**
	 * Allows us to see if we have reached the end of the text file
	 * @return true if at least one more character can be read, false otherwise
	 */
	public boolean hasMoreLines() throws IOException {

	    int max = 5;                /* specify the readahead size */
	    char ca[] = new char[max];

	    if(fr==null)
	    	return false;
	    
	    fr.mark(10);                /* arg can be stream specific */
	    int ilen = fr.read(ca, 0, max);
	    fr.reset();

	    if (ilen < 1)
	    	return false;
	    else
	    	return true;
	}
	
	/**
	 * nulls the line data and closes the reader
	 * @throws IOException an I/O error has occurred
	 */
	public void finish() throws IOException {
		if(fr!=null) {
			fr.close();
			fr = null;
			line = null;
			len = 0;
		}
	}
	
	/**  
	 * Calculates the number of times that this tokenizer's nextToken method
     * can be called before it generates an exception.  The current position
     * is not advanced.
	 * @return the number of tokens remaining in the string using the
     *          current delimiter set.
	 * 
	 */	
	public int countTokens() {

		int c;

		if (pos < len) {
			c = 1;
			int i = pos;
			while ((i = line.indexOf(delim, i)) > -1) {
				c++;
				i += dlen;
			}
		}
		else {
			c = 0;
		}
		return c;
	}

	public boolean hasMoreTokens() {
		
		if (pos < len) {
			return true;
		}
		else {
			return false;
		}
	}

	public boolean hasMoreElements() {
		
		return hasMoreTokens();
	}
	
	public String nextToken() {

		String t;
		int i;

		if (pos >= len) {
			throw new NoSuchElementException("No more tokens left in the current line.");
		}
		else {
			if ((i = line.indexOf(delim, pos)) > -1) {
				t = line.substring(pos, i);
				pos = i + dlen;
			}
			else {
				t = line.substring(pos);
				pos = len;
			}
		}

		return t;
	}

	public String nextToken(String delim) {

		this.delim = new String(delim);
		this.dlen = delim.length();

		return nextToken();
	}

	public Object nextElement() {
		return nextToken();
	}
}
