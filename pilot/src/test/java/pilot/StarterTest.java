/*
 * Runs Starter.main with no arguments and checks that it replaces a stale output.txt and leaves a
 * ProjetThopt frame showing.
 */
package pilot;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class StarterTest
{
	@Test
	public void mainReplacesOldOutputAndShowsTheProject() throws Exception
	{
		File out = new File("output.txt");
		// Seeded with stale text so the test can tell a new file from an old one.
		Files.writeString(out.toPath(), "stale");
		// Both streams are put back afterward in case main redirects them.
		PrintStream stdout = System.out, stderr = System.err;
		try
		{
			Starter.main(new String[0]);
		}
		finally
		{
			System.setOut(stdout);
			System.setErr(stderr);
		}
		assertTrue(out.exists());
		assertFalse(Files.readString(out.toPath()).contains("stale"));
		assertTrue(Arrays.stream(Frame.getFrames()).anyMatch(f -> f instanceof ProjetThopt && f.isShowing()));
	}
}
