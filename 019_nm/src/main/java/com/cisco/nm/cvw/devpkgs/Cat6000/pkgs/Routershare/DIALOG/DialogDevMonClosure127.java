/*
 * Builds a dialog group of six read-write long properties, each bound to one counter identifier
 * (passed twice) and a caption about PPP connection compression. m$construct creates every
 * property on _thisElement with chart(0) and keeps the first in the public LongRWProp field. It
 * then hands all six, as one fixed array, to h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class DialogDevMonClosure127 extends GroupDD
{
	/**
	 * The DialogDevMonClosure126 instance given to the constructor, held for the life of this
	 * group.
	 */
	private final DialogDevMonClosure126 owner;

	DialogDevMonClosure127 ( DialogDevMonClosure126 owner, ElementDD element ) throws Exception
	{
		super( element );
		this.owner = owner;
	}
	/**
	 * Null until m$construct runs; afterwards it is the same object as negotiatedCompression, the
	 * first array entry, so callers can reach that property directly.
	 */
	public Property_LongRWProp LongRWProp;
	protected void m$construct ( ) throws Exception
	{
		// Only this first property gets the label LongRWProp; the other five are built with
		// chart(0) alone.
		final Property_LongRWProp negotiatedCompression = new Property_LongRWProp( _thisElement,
																		  new ElmtConstrArg().label( "LongRWProp" )
																		  .chart( 0 ) )
		._$acceptCArgs( "cCdmaPppCompressNegoCons", "cCdmaPppCompressNegoCons",
						"PPP Connections With Negotiated Compression", 0 );
		LongRWProp = negotiatedCompression;
		final Property_LongRWProp microsoftCompression = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaPppCompressMsftCons", "cCdmaPppCompressMsftCons",
						"PPP Connections With Microsoft Compression", 0 );
		final Property_LongRWProp ascendCompression = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaPppCompressAscendCons", "cCdmaPppCompressAscendCons",
						"PPP Connections With Ascend Compression", 0 );
		final Property_LongRWProp stackCompression = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaPppCompressStackCons", "cCdmaPppCompressStackCons",
						"PPP Connections With Statck Compression", 0 );
		final Property_LongRWProp deflateCompression = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaPppCompressDeflateCons", "cCdmaPppCompressDeflateCons",
						"PPP Connections With Deflate Compression", 0 );
		final Property_LongRWProp otherCompression = new Property_LongRWProp( _thisElement,
																		   new ElmtConstrArg().chart( 0 ) )
		._$acceptCArgs( "cCdmaPppCompressOtherCons", "cCdmaPppCompressOtherCons",
						"PPP Connections With Other Compression", 0 );
		// The array order is the order given to h$setElements, so a new property must be both
		// created above and listed here.
		final ElementDD[] elements = {
			negotiatedCompression, microsoftCompression, ascendCompression, stackCompression, deflateCompression,
			otherCompression
		};
		h$setElements( elements );
	}
}
