/*
 * Modal login dialog that gathers the user name, password, management host, local IP and mode
 * choices into static fields that other code reads after the dialog closes. initLoginInfoFromDisk
 * fills userName, allHosts, isOnline and localIp from persisted settings. show() splits allHosts
 * into the editable host combo and blocks until the dialog hides. onOK validates the input,
 * rebuilds allHosts with the chosen host first and sets isOK, and saveLoginInfoToDisk writes the
 * same four values back. The host combo edits through editHost, so validation reads the host
 * straight from that field.
 */
package com.cisco.nm.dcm.app.me.explorer;

import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.library.guiobj.control.ITextField;
import com.cisco.nm.dcm.app.me.library.guiobj.control.OpenMask;
import com.cisco.nm.dcm.app.me.library.guiobj.dlg.DialogBase;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SystemUser;
import com.cisco.nm.dcm.cs.platform.util.Converter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.basic.BasicComboBoxEditor;

/**
 * Login Dialog: call "show()" to display it.  Handles Ok and Cancel.
 */
public class DlgLogin extends DialogBase {
    static final long     serialVersionUID = 20050620123451L;

	/**
	 * Taken from RhExplorer's static icons when this class is initialized; only the large one is
	 * placed on the logo label.
	 */
	static       ImageIcon iconLogoSm = RhExplorer.iconLogoSm;
	static       ImageIcon iconLogoLg = RhExplorer.iconLogoLg;
	/** Program name shown in the dialog text */
    public  static       String program   = "Unknown";

    /** saved parameter from constructor */
    JFrame owner   = null;
    /**
     * Set from the Raw Mode radio button in onOK; stays true if the dialog is cancelled.
     */
    boolean isRawmode = true;
    /**
     * Becomes true only when onOK passes validation; Cancel leaves it false, so after the modal
     * show() returns a caller can tell OK from Cancel.
     */
    boolean isOK      = false;
    /** login user name */
    public static String  userName    = "admin";
    /** host name where Services Manager user interface resides */
    public static String  hostName    = "";
    /** local IP address as entered by the user */
    public static String  localIp     = "";
    
    /** Value of {@value GuiProfile#ONLINE} specified in program configuration file */
    public static boolean isOnline    = false;
    /**
     * Read from the Close Debug Viewer check box in onOK, and used to preset that box on the next
     * show().
     */
    public static boolean closeDV 	  = true;
    /** version of Login software */
    public static String version = "xx.xx.xx.xx";
    /** login name of the current system user */
    public static       String hackUser     = SystemUser.getLoginName();
    /** name of the current system user */
    public static       String hackUserName = SystemUser.getName();
	/** -password */
    static       char[] password = null;
    static String logfile  = null;
    /**
     * Comma-separated host list persisted under GuiProfile.HOSTNAME; show() splits it into combo
     * items and onOK rebuilds it with the chosen host first.
     */
    static String allHosts = null;
    
    private JPasswordField editPwd      = new JPasswordField();
    private JLabel lbName        = new JLabel();
    private OpenMask   editUser      = new OpenMask(" 0-9a-zA-Z--_#@&/26");
    private JLabel lbPwd         = new JLabel();
    private JPanel panelInfo     = new JPanel();
    private Border border1;
    private XYLayout xYLayout2     = new XYLayout();
    private OpenMask   editHost      = new OpenMask(".0-9a-zA-Z--_#@/26");
    private JLabel lbHost        = new JLabel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel paneBottomLeft = new JPanel();
    JPanel paneBottomRight = new JPanel();
    JButton btnOK = new JButton();
    JPanel paneBottom = new JPanel();
    JButton btnCancel = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    XYLayout xYLayout3 = new XYLayout();
    JPanel paneBack = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    XYLayout xYLayout1 = new XYLayout();
    JLabel lbLogo = new JLabel();
    JCheckBox cbOffline = new JCheckBox();
    JLabel lbVersion = new JLabel();
    ITextField tfVersion = new ITextField();
    JButton btnPwdChange = new JButton();
    JComboBox comboHost = new JComboBox();
    /**
     * Field initializers run in declaration order, so editHost already exists when this editor is
     * built; jbInit installs it on comboHost.
     */
    MyComboEditor hostEditor = new MyComboEditor();
    JRadioButton rbRaw = new JRadioButton();
    JRadioButton rbCooked = new JRadioButton();
    ButtonGroup bg = new ButtonGroup();
    JCheckBox cbDebugViewer = new JCheckBox();
    JLabel lbLocalIp = new JLabel();
    ITextField tfLocalIp = new ITextField();

    /** Combo box editor that uses editHost, without a border, as its text field. */
    class MyComboEditor extends BasicComboBoxEditor {
        public MyComboEditor() {
            super();
            editHost.setBorder(null);
            // Replaces the default text field of BasicComboBoxEditor, so typing in comboHost goes
            // into editHost and the Enter listener on editHost fires onOK.
            this.editor = editHost;
        }
    }

    /**
     * Loads the persisted login information.
     */
    static boolean initLoginInfoFromDisk() {
    	// Each read passes the current value as the default, so a key missing from the persisted
    	// settings keeps the in-code default, such as "admin" or false.
    	userName = Logger.getPersist(GuiProfile.USERNAME, userName);
	    allHosts = Logger.getPersist(GuiProfile.HOSTNAME, allHosts);
	    isOnline = Logger.getPersist(GuiProfile.ONLINE  , isOnline);
	    localIp =  Logger.getPersist(GuiProfile.LOCALIP, localIp);
	    // Always returns true; nothing here reports a failed read.
	    return true;
    }

    /**
     * Persists the login information.
     */
    static void saveLoginInfoToDisk() {
        // Writes the four values under the same GuiProfile keys that initLoginInfoFromDisk reads;
        // allHosts holds the reordered list only after onOK has run.
        Logger.setPersist(GuiProfile.USERNAME, userName);
        Logger.setPersist(GuiProfile.HOSTNAME, allHosts);
        Logger.setPersist(GuiProfile.ONLINE  , isOnline);
        Logger.setPersist(GuiProfile.LOCALIP  , localIp);
    }

    /**
     * cbOffline starts disabled in jbInit, so the Work Offline choice is available only after a
     * caller passes true here.
     */
    void enableOnlineSelect( boolean enable ) {
        cbOffline.setEnabled( enable );
    }

    /**
     * password stays null until validateData has run, so this is meant for use after the dialog
     * has been confirmed.
     */
    public static String getPassword() { return String.valueOf(password); }

    void onOffline() {
        // Keeps the static isOnline in step with the check box; working offline disables the
        // password and host inputs and gives the password field the disabled version field's
        // background.
        isOnline = !cbOffline.isSelected();
        editPwd.setEnabled( isOnline );
        comboHost.setEnabled( isOnline );

        editPwd.setBackground( (isOnline) ? editUser.getBackground() : tfVersion.getBackground());
    }

    /**
     * We don't impose password validation here.  Just return what the user entered.
     */
    boolean validateData() {
        // The values are stored in the static fields even when validation fails, so a rejected
        // attempt still overwrites userName, password and hostName. The host is trimmed and
        // lower-cased, e.g. " Srv01 " becomes "srv01".
        userName = editUser.getText().trim();
        password = editPwd.getPassword();
        hostName = editHost.getText().trim().toLowerCase();
        isOnline = !cbOffline.isSelected();

        String msg = null;
        // Online requires a non-empty user and host; the first empty one gets focus and a message
        // box. Offline never fails: a blank user name becomes "admin" and a blank host is allowed.
        if ( isOnline ) {
            if ( userName.length() < 1 ) {
                msg = "You must enter a user name to login.";
                editUser.grabFocus();  		// Put the focus here 
            } else if ( hostName.length() < 1 ) {
                msg = "You must enter a host name to login.";
                editHost.grabFocus();  		// Put the focus here 
            }
        } else if ( userName.length() < 1 ) {
            userName = "admin";
        } 
        if ( msg != null ) {
            MsgBox.showMessage(1, msg, null);
            return false;
        }
        return true;
    }

    /** Event handler for Ok button and <ENTER>. */
    void onOK() {
        // Returns with the dialog still open when validation fails, leaving isOK false.
        if ( ! validateData() )  return;
        // Puts the chosen host first and every other combo item after it, skipping only the item
        // equal to the chosen host; e.g. items "a","b","c" with "b" chosen give "b,a,c", and a
        // newly typed "d" gives "d,a,b,c".
        allHosts=hostName;
        for(int v=0;v<comboHost.getItemCount();v++){
        	if(!hostName.equals(comboHost.getItemAt(v))){
        		// the entered host goes first, followed by the other listed hosts
        		allHosts+=","+(comboHost.getItemAt(v)).toString();
        	}
        }
        comboHost.setEnabled(false);
        // Captures the mode, debug-viewer and local IP choices before hiding; unlike the host,
        // localIp is kept untrimmed.
        isRawmode= rbRaw.isSelected();
        closeDV = cbDebugViewer.isSelected();
        localIp = tfLocalIp.getText();
        isOK = true;
        // Hiding the modal dialog lets the blocked setVisible(true) inside show() return to its
        // caller.
        setVisible( false );
        Logger.loglnAndPrintln("Trying Logging in " + program);
    }

    /** Event handler for close button  */
    public void onCancel() {
        // Logs the quit, then leaves closing to DialogBase; isOK stays false.
        Logger.loglnAndPrintln("Quitting Logging in " + program);
        super.onCancel();
    }

     public void show() {
         // Fills the controls from the static fields, so values loaded by initLoginInfoFromDisk or
         // left by an earlier login appear here.
         editUser.setText( userName );
         String[] hosts = Converter.stringToStringArray(allHosts, ",");
         // A null or empty host list falls back to the single entry "localhost".
         if(hosts==null||hosts.length<1){
        	 hosts=new String[1];
        	 hosts[0] = "localhost";
        }
         // The first stored host is preselected; onOK puts the last chosen host first.
         hostName=hosts[0];
         for(int v=0;v<hosts.length;v++){
           comboHost.addItem(hosts[v]);
         }
         cbDebugViewer.setSelected(closeDV);
         cbOffline.setSelected( !isOnline );
         comboHost.setSelectedItem( hostName );
         // A remembered password is shown again only when Util.isDebug is set; otherwise the field
         // starts empty, replacing the placeholder set in jbInit.
         editPwd.setText( Util.isDebug&&password!=null ?  String.valueOf(password) : "" );
         tfLocalIp.setText( localIp );
         // Applies the restored offline state to the enabled state of the password and host
         // inputs.
         onOffline();
         // Set the default button and select the user name shortly after the dialog is shown
         Timer timer = new Timer(80, new ActionListener() {
             public void actionPerformed( ActionEvent ae ) {
                 getRootPane().setDefaultButton( btnOK );
                 editUser.selectAll();
            }
         });
         timer.setRepeats(false);
         timer.start();
         setVisible( true );
    }

    /**
     * Updates both the static version and the read-only version field.
     */
    public void setVersion(String ver) { version = ver; tfVersion.setText(ver); }

     public DlgLogin() { this(null); }

     public DlgLogin( JFrame owner ) {
         super(owner);
         this.owner = owner;
         try {
             // Any exception while building the controls is only printed, leaving a partly built
             // dialog.
             jbInit();
             lbLogo.setIcon ( iconLogoLg );
             // Fixed pixel size that the absolute XYConstraints positions in jbInit are laid out
             // for.
             setSize(410, 315);
         }
         catch (Exception ex) {
             ex.printStackTrace();
         }
     }
     private void jbInit() throws Exception {
         // Modal, so show() does not return until onOK or Cancel hides the dialog.
         setModal( true );
         setTitle("Cisco " + program);
         getContentPane().setLayout(borderLayout1);
         cbDebugViewer.setHorizontalTextPosition(SwingConstants.TRAILING);
         cbDebugViewer.setText("Close Debug Viewer on Login");
         lbLocalIp.setText("Local IP Address");
         lbLocalIp.setHorizontalAlignment(SwingConstants.RIGHT);
         tfLocalIp.setNextFocusableComponent(cbOffline);
         getContentPane().add( paneBack, java.awt.BorderLayout.CENTER );
        border1 = new EtchedBorder(0, Color.white,new Color(148, 145, 140));
        lbName.setHorizontalAlignment(SwingConstants.RIGHT);
        lbName.setText("User Name");
        lbPwd.setHorizontalAlignment(SwingConstants.RIGHT);
        lbPwd.setText("Password");
        panelInfo.setBorder(new TitledBorder(new EtchedBorder(0, Color.white,new Color(148, 145, 140)), program + " Login"));
        panelInfo.setNextFocusableComponent( editUser );
        panelInfo.setOpaque(false);
        panelInfo.setLayout(xYLayout2);
        // Focus moves user, password, host, local IP, Work Offline, OK, Cancel, each link set with
        // setNextFocusableComponent.
        editUser.setNextFocusableComponent(editPwd);

        editUser.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent e) {
                if ( editUser.getText() != null )
                    editUser.selectAll();
                }
        });
        // Placeholder text that show() always replaces before the dialog appears.
        editPwd.setText("********");
        editPwd.setNextFocusableComponent(editHost);
        editPwd.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                if ( editPwd.getPassword() != null && editPwd.getPassword().length > 0 )
                    editPwd.selectAll();
                }
            });
        editHost.setNextFocusableComponent( tfLocalIp );
        editHost.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                if ( editHost.getText() != null )
                    editHost.selectAll();
                }
            }
        );
        // Enter in the host field submits the dialog just like the OK button.
        editHost.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onOK();
            }
        });
        comboHost.setNextFocusableComponent( cbOffline );
        comboHost.setRequestFocusEnabled(true);
        comboHost.setEditable(true);
        // hostEditor wraps editHost, so the combo's typed text is what validateData reads from
        // editHost.
        comboHost.setEditor( hostEditor );
        lbHost.setText("Management Host");
        lbHost.setHorizontalAlignment(SwingConstants.RIGHT);
        paneBottomRight.setPreferredSize(new Dimension(150, 35));
        paneBottomRight.setLayout(xYLayout3);
        btnOK.setNextFocusableComponent(btnCancel);
        btnOK.setMnemonic('O');
        btnOK.setSelected(true);
        btnOK.setText("OK");
        btnOK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                onOK();
            }
        });
        paneBottom.setMinimumSize(new Dimension(222, 36));
        paneBottom.setPreferredSize(new Dimension(246, 48));
        paneBottom.setLayout(borderLayout2);
        btnCancel.setMargin(new Insets(0, 0, 0, 0));
        btnCancel.setText("Cancel");
        btnCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                onCancel();
            }
        });
        paneBack.setLayout( borderLayout3 );
        paneBack.setBorder( BorderFactory.createEmptyBorder(7, 18, 2, 18) );
        paneBottomLeft.setLayout(xYLayout1);
        // Stays disabled until enableOnlineSelect(true) is called.
        cbOffline.setEnabled( false );
        cbOffline.setNextFocusableComponent(btnOK);
        cbOffline.setText("Work Offline");
        cbOffline.setHorizontalTextPosition(SwingConstants.LEFT);
        cbOffline.setHorizontalAlignment(SwingConstants.RIGHT);
        cbOffline.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                onOffline();
            }
        });
        lbVersion.setText("Version");
        lbVersion.setHorizontalAlignment(SwingConstants.RIGHT);
        tfVersion.setNextFocusableComponent( cbOffline );
        // Display only; setVersion fills it, and onOffline borrows its disabled background for the
        // password field.
        tfVersion.setEnabled ( false );
        tfVersion.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                if ( tfVersion.getText() != null )
                   tfVersion.selectAll();
                }
           });
        // Raw is the default, and the ButtonGroup keeps only one of the two modes selected; onOK
        // reads it into isRawmode.
        rbRaw.setSelected(true);
        rbRaw.setText("Raw Mode");
        rbCooked.setText("Cooked Mode");
        bg.add(rbRaw);
        bg.add(rbCooked);
		// XYConstraints give each control an absolute x, y, width and height inside panelInfo.
		panelInfo.add(lbPwd, new XYConstraints(91, 56, 72, 23));
        panelInfo.add(lbName, new XYConstraints(74, 19, 89, 23));
        panelInfo.add(editUser, new XYConstraints(168, 18, 134, 22));
        panelInfo.add(editPwd, new XYConstraints(168, 56, 134, 22));
        panelInfo.add(lbHost, new XYConstraints(14, 93, 149, 23));
		panelInfo.add(lbLogo, new XYConstraints(24, 19, 57, 58));
        panelInfo.add(lbVersion, new XYConstraints(91, 130, 72, 23));
        panelInfo.add(tfVersion, new XYConstraints(168, 131, 158, 22));
        panelInfo.add(comboHost, new XYConstraints(168, 93, 158, 22));
        panelInfo.add(rbRaw, new XYConstraints(78, 171, 90, -1));
        panelInfo.add(rbCooked, new XYConstraints(172, 171, 94, -1));
        panelInfo.add(tfLocalIp, new XYConstraints(168, 247, 134, 22));
        panelInfo.add(lbLocalIp, new XYConstraints(74, 247, 89, 23));
        paneBottom.add(paneBottomRight, java.awt.BorderLayout.EAST);
        paneBottomRight.add(btnOK, new XYConstraints(4, 12, 70, 26));
        paneBottomRight.add(btnCancel, new XYConstraints(77, 12, 70, 26));
        paneBottom.add(paneBottomLeft,  java.awt.BorderLayout.CENTER);
        paneBottomLeft.add(cbDebugViewer, new XYConstraints(18, 10, 174, 22));
        paneBack.add(paneBottom,  java.awt.BorderLayout.SOUTH);
        paneBack.add(panelInfo,  java.awt.BorderLayout.CENTER);
     }

}
