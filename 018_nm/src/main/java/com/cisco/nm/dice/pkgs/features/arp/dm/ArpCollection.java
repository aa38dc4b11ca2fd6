/*
 * Keeps the list of Arp entries for one ArpModel, fills it from a parsed configuration stream, and
 * turns the difference from a backup collection into delete and add records. accept loads the
 * entries and moves the owning model to CONSTRUCTED or ERROR. addArp, removeArp and
 * removeAllArpsForVRF edit the list and then notify the model. Entries are matched by isSameArp
 * everywhere, so two entries with equal IP, MAC and VRF count as the same.
 */
package com.cisco.nm.dice.pkgs.features.arp.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

public class ArpCollection implements Serializable
{
    protected Vector                _arps;
    /**
     * This field is transient, so it is null after deserialization until ArpModel.postLoad or
     * replaceArpCollection sets it again. notifyChange checks for null, but accept does not.
     */
    transient ArpModel _model;

    public ArpCollection(ArpModel model)
    {
        _model = model;
        _arps = new Vector();
    }

    public int size()
    {
        return _arps.size();
    }

    /**
     * Reads until the stream returns null and keeps only "arp" records that have ipadd, mac and
     * ARPA keys, the same test Arp.populate applies. Entries are appended rather than merged, so a
     * second call duplicates them. Any exception sets the model to ERROR and is rethrown, and the
     * entries read so far stay in the list.
     */
    public void accept(CmdValuesStream cvs) throws Exception       
    {
        try {
            while (true) {
                CmdValues cv = cvs.read();
                if (cv == null)
                {
                    break;
                }
                if (( cv.getCmdName().equals("arp")) &&
                    ( cv.containsKey("ipadd") ) &&
                    ( cv.containsKey("mac") ) &&
                    ( cv.containsKey("ARPA") ) )
                {
                    Arp arp = new Arp();
                    arp.populate( cv );
                    _arps.add(arp);
                }
            }
        } catch (Exception ex) {
            _model.changeState(ModelState.ERROR);
            throw ex;
        }
        _model.changeState(ModelState.CONSTRUCTED);
    }

	public String toString() {
		StringBuffer sb = new StringBuffer();
		for ( int i=0; i<_arps.size(); i++)
		{
			Arp arp = (Arp) _arps.get( i );
			sb.append(arp.toString() +"\n");
		}
		return sb.toString();
	}

    /**
     * backup must be non-null. All delete records are appended before any add records. For
     * example, backup {A, B} and current {B, C} give a delete for A, nothing for B and an add for
     * C.
     */
    public void generateDelivery( ConfigValues values, ArpCollection backup)
    {
        // Delete the arps in the backup that are not in the new collection

        for ( int i=0 ; i < backup._arps.size(); i++)
        {
            Arp arp = (Arp)(backup._arps.get( i ));
            if (getArp(arp) == null)
                arp.generateDeleteCLI(values);
        }

        // Send the arps in the new collection compared to backup

        for ( int i=0 ; i < _arps.size(); i++)
        {
            Arp oarp = ((Arp)_arps.get( i ));
            Arp carp = backup.getArp(oarp);
            oarp.generateDelivery(carp, values);
        }
    }


	/**
	 * Returns the entry of the collection matching the given arp,
	 * or null if there is none.
	 */
	public Arp getArp( Arp arp ){
		for ( int i=0; i<_arps.size(); i++)
		{
			Arp arp1 = (Arp) _arps.get( i );
			if (arp1.isSameArp( arp )){
				return arp1;
			}
		}
		return null;
	}

    public Arp [] getVRFArps(String vrfName)  {
			Vector vrfArps = new Vector();
			for ( int i=0; i<_arps.size(); i++)
			{
				Arp arp = (Arp) _arps.get( i );
				// A null vrfName matches nothing. Entries without a VRF keep the default "", so
				// passing "" selects them.
				if (arp.getVRFName().equals( vrfName )){
					vrfArps.add(arp);
				}
			}
			return (Arp [] )vrfArps.toArray(new Arp[0]);
	}

	/**
	 * Removing any matching entry first keeps at most one copy of it. The model is notified even
	 * when arp is null, and removeArp notifies it as well.
	 */
	public void addArp( Arp arp)
	{
		if ( arp != null ){
		  removeArp( arp );
    		  _arps.add( arp );
		}
		notifyChange() ;
	}

    /**
     * Only checks for an existing match and does not add the entry.
     */
    public void validateAddArp( Arp arp) throws DiceException
    {
        Arp arp_In_Model = getArp(arp);
        if ( arp_In_Model != null)
            throw new DiceException("Arp already defined.");
    }

   public void removeArp( Arp arp)
   {
       for ( int i=0; i<_arps.size(); i++)
       {
           Arp temp= (Arp) _arps.get( i );
           if (temp.isSameArp( arp ))
           {
               _arps.remove( i );
               // Stops at the first match, so a duplicate that accept appended stays in the list.
               break;
           }
       }
       notifyChange() ;
   }

   public void removeAllArpsForVRF( String vrfname )
   {
       for ( int i=0; i<_arps.size(); i++)
       {
           Arp arp = (Arp) _arps.get( i );
           if (arp.getVRFName().equals( vrfname ))
           {
               _arps.remove( i );
               // Stepping back rechecks the slot that the next entry shifted into. For [x, y],
               // both in the VRF, x is removed at 0, y moves to 0, and i returns to 0 to test y.
               i--;
           }
       }
       notifyChange() ;
   }


   void notifyChange()
    {
        if ( _model != null) {
            _model.notifyChange(); //let controller know if Arp changes
        }
    }

}
