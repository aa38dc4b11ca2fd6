package com.cisco.nm.dcm.cs.platform.util;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/*
 * Breaks a string into tokens separated by delimiter characters.
 * Text enclosed in quotes (default ") is kept together and may contain
 * any of the delimiter characters except for the quote itself.
 * A token that starts with a quote is returned without the enclosing quotes.
 */
public class IStrTokenizer implements Enumeration {

	private int currentPosition;
	private int newPosition;
	private int maxPosition;
	private String str;
	private String delimiters;
	/**
	 * Set by skipDelimiters when a token opens with the quote; cleared once that token is
	 * consumed.
	 */
	boolean quotedToken = false;

	// default quote delimiter
	static char quote = '"';
	/**
	 * Highest delimiter char, a quick bound that lets most characters skip the indexOf search.
	 */
	private char maxDelimChar;

	private void setMaxDelimChar()
	{
		if( delimiters == null )
		{
			maxDelimChar = 0;
			return;
		}

		char m = 0;
		for( int i = 0; i < delimiters.length(); i++ )
		{
			char c = delimiters.charAt( i );
			if( m < c )
				m = c;
		}

		maxDelimChar = m;
	}

    /**
     * Constructs a string tokenizer for the specified string. All
     * characters in the <code>delim</code> argument are the delimiters
     * for separating tokens.
     *
     * @param   str     a string to be parsed.
     * @param   delim   the delimiters.
     */
    public IStrTokenizer(String str, String delim) {
		currentPosition = 0;
		newPosition = -1;
		this.str = str;
		// A null str throws here.
		maxPosition = str.length();
		delimiters = delim;
		setMaxDelimChar();
    }

    /**
     * Constructs a string tokenizer for the specified string, using
     * space and tab as delimiters.
     *
     * @param   str     a string to be parsed.
     */
    public IStrTokenizer(String str) {
		this(str, " \t");
    }

	/**
     * Skips delimiters starting from the specified position and returns the
     * index of the first non-delimiter character at or after startPos. If
     * that character is a quote, the index after it is returned and the
     * token is marked as quoted.
     */
    private int skipDelimiters(int startPos) 
    {
		if (delimiters == null)
			throw new NullPointerException();

		int position = startPos;
		while( position < maxPosition )
		{
			char c = str.charAt(position);
			// The quote opens a token even directly after delimiters; the returned index is after
			// the quote, so it is dropped from the token.
			if( c == quote )
			{
				quotedToken = true;
				position++;
				break;
			}
			else if (c <= maxDelimChar && delimiters.indexOf(c) >= 0)
				position++;
			else
				break;
		}
		return position;
    }

    /** 
     * Skips ahead from startPos and returns the index of the next delimiter
     * character encountered, or maxPosition if no such delimiter is found.
     */
    private int scanToken(int startPos) {
		int position = startPos;
		if( quotedToken )
		{
			// A quoted token ends at the next quote; delimiters inside it are kept.
			int p = str.indexOf(quote, startPos);
			if( p == -1 )
			{
				System.out.println("Missing closing quote");
				return maxPosition;
			}

			return p;
		}

		while (position < maxPosition) 
		{
			char c = str.charAt(position);
			// In an unquoted token a quoted section is stepped over whole, so "abc\"d e\"x" is one
			// token keeping its quotes.
			if( c == quote )
			{
				int p = str.indexOf(quote, position+1);
				if( p == -1 )
				{
					System.out.println("Missing closing quote");
					return maxPosition;
				}
				position = p;
			}
			else if (c <= maxDelimChar && delimiters.indexOf(c) >= 0)
				break;
			position++;
		}
		return position;
    }

    /**
     * Tests if there are more tokens available from this tokenizer's string. 
     * If this method returns <tt>true</tt>, then a subsequent call to 
     * <tt>nextToken</tt> with no argument will successfully return a token.
     *
     * @return  <code>true</code> if and only if there is at least one token 
     *          in the string after the current position; <code>false</code> 
     *          otherwise. 
     */
    public boolean hasMoreTokens() {
		/*
		 * Temporarily store this position and use it in the following
		 * nextToken() method.
		 */
		newPosition = skipDelimiters(currentPosition);
		return (newPosition < maxPosition);
    }

    /**
     * Returns the next token from this string tokenizer.
     *
     * @return     the next token from this string tokenizer.
     * @exception  NoSuchElementException  if there are no more tokens in this
     *               tokenizer's string.
     */
    public String nextToken() {
		/*
		 * If next position already computed in hasMoreTokens(),
		 * then use the computed value.
		 */

		currentPosition = (newPosition >= 0)? newPosition
			: skipDelimiters(currentPosition);

		/* Reset these anyway */
		newPosition = -1;

		if( currentPosition >= maxPosition )
			throw new NoSuchElementException();

		int start = currentPosition;
		currentPosition = scanToken(currentPosition);
		if( quotedToken )
		{
			quotedToken = false;
			// The post-increment moves past the closing quote so it is not read as the start of
			// the next token.
			return str.substring(start, currentPosition++);
		}
		else
			return str.substring(start, currentPosition);
    }

    /**
     * Returns the same value as the <code>hasMoreTokens</code> 
     * method. It exists so that this class can implement the 
     * <code>Enumeration</code> interface. 
     *
     * @return  <code>true</code> if there are more tokens;
     *          <code>false</code> otherwise.
     * @see     java.util.Enumeration
     */
    @Override
    public boolean hasMoreElements() {
		return hasMoreTokens();
    }

    /**
     * Returns the same value as the <code>nextToken</code> method, 
     * except that its declared return value is <code>Object</code> rather than
     * <code>String</code>. It exists so that this class can implement the 
     * <code>Enumeration</code> interface. 
     *
     * @return     the next token in the string.
     * @exception  NoSuchElementException  if there are no more tokens in this
     *               tokenizer's string.
     * @see        java.util.Enumeration
     */
    @Override
    public Object nextElement() {
		return nextToken();
    }

    /**
     * Calculates the number of times that this tokenizer's 
     * <code>nextToken</code> method can be called before it generates an 
     * exception. The current position is not advanced.
     *
     * @return  the number of tokens remaining in the string.
     */
    public int countTokens() {
		int count = 0;
		int currpos = currentPosition;
		boolean savedQuoted = quotedToken;

		while( currpos < maxPosition )
		{
			currpos = skipDelimiters(currpos);
			if( currpos >= maxPosition )
				break;

			currpos = scanToken(currpos);
			// Mirrors nextToken's quote handling; the flag a prior hasMoreTokens set is restored
			// on return.
			if( quotedToken )
			{
				quotedToken = false;
				currpos++;
			}
			count++;
		}
		quotedToken = savedQuoted;
		return count;
    }

	public static void testString( String str )
	{
		System.out.println("Test string <"+str+">");
		IStrTokenizer tok = new IStrTokenizer(str);
		tok.countTokens();
		for( int i = 0; tok.hasMoreTokens(); i++ )
			System.out.println("Token " + i + "=<" + tok.nextToken() + ">");
	}

	public static void main(String[] argv)
	{
		testString("\tabc def \t xyz ");
		testString("abc \"def \t\" xyz ");
		testString("\"abc def \t xyz\" ");
		testString("  abc\"def\"xyz ");
		testString("  abc \"def\" xyz ");
		testString("1=\"xxdd..\"  2=\"...  \"xxx 3=\"  xxx \"aa  ");
	}

}
