/*
 * Status bar data that forwards status text, frame progress and icon changes to an engine. Each
 * icon setter stores its value first and then, when getEngineIf is non-null, passes this object
 * rather than the value, so the field must already be set. clearStatus sends an empty string.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.uid.engine.Engine;

/**
 * StatusBar base data.
 */
public class  StatusBarBD
{

	public void setStatus(String text)
	{
		if (getEngineIf() != null) {
			getEngineIf().setStatus(text);
		}
	}

	public void clearStatus()
	{
		if (getEngineIf() != null) {
			getEngineIf().setStatus("");
		}
	}


	public void setProgressRange(int min, int max)
	{
		if (getEngineIf() != null) {
			// Progress calls pass _frame as the target, not the _progress field.
			getEngineIf().setProgressRange(_frame, min, max);
		}
	}


	public void setProgressValue(int value)
	{
		if (getEngineIf() != null) {
			getEngineIf().setProgressValue(_frame, value);
		}
	}


	public void setLoginUser(LinkImgTxt loginUser)
	{
		_loginUser = loginUser;
		
		if (getEngineIf() != null) {
			getEngineIf().setLoginUser(this);
		}				
	}


	public void setPrivelege(LinkImgTxt privelege)
	{
		_privelege = privelege;

		if (getEngineIf() != null) {
			getEngineIf().setPrivelege(this);
		}
	}


	public void setPendingCLIIcon(LinkImgTxt pendingCLI)
	{
		_pendingCLI = pendingCLI;

        if (getEngineIf() != null) {
            getEngineIf().setPendingCLIIcon(this);
        }
	}


	public void setSecureIcon(LinkImgTxt connMode)
	{
		_connMode = connMode;

		if (getEngineIf() != null) {
			getEngineIf().setSecureIcon(this);
		}
	}


	public void setErrorIcons(LinkImgTxt[] errIcons)
	{
		_errIcons = errIcons;

		if (getEngineIf() != null)
		{
			getEngineIf().setErrorIcons(this);
		}
	}

	public EngineIf getEngineIf()
	{
		if (_engine == null) {
			// When no engine is kept, a fresh lookup runs on every call and its result is not
			// stored.
			return Engine.getInstance(this);
		}
		return _engine;
	}

	//
	// the members
	//

	public FrameBD                        _frame;
	/**
	 * Being transient, this is null after deserialization, and getEngineIf then falls back to
	 * looking the engine up.
	 */
	public transient EngineIf             _engine = Engine.getInstance(this);
	public LinkImgTxt                     _loginUser = null;
	public LinkImgTxt                     _privelege = null;
	public LinkImgTxt                     _connMode = null;
	public LinkImgTxt                     _pendingCLI = null;
	public LinkImgTxt[]                   _errIcons = null;
	public ProgressBarBD	               _progress = null;
	public boolean                        _showProgressBar = true;
	public boolean                        _showTimeStamp = true;
}
