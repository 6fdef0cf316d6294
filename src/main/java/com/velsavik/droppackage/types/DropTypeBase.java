/*
 * Holds one static value, shared by this class and all its subclasses.
 */
package com.velsavik.droppackage.types;

public class DropTypeBase {
	public static int value;
}
