/*
 * Implements BillingApi for Android on top of an Activity and a Context. The store and
 * privacy-policy methods launch ACTION_VIEW intents, the version methods read the app's
 * PackageInfo, and margins are stored raw by setMargins and scaled to screen fractions on each
 * getMargins call. Construction also removes one key from the "AppPreferences" file if present.
 */
package com.melbebex.emojirpg;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

public class BillingManager implements BillingApi
{
	private String[] labels;
	private String[] counts;
	
	private Activity activity = null;
	/**
	 * Used only to open the SharedPreferences file during construction.
	 */
	private final Context appContext;
		
	/**
	 * Raw margins as given to setMargins, kept unscaled so getMargins can divide them by the
	 * screen size current at query time.
	 */
	private int top = 0;
	private int bottom = 0;
	private int left = 0;
	private int right = 0;
	/**
	 * Single cached instance; every getMargins call overwrites and returns this same object, so
	 * callers share it.
	 */
	private Margins margins;

	// --------------------------------------------------------------------------------------------
	public BillingManager(Activity _activity, Context _context)
	{
		activity = _activity;
		appContext = _context;
		
		labels = new String[7];
		labels[0] = new String("N/A");
		labels[1] = new String("N/A");
		labels[2] = new String("N/A");
		labels[3] = new String("N/A");
		labels[4] = new String("N/A");
		labels[5] = new String("N/A");
		labels[6] = new String("N/A");
		
		// Initialize count array
		counts = new String[7];
		counts[0] = new String("0");
		counts[1] = new String("0");
		counts[2] = new String("0");
		counts[3] = new String("0");
		counts[4] = new String("0");
		counts[5] = new String("0");
		counts[6] = new String("0");
		
		// Runs on every construction; it writes only when the old key still exists, so later runs
		// cost just a lookup.
		clearLegacyPreferences();
	}
	
	// --------------------------------------------------------------------------------------------
	public void openStorePage()
	{
		try
		{
			// The market scheme targets an installed store app; if no activity can handle it,
			// ActivityNotFoundException switches to the web URL below.
			String url = "market://details?id=com.example.emojirpg";
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
		catch (ActivityNotFoundException e)
		{
			String url = "https://play.google.com/store/apps/details?id=com.example.emojirpg";
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
	}
	
	// --------------------------------------------------------------------------------------------
	public void openPrivacyPolicy()
	{
		try
		{
			String url = "https://studio.example/privacy-policy";
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
		catch (Exception e)
		{
		}
	}
	
	// --------------------------------------------------------------------------------------------
	public void purchase(String productId, BooleanCallback result){}
	public void consume(String productId, BooleanCallback result){}
	public void queryPurchases(StringArrayCallback dataResult) {}
	public void queryPurchaseHistory(StringArrayCallback dataResult) {}
	
	// --------------------------------------------------------------------------------------------
	public String getVersionName()
	{
		// Stays empty if the package lookup fails.
		String versionName = "";
		try
		{
			versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
		}
		
		return versionName;
	}
	
	// --------------------------------------------------------------------------------------------
	public int getVersionCode()
	{
	    int versionCode = 0;
	    try
	    {
	        PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
	        // From Android P the long version code is narrowed to int, keeping only its low 32
	        // bits; older releases read the int field directly, and lookup failure leaves 0.
	        versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
	                ? (int) pInfo.getLongVersionCode()
	                : pInfo.versionCode;
	    }
	    catch (PackageManager.NameNotFoundException e)
	    {
	    }
	    return versionCode;
	}
	
	// ---------------------------------------------------------------------------------
	private void clearLegacyPreferences()
	{
		SharedPreferences sharedPreferences = appContext.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
		
		if (sharedPreferences.contains("world1_isChestnut1PickedUp"))
		{			
			SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
			sharedPreferencesEditor.remove("world1_isChestnut1PickedUp");
			// commit writes synchronously, so the key is gone before the constructor returns.
			sharedPreferencesEditor.commit();
		}
	}
	
	// -----------------------------------------------------------------------------------------------
	public String decodeValues(String encodedString)
	{
		// The pipe is escaped because split takes a regex; each token must parse as an integer, so
		// an empty input or a non-numeric token throws NumberFormatException. Each number minus 2
		// becomes one char, e.g. "67|68" gives 65 and 66, i.e. "AB".
		String[] listTemp = encodedString.split("\\|");
		StringBuilder stringBuilder = new StringBuilder();
		for (String s : listTemp)
		{
			stringBuilder.append(String.valueOf((char)(Integer.valueOf(s) - 2)));
		}
		
		return stringBuilder.toString();
	}
	
	// --------------------------------------------------------------------------------------------
	public Margins getMargins()
	{
		if (margins == null)
		{
			margins = new Margins();
		}
		
		// If any screen dimension is not yet positive, the margins keep whatever values they last
		// held.
		if (EmojiRpgGame.screenWidth > 0 && EmojiRpgGame.screenHeight > 0 && EmojiRpgGame.screenAspect > 0)
		{
			margins.top = top;
			margins.left = left;
			margins.right = right;
			margins.bottom = bottom;
			
			// Top and bottom become fractions of screenHeight, while left and right are divided by
			// screenHeight / screenAspect instead.
			margins.top /= EmojiRpgGame.screenHeight;
			margins.bottom /= EmojiRpgGame.screenHeight;
			margins.right /= (EmojiRpgGame.screenHeight / EmojiRpgGame.screenAspect);
			margins.left /= (EmojiRpgGame.screenHeight / EmojiRpgGame.screenAspect);
		}
		
		return margins;
	}
	
	/**
	 * Only stores the values; scaling waits until getMargins.
	 */
	public void setMargins(int top, int bottom, int left, int right)
	{
		this.top = top;
		this.bottom = bottom;
		this.left = left;
		this.right = right;
	}

	public void restorePurchase(String sku) {}

	public void queryPrice(StringCallback resultString) {}
	
	public void queryOwnedItems(StringArrayCallback dataResult) {}
	
	public void restorePurchases() {}
	public void purchase(String productId) {}
	public void setPriceCallback(StringArrayCallback callback) {}
	public void setPurchaseCallback(StringCallback callback) {}
	
	@Override
	public void release() {}
}
