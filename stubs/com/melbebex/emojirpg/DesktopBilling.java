package com.melbebex.emojirpg;

import com.badlogic.gdx.Gdx;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

/**
 * Desktop stand-in for the store's billing (BillingManager on the phone), not part of the Android
 * app. Nothing is ever bought: purchases answer false, queries answer an empty list, and the
 * purchase callback is never called. Store and policy pages are only logged. The margins are all
 * zero, as on a screen without cut-outs. The version name and code are read from
 * ../AndroidManifest.xml, relative to the working directory assets/ that DesktopLauncher runs in.
 */
public class DesktopBilling implements BillingApi {

    private static final String TAG = "DesktopBilling";

    private final String versionName;
    private final int versionCode;
    private final Margins margins = new Margins();

    public DesktopBilling() {
        try {
            Element manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new File("../AndroidManifest.xml")).getDocumentElement();
            versionName = manifest.getAttribute("android:versionName");
            versionCode = Integer.parseInt(manifest.getAttribute("android:versionCode"));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the version from ../AndroidManifest.xml;"
                    + " run the desktop game with the working directory set to assets/", e);
        }
    }

    @Override
    public void openStorePage() {
        Gdx.app.log(TAG, "openStorePage: the desktop has no store page");
    }

    @Override
    public void openPrivacyPolicy() {
        Gdx.app.log(TAG, "openPrivacyPolicy: the desktop does not open the privacy policy page");
    }

    @Override
    public void purchase(String productId, BooleanCallback result) {
        result.onResult(false);
    }

    @Override
    public void consume(String productId, BooleanCallback result) {
        result.onResult(false);
    }

    @Override
    public void queryPurchases(StringArrayCallback dataResult) {
        dataResult.onResult(new String[0]);
    }

    @Override
    public void queryPurchaseHistory(StringArrayCallback dataResult) {
        dataResult.onResult(new String[0]);
    }

    @Override
    public String getVersionName() {
        return versionName;
    }

    @Override
    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public Margins getMargins() {
        return margins;
    }

    @Override
    public void restorePurchase(String productId) {
    }

    @Override
    public void queryPrice(StringCallback resultString) {
        resultString.onResult(null);
    }

    @Override
    public void queryOwnedItems(StringArrayCallback dataResult) {
        dataResult.onResult(new String[0]);
    }

    @Override
    public void release() {
    }

    @Override
    public void restorePurchases() {
    }

    @Override
    public void purchase(String productId) {
    }

    @Override
    public void setPriceCallback(StringArrayCallback callback) {
    }

    @Override
    public void setPurchaseCallback(StringCallback callback) {
    }
}
