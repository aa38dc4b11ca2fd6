/*
 * Checks whether a server on a local port accepts connections and prints the URN-to-handler table
 * it sends back. main reads the port from its first argument and passes it to getObjectRegistry.
 * That method writes one serialized CTMRequestHeader asking for the object registry and reads back
 * one serialized CTMResponse whose result is a Hashtable. PrintRegistry then prints each String
 * key with its String value.
 */
package com.cisco.nm.xms.ctm.diagnosis;

import com.cisco.nm.xms.ctm.common.CTMRequestHeader;
import com.cisco.nm.xms.ctm.common.CTMResponse;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Hashtable;

/**
* Class to determine if server is ready to accept connections
* and send back to the client the local registry of objects
*/
public class TestServerPort {

	// First argument -serverPort
	public static void main(String[] arg) {
		int portNo = 40000;
        if (arg.length == 0) {
            System.out.println("Usage is >> java TestServerPort serverPortNo      \n");
            System.out.println("where serverPortNo is the port on which CTMServer \n");
			System.out.println("is running. This info can be achieved by running  \n");
			System.out.println("the test PrintRegistry                            \n");
            System.exit(-1);
        } else {
            // A non-numeric argument throws NumberFormatException here, outside the try, so main
            // ends with that exception instead of printing Error.
            portNo = Integer.parseInt(arg[0]);
        }
		try {
			TestServerPort ts = new TestServerPort();
			System.out.println("Will connect to server");
			Hashtable ht = ts.getObjectRegistry(portNo);
			if (ht == null) return;
			System.out.println("Registry contents are ");
			ts.PrintRegistry(ht);
		}
		catch(Exception e){
			System.out.println("Error "+e.getMessage());
		}
	}


	public Hashtable getObjectRegistry(int iPort) {
		Socket socket = null;
		CTMResponse response = null;

		try {
			System.out.println("Will connect to CTMServer at : "+ iPort);
			// Only localhost is contacted. If the connection fails, the process exits with -1
			// instead of returning to main.
			socket = new Socket("localhost", iPort);
			System.out.println("Socket created successfully");
		} catch (Exception e) {
				System.out.println("Socket creation error : " + e.getMessage());
			e.printStackTrace();
				System.exit(-1);
				return null;
		}
		if (socket != null) {
		try {
			socket.setTcpNoDelay(true);
			//creating output stream and passing requestheader through it
			System.out.println("Create Output stream");
			ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(socket.getOutputStream()));
			System.out.println("Output stream created successfully, now write to it");
			CTMRequestHeader requestHeader = new CTMRequestHeader();
			requestHeader.setObjectRegistryRequired(true);

			out.writeObject(requestHeader);
			// The flush pushes the buffered stream header and request to the server before the
			// ObjectInputStream is built. That constructor blocks until it reads the server's
			// stream header, so without the flush both sides could wait on each other.
			out.flush();
			System.out.println("Write complete ...create input stream");
			//creating input stream and reading the response to be passed back through it
			ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(socket.getInputStream()));
			System.out.println("Input stream created successfully, now read using it");
			response = (CTMResponse) in.readObject();
			System.out.println("Read successful ...close output, input and socket");
			out.close();
			in.close();
			socket.close();
		 } catch (Exception e) {
					System.out.println("Error in reading/writing to socket" + e.getMessage());
					e.printStackTrace();
					// If the failure happens before the response is read, response stays null,
					// null is returned and main stops without printing.
					try { socket.close(); } catch (Exception ce) { }
				}
		}
		return response == null ? null : (Hashtable)response.getResult();
	}


	public void PrintRegistry(Hashtable registry) {
		Enumeration enumeration;
		System.out.print("\nRegistry =\n");
		enumeration= registry.keys();
			while (enumeration.hasMoreElements()) {
				// Keys and values are both cast to String, so any other type in the table throws
				// ClassCastException, which main reports as an Error line.
				String urn = (String) enumeration.nextElement();
				String handlerObject = (String) registry.get(urn);
				System.out.println("\n" + urn + " = " + handlerObject);
			}
	}
} //TestServerPort
