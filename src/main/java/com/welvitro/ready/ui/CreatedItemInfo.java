package com.welvitro.ready.ui;

import java.util.List;

/**
 * The items a wizard created, with the name of their kind, for a WizardCompleteDialog to offer as
 * a choice.
 */
public class CreatedItemInfo
{
	private final String itemType;
	private final List<?> items;

	public CreatedItemInfo( String itemType, List<?> items )
	{
		this.itemType = itemType;
		this.items = items;
	}

	public String getItemType()
	{
		return itemType;
	}

	public List<?> getItems()
	{
		return items;
	}
}
