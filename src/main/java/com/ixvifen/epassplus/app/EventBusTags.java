/*
 * Shared string keys and values for passing data around the app; for instance,
 * HEADER_AUTHORIZAITION is the preference key that SPUtils removes on logout.
 */
package com.ixvifen.epassplus.app;

public interface EventBusTags {

  String ENTITY_ID = "ENTITY_ID";
  String USER_ID = "USER_ID";
  String USER_PRIVACY_AGREE = "user_privacy_agree";
  String USER_TOKEN = "USER_TOKEN";
  String H5_ACCESS_TOKEN = "H5_ACCESS_TOKEN";
  String HEADER_AUTHORIZAITION = "HEADER_AUTHORIZAITION";
  String INTO_TYPE = "intoType";
  String INTO_TYPE_ONLINE = "online";
  String INTO_TYPE_OFFLINE = "offline";

  String IS_OPEN_OFFLINE_FR_UNLOCK = "IS_OPEN_OFFLINE_FR_UNLOCK";
  String IS_INTO_OFFLINE = "IS_INTO_OFFLINE";
  String JPUSH_AUTH_TYPE = "JPUSH_AUTH_TYPE";
}
