/*
 * Lists the names of the device's routed ports, taken from the interface model, in a one-column
 * table and lets the user pick one. The list is filled once, at construction. A caller may pass a
 * previous choice to setSel so the table preselects it when shown, and after OK reads the chosen
 * name with getSelected, which stays empty if OK was never pressed.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.vpn;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class RoutedPortSelectDlg extends DialogBD
{
    public RoutedPortSelectDlg( InterfaceModel interfaces )
    {
        _title = "Select Routed Port";
        _interfaces = interfaces;
        construct( );

        setHelpTag( "vpn_routed_ports" );
    }

    void setSel( String selPort )
    {
        _selPort = selPort;
    }

    void construct( )
    {
        _buttons = new ButtonBD[] { _ok = new StdButtonBD( ButtonType.OK ),
                new StdButtonBD( ButtonType.CANCEL ),
                new StdButtonBD( ButtonType.HELP ) };

        // OK starts disabled and is enabled only once a row is selected, so doOK always has a row
        // to read.
        _ok.setEnabled( false );

        _table = new TableBD( )
        {
            public void g$onSelect( )
            {
                if ( _table.getSelectedRow( ) == -1 )
                {
                    _ok.setEnabled( false );
                }
                else
                {
                    _ok.setEnabled( true );
                }
            }

            public void g$onDisplay( )
            {
                // Preselect the previously chosen port, if it is in the list
                _table.setSelectedRow( _routedPorts.getRowIndex( _selPort ) );
                // OK is enabled here only if the preselection left a row selected.
                if ( _table.getSelectedRow( ) >= 0 )
                {
                    _ok.setEnabled( true );
                }
            }
        };

        _routedPorts = new StringColumnBD( );
        _routedPorts.setLabel( "Routed Ports" );
        _table.add( _routedPorts );

        RoutedPort[] ports = _interfaces.getRoutedPorts( );
        for ( int i = 0; i < ports.length; i++ )
        {
            _routedPorts.appVal( ports[i]._name );
        }

        add( _table );

        setSize( 300, 300 );
    }

    public void doOK( )
    {
        // Column 0 is the table's only column, the port name.
        _selPort = (String) _table.getValueAt( _table.getSelectedRow( ), 0 );
        super.doOK( );
    }

    String getSelected( )
    {
        return ( _selPort );
    }

    // Controls
    TableBD _table;
    StdButtonBD _ok;
    // Data
    InterfaceModel _interfaces;
    StringColumnBD _routedPorts;
    String _selPort = "";
}
