/*
 * Program entry point that clears the log files, redirects standard output and error into them,
 * then builds a Pilot and starts Thermoptim through it.
 */
package pilot;

import java.awt.Frame;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.MissingResourceException;

import javax.swing.JOptionPane;

public class Starter
{

	static String comp[] = {"CO2"};
	static double fract_mol[] = {1};

	public static void main(String args[])
	throws IOException, ClassNotFoundException, ExceptionInInitializerError
	{
		try
			{
				// Deleting first and then opening in append mode gives an empty output.txt and
				// error.txt on each run.
				new File("output.txt").delete();
				new File("error.txt").delete();
			}
		catch (SecurityException ex)
			{
				ex.printStackTrace();
				String msg =
    					"Error deleting output or error file. Check your security privileges";
    			msg += "\nor install the Thermoptim security access pack.";
				JOptionPane.showMessageDialog(new Frame(), msg);
			}
		try
			{
				// From here on, println and printStackTrace calls, including those in Pilot, write
				// to these files instead of the console.
				System.setOut(new PrintStream(new FileOutputStream("output.txt",true)));
			}
		catch (IOException ex)
			{
				ex.printStackTrace();
			}
		try
			{
				System.setErr(new PrintStream(new FileOutputStream("error.txt",true)));
			}
		catch (IOException ex)
			{
				ex.printStackTrace();
			}

		try
    		{
			    		Pilot pilot = new Pilot();
			    		// The Pilot frame is never made visible here; only the project frame that
			    		// runThopt shows appears.
			    		pilot.runThopt();
			}
    		catch (MissingResourceException r)
    		{
    			String msg =
    					"Error accessing international resource file. Check your inth.zip file version";
    			JOptionPane.showMessageDialog(new Frame(), msg);

				System.exit(0);
			}
			catch (ExceptionInInitializerError r1)
			{
				// Goes to output.txt because standard output was redirected above, and the program
				// keeps running instead of exiting.
				System.out.println(r1.getException());

			}

	}

}
