package com.cisco.nm.xms.xdi.util.prmgr;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Serializes objects of the device packages. PkgRepMgr defines this class itself, so the classes
 * of deserialized objects are looked up through the package loaders.
 */
public class ExtLoader implements ExtLoaderIf
{
    public byte[] serialize(Object ob) throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(ob);
        out.close();
        return bytes.toByteArray();
    }

    public Object deserialize(byte[] bytes) throws Exception
    {
        // An ObjectInputStream made here resolves classes through the loader of this class.
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
        try
        {
            return in.readObject();
        }
        finally
        {
            in.close();
        }
    }
}
