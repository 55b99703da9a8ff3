/* Stand-in for the host platform's wizard step that picks an existing API: a list of the APIs of
 * the workspace's enabled projects; on proceed the picked one goes into the wizard context under
 * the selected-API key. */
package com.eviware.soapui.ui.readydialog.wizardpanels;

import java.awt.Component;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.model.iface.Interface;
import com.eviware.soapui.model.project.Project;
import com.welvitro.ready.ui.WizardDialog;
import com.welvitro.ready.ui.WizardStepPanel;
import com.welvitro.ready.ui.style.GlobalStyles;

public class ExistingAPIPanel extends WizardStepPanel {
	private final JList<Interface> apiList = new JList<>( new DefaultListModel<>() );

	public ExistingAPIPanel() {
		setLayout( GlobalStyles.growFillLayout() );
		setReadyToProceed( false );
		apiList.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
		apiList.addListSelectionListener( e -> setReadyToProceed( apiList.getSelectedValue() != null ) );
		doBuild();
	}

	@Override
	public String getStepName() {
		return "Select API";
	}

	@Override
	public void onDisplay() {
		DefaultListModel<Interface> model = (DefaultListModel<Interface>)apiList.getModel();
		model.clear();
		for( Project project : SoapUI.getWorkspace().getProjectList() )
			if( !project.isDisabled() )
				for( Interface api : project.getInterfaceList() )
					model.addElement( api );
	}

	@Override
	public boolean proceed() {
		getContext().put( WizardDialog.SELECTED_API_KEY, apiList.getSelectedValue() );
		return true;
	}

	@Override
	protected Component build() {
		return new JScrollPane( apiList );
	}
}
