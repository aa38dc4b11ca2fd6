package com.cisco.nm.pal.cli.session.http;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * A multipart/form-data request body built from named parts, for the HTTP sessions.
 */
@SuppressWarnings("deprecation")
public class AsyncMultipartEntity extends MultipartEntity {
}
