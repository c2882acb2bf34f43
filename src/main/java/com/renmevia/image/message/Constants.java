/*
 * Shared intent-extra keys, plus the package names of the two share targets that
 * ImageDetailActivity passes to Intent.setPackage.
 */
package com.renmevia.image.message;

public class Constants {
    public static final String EXTRA_ITEM_DETAILS = "EXTRA_ITEM_DETAILS";
    public static final String EXTRA_POS = "position";
    public static final String EXTRA_CATEGORY_TITLE = "EXTRA_CATEGORY_TITLE";

    public static final String WHATSAPP_PACKAGE  = "com.whatsapp";
    public static final String MESSENGER_PACKAGE = "com.facebook.orca";
}
