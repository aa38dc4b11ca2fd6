/*
 * Holds a device's software version facts, filled from the reply to a "show version" CLI request.
 * init queues that request only when the connection model reports a connection; otherwise it marks
 * the model CONSTRUCTED straight away and the fields keep their defaults. accept takes the reply
 * stream, parses it with ShowVersion, passes the version to the abstract version model, derives
 * uptime, boot time and memory, and throws on an unsupported version before changing state.
 * toAscii formats most fields for tracing.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.version;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.DeliveryOption;
import com.cisco.nm.lib.scope.Scope;
import com.cisco.nm.util.Str;
import com.cisco.nm.xms.cliparser.IosVersion;

import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Date;

public class VersionModel extends ModelController implements CliResponseHandlerIf 
{
    transient public VersionModel _backup;

    /**
     * Peer models read in init and accept; being transient they are left out of serialization.
     */
    transient AbstractVersionModel    _abstractVersion;
    transient AbstractConnectionModel _connectionModel;

    public String  _iosVersion;
    public String  _bootFrom;
    public String  _uptimeString;
    public String  _restartReason;
    public String  _systemImage;
    public String  _deviceModel;
    public long    _uptime;
    /**
     * Set to the current time minus _uptime, and printed as a Date, so it is in epoch
     * milliseconds.
     */
    public long    _upSince;
    public long    _processorMem;
    public Integer _cfgReg;


    /**
     * Matches the single "show version" request that init queues.
     */
    protected int nofInitialRequests () { return 1; }

    public void init() throws Exception
    {
        // Without a connection no request is sent and the model is marked constructed at once.
        if (!_connectionModel.isConnected())
        {
            changeState(ModelState.CONSTRUCTED);
            return;
        }
        
        _device._dc.enqRequest(
            new CliRequest(this, "show version", 500).
                setHandler(this).
                mustComplete()
            );

        // Adds a "Save to Startup" option that runs the IOS "write memory" command.
        _device._dc.getEnabledCliContext().addDeliveryOption(new DeliveryOption("Save to Startup", "write memory"));
    }

    public String toAscii()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("_iosVersion    = ").append( Str.quoted(_iosVersion)).append( "\n");
        sb.append("_bootFrom      = ").append( Str.quoted(_bootFrom)).append( "\n");
        sb.append("_uptime        = ").append( _uptime).append(" (").append(Scope.relTimeToString(_uptime)).append( ")\n");
        sb.append("_upSince       = ").append( _upSince).append(" (").append( new	Date(_upSince)).append( ")\n");
        sb.append("_restartReason = ").append( Str.quoted(_restartReason)).append( "\n");
        // Integer division by 1024, so 33554432 bytes prints as 32768K.
        sb.append("_processorMem  = ").append( _processorMem).append(" (").append( _processorMem/1024).append( "K)\n");
        sb.append("_cfgReg        = ").append( _cfgReg).append( "\n");

        return sb.toString();
    }

    public void accept(InputStream in) throws Exception
    {
        ShowVersion sv=new ShowVersion();
        sv.load(in);

        // get the version from the show version
        _iosVersion = sv._version;
        _abstractVersion.setIosVersion(_iosVersion);

        // show version results...
        _bootFrom         = sv._bootFrom;
        _uptime           = Scope.parseUpTime(sv._uptime);
        _uptimeString     = sv._uptime;
        // With an _uptime of 2160000 (36 minutes in ms), _upSince lands 36 minutes before now.
        _upSince          = System.currentTimeMillis() - _uptime;
        _restartReason    = sv._restartReason;
        _systemImage      = sv._imageFile;
        _deviceModel      = sv._deviceModel;

        // Skipped when the regex found no memory figure, leaving the previous value; any part
        // after a '/' is parsed separately and added to the total.
        if( sv._processorMem != null ){
            _processorMem = Scope.parseByteCount(sv._processorMem);
            int p = sv._processorMem.indexOf('/');
            if( p > -1 ){
                _processorMem += Scope.parseByteCount(sv._processorMem.substring(p + 1));
            }
        }
        _cfgReg           = sv._cfgReg;

        // important! must check for illegal IOS versions
        if (!VersionCheck.isSupported(_iosVersion))
            throw new Exception(MessageFormat.format("CVDM does not support Cisco IOS version {0}, which is installed on this device. Therefore, the application will close.", _iosVersion));
            

        changeState(ModelState.CONSTRUCTED);
    }

    public IosVersion getIOSVersion() {
        // A new IosVersion is parsed from the stored string on each call.
        return new IosVersion(_iosVersion);
    }

}
