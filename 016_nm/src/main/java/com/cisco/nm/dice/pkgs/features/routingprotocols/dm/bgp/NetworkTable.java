/*
 * Keeps the network entries of one address-family mode as StaticNetwork objects and produces the
 * commands that turn a backup table into this one. Entries come from parsed CLI commands through
 * populate, or from addNetwork. Lookups match on the network and mask pair. generateModifyCmds
 * uses those lookups in both directions: it first deletes entries found only in the backup, then
 * creates entries found only in this table.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp;

import com.cisco.nm.util.IPAddress;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

public class NetworkTable implements Serializable
{
    /**
     * Raw Vector holding StaticNetwork elements; readers cast each element.
     */
    Vector _networkList;

    public NetworkTable()
    {
        _networkList = new Vector();
    }

    public NetworkTable(CmdValues cmds[])
    {
        this();
        populate(cmds);
    }

    /**
     * Appends to the list rather than replacing it. Commands whose network-number value is not a
     * legal IP address are skipped, so an array of unrelated commands adds nothing.
     */
    public void populate(CmdValues cmds[])
    {
        String tmp = null;
        StaticNetwork network = null;

        for ( int i = 0; i < cmds.length; i++ ) {
            tmp = cmds[i].getValue("network-number");
            if ( IPAddress.isLegalIPAddress(tmp) ){

                network = new StaticNetwork( cmds[i] );

                _networkList.addElement(network);
            }
        }
    }

    /**
     * Copies into a new array, so callers can iterate over it while the table is changed.
     */
    public StaticNetwork[] getNetworks()
    {
        StaticNetwork[] networks = new StaticNetwork[_networkList.size()];
        _networkList.copyInto(networks);
        return networks;
    }

    public void addNetwork( StaticNetwork network )
    {
        _networkList.addElement( network );
    }

    public void removeNetwork ( StaticNetwork network )
    {
        // Vector.remove(Object) drops only the first element equal to the argument, using
        // StaticNetwork's equals.
        _networkList.remove(network);
    }

    /**
     * Matches by comparing the text forms of network and mask, so the arguments must use the
     * format IPAddress.toString produces. Returns null when no entry matches.
     */
    public StaticNetwork getNetwork( String networkStr, String maskStr )
    {
        StaticNetwork[] networks = getNetworks();
        for(int i = 0 ; i < networks.length ; i++         )
            if(networks[i]._network.toString().equals(networkStr) && networks[i]._mask.toString().equals(maskStr))
                return networks[i];
        return null;
    }


    /**
     * Compares only network and mask with equals; the first match wins and null means absent.
     */
    public StaticNetwork getNetwork( StaticNetwork networkVal )
    {
        StaticNetwork[] networks = getNetworks();

        for( int i = 0; i < networks.length; i++         )
            if( (networks[i]._network.equals(networkVal._network)) &&
                (networks[i]._mask.equals(networkVal._mask))  )
                return networks[i];
        return null;
    }

    /**
     * Set difference keyed on network and mask. For example, backup {A, B} and current {B, C}
     * emits a delete for A, then a create for C, and nothing for B. All deletes are emitted before
     * any creates.
     */
    public void generateModifyCmds(ConfigValues afiCfgMode, NetworkTable backup)
    {
        Vector bkpNetworkList = backup._networkList;

        if( ( bkpNetworkList == null) && (_networkList == null)      ){
            //do nothing
            return;
        }

        //if modified is empty while backup is not: need to delete all
        else if( (bkpNetworkList != null) && (_networkList == null)  ) {
            for(int i = 0 ; i < bkpNetworkList.size() ; i++         ) {
                StaticNetwork staticNetwork = (StaticNetwork)bkpNetworkList.elementAt(i);

                staticNetwork.generateDeleteCmd(afiCfgMode);
            }
        }

        // vice-versa
        if( (bkpNetworkList == null) && (_networkList != null)) {
            for(int i = 0 ; i < _networkList.size() ; i++ ) {
                StaticNetwork staticNetwork = (StaticNetwork)_networkList.elementAt(i);

                staticNetwork.generateNewCmd(afiCfgMode);
            }
        }
        else // both are non null, first we get & del the rest then insert the dif
        {
            // Each backup entry is looked up in this table, and missing ones get a delete command
            // built from the backup entry.
            for(int i = 0 ; i < bkpNetworkList.size() ; i++ ) {
                //check if it exists in the actual network table

                StaticNetwork bkpStaticNetwork = (StaticNetwork)bkpNetworkList.elementAt(i);

                if(getNetwork(bkpStaticNetwork)  == null)
                    //then remove this entry
                    bkpStaticNetwork.generateDeleteCmd(afiCfgMode);
            }//done with deleting

            // Each current entry is looked up in backup, and only those absent there get a create
            // command.
            for(int i = 0 ; i < _networkList.size() ; i++ ) {
                StaticNetwork staticNetwork = (StaticNetwork)_networkList.elementAt(i);

                //search for this one if you find it do nothing
                if(backup.getNetwork(staticNetwork) != null)
                {
                    //do nothing
                }
                else //otherwise generate rules to create it
                {
                    staticNetwork.generateNewCmd(afiCfgMode);
                }
            } //done with creating new
        }
    }

    /**
     * Concatenates each entry's toString in insertion order, with no separator.
     */
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        int i;

        for (i = 0; i < _networkList.size(); i++){
          buf.append(((StaticNetwork)_networkList.elementAt(i)).toString());
        }

        return buf.toString();
    }
}
