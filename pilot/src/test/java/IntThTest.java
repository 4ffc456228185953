/*
 * Checks the IntTh bundle: a key answers its text, and a key listed twice answers with its later
 * value.
 */
import static org.junit.Assert.assertEquals;

import java.util.ResourceBundle;

import org.junit.Test;

public class IntThTest
{
	@Test
	public void bundleAnswersByKeyAndLaterRowWins()
	{
		ResourceBundle res = ResourceBundle.getBundle("IntTh");
		assertEquals("Cancel", res.getString("Annuler"));
		// "class_descr" stands twice in IntTh.
		assertEquals("class description", res.getString("class_descr"));
	}
}
