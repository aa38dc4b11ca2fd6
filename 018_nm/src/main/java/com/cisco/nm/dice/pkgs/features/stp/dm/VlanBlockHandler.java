/*
 * Turns one VLAN's spanning-tree text into fields of the StpVlan and StpPort objects held by the
 * StpModel. accept splits the VLAN block into a root part and a bridge part and hands them to
 * VlanRootHandler and VlanBridgeHandler. It then parses the port block as a fixed-width table
 * whose rows update the matching ports' per-VLAN info and counters and yield the VLAN's port name
 * list. VLANs and ports absent from the model's tables are skipped, not added.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.IfName;
import com.cisco.nm.lib.scope.Row;
import com.cisco.nm.lib.scope.Scope;
import com.cisco.nm.lib.scope.Table;
import com.cisco.nm.util.Helper;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

public class VlanBlockHandler
{
	StpModel _stp;

	VlanBlockHandler( StpModel stp ) throws Exception
	{
		_stp = stp;
	}

	public void accept( int vlanNumber,
						InputStream vlanBlock,
						InputStream portBlock ) throws Exception
	{
		StpVlan vlan = _stp._vlanTable.get( vlanNumber );
		// A VLAN not already in the model's table is ignored, and nothing is created for it.
		if( null == vlan )
		{
			return;
		}

		// Set before the bridge handler runs, since that handler subtracts this number from the
		// bridge priority.
		vlan._vlanNum = vlanNumber;

		// Process vlan block.
		String [] rootAndBridge = splitVlanBlock( vlanBlock );
		if( null != rootAndBridge )
		{
			VlanRootHandler vrh = new VlanRootHandler( vlan,
													   _stp._extSysIDEnabled );
			if( null != rootAndBridge[0] )
			{
				byte [] b0 = rootAndBridge[0].getBytes( );
				vrh.accept( new ByteArrayInputStream( b0 ) );
			}
			VlanBridgeHandler vbh = new VlanBridgeHandler( vlan,
														   _stp._extSysIDEnabled );
			if( null != rootAndBridge[1] )
			{
				byte [] b1 = rootAndBridge[1].getBytes( );
				vbh.accept( new ByteArrayInputStream( b1 ) );
			}
		}

		// Process port block.
		BufferedReader br = new BufferedReader( new InputStreamReader( portBlock ) );
		Table t = Scope.parseFixedWidthTable( br );
		vlan._portNames = convertScopeTable( vlanNumber, t, _stp._portTable );
	}

	//get back two strings.
	private String [] splitVlanBlock( InputStream in ) throws Exception
	{
		BufferedReader br = new BufferedReader( new InputStreamReader( in ) );
		String [] retval = new String[2];
		String line;
		String block = "";

		// grog the root info.
		for( line = br.readLine( ); null != line; line = br.readLine( ) )
		{
			// Lines up to the first Bridge ID line form the root part, and that line and all after
			// it form the bridge part. With no Bridge ID line, all text ends up in the bridge slot
			// and the root slot stays null. Blank lines are dropped.
			if( line.trim( ).startsWith( "Bridge ID" ) )
			{
				if( ! Helper.isEmpty( block ) )
				{
					retval[0] = block;
				}
				// Start grog'ing the bridge info.
				block = "";
				block += line + "\n";
			}
			else if( ! Helper.isEmpty( line ) )
			{
				block += line + "\n";
			}
		}

		// grog'd bridge info.
		if( ! Helper.isEmpty( block ) )
		{
			retval[1] = block;
		}

		return retval;
	}

	private String [] convertScopeTable( int vlanNumber, Table t, PortHashtable portTable )
	{
		Vector v = new Vector( );

		for( int i = 0; i < t.length( ); i++ )
		{
			Row r = t.getRow( i );
			// dont want to include port channels.
			if( ! r.getElement( 0 ).startsWith( "Po" ) )
			{
				String fullName = IfName.getFullIntfName( r.getElement( 0 ) );
				StpPort p = portTable.get( fullName );
				// Only ports already in the model's port table are listed and updated.
				if( null != p )
				{
					v.add( fullName );
					PortPerVlanInfo info = p._vlanTable.get( vlanNumber );
					if( null == info )
					{
						info = new PortPerVlanInfo( );
					}

					// Role.
					info._role = r.getElement( 1 );
					// Short role and status codes are spelled out, and any other code is stored as
					// read.
					if( info._role.equals( "Desg" ) )
					{
						info._role = "Designated";
					}
					else if( info._role.equals( "Altn" ) )
					{
						info._role = "Alternate";
					}

					// Status.
					info._status = r.getElement( 2 );
					if( info._status.equals( "FWD" ) )
					{
						info._status = "Forwarding";
						// These totals grow with each VLAN processed, so they count the VLANs in
						// which the port is in that state.
						p._totalFwd++;
					}
					else if( info._status.equals( "BLK" ) )
					{
						info._status = "Blocking";
						p._totalBlk++;
					}
					else if( info._status.equals( "LIS" ) )
					{
						info._status = "Listening";
						p._totalLis++;
					}
					else if( info._status.equals( "LRN" ) )
					{
						info._status = "Learning";
						p._totalLrn++;
					}

					// Cost.
					Integer cost = new Integer( Helper.intValue( r.getElement(  3 ) ) );
					// A cost is stored only when none is held yet or when it equals the held one.
					if( null == info._cost || info._cost.equals( cost ) )
					{
						info._cost = cost;
					}
					else if( _stp._systemModel._uplinkFastEnabled &&
							 info._cost.intValue( ) != (cost.intValue( ) - 3000) )
					{
						// shouldn't this check?
						// if not, need to make it known that
						// it is overwritting the last.
					}

					// Prio.Nbr, Hopefully this won't change.
					String prioNbr = r.getElement( 4 );
					String link = r.getElement( 5 );
					// The column holds priority and port number joined by a dot, so 128.5 gives
					// tokens 128 and 5. Without a dot, the second nextToken throws.
					StringTokenizer st = new StringTokenizer( prioNbr, "." );
					Integer priority = new Integer( Helper.intValue( st.nextToken( ) ) );
					if( null != info._priority && ! info._priority.equals( priority ) )
					{
					}
					info._priority = priority;
					p._number = new Integer( Helper.intValue( st.nextToken( ) ) );

					// link.
					if( -1 != link.trim( ).toLowerCase( ).indexOf( "shr" ) )
					{
						p._shSpannLink = StpLink.SHARED;
					}
					else if( -1 != link.trim( ).toLowerCase( ).indexOf( "p2p" ) )
					{
						p._shSpannLink = StpLink.P2P;
					}

					// Needed because info may be a fresh object not yet in the port's table.
					p._vlanTable.put( vlanNumber, info );
				}
			}
		}

		String [] retval = new String[v.size( )];
		for( int i = 0; i < retval.length; i++ )
		{
			retval[i] = (String)v.elementAt( i );
		}
		return retval;
	}
}
