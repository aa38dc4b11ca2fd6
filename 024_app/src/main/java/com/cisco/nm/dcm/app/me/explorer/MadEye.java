package com.cisco.nm.dcm.app.me.explorer;

import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;

import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Main class of ME application.
 */
public class MadEye {
    /**
     * Is the system online?
     */
    static boolean isOnline = false;
    /**
     * Command line arguments.
     */
    static String [] argArr = new String[0];
    
    static MeFrameBase mainFrame = null;

    /**
     * Entry point of a Java application.
     * 
     * @param args to be supplied in the form of -debug -debug1
     */
    public static void main(String[] args) {
        // Any failure during startup, including logging, look-and-feel or frame creation, shows a
        // dialog and ends the process with status 1.
        try {
            // Filter debug level
            //
            if (args.length >= 1) {
                // Unknown arguments are ignored. Both flags can be set together.
                for (int i = 0; i < args.length; i++) {
                    if (args[i].equals("-debug")) {
                        Util.isDebug = true;
                        
                    } else if (args[i].equals("-debug1")) {
                        Util.isDebug1 = true;
                        
                    }
                }
            }
            argArr = args;

            Logger.getInstance().initialize(getHubDir(), "log.txt", "persist.txt");
            
            // The Windows look and feel runs only on Windows; elsewhere the platform's own is used.
            try {
                UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
            } catch (ClassNotFoundException | UnsupportedLookAndFeelException other) {
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            }

            mainFrame = new RhExplorer();

        } catch (Throwable th) {
            th.printStackTrace();
            JOptionPane.showMessageDialog(null,
                                            th.getMessage(),
                                            "Cisco System Message",
                                            JOptionPane.ERROR_MESSAGE);
            System.exit(1);
        }
    }
    
    public static String getHubDir() {//This is the absolute path
        // Without an install.directory property, this gives "/tmp/rh" plus the separator and "me".
        return PropertyManager.getInstance().getProperties().getProperty("install.directory", "/tmp/rh")+File.separator+"me";
    }
}
