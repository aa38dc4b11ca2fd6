package com.cisco.nm.uii.reports;

import com.cisco.nm.uii.util.Token;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * The purpose of this class is to allow you to implement a simple table
 * that has all the properties defined in the <code>SimpleTable</code>
 * class but supports an arbitrarily large amount of data in the 
 * table.  The data is kept in files in the temp directory, which are
 * registered for cleanup when the session ends or the VM exits.
 */
public class TabularTable extends TabularTablePersist implements Serializable
{
	/**
	 * Used to remember where our session is so the files to clean up can be registered there.
	 */
	protected HttpSession _httpSession = null;
	/**
	 * Holds the files that have to be cleaned up when the session ends.
	 */
	protected SessionFiles _sf = new SessionFiles();
	/**
	 * Used to set to true when we have done the setup to delete files on exit.
	 */
	protected boolean _filesSetToBeCleanedUp = false;
	//*************************************************************************************************************************
	/**
	 * 
	 * @param name The name of the table.
	 * @param request The HttpServletRequest to store details from.
	 * @param st The table that will aggregated.
	 */
    public TabularTable(String name, HttpServletRequest request, SimpleTable st)
    {
		//construct table storage class
    	super(name, Token.createToken(request), st, System.getProperty("java.io.tmpdir"));
    	
        //attribute for the core IDs
        request.setAttribute(TabularTableRequestHelper.REPORT_ID, _id);
   	   	
        //make sure the object is in session for exit cleanup
		HttpSession sess = request.getSession();
		// The session is held only until the cleanup files are registered; setFilesToBeCleanedUp
		// then clears it.
		_httpSession = sess;
			
		//put the ID in session for later retrival
		sess.setAttribute(_id,this);     
    }//end TabularTable constructor()
    //*************************************************************************************************************************
	/**
	 * Overridden to keep track of cleaning up our in disk index files.
	 * 
	 * @see com.cisco.nm.uii.reports.TabularTablePersist#indexAllSortableColumns()
	 */
    public void indexAllSortableColumns() throws IOException
    {
    	// The index files must exist before they can be marked for deletion, so the superclass
    	// call comes first.
    	super.indexAllSortableColumns();
    	
    	//loop through files and mark them to be deleted on exit
    	if (_indexFiles != null)
    	{
	    	// Index files are registered one by one each time indexing runs, separately from the
	    	// fixed data files handled by setFilesToBeCleanedUp.
	    	for (int i=0;i<_indexFiles.size();i++)
	    	{
	    		File f = (File)_indexFiles.get(i);
	    		
	    		//mark on exit for temp files
	    		f.deleteOnExit();
	    		
	    		//keep track of files for cleanup in session listener
	    		_sf.addFile(f);
	    	}//end for - _indexFiles
    	}//end if - files not null
    }//end indexAllSortableColumns
    //*************************************************************************************************************************
	/**
	 * Overridden to keep track of files we have to remember to cleanup.
	 * 
	 * @see com.cisco.nm.uii.reports.TabularTablePersist#storeNonBatchedRows()
	 */
    public void storeNonBatchedRows() throws IOException
    {
    	// Each storing entry point calls the cleanup setup after the superclass has created the
    	// files; the flag keeps the setup to one run.
    	super.storeNonBatchedRows();
    	
    	setFilesToBeCleanedUp();
	}//end storeNonBatchedRows
    //*************************************************************************************************************************
	/**
	 * Overridden to keep track of the temp files we have to remember to cleanup
	 * 
	 * @see com.cisco.nm.uii.reports.TabularTablePersist#storeNonBatchedRowsWithKeys(java.util.ArrayList)
	 */
    public void storeNonBatchedRowsWithKeys(ArrayList al) throws IOException
    {
	    // The same cleanup registration as the non keyed store, done after the rows are written.
	    super.storeNonBatchedRowsWithKeys(al);

	    setFilesToBeCleanedUp();
    }//end storeNonBatchedRowsWithKeys
    //*************************************************************************************************************************
	/**
	 * Overridden to keep track of the temp files created and to cleanup.
	 * 
	 * @see com.cisco.nm.uii.reports.TabularTablePersist#startBatching()
	 */
    public void startBatching() throws IOException
    {
 	   // Batching creates the data files too, so it registers them the same way.
 	   super.startBatching();
 	   
 	   setFilesToBeCleanedUp();
 	}//end startBatching
    //*************************************************************************************************************************
	/**
	 * Sets up each of our files to be cleaned up when necesary
	 */
	private void setFilesToBeCleanedUp()
	{
		//return if we have already set up the files
		if (_filesSetToBeCleanedUp) return;
		
		//need to remove data directory on exit
		_dataDir.deleteOnExit();
				
		//need to remove row data file on exit
		_rowDataFile.deleteOnExit();
			
		//need to remove master index file on exit
		_masterIndexFile.deleteOnExit();
		
		//register the files for cleanup
		_sf.addFile(_dataDir);
		// The directory is registered before the files inside it; deleteOnExit removes in reverse
		// order, so the files go first and the directory is empty when its turn comes.
		_sf.addFile(_rowDataFile);
		// All three files are added to the same SessionFiles object that holds the index files.
		_sf.addFile(_masterIndexFile);

		//put it in session for listener pickup
		_httpSession.setAttribute(_id+"_SessionFiles", _sf);
		// The session reference is dropped once the SessionFiles are in it; the boolean guard
		// above ensures the null is never dereferenced again.
		_httpSession = null;
		
		//mark that we have done the setting on files
		_filesSetToBeCleanedUp = true;
	}//end setFilesToBeCleanedUp()
    //*************************************************************************************************************************
}//end TabularTable
