/*
 * Holds the app's custom permission names as string constants, each prefixed with the application
 * package, so code can refer to them without repeating the literal strings.
 */
package com.ixvifen.epassplus;

public final class Manifest {

  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.ixvifen.epassplus.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.ixvifen.epassplus.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG = "com.ixvifen.epassplus.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER = "com.ixvifen.epassplus.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER = "com.ixvifen.epassplus.permission.PUSH_WRITE_PROVIDER";
  }
}
