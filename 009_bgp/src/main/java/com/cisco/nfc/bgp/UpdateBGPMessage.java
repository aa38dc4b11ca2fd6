/*
 * Parses the body of a BGP UPDATE message from readBuf into three lists: withdrawn prefixes, known
 * path attributes and advertised prefixes. The body is read in order: a two-byte withdrawn length
 * followed by that many bytes of prefixes, a two-byte attributes length followed by that many
 * bytes of attributes, then prefixes filling every byte left in the buffer.
 */
package com.cisco.nfc.bgp;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class UpdateBGPMessage extends BGPMessage {

    static BGPLogger logger =
	(BGPLogger)BGPLogger.getLogger(UpdateBGPMessage.class);

    private List withdrawnRoutes = new ArrayList();
    private List pathAttributes;
    private List advertisedRoutes;

    public UpdateBGPMessage(ByteBuffer b, ByteBuffer readBuf) throws IOException {
	super(b);
	int bytesRead = 19;

	int withdrawnRoutesLength = readBuf.getShort();

	if (logger.isDebugEnabled())
	    logger.debug("bgp.update.msg.withdrawn.length", 
			 String.valueOf(withdrawnRoutesLength));

	int totalBytes = 0;
	// Bytes are counted by position deltas, so the loop ends once the consumed bytes reach the
	// declared length; a length of zero skips it.
	while (totalBytes < withdrawnRoutesLength) {
	    int currentPos = readBuf.position();
	    IPPrefix ipPrefix = IPPrefix.getIPPrefix(readBuf);
	    totalBytes+=(readBuf.position()-currentPos);

	    if (logger.isDebugEnabled())
		logger.debug("bgp.update.msg.parsed.prefix", ipPrefix);

	    withdrawnRoutes.add(ipPrefix);
	}

	bytesRead+=totalBytes;

	pathAttributes = new ArrayList();
	int attrsLength = readBuf.getShort();

	if (logger.isDebugEnabled())
	    logger.debug("bgp.update.msg.attributes.length", 
			 String.valueOf(attrsLength));

	totalBytes = 0;
	while (totalBytes < attrsLength) {
	    int currentPos = readBuf.position();
	    PathAttribute pathAttr = null;

	    // The absolute get peeks at the type byte after the flags without moving the position, so
	    // the chosen constructor still reads the whole header itself. The byte is signed, so codes
	    // above 127 become negative and take the default branch.
	    int type = readBuf.get(currentPos+1);

	    switch (type) {
		case PathAttribute.ORIGIN:
		    pathAttr = new OriginPathAttribute(readBuf);
		    break;
		case PathAttribute.AS_PATH:
		    pathAttr = new ASPathPathAttribute(readBuf);
		    break;
		case PathAttribute.NEXT_HOP:
		    pathAttr = new NextHopPathAttribute(readBuf);
		    break;
		case PathAttribute.MED:
		    pathAttr = new MEDPathAttribute(readBuf);
		    break;
		case PathAttribute.LOCAL_PREF:
		    pathAttr = new LocalPrefPathAttribute(readBuf);
		    break;
		case PathAttribute.ATOMIC_AGGREGATE:
		    pathAttr = new AtomicAggregatePathAttribute(readBuf);
		    break;
		case PathAttribute.AGGREGATOR:
		    pathAttr = new AggregatorPathAttribute(readBuf);
		    break;
		case PathAttribute.COMMUNITY:
		    pathAttr = new CommunityPathAttribute(readBuf);
		    break;
		case PathAttribute.ORIGINATOR_ID:
		    pathAttr = new OriginatorIDPathAttribute(readBuf);
		    break;
		case PathAttribute.CLUSTER_LIST:
		    pathAttr = new ClusterListPathAttribute(readBuf);
		    break;
		default:
		    pathAttr = new PathAttribute(readBuf);
	    }

	    // Attributes decoded as a plain PathAttribute are logged and dropped; only the known types
	    // are kept.
	    if (pathAttr.getClass() != PathAttribute.class)
		pathAttributes.add(pathAttr);
	    else
		logger.debug("debug", "discarding unknown attribute type=" +
			     pathAttr.getType() + ", length=" + pathAttr.getLength() );

	    // Each attribute reports its own bytesRead, which moves the loop toward attrsLength.
	    totalBytes += pathAttr.getBytesRead();
	}

	bytesRead+=totalBytes;

	advertisedRoutes = new ArrayList();
	// Advertised prefixes have no length field; they are whatever remains in readBuf after the
	// attributes.
	int advertisedRoutesLength = readBuf.remaining();
	totalBytes = 0;
	if (logger.isDebugEnabled())
	    logger.debug("bgp.update.msg.advertised.length", 
			 String.valueOf(advertisedRoutesLength));

	while (totalBytes < advertisedRoutesLength) {
	    int currentPos = readBuf.position();
	    IPPrefix ipPrefix = IPPrefix.getIPPrefix(readBuf);
	    totalBytes+=(readBuf.position()-currentPos);

	    if (logger.isDebugEnabled())
		logger.debug("bgp.update.msg.parsed.prefix", ipPrefix);

	    advertisedRoutes.add(ipPrefix);
	}
    }

    public ByteBuffer toBytes() { return null; }

    /**
     * Getters return the lists themselves, not copies.
     */
    public List getWithdrawnRoutes() { return withdrawnRoutes; }
    public List getPathAttributes() { return pathAttributes; }
    public List getAdvertisedRoutes() { return advertisedRoutes; }
}
