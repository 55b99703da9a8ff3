package com.welvitro.ready.ui;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.support.UISupport;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * Modal dialog shown when a wizard has created its items: it asks what to do next with a button
 * per option and, when several items were created, lets the user pick the one the choice is for.
 */
public class WizardCompleteDialog extends JDialog
{
	private String selectedOption;
	private JComboBox<Object> itemsComboBox;

	/**
	 * @param createdItems the items to choose from, or null when there is nothing to pick
	 */
	public WizardCompleteDialog( String title, String question, List<QuickStartOption> options, CreatedItemInfo createdItems )
	{
		super( UISupport.getMainFrame(), title, true );
		setDefaultCloseOperation( DISPOSE_ON_CLOSE );

		JPanel header = new JPanel( new MigLayout( "wrap", "16[grow,fill]16", "16[]8[]8" ) );
		header.add( new JLabel( "<html><b>" + title + "</b></html>" ) );
		if( createdItems != null )
		{
			itemsComboBox = new JComboBox<>( createdItems.getItems().toArray() );
			itemsComboBox.setRenderer( new DefaultListCellRenderer()
			{
				@Override
				public Component getListCellRendererComponent( JList<?> list, Object value, int index, boolean isSelected,
						boolean cellHasFocus )
				{
					Object shown = value instanceof ModelItem ? ( (ModelItem)value ).getName() : value;
					return super.getListCellRendererComponent( list, shown, index, isSelected, cellHasFocus );
				}
			} );
			header.add( new JLabel( createdItems.getItemType() + ":" ), "split 2, grow 0" );
			header.add( itemsComboBox );
		}
		header.add( new JLabel( question ) );

		JButton closeButton = new JButton( "Close" );
		closeButton.addActionListener( e -> dispose() );
		JPanel buttons = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );
		buttons.add( closeButton );

		getContentPane().add( header, BorderLayout.NORTH );
		getContentPane().add( QuickStartDialog.buildOptionsPanel( options, option -> {
			selectedOption = option.getTitle();
			dispose();
		} ), BorderLayout.CENTER );
		getContentPane().add( buttons, BorderLayout.SOUTH );
		pack();
	}

	/**
	 * The title of the option chosen, or null if the dialog closed without a choice.
	 */
	public String getSelectedOption()
	{
		return selectedOption;
	}

	/**
	 * The created item picked, or null when there was nothing to pick.
	 */
	public Object getSelectedItem()
	{
		return itemsComboBox == null ? null : itemsComboBox.getSelectedItem();
	}
}
