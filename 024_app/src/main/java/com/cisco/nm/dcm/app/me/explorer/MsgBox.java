/*
 * Shows user messages in one shared modal dialog. The static helpers all go through `showMessage`,
 * which fills in the text, picks the button labels, visibility and icon, and then blocks on
 * `setVisible`. The button handlers and `onCancel` store the choice in the static `btnNo`, and
 * `showMessage` returns it once the dialog closes. A one-shot timer gives focus to the rightmost
 * button once the dialog is on screen. When `Util.complaint` is false nothing is shown.
 */
package com.cisco.nm.dcm.app.me.explorer;

import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.library.guiobj.control.DlgNotePad;
import com.cisco.nm.dcm.app.me.library.guiobj.control.ITextArea;
import com.cisco.nm.dcm.app.me.library.guiobj.dlg.DialogBase;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.FileUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

/**
 * The common pop-up dialog used to send messages to user.
 * This class is using layout manager.
 */
public class MsgBox extends DialogBase {
	static final long serialVersionUID = 20050620123451L;

    /**
     * Created lazily by `showMessage` or `enableMsgShort` and reused for every later message, so
     * each showing must overwrite all the text and buttons it changes.
     */
    private static MsgBox myself = null;
    private static Frame  parent = null;
    /**
     * Not reset between showings; it holds whatever the last button handler or `onCancel` stored.
     */
    private static int    btnNo = 0;
    private JButton btn1 = new JButton();
    private JButton btn2 = new JButton();
    private JButton btn3 = new JButton();
    /**
     * Non-null while a focus request is waiting to run; a second one is not scheduled until it has
     * run.
     */
    private static Timer timer = null;

    static void setMsgParent(Frame f) {
        // A null frame is ignored, and the same frame again is neither logged nor stored a second
        // time.
        if(f != null && !f.equals(parent)) {
            Logger.loglnAndPrintln("setMsgParent...");
           parent = f;
        }
    }
    static Frame getMsgParent() {
      return parent; 
   }
   
    static void error(String longMsg, String shortMsg) {
        // Passes the type 64, which `showMessage` checks to decide whether to offer the Detail
        // button.
        showMessage(64, longMsg, shortMsg);
    }

    static void warn(String longMsg, String shortMsg) {
        showMessage(JOptionPane.WARNING_MESSAGE, longMsg, shortMsg);
    }

    static void info(String longMsg, String shortMsg) {
        showMessage(JOptionPane.INFORMATION_MESSAGE, longMsg, shortMsg);
    }

    static int question(String longMsg, String shortMsg) {
        return showMessage(JOptionPane.QUESTION_MESSAGE, longMsg, shortMsg);
    }
    static int question2(String longMsg, String shortMsg) {
        // Adding 200 gives a value no `JOptionPane` message type uses, which marks the yes/no
        // variant as distinct from the yes/no/cancel one.
        return showMessage(JOptionPane.QUESTION_MESSAGE + 200 , longMsg, shortMsg);
    }

    static int showMessage(int type, String longMsg, String shortMsg) {
        if (!Util.complaint) {
            // Returns 0, the value of `YES_OPTION`, so question callers see a yes when messages
            // are turned off.
            return 0;
        }

        if (myself == null) {
            myself = new MsgBox(); 
        }
        try {
            myself.getToolkit().beep();
            // `setText` replaces the previous message held by the reused dialog before the short
            // message is appended.
            myself.taMsgLong.setText(longMsg);

            if ((type == JOptionPane.QUESTION_MESSAGE ||
                 type == JOptionPane.QUESTION_MESSAGE + 200) &&
                shortMsg == null) {
                // Questions without a short message still get a prompt line.
                shortMsg = "Are you sure?";
            }

            if (shortMsg != null) {
                myself.taMsgLong.append("\n" + shortMsg);
            }
            
            if (type == JOptionPane.ERROR_MESSAGE ||
                type == JOptionPane.WARNING_MESSAGE) {
                Logger.loglnAndPrintln("MsgBox: " + myself.taMsgLong.getText());
            }

            // Yes/No/Cancel uses all three buttons. The yes/no variant uses only `btn2` and
            // `btn3`, so the answers stay right-aligned and `btn3`, the default button, means No.
            if (type == JOptionPane.QUESTION_MESSAGE) { // yes/no/cancel dialog
                myself.btn1.setText("Yes");
                myself.btn2.setText("No");
                myself.btn3.setText("Cancel");

                myself.btn1.setVisible(true);
                myself.btn2.setVisible(true);
            } else if (type == JOptionPane.QUESTION_MESSAGE + 200) { // yes/no dialog
                myself.btn2.setText("Yes");
                myself.btn3.setText("No");

                myself.btn1.setVisible(false);
                myself.btn2.setVisible(true);
            } else {
                // "OK" is not one of the captions `onButtonClicked` tests, so clicking it yields
                // `YES_OPTION`.
                myself.btn3.setText("OK");

                myself.btn1.setVisible(false);
                // Detail is offered only for type 64 when the debug viewer holds some output;
                // otherwise the second button is hidden.
                if (type == 64 &&
                    FrameDebugViewer.outConsole != null &&
                    FrameDebugViewer.outConsole.getText().length() > 0) {
                    myself.btn2.setText("Detail");
                    myself.btn2.setVisible(true);
                } else {
                    myself.btn2.setVisible(false);
                }
            }
            Icon icon = getIcon(type);
              myself.lbIcon.setIcon(icon);
              
              // Packed again after the text and button changes so the dialog fits the new content.
              myself.pack();
            myself.setLocationRelativeTo(getMsgParent());

            // can't set focus on a button just before the container
            // that contained this button is made visible.
            if (timer == null) {
                // Focus can only be given once the dialog is showing, and `setVisible` blocks, so
                // this 200 ms one-shot runs during the modal loop. It makes `btn3` the default
                // button, focuses it, and clears `timer` so the next message schedules a fresh
                // request.
                timer = new Timer (200, new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        timer.stop();
                        timer.removeActionListener (this);

                        myself.getRootPane ().setDefaultButton (myself.btn3);
                        myself.btn3.grabFocus ();

                        timer = null;
                    }
                });
                timer.setRepeats(false);
                timer.start();
            }

            // Notice that setVisible is blocking
              myself.setVisible(true);
        } catch (Throwable th) {
        		th.printStackTrace();
        }

        // Reached only after the modal dialog closes, so it holds the choice made during this
        // showing.
        return btnNo;
    }
    /**
     * Get the icon corresponding to the alert type.
     *
     * @param type The message alert type
     * @return The icon
     */
    static Icon getIcon(int type) {
        try {
            // The information icon is used for any type not matched below, including 64. If the
            // look-up throws, the application logo is returned instead.
            String specialProperty = "OptionPane.informationIcon";
            if (type == JOptionPane.ERROR_MESSAGE) {
                specialProperty =  "OptionPane.errorIcon";
            } else if (type == JOptionPane.WARNING_MESSAGE) {
                specialProperty =  "OptionPane.warningIcon";
            } else if (type == JOptionPane.QUESTION_MESSAGE) {
                specialProperty =  "OptionPane.questionIcon";
            } else if (type == JOptionPane.QUESTION_MESSAGE + 200) {
                specialProperty =  "OptionPane.questionIcon";
            }

            Icon icon = (Icon) UIManager.get(specialProperty);
            return icon;
        } catch (Throwable th) {
            th.printStackTrace();
            return RhExplorer.iconLogoSm;
        }
    }
    /**
     * Create the shared dialog if needed; the flag is not used.
     *
     * @param en <code>true</code> to enable; <code>false</code> to disable
     */
    public static void enableMsgShort(boolean en) {
        // Only makes sure the shared dialog exists; `en` is ignored.
        if (myself == null) {
            myself = new MsgBox(); 
        }
    }

    /**
     * Get the short message.
     *
     * @return Always an empty string
     */
    public static String getMsgShort() {
        return "";
    }

    /**
     * Handling button click events.
     *
     * @param ae The action event
     */
    void onButtonClicked(ActionEvent ae) {
    	  // Maps the caption to a result: "Yes", "No" and "Cancel" map to their options, and "OK",
    	  // "Detail" or anything else maps to `YES_OPTION`.
    	  String cap = ((JButton) ae.getSource()).getText();
		  btnNo = cap.equals("Yes") ? JOptionPane.YES_OPTION :
			    cap.equals("No") ? JOptionPane.NO_OPTION :
			    cap.equals("Cancel") ? JOptionPane.CANCEL_OPTION :
			        JOptionPane.YES_OPTION;
    	
        // Detail first opens a separate log viewer. The message box is hidden only after that
        // viewer returns from `setVisible`.
        if(ae.getSource().equals(btn2) && btn2.getText().equals("Detail")) {
          DlgNotePad dlg = new DlgNotePad(Util.getMainWindow());
          // Shows the contents of the file at `Logger.getLogPath()`, turned into a string by the
          // `FileUtil` and `Converter` calls, with an empty string as the fallback.
          dlg.initialize(Converter.objectToString(FileUtil.readFromFileObject(Logger.getLogPath()), ""), true);
          dlg.setSize(new Dimension(700, 520));
          dlg.setResizable(true);
          dlg.setTitle("Cisco Debug Message Detail");
          Util.centerWindow(dlg, null);
          dlg.setVisible(true);
        }
        setVisible(false);
    }

    @Override
    public void onCancel() {
      // A cancel counts as `btn3`: "No" in the yes/no variant gives `NO_OPTION`, "OK" gives
      // `YES_OPTION`, and "Cancel" gives `CANCEL_OPTION`.
      String cap = btn3.getText();
	  btnNo = cap.equals("No") ? JOptionPane.NO_OPTION :
		    cap.equals("OK") ? JOptionPane.YES_OPTION :
		        JOptionPane.CANCEL_OPTION;

      super.onCancel();
    }

    //------------------------------------------------------------------------

    ITextArea taMsgLong = new ITextArea();

    Border border1;
    JPanel paneBottom = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel paneBottomLeft = new JPanel();
    JPanel paneBottomRight = new JPanel();
    XYLayout xYLayout4 = new XYLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel paneUpper = new JPanel();
    Border border2;
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel lbIcon = new JLabel();

    /**
     * Constructor.
     */
    public MsgBox() {
        // The owner is fixed here from the current message parent. A later `setMsgParent` only
        // changes where `showMessage` centres the dialog.
        super(getMsgParent());
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Component initialization.
     *
     * @throws java.lang.Exception
     */
    private void jbInit() throws Exception {
        border1 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.pink,Color.darkGray,Color.gray);
        border2 = BorderFactory.createEmptyBorder(5,0,0,4);
        btn1.setText("1");
        btn1.setMargin(new Insets(1, 1, 1, 1));
        btn1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                onButtonClicked(e);
            }
        });
        btn2.setText("2");
        btn2.setMargin(new Insets(1, 1, 1, 1));
        btn2.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                onButtonClicked(e);
            }
        });
        btn3.setText("3");
        btn3.setMargin(new Insets(1, 1, 1, 1));
        btn3.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                onButtonClicked(e);
            }
        });

        taMsgLong.setWrapStyleWord(true);
        taMsgLong.setLineWrap(true);
        taMsgLong.setMargin(new Insets(4, 4, 2, 2));
        taMsgLong.setBorder(BorderFactory.createEmptyBorder(10, 8, 0, 0));
        taMsgLong.setBackground(SystemColor.control);
        taMsgLong.setEditable(false);
        taMsgLong.setFont(new Font("SansSerif", 0, 12));
        paneBottom.setLayout(borderLayout2);
        paneBottomRight.setMinimumSize(new Dimension(250, 10));
        paneBottomRight.setPreferredSize(new Dimension(250, 10));
        paneBottomRight.setLayout(xYLayout4);
        paneBottom.setPreferredSize(new Dimension(310, 35));
        paneUpper.setLayout(borderLayout1);
        paneUpper.setBorder(BorderFactory.createEmptyBorder(3,10,12,10));
        paneUpper.setMinimumSize(new Dimension(300, 200));
        paneUpper.setPreferredSize(new Dimension(300, 110));
        lbIcon.setMaximumSize(new Dimension(32767, 32767));
        lbIcon.setMinimumSize(new Dimension(30, 50));
        lbIcon.setPreferredSize(new Dimension(45, 45));
        lbIcon.setHorizontalAlignment(SwingConstants.CENTER);
        lbIcon.setVerticalTextPosition(SwingConstants.TOP);

        this.setResizable(true);
        paneBottom.add(paneBottomLeft, BorderLayout.CENTER);
        paneBottom.add(paneBottomRight, BorderLayout.EAST);
        // The buttons sit at fixed x positions inside the 250-pixel right panel, so hiding `btn1`
        // leaves its slot empty rather than shifting the others.
        paneBottomRight.add(btn1, new XYConstraints(26, 0, 67, 25));
        paneBottomRight.add(btn2, new XYConstraints(95, 0, 67, 25));
        paneBottomRight.add(btn3, new XYConstraints(164, 0, 68, 25));
        this.getContentPane().setLayout(borderLayout3);
        this.getContentPane().add(paneUpper, BorderLayout.CENTER);
        paneUpper.add(taMsgLong, BorderLayout.CENTER);
        paneUpper.add(lbIcon, BorderLayout.WEST);
        this.getContentPane().add(paneBottom, BorderLayout.SOUTH);
        // Modal, which is what makes `setVisible(true)` in `showMessage` block until a button or
        // cancel closes the dialog.
        this.setModal(true);
        this.setTitle("Cisco System Message");
    }
}
