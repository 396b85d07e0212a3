/*
 * Stand-in for the numer library, which no registry serves: only what Houston calls.
 */
package numer;

/**
 * Pravá strana soustavy diferenciálních rovnic y' = f(t, y) pro {@link Numer#m_RKM}.
 */
public interface RKMRightSide {
  /**
   * Výpočet derivací.
   *
   * @param n počet rovnic
   * @param t čas
   * @param y hodnoty n neznámých v čase t
   * @param f sem se zapíšou derivace n neznámých
   * @param z výstup, který smí pravá strana zapsat
   */
  void fkt(int n, double t, double[] y, double[] f, double[] z);
}
