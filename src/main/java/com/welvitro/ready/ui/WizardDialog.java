/*
 * Drives a modal step wizard. The constructor gives every step one shared context map, stacks the
 * steps as cards keyed by their index and shows step 0. showStep moves the ready listener from the
 * old step to the new one, calls onDisplay and refreshes the step label and buttons. updateButtons
 * captions the button Next or the finish text and enables it from the step's readiness. next lets
 * the step proceed before moving on, or before closing on the last step. back steps back, or on
 * step 0 closes and sets firstStepRequested.
 */
package com.welvitro.ready.ui;

import com.eviware.soapui.support.UISupport;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * A modal dialog that walks through its step panels one at a time. The steps share one context
 * map; Back on the first step closes the wizard and asks for the question dialog again.
 */
public class WizardDialog extends JDialog
{
	/**
	 * Context key of the collection of APIs an import step created.
	 */
	public static final String IMPORTED_APIS_KEY = "_IMPORTED_APIS_";
	/**
	 * Context key of the one existing API a selection step picked.
	 */
	public static final String SELECTED_API_KEY = "_SELECTED_API_";

	private final List<WizardStepPanel> steps;
	private final Map<String, Object> context = new HashMap<>();
	private final CardLayout cards = new CardLayout();
	private final JPanel stepsPanel = new JPanel( cards );
	private final JLabel stepLabel = new JLabel();
	private final JButton backButton = new JButton( "Back" );
	private final JButton nextButton = new JButton();
	/**
	 * Held as one instance so that showStep can remove the same listener it added to the previous
	 * step.
	 */
	private final PropertyChangeListener readyListener = e -> updateButtons();
	private String finishButtonText = "Finish";
	/**
	 * Starts at 0, which lets the first showStep detach from step 0 before attaching to it.
	 */
	private int currentStep;
	private boolean firstStepRequested;

	public WizardDialog( String title, String description, Dimension size, List<WizardStepPanel> steps,
			String helpText, String helpUrl )
	{
		super( UISupport.getMainFrame(), title, true );
		this.steps = steps;
		setDefaultCloseOperation( DISPOSE_ON_CLOSE );

		JPanel header = new JPanel( new MigLayout( "wrap", "16[grow,fill]16", "8[]4[]8" ) );
		header.add( new JLabel( "<html><b>" + description + "</b></html>" ) );
		header.add( stepLabel );

		for( int i = 0; i < steps.size(); i++ )
		{
			steps.get( i ).setContext( context );
			stepsPanel.add( steps.get( i ), String.valueOf( i ) );
		}

		JButton cancelButton = new JButton( "Cancel" );
		backButton.addActionListener( e -> back() );
		nextButton.addActionListener( e -> next() );
		cancelButton.addActionListener( e -> dispose() );
		JPanel buttons = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );
		buttons.add( backButton );
		buttons.add( nextButton );
		buttons.add( cancelButton );

		JPanel footer = new JPanel( new BorderLayout() );
		footer.setBorder( BorderFactory.createEmptyBorder( 0, 16, 0, 0 ) );
		footer.add( UISupport.createLabelLink( helpUrl, helpText ), BorderLayout.WEST );
		footer.add( buttons, BorderLayout.EAST );

		getContentPane().add( header, BorderLayout.NORTH );
		getContentPane().add( stepsPanel, BorderLayout.CENTER );
		getContentPane().add( footer, BorderLayout.SOUTH );
		setPreferredSize( size );
		// Needs a non-empty step list, since with none steps.get throws IndexOutOfBoundsException.
		showStep( 0 );
	}

	public void setFinishButtonText( String finishButtonText )
	{
		this.finishButtonText = finishButtonText;
		// Refreshes at once, so a change made while the last step is shown relabels the button.
		updateButtons();
	}

	/**
	 * True when the wizard was left with Back on its first step.
	 */
	public boolean isFirstStepRequested()
	{
		return firstStepRequested;
	}

	private void showStep( int index )
	{
		// Removing before adding keeps a step that is shown again from getting a second listener.
		steps.get( currentStep ).removePropertyChangeListener( WizardStepPanel.READY_TO_PROCEED_PROPERTY, readyListener );
		currentStep = index;
		WizardStepPanel step = steps.get( index );
		step.addPropertyChangeListener( WizardStepPanel.READY_TO_PROCEED_PROPERTY, readyListener );
		step.onDisplay();
		// For the second of three steps this reads "Step 2 of 3: " followed by the step's name.
		stepLabel.setText( String.format( "Step %d of %d: %s", index + 1, steps.size(), step.getStepName() ) );
		cards.show( stepsPanel, String.valueOf( index ) );
		updateButtons();
	}

	private void updateButtons()
	{
		nextButton.setText( currentStep == steps.size() - 1 ? finishButtonText : "Next" );
		nextButton.setEnabled( steps.get( currentStep ).isReadyToProceed() );
	}

	private void back()
	{
		if( currentStep == 0 )
		{
			// Set before dispose, so a caller reading isFirstStepRequested after the modal dialog
			// returns sees it.
			firstStepRequested = true;
			dispose();
		}
		else
		{
			showStep( currentStep - 1 );
		}
	}

	private void next()
	{
		// A step that refuses keeps the wizard where it is, and on the last step proceed runs
		// before the dialog closes.
		if( !steps.get( currentStep ).proceed() )
		{
			return;
		}
		if( currentStep == steps.size() - 1 )
		{
			dispose();
		}
		else
		{
			showStep( currentStep + 1 );
		}
	}
}
