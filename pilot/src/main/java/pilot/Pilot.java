/*
 * Swing launcher window that starts a Thermoptim project and queries it. The constructor places
 * the buttons with absolute bounds and wires one action listener that sends each button to its
 * handler. runThopt creates the shared ProjetThopt in proj on first use, and loadProject,
 * listProcesses, printProperties, recalcProperties and the two get methods all go through that
 * instance, so runThopt must run first. Property lookups pass a two-element {kind, name} array to
 * getProperties and read the returned Vector by fixed positions into the point and substance
 * fields.
 */
package pilot;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.util.Vector;

import javax.swing.JFrame;

import rg.corps.Corps;

public class Pilot extends JFrame
{

	public Pilot()
	{
		// Null layout: each component is placed by its setBounds call, and addNotify later shifts
		// those positions by the frame insets.
		getContentPane().setLayout(null);
		setSize(539,300);
		setVisible(false);
		JPanel1.setLayout(null);
		getContentPane().add(JPanel1);
		JPanel1.setBounds(0,0,500,360);
		bCancel.setText("Quitter");
		bCancel.setActionCommand("Quit");
		JPanel1.add(bCancel);
		bCancel.setBounds(324,150,84,36);
		bOK.setText("Run Thermoptim and load  example");
		bOK.setActionCommand("OK");
		bOK.setBounds(24,12,264,36);
		bRunThopt.setText("Lancer Thermoptim");
		JPanel1.add(bRunThopt);
		bRunThopt.setBounds(36,150,216,36);
		setTitle("Lanceur Thermoptim sous Eclipse");
		instruct.setBounds(30,0,470,130);
		JPanel1.add(instruct);
    	instruct.setFont(new Font("Monospaced", Font.BOLD | Font.ITALIC, 12));
    	instruct.setText("Cette fenêtre vous permet de lancer Thermoptim");
    	instruct.setEditable(false);
		SymWindow aSymWindow = new SymWindow();
		this.addWindowListener(aSymWindow);
		SymAction lSymAction = new SymAction();
		bOK.addActionListener(lSymAction);
		bCancel.addActionListener(lSymAction);
		bRunThopt.addActionListener(lSymAction);
		init();
	}

	public Pilot(String title)
	{
		// Runs the full layout and listener setup before replacing the default title.
		this();
		setTitle(title);
	}

	public void setVisible(boolean b)
	{
			if(b)
			{
				// Each time the frame is shown it is moved to (50, 50) on screen; hiding leaves
				// the position alone.
				setLocation(50, 50);
			}
			super.setVisible(b);
	}
    public void addNotify()
	{
		// The size is read before the peer exists, so it is still the 539×300 set in the
		// constructor, without decorations.
		Dimension size = getSize();

		super.addNotify();

		// Later addNotify calls, such as after the frame is made displayable again, skip the
		// adjustment so the insets are not added twice.
		if (fComponentsAdjusted)
			return;

		// Adjust components according to the insets
		Insets insets = getInsets();
		// Grows the frame so the client area keeps its requested size; with insets of 30 on top
		// and 8 on the other sides, 539×300 becomes 555×338.
		setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
		Component components[] = getContentPane().getComponents();
		for (int i = 0; i < components.length; i++)
		{
			Point p = components[i].getLocation();
			// Only the content pane's direct children move; here that is JPanel1, which carries
			// its buttons and text pane with it.
			p.translate(insets.left, insets.top);
			components[i].setLocation(p);
		}
		fComponentsAdjusted = true;
	}
    // Used for addNotify check.
	boolean fComponentsAdjusted = false;
    class SymWindow extends java.awt.event.WindowAdapter
	{
    	public void windowClosing(java.awt.event.WindowEvent event)
	{
		Object object = event.getSource();
		// Only closing events from this frame end the program.
		if (object == Pilot.this)
        	Pilot_WindowClosing(event);
	}
    }

    void Pilot_WindowClosing(java.awt.event.WindowEvent event)
    {
    	System.exit(0);
    }

    javax.swing.JPanel JPanel1 = new javax.swing.JPanel();
    javax.swing.JButton bCancel = new javax.swing.JButton();
    javax.swing.JButton bOK = new javax.swing.JButton();
    javax.swing.JButton bRunThopt = new javax.swing.JButton();

    javax.swing.JTextPane instruct = new javax.swing.JTextPane();

     class SymMouse extends java.awt.event.MouseAdapter
	{
		public void mousePressed(java.awt.event.MouseEvent event)
		{
		}
	}

    private void init()
	{
	}


     /**
      * Last substance state read by getSubstProperties, from positions 0 to 6 of the returned
      * Vector.
      */
     double Tsubst;
     double Psubst;
     double Xsubst;
     double Vsubst;
     double Usubst;
     double Hsubst;
     double Ssubst;
     /**
      * Last point state read by getPointProperties; lecorps and nomCorps come from positions 0 and
      * 1, DTsatpoint from position 10, and the two flags from the key=value strings at positions 9
      * and 11.
      */
     double Tpoint;
     double Ppoint;
     double Xpoint;
     double Vpoint;
     double Upoint;
     double Hpoint;
     double DTsatpoint;
     double Spoint;
     Corps lecorps;
     String nomCorps;
     boolean isTsatSet;
     boolean isPsatSet;


  class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			// Compares the event source by identity, so each of the three buttons reaches exactly
			// one handler.
			if (object == bOK)
				bOK_actionPerformed(event);
			else if (object == bCancel)
				bCancel_actionPerformed(event);
			else if (object == bRunThopt)
				bRunThopt_actionPerformed(event);
		}
	}

	void bOK_actionPerformed(java.awt.event.ActionEvent event)
	{
		try
		{
			// Loading needs proj, which runThopt creates, so the order cannot be swapped; an
			// exception from either step is printed and the window stays open.
			runThopt();
			loadProject();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	 ProjetThopt proj;

	/**
	 * Shows the Thermoptim project frame and opens its editor,
	 * creating the project on first use.
	 */
	public void runThopt()
	{
		if(proj == null)
			proj = new ProjetThopt();
		proj.setVisible(true);
		proj.openEditor();
	}

	public void loadProject()
	{
		String sArgs[] = new String[4];
		// Fixed project and diagram file names, then "." and a noTest flag, are passed to
		// loadSelection by position.
		sArgs[0] = "monCapteur.prj";
		sArgs[1] = "monCapteur.dia";
		sArgs[2] = ".";
		sArgs[3] = "noTest";
		proj.loadSelection(sArgs);

	}


	public void listProcesses()
	{
		// Throws NullPointerException if runThopt has not yet created proj.
		String lst[] = proj.getProcessList();
		for(int i = 0;i<lst.length;i++)
		{
			System.out.println(lst[i]);
		}
	}
	void bRunThopt_actionPerformed(java.awt.event.ActionEvent event)
	{
			try
		{
			runThopt();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

    void bCancel_actionPerformed(java.awt.event.ActionEvent event)
    {
    	System.exit(0);
    }
    class SymItem implements java.awt.event.ItemListener
	   {
		   public void itemStateChanged(java.awt.event.ItemEvent event)
		   {

		   }
	   }

	 public void printProperties()
	 {
		String lst[] = proj.getProcessList();
		String args[] = new String[2];
		args[0] = "process";
		// Takes the second process in the list, so at least two processes must exist; element 1 of
		// its properties is the upstream point name and element 3 is printed as the flow.
		args[1] = lst[1];
		Vector vProp = proj.getProperties(args);
		System.out.println("flow : "+vProp.elementAt(3));

		String amont = (String)vProp.elementAt(1);
		args[0] = "point";
		args[1] = amont;
		vProp = proj.getProperties(args);

		// Position 2 of a point's properties is the slot getPointProperties stores in Tpoint.
		System.out.println("temp : "+vProp.elementAt(2));
	 }

	  public void recalcProperties()
	 {
		String lst[] = proj.getProcessList();
		String args[] = new String[2];
		args[0] = "process";
		args[1] = lst[1];
		Vector vProp = proj.getProperties(args);
		String amont = (String)vProp.elementAt(1);
		// Fills Tpoint, Ppoint, Xpoint, lecorps and nomCorps, which the following lines depend on.
		getPointProperties(amont);
		System.out.println("Tamont : "+Tpoint);
		// Scales temperature and pressure by 1.2 while keeping Xpoint; a point at 300 and 1.0 is
		// passed as 360 and 1.2.
		lecorps.CalcPropCorps(1.2*Tpoint,1.2*Ppoint, Xpoint);
		System.out.println("corps : "+nomCorps);
		// Reads the substance after the CalcPropCorps call so Hsubst can be printed beside the
		// point's stored Hpoint.
		getSubstProperties(nomCorps);
		System.out.println("Hamont avant recalcul : "+Hpoint);
		System.out.println("Hamont après recalcul : "+Hsubst);

	 }
	public void getSubstProperties(String nom)
	{
		String args[] = new String[2];
		args[0] = "subst";
		args[1] = nom;
		Vector vProp = proj.getProperties(args);
		// Each cast unboxes a Double, so a null or non-Double element at these positions throws.
		Tsubst = (Double)vProp.elementAt(0);
		Psubst = (Double)vProp.elementAt(1);
		Xsubst = (Double)vProp.elementAt(2);
		Vsubst = (Double)vProp.elementAt(3);
		Usubst = (Double)vProp.elementAt(4);
		Hsubst = (Double)vProp.elementAt(5);
		Ssubst = (Double)vProp.elementAt(6);

	}
	public void getPointProperties(String nom)
	{
		String args[] = new String[2];
		args[0] = "point";
		args[1] = nom;
		Vector vProp = proj.getProperties(args);
		lecorps = (Corps)vProp.elementAt(0);
		nomCorps = (String)vProp.elementAt(1);

		Tpoint = (Double)vProp.elementAt(2);
		Ppoint = (Double)vProp.elementAt(3);
		Xpoint = (Double)vProp.elementAt(4);
		Vpoint = (Double)vProp.elementAt(5);
		Upoint = (Double)vProp.elementAt(6);
		Hpoint = (Double)vProp.elementAt(7);
		Spoint = (Double)vProp.elementAt(8);

		DTsatpoint = (Double)vProp.elementAt(10);
		// Positions 9 and 11 hold key=value text; "isSet=true" yields true, and any value other
		// than a case-insensitive true yields false.
		this.isTsatSet = lit_b(Pilot.extr_value((String)vProp.elementAt(9)));
		this.isPsatSet = lit_b(Pilot.extr_value((String)vProp.elementAt(11)));
	}

    // Returns the part of a "key=value" string after the '='.
    public static String extr_value(String s) {
	    // With no '=', indexOf gives -1 and substring(0) returns the whole string, so "true" stays
	    // "true".
	    int ind_egal = s.indexOf('=');
	    if (ind_egal < s.length()) return s.substring(ind_egal+1);
		else return null;
    }
    public static boolean lit_b(String s)
    {
		// Returns true only for "true" in any letter case, and false for null or any other text.
		return Boolean.parseBoolean(s);
	}

}
