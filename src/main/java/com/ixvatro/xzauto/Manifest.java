/*
 * Holds permission names as string constants: an app-scoped push message permission and the
 * platform APN-settings permission.
 */
package com.ixvatro.xzauto;

public final class Manifest {
  public static final class permission {
    /**
     * 极光推送 保护我们的消息安全
     */
    public static final String JPUSH_MESSAGE = "com.ixvatro.xzauto.permission.JPUSH_MESSAGE";
    public static final String WRITE_APN_SETTINGS = "android.permission.WRITE_APN_SETTINGS";
  }
}
