package com.welvitro.ready.ui;

/**
 * One choice offered by a QuickStartDialog or WizardCompleteDialog: a title, which the dialog
 * returns when the choice is made, a description, and the caption of its button.
 */
public class QuickStartOption
{
	private final String title;
	private final String description;
	private final String buttonText;

	/**
	 * The button is captioned with the title.
	 */
	public QuickStartOption( String title, String description )
	{
		this( title, description, title );
	}

	public QuickStartOption( String title, String description, String buttonText )
	{
		this.title = title;
		this.description = description;
		this.buttonText = buttonText;
	}

	public String getTitle()
	{
		return title;
	}

	public String getDescription()
	{
		return description;
	}

	public String getButtonText()
	{
		return buttonText;
	}
}
