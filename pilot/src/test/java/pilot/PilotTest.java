package pilot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

public class PilotTest
{
	Pilot pilot = new Pilot();

	/**
	 * Runs runThopt then loadProject, in the order the loading tests use, and returns the field so
	 * a test can write loaded()::listProcesses.
	 */
	Pilot loaded()
	{
		pilot.runThopt();
		pilot.loadProject();
		return pilot;
	}

	/** What the action printed on System.out, a line an entry. */
	static String[] printed(Runnable action)
	{
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(buf, true));
		try
		{
			action.run();
		}
		finally
		{
			// Restored in finally so a failing action doesn't leave System.out pointing at buf.
			System.setOut(stdout);
		}
		// \R matches any line break, and split drops the trailing empty entry.
		return buf.toString().split("\\R");
	}

	@Test
	public void runThoptTwiceKeepsOneProjectShownWithItsEditor()
	{
		pilot.runThopt();
		ProjetThopt proj = pilot.proj;
		pilot.runThopt();
		assertSame(proj, pilot.proj);
		assertTrue(proj.isShowing());
		assertTrue(proj.editor.isShowing());
	}

	@Test
	public void okButtonLoadsTheExample()
	{
		pilot.bOK.doClick();
		String shown = pilot.proj.contents.getText();
		assertTrue(shown, shown.contains("process capteur") && shown.contains("process circulateur"));
		assertTrue(shown.endsWith("loading completed"));
	}

	@Test
	public void listProcessesPrintsThemInFileOrder()
	{
		assertEquals("[capteur, echangeur, circulateur]",
				Arrays.toString(printed(loaded()::listProcesses)));
	}

	@Test
	public void printPropertiesGivesSecondProcessFlowAndUpstreamTemperature()
	{
		String[] out = printed(loaded()::printProperties);
		assertEquals("flow : 0.05", out[0]);
		assertEquals("temp : 348.15", out[1]);
	}

	@Test
	public void recalcPropertiesPrintsEnthalpyBeforeAndAfter()
	{
		String[] out = printed(loaded()::recalcProperties);
		assertEquals("Tamont : 348.15", out[0]);
		assertEquals("corps : CO2", out[1]);
		// Corps gives h = cp × (T − 273.15): 0.846 × 75 = 63.45 before; after the 1.2 factor,
		// 0.846 × (417.78 − 273.15) ≈ 122.36.
		assertEquals(0.846 * (348.15 - 273.15), Double.parseDouble(out[2].split(" : ")[1]), 1e-9);
		assertEquals(0.846 * (1.2 * 348.15 - 273.15), Double.parseDouble(out[3].split(" : ")[1]), 1e-9);
		// The same factor scales Psubst: 1.2 × 59 = 70.8.
		assertEquals(1.2 * 59, pilot.Psubst, 1e-9);
	}

	@Test
	public void getPointPropertiesReadsTheSaturationFlags()
	{
		loaded().getPointProperties("sortie_echangeur");
		assertTrue(pilot.isTsatSet);
		assertFalse(pilot.isPsatSet);
		assertEquals(5, pilot.DTsatpoint, 0);
		// A second call must overwrite the flag set by the first.
		pilot.getPointProperties("entree_capteur");
		assertFalse(pilot.isTsatSet);
	}

	@Test
	public void extrValueAndLitB()
	{
		// Text with no '=' comes back whole, and lit_b reads null as false.
		assertEquals("noequal", Pilot.extr_value("noequal"));
		assertEquals("TRUE", Pilot.extr_value("isTsatSet=TRUE"));
		assertTrue(Pilot.lit_b("TRUE"));
		assertFalse(Pilot.lit_b(null));
	}
}
