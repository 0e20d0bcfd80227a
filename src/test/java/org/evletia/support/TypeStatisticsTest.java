/*
 * Checks TypeStatistics on empty temporary files: its one-cell and three-cell HTML forms, and how
 * it merges another instance.
 */
package org.evletia.support;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TypeStatisticsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void rendersOneOrThreeCells() throws Exception{
		TypeStatistics ts = new TypeStatistics("java");
		ts.include(tmp.newFile("A.java"));
		// newFile creates an empty file, so the byte figure shown in brackets is 0.
		assertEquals("<td><b>java</b><br>1 files<br><small>(0)</small></td>", ts.toHTML());
		assertEquals("<td><b>java</b></td><td>1 files</td><td><small>(0)</small></td>", ts.toRawHTML());
	}

	@Test
	public void mergesOnlySameName() throws Exception{
		TypeStatistics java = new TypeStatistics("java");
		TypeStatistics other = new TypeStatistics("java");
		other.include(tmp.newFile("A.java"));
		TypeStatistics xml = new TypeStatistics("xml");
		xml.include(tmp.newFile("b.xml"));
		java.include(other);
		java.include(xml);
		// Only the same-named java instance is merged, so the xml one adds nothing and one file
		// remains.
		assertEquals(1, (long)java.getFiles());
	}
}
