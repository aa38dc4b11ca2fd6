package com.cisco.nm.uii.reports;

/**
* This class is used to define split column headers such as 'Traffic Out' or 'Traffic In'.
*
*/

public class SingleLevelSplitColumnHeader 
{
	protected String _header=null;
	protected int _startColumn=-1;
	protected int _endColumn=-1;
	
	
	/**
	* Constructor
	* Set the header and give it a start column and end column
	* @param header the header to render over the specified columns
	* @param startColumn the start column
	* @param endColumn the end column 
	*/
	
	public SingleLevelSplitColumnHeader(String header, int startColumn, int endColumn)
	{
		_header = header;
		_startColumn=startColumn;
		_endColumn=endColumn;
	}
	
	/**
	* Return the current header or null
	* @return the header for this split column header or null 
	*/
	public String getHeader()
	{
		return _header;
	}
    
    /**
    * Return the current start column 
    * @return the current start column
    */
    public int getStartColumn()
    {
		return _startColumn;	
    }
    
    /**
    * Return the current end column
    * @return the current end column
    */
    public  int getEndColumn()
    {
		return _endColumn;	
    }
}
