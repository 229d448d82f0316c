/*
 * Empty class with no fields or methods declared.
 */
package com.obdania.baselibrary.Constant;

public class Constant {

}
