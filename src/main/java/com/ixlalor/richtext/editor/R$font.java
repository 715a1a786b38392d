/*
 * Holds a single int constant, 2131296256, in a final class that cannot be instantiated.
 */
package com.ixlalor.richtext.editor;

public final class R$font {
	private R$font() { }

	public static final int roboto_medium_numbers = 2131296256;
}
