/* Stand-in for the host platform's mock result: the request a running mock service received and the response it sent. */
package com.eviware.soapui.model.mock;

import java.util.Collections;
import java.util.Map;

public class MockResult {
	private final String method;
	private final String path;
	private final MockOperation mockOperation;
	private final MockResponse mockResponse;
	private final String responseContent;
	private final long timestamp;
	private final long timeTaken;

	public MockResult( String method, String path, MockOperation mockOperation, MockResponse mockResponse, String responseContent,
			long timestamp, long timeTaken ) {
		this.method = method;
		this.path = path;
		this.mockOperation = mockOperation;
		this.mockResponse = mockResponse;
		this.responseContent = responseContent;
		this.timestamp = timestamp;
		this.timeTaken = timeTaken;
	}

	public String getMethod() {
		return method;
	}

	public String getPath() {
		return path;
	}

	/** Null when no operation matched the request. */
	public MockOperation getMockOperation() {
		return mockOperation;
	}

	/** Null when no operation matched or the operation has no response. */
	public MockResponse getMockResponse() {
		return mockResponse;
	}

	public String getResponseContent() {
		return responseContent;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public long getTimeTaken() {
		return timeTaken;
	}

	/** Assertion name to passed; the stand-in's responses carry no assertions, so it is empty. */
	public Map<String, Boolean> getAssertionResults() {
		return Collections.emptyMap();
	}
}
