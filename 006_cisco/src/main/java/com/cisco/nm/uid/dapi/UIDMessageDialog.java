package com.cisco.nm.uid.dapi;

import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.components.MultiLineLabel;
import com.cisco.nm.uid.engine.images.UIDImages;
import com.cisco.nm.util.ImageLoader;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.util.collections.CheckpointState;
import com.cisco.nm.util.collections.Checkpoints;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * JDialog class that is a general purpose popup text dialog with a
 * yes/no, ok, help or no buttons.
 */
public class UIDMessageDialog extends JDialog implements ActionListener {
    /**
     * Message types pick the icon and the default buttons; only QUESTION gets Yes/No, every other
     * type gets OK.
     */
    public static final int ERROR       = 0;
    public static final int QUESTION    = 1;
    public static final int WARNING     = 2;
    public static final int INFORMATION = 3;
    public static final int FATAL_ERROR = 4;
    public static final int PASSWORD    = 5;

    /**
     * Return values reported by getReturnValue and passed to the client's userAction.
     */
    public static final int YES_CLICKED        = 0;
    public static final int NO_CLICKED        = 1;
    public static final int UNKNOWN_CLICKED    = 2;

    /**
     * OK_CLICKED has the same value, 2, as UNKNOWN_CLICKED, so a caller reading the result gets 2
     * in both cases.
     */
    public static final int OK_CLICKED        = 2;
    /**
     * This string is 60 characters long and is handed to every MultiLineLabel built here.
     */
    static final String WRAPLENGTH =
            "123456789012345678901234567890123456789012345678901234567890";
    /**
     * Trimmed action text shorter than this is padded with trailing spaces up to this length.
     */
    static final int ACTION_PANEL_LENGTH = 35;
    /**
     * Trimmed cause text shorter than this gets trailing-space padding.
     */
    static final int CAUSE_PANEL_LENGTH = 22;

    JPanel _main = null;
    private UIDMessageDialogIf _client = null;
    String _helpContext = null;
    Frame _parent = null;
    int _messageType = ERROR;
    String[] _yesNoButtons = null;
    String[] _okButtons = null;
    ButtonBD[] _appButtons  = null;
    ButtonBD[] _stdButtons  = null;
    boolean _globalToFront;

    private static final String ERROR_TITLE = "Error";
    private static final String WARNING_TITLE = "Warning";
    private static final String INFO_TITLE = "Information";
    private static final String QUESTION_TITLE = "Question";
    /**
     * Stays NO_CLICKED when the dialog is closed from the title bar or through Help, because only
     * Yes, No, OK and unmatched labels change it.
     */
    int returnValue = NO_CLICKED;

    /**
     * Shows error dialog box (modal)
     *
     * @param messageType int
     * @param frame Frame
     * @param title String
     * @param grp GroupBD
     */
    public static int showErrorDialog(int messageType,
                                      Frame frame,
                                      String title,
                                      GroupBD grp) {
        // The group version passes no message; the group is drawn in place of the text.
        return (showErrorDialog(messageType,frame,true,title,null,null,null,grp));
    }

    public static int showErrorDialog(int messageType,
                                      Frame frame,
                                      String title,
                                      String message) {
        return (showErrorDialog(messageType,frame,title,message,null));
    }


    public static int showErrorDialog(int messageType,
                                      Frame frame,
                                      String title,
                                      String message,
                                      boolean globalToFront) {
        return (showErrorDialog(messageType,frame,true,title,message,null,null,null,globalToFront));
    }

    public static int showErrorDialog(int messageType,
                                      Frame frame,
                                      String title,
                                      String message,
                                      ButtonBD[] appButtons) {
        return (showErrorDialog(messageType,frame,true,title,message,appButtons));
    }

    public static int showErrorDialog(int messageType,
                                      Frame frame,
                                      boolean isModal,
                                      String title,
                                      String message) {
        return (showErrorDialog(messageType,frame,isModal,title,message,null));
    }

    /**
     * Shows error dialog box
     *
     * @param messageType int
     * @param frame Frame
     * @param isModal boolean
     * @param title String
     * @param message String
     */
    public static int showErrorDialog(int messageType,
                                      Frame frame,
                                      boolean isModal,
                                      String title,
                                      String message,
                                      ButtonBD[] appButtons) {
        return (showErrorDialog(messageType,frame,isModal,title,message,appButtons,null));
    }

    /**
     * Shows error dialog box
     *
     * @param messageType int
     * @param frame Frame
     * @param isModal boolean
     * @param title String
     * @param message String
     * @param stdButtons ButtonBD[]
     */
    public static int showErrorDialog(int messageType,
                                      Frame frame,
                                      boolean isModal,
                                      String title,
                                      String message,
                                      ButtonBD[] appButtons,
                                      ButtonBD[] stdButtons) {
        return (showErrorDialog(messageType,frame,isModal,title,message,appButtons,stdButtons,null));
    }

    /**
     * Shows error dialog box
     *
     * @param messageType int
     * @param frame Frame
     * @param isModal boolean
     * @param title String
     * @param message String
     * @param stdButtons ButtonBD[]
     * @param grp GroupBD
     */
    public static int showErrorDialog(int messageType,
                                      Frame frame,
                                      boolean isModal,
                                      String title,
                                      String message,
                                      ButtonBD[] appButtons,
                                      ButtonBD[] stdButtons,
                                      GroupBD grp) {
        return showErrorDialog(messageType, frame, isModal, title, message, appButtons,
            stdButtons, grp, false);
    }

    /**
     * Every static showErrorDialog overload ends here. The dialog is always built on the event
     * dispatch thread, and the call waits for it to finish.
     */
    public static int showErrorDialog(final int messageType,
                                      final Frame frame,
                                      final boolean isModal,
                                      final String title,
                                      final String message,
                                      final ButtonBD[] appButtons,
                                      final ButtonBD[] stdButtons,
                                      final GroupBD grp,
                                      final boolean globalToFront) {
        // The constructor both builds and shows the dialog, so running it is all the Runnable has
        // to do.
        class doShowErrorDlg implements Runnable {
            UIDMessageDialog _dlg = null;
            public void run() {
                _dlg = new UIDMessageDialog(messageType,frame,isModal,title,
                    message,appButtons,stdButtons,grp, globalToFront);
            }
            public int getReturnValue() {
                return _dlg != null ? _dlg.getReturnValue() : NO_CLICKED;
            }
        };

        // run the dialog on the event dispatch thread
        doShowErrorDlg doErrDlg = new doShowErrorDlg();
        // invokeAndWait throws an Error if called on the event dispatch thread, so on that thread
        // the dialog is built directly.
        if ( SwingUtilities.isEventDispatchThread() ) {
            doErrDlg.run();
        } else {
            // hand off to AWT thread and wait for the error dialog to return
            try {
                SwingUtilities.invokeAndWait(doErrDlg);
            } catch ( Exception ex ) {
                // Only printed; the return value read below comes from whatever the dialog holds
                // at that point, or is NO_CLICKED when no dialog was built.
                ex.printStackTrace();
            }
        }

        // For a modal dialog, show() in the constructor blocks until the dialog closes, so this is
        // the user's choice. A non-modal dialog returns at once and this is still NO_CLICKED.
        return doErrDlg.getReturnValue();
    }

    /**
     * Shows a confirmation dialog for the consolidated checkpoints
     * @param cp Checkpoints
     * @param frame Frame
     * @param title String
     * @return int
     */
    public static int showCheckpoint(Checkpoints cp,
                                     Frame frame,
                                     String title) {
        // The checkpoints are merged into one, and the dialog follows that one's state.
        return (showCheckpoint(Checkpoint.consolidate(cp),frame,title));
    }

    /**
     * Shows a confirmation dialog for the given checkpoint
     * @param cp Checkpoint
     * @param frame Frame
     * @param title String
     * @return int
     */
    public static int showCheckpoint(Checkpoint cp,
                                     Frame frame,
                                     String title) {
        try {
            StringBuffer sb = new StringBuffer();
            // PASS and PASS_BUT ask Yes/No and return YES_CLICKED or NO_CLICKED. Any state other
            // than the three handled shows nothing and returns NO_CLICKED.
            if ( cp.getState() == CheckpointState.PASS ) {
                sb.append("Are you sure you want to continue?");
                return (showErrorDialog(QUESTION,frame,title,sb.toString()));
            } else if ( cp.getState() == CheckpointState.PASS_BUT ) {
                sb.append("Entries can be deleted but ").append(cp.getMsg())
                    .append("\r Do you want to continue?");
                return (showErrorDialog(QUESTION,frame,title,sb.toString()));
            } else if ( cp.getState() == CheckpointState.DENY ) {
                sb.append("Cannot delete because ").append(cp.getMsg());
                return (showErrorDialog(UNKNOWN_CLICKED,frame,title,sb.toString()));
            } else {
                return (NO_CLICKED);
            }
        } catch ( Exception ex ) {
            Log.printStackTrace(ex);
            // Any failure, including a null checkpoint or a failed dialog, is logged and counts as
            // NO_CLICKED.
            return (NO_CLICKED);
        }
    }

   /**
    * Creates and displays the dialog.
    *
    * @param  messageType message dialog type, see constants at top of this file
    * @param  parent      frame from which this dialog is invoked
    * @param  title       title to put on dialog
    * @param  message     text to display in dialog box default "Unknown Error."
    * @param  appButtons  Buttons to have in button panel of dialog
    * @param  stdButtons  Buttons to have in button panel of dialog
    */
    public UIDMessageDialog(int messageType,
                            Frame parent,
                            boolean isModal,
                            String title,
                            String message,
                            ButtonBD[] appButtons,
                            ButtonBD[] stdButtons) {
        this(messageType, parent, title, message, null, null, null, null, isModal, appButtons, stdButtons);
    }

    /**
    * Creates and displays the dialog.
    *
    * @param  messageType message dialog type, see constants at top of this file
    * @param  parent      frame from which this dialog is invoked
    * @param  title       title to put on dialog
    * @param  message     text to display in dialog box default "Unknown Error."
    * @param  appButtons  Buttons to have in button panel of dialog
    * @param  stdButtons  Buttons to have in button panel of dialog
    * @param  grp         GroupBD to be associated with this dialog,instead of text
    */
    public UIDMessageDialog(int messageType,
                            Frame parent,
                            boolean isModal,
                            String title,
                            String message,
                            ButtonBD[] appButtons,
                            ButtonBD[] stdButtons,
                            GroupBD grp,
                            boolean globalToFront) {
        this(messageType, parent, title, message, null, null, null, null, isModal, appButtons, stdButtons, grp, globalToFront);
    }

    /**
    * Creates and displays the dialog.
    *
    * @param  messageType message dialog type, see constants at top of this file
    * @param  parent      frame from which this dialog is invoked
    * @param  title       title to put on dialog
    * @param  message     text to display in dialog box default "Unknown Error."
    * @param  appButtons  Buttons to have in button panel of dialog
    * @param  stdButtons  Buttons to have in button panel of dialog
    */
    public UIDMessageDialog(int messageType,
                            Frame parent,
                            boolean isModal,
                            String title,
                            String message,
                            ButtonBD[] appButtons,
                            ButtonBD[] stdButtons,
                            boolean globalToFront) {
        this(messageType, parent, title, message, null, null, null, null, isModal, appButtons, stdButtons, null, globalToFront);
    }

    /**
    * Creates and displays the dialog. The dialog is modal.
    *
    * @param  messageType message dialog type, see constants at top of this file
    * @param  parent      frame from which this dialog is invoked
    * @param  title       title to put on dialog
    * @param  message     text to display in dialog box default "Unknown Error."
    * @param  appButtons  Buttons to have in button panel of dialog
    * @param  stdButtons  Buttons to have in button panel of dialog
    */
    public UIDMessageDialog(int messageType,
                            Frame parent,
                            String title,
                            String message,
                            ButtonBD[] appButtons,
                            ButtonBD[] stdButtons) {
        this(messageType, parent, title, message, null, null, null, null, true, appButtons, stdButtons);
    }

    /**
    * Creates and displays the dialog.
    *
    * @param  messageType message dialog type, see constants at top of this file
    * @param  parent      frame from which this dialog is invoked
    * @param  title       title to put on dialog
    * @param  message     text to display in dialog box default "Unknown Error."
    */
    public UIDMessageDialog(int messageType,
                            Frame parent,
                            boolean isModal,
                            String title,
                            String message) {
        this(messageType,parent,isModal,title,message,null);
    }

    /**
    * Creates and displays the dialog. The dialog is modal.
    *
    * @param  messageType message dialog type, see constants at top of this file
    * @param  parent      frame from which this dialog is invoked
    * @param  title       title to put on dialog
    * @param  message     text to display in dialog box default "Unknown Error."
    */
    public UIDMessageDialog(int messageType,
                            Frame parent,
                            String title,
                            String message) {
        this(messageType,parent,true,title,message);
    }

    /**
    * Creates and displays the dialog.
    *
    * @param  messageType message dialog type, see constants at top of this file
    * @param  parent      frame from which this dialog is invoked
    * @param  title       title to put on dialog
    * @param  message     text to display in dialog box default "Unknown Error."
    * @param  cause       probable cause for this error
    */
    public UIDMessageDialog(int messageType,
                            Frame parent,
                            boolean isModal,
                            String title,
                            String message,
                            String cause) {
        this(messageType,parent,isModal,title,message,cause,null);
    }

    /**
    * Creates and displays the dialog. The dialog is modal.
    *
    * @param  messageType message dialog type, see constants at top of this file
    * @param  parent      frame from which this dialog is invoked
    * @param  title       title to put on dialog
    * @param  message     text to display in dialog box default "Unknown Error."
    * @param  cause       probable cause for this error
    */
    public UIDMessageDialog(int messageType,
                            Frame parent,
                            String title,
                            String message,
                            String cause) {
        this(messageType,parent,true,title,message,cause,null);
    }

    /**
    * Creates and displays the dialog.
    *
    * @param  messageType message dialog type, see constants at top of this file
    * @param  parent      frame from which this dialog is invoked
    * @param  title       title to put on dialog
    * @param  message     text to display in dialog box default "Unknown Error."
    * @param  cause       probable cause for this error
    * @param  action      suggested actions for this error
    */
    public UIDMessageDialog(int messageType,
                            Frame parent,
                            boolean isModal,
                            String title,
                            String message,
                            String cause,
                            String action) {
        this(messageType,parent,isModal,title,message,cause,action,null);
    }

    /**
    * Creates and displays the dialog. The dialog is modal.
    *
    * @param  messageType message dialog type, see constants at top of this file
    * @param  parent      frame from which this dialog is invoked
    * @param  title       title to put on dialog
    * @param  message     text to display in dialog box default "Unknown Error."
    * @param  cause       probable cause for this error
    * @param  action      suggested actions for this error
    */
    public UIDMessageDialog(int messageType,
                            Frame parent,
                            String title,
                            String message,
                            String cause,
                            String action) {
        this(messageType,parent,true,title,message,cause,action,null);
    }

    /**
    * Creates and displays the dialog.
    *
    * @param  messageType message dialog type, see constants at top of this file
    * @param  parent      frame from which this dialog is invoked
    * @param  title       title to put on dialog
    * @param  message     text to display in dialog box default "Unknown Error."
    * @param  cause       probable cause for this error
    * @param  action      suggested actions for this error
    * @param  helpTag     helpContext for this dialog
    */
    public UIDMessageDialog(int messageType,
                            Frame parent,
                            boolean isModal,
                            String title,
                            String message,
                            String cause,
                            String action,
                            String helpTag) {
        this(messageType,parent,isModal,title,message,cause,action,helpTag,null);
    }

    /**
    * Creates and displays the dialog. The dialog is modal.
    *
    * @param  messageType message dialog type, see constants at top of this file
    * @param  parent      frame from which this dialog is invoked
    * @param  title       title to put on dialog
    * @param  message     text to display in dialog box default "Unknown Error."
    * @param  cause       probable cause for this error
    * @param  action      suggested actions for this error
    * @param  helpTag     helpContext for this dialog
    */
    public UIDMessageDialog(int messageType,
                            Frame parent,
                            String title,
                            String message,
                            String cause,
                            String action,
                            String helpTag) {
        this(messageType,parent,true,title,message,cause,action,helpTag,null);
    }

    /**
    * Creates and displays the dialog.
    *
    * @param  messageType message dialog type, see constants at top of this file
    * @param  parent      frame from which this dialog is invoked
    * @param  title       title to put on dialog
    * @param  message     text to display in dialog box default "Unknown Error."
    * @param  cause       probable cause for this error
    * @param  action      suggested actions for this error
    * @param  helpTag     helpContext for this dialog
    * @param  client      UIDMessageDialogIf for interacting back with the client
    */
    public UIDMessageDialog( int messageType,
                             Frame parent,
                             boolean isModal,
                             String title,
                             String message,
                             String cause,
                             String action,
                             String helpTag,
                             UIDMessageDialogIf client) {
        this(messageType,parent,title,message,cause,action,helpTag,client,isModal,null);
    }

    /**
    * Creates and displays the dialog. The dialog is modal.
    *
    * @param  messageType message dialog type, see constants at top of this file
    * @param  parent      frame from which this dialog is invoked
    * @param  title       title to put on dialog
    * @param  message     text to display in dialog box default "Unknown Error."
    * @param  cause       probable cause for this error
    * @param  action      suggested actions for this error
    * @param  helpTag     helpContext for this dialog
    * @param  client      UIDMessageDialogIf for interacting back with the client
    */
    public UIDMessageDialog( int messageType,
                             Frame parent,
                             String title,
                             String message,
                             String cause,
                             String action,
                             String helpTag,
                             UIDMessageDialogIf client) {
        this(messageType,parent,title,message,cause,action,helpTag,client,true,null);
    }

    /**
    * Creates and displays the dialog.
    *
    * @param  messageType message dialog type, see constants at top of this file
    * @param  parent      frame from which this dialog is invoked
    * @param  title       title to put on dialog
    * @param  message     text to display in dialog box default "Unknown Error."
    * @param  cause       probable cause for this error
    * @param  action      suggested actions for this error
    * @param  helpTag     helpContext for this dialog
    * @param  client      UIDMessageDialogIf for interacting back with the client
    */
    public UIDMessageDialog( int messageType,
                             Frame parent,
                             String title,
                             String message,
                             String cause,
                             String action,
                             String helpTag,
                             UIDMessageDialogIf client,
                             boolean modal,
                             ButtonBD[] appButtons) {
        this(messageType,parent,title,message,cause,action,helpTag,client,modal,appButtons,null);
    }

    /**
    * Creates and displays the dialog.
    *
    * @param  messageType message dialog type, see constants at top of this file
    * @param  parent      frame from which this dialog is invoked
    * @param  title       title to put on dialog
    * @param  message     text to display in dialog box default "Unknown Error."
    * @param  cause       probable cause for this error
    * @param  action      suggested actions for this error
    * @param  helpTag     helpContext for this dialog
    * @param  client      UIDMessageDialogIf for interacting back with the client
    */
    public UIDMessageDialog( int messageType,
                             Frame parent,
                             String title,
                             String message,
                             String cause,
                             String action,
                             String helpTag,
                             UIDMessageDialogIf client,
                             boolean modal,
                             ButtonBD[] appButtons,
                             ButtonBD[] stdButtons) {
        this(messageType,parent,title,message,cause,action,helpTag,client,modal,appButtons,stdButtons,null);
    }

    public UIDMessageDialog( int messageType,
                             Frame parent,
                             String title,
                             String message,
                             String cause,
                             String action,
                             String helpTag,
                             UIDMessageDialogIf client,
                             boolean modal,
                             ButtonBD[] appButtons,
                             ButtonBD[] stdButtons,
                             GroupBD grp) {
        this(messageType,parent,title,message,cause,action,helpTag,client,modal,appButtons,stdButtons,grp,false);
    }

    public UIDMessageDialog( int messageType,
                             Frame parent,
                             String title,
                             String message,
                             String cause,
                             String action,
                             String helpTag,
                             UIDMessageDialogIf client,
                             boolean modal,
                             ButtonBD[] appButtons,
                             ButtonBD[] stdButtons,
                             GroupBD grp,
                             boolean globalToFront) {
        // A null parent falls back to Engine._appFrame as owner, but _parent keeps the null, and
        // packAndShow relies on that to choose which frame to restore.
        super(parent != null ? parent : Engine._appFrame,"",modal);
        _appButtons = appButtons;
        _stdButtons = stdButtons;
        _globalToFront = globalToFront;
        String[] buttons = null;
        String gifFile = "";

        _helpContext = helpTag;
        _client = client;

        _messageType = messageType;
        _parent = parent;
        getContentPane().setLayout(new BorderLayout());
        // A help tag only adds a Help button to each button set; Help closes the dialog without
        // changing returnValue.
        if(helpTag != null) { // put up a yes/no/help dialog
            _yesNoButtons = new String[3];
            _yesNoButtons[0] = new String("Yes");
            _yesNoButtons[1] = new String("No");
            _yesNoButtons[2] = new String("Help");

            _okButtons = new String[2];
            _okButtons[0] = new String("OK");
            _okButtons[1] = new String("Help");
        }
        else {
            _yesNoButtons = new String[2];
            _yesNoButtons[0] = new String("Yes");
            _yesNoButtons[1] = new String("No");

            _okButtons = new String[1];
            _okButtons[0] = new String("OK");
        }

        // OK is the default for every type except QUESTION. An unrecognized type keeps the empty
        // image name and the OK buttons.
        buttons = _okButtons;
        switch(_messageType) {
        case ERROR:
            gifFile = UIDImages.warning32;
            break;
        case QUESTION:
            gifFile = UIDImages.warning32;
            buttons = _yesNoButtons;
            break;
        case WARNING:
            gifFile = UIDImages.warning32;
            break;
        case INFORMATION:
            gifFile = UIDImages.informational32;
            break;
        case FATAL_ERROR:
            gifFile = UIDImages.fatalError32;
            break;
        case PASSWORD:
            gifFile = UIDImages.password32;
            break;
        }

        if ( title != null ) {
            setTitle(title);
        }

        // The main panel is placed before the buttons, so the message or group sits in CENTER and
        // the buttons in SOUTH.
        createMainPanel(gifFile, message, cause,action, grp);
        getContentPane().add(_main, BorderLayout.CENTER);

        // Standard buttons replace the default labels entirely, Help included, so a help tag adds
        // no Help button here.
        if ( _stdButtons != null ) {
            String nbuttons[] = new String[_stdButtons.length];
            for(int i=0; i < _stdButtons.length; i++) {
                nbuttons[i] = _stdButtons[i]._label;
            }
            buttons = nbuttons;
        }

        // App button labels go after the current labels. For example, OK and Help plus two app
        // buttons give four labels in that order.
        if ( _appButtons != null ) {
            String nbuttons[] = new String[buttons.length+_appButtons.length];
            System.arraycopy(buttons, 0, nbuttons, 0, buttons.length);
            for(int i=0;i < _appButtons.length; i++) {
                nbuttons[buttons.length+i] = _appButtons[i]._label;
            }
            buttons = nbuttons;
        }

        final ButtonPanel buttonPanel = new ButtonPanel(buttons);

        buttonPanel.addActionListener(this);
        getContentPane().add(buttonPanel,BorderLayout.SOUTH);

        // The default button regains focus each time the dialog is activated, not only on first
        // show.
        this.addWindowListener(new WindowAdapter() {
           public void windowActivated(WindowEvent e) {
                buttonPanel.setDefaultFocus();
           }
        });

        // Listeners must be attached before this call, because for a modal dialog it blocks until
        // the dialog closes.
        packAndShow();
    }

    /**
    * Load an image from the given resource and return as an image icon
    */
    public static ImageIcon loadImageIcon(Class c, String imageFile) {
        return new ImageIcon(ImageLoader.loadImage(c.getResource(imageFile)));
    }

   /**
    * Button actions for the Yes,No,OK,Help buttons.
    * OK is used when just a single button is used
    *
    * @param  evt     event from clicking buttons
    */
    public void actionPerformed(ActionEvent evt) {
            // Buttons are matched by label text. An app button labelled "Yes", "No", "OK" or
            // "Help" is caught by the standard branches and its action never runs.
            String command = evt.getActionCommand();

            // Help leaves returnValue unchanged but still reaches the client call and dispose
            // below.
            if ( !command.equals("Help") ) {
                if ( command.equals("Yes") ) {
                    returnValue =  YES_CLICKED;
                }
                else if ( command.equals("No") ) {
                    returnValue =  NO_CLICKED;
                }
                else if ( command.equals("OK")) {
                    returnValue =  OK_CLICKED;
                }
                else { // check if it's an app button
                    if ( _appButtons != null ) {
                        for(int i=0;i < _appButtons.length; i++) {
                            if ( command.equals(_appButtons[i]._label) ) {
                                try {
                                    // An app button action returns without disposing or notifying
                                    // the client, so the dialog stays open. Exceptions from
                                    // i$action are printed and swallowed.
                                    _appButtons[i].i$action();
                                } catch( Exception e ) {
                                    e.printStackTrace();
                                }
                                return;
                            }
                        }
                    }
                    // A label that matches no app button, such as a standard button label, counts
                    // as OK.
                    returnValue = OK_CLICKED;
                }
            }

            // The client is told before dispose and gets the same value getReturnValue returns.
            if ( _client != null ) {
                _client.userAction( returnValue );
            }
            dispose();
    }

    public int getReturnValue() {
        return returnValue;
    }

   /**
    * Disposes the dialog when the window is closing.
    */
    public void windowClosing(WindowEvent evt) {
        dispose();
    }

    /**
     * Brings the application to the front by briefly showing a
     * transparent undecorated frame.
     */
    static void globalToFront() {
        try {
            Frame f = new Frame();
            f.setUndecorated(true);
            f.show();
            f.toFront();
            f.dispose();
        } catch ( Throwable ex ) {
            // ignore, the dialog just appears within the application
        }
    }

   /**
    * Packs, centers and displays the dialog.
    */
    public void packAndShow() {
        // pack must come first: centerWindow uses the current size, which is only set after
        // packing.
        pack();
        centerWindow(this);
        setResizable(false);
        toFront();
        // Only called when requested, and after toFront so the dialog is already raised within the
        // application.
        if (_globalToFront)globalToFront();

        // A minimized owner is restored so the dialog is not shown while the application is
        // iconified. Setting NORMAL also clears any maximized state.
        if( _parent != null ) { // came from a frame
            if ((_parent.getExtendedState() & Frame.ICONIFIED) > 0) {
                _parent.setExtendedState(Frame.NORMAL);
            }
        } else if(Engine._appFrame != null) {
            if ((Engine._appFrame.getExtendedState() & Frame.ICONIFIED) > 0) {
                Engine._appFrame.setExtendedState(Frame.NORMAL);
            }
        }
        // Only ERROR beeps; FATAL_ERROR and the other types are silent.
        if( _messageType == ERROR )
            Toolkit.getDefaultToolkit().beep();

        // Shown last so the dialog appears already sized, centered and with its owner restored.
        show();
    }

   /**
    * Create the main panel that goes in the dialog
    * @param gifFile image to be used for icon type
    * @param message text to be displayed
    */
    protected void createMainPanel(final String gifFile,
                                   String message,
                                   String cause,
                                   String action,
                                   GroupBD group) {
        // Create the UI
        _main = new JPanel();
        // Rows in this grid: message or group at 0, cause at 1, action at 2, each with insets of
        // 10 top and 6 at the sides.
        _main.setLayout(new GridBagLayout());

        final JPanel messagePanel = new JPanel();

        messagePanel.setBorder(
            BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
            BorderFactory.createEmptyBorder(5,5,5,5)));

        messagePanel.setLayout(new BorderLayout());

        // The icon is loaded relative to this class, so a subclass in another package looks the
        // image up from its own location.
        ImageIcon imageIcon = loadImageIcon(this.getClass(),gifFile);
        JLabel imageLabel = new JLabel(imageIcon);

        imageLabel.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
        messagePanel.add(imageLabel, BorderLayout.WEST);

        // A group replaces all text: message, cause and action are ignored when it is given.
        if ( group != null ) {
            Component comp = group.getEngineIf().createComponent(group);
            // The group's component tree takes the panel's background so it does not stand out
            // from the etched frame.
            setBgForPanel(comp,messagePanel.getBackground());
            messagePanel.add(comp,BorderLayout.CENTER);
            constrain(_main, messagePanel, 0, 0, 1, 1, GridBagConstraints.BOTH,
                GridBagConstraints.WEST,1.0,1.0, 10, 6,0,6);
            return;
        }

        // Null or blank messages are shown as "Unknown Error."; the cause and action panels do not
        // get this default.
        if( message == null ||
            message.trim().length() == 0)
            message = new String("Unknown Error.");

        MultiLineLabel messageArea = new MultiLineLabel(message,
            2,
            WRAPLENGTH);

        messageArea.setMarginWidth(5);
        messageArea.setMarginHeight(5);

        messagePanel.add(messageArea, BorderLayout.CENTER);
        constrain(_main, messagePanel, 0, 0, 1, 1, GridBagConstraints.BOTH,
            GridBagConstraints.WEST, 1.0, 1.0, 10, 6,0,6);

        if ( (cause != null) &&
             (cause.trim().length() > 0) ) {
            TitledPanel causePanel = new TitledPanel("Probable Cause");
            causePanel.setLayout(new GridBagLayout());

            // if cause is too short, put in spaces for padding
            if(cause.trim().length() < CAUSE_PANEL_LENGTH) {
                // Spaces are added to the untrimmed text but counted from the trimmed length. A
                // 10-character cause gets 35 - 10 = 25 spaces.
                int spaces = ACTION_PANEL_LENGTH - cause.trim().length();
                for(int count=0; count < spaces; count++)
                    cause = cause + " ";
            }
            MultiLineLabel causeText =
                new MultiLineLabel(cause,
                    2,
                    WRAPLENGTH);
            causeText.setMarginWidth(5);
            causeText.setMarginHeight(5);

            constrain(causePanel, causeText, 0, 0,  1, 1, GridBagConstraints.BOTH,
                GridBagConstraints.WEST, 1.0, 1.0);

            constrain(_main, causePanel, 0, 1, 1, 1, GridBagConstraints.BOTH,
                GridBagConstraints.WEST, 1.0, 1.0, 10, 6,0,6);
        }

        if( (action != null) &&
            (action.trim().length() > 0) ) {
            // if message is too short, put in spaces for padding
            if(action.trim().length() < ACTION_PANEL_LENGTH) {
                // Example: "Retry" (5 characters) gets 35 - 5 = 30 trailing spaces. Any leading or
                // trailing whitespace already in the text is kept.
                int spaces = ACTION_PANEL_LENGTH - action.trim().length();
                for(int count=0; count < spaces; count++)
                    action = action + " ";
            }
            TitledPanel actionPanel = new TitledPanel("Recommended Action");
            actionPanel.setLayout(new GridBagLayout());

            MultiLineLabel actionText =
                new MultiLineLabel(action,
                    2,
                    WRAPLENGTH);
            actionText.setMarginWidth(5);
            actionText.setMarginHeight(5);

            constrain(actionPanel, actionText, 0, 0, 1, 1, GridBagConstraints.BOTH,
                GridBagConstraints.WEST, 1.0, 1.0);

            constrain(_main, actionPanel, 0, 2, 1, 1, GridBagConstraints.BOTH,
                GridBagConstraints.WEST,1.0,1.0, 10, 6,0,6);
        }
    }

    /**
     * Recurses through the whole container tree; a null component ends that branch.
     */
    void setBgForPanel(Component comp, Color bgColor) {
        if ( comp == null )
            return;

        comp.setBackground(bgColor);
        if ( comp instanceof Container ) {
            Container container = (Container)comp;
            Component[] children = container.getComponents();
            for(int i=0; i<children.length; i++) {
                setBgForPanel(children[i],bgColor);
            }
        }
    }

    /**
     * Shortcut for a single cell with no fill, centered, no weight and no insets.
     */
    public static void constrain(Container container, Component component, int gridx,
        int gridy) {
        constrain(container, component, gridx, gridy, 1, 1,
            GridBagConstraints.NONE, GridBagConstraints.CENTER, 0.0D, 0.0D);
    }

    public static void constrain(Container container, Component component, int gridx,
        int gridy, int gridwidth, int gridheight, int fill, int anchor, double weightx,
        double weighty) {
        constrain(container, component, gridx, gridy, gridwidth, gridheight, fill, anchor,
            weightx, weighty, 0, 0, 0, 0);
    }

    public static void constrain(Container container, Component component, int gridx,
        int gridy, int gridwidth, int gridheight, int fill, int anchor, double weightx,
        double weighty, int top, int left, int bottom, int right) {
        // The container must already use a GridBagLayout, or the cast below fails. The component
        // is added after its constraints are set.
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = gridx;
        c.gridy = gridy;
        c.gridwidth = gridwidth;
        c.gridheight = gridheight;
        c.fill = fill;
        c.anchor = anchor;
        c.weightx = weightx;
        c.weighty = weighty;

        // Insets are applied only when the four values sum above zero. All zeros leave the default
        // of no insets.
        if ( (top + left + bottom + right) > 0 ) {
            c.insets = new Insets(top, left, bottom, right);
        }

        ((GridBagLayout)container.getLayout()).setConstraints(component, c);

        container.add(component);
    }

   /**
    * Centers the location of this Dialog based on the screen size.
    * @param   w  a Window to center based on the screen size
    */
    public static void centerWindow(Window w) {
        // On a 1280x1024 screen, a 400x200 window goes to (440, 412). A window larger than the
        // screen gets a negative position.
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        w.setLocation((screen.width - w.getSize().width) / 2,
            (screen.height - w.getSize().height) / 2);
    }
}
