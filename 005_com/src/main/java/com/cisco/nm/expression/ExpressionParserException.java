package com.cisco.nm.expression;

/**
 * Exception thrown when an error is encountered parsing. Defines the column and length that
 * the error was located if available.
 *
 */
public class ExpressionParserException extends Exception
{
    private static final long serialVersionUID = 9002853627566877045L;

    /**
     * Column and length describe where in the parsed text the error lies, as reported by the
     * thrower.
     */
    private int column;
    private int length;

    public ExpressionParserException(String message, int column, int length)
    {
        super(message);
        this.column = column;
        this.length = length;
    }

    public int getColumn() { return column; }
    public int getLength() { return length; }
}
