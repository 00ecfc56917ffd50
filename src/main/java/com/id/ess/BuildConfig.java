package com.id.ess;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.transcrate.ess";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ESSClient";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.1";
  // Fields from build type: release
  public static final String SERVER_URL = "https://hrms.company.example/hrms-service/";
  public static final String MPUNCH_URL = "https://hrms.company.example/mpunchservice/";
  public static final String WEBVIEW_URL = "https://hrms.company.example/ESSMobileapp/";
}
