package com.cisco.nm.dcm.cs.framework.scheduler;

import com.cisco.nm.dcm.cs.exception.DcmException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;

public class TaskData implements TaskConstants, InfTaskData
{
	/**
	 * This is a serialization id, and it must stay the same for stored or sent TaskData to keep
	 * reading back.
	 */
	static final long serialVersionUID = 20051116012951L;

	protected String id;
	protected String title;
	protected Destination dest;
	protected String address; // report file or email address
	protected SecInfo user;
	protected java.io.Serializable param; // the actual params

	public String toString()
	{
		return ("id=" + id + ", title=" + title + ", dest=" + dest + ", address=" + address + ", user=" + (user == null ? "" : user.getUser()) + ", param=" + param);
	}

	/**
	 * @param _id
	 *            The id to set.
	 */
	public void setId(String _id) throws DcmException
	{
		// A blank id such as "  " is refused, but a non-blank id is kept exactly as given, with no
		// trimming.
		if (_id == null || _id.trim().length() < 1) throw new DcmException("Null task Id");
		id = _id;
	}

	/**
	 * @return Returns the id.
	 */
	public String getId()
	{
		return id;
	}

	/**
	 * @param _user
	 *            The user security info to set.
	 */
	public void setUser(SecInfo _user) throws DcmException
	{
		if (_user == null) throw new DcmException("Null user security info");
		user = _user;
	}

	/**
	 * @return Returns the user.
	 */
	public SecInfo getUser()
	{
		return user;
	}

	/**
	 * @param _dest
	 *            The dest to set.
	 */
	public void setDestination(Destination _dest)
	{
		dest = _dest;
	}

	/**
	 * @return Returns the destination.
	 */
	public Destination getDestination()
	{
		return dest;
	}

	/**
	 * @param _address
	 *            The address (email address, filename ... etc) to set.
	 */
	public void setAddress(String _address) throws DcmException
	{
		// The email check looks only at a leading or trailing "@". It depends on dest being set
		// first: if the destination is set after the address, no check is done.
		if (_address == null || _address.trim().length() < 1)
			throw new DcmException("Empty task address/location");
		else if (Destination.email.equals(dest) && (_address.startsWith("@") || _address.endsWith("@")))
			throw new DcmException("Wrong email address");
		else address = _address;
	}

	/**
	 * @return Returns the task address.
	 */
	public String getAddress()
	{
		return address;
	}

	/**
	 * @param _title
	 *            The title to set.
	 */
	public void setTitle(String _title)
	{
		// Null or blank titles become "Untitled", so getTitle never returns blank after this runs.
		if (_title == null || _title.trim().length() < 1)
			title = "Untitled";
		else title = _title;
	}

	/**
	 * @return Returns the title.
	 */
	public String getTitle()
	{
		return title;
	}

	/**
	 * @param _param
	 *            The param to set.
	 */
	public void setParam(java.io.Serializable _param)
	{
		param = _param;
	}

	/**
	 * @return Returns the param.
	 */
	public java.io.Serializable getParam()
	{
		return param;
	}

	/**
	 * Leaves every field null, so nothing here ensures an id is present.
	 */
	public TaskData()
	{
	}

	/**
	 * Order matters: the destination has to be set before the address so the email check applies.
	 */
	public TaskData(String _id, String _title, Destination _dest, String _address, SecInfo _user, java.io.Serializable _param) throws DcmException
	{
		setId(_id);
		setTitle(_title);
		setDestination(_dest);
		setAddress(_address);
		setUser(_user);
		setParam(_param);
	}
}
