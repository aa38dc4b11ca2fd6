/*
 * Writes a device's non-UI model controllers to a stream as one serialized List, and reads such a
 * stream back to print each stored controller's class name; main lists every file named on the
 * command line.
 */
package com.cisco.nm.dice;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DiceDoc {
    /**
     * write controllers from a Device into stream
     *
     */
    public static void saveInto(OutputStream out,
                                Device dev)
        throws Exception {
        // Only non-null controllers whose _isUIModel flag is false are kept, in the order they
        // appear in _activeModels.
        List mcList = new ArrayList();

        for (int i = 0; i < dev._activeModels.length; i++) {
            ModelController mc = dev._activeModels[i];

            if ((mc != null) && !mc._isUIModel) {
                mcList.add(mc);
            }
        }

        // Closing the ObjectOutputStream also closes the caller's stream, so nothing more can be
        // written to out afterwards.
        ObjectOutputStream oos = new ObjectOutputStream(out);
        oos.writeObject(mcList);
        oos.close();
    }

    /**
     * Does nothing.
     *
     */
    public static void loadFrom(Device dev,
                                InputStream in)
        throws Exception {
    }

    /**
     * Prints the class names of the controllers stored in a file.
     *
     */
    static void show(String fn)
        throws Exception {
        FileInputStream fis = new FileInputStream(fn);
        List mcList;
        try {
            ObjectInputStream ois = new ObjectInputStream(fis);
            // Deserialization is limited by the filter held in Device.DOC_CLASSES, which must be
            // set before readObject runs.
            ois.setObjectInputFilter(Device.DOC_CLASSES);
            mcList = (List)ois.readObject();
        } finally {
            fis.close();
        }
        System.out.println("");

        Iterator it = mcList.iterator();

        while (it.hasNext()) {
            ModelController mc = (ModelController)it.next();
            System.out.println("   " + mc.getClass().getName());
        }
    }

    public static void main(String[] args) {
        // An exception for one file is printed and the loop goes on to the next file.
        for (int i = 0; i < args.length; i++) {
            try {
                show(args[i]);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
