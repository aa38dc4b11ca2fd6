/*
 * Holds a command's text result with the Op it answers and that Op's id; constructors without an
 * Op leave the op null and the id 0.
 */
package com.cisco.nm.lib.cmdsvc;

import java.io.Serializable;

public class Response implements Serializable {
	public String data;
	Op _op;
	int _id;
	Response[] _responses;
	CmdSvcException _ex;

	Response(String data, Op op) {
		this.data = data;
		_op = op;
		_id = op._id;
	}
	Response(Op op) {
		this("", op);
	}
	Response(String data) { this.data = data; }
	Response(Response[] responses, Op op) {
		_op = op;
		_id = _op._id;
		_responses = responses;
	}
	Response() { }
}
