/*
 * Runs Workspace.main on a temporary workspace holding two modules, a loose file, a hidden folder
 * and a dist folder. It then checks the progress printed to standard output and the XML report
 * written to the given path.
 */
package org.evletia.support;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WorkspaceTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private void write(File f, String text) throws Exception{
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes());
	}

	@Test
	public void mainPrintsAndWritesStatistics() throws Exception{
		File ws = tmp.newFolder("ws");
		write(new File(ws, "beta/a.java"), "ab");
		write(new File(ws, "beta/b.xml"), "abc");
		write(new File(ws, "Alpha/src/c.java"), "a");
		write(new File(ws, "notes.txt"), "x");
		write(new File(ws, ".hidden/d.java"), "x");
		write(new File(ws, "dist/e.java"), "x");
		File xml = new File(tmp.getRoot(), "out.xml");
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Standard output is captured into log and restored in finally, so a failing main does not
		// leave later tests writing into the capture.
		System.setOut(new PrintStream(log, true));
		try{
			Workspace.main(new String[]{ws.getPath(), xml.getPath()});
		}finally{
			System.setOut(out);
		}
		String printed = log.toString();
		assertTrue(printed.startsWith("Creating statistics for "+ws.getPath()));
		assertTrue(printed.contains("notes.txt...SKIPPED"));
		assertTrue(printed.contains(".hidden...SKIPPED"));
		// Unlike the loose file and the hidden folder, dist is passed over with no printed line at
		// all.
		assertFalse(printed.contains("dist"));
		assertTrue(printed.trim().endsWith("DONE!"));

		String report = new String(Files.readAllBytes(xml.toPath()));
		// Only beta (2 + 3 bytes) and Alpha (1 byte) count, giving 3 files and 6 bytes; the java
		// files under .hidden and dist are left out.
		assertTrue(report.contains("<workspace name='ws' bytes='6' files='3' size='6' unit='Bytes'>"));
		int alpha = report.indexOf("<module name='Alpha'");
		assertTrue(alpha > 0 && alpha < report.indexOf("<module name='beta'"));
		// The workspace-wide type totals follow the last module: java counts a.java and c.java,
		// giving 2 files and 3 bytes.
		assertTrue(report.contains("</module>\n<type name='java' files='2' bytes='3' size='3' unit='Bytes'/>"));
		assertTrue(report.contains("\n<type name='xml' files='1' bytes='3' size='3' unit='Bytes'/>"));
	}
}
