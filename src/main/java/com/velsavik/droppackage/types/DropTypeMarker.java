/*
 * An empty class with no members and no supertype besides Object.
 */
package com.velsavik.droppackage.types;

public class DropTypeMarker {
}
