/*
 * Quick-start action for a new load test, built the same way as the functional-test action. It
 * always offers definition and URL options, and adds an existing-test-case option when any test
 * case exists. Each choice maps to a source panel followed by a template-selection panel, and the
 * wizard's finish button gets its own caption. The license service for the loadUI module is looked
 * up each time the option dialog is built.
 */
package com.welvitro.ready.ui.actions.file;

import com.eviware.loadui.ui.view.test.add.wizard.SelectExistingTestCasePanel;
import com.eviware.loadui.ui.view.test.add.wizard.SelectLoadUITemplateForDefinitionsPanel;
import com.eviware.loadui.ui.view.test.add.wizard.SelectLoadUITemplateForExistingTestCasePanel;
import com.eviware.loadui.ui.view.test.add.wizard.SelectLoadUITemplateForRestTestCasePanel;
import com.eviware.soapui.SoapUI;
import com.eviware.soapui.analytics.Analytics;
import com.eviware.soapui.analytics.ReadyApiActions;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.model.testsuite.TestSuite;
import com.eviware.soapui.support.MessageSupport;
import com.eviware.soapui.ui.readydialog.wizardpanels.URISetupPanel;
import com.welvitro.analytics.AnalyticsManager;
import com.welvitro.ready.license.LicenseManagerServiceFactory;
import com.welvitro.ready.license.protection.LicensedModule;
import com.welvitro.ready.ui.ImportDefinitionPanel;
import com.welvitro.ready.ui.QuickStartDialog;
import com.welvitro.ready.ui.QuickStartOption;
import com.welvitro.ready.ui.WizardDialog;
import com.welvitro.ready.ui.WizardStepPanel;
import com.welvitro.ready.util.ScreenHelper;

import java.util.Arrays;
import java.util.List;

public class QuickCreateLoadTestAction extends AbstractQuickStartAction
{

	private static final MessageSupport messages = MessageSupport.getMessages( QuickCreateLoadTestAction.class );
	/**
	 * makeWizardPanels matches these labels back with equals.
	 */
	private final static String DEFINITION_OPTION = messages.get( "QuickCreateLoadTestAction.Definitions" );
	private final static String REST_URL_OPTION = messages.get( "QuickCreateLoadTestAction.URL" );
	private final static String EXISTING_TEST_CASE = messages.get( "QuickCreateLoadTestAction.ExistingTestCase" );


	public QuickCreateLoadTestAction()
	{
		super( messages.get( "QuickCreateLoadTestAction.Caption" ), "/load_test_icon.png" );
	}

	/**
	 * Runs the default constructor, then overrides the bundle caption with name.
	 */
	public QuickCreateLoadTestAction( String name )
	{
		this();
		putValue( NAME, name );
	}

	@Override
	protected void sendAnalytics()
	{
		Analytics.trackAction( AnalyticsManager.Category.LOADUI, ReadyApiActions.START_QUICK_NEW_LOAD_TEST_WIZARD );
	}

	@Override
	protected QuickStartDialog getQuickStartDialog()
	{
		List<QuickStartOption> options;

		// The existing-test-case option appears only when hasTestCases finds at least one test
		// case.
		if( hasTestCases() )
		{
			options = Arrays.asList(
					new QuickStartOption( DEFINITION_OPTION, messages.get( "QuickCreateLoadTestAction.Definitions.Description" ) ),
					new QuickStartOption( REST_URL_OPTION, messages.get( "QuickCreateLoadTestAction.URL.Description" ) ),
					new QuickStartOption( EXISTING_TEST_CASE, messages.get( "QuickCreateLoadTestAction.ExistingTestCase.Description" ) )
			);
		}
		else
		{
			options = Arrays.asList(
					new QuickStartOption( DEFINITION_OPTION, messages.get( "QuickCreateLoadTestAction.Definitions.Description" ) ),
					new QuickStartOption( REST_URL_OPTION, messages.get( "QuickCreateLoadTestAction.URL.Description" ) )
			);
		}

		return new QuickStartDialog(
				messages.get( "QuickCreateLoadTestAction.Wizard.Title" ),
				options,
				messages.get( "QuickCreateLoadTestAction.HelpLink" ),
				"/loadui_ng/getting_started/start",
				LicenseManagerServiceFactory.getInstance().
						getLicenseManagerServiceForModule( LicensedModule.loadUI ),
				messages.get( "QuickCreateLoadTestAction.Wizard.Description" ) );
	}

	@Override
	protected WizardDialog getWizardDialog( String selectedOption )
	{
		// The size is a fixed 700x656 on every platform, scaled by ScreenHelper, and the subtitle
		// is the label followed by the suffix.
		WizardDialog wizardDlg = new WizardDialog(
				messages.get( "QuickCreateLoadTestAction.Wizard.Title" ),
				String.format( "%s %s", selectedOption, messages.get( "QuickCreateLoadTestAction.Wizard.TitleSuffix" ) ),
				ScreenHelper.getScaledDimension( 700, 656 ),
				makeWizardPanels( selectedOption ),
				messages.get( "QuickCreateLoadTestAction.HelpLink" ),
				"/loadui_ng/getting_started/start" );

		// Replaces the default finish caption with the bundle's load-test wording.
		wizardDlg.setFinishButtonText( messages.get( "QuickCreateLoadTestAction.Wizard.FinishButtonCaption" ) );

		return wizardDlg;
	}



	/**
	 * Scans every project, disabled ones included, and every suite, stopping at the first suite
	 * with a positive test-case count. Returns false for an empty workspace or when every suite is
	 * empty.
	 */
	private boolean hasTestCases()
	{
		for( Project project : SoapUI.getWorkspace().getProjectList() )
		{
			for( TestSuite testSuite : project.getTestSuiteList() )
			{
				if( testSuite.getTestCaseCount() > 0 )
				{
					return true;
				}
			}
		}

		return false;
	}

	private List<WizardStepPanel> makeWizardPanels( String option )
	{
		// option is never null here because the base loop stops on a null selection. Each branch
		// logs its analytics event every time a wizard is built.
		if( option.equals( DEFINITION_OPTION ) )
		{
			Analytics.trackAction( AnalyticsManager.Category.LOADUI, ReadyApiActions.START_QUICK_NEW_LOAD_TEST_WIZARD_DEFINITION_BASED );
			return Arrays.asList(
					new ImportDefinitionPanel(),
					new SelectLoadUITemplateForDefinitionsPanel() );
		}
		else if( option.equals( REST_URL_OPTION ) )
		{
			Analytics.trackAction( AnalyticsManager.Category.LOADUI, ReadyApiActions.START_QUICK_NEW_LOAD_TEST_WIZARD_URL_BASED );
			return Arrays.asList(
					new URISetupPanel(),
					new SelectLoadUITemplateForRestTestCasePanel() );
		}
		else if( option.equals( EXISTING_TEST_CASE ) )
		{
			Analytics.trackAction( AnalyticsManager.Category.LOADUI, ReadyApiActions.START_QUICK_NEW_LOAD_TEST_WIZARD_EXISTING_TEST_CASE_BASED );
			return Arrays.asList(
					new SelectExistingTestCasePanel(),
					new SelectLoadUITemplateForExistingTestCasePanel() );
		}
		else
		{
			// An unknown label raises an Error, with the option appended directly to the bundle
			// message.
			throw new Error( messages.get( "QuickCreateLoadTestAction.Error.UnknownOption" ) + option );
		}
	}
}
