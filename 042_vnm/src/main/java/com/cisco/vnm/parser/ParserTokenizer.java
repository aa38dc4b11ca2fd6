package com.cisco.vnm.parser;

import java.lang.reflect.Array;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * ParserTokenizer is similar to StringTokenizer but keeps extra spaces within quotes.
 * Java's StringTokenizer doesn't keep spaces when it splits quoted strings into tokens. 
 * The default quoteChar is double quote.
 */

public class ParserTokenizer {
	private String input = null, delim = " \t\n\r\f";
	private Object[] token = null;
	private int position = 0;
	private char quoteChar = '"';
	private boolean stripQuotes = false;
	
	/**
	 * tokenize the contents of input string using the delimiters
	 * (whitespace " \t\n\r\f" by default).
	 * Quoted strings are considered a single token.
	 * Quotes are kept by default; see {@link #stripQuotes(boolean)}.
	 */
	private void tokenize() {
		// Returning the delimiters and quote characters as tokens lets quoted runs be rebuilt with
		// their inner spaces intact.
		StringTokenizer st = new StringTokenizer(input, delim + quoteChar, true);
		StringBuffer sb = new StringBuffer();
		boolean inQuote = false;
		Vector l = new Vector();
		while (st.hasMoreTokens()) {
			String next = st.nextToken();
			char c = next.charAt(0);
			if (c == quoteChar) {
				inQuote = inQuote ? false:true;
				if (inQuote) {
					// Opening a quote starts a new buffer that begins with the quote character.
					sb.delete(0, sb.length()).append(quoteChar);
				} else {					
					// A closing quote ends the token, for example "\"a  b\"" gives one token with
					// both spaces and both quotes.
					l.add(sb.append(next).toString());
				}
				continue;
			}
			else if (inQuote) {
				sb.append(next);
				continue;
			} 
			else if (delim.indexOf(c) < 0) {
				// Delimiters outside quotes are dropped; an unterminated quote discards everything
				// after it.
				l.add(next);
			} 
		}
		
		// Transfer tokens to array for unlimited access.
		token = l.toArray();
		position = 0;
	}
	
	/**
	 * Construct a ParserTokenizer for the specified string.
	 * @param	s	String to tokenize
	 */
	public ParserTokenizer(String s) {
		input = s;
	}

	/**
	 * Construct a ParserTokenizer for the specified string.
	 * @param	s	String to tokenize
	 * @param	termDelimiters	delimiter characters
	 */
	public ParserTokenizer(String s, String termDelimiters) {
		input = s;
		delim = termDelimiters;
	}

	/**
	 * Returns the total number of tokens, or zero when no more tokens are available.
	 * Tokenize string contents or uses cached tokenized array of strings.
	 * @return number of tokens
	 */ 
	public int countTokens() {
		return hasMoreTokens() ? Array.getLength(token) : 0;
	}

	/**
	 * Tests if there are more tokens available from this tokenizer's string.  
	 * @return true if additional tokens are available, otherwise false
	 */ 
	public boolean hasMoreTokens() {
		// A null input never tokenizes and reports no tokens.
		if (input == null) return false;
			if (token == null) {
				tokenize();
			}
		return position < Array.getLength(token);		
	}

	/**
	 * Returns the next token from the this tokenizer's token array.  
	 * @return the next token
	 * @exception NoSuchElementException if there are no more tokens  in this tokenizer's string
	 */ 
	public String nextToken() throws NoSuchElementException {
		if (hasMoreTokens()) {
			String s = (String) token[position++];
			return stripQuotes ? s.replaceAll(String.valueOf(quoteChar),"") : s;
		}
		throw new NoSuchElementException();
	}

	/**
	 * Returns the object array from the this tokenizer.  
	 * @return the Object array 
	 */ 
	public Object[] toArray() {
		// The cached array is returned even after some tokens were consumed; it is null only when
		// no tokens remain.
		return hasMoreTokens() ? token : null;
	}
	
	/**
	 * Configure whether the quotes are removed from the returned token
	 * @param remove	if true then strip quotes from token
	 */
	public void stripQuotes(boolean remove) {
		this.stripQuotes = remove;	
	}
}
