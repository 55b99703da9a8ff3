/* Stand-in for the host platform's base of mock operations: its responses, dispatch style and path and default response in memory. */
package com.eviware.soapui.impl.support;

import java.util.ArrayList;
import java.util.List;

import com.eviware.soapui.config.MockOperationDispatchStyleConfig;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.mock.MockOperation;
import com.eviware.soapui.model.support.AbstractModelItem;

public abstract class AbstractMockOperation extends AbstractModelItem implements MockOperation {
	public static final String DISPATCH_STYLE_PROPERTY = "dispatchStyle";
	public static final String DISPATCH_PATH_PROPERTY = "dispatchPath";
	protected final List<AbstractMockResponse> responses = new ArrayList<>();
	private String dispatchStyle = MockOperationDispatchStyleConfig.SEQUENCE.toString();
	private String dispatchPath = "";
	private String defaultResponse;
	private int sequenceIndex;

	protected AbstractMockOperation( String name, AbstractMockService mockService ) {
		super( name, mockService );
	}

	public AbstractMockService getMockService() {
		return (AbstractMockService)getParent();
	}

	public List<AbstractMockResponse> getMockResponses() {
		return new ArrayList<>( responses );
	}

	public int getMockResponseCount() {
		return responses.size();
	}

	public AbstractMockResponse getMockResponseByName( String name ) {
		for( AbstractMockResponse response : responses )
			if( response.getName().equals( name ) )
				return response;
		return null;
	}

	@Override
	public List<? extends ModelItem> getChildren() {
		return getMockResponses();
	}

	protected <T extends AbstractMockResponse> T addMockResponse( T response ) {
		responses.add( response );
		getMockService().fireMockResponseAdded( response );
		return response;
	}

	public abstract AbstractMockResponse addNewMockResponse( String name );

	public void removeMockResponse( AbstractMockResponse response ) {
		if( responses.remove( response ) )
			getMockService().fireMockResponseRemoved( response );
	}

	public String getDispatchStyle() {
		return dispatchStyle;
	}

	public void setDispatchStyle( String dispatchStyle ) {
		String old = this.dispatchStyle;
		this.dispatchStyle = dispatchStyle;
		firePropertyChange( DISPATCH_STYLE_PROPERTY, old, dispatchStyle );
	}

	public String getDispatchPath() {
		return dispatchPath;
	}

	public void setDispatchPath( String dispatchPath ) {
		String old = this.dispatchPath;
		this.dispatchPath = dispatchPath;
		firePropertyChange( DISPATCH_PATH_PROPERTY, old, dispatchPath );
	}

	public String getDefaultResponse() {
		return defaultResponse;
	}

	public void setDefaultResponse( String defaultResponse ) {
		String old = this.defaultResponse;
		this.defaultResponse = defaultResponse;
		firePropertyChange( "defaultResponse", old, defaultResponse );
	}

	synchronized int nextSequenceIndex() {
		return sequenceIndex++;
	}
}
