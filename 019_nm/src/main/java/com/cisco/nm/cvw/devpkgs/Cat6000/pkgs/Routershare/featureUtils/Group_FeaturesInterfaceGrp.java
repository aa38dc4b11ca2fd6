/*
 * Builds a named dialog group holding a three-column table of the interfaces listed in a
 * feature-enabled index array. Construction walks one interface column twice, once for each row's
 * integer index and once for its string value. ProcessFeatureIfEntry then joins those rows with
 * the requested indexes into NIfEntry objects. The three column properties share the resulting
 * procsdIfEntry array, so row i of every column describes the same interface.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.featureUtils;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

import java.util.Hashtable;

public class Group_FeaturesInterfaceGrp extends GroupDD implements GeneratedIf {

    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public int[] iaFeatureEnabledIfInd;
    /**
     * Per walked row, the instance index components; only the first component of each row is used
     * as the ifIndex key.
     */
    public int[][] iaIfIndex;
    public String[] saIfDescr;
    /**
     * One slot per feature-enabled index, in the same order; null when building fails.
     */
    public NIfEntry[] procsdIfEntry;
    public Property__iIfIndexProp _iIfIndexProp;
    public Property__sIfDescrProp _sIfDescrProp;
    public Property__sIfAliasProp _sIfAliasProp;
    public TableDD tabIfTable;

    /**
     * Creates the group with no constructor argument, fills it from the given indexes and
     * registers it on the category; a failed walk escapes as an exception.
     */
    public static void create( CategoryDD c, int [] p$iaFeatureEnabledIfInd ) throws Exception {
        c.h$setNamedGroup(
            new Group_FeaturesInterfaceGrp(c,null)._$acceptCArgs( p$iaFeatureEnabledIfInd )
        );
    }
    public Group_FeaturesInterfaceGrp( ElementDD parent, ElmtConstrArg ElmtConstrArg ) {
        super(parent,ElmtConstrArg);
        _descriptor = Descriptor._Object;
        _label = "FeaturesInterfaceGrp";
    }

    /**
     * Order matters: the feature indexes and both walk results must be in place before
     * buildIfEntries, and procsdIfEntry must exist before m$construct hands it to the column
     * properties.
     */
    public Group_FeaturesInterfaceGrp _$acceptCArgs( int [] p$iaFeatureEnabledIfInd ) throws Exception {
        iaFeatureEnabledIfInd = p$iaFeatureEnabledIfInd;
        $so0 = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.2.1.2.2.1.2"));
        iaIfIndex = intIndexRows();
        $so1 = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.2.1.2.2.1.2"));
        saIfDescr = stringRows();
        procsdIfEntry = buildIfEntries();
        m$construct();
        return this;
    }

    /**
     * Throws if the walk fails, so the device error reaches the caller.
     */
    private int[][] intIndexRows() {
        try	{
            return $so0.rows().intIndex();
        }
        catch(Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Throws if the walk fails, like intIndexRows; the row order matches intIndexRows because both
     * read the same column.
     */
    private String[] stringRows() {
        try	{
            return $so1.rows().stringVal();
        }
        catch(Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Unlike the two walks, a failure here is swallowed and leaves procsdIfEntry null, so
     * construction still completes.
     */
    private NIfEntry[] buildIfEntries() {
        try {
            return ProcessFeatureIfEntry( iaFeatureEnabledIfInd, iaIfIndex, saIfDescr );
        }
        catch( Exception exception ) {
            return null;
        }
    }

    protected void m$construct() throws Exception {
        // All three columns receive the same procsdIfEntry array; m$getHeight returns a fixed 5
        // whatever the entry count.
        h$setElements( new ElementDD[] {
            tabIfTable = new TableDD( _thisElement, new
			ElmtConstrArg().label( "tabIfTable" )) {
                protected void m$init() throws Exception {
                    _descriptor = Descriptor._Object;
                }
                protected int m$getHeight() throws Exception {
                    return 5;
                }
            }
			.h$set( new PropertyDD[] {
		        _iIfIndexProp = new Property__iIfIndexProp( _thisElement, new
				ElmtConstrArg().label("_iIfIndexProp"))
		.
       		_$acceptCArgs( procsdIfEntry )
		,
		        _sIfDescrProp = new Property__sIfDescrProp( _thisElement, new
				ElmtConstrArg().label("_sIfDescrProp"))
		.
		_$acceptCArgs( procsdIfEntry )
		,
		        _sIfAliasProp = new Property__sIfAliasProp( _thisElement, new
				ElmtConstrArg().label("_sIfAliasProp"))
		.
		_$acceptCArgs( procsdIfEntry )
			})
        });
    }


    /**
     * Uses a Hashtable keyed by ifIndex so each feature lookup avoids a scan. Example: walked
     * indexes {1,2,3} with descriptions {a,b,c} and feature indexes {3,9} give [(3,a→c), null]: 3
     * finds (3,c), and 9 is absent from the walk, so its slot stays null.
     */
    NIfEntry[] ProcessFeatureIfEntry( int []  iaFeatureIfInd, int [][] iaIfInd, String [] saIfDes ) {
        // Looks up the entry of each feature-enabled interface by its ifIndex
        try {
            int  iFeatureIfLen = iaFeatureIfInd.length;
            NIfEntry[] ifEntryObjArray = new NIfEntry[iFeatureIfLen];

            int iCompleteIfLen = saIfDescr.length;
            // Capacity equals the row count and the load factor is 1.0, so all rows fit without a
            // rehash.
            Hashtable hIfTable = new Hashtable( iCompleteIfLen, (float)1.0 );
            for ( int i=0; i < iCompleteIfLen; i++) {
                // A repeated ifIndex keeps only the last row's entry; iaIfInd needs at least as
                // many rows as the descriptions, or the index error is caught below.
                hIfTable.put( new Integer( iaIfInd[i][0] ), new NIfEntry( iaIfInd[i][0], saIfDescr[i] ));
            }

            for ( int j=0; j < iFeatureIfLen; j++) {
                ifEntryObjArray[j] = (NIfEntry)hIfTable.get( new Integer( iaFeatureIfInd[ j ]) );
            }
            return ifEntryObjArray ;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }


}
