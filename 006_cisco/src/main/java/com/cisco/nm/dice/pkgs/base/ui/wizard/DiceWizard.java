/*
 * Base class for the application's wizard dialogs: construct() asks subclasses for an optional
 * welcome page, the content pages and an optional summary page, chains them forward with setNext
 * and backward through each DiceWizardPage's _prevPage, gives each DiceWizardPage a reference back
 * to this wizard, and sizes the dialog. The button set is fixed as Back, Next, Finish, Cancel and
 * Help, and getStdButton looks them up by type. Cancelling asks for confirmation, then lets every
 * content page clean up before the base cancel runs. Finishing can also open the delivery dialog
 * for the device set through setDevice.
 */
package com.cisco.nm.dice.pkgs.base.ui.wizard;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.base.ui.DeliveryDialog;
import com.cisco.nm.dice.pkgs.base.ui.DeliveryOption;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.WizardBD;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

public abstract class DiceWizard extends WizardBD
{
	/**
	 * Target device for delivery; while it is null, doFinish never opens the delivery dialog.
	 */
	public Device _device;

	public void setDevice(Device device)
	{
		_device = device;
	}
  /**
   * first create wizard buttons
   * then get the optional introduction page and add it as first
   * then get the task pages and construct a linked list of pages
   */
  public void construct()
  {
    // firstPage is the welcome page if there is one, otherwise the first content page; lastPage is
    // the summary page or null.
    WizardPageBD firstPage = null;
    WizardPageBD lastPage = null;
    constructWizardButtons( );
    // i indexes the next content page still to link, and becomes 1 when content page 0 is used as
    // the first page.
    int i=0;
    WizardPageBD welcomePage = getWelcomePage( );
    if( welcomePage != null )
      firstPage = welcomePage;      
    WizardPageBD contentPages[] = getContentPages( );
    WizardPageBD summaryPage = getSummaryPage( );
    if( summaryPage != null )
      lastPage = summaryPage;

    if ( firstPage != null )
    {
      setFirstPage( firstPage );
    }
    else if( contentPages != null )
    {
      firstPage = contentPages[i++];
      setFirstPage( firstPage );
    }
    
    if( contentPages != null )
    {
      // With a welcome page i is 0, so the welcome page links to content page 0 and the loop
      // chains 0→1→…; without one i is 1, so page 0 links to page 1 and the loop starts at 1.
      if( contentPages.length > 1 )
      {
        firstPage.setNext( contentPages[i] );
        if( contentPages[i] instanceof DiceWizardPage )
           ((DiceWizardPage)contentPages[i])._prevPage = firstPage;          

        for( ; i < contentPages.length -1; i++ )
        {
          contentPages[i].setNext(contentPages[i+1]);
          if( contentPages[i+1] instanceof DiceWizardPage )
             ((DiceWizardPage)contentPages[i+1])._prevPage = contentPages[i];          
        }
      }
      else if( i == 0 )
      {
        firstPage.setNext( contentPages[0] );
        if( contentPages[0] instanceof DiceWizardPage )
           ((DiceWizardPage)contentPages[0])._prevPage = firstPage;          
      }
    }

    // The summary page only gets linked when there are content pages, always after the last one.
    if( lastPage != null && contentPages != null )
    {
      contentPages[contentPages.length -1].setNext( lastPage );
      if( lastPage instanceof DiceWizardPage )
         ((DiceWizardPage)lastPage)._prevPage = contentPages[contentPages.length -1];          
    }

    // Wizard references are set after linking, so a page that reads getWizard() while being
    // constructed still sees null.
    for( int j = 0; contentPages != null && j < contentPages.length; j++ )
    {
      if( contentPages[j] instanceof DiceWizardPage )
      {
        DiceWizardPage page = (DiceWizardPage)contentPages[j];
        page.setWizard( this );
      }
    }
    if( firstPage != null)
    {
      if( firstPage instanceof DiceWizardPage )
      {
        DiceWizardPage page = (DiceWizardPage)firstPage;
        page.setWizard( this );
      }
    }
    if( lastPage != null)
    {
      if( lastPage instanceof DiceWizardPage )
      {
        DiceWizardPage page = (DiceWizardPage)lastPage;
        page.setWizard( this );
      }
    }

      setSize(700, 532);
  }

  private void constructWizardButtons( )
  {
    // Fills the _buttons array inherited from WizardBD; getStdButton searches it in this order.
    _buttons = new ButtonBD[ 5 ];
    _buttons[0] = new StdButtonBD( ButtonType.BACK );
    _buttons[1] = new StdButtonBD( ButtonType.NEXT );
    _buttons[2] = new StdButtonBD( ButtonType.FINISH );
    _buttons[3] = new StdButtonBD( ButtonType.CANCEL );
    _buttons[4] = new StdButtonBD( ButtonType.HELP );
  }

  /**
   * Linear search that returns the first StdButtonBD whose _type matches, or null if none matches.
   */
  public StdButtonBD getStdButton( ButtonType type )
  {
    StdButtonBD btn  = null, retBtn = null;
    for( int i = 0; i < _buttons.length; i++ )
    {
      if( _buttons[i] instanceof StdButtonBD )
      {
        btn = (StdButtonBD )_buttons[i];
        if( btn._type == type )
        {
          retBtn = btn;
          break;
        }
      }
    }
    return retBtn;
  }

  public abstract WizardPageBD getWelcomePage( );

  public abstract WizardPageBD getSummaryPage( );

  public abstract WizardPageBD[] getContentPages( );

  /**
   * Total used in each page's "Step n of m" heading; it stays 3 unless a subclass overrides it.
   */
  public int getNumberofSteps( )
  {
    return 3;
  }

  public void doCancel()
  {
     // option type 1 asks yes/no; a result of 1 means the user declined
     int retVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(), "Warning", "Do you really want to exit "+_title+"?");
     if ( retVal == UIDMessageDialog.NO_CLICKED )
     {
       return;
     }
     // If cleanUp throws, super.doCancel is not reached and the exception is only logged.
     try
     {
       cleanUp();
       super.doCancel();
     }
     catch(Exception ex)
     {
       Log.printStackTrace(ex);
     }
  }

  /**
   * Calls cleanUp only on content pages that are DiceWizardPage instances; the welcome and summary
   * pages are not visited.
   */
  public void cleanUp() throws Exception
  {
    WizardPageBD  contentPages[] = getContentPages( );
    DiceWizardPage wizardPage;
    for( int i=0; i<contentPages.length; i++ )
    {
      if ( contentPages[i] instanceof DiceWizardPage )
      {
        wizardPage = (DiceWizardPage)contentPages[i];
        if (wizardPage != null)
          wizardPage.cleanUp();
      }
    }
  }
  public void doFinish()
  {
	  doFinish(true);
  }

  public void doFinish(boolean showDeliverDlg)
  {
	  // Runs the base finish first; the delivery dialog opens afterwards, marked as coming from a
	  // wizard.
	  super.doFinish();
	  if ((_device != null) && showDeliverDlg)
	  {
		  DeliveryOption option = new DeliveryOption().setFromWizard(true);
		  DeliveryDialog.showDeliveryDlg(_device, _engine, option);

	  }
  }

}
