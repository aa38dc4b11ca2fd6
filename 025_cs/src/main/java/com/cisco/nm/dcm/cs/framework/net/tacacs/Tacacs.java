package com.cisco.nm.dcm.cs.framework.net.tacacs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.Date;
import java.util.Vector;

/**
 * A Java client for the TACACS (terminal access controller access control system) protocol. This class will provide all services for the different
 * functions of : authentication, authorization, and accounting
 */

public class Tacacs implements TC, TacacsAttribute {
    public static final byte TACACS_PASS = 1;

    public static final byte TACACS_FAIL = 2;

    public static final byte TACACS_FOLLOW = 3;

    public static final byte SOCK_NULL = -1;

    public static final int TACACS_HDR_LENGTH = 12;

    public static final int AUTHEN_START_LENGTH = 8;

    public static final int AUTHEN_CONT_LENGTH = 5;

    public static final int AUTHOR_HDR_LENGTH = 8;

    public static final int ACCT_HDR_LENGTH = 9;

    /** Default port used to connect to TACACS server */
    public static final int TACACS_AUTH_PORT = 49;
    
    public static int _SocketTimeout = 5000;

    public static boolean debug = false;

    private int tacacsPort;

    private InetAddress tacacsServer;

    private int secondaryTacacsPort;

    private InetAddress secondaryTacacsServer;

    private int tertiaryTacacsPort;

    private InetAddress tertiaryTacacsServer;

    private Socket tacacsSocket;

    private String tacacsSecret;

    private String tacacsUserName;

    private String tacacsPassword;

    private byte[] tacacsSessionID;

    private boolean tacacsEncrypt;

    private InputStream tacacsInputStream;

    private OutputStream tacacsOutputStream;

    private MersenneTwister mRandom = null;

    private static final SecureRandom SESSION_RANDOM = new SecureRandom();

    private int tacacsSeqNo = 1;

    private byte[] psuedoPad;

    private int[] attrLength;

    private Vector otherAttributes;

    private Vector returnedAttributes;

    private static final int NO_OF_ACS = 3;

    private InetAddress[] acsServer = new InetAddress[NO_OF_ACS];

    private int[] acsPort = new int[NO_OF_ACS];

        static {
           
           String timeout;
           try {
           	timeout = "1000";
                if(timeout != null && !timeout.equals("") ){
                    _SocketTimeout = Integer.parseInt(timeout);
               }
                   debug = true;
             }
               catch(Exception e){}
   }

    /**
     * This class construtor will set all the required parameters to connect to a remote TACACS daemon.
     * 
     * @param rHost
     *            the name or IP of the remote TACACS server
     * @param port
     *            the port used to connect to the TACACS daemon (Default = 49)
     * @param secret
     *            the secret key used to encrypt the current sessions packets.
     * @param enc
     *            switch the encryption scheme ON or OFF
     * @exception UnknownHostException
     *                thrown if the remote host name cannot be resolved.
     */
    public Tacacs(String rHost, int port, String secret, boolean enc) throws SocketException, UnknownHostException, IOException {
        tacacsPort = (port == 0) ? TACACS_AUTH_PORT : port;
        otherAttributes = new Vector();
        tacacsServer = InetAddress.getByName(rHost);
        acsServer[0] = tacacsServer;
        acsPort[0] = tacacsPort;

        // //////////////////////////////////////////////////////////////////////
        // Generate a random number, set the session ID, the secret key and 
        // encryption flag
        // //////////////////////////////////////////////////////////////////////
        tacacsSessionID = newSessionID();
        tacacsSecret = secret;
        tacacsEncrypt = enc;
    }

    /**
     * This class construtor will set all the required parameters to connect to a primary and a secondary remote TACACS daemon.
     * 
     * @param rHost
     *            the name or IP of the remote TACACS server
     * @param port
     *            the port used to connect to the TACACS daemon (Default = 49)
     * @param secondaryrHost
     *            the name or IP of the secondary remote TACACS server
     * @param secondary_port
     *            the port used to connect to the TACACS daemon (Default = 49)
     * @param secret
     *            the secret key used to encrypt the current sessions packets.
     * @param enc
     *            switch the encryption scheme ON or OFF
     * @exception UnknownHostException
     *                thrown if the primary host name cannot be resolved.
     */
    public Tacacs(String rHost, int port, String secondaryrHost, int secondary_port, String secret, boolean enc) throws SocketException, UnknownHostException,
            IOException {
        otherAttributes = new Vector();
        tacacsPort = (port == 0) ? TACACS_AUTH_PORT : port;
        tacacsServer = InetAddress.getByName(rHost);
        secondaryTacacsPort = (secondary_port == 0) ? TACACS_AUTH_PORT : secondary_port;

        try {

            // stays null if no secondary server is set
            secondaryTacacsServer = getServerAddress(secondaryrHost);
        } catch (UnknownHostException e) {
            System.out.println("[" + new Date() + "] " + "Secondary Server is not set :" + secondaryTacacsServer);
        } catch (Exception ex) {
            System.out.println("[" + new Date() + "] " + "Secondary Server gave errors :" + secondaryTacacsServer);
        }
        acsServer[0] = tacacsServer;
        acsPort[0] = tacacsPort;
        acsPort[1] = secondaryTacacsPort;
        acsServer[1] = secondaryTacacsServer;

        // //////////////////////////////////////////////////////////////////////
        // Generate a random number, set the session ID, the secret key and 
        // encryption flag
        // //////////////////////////////////////////////////////////////////////       
        tacacsSessionID = newSessionID();
        tacacsSecret = secret;
        tacacsEncrypt = enc;
    }

    /**
     * This class construtor will set all the required parameters to connect to a primary, secondary, and tertiary remote TACACS daemon.
     * 
     * @param rHost
     *            the name or IP of the remote TACACS server
     * @param port
     *            the port used to connect to the TACACS daemon (Default = 49)
     * @param secondaryrHost
     *            the name or IP of the secondary remote TACACS server
     * @param secondary_port
     *            the port used to connect to the TACACS daemon (Default = 49)
     * @param tertiaryrHost
     *            the name or IP of the tertiary remote TACACS server
     * @param tertiary_port
     *            the port used to connect to the TACACS daemon (Default = 49)
     * @param secret
     *            the secret key used to encrypt the current sessions packets.
     * @param enc
     *            switch the encryption scheme ON or OFF
     */
    public Tacacs(String rHost, int port, String secondaryrHost, int secondary_port, String tertiaryrHost, int tertiary_port, String secret, boolean enc)
            throws SocketException, UnknownHostException, IOException {
        otherAttributes = new Vector();
        tacacsPort = (port == 0) ? TACACS_AUTH_PORT : port;
        acsPort[0] = tacacsPort;
        try {
            tacacsServer = InetAddress.getByName(rHost);
            acsServer[0] = tacacsServer;
        } catch (UnknownHostException e) {
            if (debug) {
                System.out.println("[" + new Date() + "] " + "Primary Server is not reachable or Primary server hostname not resolvable :" + tacacsServer);
            }
        } catch (Exception ex) {
            if (debug) {
                System.out.println("[" + new Date() + "] " + "Primary Server gave errors :" + tacacsServer);
            }
        }
        secondaryTacacsPort = (secondary_port == 0) ? TACACS_AUTH_PORT : secondary_port;
        acsPort[1] = secondaryTacacsPort;
        tertiaryTacacsPort = (tertiary_port == 0) ? TACACS_AUTH_PORT : tertiary_port;
        acsPort[2] = tertiaryTacacsPort;
        try {
            secondaryTacacsServer = getServerAddress(secondaryrHost);
            acsServer[1] = secondaryTacacsServer;
        } catch (UnknownHostException e) {
            if (debug) {
                System.out.println("[" + new Date() + "] " + "Secondary Server is not reachable or Secondary server hostname is not resolvable :"
                        + secondaryTacacsServer);
            }
        } catch (Exception ex) {
            if (debug) {
                System.out.println("[" + new Date() + "] " + "Secondary Server gave errors :" + secondaryTacacsServer);
            }
        }
        try {
            tertiaryTacacsServer = getServerAddress(tertiaryrHost);
            acsServer[2] = tertiaryTacacsServer;
        } catch (UnknownHostException e) {
            if (debug) {
                System.out.println("[" + new Date() + "] " + "Tertiary Server is not reachable or Tertiary server hostname is not resolvable :"
                        + tertiaryTacacsServer);
            }
        } catch (Exception ex) {
            if (debug) {
                System.out.println("[" + new Date() + "] " + "tertiary Server gave errors :" + tertiaryTacacsServer);
            }
        }

        // ////////////////////////////////////////////////////////////////////////////////////
        // Generate a random number, set the session ID, the secret key and encryption flag //
        // ////////////////////////////////////////////////////////////////////////////////////

        tacacsSessionID = newSessionID();
        tacacsSecret = secret;
        tacacsEncrypt = enc;
    }

    /**
     * This function will authenticate the user with a given username and password.
     * 
     * @param name
     *            String The name of the user.
     * @param password
     *            String The password of the user.
     * @return byte Either PASS, FAIL, or FOLLOW.
     * @exception IOException
     *                , TacacsException if serious errors happen during the process of the consecutive REPLIES
     */
    public byte authenticate(String name, String password) throws IOException, TacacsException {
        byte retCode = TACACS_FAIL;
        byte ret = TACACS_FAIL;
        tacacsUserName = name;
        tacacsPassword = password;

        //
        // try to connect to tacacs daemon: try each configured server in turn
        //
        for (int i = 0; i < NO_OF_ACS; i++) {
            try {
                if (acsServer[i] != null) {
                    // authentication START packet, expecting an authentication reply
                    ret = base_aaa(acsServer[i], acsPort[i], 0x1000001, (byte) 1, (byte) 0);
                    
                    //
                    // break out of the loop if there is a connection
                    // otherwise, go for the next tacacs server
                    
                    if (ret != -1)
                        break;
                }
            } catch (TacacsException te) {
            	if(debug){            
                 System.out.println("[" + new Date() + "] " + "Tacacs ::authenticate :TacacsException while connecting to " + acsServer[i] + " at port "
                        + acsPort[i] + " .");
            	}
            }
        }

        // the server asks for more data: send the password as a CONTINUE packet
        if (ret == 3 || ret == 5) {
            sendPacket(1, (byte) 0);
            ret = recvPacket((byte) 1);            
        }
        if (ret == 1)
            retCode = TACACS_PASS;
        if (ret == 33)
            retCode = TACACS_FOLLOW;
        if (tacacsSocket != null)
            tacacsSocket.close();
        return retCode;
    }

    /**
     * This function will accept a username and return an authorization result.
     * 
     * @param user
     *            String The name of the user.
     * @return byte Either PASS, FAIL, or FOLLOW.
     * @exception IOException
     *                , TacacsException if serious errors happen during the process of the consecutive REPLIES
     */
    public byte authorize(String user) throws IOException, TacacsException {
        tacacsUserName = user;
        byte retCode = TACACS_FAIL;

        //
        // try to connect to tacacs daemon: try each configured server in turn
        // 
        for (int i = 0; i < NO_OF_ACS; i++) {
            try {                
                // authorization request, expecting an authorization reply
                retCode = base_aaa(acsServer[i], acsPort[i], 2, (byte) 18, (byte) 0);               
                if (retCode != -1) {
                    break;
                }                
            } catch (TacacsException te) {
            	if(debug){
            System.out.println("[" + new Date() + "] " + "Tacacs ::authorize :TacacsException while connecting to " + acsServer[i] + " at port " + acsPort[i]
                        + ".");
            	}
            }            
        }

        try {
            if (tacacsSocket != null)
                tacacsSocket.close();
        } catch (IOException e) {
        }
        return retCode;
    }

    //
    // This routine will call the base routines as follows:
    //    - connect to the given tacacs host; return -1 if no connection could be made
    //    - if connected, then:
    //       - send the request packet
    //       - receive and return the return code from the remote server
    //    - on any error, close the connection and throw a TacacsException
    //
    private byte base_aaa(InetAddress ipAddr, int port, int sendtype, byte recvtype, byte flag) throws IOException, TacacsException {
        try {
            tacacsSocket = connectTacacs(ipAddr, port);
            if (tacacsSocket == null)
                return -1;
            setSockParameters(tacacsSocket);
            sendPacket(sendtype, flag);

            //
            // get the return code
            //
            byte retCode = recvPacket(recvtype);
            return retCode;
        } catch (Exception e) {
            tacacsSocket.close();
            tacacsInputStream.close();
            tacacsOutputStream.close();
            throw new TacacsException(e.toString());
        }

    }

    /**
     * This function will accept a username and accounting flags.
     * 
     * @param user
     *            String The name of the user.
     * @param flags
     *            byte The different flags as accounting parameters.
     * @return byte Eith PASS, FAIL, or FOLLOW.
     * @exception IOException
     *                , TacacsException if errors happen with the current connection to the TACACS server.
     */
    public byte accounting(String user, byte flags) throws IOException, TacacsException {
        tacacsUserName = user;
        byte retCode = TACACS_FAIL;
        for (int i = 0; i < NO_OF_ACS; i++) {
            try {
                // accounting request, expecting an accounting reply
                retCode = base_aaa(acsServer[i], acsPort[i], 3, (byte) 19, flags);               
                if (retCode != -1)
                    break;               
            } catch (TacacsException te) {
            	if(debug){
                System.out.println("[" + new Date() + "] " + " Tacacs::accouting:TacacsException while connecting to " + acsServer[i] + "at port "
                        + acsPort[i]);
            	}
            }
        }
        if (tacacsSocket != null)
            tacacsSocket.close();
        return retCode;
    }

    /**
     * The method will add an attribute to be sent with the next request.
     * 
     * @param attribute
     *            String The tune to be added to the list of attributes.
     * @param value
     *            String The value of the attribute.
     * @see TacacsAttribute
     * @return void MAX_NOF_ATTR_PER_PACKET: The maximum number of attributes that can be added (current = 255)
     */
    public void setAttribute(String attribute, String value) {
        String saveString = new String(attribute);

        saveString = saveString.concat(value);
        otherAttributes.addElement(saveString);
    }

    /**
     * The method will return the Vector array of attributes.
     * 
     * @return Vector The array of returned attributes
     */
    public Vector getAttributes() {
        return returnedAttributes;
    }

    /**
     * This method will clear the current sets of returned and added attributes.
     * @return void
     */
    public void clearAttributes() {
        if (returnedAttributes != null) {
            returnedAttributes.clear();
        }
        if (otherAttributes != null) {
            otherAttributes.clear();
        }
    }

    private byte[] buildExtAttributes() {
        int arrIndex = 0;
        int numAttr = otherAttributes.size();
        attrLength = new int[numAttr];
        int totLen = 0;

        for (int i = 0; i < numAttr; i++) {
            String currAtrr = (String) otherAttributes.elementAt(i);
            attrLength[i] = currAtrr.length();
            totLen += currAtrr.length();
        }

        byte[] attributes = new byte[totLen];

        for (int i = 0; i < numAttr; i++) {
            String attr = (String) otherAttributes.elementAt(i);
            byte[] currAttr = attr.getBytes();
            System.arraycopy(currAttr, 0, attributes, arrIndex, currAttr.length);
            arrIndex += currAttr.length;
        }
        return attributes;
    }

    private void extractAttributes(byte[] tacacsBody) {
        returnedAttributes = new Vector();
        int index = 1;

        byte[] oneInt = new byte[4];
        System.arraycopy(tacacsBody, index++, oneInt, 3, 1);
        int argCnt = ByteIterator.concoctInt(oneInt);
        int[] argLength = new int[argCnt];
        int srvMsgLen = ByteIterator.concoctShort(tacacsBody, index);
        index += 2;
        int dataLen = ByteIterator.concoctShort(tacacsBody, index);
        index += 2;
        for (int i = 0; i < argCnt; i++) {
            argLength[i] = tacacsBody[index++] & 0xff;
        }
        index += srvMsgLen + dataLen;
        for (int i = 0; i < argCnt; i++) {
            byte[] arg = new byte[argLength[i]];
            System.arraycopy(tacacsBody, index, arg, 0, argLength[i]);
            index += argLength[i];
            String argString = new String(arg);
            if (i == 219) {
                int j = 0;
                j += j;
            }
            returnedAttributes.addElement(argString);
        }
    }

    private byte recvPacket(byte code) throws IOException, TacacsException {

        byte[] tacacsHeader = new byte[TACACS_HDR_LENGTH];
        if (tacacsInputStream.read(tacacsHeader, 0, TACACS_HDR_LENGTH) != TACACS_HDR_LENGTH) {
            throw new IOException();
        }

        for (int i = 0; i < 4; i++)

            //
            // check for session ID
            //
            if (tacacsHeader[i + 4] != tacacsSessionID[i]) {
                throw new TacacsException("Incorrect Session ID - Check the ports used");
            }

        int bodySize = ByteIterator.concoctInt(tacacsHeader, 8);
        byte[] tacacsBody = new byte[bodySize];

        int readSize = 1;
        int totalReadSize = 0;

        while ((totalReadSize < bodySize) && (readSize > 0)) {
            byte[] buf = new byte[256];
            readSize = tacacsInputStream.read(buf, 0, buf.length);
            System.arraycopy(buf, 0, tacacsBody, totalReadSize, readSize);
            totalReadSize += readSize;
        }

        if (totalReadSize != bodySize) {
            throw new IOException();
        }

        //
        // check for sequence number: if not correct, throw TacacsException
        //
        if (tacacsHeader[2] != tacacsSeqNo) {
            throw new TacacsException("Incorrect Sequence Number");
        }

        //
        // check for session ID: if not correct, throw TacacsException
        //
        for (int i = 0; i < 4; i++) {
            if (tacacsHeader[i + 4] != tacacsSessionID[i])
                throw new TacacsException("Incorrect Session ID");
        }

        //
        // decryption
        //
        if ((tacacsHeader[3] & 1) != 1)
            TransformData(tacacsBody);
        tacacsSeqNo++;

        //
        // decode return code for authentication and authorization
        //
        if (code == 19) {
            return (tacacsBody)[4];
        }
        if ((code & 1) == 1) {
            if (((tacacsBody)[0] & 0x0F) == 2
                    || ((tacacsBody)[0] & 0x0F) == 7) {
                return TACACS_FAIL;
            }
        } else if (code == 18 && ((tacacsBody)[0] & 0x0F0) == 0) {
            //
            // authorization reply: status 1 without arguments, otherwise extract the returned attributes
            //
            if (((tacacsBody)[0] & 0x0F) == 1 && (tacacsBody)[1] == ((byte) 0)) {
                return 15;
            }
            extractAttributes(tacacsBody);
        }
        return (tacacsBody)[0];
    }

    private void sendPacket(int code, byte flags) throws IOException {

        int totLength = 0;
        int length = 0;
        int index = 0;
        byte[] tmpArr = null;

        if ((code & 0xf) == 1) {
            if ((code & 0x1000000) == 0x1000000) {

                //
                // authentication START packet carrying the user name
                //
                byte[] userName = tacacsUserName.getBytes();
                totLength = TACACS_HDR_LENGTH + AUTHEN_START_LENGTH + userName.length;
                length = AUTHEN_START_LENGTH + userName.length;
                tmpArr = new byte[length];

                int i = 0;
                tmpArr[i++] = 1;
                tmpArr[i++] = 1;
                tmpArr[i++] = 1;
                tmpArr[i++] = 1;
                tmpArr[i++] = (byte) userName.length;
                tmpArr[i++] = 0;
                tmpArr[i++] = 0;
                tmpArr[i++] = 0;
                System.arraycopy(userName, 0, tmpArr, i, userName.length);
            } else {
                //
                // authentication CONTINUE packet carrying the password
                //
                totLength = TACACS_HDR_LENGTH + AUTHEN_CONT_LENGTH + tacacsPassword.length();
                length = AUTHEN_CONT_LENGTH + tacacsPassword.length();
                tmpArr = new byte[length];

                int i = 0;
                tmpArr[i++] = (byte) (tacacsPassword.length() >> 8);
                tmpArr[i++] = (byte) tacacsPassword.length();
                tmpArr[i++] = 0;
                tmpArr[i++] = 0;
                tmpArr[i++] = 0;
                byte[] password = tacacsPassword.getBytes();
                System.arraycopy(password, 0, tmpArr, i, tacacsPassword.length());
            }
        } else {
            byte[] tacacsAttribute = buildExtAttributes();
            int numAttr = otherAttributes.size();
            byte[] userName = tacacsUserName.getBytes();

            //
            // authorization or accounting request with user name and attributes
            //
            int i = 0;
            if ((code & 0xf) == 3) {
                length = ACCT_HDR_LENGTH + numAttr + userName.length + tacacsAttribute.length;
                totLength = length + TACACS_HDR_LENGTH;
                tmpArr = new byte[length];
                tmpArr[i++] = flags;
            } else {
                length = AUTHOR_HDR_LENGTH + numAttr + userName.length + tacacsAttribute.length;
                totLength = length + TACACS_HDR_LENGTH;
                tmpArr = new byte[length];
            }
            tmpArr[i++] = 6;
            tmpArr[i++] = 1;
            tmpArr[i++] = 1;
            tmpArr[i++] = 1;
            tmpArr[i++] = (byte) userName.length;
            tmpArr[i++] = 0;
            tmpArr[i++] = 0;
            tmpArr[i++] = (byte) numAttr;
            for (int j = 0; j < attrLength.length; j++) {
                tmpArr[i++] = (byte) attrLength[j];
            }

            System.arraycopy(userName, 0, tmpArr, i, userName.length);
            i += userName.length;
            System.arraycopy(tacacsAttribute, 0, tmpArr, i, tacacsAttribute.length);
        }

        //
        // encryption flag
        //
        if (tacacsEncrypt)
            TransformData(tmpArr);

  
        byte[] sendArr = new byte[totLength];
        byte[] commonHeader = buildTacacsHeader(code, length);
        System.arraycopy(commonHeader, 0, sendArr, 0, TACACS_HDR_LENGTH);
        System.arraycopy(tmpArr, 0, sendArr, TACACS_HDR_LENGTH, length);

        new ByteIterator(sendArr);
        tacacsOutputStream.write(sendArr, 0, totLength);
    }

    /**
     * Helper method to output the current connection host and the current username being authenticated
     * @return string Contains the tacacs server, and the current username
     */
    public String toString() {
        return (tacacsServer + "authenticating" + tacacsUserName);
    }

    private byte[] buildTacacsHeader(int code, int Length) {
        byte[] hdrArr = new byte[TACACS_HDR_LENGTH];

        int i = 0;
        hdrArr[i++] = -64;
        hdrArr[i++] = (byte) (code & 0xf);
        hdrArr[i++] = (byte) tacacsSeqNo++;
        if (tacacsEncrypt)
            hdrArr[i++] = 0;
        else
            hdrArr[i++] = 1;
        System.arraycopy(tacacsSessionID, 0, hdrArr, i, 4);
        i += 4;
        byte[] length = ByteIterator.decoct(Length);
        System.arraycopy(length, 0, hdrArr, i, 4);
        return hdrArr;
    }

    protected void finalize() throws IOException {
        tacacsSocket.close();
    }

    /**
     * Closes the TCP socket that was used for tacacs calls; call this method to clean up the connection.
     * @exception IOException
     *                If errors happen while closing the socket.
     */
    public void close() throws IOException {
        if (tacacsSocket != null)
            tacacsSocket.close();
        tacacsSocket = null;
    }

    private void TransformData(byte[] tacacsData) {

        int length = tacacsData.length;
        int numDigest = 0;
        if (length % 16 != 0)
            numDigest = length / 16 + 1;
        else
            numDigest = length / 16;
        psuedoPad = new byte[numDigest * 16];
        createPsuedoPad(null, numDigest, 0);

        for (int i = 0; i < length; i++)
            tacacsData[i] = (byte) (tacacsData[i] ^ psuedoPad[i]);
    }

    private void createPsuedoPad(byte[] md, int numDigest, int offset) {
        if (numDigest == 0) {
            return;
        }

        MD5 mDigest = new MD5();
        mDigest.update(tacacsSessionID);
        mDigest.update(tacacsSecret.getBytes());

        byte[] tacVersion = new byte[1];
        tacVersion[0] = -64;
        mDigest.update(tacVersion);

        byte[] tacSeqNo = new byte[1];
        tacSeqNo[0] = (byte) tacacsSeqNo;
        mDigest.update(tacSeqNo);

        if (md != null)
            mDigest.update(md);

        byte[] encryptData = mDigest.digest();
        System.arraycopy(encryptData, 0, psuedoPad, offset, 16);
        offset += 16;
        numDigest--;

        createPsuedoPad(encryptData, numDigest, offset);
    }


   private void newSession() throws IOException {
        tacacsSocket = connectTacacs(tacacsServer, tacacsPort);
        if (tacacsSocket == null && secondaryTacacsServer != null) {
            System.out.println("[" + new Date() + "] " + "..Redirecting to secondary Server " + secondaryTacacsServer);
            tacacsSocket = connectTacacs(secondaryTacacsServer, secondaryTacacsPort);
            if (tacacsSocket == null && tertiaryTacacsServer != null) {
            	System.out.println("[" + new Date() + "] " + "...Redirecting to Tertiary Server " + tertiaryTacacsServer);
                tacacsSocket = connectTacacs(tertiaryTacacsServer, tertiaryTacacsPort);
            }
        }
        setSockParameters(tacacsSocket);
    }

    private void setSockParameters(Socket tacacsSocket) throws IOException {
        tacacsSocket.setSoTimeout(_SocketTimeout);
        tacacsInputStream = tacacsSocket.getInputStream();
        tacacsOutputStream = tacacsSocket.getOutputStream();
        tacacsSessionID = newSessionID();
        tacacsSeqNo = 1;
    }

    private static byte[] newSessionID() {
        return ByteIterator.decoct(SESSION_RANDOM.nextInt());
    }

    // A host that is not set gives no server, rather than the loopback address getByName gives.
    private static InetAddress getServerAddress(String host) throws UnknownHostException {
        return (host == null || host.length() == 0) ? null : InetAddress.getByName(host);
    }

    private Socket connectTacacs(InetAddress ipAddr, int port) {
        Socket tempSock = null;
        if (ipAddr == null)
            return null;

    	try {
            tempSock = TimedSocket.getSocket(ipAddr, port, _SocketTimeout);
            return tempSock;
        }

        catch (UnknownHostException suhe) { 
         if(debug){
          System.out.println("[" + new Date() + "] " + "Tacacs: Unable to connect to " + ipAddr + " Reason: " + suhe.getMessage());
         }
         return null; }
        catch (SocketException sse) { 
         if(debug){
          System.out.println("[" + new Date() + "] " + "Tacacs: Unable to connect to " + ipAddr + " Reason: " + sse.getMessage());
         }
         return null; }
        catch (Exception ex) { 
         if(debug){
          System.out.println("[" + new Date() + "] " + "Tacacs: Unable to connect to " + ipAddr + " Reason: " + ex.getMessage());
         }
         return null; }
    }
}
