/*
 * Collects login credentials for a list of device access attributes through a modal Swing dialog
 * and writes the entered values back into those DAA objects. askCredentials is the entry point. On
 * the event dispatch thread it calls runCredentials directly; on any other thread it wraps the
 * work in a Prompts instance and runs it with invokeAndWait. In that case run stores any exception
 * in _ex so the calling thread can rethrow it. The static _isFatalError flag is shared with
 * showFatalError and stops new prompts while a fatal error is being reported. Cancelling the
 * dialog marks every DAA as unknown to the user and throws.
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

public class Prompts implements Runnable {

    /**
     * Reports exp's message in an error dialog whose parent is the engine's main frame, or no
     * parent when fbd is null.
     */
    public static void showFatalError(Exception exp, FrameBD fbd) {

        // Set before the dialog and cleared after it, so askCredentials returns at once for as
        // long as showErrorDialog runs.
        _isFatalError = true;
        JFrame mainFrame = null;
        if (fbd != null) {
            mainFrame = fbd._engine.getMainFrame();
        }
        String message = exp.getMessage();
        UIDMessageDialog.showErrorDialog(0,
                mainFrame,
                "Application Error", message);
        _isFatalError = false;
    }

    
    /**
     * Holds the arguments for a later run() on the dispatch thread; the array is stored as given,
     * so values written by runCredentials reach the caller's DAA objects.
     */
    public Prompts(DAA[] daaList, boolean onDevice) {
        _daas                = daaList;
        _hasChangedOnDevice  = onDevice;
    }
    
    
    /**
     * Runs on the dispatch thread under invokeAndWait; an exception cannot leave run(), so it is
     * parked in _ex for askCredentials to rethrow.
     */
    public void run() {
        try {
            runCredentials(_daas, _hasChangedOnDevice);
        } catch (Exception exp) {
            _ex = exp;
        }
    }
    

    /**
     * Blocks until the user closes the dialog, whichever thread calls it, and throws when the user
     * cancels or the prompt fails.
     */
    public static void askCredentials(DAA[] daaList, boolean onDevice) throws Exception {

        /* if a fatal error occurs, take no further action */
        if (_isFatalError) {
            return;
        }

        /* 
         * decide how to execute this method based on 
         * whether or not in event dispatcher thread 
         */
        if (SwingUtilities.isEventDispatchThread()) {

            /* if in event dispatcher thread, just execute method directly */    
            runCredentials(daaList, onDevice);
        } 
        else {
            
            /* 
             * if not in event dispatched thread, then execute the method 
             * in swing's event dispatcher thread. 
             */
            Prompts prompt = new Prompts(daaList, onDevice);
            
            /* 
             * wait for user to interact with dialog, so that we can return cred 
             * value.
             */
            SwingUtilities.invokeAndWait(prompt);
            
            /* 
             * propagate any error that occured in the context of the 
             * dispatch thread 
             */
            if (prompt._ex != null) {
                // Rethrows on the caller's thread the exception that runCredentials raised on the
                // dispatch thread, such as the user-aborted exception.
                throw prompt._ex;
            }
        }
    }
    
    
    /**
     * Builds one row per DAA, with a label and either a password or a text field. It picks a
     * heading from the kinds of fields and the failure state, shows the dialog, and on OK copies
     * each field into its DAA by type number.
     */
    public static void runCredentials(DAA[] daaList, boolean onDevice) throws Exception {
	    
		Engine.setLookAndFeel();

        JPanel dialogPanel = new JPanel();

        boolean isUsername       = false;
        boolean isPassword       = false;
        boolean isEnableUsername = false;
        boolean isEnablePassword = false;
        // All three arrays are indexed like daaList, so row i and its field belong to daaList[i];
        // the slot in the array that was not used for row i stays null.
        JPanel              daaFieldPanels[] = new JPanel     [daaList.length];
        JTextField          userNames     [] = new JTextField   [daaList.length];
        JPasswordField      passwords     [] = new JPasswordField   [daaList.length];
        JPanel              contentPanel     = new JPanel     ();
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
    
        String deviceStr                     = null;
        boolean isDAAinFailedState           = false;
        
        for (int i = 0; i < daaList.length; i++) {

            daaFieldPanels[i]   = new JPanel();
            daaFieldPanels[i].setLayout(new GridLayout(1, 2, 10, 2));
            JLabel dlg          = new JLabel();
            // Keeps the first non-null device alias found across the list; later aliases are
            // ignored.
            if (deviceStr == null) {
                deviceStr = daaList[i]._deviceAlias;
            }
    
            if (Env.verbose)
                Log.println("UsageState====" + daaList[i]._usageState);   
            
            // One FAILED DAA is enough to switch every heading to its "Re-Enter" form.
            if (daaList[i]._usageState == DAAUsageState.FAILED) {
                isDAAinFailedState = true;
            }
    
            DAAType dt = daaList[i]._type;
            if (dt != null) {
                dlg.setText(dt.getDescr());
                daaFieldPanels[i].add(dlg);
                // Credential types get a masked JPasswordField and set isPassword; all other types
                // get a plain text field and set isUsername.
                if (DAA.isCredential(dt)) {
                    passwords[i]       = new JPasswordField();
                    daaFieldPanels[i].add(passwords[i]);
                    isPassword         = true;
                } else {
                    userNames[i]       = new JTextField();
                    daaFieldPanels[i].add(userNames[i]);
                    isUsername         = true;
                }
    
                // 2 = enable user name, 3 = enable password
                switch (dt.getValue()) {
                    case 2:
                        isEnableUsername = true;
                        break;
                    case 3:
                        isEnablePassword = true;
                        break;
                }
            }
            // A DAA with no type still adds an empty row panel, so the rows stay in step with
            // daaList.
            contentPanel.add(daaFieldPanels[i]);
    
        }
        // Falls back to the first DAA's device ID when no alias was found; daaList must therefore
        // hold at least one element.
        if (deviceStr == null) {
            deviceStr = daaList[0]._deviceID;
        }
        
        // The first matching branch wins, in this order: enable user name plus enable password,
        // user name plus password, enable user name, user name, enable password, password. A
        // failed DAA gives "Re-Enter", and onDevice adds the "Previous credential failed." prefix.
        // For example, types 0 and 1 with no failure and onDevice false give "Enter user name and
        // password.". When no DAA has a type, title stays null.
        String title = null;
        if (isEnableUsername && isEnablePassword) {
            if (isDAAinFailedState) {
                if (onDevice) {
                    title = "Previous credential failed. Re-Enter enable user name and password.";
                }
                else {
                    title = "Re-Enter enable user name and password.";
                }
            } else {
                if (onDevice) {
                    title = "Previous credential failed. Enter enable user name and password.";
                }
                else {
                    title = "Enter enable user name and password.";
                }
            }
        } else if (isUsername && isPassword) {
            if (isDAAinFailedState) {
                if (onDevice) {
                    title = "Previous credential failed. Re-Enter user name and password.";
                } else {
                    title = "Re-Enter user name and password.";
                }
            } else {
                if (onDevice) {
                    title = "Previous credential failed. Enter user name and password.";
                } else {
                    title = "Enter user name and password.";
                }
            }

        } else if (isEnableUsername) {
            if (isDAAinFailedState) {
                if (onDevice) {
                    title = "Previous credential failed. Re-Enter enable user name.";
                } else {
                    title = "Re-Enter enable user name.";
                }
            } else {
                if (onDevice) {
                    title = "Previous credential failed. Enter enable user name.";
                } else {
                    title = "Enter enable user name.";
                }
            }
        } else if (isUsername) {
            if (isDAAinFailedState) {
                if (onDevice) {
                    title = "Previous credential failed. Re-Enter user name.";
                } else {
                    title = "Re-Enter user name.";
                }
            } else {
                if (onDevice) {
                    title = "Previous credential failed. Enter user name.";
                } else {
                    title = "Enter user name.";
                }
            }
        } else if (isEnablePassword) {
            if (isDAAinFailedState) {
                if (onDevice) {
                    title = "Previous credential failed. Re-Enter enable password.";
                } else {
                    title = "Re-Enter enable password.";
                }
            } else {
                if (onDevice) {
                    title =
                        "Previous credential failed. Enter enable password.";
                } else {
                    title          = "Enter enable password.";
                }
            }
        } else if (isPassword) {
            if (isDAAinFailedState) {
                if (onDevice) {
                    title = "Previous credential failed. Re-Enter password.";
                } else {
                    title = "Re-Enter password.";
                }
            } else {
                if (onDevice) {
                    title = "Previous credential failed. Enter password.";
                } else {
                    title = "Enter password.";
                }
            }
        }
        
        
        JPanel labelPanel = new JPanel();
        labelPanel.add(new JLabel(title));
    
        // The rigid area and the empty label put a small gap above the heading, which sits above
        // the field rows.
        dialogPanel.setLayout(new BoxLayout(dialogPanel, BoxLayout.Y_AXIS));
        dialogPanel.add(Box.createRigidArea(new Dimension(1, 4)));
        dialogPanel.add(new JLabel());
        dialogPanel.add(labelPanel);
        dialogPanel.add(contentPanel);
    
        // load the dialog icon from the classpath
        URL u = ((promptsClass == null)?
        	    (promptsClass = classForName("com.cisco.nm.uid.dapi.Prompts")):
        	    promptsClass).getResource("/com/cisco/nm/uid/engine/images/password32.gif");
        ImageIcon icon = new ImageIcon(u);

        Frame frame = null;
        // Parents the dialog on the engine's main frame when one exists; otherwise the dialog has
        // no owner.
        if (Engine._frame != null) {
         	frame = Engine._frame._engine.getMainFrame();
        }
        
        // The device string is passed as the title argument, so it names the device in the window
        // title.
        int retVal = showOptionDlg(frame, dialogPanel, icon, deviceStr);
    
        // Only OK stores values; Cancel, closing the window (-1) or any other result takes the
        // abort branch below.
        if (retVal == JOptionPane.OK_OPTION) {
            for (int i = 0; i < daaList.length; i++) {
                DAA daa = daaList[i];
    
                DAAType dt   = daa._type;
                if (dt == null) {
                    continue;
                }
                // 0 = user name, 1 = password, 2 = enable user name, 3 = enable password
                switch (dt.getValue()) {
                    case 0:
                    case 2:
                        daa._value       = userNames[i].getText();
                        daa._originState   = 
                            DAAOriginState.GIVEN_BY_USER;
                        break;
                    case 1:
                    case 3:
                        // getPassword returns a char array, which is turned into a String for the
                        // DAA value.
                        char passwordChars[] = passwords[i].getPassword();
                        daa._value      = new String(passwordChars);
                        daa._originState  = 
                            DAAOriginState.GIVEN_BY_USER;
                        break;
                }
            }
        } else {
            
            // Every DAA, typed or not, is marked USER_DOESNT_KNOW before the exception reports the
            // abort.
            for (int i = 0; i < daaList.length; i++) {
                DAA daa = daaList[i];
    
                daa._originState     = 
                    DAAOriginState.USER_DOESNT_KNOW;
            }
            throw new Exception("Credential not available. User aborted the operation.");
        }
    }


    
    /**
     * Shows a modal OK/Cancel pane and maps the user's choice to an int. A null value, meaning the
     * window was closed, gives -1. With no custom options the button's Integer is returned, for
     * example 0 for OK. With custom options the result is the index of the matching option, or -1
     * when none matches.
     */
    public static int showOptionDlg(Component parentComp, Object msg, Icon icon, String title) {
        
        int        retVal,    actualRetVal;
        JOptionPane pane     = new JOptionPane(msg,
            JOptionPane.INFORMATION_MESSAGE,
            JOptionPane.OK_CANCEL_OPTION,
            icon);
        String finalTitle = null;
        final String This_ = "Enter Credentials for ";  

        finalTitle = This_ + title;

        // On Unix the window title is the bare device string, without the "Enter Credentials for "
        // prefix.
        if (Engine.isUnix) {
        	finalTitle = title;
        }
        
        JDialog dialog       = pane.createDialog(parentComp, finalTitle);
        // The dialog from createDialog is modal, so this call returns only after the user closes
        // it; getValue is read after dispose.
        dialog.show();
        dialog.dispose();

        Object selectedValue = pane.getValue();
        if(selectedValue == null) {
            actualRetVal = -1;
        }
        else {
            Object[] options = pane.getOptions();
            if(options == null) {
                if(selectedValue instanceof Integer) {
                    actualRetVal = ((Integer)selectedValue).intValue();
                }
                else {
                    actualRetVal = -1;
                }
            }
            else {
                 retVal       = -1;
                 int maxCounter = options.length;
                for(int counter=0;counter < maxCounter;counter++) {
                    if(options[counter].equals(selectedValue)) {
                        retVal = counter;
                        break;
                    }
                }
                actualRetVal = retVal;
            }
        }
        return actualRetVal;
    }
    
    
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so the call can sit
     * inside the icon-loading expression.
     */
    static Class classForName(String name) {
    	try {
    	    return Class.forName(name);
    	} catch(ClassNotFoundException e) {
    		throw new NoClassDefFoundError(e.getMessage());
    	}
    }

    /**
     * Written by run on the dispatch thread and read by askCredentials once invokeAndWait returns;
     * null means success.
     */
    public Exception       _ex             = null;
    public boolean         _hasChangedOnDevice;
    public DAA[]           _daas;
    /**
     * Static, so one flag is shared by every prompt in the process.
     */
    public static boolean  _isFatalError   = false;
    /**
     * Lazily filled cache of the Prompts Class object used for resource lookup.
     */
    static       Class     promptsClass;

}
