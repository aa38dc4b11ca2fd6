package com.cisco.nm.dice;

import com.cisco.nm.cmf.security.Twofish_Algorithm;
import com.cisco.nm.util.Str;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This class is a trivial cryptographic-secure string -> string map,
 * stored encrypted with Twofish.
 *
 */
public class CredentialStore {
    private Hashtable _store = new Hashtable();
    private Twofish_Algorithm _algo = new Twofish_Algorithm();
    private Object _key;


    /**
     * Creates an empty store whose key is derived from the passphrase.
     */
    public CredentialStore(String passphrase)
        throws InvalidKeyException {
        // Twofish 256 bit keys require 32 bytes key; the passphrase is repeated to fill it
        byte[] passBytes = passphrase.getBytes();
        final int KEYSIZE = 32;
        byte[] keyBytes = new byte[KEYSIZE];
        int dst = 0;

        if (passBytes.length == 0)
            throw new InvalidKeyException("empty passphrase");

        while ((dst + passBytes.length) < KEYSIZE) {
            System.arraycopy(passBytes, 0, keyBytes, dst, passBytes.length);
            dst += passBytes.length;
        }

        System.arraycopy(passBytes, 0, keyBytes, dst, KEYSIZE - dst);
        _key = _algo.makeKey(keyBytes);
    }

    /**
     * get
     *
     */
    public String get(String key) {
        return (String)_store.get(key);
    }

    /**
     * put
     *
     */
    public String put(String key,
                      String val) {
        return (String)_store.put(key, val);
    }

    /**
     * remove
     *
     */
    public String remove(String key) {
        return (String)_store.remove(key);
    }

    /**
     * Returns keys in this store as a String array. Almost redundant with
     * Hashtable.keys() except does not expose mutable Sets, Vectors and
     * Enumerations to users.
     */
    public String[] keys() {
        Vector v = new Vector();
        Enumeration e = _store.keys();

        while (e.hasMoreElements())
            v.addElement(e.nextElement());

        String[] result = new String[v.size()];
        v.copyInto(result);
        return result;
    }

    /**
     * save
     *
     */
    public void save(OutputStream out)
        throws Exception {
        // first serialize current store contents in an array of bytes
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(_store);
        oos.close();
        byte[] data = baos.toByteArray();

        // pad the array of bytes to multiple of Twofish block size
        int size = _algo.blockSize();

        if ((data.length % size) != 0) {
            byte[] ndata = new byte[data.length + (size - (data.length % size))];
            System.arraycopy(data, 0, ndata, 0, data.length);
            data = ndata;
        }

        // encrypt the byte[] with Twofish and write it out into specified
        // stream
        DataOutputStream dos = new DataOutputStream(out);
        dos.writeInt(data.length);

        for (int src = 0; src < data.length; src += size) {
            byte[] chunk = _algo.blockEncrypt(data, src, _key);
            dos.write(chunk);
        }

        dos.flush();
    }

    /**
     * load
     *
     */
    public void load(InputStream in)
        throws Exception {
        DataInputStream dis = new DataInputStream(in);
        byte[] data = new byte[dis.readInt()];
        dis.readFully(data);

        int size = _algo.blockSize();

        for (int src = 0; src < data.length; src += size) {
            byte[] chunk = _algo.blockDecrypt(data, src, _key);
            System.arraycopy(chunk, 0, data, src, size);
        }

        ObjectInputStream ios = new ObjectInputStream(new ByteArrayInputStream(data));
        _store = (Hashtable)ios.readObject();
        ios.close();
    }

    /**
     * main
     *
     */
    public static void main(String[] args) {
        String filename = args[0];
        args[0] = null;  // for better protection against memory dump
        String passphrase = args[1];
        args[1] = null;  // for better protection against memory dump

        try {
            CredentialStore cs = new CredentialStore(passphrase);

            // load existing store contents if file is there
            File f = new File(filename);

            if (f.exists()) {
                System.out.println("loading credential store from " + filename);
                FileInputStream in = new FileInputStream(f);
                cs.load(in);
                in.close();
            }

            // add args (if given) in form of key:val to CredentialStore
            for (int i = 0; i < args.length; i++) {
                String arg = args[i];

                if (arg != null) {
                    String key = arg;
                    String val = "";
                    int p = key.indexOf(':');

                    if (p > 0) {
                        val = key.substring(p+1);
                        key = key.substring(0, p);
                    }

                    System.out.println("adding key=" + Str.quoted(key) + " val=" + Str.quoted(val));
                    cs.put(key, val);
                }
            }

            // list store contents for verification
            String[] keys = cs.keys();

            for (int i = 0; i < keys.length; i++) {
                String key = keys[i];
                System.out.println(Str.quoted(key) + " --> " + Str.quoted(cs.get(key)));
            }

            // write store contents back to file
            System.out.println("saving credential store into " + filename);
            FileOutputStream out = new FileOutputStream(f);
            cs.save(out);
            out.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            System.exit(1);
        }
    }
}
