package com.cisco.nm.xms.xdi.util.prmgr;

/**
 * This interface is implemented by com.cisco.nm.xms.xdi.util.prmgr.ExtLoader, which PkgRepMgr defines
 * directly from its class file.
 */
public interface ExtLoaderIf {
    /**
     * ExtLoader is defined by PkgRepMgr itself, so callers reach it only through this interface.
     */
    byte[] serialize(Object ob) throws Exception;
    Object deserialize(byte[] bytes) throws Exception;
}
