/*
 * Declares the store, purchase, version and screen-margin operations the game calls, plus product
 * identifier constants and small abstract callback classes that receive results. Callers pass a
 * callback subclass to a method and get the outcome in its onResult method, not as a return value.
 * The overloads of purchase differ only in whether a BooleanCallback is supplied.
 */
package com.melbebex.emojirpg;

public interface BillingApi
{
	String PRODUCT_1 = "product_1";
	String PRODUCT_2 = "product_2";
	String PRODUCT_3 = "product_3";
	String PRODUCT_4 = "product_4";
	String PRODUCT_5 = "product_5";
	String PRODUCT_6 = "product_6";
	String PRODUCT_COIN_DOUBLER = "product_coin_doubler";
	
	void openStorePage();
	void openPrivacyPolicy();

	/**
	 * The callback gets a single boolean for the outcome of buying productId.
	 */
	void purchase(String productId, BooleanCallback result);
	void consume(String productId, BooleanCallback result);
	void queryPurchases(StringArrayCallback dataResult);
	void queryPurchaseHistory(StringArrayCallback dataResult);

	String getVersionName();
	int getVersionCode();

	/**
	 * Returns edge margins in the screen-relative form the implementation computes.
	 */
	Margins getMargins();
	void restorePurchase(String productId);
	void queryPrice(StringCallback resultString);
	void queryOwnedItems(StringArrayCallback dataResult);
	void release();
	void restorePurchases();
	void purchase(String productId);
	void setPriceCallback(StringArrayCallback callback);
	void setPurchaseCallback(StringCallback callback);

	abstract class BooleanCallback
	{
		public abstract void onResult(boolean data);
	}

	abstract class StringArrayCallback
	{
		public abstract void onResult(String[] data);
	}

	abstract class IntCallback
	{
		public abstract void onResult(int result);
	}

	abstract class StringCallback
	{
		public abstract void onResult(String result);
	}

	abstract class StatusCallback
	{
		public abstract void onResult(boolean successful);
	}
}
