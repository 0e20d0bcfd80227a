/*
 * Checks ModuleProcessor against real folders built in a JUnit temporary folder: its file counts
 * and byte sizes, in total and per extension, the sorted type list, its XML and HTML output, and
 * its refusal of a plain file or a dot-named folder.
 */
package org.evletia.support;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ModuleProcessorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Each file's content is its own relative path, so its size equals the path length; mkdirs
	 * lets nested names such as sub/B.java be written.
	 */
	private File module(String name, String... files) throws Exception{
		File m = tmp.newFolder(name);
		for(String f: files){
			File file = new File(m, f);
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), f.getBytes());
		}
		return m;
	}

	@Test
	public void reportsModuleStatistics() throws Exception{
		ModuleProcessor mp = new ModuleProcessor(module("core", "A.java", "sub/B.java", "c.txt").getPath());
		assertEquals(3, (long)mp.getFiles());
		// Sizes come from that content: A.java gives 6, sub/B.java gives 10 and c.txt gives 5, for
		// 21 in all, and the two java files give 16.
		assertEquals(21, (long)mp.getSize());
		assertEquals(2, (long)mp.getFiles("java"));
		assertEquals(16, (long)mp.getSize("java"));
		assertEquals(0, (long)mp.getFiles("png"));
		assertEquals(0, (long)mp.getSize("png"));
		assertEquals(Arrays.asList("java", "txt"), Arrays.asList(mp.getTypes().toArray()));
		assertEquals("<module name='core' bytes='21' size='21' unit='Bytes' files='3'>\n"
				+ "<type name='java' files='2' bytes='16' size='16' unit='Bytes'/>\n"
				+ "<type name='txt' files='1' bytes='5' size='5' unit='Bytes'/>\n</module>\n", mp.toXML());
	}

	@Test
	public void rejectsPlainFileAndHiddenFolder() throws Exception{
		for(File f: new File[]{tmp.newFile("plain.txt"), tmp.newFolder(".hidden")}){
			try{
				// fail throws AssertionError, which is an Error rather than an Exception, so the
				// catch below does not swallow it.
				new ModuleProcessor(f);
				fail(f.getName());
			}catch(Exception expected){
			}
		}
	}

	@Test
	public void htmlRowsHaveThreeCellsPerType() throws Exception{
		String[] types = {"java", "png", "xml", "html"};
		String first = new ModuleProcessor(module("a", "A.java", "b.xml")).toHTML(types);
		String second = new ModuleProcessor(module("b", "index.html")).toHTML(types);
		assertTrue(first.startsWith("<tr>\n<td><b>a</b><br>2 files<br><small>("));
		assertTrue(first.contains("<td><b>java</b></td><td>1 files</td><td><small>(6)</small></td>"));
		// One module cell plus three per requested type gives 1 + 4 × 3 = 13, even for types the
		// module does not contain.
		assertEquals(13, first.split("<td").length - 1);
		assertEquals(13, second.split("<td").length - 1);
	}
}
