package com.cisco.nm.cvw.devapi;

import java.awt.GraphicsEnvironment;
import javax.swing.JOptionPane;

/**
 * Stand-in for the device-view host program: message and question boxes. The type and option
 * numbers are JOptionPane's; without a display the message goes to standard error and a question
 * is answered with its first option.
 */
public class Prompt {

    public static void showMessageBox(String title, String message, int type) {
        if (GraphicsEnvironment.isHeadless())
            System.err.println(title + ": " + message);
        else
            JOptionPane.showMessageDialog(null, message, title, type);
    }

    public static int showConfirmBox(String title, String message, int optionType, int messageType) {
        if (GraphicsEnvironment.isHeadless()) {
            System.err.println(title + ": " + message);
            return 0;
        }
        return JOptionPane.showConfirmDialog(null, message, title, optionType, messageType);
    }
}
