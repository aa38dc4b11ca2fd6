/*
 * Sends ICMP echo requests over one static raw socket and adds a device object to the caller's
 * vector for each matching reply. pingDevices splits the addresses into groups of GROUPPINGS and
 * sends each group through locpingDevices and doPing, waiting eight seconds after the last send of
 * each group. Outstanding requests are kept in workfailedPings, keyed by sequence number. run()
 * reads replies until a read fails or times out, and a matching reply moves its device into
 * cacheList and removes its entry. retryRemaining resends what is left, for up to MAXRETRY rounds,
 * and open() must come first because every send and read uses the static socket.
 */
package com.cisco.nm.discovery.util;

import com.cisco.nm.discovery.deviceinfo.DeviceInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.savarese.rocksaw.net.RawSocket;
import org.savarese.vserv.tcpip.ICMPEchoPacket;
import org.savarese.vserv.tcpip.OctetConverter;

/**
 * java native ping : uses RawSocket
 * to send and receive icmp message.
 */
public class MNativePing implements Runnable {

	/**
	 * Requests still awaiting a reply, mapping an Integer sequence number to its MPing; an entry
	 * leaves on a matching reply or once its retry count reaches MAXRETRY.
	 */
	private Hashtable   workfailedPings = new Hashtable();
	private Vector      cacheList = new Vector();
	/**
	 * With the default of 1, pingDevices never calls retryRemaining and doPing drops any entry it
	 * is asked to resend.
	 */
	public static int   MAXRETRY = 1 ;
	public static int   TIMEOUT  = 1000;
	private static Log _log = LogFactory.getLog(MNativePing.class);
	public String      methodName = "PING";
	private long 		sttime = 0;
	private long 		endtime = 0;
	/**
	 * Written into every echo request; run() accepts only replies that carry this same identifier.
	 */
	private int 		processID = 0xFFFF;
	/**
	 * Next sequence number to hand out; locpingDevices increments it once per newly pinged
	 * address.
	 */
	private int			sequence=1;
	private static RawSocket socket;
	public boolean  stopThread = false;
	/**
	 * Time of the most recent send; waitForTimeout and isTimedout measure from here.
	 */
	private long lastPingTime=0;
	private boolean startReceiver=false;
	private ThreadGroup thg1= new ThreadGroup("ping");
	/**
	 * Static, so a lowered value is shared by every instance for the rest of the run.
	 */
	private static int GROUPPINGS=25;
	public boolean readonly=false;
	private int locRetry=1;
	private DeviceObject devObject=null;
	Integer lastSeq=null;

	static {
		// MAXPING can only lower the group size: MAXPING=10 gives 10, MAXPING=40 leaves 25, and an
		// unparsable value keeps maxPingSize at 25, so nothing changes.
		String tmpSTR = System.getProperty("MAXPING");
		if(tmpSTR!=null) {
			int maxPingSize=25;
			try {
				maxPingSize=Integer.parseInt(tmpSTR.trim());
			} catch(RuntimeException re) {
				_log.error("getting max ping got runtime exception "+re);
			} catch(Exception e) {
				_log.error("getting max ping got exception "+e);
			}
			if(maxPingSize<GROUPPINGS) GROUPPINGS=maxPingSize;
		}
	}
	/**
	 * 
	 * @param cacheList vector for updating result
	 * @param proID  identifier put into the echo requests
	 */
	public MNativePing(Vector cacheList, int proID) {
		this.processID=proID;
		// Replaces the field's own Vector, so replies are appended straight into the caller's
		// vector.
		this.cacheList = cacheList;
		sequence=1;
		workfailedPings.clear(); 
	}
	/**
	 * sets the device whose hop counts are copied into found devices
	 */
	public void setDeviceObject(DeviceObject docObj) {
		this.devObject = docObj;
	}
	/**
	 * open ping socket
	 * @throws IOException
	 */
	public static void open() throws IOException {
		if (_log.isInfoEnabled()) {
			_log.info("entering opening ping socket");
		}
		int sec=RawSocket.getProtocolByName("icmp");
		System.out.println("sec Rawsock value is "+sec);
		try
		{
			socket = new RawSocket();

			socket.open(2, sec);
			socket. setSendTimeout(TIMEOUT);
			socket.setReceiveTimeout(TIMEOUT);
			socket.setSendBufferSize(256512);
			socket.setReceiveBufferSize(256512);
			socket.setUseSelectTimeout(true);

		}catch(SocketException se)
		{
			socket.setUseSelectTimeout(true);
			socket.setSendTimeout(TIMEOUT);
			socket.setReceiveTimeout(TIMEOUT);
			socket.setSendBufferSize(256512);
			socket.setReceiveBufferSize(256512);
		}
		if (_log.isInfoEnabled()) {
			_log.info("exiting opening ping socket");
		}
	}

	private boolean isPending(InetAddress ia) {
		// Linear scan by destination, so an address already awaiting a reply is not given a second
		// sequence number.
		Enumeration en=workfailedPings.elements();
		while(en.hasMoreElements()) {
			if(((MPing)en.nextElement()).getDestAddress().equals(ia)) return true;
		}
		return false;
	}

	public void clear() {
		workfailedPings.clear();
	}
	/**
	 * close ping socket
	 */
	public static void close() { 
		try {
			// After closing, the thread yields and sleeps 600 ms before returning; any failure is
			// logged only at debug level.
			socket.close();
			Thread.yield();
			try {
				Thread.sleep(600);
			}catch(InterruptedException ie) { 
			}
		}catch(Exception e) {
			if (_log.isDebugEnabled()) {
				_log.debug(" closing ping socket failed "+e);
			}
		}	
	}

	/**
	 * default method is ping , through this we can specify others
	 * @param meName
	 */
	public void setMethodName(String meName) {
		methodName=meName;
	}

	public String getMethodName() {
		return methodName;
	}
	/**
	 * return if no ping is waiting for a reply
	 */
	public boolean completedPing() {
		// True once every request has been answered or given up on.
		if(workfailedPings.size()==0) return true;
		else return false;
	}

	/**
	 * resends pings still waiting for a reply, in groups, until MAXRETRY is reached
	 */
	private void retryRemaining() { 
		boolean flag=true;
		int i=0;
		// Each round resends every pending entry under its original sequence number, pausing after
		// each GROUPPINGS sends; flag records unpaused sends so a trailing wait follows, and run()
		// then collects replies. With MAXRETRY 3, rounds run at locRetry 1 and 2.
		while(locRetry<MAXRETRY) { //retry here
			Enumeration em=workfailedPings.keys(); 
			while(em.hasMoreElements()) {
				MPing mp=(MPing)workfailedPings.get(em.nextElement());
				doPing(mp.getDestAddress(), mp.getSequnce());
				i++;
				flag=false;
				if(i>=GROUPPINGS) {
					this.waitForTimeout();
					flag=true;
					i=0;
				}
			}
			if(!flag) this.waitForTimeout(); 
			lastPingTime=System.currentTimeMillis();
			run(); //again retry
			locRetry++;
		}
	}
	/**
	 * method to resend ping for all pings still waiting for a reply
	 *
	 */
	public void retry() {
		if (_log.isInfoEnabled()) {
			_log.info("entering retry "+workfailedPings.size());
		}
		// Resends each pending entry once, without waiting or reading replies.
		Enumeration em=workfailedPings.keys();
		while(em.hasMoreElements()) {
			MPing mp=(MPing)workfailedPings.get(em.nextElement());
			doPing(mp.getDestAddress(), mp.getSequnce());
		}
		if (_log.isInfoEnabled()) {
			_log.info("exiting retry "+workfailedPings.size());
		}
	}

	/**
	 * to notify that echoreply has received
	 */
	public void notifyEchoReply(InetAddress ip, Integer sequence){
		if (_log.isInfoEnabled()) {
			_log.info("entering notifyEchoReply for ip "+ip);
		}
		try {
			// Copies the hop limits from devObject, with the current L3 hop set one higher; if
			// anything here throws, the error is logged and the entry may stay pending.
			DeviceObject devObj=new DeviceObject(new DeviceInfo());
			devObj.getDeviceInfo().setDeviceFoundMethod(methodName);
			devObj.getDeviceInfo().setIPAddress(ip);
			if(devObject!=null) {
				devObj.setMaxL2Hop(devObject.getMaxL2Hop());
				devObj.setCurrentL2Hop(devObject.getCurrentL2Hop());
				devObj.setMaxL3Hop(devObject.getMaxL3Hop());
				devObj.setCurrentL3Hop(devObject.getCurrentL3Hop()+1);
			}
			cacheList.addElement(devObj);
			workfailedPings.remove(sequence);
		}catch(Throwable e) {
			_log.fatal("NotifyEchoReply got exception "+e,e); 
		}
		if (_log.isInfoEnabled()) {
			_log.info("exiting notifyEchoReply for ip "+ip);
		}

	}
	/**
	 * 
	 * @return returns dummy "7.7.7.7" InetAddress
	 */
	public InetAddress getDummyAddress() {
		try {
			// This address is what run() passes to socket.read; null comes back if the lookup
			// fails.
			return InetAddress.getByName("7.7.7.7");
		}catch(Exception e) {
			if (_log.isInfoEnabled()) {
				_log.info("getDummyAddress got exception "+e);
			}
		}
		return null;
	}

	/**
	 * Layout: 5 header words give 20 IP bytes, plus an 8-byte ICMP header and 56 data bytes, for
	 * 84 in all; the send time is stored as a long at offset 20 + 8 = 28.
	 */
	private void initICMPEchoPacket(ICMPEchoPacket packet, byte []data) {
		packet.setData(data);
		packet.setIPHeaderLength(5);
		packet.setICMPDataByteLength(56);
		packet.setType(8);
		packet.setCode(0);

		int offset = packet.getIPHeaderByteLength()
		+ packet.getICMPHeaderByteLength();
		packet.getICMPPacketByteLength();

		OctetConverter.longToOctets(System.currentTimeMillis(), data, offset);
	}
	private ICMPEchoPacket initICMPEchoReplyPacket(byte []data) {
		// Lays the same 20-byte IP header and 56-byte data layout over a received buffer so its
		// header fields can be read.
		ICMPEchoPacket packet = new ICMPEchoPacket(1);
		packet.setData(data);
		packet.setIPHeaderLength(5);
		packet.setICMPDataByteLength(56);
		packet.setType(0);
		packet.setCode(0);

		int offset = packet.getIPHeaderByteLength()
		+ packet.getICMPHeaderByteLength();
		packet.getICMPPacketByteLength();
		return packet;
	}
	/**
	 * method to wait till firstcall has to sent
	 *
	 */
	private  void waitSendPacket() {
		while (true) {
			if (_log.isTraceEnabled()) {
			}
			// Polls every 500 ms until stopThread is set or at least one request is pending.
			if(stopThread || workfailedPings.size()!=0) break;
			try
			{Thread.sleep(500); //sleep 500 msec
			}
			catch(InterruptedException ie) { 
				if (_log.isInfoEnabled()) {
					_log.info("waitSendPacket got InterruptedException exception "+ie);
				}
			}
		}
	}
	/**
	 * to print socket buffer sizes
	 *
	 */
	public void printBufferSize() {
		try {
			System.out.println(socket.getUseSelectTimeout()+" bef" +"selecttimeout "+socket.getSendBufferSize()+" rcv size "+socket.getReceiveBufferSize());
		}catch(Exception e) {
		}
	}
	private boolean isTimedout() {
		// With TIMEOUT 1000, true once more than 1500 ms have passed since the last send.
		if((System.currentTimeMillis()-lastPingTime)>(TIMEOUT*1.5)) return true;
		else return false;
	}
	public void run() {  
		if (_log.isInfoEnabled()) {
			_log.info("entering run method ");
		}
		ICMPEchoPacket packet=null;
		MPing mping=null;
		try {
			byte[] buffer = new byte[84];

			// Each pass reads one datagram into a fresh 84-byte buffer; the loop also ends when
			// stopThread is set after a valid-identifier reply.
			while (true) { 
				buffer = new byte[84]; 
				try {
					 // A receive timeout raises InterruptedIOException and ends the loop; any
					 // other read error is logged and ends the loop as well.
					 int rd=socket.read(getDummyAddress(), buffer);
						 if(rd<0) {
							 _log.debug(" read record socket got less data");
						 }
				}catch(InterruptedIOException e) {
					if (_log.isInfoEnabled()) {
						_log.info("read got interrupted exception "+e);
					} 
					try
					{Thread.sleep(500); //sleep 500 msec
					}
					catch(InterruptedException ie) {
						break;
					}
					break;

				}catch(Exception e) {
					if (_log.isDebugEnabled()) {
						_log.debug(" socket read got exception "+e,e);
					}
					break;
				}
				packet = initICMPEchoReplyPacket(buffer);
				// An ICMP type 4 message caps the group size at 20.
				if(packet.getType()==4 && GROUPPINGS>20) {
					GROUPPINGS=20;
				}
				if(packet.getType()==0 || packet.getType()==5) {
					_log.info(" got Dest response "+packet.getDestinationAsInetAddress()+" id " +packet.getIdentifier()+ " source "+packet.getSourceAsInetAddress()+" seq "+packet.getSequenceNumber()+ " code "+packet.getCode()+" protocol"+packet.getProtocol());

					// Only replies with this instance's identifier and a real source address
					// count, and only for sequence numbers that are still pending.
					if(packet.getIdentifier()==processID &&  !packet.getSourceAsInetAddress().getHostAddress().equals("0.0.0.0")) {
						Integer seq=new Integer(packet.getSequenceNumber());
						if(workfailedPings.containsKey(seq)) {
							Integer key=new Integer(packet.getSequenceNumber());
							//check if its replied by the same device
							if(((MPing)workfailedPings.get(key)).getDestAddress().equals(packet.getSourceAsInetAddress()) || packet.getType()!=0) {;
							}
							else {
								_log.debug("ping reply device "+packet.getSourceAsInetAddress()+ " is different, then expected "+((MPing)workfailedPings.get(key)).getDestAddress()+"discarding it");
								continue;
							}
							// The device is recorded under the address originally pinged, not the
							// packet's source.
							this.notifyEchoReply(((MPing)workfailedPings.get(key)).getDestAddress(),key);
						}
						if(stopThread) break;
					}
				}
				else {
					_log.debug(" icmp return type is "+packet.getType() + " pkt source "+packet.getSourceAsInetAddress()+" pkt dest "+packet.getDestinationAsInetAddress());
				}
			} 
		}catch(Exception e) {
			e.printStackTrace();
			if (_log.isDebugEnabled()) {
				_log.debug(" for ip  got exception "+e);
			}
			if(mping!=null) workfailedPings.remove(mping.getDestAddress()); //clear it from list
		}
		if (_log.isInfoEnabled()) {
			_log.info("exiting run method ");
		}
	}
	/**
	 * send echo request, if sending fails wait 15 sec and send once more
	 */
	private void doPing(InetAddress dest, Integer sequence) {
		if (_log.isInfoEnabled()) {
			_log.info("entering doPing for ip "+dest);
		}
		MPing mping=null;
		int i=0;
		// A new sequence registers a fresh MPing, which starts at retry 1. With MAXRETRY 3, the
		// first resend raises it to 2, the second to 3, and the third removes the entry without
		// sending.
		mping=(MPing)workfailedPings.get(sequence);
		if(mping==null) {
			mping=new MPing(MNativePing.socket,processID,dest);
			mping.setSequence(sequence);
			workfailedPings.put(sequence, mping);
		}
		else {
			if(_log.isTraceEnabled()) {
				_log.trace(" ping cur retry ip "+mping.getRetry()+" max retry "+MAXRETRY);
			}
			if(mping.getRetry()>=MAXRETRY) {
				workfailedPings.remove(sequence); //clear it from list
				if (_log.isDebugEnabled()) {
					_log.debug(" ping max retry completed for ip "+dest);
				}
				return ;
			}
			mping.incRetry();
		}
		i=0;
		IOException ex=null;
		// Up to two send attempts, with a 15-second sleep after each failure; lastPingTime is
		// updated even if both fail.
		while(i<2) {
			ex=null;
			try {
				_log.debug(" socket state before sending "+MNativePing.socket.getReceiveBufferSize()+" address "+dest+" iseror"+MNativePing.socket.foundError()); 
				mping.sendEchoRequest(sequence);
				lastSeq=new Integer(sequence.intValue());
			}catch (IOException e) {
				ex=e;
				e.printStackTrace();
				if (_log.isDebugEnabled()) {
					_log.debug(sequence+" sending ping request for ip "+dest+" got exception "+RawSocket.__getErrorMessage(),ex);
				}
			}
			if(ex==null) break;
			try
			{Thread.sleep(15000); //sleep 15000 msec
			}
			catch(InterruptedException ie) {
			}
			i++;
		}
		lastPingTime=System.currentTimeMillis();
		if (_log.isInfoEnabled()) {
			_log.info("exiting doPing for ip "+dest);
		}
	}

	/**
	 * we will wait 8 sec after the last ping for the device responses
	 */
	private void  waitForTimeout() {
		long tid=8000;  
		// Waits in 500 ms steps until more than 8000 ms have passed since lastPingTime, that is,
		// since the group's last send.
		while(System.currentTimeMillis()-lastPingTime<=tid) {
			try
			{Thread.sleep(500); //sleep 500 msec
			}
			catch(InterruptedException ie) {
				if (_log.isInfoEnabled()) {
					_log.info("waitForTimeout got InterruptedException exception "+ie);
				}
			}
		}
	}

	/**
	 * method will send ping packet and wait till the timeout has happend
	 */
	public void pingDevices(Vector ips) {
		Vector in=new Vector();
		Enumeration em=ips.elements();
		boolean flag=true;

		// Example: 60 addresses with GROUPPINGS 25 go out as groups of 25, 25 and 10, each
		// followed by a wait; flag is false while a partial group is still unsent. Each element
		// must be a String.
		while(em.hasMoreElements()) {
			in.addElement((String)em.nextElement());
			if(in.size()>=GROUPPINGS) {
				locpingDevices(in); 
				this.waitForTimeout();
				flag=true;
				in.clear();
			}
			else {
				flag=false;
			}
		}
		if(!flag) { 
			locpingDevices(in);
			this.waitForTimeout();
		}
		lastPingTime=System.currentTimeMillis();

		// Replies are read only here and in later retry rounds, after all groups have been sent.
		run(); //collect replies
		locRetry=1;
		if(MAXRETRY>locRetry) { //we have to retry 
			this.retryRemaining();
		}

	}
	/**
	 * method will send ping packet for each ip in the list
	 */
	public void locpingDevices(Vector ips) {
		if (_log.isInfoEnabled()) {
			_log.info("entering pingDevices "+ips);
		}

		InetAddress ia=null;
		startReceiver=false;
		Enumeration em=ips.elements();

		while(em.hasMoreElements()) {
			String host=(String)em.nextElement();
			try {
				// A failed lookup or send is logged and the loop moves on to the next host; each
				// new address takes the next sequence number.
				ia=InetAddress.getByName(host);
				if(isPending(ia)) {
					if (_log.isInfoEnabled()) {
						_log.info("doPing already working for ip "+ia);
					}
					continue;
				}
				if (_log.isInfoEnabled()) {
					_log.info("going to ping  "+ia);
				}	
				doPing(ia,new Integer(sequence++));
				if (_log.isInfoEnabled()) {
					_log.info("completed ping for  "+ia);
				}	
			}catch(Exception e) {
				e.printStackTrace();
				if (_log.isDebugEnabled()) {
					_log.debug(" pinging ip "+ia+" got exception "+e,e);
				}
			}
		}
		if (_log.isInfoEnabled()) {
			_log.info("exiting pingDevices");
		}
	}

}
