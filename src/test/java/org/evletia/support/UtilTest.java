/*
 * Checks Util's file extension extraction and its short size formatting with unit names on both
 * sides of each unit boundary.
 */
package org.evletia.support;

import static org.junit.Assert.*;

import org.junit.Test;

public class UtilTest {

	@Test
	public void extensionIsTextAfterLastDot(){
		assertEquals("gz", Util.getExtension("a.tar.gz"));
		assertEquals("unknown", Util.getExtension("Makefile"));
		// A name whose only dot is its first character yields unknown, just like a name with no
		// dot.
		assertEquals("unknown", Util.getExtension(".name"));
	}

	@Test
	public void sizeUnitsAndBoundaries(){
		assertEquals("1023 Bytes", Util.getShortSize(1023l)+" "+Util.getSizeUnit(1023l));
		// 1536 bytes is 1.5 KB but prints as 1, so KB and MB values are whole numbers; only GB
		// values show one decimal.
		assertEquals("1 KB", Util.getShortSize(1536l)+" "+Util.getSizeUnit(1536l));
		assertEquals("1023 KB", Util.getShortSize(1048575l)+" "+Util.getSizeUnit(1048575l));
		assertEquals("1 MB", Util.getShortSize(1048576l)+" "+Util.getSizeUnit(1048576l));
		assertEquals("1023 MB", Util.getShortSize(1073741823l)+" "+Util.getSizeUnit(1073741823l));
		assertEquals("1.0 GB", Util.getShortSize(1073741824l)+" "+Util.getSizeUnit(1073741824l));
		assertEquals("1.5 GB", Util.getShortSize(1610612736l)+" "+Util.getSizeUnit(1610612736l));
	}
}
