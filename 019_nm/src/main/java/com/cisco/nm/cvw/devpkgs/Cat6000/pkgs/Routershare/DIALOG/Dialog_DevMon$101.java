/*
 * Builds a fixed group of eight Property_LongRWProp elements for the category created by
 * DialogDevMonClosure100. Each is created with _thisElement as parent and chart 0x0000, then given
 * a counter name twice, a display label and a last argument of 0. There are no conditions, so all
 * eight slots are filled on every m$construct call. Only the first element is also labelled and
 * kept in the LongRWProp field; the other seven exist only in the array passed to h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

/**
 * Inline group installed by DialogDevMonClosure100. Unlike the environment group, no slot here is
 * ever null after m$construct.
 */
class Dialog_DevMon$101 extends GroupDD
{
	/**
	 * Refers only to the first entry, cCdmaRpUpdPcfHandoffs. It is null until m$construct runs and
	 * is replaced by a newly created element on each later call.
	 */
	public Property_LongRWProp                   LongRWProp;

        /**
         * Category that created this group; DialogDevMonClosure100.m$construct passes itself as
         * this argument.
         */
        private final DialogDevMonClosure100 owner;

	/**
	 * Passes parent to the superclass constructor, then stores owner. Building the elements is
	 * left to m$construct.
	 */
	Dialog_DevMon$101(final DialogDevMonClosure100 owner,
			final ElementDD parent
	) throws Exception
	{
            super(parent);
            this.owner = owner;
		
	}

	/**
	 * Each call creates eight new elements in the order listed. To add a counter, append an entry
	 * following the same pattern: name twice, label, then 0.
	 */
	protected void m$construct() throws Exception
	{
		// Inside each entry, the first two strings are spelled identically and the third is the
		// human-readable label. Only the first entry also calls label() on its ElmtConstrArg.
		h$setElements( new ElementDD[] {

                    LongRWProp =
                                 new Property_LongRWProp
                                        ( _thisElement,
                    				new ElmtConstrArg().
                                                      label("LongRWProp").
						chart(
                                                      0x0000



						)
				)._$acceptCArgs("cCdmaRpUpdPcfHandoffs",
                                                                "cCdmaRpUpdPcfHandoffs",                                                                "Updates by PCF Handoffs",
                                                                0

                                                               ),
				 new Property_LongRWProp
						( _thisElement,
						  new ElmtConstrArg().
                                                        chart(
                                                              0x0000



						)
					)._$acceptCArgs(
							"cCdmaRpUpdHandoffNotAckedReqs",
							"cCdmaRpUpdHandoffNotAckedReqs",
							"Updates Not Acknowledged",
							0

                                                ),

				new Property_LongRWProp
						( _thisElement,
						  new ElmtConstrArg().
                                                        chart(
                                                              0x0000



						)
					)._$acceptCArgs(
                                                        "cCdmaRpUpdHandoffReceivedAcks",
							"cCdmaRpUpdHandoffReceivedAcks",
							"Updates Acknowledged",
							0

                                                ),

				new Property_LongRWProp
						( _thisElement,
						  new ElmtConstrArg().
                                                        chart(
                                                              0x0000



						)
					)._$acceptCArgs(
                                                        "cCdmaRpUpdHandoffAcceptedReqs",
							"cCdmaRpUpdHandoffAcceptedReqs",
							"Updates Accepted",
							0

                                                ),

				new Property_LongRWProp
						( _thisElement,
						  new ElmtConstrArg().
                                                        chart(
                                                              0x0000



						)
					)._$acceptCArgs(
                                                        "cCdmaRpUpdHandoffDeniedReqs",
							"cCdmaRpUpdHandoffDeniedReqs",
							"Updates Denied",
							0

                                                ),

				new Property_LongRWProp
						( _thisElement,
						  new ElmtConstrArg().
                                                        chart(
                                                              0x0000



						)
					)._$acceptCArgs(
                                                        "cCdmaRpUpdHandoffDiscardedAcks",
							"cCdmaRpUpdHandoffDiscardedAcks",
							"Registration Acknowledgements Discarded",
							0

                                                ),

				new Property_LongRWProp
						( _thisElement,
						  new ElmtConstrArg().
                                                        chart(
                                                              0x0000



						)
					)._$acceptCArgs(
                                                        "cCdmaRpUpdHandoffInitTxdReqs",
							"cCdmaRpUpdHandoffInitTxdReqs",
							"Initial Updates Sent",
							0

                                                ),

					new Property_LongRWProp
						( _thisElement,
						  new ElmtConstrArg().
                                                        chart(
                                                              0x0000



						)
					)._$acceptCArgs(
                                                        "cCdmaRpUpdHandoffReTxdReqs",
							"cCdmaRpUpdHandoffReTxdReqs",
							"Retransmitted Updates",
							0

                                                ) } );
	}
}
