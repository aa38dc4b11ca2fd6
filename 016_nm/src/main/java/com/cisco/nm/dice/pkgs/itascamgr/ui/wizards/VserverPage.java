/*
 * Builds the first wizard page for defining a traffic classification map and turns what the user
 * enters into a ClassMap for the surrounding SLB wizard. The constructor fetches the device's MPC
 * model and waits until it is constructed, then calls construct to lay out a name field and a VIP
 * group of address, mask, protocol, port and status controls. save checks those controls in a
 * fixed order, builds one virtual-address match condition, attaches it to a match-any class map
 * and stores the map in the wizard's _vserverCMap field. commit does nothing.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_virtual_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_virtual_addr_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_virtual_addr_Protocol;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchType;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

public class VserverPage extends AbstractSLBWizardPage
{
    /**
     * Device passed to the constructor; it is read only there, to fetch the MPC model.
     */
    Device              _device;
    AbstractMPCModel    _ampcDM;
    /**
     * Holds the class map from the latest save that got past the name check. It is replaced before
     * the remaining fields are checked, so a save that fails later can still leave a new,
     * condition-less map here.
     */
    ClassMap            _cmap;

    StringFieldBD   _vserverName;

    IPAddressFieldBD _ipaddr;
    NetmaskComboField _mask; 
    ComboFieldBD     _protocol;
    ComboFieldBD     _tcpPort;
    ComboFieldBD     _udpPort;
    ComboFieldBD     _status;

    
    public VserverPage( Device device )
    {
        super( );
        _device = device;
        
        // Blocking on ModelState.CONSTRUCTED means the model is ready before the page is built.
        // Any exception from the lookup or the wait is only printed, and construct still runs, so
        // the page appears even when the model could not be obtained.
        try
        {
            _ampcDM = (AbstractMPCModel)_device.getModel( AbstractMPCModel.class );
            _ampcDM.waitForState( ModelState.CONSTRUCTED );
        }
        catch( Exception e )
        {
            e.printStackTrace( );            
        }
        construct( );
    }

    
    void construct( )
    {
        String _stepTitle = "<html><br><b> Step 1 of 4: Configure Traffic Classification Map</b><br></html>";
        String _descr = "Configure traffic classification map by entering values for the following parameters.";
        
        _group = new GroupBD( );

        GroupBD vserverNameGrp = new GroupBD();
        
        _vserverName = new StringFieldBD( );
        _vserverName.setAlias( "Traffic Class Map " + "Name" );
        _vserverName.setWidth( "XXXXXXXXXXXXXXXXXXXX" );
        vserverNameGrp.add( _vserverName );

        GroupBD vgrp = new GroupBD( );
        vgrp.setLabel( "VIP" );

        _ipaddr    = new IPAddressFieldBD();
        _ipaddr.setAlias( "IP Address" );

        _mask = new NetmaskComboField();
        _mask.setAlias( "Mask" );

        _protocol = new ComboFieldBD( );
        // save compares the selected protocol with these exact strings, so any change here must be
        // matched in save's ANY, TCP and UDP checks.
        _protocol.add( new String[] { "ANY", "TCP", "UDP" } );
        _protocol.setAlias( "Protocol" );
        _protocol.setWidth( "XXXXXXXXXXXX" );
        _protocol._options.incl( FieldOption.UNEDITABLE );

        _tcpPort = new ComboFieldBD( );
	// save copies the port combo's string value into the match condition's _port1 without
	// conversion.
	_tcpPort.add( new String[] { "FTP", "HTTP", "HTTPS", "IRC", "MATIP-A", "NNHP", "POP2", "POP3", "RTSP", "SMTP", "TELNET" } );
        _tcpPort.setAlias( "Port" );
        _tcpPort.setWidth( "XXXXXXXXXXXXXXXXXX" );

        _status   = new ComboFieldBD( );
        _status.add( new String[] { "Inservice", "Out of Service" } );
        _status.setAlias( "Admin Status" );
        _status.setWidth( "XXXXXXXXXXXXXXXXXX" );
        _status._options.incl( FieldOption.UNEDITABLE );

        vgrp.add( _ipaddr );
        vgrp.add( _mask );
        vgrp.add( _protocol );
        vgrp.add( _tcpPort );
        vgrp.add( _status );

        LabelBD title = new LabelBD( );
        title.setText( _stepTitle );

        LabelBD descr = new LabelBD( );
        descr.setText( _descr );

        // The page stacks four rows in one column: title at gridy 0, description at 1, name group
        // at 2 and VIP group at 3. Only the VIP row has weighty 1.0, so extra vertical space goes
        // to it; the rows below the title share a left inset of 10.
        _group.add( title, new LayoutConstraints( ).setGridx(0).setGridy(0)
                       .setWeightx(1.0).setWeighty(0.0).setAnchor( AnchorType.NORTHWEST )
                       .setFill( FillType.HORIZONTAL ) );

        _group.add( descr, new LayoutConstraints( ).setGridx(0).setGridy(1)
                       .setWeightx(1.0).setWeighty(0.0).setAnchor( AnchorType.NORTHWEST )
                       .setFill( FillType.BOTH ).setInsets( 0, 10, 0, 0 ) );

        _group.add( vserverNameGrp, new LayoutConstraints( ).setGridx(0).setGridy(2)
                       .setWeightx(1.0).setWeighty(0.0).setAnchor( AnchorType.NORTHWEST )
                       .setFill( FillType.BOTH ).setInsets( 5, 10, 0, 0 ) );

        _group.add( vgrp, new LayoutConstraints( ).setGridx(0).setGridy(3)
                       .setWeightx(1.0).setWeighty(1.0).setAnchor( AnchorType.NORTHWEST )
                       .setFill( FillType.BOTH ).setInsets( 5, 10, 0, 0 ) );
    }


    /**
     * The checks stop at the first failure with a DiceException whose message is shown to the
     * user, in this order: non-blank name, non-null and legal IP address, optional but legal mask,
     * then a port when TCP or UDP is chosen. The wizard's _vserverCMap is set only when every
     * check passes.
     */
    public void save() throws Exception
    {
        MatchCondition_L3_L4_classification_virtual_addr mc=null;
        IPAddress   iptemp = null;
        String      temp = _vserverName.getVal( );
        if( temp == null ||
            temp.trim().length() == 0 )
        {
            throw new DiceException( "You must enter a valid traffic class map name." );
        }
            
        // The map is created as match_any and gets exactly one match condition at the end of save.
        _cmap = new ClassMap( temp, FeatureType.L3_L4_Classification, MatchType.match_any  );
            
        iptemp = _ipaddr.getVal();
        if( iptemp == null )
        {
            throw new DiceException( "You must enter a valid IP Address." );
        }

        // The address is checked again through its string form, so a value that the field returns
        // but IPAddress rejects fails with the same message.
        if( !IPAddress.isLegalIPAddress( iptemp.toString() ) )
        {
            throw new DiceException( "You must enter a valid IP Address." );
        }

        // The condition starts out holding only the entered address. Mask, mode, protocol and port
        // are filled in below, depending on the other fields.
        mc = new MatchCondition_L3_L4_classification_virtual_addr( new Integer( 10 ), iptemp );
        // A missing or blank mask is allowed and leaves _ipMask unset. A non-blank mask must pass
        // Netmask.isLegalNetmask before it is stored.
        temp = _mask.getStringVal( );
        if( temp != null &&
            temp.trim().length() != 0 )
        {
            if (!Netmask.isLegalNetmask( temp ))
                throw new DiceException( "You must enter a valid subnet mask." );

            mc._ipMask = new Netmask( temp );

        }

        String  protocol = _protocol.getStringVal();
        // ANY sets only the mode. No protocol or port is recorded, and whatever the port combo
        // holds is ignored.
        if( protocol.equals("ANY")
            )
        {
            mc._mode = MatchCondition_L3_L4_classification_virtual_addr_Mode.any;
        }
        else
        {
            String prt = null;            
            // TCP and UDP both use portEq with the selected port as _port1 and differ only in the
            // protocol value.
            if( protocol.equals( "TCP" ) )
            {
                mc._mode = MatchCondition_L3_L4_classification_virtual_addr_Mode.portEq;
                mc._protocol = MatchCondition_L3_L4_classification_virtual_addr_Protocol.tcp;
                prt = _tcpPort.getStringVal();
                // A null or whitespace-only port string rejects the save even though a protocol
                // was chosen.
                if( prt == null ||
                    prt.trim().length() == 0 )
                {
                    throw new DiceException( "You must enter a valid Port Number." );
                }
                
                mc._port1 = prt;
            }

            if( protocol.equals( "UDP" ) )
            {
                mc._mode = MatchCondition_L3_L4_classification_virtual_addr_Mode.portEq;

                mc._protocol = MatchCondition_L3_L4_classification_virtual_addr_Protocol.udp;
                prt = _tcpPort.getStringVal();
                if( prt == null ||
                    prt.trim().length() == 0 )
                {
                    throw new DiceException( "You must enter a valid Port Number." );
                }
                
                mc._port1 = prt;
            }

            
        }
        // The condition is attached only after every check has passed. getWizard must return an
        // SLBWizard, or the cast throws ClassCastException.
        _cmap._matchConditions.add( mc );
        ((SLBWizard)this.getWizard( ))._vserverCMap = _cmap;
       
    }

    
    /**
     * Empty: this page hands its result to the wizard in save and does no further work at commit.
     */
    public void commit() throws Exception
    {
    }
}
