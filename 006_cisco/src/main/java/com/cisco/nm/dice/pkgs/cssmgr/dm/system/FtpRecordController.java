/*
 * Collects the names of the device's ftp-record entries from its running configuration. init waits
 * until the version model is constructed, queues a ShowRunRequest with this object as handler,
 * waits for it, and then marks itself constructed. accept scans every parsed command and keeps the
 * ftpRecordName of each "ftp-record" command that has one, in the order read.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.xms.cliparser.CmdValues;

import java.io.Serializable;
import java.util.Vector;

public class FtpRecordController extends ModelController 
    implements ShowRunResponseHandlerIf, Serializable {

    private transient VersionController  _version;
    
    public transient FtpRecordController _backup;
  
    /**
     * Stays null until accept has run; afterwards it holds an array, which is empty when no record
     * matched.
     */
    private String[] ftpRecords = null;
  
    protected int nofInitialRequest() { return 1; }
  
  
    public void init() throws Exception {
  
        _version = (VersionController) _device.getModel(VersionController.class);
        _version.waitForState(ModelState.CONSTRUCTED);
        Request rq1 = _device._dc.enqRequest(new ShowRunRequest(this, 300, this));
        rq1.waitForCompletion();
        this.changeState(ModelState.CONSTRUCTED);
  
    }
  
    public void accept(CmdValuesStream cvs)throws Exception  {
  
        CmdValues cv = null;
        Vector _vector = new Vector();
  
        while ( ( cv = cvs.read() ) != null ) {
  
            if ( cv.getCmdName().equals( "ftp-record" ) && cv.containsKey( "ftpRecordName" ) ) {
                _vector.addElement( cv.getValue( "ftpRecordName" ) );
            }
        }
  
        ftpRecords = new String[_vector.size()];
  
        for ( int i = 0 ; i < _vector.size() ; i++) {
  
            ftpRecords[i] = (String)_vector.elementAt(i);
  
        }
  
    }
  
    /**
     * Returns the stored array itself, so a caller's changes to it show in later calls; null
     * before accept has run.
     */
    public String[] getAllFtpRecords() {
  
        return ftpRecords ;
  
    }
}
