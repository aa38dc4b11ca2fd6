/*
 * Wraps a Swing JFileChooser as an open or save dialog whose owner is the panel the Engine holds
 * for a DialogBD. The constructor fixes mode, selection mode, title and initial file. show() then
 * runs the chooser on the event dispatch thread and blocks the caller until the chooser closes. It
 * returns the chooser's result, and getSelectedFile or getSelectedFiles afterwards read the
 * choice. In SAVE mode, approving a file that already exists first asks the user to confirm the
 * overwrite.
 */
package com.cisco.nm.uid.dapi;

import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.engine.Engine;

import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class FileChooserDialog
{
  public static int CANCEL = JFileChooser.CANCEL_OPTION, APPROVE = JFileChooser.APPROVE_OPTION, ERROR = JFileChooser.ERROR_OPTION;
  /**
   * LOAD selects showOpenDialog in threadSafeShow; any other mode value uses showSaveDialog.
   */
  public static int LOAD = 0, SAVE = 1;
  public static int DIRECTORIES_ONLY = JFileChooser.DIRECTORIES_ONLY, FILES_AND_DIRECTORIES = JFileChooser.FILES_AND_DIRECTORIES, FILES_ONLY = JFileChooser.FILES_ONLY;

  public final static String  FILE_EXIST_TITLE = "Confirm";
  public final static String  FILE_EXIST_MSG   = "Are you sure you want to overwrite ";
  
  JFileChooser fc = null;
  JDialog dlg = null;
  int _mode = LOAD;
  int _selectionMode = FILES_ONLY;
  String _title=null;

  public FileChooserDialog(DialogBD parent, String title, String fileName, int mode)
  {
     this(parent,title,fileName,mode,FILES_ONLY);
  }

  public FileChooserDialog(DialogBD parent, String title, String fileName, int mode, int selectionMode)
  {
    _mode = mode;
    _selectionMode = selectionMode;
    _title=title;

    // If no Engine is found for the parent, dlg stays null and the chooser opens without an owner
    // window.
    Engine engine=Engine.getInstance(parent);
    if(engine!=null)
      dlg=(JDialog)engine.getBDPanel(parent);

    fc = new JFileChooser()
    {
      public void approveSelection()
      {
        // In SAVE mode, ask for confirmation before overwriting an existing file
        if (_mode == SAVE)
        {
           File f = getSelectedFile();
           if(f!=null && f.exists())
           {
              int returnVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, engine!=null ? engine.getMainFrame() : null,FILE_EXIST_TITLE, FILE_EXIST_MSG+f.getName()+"?");
              // Answering no returns without approving, so the chooser stays open and another file
              // can be picked.
              if(returnVal == JOptionPane.NO_OPTION)
                return;
           }
        }

        super.approveSelection();
      }
    };
    fc.setFileSelectionMode(_selectionMode);
    fc.setDialogTitle(_title);
    // fileName must not be null, since new File(null) throws NullPointerException.
    fc.setSelectedFile(new File(fileName));
  }

  public void threadSafeShow()
  {
     _retVal=JOptionPane.CLOSED_OPTION;
     if(_mode == LOAD)
       _retVal=fc.showOpenDialog(dlg);
     else
       _retVal=fc.showSaveDialog(dlg);
  }

  public int _retVal=JOptionPane.CLOSED_OPTION;
  public int show()
  {
     Runnable aRunnable = new Runnable() {
          public void run()
          {
             threadSafeShow();
          }
       };

     // invokeAndWait blocks until the chooser closes; if it throws, show reports CLOSED_OPTION.
     if (SwingUtilities.isEventDispatchThread())
         threadSafeShow();
     else
         try
         {
            SwingUtilities.invokeAndWait(aRunnable);
         } catch (Exception ex) 
              {
                 _retVal=JOptionPane.CLOSED_OPTION;
              }
     return _retVal;

  }
  public File getSelectedFile(){return fc.getSelectedFile();}
  public File[] getSelectedFiles(){return fc.getSelectedFiles();}
}
