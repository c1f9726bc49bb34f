package com.melbebex.emojirpg;

/**
 * Plain data holder for one menu entry; callers set fields directly.
 */
public class MenuItem
{
	public String title;
	public int iconIndex;
	public Action action;
	public String badge;
	public String priceLabel;
	public String description;
}
