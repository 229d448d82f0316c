package com.obdania.community;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.obdania.community.permission.JPUSH_MESSAGE";
  }
}
