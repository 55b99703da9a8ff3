/*
 * Shows a modal license-agreement dialog and either records acceptance or shuts the application
 * down. promptForEula creates a fresh handler, and showEulaDialog assembles a description, the
 * read-only agreement text, two radio buttons and an OK/Cancel bar. The radio listener writes the
 * shared accepted flag and toggles okButton, which createButtonPanel assigns. OK stores acceptance
 * and disposes the dialog. Cancel, closing the window, or OK without acceptance all go through
 * rejectEula, which shows an error and calls SwingUtils.exit.
 */
package com.welvitro.ready;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.support.DefaultHyperlinkListener;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.swing.SwingUtils;
import com.jgoodies.forms.factories.ButtonBarFactory;
import com.welvitro.ready.core.Install4JPreferences;
import com.welvitro.ready.license.util.LicenseUtil;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.BackingStoreException;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import net.miginfocom.swing.MigLayout;

public class ReadyApiEulaHandler
{
    /**
     * Assigned in createButtonPanel and enabled by the radio listener only while accept is the
     * last button chosen.
     */
    private JButton okButton;
    /**
     * Starts false and is set to false again whenever decline is chosen; the OK action reads it to
     * decide between storing acceptance and rejecting.
     */
    private boolean accepted;

    /**
     * Returns only once the modal dialog is dismissed. IOException and URISyntaxException from
     * reading the agreement text propagate before anything is shown.
     */
    public static void promptForEula() throws IOException, URISyntaxException
    {
        final ReadyApiEulaHandler eulaHandler = new ReadyApiEulaHandler();
        eulaHandler.showEulaDialog();
    }

    private void showEulaDialog() throws IOException, URISyntaxException
    {
        // The third argument makes the dialog modal, so setVisible at the end blocks until dispose
        // or exit.
        final JDialog dialog = new JDialog( UISupport.getMainFrame(), "Ready! API", true );

        // "wrap" puts each added component on its own row, and the second row, which holds the
        // agreement text, grows to take spare height.
        JPanel panel = new JPanel(
                new MigLayout( "wrap", "8[grow,fill]8", "0[shrink]0[grow,fill]0[shrink]8" ) );
        panel.add( UISupport.buildDescription( "Ready! API License Agreement",
                "Please read the following license agreement.\n" + "You must accept the terms of this agreement before " +
                        "continuing with Ready! API.", null ) );
        panel.add( createEulaPane() );

        addRadioButtons( panel );

        panel.add( createButtonPanel(dialog) );
        dialog.getContentPane().add( panel );

        // Closing the window through its frame counts as a rejection, so the agreement cannot be
        // left unanswered.
        dialog.addWindowListener( new WindowAdapter()
        {
            @Override
            public void windowClosing( WindowEvent e )
            {
                rejectEula();
            }
        } );

        // The 800x800 preferred size is set before pack so pack uses it, and the dialog is
        // centered before it is shown.
        dialog.setPreferredSize( new Dimension( 800, 800 ) );
        dialog.pack();
        UISupport.centerDialog( dialog );
        dialog.setVisible(true);
    }

    /**
     * Decline starts selected to match accepted's default of false, so the disabled OK button
     * agrees with the visible choice. The ButtonGroup makes the two buttons mutually exclusive.
     */
    private void addRadioButtons( JPanel panel )
    {
        final JRadioButton acceptRb = new JRadioButton("I accept the agreement");
        acceptRb.addActionListener(new EulaRadioButtonActionListener(true));
        final JRadioButton declineRb = new JRadioButton("I do not accept the agreement");
        declineRb.addActionListener(new EulaRadioButtonActionListener(false));
        declineRb.setSelected( true );

        ButtonGroup bg = new ButtonGroup();
        bg.add( acceptRb );
        bg.add( declineRb );
        panel.add(acceptRb);
        panel.add(declineRb);
    }

    private JScrollPane createEulaPane() throws IOException, URISyntaxException
    {
        // The text comes from LicenseUtil.readEULAPlainText, and its checked exceptions pass up to
        // promptForEula.
        JEditorPane eulaEditor = new JEditorPane( "text/plain", LicenseUtil.readEULAPlainText());
        // Putting the caret at 0 makes the scroll pane open at the top of the text.
        eulaEditor.setCaretPosition( 0 );
        eulaEditor.setPreferredSize( new Dimension( 500, 800 ) );
        eulaEditor.setEditable( false );

        eulaEditor.addHyperlinkListener( new DefaultHyperlinkListener( eulaEditor ));
        JScrollPane scrollPane = new JScrollPane( eulaEditor );
        scrollPane.setBorder( BorderFactory.createCompoundBorder( BorderFactory.createEmptyBorder( 0, 0, 5, 0 ),
                scrollPane.getBorder() ) );
        return scrollPane;
    }

    private JPanel createButtonPanel( final JDialog dialog )
    {
        List<JButton> buttonsList = new ArrayList<JButton>();

        // Kept in a field so the radio listener can enable and disable it.
        okButton = new JButton( new AbstractAction( "OK" )
        {
            public void actionPerformed( ActionEvent e )
            {
                // The else branch is only a fallback, because the button stays disabled while
                // accepted is false.
                if( accepted )
                {
                    try
                    {
                        // A BackingStoreException is only logged, and the dialog still closes, so
                        // startup continues even when acceptance could not be stored.
                        Install4JPreferences.setEulaAccepted();
                    }
                    catch( BackingStoreException e1 )
                    {
                        SoapUI.log.warn("Could not save trial instllation status", e1);
                    }
                    dialog.dispose();

                }
                else
                {
                    rejectEula();
                }
            }
        } );
        buttonsList.add( okButton );
        // Starts disabled until the accept button fires.
        okButton.setEnabled( false );

        buttonsList.add( new JButton( new AbstractAction( "Cancel" )
        {
            public void actionPerformed( ActionEvent e )
            {
                rejectEula();
            }
        } ) );

        JPanel buttonPanel = ButtonBarFactory.buildRightAlignedBar( buttonsList.toArray( new JButton[0] ) );
        buttonPanel.setBorder( BorderFactory.createEmptyBorder( 0, 0, 5, 5 ) );

        return buttonPanel;
    }

    private void rejectEula()
    {
        // The error is shown before exiting, and status 9 is passed to SwingUtils.exit.
        UISupport.showErrorMessage( "License agreement was not accepted. " + "Ready! API will exit!" );
        SwingUtils.exit( 9 );
    }

    /**
     * One instance is created per radio button, and the constructor flag states what selecting
     * that button means.
     */
    private class EulaRadioButtonActionListener implements ActionListener
    {
        private final boolean accepted;

        /**
         * @param accepted - whether selecting this radio button accepts the agreement.
         */
        public EulaRadioButtonActionListener( boolean accepted )
        {
            this.accepted = accepted;
        }

        public void actionPerformed( ActionEvent e )
        {
            // The qualified name writes the outer handler's field, not this listener's own
            // accepted.
            ReadyApiEulaHandler.this.accepted = accepted;
            okButton.setEnabled( accepted );
        }
    }
}
