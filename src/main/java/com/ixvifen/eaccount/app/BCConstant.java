/*
 * Fixed values BCEaccount uses to build and check launch URIs, and the key it passes to BCAesUtil.
 */
package com.ixvifen.eaccount.app;

public class BCConstant {

    public static final String ENCRYPT_KEY = "epass";
    public static final String EACCOUNT_PACKAGE_NAME = "com.ixvifen.eaccount";

    public static final String EACCOUNT_SCHEME = "eaccount://app.splash.auth?u=";
}
