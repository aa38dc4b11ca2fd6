package com.cisco.nm.pal.cli.transport.ssh1;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;

import org.apache.log4j.Level;

public class SSHCMSGSessionKey extends SSHProtocolMessage {

	private byte	cipherType	 						= 0;
	private byte 	antiSpoofingCookie[] 				= new byte[ANTI_SPOOFING_COOKIE_LEN];
	private BigInteger doubleEncryptedSessionKey		= null;
	private int protocolFlags 							= 0;

	public SSHCMSGSessionKey( DataInputStream sshTransportConnection ) throws IOException {
		super ( sshTransportConnection );
		// Parse packet data
		parseDataBlob( super.getPacketDataBlobStream() );

	}

	public SSHCMSGSessionKey( DataInputStream sshTransportConnection, SSHSessionState sessObj  ) throws IOException {
		super ( sshTransportConnection, sessObj );
		// Parse packet data
		parseDataBlob( super.getPacketDataBlobStream() );

	}

	public SSHCMSGSessionKey( SSHProtocolMessage sshMsg ) throws IOException {
		super ( sshMsg );
		// Parse packet data
		parseDataBlob( sshMsg.getPacketDataBlobStream() );

	}

	/**
	 * Readily available message constructor. Assign component objects and compute CRC, length and update the state
	 * @throws IOException
	 */
	public SSHCMSGSessionKey( int ciphType, byte[] cookie, BigInteger dblEncrSessKey, int protoFlags) throws IOException {

		ByteArrayOutputStream bufStream  	= 	null;
		DataOutputStream dataStream 		= null;
		byte buf[]	  						= null;
		int len								= 0;

		try {
			// Message type field
			super.setPacketType( SSHConstants.SSH_CMSG_SESSION_KEY );

			// Set the data fields
			this.cipherType = (byte)ciphType;

			if ( cookie != null && cookie.length == ANTI_SPOOFING_COOKIE_LEN )
				System.arraycopy(cookie, 0, this.antiSpoofingCookie, 0, ANTI_SPOOFING_COOKIE_LEN);

			// Keep a copy of the session key
			this.doubleEncryptedSessionKey = new BigInteger ( dblEncrSessKey.toString() );

			this.protocolFlags = protoFlags;

			// Create the data blob
			bufStream = new ByteArrayOutputStream();
			dataStream = new DataOutputStream( bufStream );
			dataStream.writeByte( ciphType );
			dataStream.write(cookie,0,ANTI_SPOOFING_COOKIE_LEN);
			SSHStreamUtil.writeBigInt( dblEncrSessKey,dataStream);
			dataStream.writeInt(protocolFlags);

			// Extract the data blob
			buf = bufStream.toByteArray();

			// Update the packet object with blob
			setPacketDataBlob( buf );

			// Compute packet length, 1 byte for message type length and 4 for CRC32 checksum
			len = getPacketDataBlobLength() + 1 + 4;
			setPacketLength( len );

			// Pad the byte stream
			len = 8 - ( getPacketLength() % 8 );
			buf = new byte[len];
			SSHUtil.fillPadWithRandomData( buf );

			// Update the padding data
			setPacketPaddingData( buf );

			// Compute and set the CRC
			setCRCValue ( computeCRC() );

		}
		catch( IOException e )
		{
			SSHLogger.logger.debug("Error writing packet data to a buffer stream");
			throw e;
		}

	}

	public void parseDataBlob ( DataInputStream dIn ) throws IOException{
		try{
			// -- Extract the field values in appropriate sequence
			this.cipherType = dIn.readByte();

			dIn.readFully(this.antiSpoofingCookie, 0,ANTI_SPOOFING_COOKIE_LEN);


			this.doubleEncryptedSessionKey = SSHStreamUtil.readBigInt( dIn );

			this.protocolFlags = dIn.readInt();

		}
		catch (IOException e)
		{
			if ( SSHLogger.logger.isEnabledFor( Level.DEBUG ) )
			{
				SSHLogger.logger.debug("SSHCMSGSessionKey.parseDataBlob: Error reading packet data from the buffer stream");
			}
			throw e;
		}

	}


	public byte getCipherType() {
		return this.cipherType;
	}

	public byte[] getAntiSpoofingCookie() {
		return this.antiSpoofingCookie;
	}

	public BigInteger getDoubleEncrSessionKey(){
		return this.doubleEncryptedSessionKey;
	}


	public int getProtocolFlags() {
		return this.protocolFlags;
	}


	@Override
	public String toString()
	{
		StringBuffer objState = new StringBuffer( super.toString() );

		objState.append( "\n-- Begin SSHCMSGSessionKey Object State --");
		objState.append( "\nCipher Type:" + this.cipherType );
		objState.append( "\nAnti Spoofing Cookie:" + String.valueOf(this.antiSpoofingCookie));
		objState.append( "\nDouble Encrypted Session Key:" + this.doubleEncryptedSessionKey.toString() );
		objState.append( "\nProtocol Flags:" + this.protocolFlags );
		objState.append( "\n---- End of SSH Protocol Message Object State ----\n\n");

		return objState.toString();
	}

}
