/*
 * Builds and drives a multi-page wizard dialog from a wizard descriptor. createComponent lays out
 * an optional image, a content panel and a row of standard buttons, then shows the first page's
 * group panel. Moving forward (onNext, then setNextPage) builds a page's panel through the
 * inherited group builder only the first time and caches it in _visitedPages, while _visitedOrder
 * maps a running pageIndex to pages so setPrevPage can step back. Back, Next and Finish enablement
 * follows the position. createComponent must run before navigation, since it sets up _dialog,
 * contentPanel and _buttons, and destruct tears pages and buttons down afterwards.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.Env;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.WizardBD;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;
import com.cisco.nm.uid.engine.util.CommonUtil;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.ParameterizedException;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

public class WizardBuilder extends GroupBuilder
{
   /**
    * Descriptor for the whole wizard; set by the constructor and cleared in destruct, after which
    * no other method can work.
    */
   WizardBD           _wizardBD;
   private JDialog    _dialog = null;

   /**
    * Panels left behind when moving forward to a page not built yet; grown by copying into a new
    * array one slot longer each time.
    */
   private JPanel[]   _visitedPanels;
   /**
    * Maps each page descriptor to the panel built for it, so a revisited page reuses its panel
    * instead of building a new one.
    */
   private Hashtable  _visitedPages = new Hashtable();
   /**
    * Maps an Integer step index to the page shown at that step; going forward again after Back
    * overwrites the entry at that step.
    */
   private Hashtable  _visitedOrder = new Hashtable();
   private JPanel     _currentPanel;
   private WizardPageBD _currentPage;
   JPanel             contentPanel;
   JFrame             _topFrame = null;
   /**
    * Step of the current page in _visitedOrder, 0 for the first page; setNextPage adds one and
    * setPrevPage subtracts one.
    */
   int                pageIndex = 0;
   /**
    * Swing buttons at the same indexes as _wizardBD._buttons, filled by getStdBtnPanel;
    * getStdButton relies on this parallel order.
    */
   JButton[]          _buttons;
   /**
    * Kept so the cancel listener can be removed again in destruct.
    */
   WindowAdapter      _windowListener;

   public WizardBuilder()
   {
      this(null);
   }

   /**
    * With a non-null descriptor the dialog will be owned by the engine's main frame; with null,
    * createComponent returns null.
    */
   public WizardBuilder(WizardBD wizardBD)
   {
      _wizardBD = wizardBD;
      if (wizardBD != null)
         _topFrame = wizardBD.getEngineIf().getMainFrame();
   }

   public Component createComponent()
   {
      // Nothing is built unless the descriptor, its first page and that page's group all exist.
      if (_wizardBD == null || _wizardBD._firstPage == null || _wizardBD._firstPage._group == null)
         return null;
         
      if (_topFrame == null)
         _dialog = new JDialog();
      else
         _dialog = new JDialog(_topFrame);
      // The frame's close box does not hide the dialog by itself; the listener below sends it to
      // the descriptor's cancel handling, which onCancel also reaches by firing the same event.
      _dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

      if (_windowListener != null)
         _dialog.removeWindowListener(_windowListener);

      _windowListener = 
         new WindowAdapter()
         {
            public void windowClosing(WindowEvent e)
            {
               _wizardBD.doCancel();
            }
         };
      _dialog.addWindowListener(_windowListener);

      _dialog.setModal(_wizardBD._isModal);
      _dialog.setResizable(_wizardBD._isResizable);
      contentPanel = new JPanel();
      contentPanel.setLayout(new GridBagLayout());
      _dialog.getContentPane().setLayout(new GridBagLayout());
      GBC constraints = null;
      JLabel label = new JLabel();

      // With an image, it sits in column 0 and the content panel in column 1, with the button
      // panel spanning both below; without one, content and buttons are stacked in a single
      // column.
      if (_wizardBD._image != null)
      {
         label.setIcon(new ImageIcon(_wizardBD._image));
         constraints = new GBC("x=0,y=0,a=nw,wx=0,wy=0,f=n");
         _dialog.getContentPane().add(label, constraints);

         constraints = new GBC("x=1,y=0,a=nw,wx=1,wy=1,f=b");
         _dialog.getContentPane().add(contentPanel, constraints);
         constraints = new GBC("x=0,y=1,i=0:0:0:0,a=ne,gw=2,wx=1,wy=0,f=b");
         // getStdBtnPanel must run before any navigation, because it fills _buttons, which
         // getStdButton reads.
         _dialog.getContentPane().add(getStdBtnPanel(), constraints);
      }
      else
      {
         constraints = new GBC("x=0,y=0,a=nw,wx=1,wy=1,f=b");
         _dialog.getContentPane().add(contentPanel, constraints);
         constraints = new GBC("x=0,y=1,i=0:0:0:0,a=ne,wx=1,wy=0,f=b");
         _dialog.getContentPane().add(getStdBtnPanel(), constraints);
      }

      // The group must be set on the inherited builder before its createComponent builds the first
      // page's panel.
      super.setGroup(_wizardBD._firstPage._group);

      _currentPanel = (JPanel)super.createComponent();

      //
      // Content panel can be added with GBC
      // or User defined constraints (if it needs to be within a
      // layout
      //
      if (_wizardBD._firstPage._group._layoutConstraints != null)
      {
         contentPanel.add(_currentPanel, 
                          _wizardBD._firstPage._group._layoutConstraints);
      }
      else
      {
         constraints = new GBC("x=0,y=0,wx=1,wy=1,f=b");
         contentPanel.add(_currentPanel, constraints);
      }
      _currentPage = _wizardBD._firstPage;
      // Page 0 is recorded so that Back can later return to it and reuse this panel.
      _visitedPages.put(_currentPage, _currentPanel);
      _visitedOrder.put(new Integer(pageIndex), _currentPage);

      // The page title takes precedence over the wizard title; if neither is set, the dialog title
      // is left unchanged.
      if (_currentPage._title != null)
         _dialog.setTitle(_currentPage._title);
      else if (_wizardBD._title != null)
         _dialog.setTitle(_wizardBD._title);

      constraints = null;
      return _dialog; 
   }

   public void setPrevPage()
   {
      // The page's back hook and hide notice run first; any exception shows a warning and leaves
      // the wizard on the current page with nothing changed.
      try
      {
         _currentPage.doBack();
         _currentPage.g$onHide();
      }
      catch (UIDException uidEx)
      {
         UIDMessageDialog.showErrorDialog(
             UIDMessageDialog.WARNING, 
             _currentPage.getEngineIf().getMainFrame(), 
             uidEx._title, 
             (uidEx._paramEx == null) ? uidEx.getMessage() : uidEx._paramEx.getMessage());
         return;
      }
      catch (Exception ex)
      {
         UIDMessageDialog.showErrorDialog(
             UIDMessageDialog.WARNING, 
             _currentPage.getEngineIf().getMainFrame(), 
             "Warning", 
             ex.getMessage());
         return;
      }
      // Example: after two Next steps pageIndex is 2; Back sets it to 1 and shows the page stored
      // at step 1 together with its cached panel.
      pageIndex--;
      WizardPageBD wizardPage = 
            (WizardPageBD)_visitedOrder.get(new Integer(pageIndex));

      JPanel prevPanel = (JPanel)_visitedPages.get(wizardPage);
      _currentPanel = prevPanel;

      contentPanel.removeAll();
      contentPanel.invalidate();

      // The cached panel is always re-added with the default GBC here, even when the page's group
      // has its own layout constraints.
      GBC constraints = new GBC("x=0,y=0,wx=1,wy=1,f=b");
      contentPanel.add(_currentPanel, constraints);
      _currentPanel.repaint();
      _currentPage = wizardPage;

      // After any step back Next is enabled and Finish disabled; Back is disabled only on reaching
      // step 0.
      JButton nextButton = getStdButton(7);
      nextButton.setEnabled(true);
      if (pageIndex == 0)
      {
         JButton prevBtn = getStdButton(6);
         if (prevBtn != null)
            prevBtn.setEnabled(false);
      }
      JButton finishButton = getStdButton(8);
      if (finishButton != null)
         finishButton.setEnabled(false);

     if (_currentPage._title != null)
         _dialog.setTitle(_currentPage._title);
      else if (_wizardBD._title != null)
         _dialog.setTitle(_wizardBD._title);

      constraints = null;
   }

   /**
    * Returns the Swing button for the first standard button descriptor whose type value equals
    * btnValue, or null if there is none; callers pass 6, 7 and 8 for the buttons they treat as
    * Back, Next and Finish.
    */
   private JButton getStdButton(int btnValue)
   {
      JButton retBtn = null;
      for (int i=0; i < _wizardBD._buttons.length; i++)
      {
         if (! (_wizardBD._buttons[i] instanceof StdButtonBD))
            continue;

         StdButtonBD stdBtn = (StdButtonBD)_wizardBD._buttons[i];

         if (stdBtn._type.getValue() == btnValue)
         {
              retBtn = _buttons[i];
              break;
         }
      }

      return(retBtn);
   }
   
   /** Validate and save the current wizard page.
    */
   public void validateAndSaveCurrentPage() throws Exception
   {
      // Validation runs first, so if it throws, save is skipped and the exception reaches the
      // caller.
      _currentPage.validate();
      _currentPage.save();
   }

   public void setNextPage(WizardPageBD wizardPage) throws Exception
   {
      GBC constraints = null;
      // The page loads before anything changes, so a failing load propagates with the current page
      // still shown.
      wizardPage.load();

      // A page seen before reuses its cached panel; for a new page the outgoing panel is appended
      // to _visitedPanels.
      JPanel nextPanel = (JPanel)_visitedPages.get(wizardPage);

      if (nextPanel == null)
      {
         if (_visitedPanels == null)
         {
            _visitedPanels = new JPanel[] {_currentPanel};
         }
         else
         {
             JPanel[] nPanels = new JPanel[_visitedPanels.length + 1];
             System.arraycopy(_visitedPanels, 0, nPanels, 0, _visitedPanels.length);
             nPanels[_visitedPanels.length] = _currentPanel;
             _visitedPanels = nPanels;
         }
      }

      JButton prevButton = getStdButton(6);
      if (prevButton != null)
         prevButton.setEnabled(true);     
      JButton nextButton = getStdButton(7);
      // Reaching a page with no next page disables Next and enables Finish; otherwise both keep
      // their current state.
      if (nextButton != null && wizardPage.g$getNextPage() == null)
         nextButton.setEnabled(false);
      JButton finishButton = getStdButton(8);
      if (finishButton != null && wizardPage.g$getNextPage() == null)
         finishButton.setEnabled(true);

      contentPanel.removeAll();
      contentPanel.invalidate();

      // Only a page with no cached panel gets a new one, built through the inherited group
      // builder.
      if (nextPanel == null)
      {
         super.setGroup(wizardPage._group);
         _currentPanel = (JPanel)super.createComponent();
      }
      else
         _currentPanel = nextPanel;

      //
      // Content panel can be added with GBC
      // or User defined constraints (if it needs to be within a
      // layout
      //
      if (wizardPage._group._layoutConstraints != null)
      {
         contentPanel.add(_currentPanel,
                          wizardPage._group._layoutConstraints);
      }
      else
      {
         constraints = new GBC("x=0,y=0,wx=1,wy=1,f=b");
         contentPanel.add(_currentPanel, constraints);
      }

      // The dialog is laid out again after the content panel's child has been swapped.
      _dialog.validate();
      _currentPage = wizardPage;

      if (_currentPage._title != null)
         _dialog.setTitle(_currentPage._title);
      else if (_wizardBD._title != null)
         _dialog.setTitle(_wizardBD._title);

      // The step advances only after the new panel is in place, and the page is stored under that
      // step for later Back calls.
      pageIndex++;
      _visitedPages.put(_currentPage, _currentPanel);
      _visitedOrder.put(new Integer(pageIndex), _currentPage); 

      contentPanel.repaint();

      constraints = null;
      try
      {
         // The display hook runs after the page is visible; if it fails, a warning is shown but
         // the wizard stays on the new page.
         wizardPage.g$onDisplay();
      }
      catch (UIDException uidEx)
      {
         UIDMessageDialog.showErrorDialog(
             UIDMessageDialog.WARNING, 
             _currentPage.getEngineIf().getMainFrame(), 
             uidEx._title, 
             (uidEx._paramEx == null) ? uidEx.getMessage() : uidEx._paramEx.getMessage());
      }
      catch (Exception ex)
      {
         UIDMessageDialog.showErrorDialog(
             UIDMessageDialog.WARNING, 
             _currentPage.getEngineIf().getMainFrame(), 
             "Warning", 
             ex.getMessage());
      }
   }

   private Component getStdBtnPanel()
   {
      JPanel btnPanel = new JPanel();
      btnPanel.setLayout(new GridBagLayout());
      Engine.setDefaultBackground(btnPanel);
     

      // With no button descriptors an empty panel is returned and _buttons stays null.
      if (_wizardBD._buttons == null)
         return btnPanel;

      _buttons = new JButton[_wizardBD._buttons.length];

      // A separator goes on row 0, above the row of buttons on row 1.
      JSeparator sep = new JPopupMenu.Separator();
      GBC constraints = new GBC("x=0,y=0,a=ne,gw=0,wx=1,wy=0,f=h");
      btnPanel.add(sep, constraints);

      for (int i=0; i < _wizardBD._buttons.length; i++)
      {
         if (_wizardBD._buttons[i] instanceof StdButtonBD)
         {
            StdButtonBD stdBtn = (StdButtonBD)_wizardBD._buttons[i];

            // A standard button with no owning component is given the wizard descriptor as its
            // component.
            if (stdBtn._componentBD == null)
               stdBtn._componentBD = _wizardBD;
         }

         _buttons[i] = (JButton)_wizardBD.getEngineIf().createComponent(_wizardBD._buttons[i]);
         // Only the first button gets wx=1; each later one gets wx=0 and an inset chosen by its
         // standard button type, or no inset for other buttons.
         if (i == 0)
         {
            constraints = new GBC("x="+i+",y=1,a=ne,i=5:5:5:0,wx=1,wy=0,f=n");
            btnPanel.add(_buttons[i], constraints);
         }
         else
         {
            String inset = "i=0:0:0:0";

            if (_wizardBD._buttons[i] instanceof StdButtonBD)
            {
               StdButtonBD stdBtn = (StdButtonBD)_wizardBD._buttons[i];
               switch (stdBtn._type.getValue())
               {
                 case ButtonType.CANCEL_Val:
                 case ButtonType.HELP_Val:
                 case ButtonType.FINISH_Val:
                      inset = "i=5:0:5:5";
                      break;

                 case ButtonType.BACK_Val:
                 case ButtonType.NEXT_Val:
                      inset = "i=5:0:5:0";
                      break;
               }
            }
            constraints = new GBC("x="+i+",y=1,"+inset+",wx=0,wy=0,f=n");
            btnPanel.add(_buttons[i], constraints);
         }

      }

      // At the start Back and Finish are disabled and Next stays enabled.
      JButton prevButton = getStdButton(6);
      if (prevButton != null)
         prevButton.setEnabled(false);
      JButton finishButton = getStdButton(8);
      if (finishButton != null)
         finishButton.setEnabled(false);

      constraints = null;

      return btnPanel;
   }

   public void postInit()
   {
      // addNotify creates the native peer, so the insets and preferred size read by dlgSize come
      // from a realized dialog.
      _dialog.addNotify();
      Dimension dlgSize = dlgSize();
      _dialog.setSize(dlgSize);
   }

   public Dimension dlgSize()
   {
      Dimension size = null;

      //
      // Calculate the size based on the client type
      //
      ClientType type = Engine.getClientType();
      // Size order: the size for the current client type when both a per-client map and a client
      // type exist, else the fixed _size, else the dialog's preferred size.
      if (_wizardBD._clientSize != null && type != null)
      {
         size = (Dimension)_wizardBD._clientSize.get(type);
         if (size == null)
         {
            size = _wizardBD._size;
         }
      }
      else
      {
         size = _wizardBD._size;
      }
  
      if (size == null)
      {
         _dialog.getInsets();
         size = _dialog.getPreferredSize();
      }
      return size;
   }


   //
   // Built in Std Button callbacks
   //
   // These may be over written by the user.  The wizard will try to operate 
   // as a user would expect, but can be customized.
   //
   ////////////////////////////////////////////////////////////

   public void onBack()
   {
      setPrevPage();
   } 

   public void onNext(boolean doValidate)
   {
      // With no next page the call does nothing and the current page stays.
      WizardPageBD wizardPage = _currentPage.g$getNextPage();
      if (wizardPage == null)
          return;

      try
      {
         // Passing false skips validate and save, but the page's doNext and hide hooks still run.
         if (doValidate != false)
         {
            //
            // Validates and saves the current page
            // before moving on.
            //
            validateAndSaveCurrentPage();
         }
         _currentPage.doNext();
         _currentPage.g$onHide();
         // Any error here keeps the current page; a UIDException shows its wrapped parameterized
         // message when there is one, and a NullException is silently ignored.
         setNextPage(wizardPage);
      }
      catch (UIDException uidEx)
      {
         String msg = null;
         if (uidEx._paramEx == null)
            msg = uidEx.getMessage();
         else
            msg = uidEx._paramEx.getMessage();

         UIDMessageDialog.showErrorDialog(
             UIDMessageDialog.ERROR, 
             _currentPage.getEngineIf().getMainFrame(), 
             uidEx._title, 
             msg);
      }
      catch (ParameterizedException paramEx)
      {
         UIDMessageDialog.showErrorDialog(
             UIDMessageDialog.ERROR, 
             _currentPage.getEngineIf().getMainFrame(), 
             "Wizard Error", 
             paramEx.getMessage());
      }
      catch (NullException nullEx) { }
      catch (Exception ex)
      {
         ex.printStackTrace();
         UIDMessageDialog.showErrorDialog(
             UIDMessageDialog.ERROR,
             _currentPage.getEngineIf().getMainFrame(),
             "Wizard Error",
             ex.getMessage());
      }
   }

   public void onFinish()
   {
      try
      {
         // Finish saves the wizard descriptor only; closing the dialog is not done here.
         _wizardBD.save();
      }
      catch (ParameterizedException paramEx)
      {
         UIDMessageDialog.showErrorDialog(
             UIDMessageDialog.ERROR, 
             _currentPage.getEngineIf().getMainFrame(), 
             "Wizard Error", 
             paramEx.getMessage());
      }
      catch (NullException nullEx) { }
      catch (Exception ex)
      {
         ex.printStackTrace();
         UIDMessageDialog.showErrorDialog(
             UIDMessageDialog.ERROR,
             _currentPage.getEngineIf().getMainFrame(),
             "Wizard Error",
             ex.getMessage());
      }
   }

   public void onHelp()
   {
      // Help is launched for the page currently shown.
      Env.launchHelp(_currentPage);
   }

   public void onCancel()
   {
      //
      // Fires the window closing event, which triggers
      // the wizard's cancel handling.
      //
      _dialog.dispatchEvent(new WindowEvent(_dialog, WindowEvent.WINDOW_CLOSING));
   }

   public WizardPageBD getCurrentWizardPage()
   {
      return(_currentPage);
   }

   public void destruct ()
   {
      // The listener goes first so its windowClosing handler, which uses _wizardBD, cannot run
      // after _wizardBD is cleared below.
      if (_dialog != null && _windowListener != null)
         _dialog.removeWindowListener(_windowListener);
      _dialog.removeAll();
      // Each button descriptor's instance and panel are removed from the engine.
      for (int i=0; i < _wizardBD._buttons.length; i++)
      {
         Engine.getInstance(_wizardBD).clearInstance(_wizardBD._buttons[i]);
         Engine.getInstance(_wizardBD).removeBDPanel(_wizardBD._buttons[i]);
      }

      Iterator itr = _visitedPages.keySet().iterator();
      while (itr.hasNext())
      {
         WizardPageBD wizardPage = (WizardPageBD)itr.next();
         //
         // Call page.cleanup() to give user a chance to 
         // perform any necessary cleanup.
         //
         try
         {
            // A failing cleanUp is logged so the remaining pages are still cleaned and destroyed.
            wizardPage.cleanUp();
         }
         catch (Exception e)
         {
            Log.printStackTrace(e);
         }

         // The inherited destruct works on the current group, so each visited page's group is set
         // first.
         super.setGroup(wizardPage._group);
         super.destruct();
	 wizardPage = null;
      }

      // After these references are cleared, any other call on this builder would fail.
      _wizardBD = null;
      _dialog = null;
      _topFrame = null;
      _buttons = null;
   }

   /**
    * Sets the state of the busy cursor.
    */
    public void setBusyCursor(boolean busy)
    {
        // The busy cursor is applied to the wizard dialog.
        CommonUtil.setBusyCursor(_dialog, busy);
    }


   /**
    * Get JDialog instance.
    *
    * @return JDialog instance.
    */
   public Component getComponent()
   {
      // Null before createComponent has run and after destruct.
      return _dialog;
   }
}
