package com.welvitro.ready.ui;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.iface.Interface;
import com.eviware.soapui.model.project.Project;

import groovy.swing.SwingBuilder;

import java.awt.Component;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * One step of a WizardDialog. The dialog hands every step the same context map, calls onDisplay
 * when the step is shown and proceed when the user moves on; the Next/Finish button follows
 * readyToProceed.
 */
public abstract class WizardStepPanel extends JPanel
{
	public static final String READY_TO_PROCEED_PROPERTY = "readyToProceed";
	private static final String NEW_PROJECT_OPTION = "<New project>";

	protected final SwingBuilder builder = new SwingBuilder();
	private Map<String, Object> context = new HashMap<>();
	private boolean readyToProceed = true;
	private JComboBox<Object> projectsComboBox;

	public abstract String getStepName();

	/**
	 * Returns false to stay on this step.
	 */
	public abstract boolean proceed();

	protected abstract Component build();

	public void onDisplay()
	{
	}

	protected void doBuild()
	{
		removeAll();
		add( build() );
		revalidate();
	}

	public Map<String, Object> getContext()
	{
		return context;
	}

	public void setContext( Map<String, Object> context )
	{
		this.context = context;
	}

	public boolean isReadyToProceed()
	{
		return readyToProceed;
	}

	public void setReadyToProceed( boolean readyToProceed )
	{
		boolean old = this.readyToProceed;
		this.readyToProceed = readyToProceed;
		firePropertyChange( READY_TO_PROCEED_PROPERTY, old, readyToProceed );
	}

	protected String makeHeaderStyle( String text )
	{
		return "<html><span style='font-size:13pt'>" + text + "</span></html>";
	}

	/**
	 * A chooser of "&lt;New project&gt;" followed by the workspace's projects, except the one holding
	 * the imported APIs; getSelectedProject reads it.
	 */
	protected JComboBox<Object> makeProjectsComboBox()
	{
		projectsComboBox = new JComboBox<>();
		projectsComboBox.addItem( NEW_PROJECT_OPTION );
		Project current = getCurrentProject();
		for( Project project : SoapUI.getWorkspace().getProjectList() )
		{
			if( project != current )
			{
				projectsComboBox.addItem( project );
			}
		}
		return projectsComboBox;
	}

	/**
	 * The project picked in the chooser, or null for a new project or when there is no chooser.
	 */
	protected WsdlProject getSelectedProject()
	{
		if( projectsComboBox != null && projectsComboBox.getSelectedItem() instanceof WsdlProject )
		{
			return (WsdlProject)projectsComboBox.getSelectedItem();
		}
		return null;
	}

	/**
	 * The project that an earlier pass of an import step created for its APIs, or null.
	 */
	protected Project getCurrentProject()
	{
		Collection<?> apis = (Collection<?>)context.get( WizardDialog.IMPORTED_APIS_KEY );
		if( apis == null || apis.isEmpty() )
		{
			return null;
		}
		return ( (Interface)apis.iterator().next() ).getProject();
	}

	/**
	 * Drops the project an earlier pass of an import step created, so going back and importing
	 * again leaves no stray project in the workspace.
	 */
	protected void removeCurrentProject()
	{
		Project current = getCurrentProject();
		context.remove( WizardDialog.IMPORTED_APIS_KEY );
		if( current != null )
		{
			SoapUI.getWorkspace().removeProject( current );
		}
	}
}
