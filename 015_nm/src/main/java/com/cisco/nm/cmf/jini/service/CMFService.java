package com.cisco.nm.cmf.jini.service;

import com.ibm.xml.parser.TXDocument;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface CMFService extends Remote {

    HostInfo getHostInfo() throws RemoteException;

    TXDocument getIdentity() throws RemoteException;

    TXDocument getLocalMenu() throws RemoteException;

    TXDocument getSystemMenu() throws RemoteException;

    // client must catch exception and deem service as DOWN
    // if exception is caught
    void isAlive() throws RemoteException;
}
