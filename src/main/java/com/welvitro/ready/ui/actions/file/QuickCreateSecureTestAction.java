/*
 * Builds the security-test quick start. getQuickStartDialog offers the definition and REST URL
 * options, and also the existing-API option when hasApis finds an enabled WsdlProject with at
 * least one interface. getWizardDialog turns the chosen option's title into a two-step wizard.
 * makeWizardPanels pairs the source step that matches the title with a SelectScansPanel given the
 * same title, and throws an Error for any other title. The option constants are read from the
 * class's message bundle, so every comparison depends on the bundle text, and sendAnalytics
 * records the wizard start under the secure category.
 */
package com.welvitro.ready.ui.actions.file;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.analytics.Analytics;
import com.eviware.soapui.analytics.ReadyApiActions;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.support.MessageSupport;
import com.welvitro.analytics.AnalyticsManager;
import com.welvitro.ready.license.LicenseManagerServiceFactory;
import com.welvitro.ready.license.protection.LicensedModule;
import com.welvitro.ready.security.view.wizard.EnterRestUrlPanel;
import com.welvitro.ready.security.view.wizard.SelectApiPanel;
import com.welvitro.ready.security.view.wizard.SelectScansPanel;
import com.welvitro.ready.ui.ImportDefinitionPanel;
import com.welvitro.ready.ui.QuickStartDialog;
import com.welvitro.ready.ui.QuickStartOption;
import com.welvitro.ready.ui.WizardDialog;
import com.welvitro.ready.ui.WizardStepPanel;
import com.welvitro.ready.util.ScreenHelper;

import java.util.Arrays;
import java.util.List;

/**
 * Quick-start action for security tests. Offers up to three sources of APIs; each wizard ends with
 * the scan selection step, which generates the security tests.
 */
public class QuickCreateSecureTestAction extends AbstractQuickStartAction
{
	/**
	 * Messages keyed for this class; the option titles below are read from it when the class is
	 * initialised.
	 */
	private static final MessageSupport messages = MessageSupport.getMessages( QuickCreateSecureTestAction.class );
	/**
	 * Shown as options, compared in makeWizardPanels and, by SelectScansPanel, to pick its analytics
	 * event, so they must stay distinct.
	 */
	public final static String DEFINITION_OPTION = messages.get( "QuickCreateSecureTestAction.Definitions" );
	public final static String REST_URL_OPTION = messages.get( "QuickCreateSecureTestAction.URL" );
	public final static String EXISTING_API_OPTION = messages.get( "QuickCreateSecureTestAction.ExistingAPI" );

	public QuickCreateSecureTestAction( String name )
	{
		super( name, "/security_test_icon.png" );
	}

	@Override
	protected void sendAnalytics()
	{
		Analytics.trackAction( AnalyticsManager.Category.SECURE, ReadyApiActions.START_QUICK_NEW_SECURE_TEST_WIZARD );
	}

	@Override
	protected QuickStartDialog getQuickStartDialog()
	{
		List<QuickStartOption> options;
		// The existing-API option is offered only when some enabled project has an API.
		if( hasApis() )
		{
			// The order of this list sets the order of the button rows, one row per option.
			options = Arrays.asList(
					new QuickStartOption( DEFINITION_OPTION, messages.get( "QuickCreateSecureTestAction.Definitions.Description" ) ),
					new QuickStartOption( REST_URL_OPTION, messages.get( "QuickCreateSecureTestAction.URL.Description" ) ),
					new QuickStartOption( EXISTING_API_OPTION, messages.get( "QuickCreateSecureTestAction.ExistingAPI.Description" ) ) );
		}
		else
		{
			options = Arrays.asList(
					new QuickStartOption( DEFINITION_OPTION, messages.get( "QuickCreateSecureTestAction.Definitions.Description" ) ),
					new QuickStartOption( REST_URL_OPTION, messages.get( "QuickCreateSecureTestAction.URL.Description" ) ) );
		}

		// The Secure module's licence service is passed so that the dialog can check it while it
		// is built.
		QuickStartDialog questionDlg = new QuickStartDialog(
				messages.get( "QuickCreateSecureTestAction.Wizard.Title" ),
				options,
				messages.get( "QuickCreateSecureTestAction.HelpLink" ),
				"/security/getting_started/start",
				LicenseManagerServiceFactory.getInstance().getLicenseManagerServiceForModule( LicensedModule.Secure ),
				messages.get( "QuickCreateSecureTestAction.Wizard.Description" ) );
		// The dialog's constructor does not size the dialog, so pack is called here before it is
		// returned.
		questionDlg.pack();
		return questionDlg;
	}

	@Override
	protected WizardDialog getWizardDialog( String selectedOption )
	{
		// The description is the option title, a space and the suffix; for example, title X gives
		// "X " followed by the suffix.
		return new WizardDialog(
				messages.get( "QuickCreateSecureTestAction.Wizard.Title" ),
				String.format( "%s %s", selectedOption, messages.get( "QuickCreateSecureTestAction.Wizard.TitleSuffix" ) ),
				ScreenHelper.getScaledDimension( 700, 600 ),
				makeWizardPanels( selectedOption ),
				messages.get( "QuickCreateSecureTestAction.HelpLink" ),
				"/security/getting_started/start" );
	}

	private List<WizardStepPanel> makeWizardPanels( String option )
	{
		// Calling equals on the constant makes a null option fall through to the Error rather than
		// throw NullPointerException.
		if( DEFINITION_OPTION.equals( option ) )
		{
			return Arrays.asList( new ImportDefinitionPanel(), new SelectScansPanel( option ) );
		}
		else if( REST_URL_OPTION.equals( option ) )
		{
			return Arrays.asList( new EnterRestUrlPanel(), new SelectScansPanel( option ) );
		}
		else if( EXISTING_API_OPTION.equals( option ) )
		{
			return Arrays.asList( new SelectApiPanel(), new SelectScansPanel( option ) );
		}
		// Reached only for a title outside the three constants, and an Error, not an exception,
		// ends the call.
		throw new Error( messages.get( "QuickCreateSecureTestAction.Error.UnknownOption", option ) );
	}

	private boolean hasApis()
	{
		// Stops at the first match, so an empty workspace, or one with only disabled or
		// interface-free projects, gives false.
		for( Project project : SoapUI.getWorkspace().getProjectList() )
		{
			if( project instanceof WsdlProject && !project.isDisabled() && !project.getInterfaceList().isEmpty() )
			{
				return true;
			}
		}
		return false;
	}
}
