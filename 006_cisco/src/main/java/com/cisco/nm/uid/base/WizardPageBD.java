package com.cisco.nm.uid.base;

import java.net.URL;

/** 
* WizardPageBD BCCLC.
*/

public class WizardPageBD extends com.cisco.nm.uid.base.ComponentBD {

  /** 
  * Title displayed above the wizard page.
  * 
  */
  public String _title;
  
  /** 
  * Group for all the components in the wizard page.
  * 
  */

  public GroupBD _group = new GroupBD();
  
  /** 
  * Image used on the wizard page.
  * 
  */
  public URL _image;
  
  public java.lang.String _help;
  
    public WizardPageBD g$getNextPage() {
        return _nextPage; 
    }

    public WizardPageBD setNext(WizardPageBD p) {
        return _nextPage = p; 
    }

    /**
     * Does nothing here unless a subclass overrides it.
     */
    public void enableNext(boolean enable) {   
    }
        
    public void enableFinish(boolean enable) {   
    }

  // If a page shall be loaded when invoked within the wizard,
  // you can derive a class from BCCLC and overwrite 
  // the load method and do anything you need!
  
  public void load() throws Exception {
    // The base load runs before the page group's load; save follows the same order.
    super.load(); 
    _group.load();
  }
  
  public void save() throws Exception {
    super.save(); 
    _group.save();
  }

  public void g$onDisplay() throws Exception {
    // Only the group is told; the base g$onDisplay is not called.
    _group.g$onDisplay();
  }


  // If a page shall be cleaned up before moving out of the wizard, 
  // you can derive a class from BCCLC and overwrite 
  // the cleanup method and do anything you need!
  
  public void cleanUp() throws Exception {
  }
  
  /**
   * These are no-ops here; navigation is driven through WizardBD.
   */
  public void doBack() {}
  
  public void doNext() {}
  
  /**
   * The following page, null until setNext is called.
   */
  private WizardPageBD _nextPage;
}
