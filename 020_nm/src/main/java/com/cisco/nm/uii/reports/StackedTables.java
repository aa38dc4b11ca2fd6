package com.cisco.nm.uii.reports;

import com.cisco.nm.uii.taglib.framework.UIIActionError;
import com.cisco.nm.uii.util.Token;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import org.apache.struts.action.ActionErrors;

/** Attributes of a report in general and how to serialize, store and
    retrieve itself. */
public class StackedTables
   implements HttpSessionBindingListener, Serializable
{
   protected ArrayList _tables = null;
   protected SingleColumnTable _summarySCT = null;

   protected String _browserTitle = null;
   protected String _banner = null;
   protected String _subBanner = null;
   protected String _subBannerExtra = null;
   protected String _pageTitle = null;
   protected String _helpLink = null;
   protected String _helpLinkOnClick = null;
   protected String _exportDeviceLink = null;
   protected boolean _goToSection = true;

   protected String _id = null;
   protected String _action = null;
   protected String _dataFileName = null;
   protected String _selectListTitle = null;

   public static String NAME = "uii.reports.STACKED_TABLES";
   

   // Prints out in the web-browser's toolbar
   public void setBrowserTitle(String s) { _browserTitle = s; }
   public void setBanner(String s) { _banner = s; }
   public void setSubBanner(String s) { _subBanner = s; }
   public void setSubBannerExtra(String s) { _subBannerExtra = s; }
   public void setPageTitle(String s) { _pageTitle = s; }
   public void setHelpLink(String s) { _helpLink = s; }
   public void setHelpLinkOnClick(String s) { _helpLinkOnClick = s; }
   public void setExportDeviceLink(String s) { _exportDeviceLink = s; }
   public void setRenderGotoSection(boolean b){ _goToSection = b; }

   // Some string that helps determine the page being rendered and therefore
   // the actions taken by any objects that tag onto this stack of tables.
   public void setAction(String s) { _action = s; }

   // Set the title, eg. "Please select one of the following devices:"
   public void setSelectListTitle( String s ) { _selectListTitle = s; }

   public void setSummarySingleColumnTable( SingleColumnTable s )
   {
      _summarySCT = s;
   }
   

   public String getBrowserTitle() { return _browserTitle; }
   public String getBanner() { return _banner; }
   public String getSubBanner() { return _subBanner; }
   public String getSubBannerExtra() { return _subBannerExtra; }
   public String getPageTitle() { return _pageTitle; }
   public String getHelpLink() { return _helpLink; }
   public String getHelpLinkOnClick() { return _helpLinkOnClick; }
   public String getExportDeviceLink() { return _exportDeviceLink; }
   public boolean getRenderGotoSection(){ return _goToSection; }
   public String getAction() { return _action; }
   // Get the title, eg. "Please select one of the following devices:"
   public String getSelectListTitle() { return _selectListTitle; }
   public SingleColumnTable getSummarySingleColumnTable() { return _summarySCT; }

   public String getID() { return _id; }

   public StackedTables() {}
	
	/** Used to reconstruct a stack of tables. */
	public StackedTables( String id )
	{
		_id = id;
	}

   /** Constructor.  The id is made from a token created for the request.
       This object is put into the request with NAME as the key and into
       the session with its id as the key. */
   public StackedTables( String s, HttpServletRequest request )
   {
      this();

      // The id is used both as the session key and as the file name in the temp directory, so it
      // must never contain path separators.
      _id = "cisco"+Token.createToken(request);
      _action = s;
      request.setAttribute( StackedTables.NAME, this );
      HttpSession sess = request.getSession();
      // Binding to the session here calls valueBound, which does nothing. The data file is only
      // created later, by store.
      sess.setAttribute( _id, this );
   }
   
   public void add( Object o )
   {
      if ( _tables == null )
      {
         _tables = new ArrayList();
         
      }
      _tables.add( o );
   }
    
   /** Returns a copy of the tables, reading them from the store if they are
       not in memory, and releases the in-memory reference. */
   public ArrayList getTables()
      throws ReportException
   {
      // A report whose store was never called has a null _dataFileName. In that case readFromStore
      // fails with a ReportException.
      if ( _tables == null ) { readFromStore(); }
       
      ArrayList returnedArrayList = null;

      if( _tables != null )
      {
         // The list is cloned shallowly, so the caller gets a new list that holds the same table
         // objects.
         returnedArrayList = (ArrayList)_tables.clone();

         // Drop the reference so that the tables can be garbage collected
         _tables = null;
      }
      
      return returnedArrayList;
   }

   public void setTables( ArrayList al )
   {
      _tables = al;
   }

   /**
    * Each store writes over the same file for this id. If _tables is null, a null is written and
    * reads back as null.
    */
   public void store( HttpServletRequest request )
   {
      try
      {
         String tmpDir = System.getProperty( "java.io.tmpdir" );
         _dataFileName = tmpDir+File.separator+_id;
         File f = new File( _dataFileName );

         // When the JVM exits, remove this file.
         f.deleteOnExit();

         FileOutputStream fos = new FileOutputStream( f );
         try
         {
            ObjectOutputStream oos = new ObjectOutputStream( fos );
            oos.writeObject( _tables );
            oos.flush();
         }
         finally
         {
            // Only the file stream is closed, whether or not the write succeeded.
            fos.close();
         }
      }
      catch (IOException ioe)
      {
         ActionErrors aes =
                          (ActionErrors)request.getAttribute("org.apache.struts.action.ERROR");
         if ( aes == null )
         {
            aes = new ActionErrors();
         }
         aes.add( "com.cisco.nm.uii.ERROR",
                   new UIIActionError("reports.store")
                 );
         request.setAttribute("org.apache.struts.action.ERROR", aes );
      }
   }

   protected void readFromStore()
      throws ReportException
   {
      try
      {
         FileInputStream fis = new FileInputStream( _dataFileName );
         try
         {
            ObjectInputStream ois = new ObjectInputStream( fis );
            _tables = (ArrayList)ois.readObject();
         }
         finally
         {
            fis.close();
         }

      }
      catch ( Exception e )
      {
         // Any failure, whether a missing file, a corrupt stream or a class mismatch, becomes a
         // ReportException, and the original cause is lost.
         throw new ReportException( "Could not restore stack of tables with id \""+
                                    _id+
                                    "\""
                                  );
      }
   }

   /** Puts the stacked object st into the request for display and into
       the session with its ID for exporting and sorting, then writes its
       tables out to the disk. */
   public static StackedTables reconstruct( StackedTables st,
                                            HttpServletRequest request
                                          )
      throws IOException, ClassNotFoundException
   {
      // Keep this object in the request if it needs to be displayed.
      request.setAttribute( StackedTables.NAME, st );

      // Store this in the session so that the object can be
      // retrieved later by its ID.
      HttpSession sess = request.getSession();
      sess.setAttribute( st.getID(), st );

      // Now serialize the data structure to the disk.
      st.store( request );

      return st;
   }

   public void valueBound( HttpSessionBindingEvent e )
   {
   }

   /** Deletes the stored data file when this report is removed from the
       session. */
   public void valueUnbound( HttpSessionBindingEvent e )
   {
      // A report that was never stored has no file name, so there is nothing to delete.
      if ( _dataFileName != null )
      {
         File f = new File( _dataFileName );
         if (f.delete() == false)
         {
              System.err.println("StackedTables: file not removed: ");
         }
      }
   }
}
