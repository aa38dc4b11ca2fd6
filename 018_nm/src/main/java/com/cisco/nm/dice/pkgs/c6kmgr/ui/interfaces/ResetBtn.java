/*
 * A table button that resets the selected ports or interfaces on the device by sending "shutdown"
 * and then "no shutdown" inside each interface's configuration submode. m$action checks the
 * selection and refuses while undelivered changes exist. It splits the rows into editable and
 * unsupported interfaces, asks for confirmation, and then starts a ResetThread. The thread drives
 * the progress indicator, marks the interfaces up in the model, reports the outcome and refreshes
 * the table. The button and the thread share _intfs and _progressStatus, so _intfs must be filled
 * before the thread starts.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.IfName;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SortedInterfacesVector;
import com.cisco.nm.dice.transport.CliContext;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

public class ResetBtn extends ButtonBD {

/**
 * Table whose selected rows choose the interfaces; column 0 of each row holds the name looked up
 * in the interface model.
 */
TableBD _tbl;

Device _dev;

InterfaceModel _im;

String _intfs[];

/**
 * Running progress value: it rises by 5 per interface in resetIntfs, then by 5 more in refreshDM.
 */
int _progressStatus = 0;

/**
* reset button's constructor
*/
ResetBtn(TableBD tbl) {
    super();
    setLabel("   Reset   ");
    setImage(Descr.getInstance().getResource("images/instant_deliver.gif"));
    _tbl = tbl;
}

/**
* reset button's constructor
*/
ResetBtn(TableBD tbl, Device dev, InterfaceModel im) {
    super();
    setLabel("   Reset   ");
    setImage(Descr.getInstance().getResource("images/instant_deliver.gif"));
    _tbl = tbl;
    _dev = dev;
    _im = im;
}

public void m$action() throws Exception {

    // A missing or empty table makes the button do nothing, with no message.
    if (_tbl == null || _tbl.getRowCount() <= 0) return;
    
    if(_tbl.getSelectedRowCount() == 0)
        throw new UIDException("Please select a port/interface and click Reset.","   Reset   ");
    
    // The reset is refused while the device still holds undelivered configuration changes; the
    // user only sees an error dialog.
    if (_dev.hasDelivery())
    {
        new UIDMessageDialog(UIDMessageDialog.ERROR, 
                                getEngineIf().getMainFrame(), 
                                "Reset Warning", 
                                "Your configuration changes have not been delivered to the device. "+
                                "Click Deliver to deliver the changes before performing the Reset operation.");
        return;
    }
    
    Object[][] vals =  _tbl.getSelectedRowValues();
    String infoMsg = new String();
    
    String unsupportedIntfs = new String();
    
    SortedInterfacesVector selectedIntfs = new SortedInterfacesVector();
    Interface intf;
    int l = vals.length;
    for (int i=0; i< l ; i++)
    {
        // Column 0 of each selected row is the interface name; editable interfaces are kept, and
        // the rest are collected as comma-terminated names.
        intf = _im.getIntf((String)vals[i][0]);
        if(intf.isEditable())   
            selectedIntfs.addElement(intf);
        else
            unsupportedIntfs = unsupportedIntfs.concat(intf._name+",");
            
    }
    
    // The substring drops the trailing comma, so "a,b," is shown as "a,b".
    if(unsupportedIntfs.length() > 0)
    {
        infoMsg = infoMsg.concat("The following port(s)/interface(s) are not supported: "+
                                unsupportedIntfs.substring(0,unsupportedIntfs.length()-1)+"\n");
    }
    
    int noOfSupportedIntfs = selectedIntfs.size();
    
    // If every selected interface is unsupported, only the information dialog appears and nothing
    // is reset.
    if(noOfSupportedIntfs == 0)
    {
        new UIDMessageDialog(UIDMessageDialog.INFORMATION, 
                                getEngineIf().getMainFrame(), 
                                "Ports Unsupported", 
                                infoMsg);
        
        return;
    }
    
    // Sorting fixes the order in which names go into _intfs and into the range text.
    selectedIntfs.sort();
    
    // _intfs is what ResetThread reads, so it must be complete before the thread is started.
    _intfs = new String[noOfSupportedIntfs];
    
    for (int i=0; i < noOfSupportedIntfs ; i++)
        _intfs[i] = ((Interface)selectedIntfs.elementAt(i))._name;
    
    //
    //  Allocate as many as needed.
    //
    Interface[] intfsArray = new Interface[noOfSupportedIntfs];

    selectedIntfs.copyInto(intfsArray);

    // Builds the compact interface list shown in the confirmation text.
    String intfNms = IfName.createShortenIntfRange(intfsArray);
    
    infoMsg = infoMsg.concat("The following interfaces will be shut down and restart: "+intfNms+"\n\n"+
                                "You may lose connectivity to the device. \n"+
                                "Are you sure you want to continue with the Reset operation?");
    
    int returnVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(), "Reset Confirmation", infoMsg);
                    
    // Only NO_CLICKED cancels; any other dialog result goes on with the reset.
    if(returnVal == UIDMessageDialog.NO_CLICKED)
        return;
    
    ResetThread  resetThread = new ResetThread();
    // The device commands run on this separate thread, so m$action returns without waiting for
    // them.
    resetThread.start();
}

class ResetThread extends Thread
{
    public void run()
    {
        // Progress maximum is 5 per interface plus 10; for 3 interfaces it is 25: resetIntfs
        // reaches 15, refreshDM 20, and next(max) fills the bar.
        int max = (_intfs.length*5)+10;
        String infoMsg = "Reset operation completed successfully.";
        
        getEngineIf().getProgressIf().clear();
        getEngineIf().getProgressIf().init(max);
        getEngineIf().getProgressIf().info("Resetting interfaces...");
        getEngineIf().getProgressIf().setContent("Please wait while interfaces are reset...");
        getEngineIf().getProgressIf().start();
        // Any exception from the reset or the model refresh is logged and only changes the
        // message; the progress is still closed, the status shown and the table refreshed.
        try
        {
            resetIntfs(_intfs);
            refreshDM(_intfs);
        }
        catch (Exception ex)
        {
            Log.printStackTrace(ex);
            infoMsg = "Reset operation was unsuccessful.";
        }
        
        getEngineIf().getProgressIf().next(max);
        getEngineIf().getProgressIf().exit();
        
        new UIDMessageDialog(UIDMessageDialog.INFORMATION, 
                            getEngineIf().getMainFrame(), 
                            "Reset Status", 
                            infoMsg);
        refreshTbl(_intfs);
    }
    
    void resetIntfs(String intfs[]) throws Exception
    {
        String shutCmd = "shutdown";
        String noshutCmd = "no shutdown";

        String exitCmd = "exit";
        
        // Configuration-mode CLI context of the device; each interface opens its own submode from
        // it, with "exit" as the leave command.
        CliContext cliCtx = _dev._dc.getConfTCliContext();
        
        int n = intfs.length;
        
        for (int i=0; i < n ; i++)
        {
            String intfCmd = "interface "+intfs[i];
            
            getEngineIf().getProgressIf().info("Resetting  "+intfCmd);
            
            // Enter the interface submode, then shut it down and bring it back up.
            CliContext conftCliContext = cliCtx.createContext_Submode(intfCmd, exitCmd);

            CmdSvc cmdsvc = conftCliContext.getCmdSvc();
            
            cmdsvc.send(shutCmd);
            
            // 100 ms pause between shutting the interface down and bringing it back up.
            Thread.sleep(100);
            
            cmdsvc.send(noshutCmd);
                        
            // Progress after each interface is (i+1)*5; for example, the second interface sets it
            // to 10.
            _progressStatus = (i+1)*5;
            getEngineIf().getProgressIf().next(_progressStatus);
        }
    }
    
    void refreshDM(String intfs[]) throws Exception {
        getEngineIf().getProgressIf().info("Updating the interface status ...");
        // The model first marks the reset interfaces as up, then re-reads interface status.
        _im.setIntfsStatusUp(intfs);
        // Adds 5 on top of the value left by the last interface in resetIntfs.
        _progressStatus += 5;
        getEngineIf().getProgressIf().next(_progressStatus);
        _im.refreshIntfStatus();        
        
    }
    
    void refreshTbl(String[] intfs)
    {
        _tbl.refresh();
    }
}

}
