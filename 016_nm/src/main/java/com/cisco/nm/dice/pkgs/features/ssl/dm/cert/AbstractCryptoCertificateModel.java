/*
 * Holds a device's certificate store as keyed tables and compares it with a backup copy to find
 * changes. Certificates and keys are keyed by file name, and chain and auth groups by name. Adding
 * an entry with an existing key replaces the old one. The diff methods read _backup, which must be
 * assigned before any of them runs. Entries only in the backup count as deleted, and entries only
 * in the current tables count as new. Every group present in both counts as modified, whether or
 * not its contents differ. Certificate lists inside a group are then compared by name.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.cert;

import com.cisco.nm.dice.AbstractModelController;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class AbstractCryptoCertificateModel extends AbstractModelController implements Serializable
{

	/**
	 * Transient, so it is not serialized and is null after deserialization until assigned again.
	 */
	transient public AbstractCryptoCertificateModel _backup;

	transient AbstractVersionModel _abVesion;

	public Hashtable _certificates; // hashtable of Certificate

	public Hashtable _keys;

	public Hashtable _chainGroups; // hashtable of ChainGroup

	/**
	 * Holds at most one CryptoOperationDetails, because addCryptoOperation clears it before
	 * adding.
	 */
	public Vector _operations; // vector of operations

	public Hashtable _authGroups;

	public AbstractCryptoCertificateModel()
	{
		_operations = new Vector();
		_certificates = new Hashtable(); // hashtable of Certificate
		_keys = new Hashtable();
		_chainGroups = new Hashtable(); // hashtable of ChainGroup

		_authGroups = new Hashtable();
	}

	/**
	 * Replaces the four tables with new empty ones and keeps _operations and _backup. A table
	 * obtained earlier from a getter keeps its old contents.
	 */
	public void clear()
	{
		_certificates = new Hashtable(); // hashtable of Certificate
		_keys = new Hashtable();
		_chainGroups = new Hashtable(); // hashtable of ChainGroup

		_authGroups = new Hashtable();
	}

	/**
	 * A null certificate is ignored. A null _fileName still throws NullPointerException, because
	 * Hashtable rejects null keys.
	 */
	public void addCertificate(Certificate cert)
	{
		if (cert == null)
			return;
		_certificates.put(cert._fileName, cert);
	}

	/**
	 * Returns the live table, so a caller's changes alter the model directly.
	 */
	public Hashtable getCertificateList()
	{

		return _certificates;
	}

	public Certificate getCertificate(String fileName)
	{
		return (Certificate) _certificates.get(fileName);
	}

	public Certificate removeCertificate(String fileName)
	{
		return (Certificate) _certificates.remove(fileName);
	}

	/**
	 * There is no null check here, so a null key or null fileName throws NullPointerException.
	 */
	public void addKey(Key key)
	{
		_keys.put(key.fileName, key);
	}

	public Key getKey(String filename)
	{
		return (Key) _keys.get(filename);
	}

	public Hashtable getKeyList()
	{
		return _keys;
	}

	public void addChainGroup(ChainGroup grp)
	{
		_chainGroups.put(grp.getName(), grp);
	}

	public void addAuthGroup(AuthGroup grp)
	{
		_authGroups.put(grp.getName(), grp);
	}

	public Hashtable getChainGroups()
	{
		return _chainGroups;
	}

	public Hashtable getAuthGroups()
	{
		return _authGroups;
	}

	public ChainGroup getChainGroup(String group)
	{
		return (ChainGroup) _chainGroups.get(group);
	}

	public AuthGroup getAuthGroup(String group)
	{
		return (AuthGroup) _authGroups.get(group);
	}

	public void addCryptoOperation(CryptoOperationDetails details)
	{
		_operations.clear();
		
		_operations.add(details);
	}

	/**
	 * Returns the backup keys whose fileName is missing from _keys. Hashtable enumeration order is
	 * unspecified, so the result order is too.
	 */
	public Vector getDeletedKeys()
	{
		Vector deletedKeys = new Vector();
		Enumeration e = _backup._keys.elements();
		while (e.hasMoreElements())
		{
			Key backupKey = (Key) e.nextElement();
			if (!_keys.containsKey(backupKey.fileName))
				deletedKeys.add(backupKey);
		}
		return deletedKeys;
	}

	/**
	 * Returns the current keys whose fileName is absent from the backup.
	 */
	public Vector getNewKeys()
	{
		Vector newKeys = new Vector();
		Enumeration e = _keys.elements();
		while (e.hasMoreElements())
		{
			Key key = (Key) e.nextElement();
			if (!_backup._keys.containsKey(key.fileName))
				newKeys.add(key);
		}
		return newKeys;
	}

	public Vector getDeletedCertificates()
	{
		Vector deletedCerts = new Vector();

		Enumeration e = _backup._certificates.elements();

		while (e.hasMoreElements())
		{

			Certificate certBkp = (Certificate) e.nextElement();
			if (!_certificates.containsKey(certBkp._fileName))
			{
				deletedCerts.add(certBkp);
			}

		}

		return deletedCerts;
	}

	public Vector getDeletedChaingroups()
	{
		Vector deletedChaingroups = new Vector();

		Enumeration e = _backup._chainGroups.elements();
		while (e.hasMoreElements())
		{
			ChainGroup cg = (ChainGroup) e.nextElement();
			if (!_chainGroups.containsKey(cg._name))
			{
				deletedChaingroups.add(cg);
			}
		}

		return deletedChaingroups;
	}

	public Vector getDeletedAuthgroups()
	{
		Vector deletedAuthgroups = new Vector();

		Enumeration e = _backup._authGroups.elements();
		while (e.hasMoreElements())
		{
			AuthGroup cg = (AuthGroup) e.nextElement();
			if (!_authGroups.containsKey(cg._name))
			{
				deletedAuthgroups.add(cg);
			}
		}

		return deletedAuthgroups;
	}

	public Vector getNewChaingroups()
	{
		Vector newChaingroups = new Vector();
		Enumeration e = _chainGroups.elements();
		while (e.hasMoreElements())
		{
			ChainGroup cg = (ChainGroup) e.nextElement();
			if (!_backup._chainGroups.containsKey(cg._name))
			{
				newChaingroups.add(cg);
			}
		}

		return newChaingroups;
	}

	public Vector getNewAuthgroups()
	{
		Vector newAuthgroups = new Vector();
		Enumeration e = _authGroups.elements();
		while (e.hasMoreElements())
		{
			AuthGroup cg = (AuthGroup) e.nextElement();
			if (!_backup._authGroups.containsKey(cg._name))
			{
				newAuthgroups.add(cg);
			}
		}

		return newAuthgroups;
	}
	
	/**
	 * Returns the current groups whose name also exists in the backup, without comparing contents.
	 * Each one can be paired with the backup group of the same name for
	 * getDeletedCertsInChainGroup and getNewCertsInChainGroup.
	 */
	public Vector getModifiedChaingroups()
	{
		Vector newChaingroups = new Vector();
		Enumeration e = _chainGroups.elements();
		while (e.hasMoreElements())
		{
			ChainGroup cg = (ChainGroup) e.nextElement();
			if (_backup._chainGroups.containsKey(cg._name))
			{
				newChaingroups.add(cg);
			}
		}
		return newChaingroups;
	}

	public Vector getModifiedAuthgroups()
	{
		Vector newAuthgroups = new Vector();
		Enumeration e = _authGroups.elements();
		while (e.hasMoreElements())
		{
			AuthGroup cg = (AuthGroup) e.nextElement();
			if (_backup._authGroups.containsKey(cg._name))
			{
				newAuthgroups.add(cg);
			}
		}

		return newAuthgroups;
	}
	
	/**
	 * Returns the names in bkpcg missing from cg, compared by toString with exact equality and no
	 * trimming. For example, backup [a, b] and current [b, c] give [a]. A name repeated in the
	 * backup is reported once per occurrence.
	 */
	public Vector getDeletedCertsInChainGroup(ChainGroup cg, ChainGroup bkpcg)
	{
		Vector certs = cg._certificates;

		Vector bkpcerts = bkpcg._certificates;

		Vector removedCerts = new Vector();

		for (int i = 0; i < bkpcerts.size(); i++)
		{
			String bkpCertName = bkpcerts.elementAt(i).toString();

			boolean containsCert = false;

			for (int j = 0; j < certs.size(); j++)
			{
				String certName = certs.elementAt(j).toString();
				if (certName.equals(bkpCertName))
				{
					containsCert = true;
					break;
				}

			}

			if (!containsCert)
				removedCerts.add(bkpCertName);

		}

		return removedCerts;
	}

	/**
	 * Returns the trimmed names in cg absent from bkpcg. For example, backup [a, b] and current
	 * [b, c] give [c], and " c" matches "c". Each current name is printed to System.out.
	 */
	public Vector getNewCertsInChainGroup(ChainGroup cg, ChainGroup bkpcg)
	{
		Vector certs = cg._certificates;

		Vector bkpcerts = bkpcg._certificates;

		Vector newCerts = new Vector();

		for (int i = 0; i < certs.size(); i++)
		{
			String certName = certs.elementAt(i).toString().trim();
			System.out.println("NEW CERT DICE = " + certName);
			boolean containsCert = false;

			for (int j = 0; j < bkpcerts.size(); j++)
			{
				String bkpCertName = bkpcerts.elementAt(j).toString().trim();
				if (certName.equals(bkpCertName))
				{
					containsCert = true;
					break;
				}
			}

			if (!containsCert)
				newCerts.add(certName);
		}

		return newCerts;
	}

	/**
	 * Same comparison as getDeletedCertsInChainGroup, applied to auth groups, with no trimming.
	 */
	public Vector getDeletedCertsInAuthGroup(AuthGroup cg, AuthGroup bkpcg)
	{
		Vector certs = cg._certificates;

		Vector bkpcerts = bkpcg._certificates;

		Vector removedCerts = new Vector();

		for (int i = 0; i < bkpcerts.size(); i++)
		{
			String bkpCertName = bkpcerts.elementAt(i).toString();

			boolean containsCert = false;

			for (int j = 0; j < certs.size(); j++)
			{
				String certName = certs.elementAt(j).toString();
				if (certName.equals(bkpCertName))
				{
					containsCert = true;
					break;
				}

			}

			if (!containsCert)
				removedCerts.add(bkpCertName);

		}

		return removedCerts;
	}

	/**
	 * Same comparison as getNewCertsInChainGroup, applied to auth groups, trimming names and
	 * printing each one.
	 */
	public Vector getNewCertsInAuthGroup(AuthGroup cg, AuthGroup bkpcg)
	{
		Vector certs = cg._certificates;

		Vector bkpcerts = bkpcg._certificates;

		Vector newCerts = new Vector();

		for (int i = 0; i < certs.size(); i++)
		{
			String certName = certs.elementAt(i).toString().trim();
			System.out.println("NEW CERT DICE = " + certName);
			boolean containsCert = false;

			for (int j = 0; j < bkpcerts.size(); j++)
			{
				String bkpCertName = bkpcerts.elementAt(j).toString().trim();
				if (certName.equals(bkpCertName))
				{
					containsCert = true;
					break;
				}
			}

			if (!containsCert)
				newCerts.add(certName);
		}

		return newCerts;
	}
}
