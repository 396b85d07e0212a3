/*
 * Stand-in for the numer library, which no registry serves: only what Houston calls.
 */
package numer;

/**
 * Numerické metody.
 */
public class Numer {
  /**
   * Runge–Kutta–Merson s řízením kroku: posune y na místě z t0 do t1. Krok se půlí, když odhad chyby
   * přesáhne ac, a zdvojí, když je odhad hluboko pod ac. Kdyby krok musel klesnout pod miliontinu
   * intervalu, vrátí se s y v posledním dosaženém bodě.
   *
   * @param f pravá strana
   * @param n počet rovnic
   * @param t0 počáteční čas
   * @param t1 koncový čas
   * @param y hodnoty v t0, po návratu v t1 (nebo v posledním dosaženém bodě)
   * @param ac požadovaná přesnost kroku
   * @param st začít celým intervalem jako prvním krokem (tato náhrada tak začíná vždy)
   * @param z výstup předávaný každému volání f
   */
  public static void m_RKM(RKMRightSide f, int n, double t0, double t1, double[] y, double ac, boolean st,
      double[] z) {
    double[] k1 = new double[n], k2 = new double[n], k3 = new double[n], k4 = new double[n], k5 = new double[n];
    double[] w = new double[n];
    double t = t0;
    double h = t1 - t0;
    double hmin = 1e-6 * (t1 - t0);
    while (t1 - t > hmin) {
      h = Math.min(h, t1 - t);
      f.fkt(n, t, y, k1, z);
      for (int i = 0; i < n; i++) w[i] = y[i] + h * k1[i] / 3;
      f.fkt(n, t + h / 3, w, k2, z);
      for (int i = 0; i < n; i++) w[i] = y[i] + h * (k1[i] + k2[i]) / 6;
      f.fkt(n, t + h / 3, w, k3, z);
      for (int i = 0; i < n; i++) w[i] = y[i] + h * (k1[i] + 3 * k3[i]) / 8;
      f.fkt(n, t + h / 2, w, k4, z);
      for (int i = 0; i < n; i++) w[i] = y[i] + h * (k1[i] - 3 * k3[i] + 4 * k4[i]) / 2;
      f.fkt(n, t + h, w, k5, z);
      double err = 0;
      for (int i = 0; i < n; i++) {
        err = Math.max(err, Math.abs(h * (2 * k1[i] - 9 * k3[i] + 8 * k4[i] - k5[i]) / 30));
      }
      if (!(err <= ac)) {
        // Chyba je velká (nebo NaN): krok se půlí, pod minimální krok už nejde.
        h /= 2;
        if (h < hmin) return;
        continue;
      }
      for (int i = 0; i < n; i++) y[i] += h * (k1[i] + 4 * k4[i] + k5[i]) / 6;
      t += h;
      if (err < ac / 32) h *= 2;
    }
  }
}
