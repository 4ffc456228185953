/*
 * Stand-in for the outside simulator's project frame, which can't be had here: not the real
 * program. It reads a project in its own plain-text format (see the README), computes each point
 * with rg.corps.Corps and answers the calls that Pilot makes.
 */
package pilot;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import rg.corps.Corps;

public class ProjetThopt extends JFrame
{
	ResourceBundle res = ResourceBundle.getBundle("IntTh");
	JTextArea contents = new JTextArea();
	JTextArea diagram = new JTextArea();
	JFrame editor;
	Map<String, Corps> substances = new LinkedHashMap<>();
	Map<String, Vector> points = new LinkedHashMap<>();
	Map<String, Vector> processes = new LinkedHashMap<>();

	public ProjetThopt()
	{
		setTitle(res.getString("Projet"));
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		contents.setEditable(false);
		getContentPane().add(new JScrollPane(contents));
		setBounds(100, 100, 560, 300);
	}

	public void openEditor()
	{
		if (editor == null)
		{
			editor = new JFrame(res.getString("Edit_schem"));
			diagram.setEditable(false);
			editor.getContentPane().add(new JScrollPane(diagram));
			editor.setBounds(160, 420, 420, 220);
		}
		editor.setVisible(true);
	}

	/** args: project file, diagram file, the folder that holds both, and a flag not used here. */
	public void loadSelection(String[] args)
	{
		File dir = new File(args[2]);
		List<String> lines;
		String dia;
		try
		{
			lines = Files.readAllLines(new File(dir, args[0]).toPath());
			dia = Files.readString(new File(dir, args[1]).toPath());
		}
		catch (IOException ex)
		{
			throw new UncheckedIOException(ex);
		}
		substances.clear();
		points.clear();
		processes.clear();
		StringBuilder shown = new StringBuilder();
		for (String line : lines)
		{
			String f[] = line.trim().split("\\s+");
			if (f[0].isEmpty() || f[0].startsWith("#"))
				continue;
			switch (f[0])
			{
			case "subst":
				substances.put(f[1], new Corps(f[1], Double.parseDouble(f[2]), Double.parseDouble(f[3])));
				break;
			case "point":
				// subst T P X DTSAT TSATSET PSATSET
				Corps c = substances.get(f[2]);
				c.CalcPropCorps(Double.parseDouble(f[3]), Double.parseDouble(f[4]), Double.parseDouble(f[5]));
				points.put(f[1], new Vector(List.of(c, c.nom, c.T, c.P, c.x, c.v, c.u, c.h, c.s,
						"isTsatSet=" + f[7], Double.parseDouble(f[6]), "isPsatSet=" + f[8])));
				shown.append(String.format("point %s : %s, T = %.2f K, P = %.3f bar, h = %.2f kJ/kg%n",
						f[1], c.nom, c.T, c.P, c.h));
				break;
			case "process":
				// UPSTREAM DOWNSTREAM FLOW
				processes.put(f[1], new Vector(List.of(f[1], f[2], f[3], Double.parseDouble(f[4]))));
				shown.append(String.format("process %s : %s -> %s, flow = %s kg/s%n", f[1], f[2], f[3], f[4]));
				break;
			default:
				throw new IllegalArgumentException(line);
			}
		}
		diagram.setText(dia);
		contents.setText(shown + res.getString("charge_termine"));
	}

	public String[] getProcessList()
	{
		return processes.keySet().toArray(new String[0]);
	}

	/** args[0] is "process", "point" or "subst", args[1] a name; an unknown name answers an empty Vector. */
	public Vector getProperties(String[] args)
	{
		if (args[0].equals("subst"))
		{
			Corps c = substances.get(args[1]);
			return c == null ? new Vector() : new Vector(List.of(c.T, c.P, c.x, c.v, c.u, c.h, c.s));
		}
		Vector v = (args[0].equals("process") ? processes : points).get(args[1]);
		return v == null ? new Vector() : v;
	}
}
