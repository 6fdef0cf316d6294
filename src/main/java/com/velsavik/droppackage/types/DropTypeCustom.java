/*
 * A subclass that adds no members, so it uses the base's single static value.
 */
package com.velsavik.droppackage.types;

public class DropTypeCustom extends DropTypeBase {
}
