/* Stand-in for the host platform's base of mock responses: content and data source name in memory. */
package com.eviware.soapui.impl.support;

import com.eviware.soapui.model.mock.MockResponse;
import com.eviware.soapui.model.support.AbstractModelItem;

public abstract class AbstractMockResponse extends AbstractModelItem implements MockResponse {
	private String responseContent = "";
	private String dataSourceName;

	protected AbstractMockResponse( String name, AbstractMockOperation operation ) {
		super( name, operation );
	}

	public AbstractMockOperation getMockOperation() {
		return (AbstractMockOperation)getParent();
	}

	public String getResponseContent() {
		return responseContent;
	}

	public void setResponseContent( String responseContent ) {
		String old = this.responseContent;
		this.responseContent = responseContent;
		firePropertyChange( "responseContent", old, responseContent );
	}

	public String getDataSourceName() {
		return dataSourceName;
	}

	public void setDataSourceName( String dataSourceName ) {
		String old = this.dataSourceName;
		this.dataSourceName = dataSourceName;
		firePropertyChange( "dataSourceName", old, dataSourceName );
	}
}
