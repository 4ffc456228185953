/*
 * Stand-in for the outside simulator's substance class, which can't be had here: not the real
 * program. It treats every substance as an ideal gas with a constant cp.
 */
package rg.corps;

public class Corps
{
	public final String nom;
	final double M;
	final double cp;
	// State as last calculated: T in K, P in bar, v in m3/kg, u and h in kJ/kg, s in kJ/kg/K.
	public double T, P, x, v, u, h, s;

	/** M is the molar mass in kg/kmol, cp the specific heat in kJ/kg/K. */
	public Corps(String nom, double M, double cp)
	{
		this.nom = nom;
		this.M = M;
		this.cp = cp;
	}

	/** Sets the state at T (K) and P (bar); x is kept as given. h and s are zero at 273.15 K and 1.01325 bar. */
	public void CalcPropCorps(double T, double P, double x)
	{
		double r = 8.314 / M;
		this.T = T;
		this.P = P;
		this.x = x;
		v = r * T / (100 * P);
		h = cp * (T - 273.15);
		u = h - 100 * P * v;
		s = cp * Math.log(T / 273.15) - r * Math.log(P / 1.01325);
	}
}
