/*
 * Holds a list of StackTableSet objects together with page text and links, so that several
 * StackedTables can be rendered in one request. The (action, request) constructor gives it an id
 * built from a request token and registers it in both the request and the session under that id.
 * store serializes the list to a file in the JVM temp directory named by the id. getStackTableSets
 * hands out the in-memory list once and then clears it, so later calls reload it through
 * readFromStore, which works only after store has recorded the file name. When the object is
 * unbound from the session, valueUnbound deletes that file.
 */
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

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import org.apache.struts.action.ActionErrors;

/**
* This class allows multiple StackedTables to be rendered within the same request.
* 
* @see StackedTables
*/
 

public class StackOfStackedTables 
                                   implements HttpSessionBindingListener, 
                                       Serializable
{
   /**
    * StackTableSet entries; null until one is added or set, and again after getStackTableSets
    * hands them out.
    */
   protected ArrayList _stacks = null;
   protected SingleColumnTable _summarySCT = null;
   protected String _browserTitle = null;
   protected String _banner = null;
   protected String _subBanner = null;
   protected String _subBannerExtra = null;
   protected String _pageTitle = null;
   protected String _helpLink = null;
   protected String _helpLinkOnClick = null;
   protected String _exportDeviceLink = null;
   /**
    * Defaults to true, so the go-to-section control is rendered unless turned off.
    */
   protected boolean _goToSection = true;
   /**
    * Names both the session attribute and the temp file; stays null with the no-argument
    * constructor.
    */
   protected String  _id = null;
   protected String  _action = null;  
   /**
    * Set only by store; readFromStore and valueUnbound depend on it.
    */
   protected String _dataFileName = null;
   protected String _selectListTitle = null;
   /**
    * Request attribute key under which the current stack is registered.
    */
   static public String NAME = "uii.reports.STACK_OF_STACKED_TABLES";


   public void setBrowserTitle(String browserTitle){
      _browserTitle = browserTitle;
   }

   public void setBanner(String banner) {
      _banner = banner;   
   }
   public void setSubBanner(String subBanner) {
      _subBanner = subBanner;   
   }
   public void setSubBannerExtra(String subBannerExtra) {
      _subBannerExtra = subBannerExtra;   
   }
   public void setPageTitle(String pageTitle) {
      _pageTitle = pageTitle;   
   }
   public void setHelpLink(String helpLink) {
      _helpLink = helpLink;   
   }  
   public void setHelpLinkOnClick(String helpLinkOnClick) {
      _helpLinkOnClick = helpLinkOnClick;
   }
   public void setAction(String action) {
      _action = action;
   }
   public void setSelectListTitle(String selectListTitle) {
      _selectListTitle = selectListTitle;
   }
   

   public void  setSummarySingleColumnTable(SingleColumnTable summarySCT) {
      _summarySCT = summarySCT;   
   }

   public void setExportDeviceLink(String exportDeviceLink) {
      _exportDeviceLink = exportDeviceLink;
   }
   
   public void setRenderGotoSection(boolean goToSection) {
      _goToSection = goToSection;
   } 
   
   public String getBrowserTitle(){
      return _browserTitle;
   }

   public String getBanner() {
      return _banner;
   }
   public String getSubBanner() {
      return _subBanner;
   }
   public String getSubBannerExtra() {
      return _subBannerExtra;
   }
   public String getPageTitle() {
      return _pageTitle;
   }
   public String getHelpLink() {
      return _helpLink;
   }
   public String getHelpLinkOnClick() {
      return _helpLinkOnClick;
   }   
   public String getAction() {
      return _action;
   }
   public String getSelectListTitle() {
      return _selectListTitle;
   }
      

   public SingleColumnTable getSummarySingleColumnTable() {
      return _summarySCT;
   
   }
   public String getExportDeviceLink() {
      return _exportDeviceLink;
   }
   public boolean getRenderGotoSection() {
      return _goToSection;
   } 
   public String getID() {
      return _id;
   } 
   
   
   public StackOfStackedTables() {
      
   }
   /*
   * Constructor
   * Creates a StackOfStackedTables object with the given id.
   * @param id the identifier of this stack
   */
   public StackOfStackedTables(String id) {
      this._id = id;
   }

   /*
   * Constructor
   * Creates a StackOfStackedTables object and registers it in the request
   * and in the session under a generated id.
   * @param action the action of this stack
   * @param request the current request
   */
   public StackOfStackedTables(String action,
      HttpServletRequest request) {

      this();
      // Individual StackTables may get stored in the session, or written
      // out to a file for each instance to provide a way to pull back 
      // the full StackOfStackedTables
      _id = "cisco" + Token.createToken(request);
      _action = action;
      // Registering in the request lets pages rendered in the same request find the stack without
      // the session.
      request.setAttribute(NAME, this);

            HttpSession sess = request.getSession();
            // Binding in the session is what later lets valueUnbound remove the temp file when
            // this entry is dropped.
            sess.setAttribute(_id, this);
  
   } 
   
      
  
   /**
   * Add a single StackTableSet to StackOfStackedTables.
   */
   public void addStackTableSet(StackTableSet sts) {
      // Auto initialize for a slight bit of convenience
      if (_stacks == null) {
         _stacks = new ArrayList();
      }
      _stacks.add(sts);
   }
  
   

   /*
   * Set StackTableSets to StackOfStackedTables.
   */
   public void setStackTableSets(ArrayList stacks) {
      _stacks = stacks;
   }
   
   /*  
   * Get all StackTableSets from StackOfStackedTables.
   * The list is handed out once; later calls reload it from the stored file.
   */
   public ArrayList getStackTableSets() throws ReportException {
      // readFromStore throws a ReportException if store never ran or the file cannot be read back.
      if (_stacks == null) {
         readFromStore();
      }
      ArrayList returnedArrayList = null;
      if (_stacks != null) {
         // The clone is a shallow copy: the caller gets a new list, but the StackTableSet objects
         // are the same ones that were stored.
         returnedArrayList = (ArrayList)_stacks.clone();
         _stacks = null;
      }
      return returnedArrayList;
   }
      
   
   /*  
   * Set a list of StackedTables to StackOfStackedTables.
   */
   public void setTables(ArrayList stacks) {
      _stacks = stacks; 
   }
   
   public void store(HttpServletRequest request) {
      try {
            String tmpDir = System.getProperty("java.io.tmpdir");
            // The file sits in the JVM temp directory under the id, so each stack with a distinct
            // id has its own file.
            _dataFileName = tmpDir + File.separator + _id;
            File f = new File(_dataFileName);
            // Acts as a fallback, removing the file at JVM exit if valueUnbound never runs.
            f.deleteOnExit();
            FileOutputStream fos = new FileOutputStream(f);
            try {
               // Writes the whole list in one object; an element that cannot be serialized raises
               // an IOException, which is handled below.
               ObjectOutputStream oos = new ObjectOutputStream(fos);
               oos.writeObject(_stacks);
               oos.flush();
            } finally {
               fos.close();
            }
        } catch(IOException ioe) {
           // Failures are not thrown but recorded as a Struts error under the request's standard
           // error attribute, reusing existing ActionErrors or creating them, so the page can
           // report the "reports.store" message.
           ActionErrors aes= (ActionErrors)request.getAttribute("org.apache.struts.action.ERROR");
            if (aes==null) {
               aes =  new ActionErrors();
            }
            aes.add("com.cisco.nm.uii.ERROR",new UIIActionError("reports.store"));
            request.setAttribute("org.apache.struts.action.ERROR", aes);
        } 
   }

      
   public void readFromStore() throws ReportException {
      try {
            FileInputStream fis;
            // With no file name recorded, the constructor throws a NullPointerException, which the
            // catch below turns into a ReportException.
            fis = new FileInputStream(_dataFileName);
            try {
               ObjectInputStream ois = new ObjectInputStream(fis);
               _stacks = (ArrayList)ois.readObject();
            } finally {
               fis.close();
            }
      } catch(Exception e) {
        // Any failure, whether a missing file, an unreadable stream, an unknown class or a failed
        // cast, becomes a single ReportException that names the id.
        throw new ReportException("Could not restore stack of tables with id \"" 
         + _id + "\"");
      }
   }
   
   /**
    * Puts an existing stack back under its own id in the request and session and rewrites its
    * file; store reports its errors through the request's ActionErrors rather than throwing.
    */
   public static StackOfStackedTables reconstruct(StackOfStackedTables sos, 
                                                        HttpServletRequest request)
                    throws IOException, ClassNotFoundException {
      request.setAttribute(NAME, sos);
      HttpSession sess = request.getSession();
      sess.setAttribute(sos.getID(), sos);
      sos.store(request);       
      return sos;
   } 
   
   
   
   public void valueBound(HttpSessionBindingEvent e) {

   }
   
   /*
    * Ensures data files are deleted from HD upon removal from HttpSession
    */
   public void valueUnbound(HttpSessionBindingEvent e) {
      // Nothing is deleted if store never ran; a failed delete, such as a file already removed,
      // only prints a message to standard error.
      if (_dataFileName != null) {
         File f = new File(_dataFileName);
         if (!f.delete()) {
            System.err.println("StackedTables: " + "file not removed: ");
         }

      }
   }
   
}
