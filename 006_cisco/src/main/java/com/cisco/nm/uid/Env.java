/*
 * Extends the shared utility Env with global, mutable static settings for the UI layer: verbose,
 * debug and progress flags with their alias and description strings, look-and-feel selection and
 * frame state. Its static helpers measure text width and open a URL or a help page through
 * Launcher. When a launch fails, they show a warning dialog instead, such as when running
 * standalone.
 */
package com.cisco.nm.uid;

import com.cisco.nm.dice.Launcher;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

import java.awt.Component;
import java.awt.FontMetrics;
import java.net.URL;

import javax.swing.JInternalFrame;
import javax.swing.LookAndFeel;

public class Env extends com.cisco.nm.util.Env {
        
    public static boolean verbose = false;
    public static String verbose_ALIAS = "v";
    public static String verbose_DESCR = "show messages";

    public static boolean debug = false;
    public static String debug_ALIAS = "d";
    public static String debug_DESCR = "show debugging messages";

    // The verbose progress stuff. This is something of an overlap to the -v and -d.
    public static boolean verboseProgress = false;
    public static String verboseProgress_DESCR = "progress information is printed on the console";



    // properties: w/ defaults
    public static boolean showPanel = false;

    public static String showPanel_DESCR = "show panel border";


    static byte END;

    //------------------------------------------------------------------------------
    //  Class fields
    //------------------------------------------------------------------------------

    public static LookAndFeel   _LookAndFeel;
    public static String        _LookAndFeelClass;


    //------------------------------------------------------------------------------
    //  PUBLIC STATICAL METHODS
    //------------------------------------------------------------------------------



    public static int getFontWidth(Component comp,String string) {
        int width= -1;
        FontMetrics fm= comp.getFontMetrics(comp.getFont());
        if (null != string) width= fm.stringWidth(string);
        return width;
    }
    
    /**
     * Any exception from Launcher.showDocument is reported with the same warning; the "_blank"
     * target asks for a new browser window.
     */
    public static void openURL(URL url) {
        try {
                Launcher.showDocument(url, "_blank");
        } catch (Exception e) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING,null,
                                             "Launch URL",
                                             "Unable to launch "+url+". Not supported in Standalone"); 

            
        }   
    }  

    /**
     * Only records the class name and raises isCustomLookAndFeel; nothing is installed here, and
     * _LookAndFeel is left unchanged.
     */
    public static void setLookAndFeel(String lookAndFeelClass) {
        _LookAndFeelClass = lookAndFeelClass;
        isCustomLookAndFeel = true;
    } 

    /**
     * Falls back to the "home_page" tag when cbd is null; a non-null cbd whose _helpTag is null
     * passes null on to Launcher.launchHelp.
     */
    public static void launchHelp(ComponentBD cbd) {
        String helpTag = "home_page";
        if (null != cbd) helpTag = cbd._helpTag;
        if (verbose) Log.println(" Launching help Tag =" +helpTag);
        try {
            Launcher.launchHelp(helpTag);
        } catch (Exception e) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING,null,
                                             "Help",
                                             "Help Tag = "+helpTag  +". \n Unable to launch Help Engine. Not supported in Standalone"); 
        } 
    }

    public static JInternalFrame _jinternalFrame = null;
    public static boolean isAdtran = false;
    public static boolean isFrameExist = true;    
    public static boolean isCustomLookAndFeel = false;
}
