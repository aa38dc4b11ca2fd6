/*
 * Collects device access credentials from the user in a Swing dialog and writes them back into the
 * DAA objects; it also shows fatal error dialogs. askCredentials is the entry point. On the event
 * dispatch thread it calls runCredentials directly. Otherwise it wraps the arguments in a Prompts
 * instance, runs it through invokeAndWait and rethrows any exception that run stored in _ex.
 * runCredentials builds one label/field row per DAA, picks a heading from the mix of types and
 * states, and hands the panel to showOptionDlg, which returns the chosen option. The static
 * _isFatalError flag, set while showFatalError runs, makes askCredentials return without
 * prompting.
 */
package com.cisco.nm.uid.dapi;

import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAAOriginState;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.daa.DAAUsageState;
import com.cisco.nm.uid.Env;
import com.cisco.nm.uid.base.FrameBD;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.util.Log;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.net.URL;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 *  User prompts of the UID.
 *  The 2 main methods in this class are
 *  1. askCredentials account/password (access credentials like value of an DAA)
 *  2. showFatalError
 */
public class Prompts implements Runnable
{
  /**
   * Holds the exception thrown by runCredentials inside run; askCredentials reads it after
   * invokeAndWait, because Runnable.run cannot throw checked exceptions.
   */
  public Exception _ex;
  /**
   * Shared by all instances and threads; set at the start of showFatalError and cleared when its
   * dialog call returns.
   */
  public static boolean _isFatalError = false;

  /**
   * Carries the constructor arguments from the calling thread to run on the event dispatch thread.
   */
  public boolean _hasChangedOnDevice;
  public DAA[] _daas;

  public Prompts(DAA[] daas, boolean changedOnDevice)
  {
    _daas = daas;
    _hasChangedOnDevice = changedOnDevice;
  }

  public void run()
  {
    try
    {
      runCredentials(_daas, _hasChangedOnDevice);
    }
    catch (Exception ex)
    {
      // Stored rather than thrown, so the calling thread blocked in invokeAndWait can rethrow it.
      _ex = ex;
    }
  }

  /**
   * Show a fatal error.
   * @param ex Exception to show
   */
  public static void showFatalError(Exception ex, FrameBD parentFrameBD)
  {
    _isFatalError = true;
    
    // Stays null when no frame is given, and the error dialog then gets no parent.
    JFrame parentFrame = null;
    if (parentFrameBD != null)
      parentFrame = parentFrameBD._engine.getMainFrame();
    final String msg = ex.getMessage();
    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                     parentFrame, "Application Error", msg);
    _isFatalError = false;
  }

  /**
    * Ask credentials in the main thread or in the awt thread
    */
  public static void askCredentials(final DAA[] daas, final boolean changedOnDevice)
      throws Exception
  {
    // While a fatal error dialog is showing, no prompt appears and the DAAs are left unchanged.
    if (_isFatalError)
      return;
    
      // invokeAndWait cannot be called from the event dispatch thread itself, so in that case the
      // dialog runs directly.
      if (SwingUtilities.isEventDispatchThread())
      {
          // we are in the event thread. Go direct...
          runCredentials(daas, changedOnDevice);

      }
      else
      {
          Prompts prompt = new Prompts(daas, changedOnDevice);
          // Blocks until run has finished on the event dispatch thread.
          SwingUtilities.invokeAndWait(prompt);
          if (prompt._ex != null)
            throw prompt._ex;
      }
  }

  /**
   * Credential popup: asks the user for the values of the given DAAs.
   */
  public static void runCredentials(DAA[] daas, boolean changedOnDevice)
      throws Exception
  {
     // Set look and feel
     Engine.setLookAndFeel();

    // Outer panel that will hold a spacer, the heading row and the per-DAA rows, filled after the
    // loop.
    JPanel panel = new JPanel();
    // These flags record which kinds of field appear, and together they select one of the headings
    // below.
    boolean isUsername = false;
    boolean isPassword = false;
    boolean isEnableUsername = false;
    boolean isEnablePassword = false;
    // Indexed like daas; for each index only the array matching that DAA's kind gets a component,
    // and the other stays null.
    JPanel[] daaFieldPanels  = new JPanel[daas.length];
    JTextField[] userNames = new JTextField[daas.length];
    JPasswordField[] passwords = new JPasswordField[daas.length];

    JPanel contentPanel = new JPanel();
    contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));

    String deviceStr = null;
    boolean isDAAinFailedState = false;

    for(int i=0;i < daas.length; ++i)
    {
      daaFieldPanels[i] = new JPanel();
      daaFieldPanels[i].setLayout(new GridLayout(1,2,10,2));

      JLabel label = new JLabel();
      // The first non-null alias becomes the device name used in the dialog title.
      if(deviceStr == null)
        deviceStr = daas[i]._deviceAlias;
      if (Env.verbose)
        Log.println("UsageState====" + daas[i]._usageState);
      // A single failed DAA is enough to switch the heading to the Re-Enter wording.
      if (daas[i]._usageState == DAAUsageState.FAILED)
      {
        isDAAinFailedState = true;
      }
      DAAType dt = daas[i]._type;
      // A DAA with no type still gets a row, but with no label text and no input field.
      if (dt != null)
      {
        label.setText(dt.getDescr());
        daaFieldPanels[i].add(label);
        // isCredential decides whether the input is masked; the switch then also marks type values
        // 2 and 3 as the enable user name and enable password.
        if (DAA.isCredential(dt))
        {
          passwords[i] = new JPasswordField();
          daaFieldPanels[i].add(passwords[i]);
          isPassword = true;
        }
        else {
          userNames[i] = new JTextField();
          daaFieldPanels[i].add(userNames[i]);
          isUsername = true;
        }
        switch (dt.getValue()) {
          case 2: // enable user name
            isEnableUsername = true;
            break;
          case 3: // enable password
            isEnablePassword = true;
            break;
          default:
            break;
        }
      }
      contentPanel.add(daaFieldPanels[i]);
    }

    // Falls back to the first DAA's device ID when no alias was found; this reads daas[0], so the
    // array must not be empty.
    if (deviceStr == null) deviceStr = daas[0]._deviceID;
    // Headings are tried in this order: enable pair, user pair, enable user name, user name,
    // enable password, password. Each branch says Re-Enter when a DAA failed and adds the failure
    // notice when changedOnDevice is true. Example: a user name and a password DAA, neither
    // failed, changedOnDevice false, give Enter user name and password. With no typed DAA, title
    // stays null.
    String title = null;
    if(isEnableUsername && isEnablePassword)
    {
      if(isDAAinFailedState)
      {
        if(changedOnDevice)
          title = "Previous credential failed. Re-Enter enable user name and password.";
        else
          title = "Re-Enter enable user name and password.";
      }
      else
      {
        if(changedOnDevice)
          title = "Previous credential failed. Enter enable user name and password.";
        else
          title = "Enter enable user name and password.";
      }
    }
    else if(isUsername && isPassword)
    {
      if(isDAAinFailedState)
      {
        if(changedOnDevice)
          title = "Previous credential failed. Re-Enter user name and password.";
        else
          title = "Re-Enter user name and password.";
      }
      else
      {
        if(changedOnDevice)
          title = "Previous credential failed. Enter user name and password.";
        else
          title = "Enter user name and password.";
      }
    }
    else if(isEnableUsername)
    {
      if(isDAAinFailedState)
      {
        if(changedOnDevice)
          title = "Previous credential failed. Re-Enter enable user name.";
        else
          title = "Re-Enter enable user name.";
      }
      else
      {
        if(changedOnDevice)
          title = "Previous credential failed. Enter enable user name.";
        else
          title = "Enter enable user name.";
      }
    }
    else if(isUsername)
    {
      if(isDAAinFailedState)
      {
        if(changedOnDevice)
          title = "Previous credential failed. Re-Enter user name.";
        else
          title = "Re-Enter user name.";
      }
      else
      {
        if(changedOnDevice)
          title = "Previous credential failed. Enter user name.";
        else
          title = "Enter user name.";
      }
    }
    else if(isEnablePassword)
    {
      if(isDAAinFailedState)
      {
        if(changedOnDevice)
          title = "Previous credential failed. Re-Enter enable password.";
        else
          title = "Re-Enter enable password.";
      }
      else
      {
        if(changedOnDevice)
          title = "Previous credential failed. Enter enable password.";
        else
          title = "Enter enable password.";
      }
    }
    else if(isPassword)
    {
      if(isDAAinFailedState)
      {
        if(changedOnDevice)
          title = "Previous credential failed. Re-Enter password.";
        else
          title = "Re-Enter password.";
      }
      else
      {
        if(changedOnDevice)
          title = "Previous credential failed. Enter password.";
        else
          title = "Enter password.";
      }
    }

    // Build the dialog panel arround the content
    JPanel labelPanel = new JPanel();
    labelPanel.add(new JLabel(title));

    panel.setLayout( new BoxLayout(panel, BoxLayout.Y_AXIS));
    panel.add(Box.createRigidArea(new Dimension(1,4)));
    panel.add(new JLabel());
    panel.add(labelPanel);
    panel.add(contentPanel);
      
    // The path is absolute from the root of the class path.
    URL passwordURL = Prompts.class.getResource("/com/cisco/nm/uid/engine/images/password32.gif");
    ImageIcon icon = new ImageIcon(passwordURL);

    Frame parentFrame = null;
    // Parents the dialog on the main frame when one exists; otherwise the dialog has no owner.
    if (Engine._frame != null)
      parentFrame = Engine._frame._engine.getMainFrame();

    int result = showOptionDlg(parentFrame, 
                               panel, 
                               icon, 
                               deviceStr);
    // Only OK copies values back; Cancel or closing the window takes the else branch.
    if(result == JOptionPane.OK_OPTION)
    {
    // Fills the user password with the results
      for(int i=0;i<daas.length;++i)
      {
        DAA daa = daas[i];
        DAAType dt = daa._type;
        if (dt == null) continue;
        // Relies on type values 0 and 2 having text fields and 1 and 3 having password fields from
        // the loop above; other values leave the DAA untouched.
        switch (dt.getValue()) {
          case 0: // user name
          case 2: // enable user name
            daa._value = userNames[i].getText();
            daa._originState = DAAOriginState.GIVEN_BY_USER;
            break;
          case 1: // password
          case 3: // enable password
            // getPassword returns a char array, which is turned into the String that DAA stores.
            char[] password = passwords[i].getPassword();
            daa._value = new String(password);
            daa._originState = DAAOriginState.GIVEN_BY_USER;
            break;
          default:
        }
      }
    }
    else
    {
      // Every DAA, typed or not, is marked as unknown to the user before the abort is reported.
      for(int i=0;i < daas.length;++i)
      {
        DAA daa = daas[i];
        daa._originState = DAAOriginState.USER_DOESNT_KNOW;
      }
      // Reaches the caller of askCredentials either directly or through _ex and run.
      throw new Exception("Credential not available. User aborted the operation.");
    }
  }
  
  /**
   * Show the credential dialog and return the index of the selected option
   */
  public static int showOptionDlg(Component parentComponent, Object message, 
                                    Icon icon, String deviceStr)
  {
      // No custom options are given, so getOptions later returns null and the result comes from
      // the Integer value.
      final JOptionPane pane = new JOptionPane(message, JOptionPane.INFORMATION_MESSAGE, 
                                               JOptionPane.OK_CANCEL_OPTION, icon);
      
      String title = null;
      
      title = "Enter Credentials for " + deviceStr;
      // On Unix the title is only the device name.
      if (Engine.isUnix) title = deviceStr;
      
      JDialog dialog = pane.createDialog(parentComponent, title);

      // createDialog makes a modal dialog, so show returns only after the user answers; dispose
      // then releases the window.
      dialog.show();
      dialog.dispose();

      Object selectedValue = pane.getValue();
      
      // A null value means the window was closed without pressing a button.
      if ((selectedValue == null) ) return JOptionPane.CLOSED_OPTION;
      Object[] options = pane.getOptions();
      if (options == null)
      {
          // With the default buttons the value is the Integer OK_OPTION or CANCEL_OPTION, which is
          // returned as is.
          if (selectedValue instanceof Integer)
          {
              return ((Integer)selectedValue).intValue();
          }
          return JOptionPane.CLOSED_OPTION;
      }
      // Locate the selection again
      for (int counter = 0, maxCounter = options.length;
           counter < maxCounter; counter++)
      {
          // Used only when custom options exist; returns the index of the option equal to the
          // selection.
          if (options[counter].equals(selectedValue))
              return counter;
      }
      return JOptionPane.CLOSED_OPTION;
  }  
}
