package houston.model;

import houston.model.event.IterationStepEvent;

import java.awt.geom.Point2D;

import numer.Numer;
import numer.RKMRightSide;

/**
 * Model výpočtu trajektorie letu sondy v gravitačním poli Země a Měsíce.
 *
 */
public class Sonda extends HoustonModel implements RKMRightSide {
  /** Stop běhu. */
  volatile boolean stopRun = false;
  /** Zda počítat velikost rychlosti.  */
  boolean poloha = true;
  /** Kreslí najednou */
  boolean kresli_najednou;
  /** Hmotnost Měsíce; hodnota 0 eliminuje vliv Měsíce. */
  double hmot;
  /** Doba oběhu Měsíce. */
  double obeh;
  /** <br/>
   * xpoc &hellip; počáteční souřadnice x sondy<br/>
   * ypoc &hellip; počáteční souřadnice y sondy<br/>
   */
  double xpoc, ypoc;
  /** vxpoc &hellip; počáteční rychlost ve směru osy x. */
  double vxpoc;
  /** vypoc &hellip; počáteční rychlost ve směru osy y. */
  double vypoc;
  /** v &hellip; velikost aktuální rychlosti. */
  double v;
  /**
   * dz &hellip; minimální vzdálenost sondy ze středem Země, pokud se přiblíží k Zemi blíž, zastaví <br/>
   * dz3 = dz^3
   */
  double dz, dz3;
  /**
   * dm &hellip; minimální vzdálenost sondy ze středem Měsíce, pokud se přiblíží k Měsíci blíž, zastaví <br/>
   * dm3 = dm^3
   */
  double dm, dm3;
  
  /** d t_n = t_{n+1}-t_n, krok */
  double dt;
  /** t = t_n */
  double t = 0; 
  /** Souřadnice x. */
  double x;
  /** Souřadnice y. */
  double y;
  /** <br/>
   * xm &hellip; souřadnice x Měsíce<br/>
   * ym &hellip; souřadnice y Měsíce<br/>
   */
  double xm, ym;
  /** <br/>
   * z[0] &hellip; x Měsíce<br/>
   * z[1] &hellip; y Měsíce<br/>
   */
  double[] z = new double[2];
  /** <br/>
   * y[0] &hellip; x sondy<br/>
   * y[1] &hellip; y sondy<br/>
   * y[2] &hellip; rychlost ve směru x<br/>
   * y[3] &hellip; rychlost ve směru y<br/>
   */
  double[] yy = new double[4];

  /**
   * Constructor.
   */
  public Sonda() {
    // The default start is (0.5, 1) at rest. hmot and obeh default to 0, so only Earth pulls.
    this(.5, 1);
  }

  /**
   * Contructor with parameters. 
   * 
   * @param xpoc
   * @param ypoc
   */
  public Sonda(double xpoc, double ypoc) {
    this.xpoc = xpoc;
    this.ypoc = ypoc;
    vxpoc = 0;
    vypoc = 0;
    dz = .02;
    // The cubes are stored so that fkt can compare against r^1.5 directly without taking roots.
    // Example: dz 0.02 gives dz3 8e-6.
    dz3 = dz * dz * dz;
    dm = .01;
    dm3 = dm * dm * dm;
  }
  /**
   * Pravá strana diferenciálních rovnic. Výpočet hodnot {@code f = hodnota funkcí} a {@code z = Měsíc}. 
   * 
   * @see numer.RKMRightSide#fkt(int, double, double[], double[], double[]) 
   */
  @Override
  public void fkt(final int n, final double t, final double[] y, final double[] f, double[] z) {
    // r is the squared distance, so rz3 is the cubed distance and y/rz3 gives inverse-square
    // attraction with Earth's strength 1.
    double r = y[0] * y[0] + y[1] * y[1];
    double rz3 = Math.pow(r, 1.5);
    // poloha Měsíce na kruhové dráze s periodou obeh
    if (Math.abs(obeh) > 1e-6 && hmot > 0) {
      xm = Math.cos(2 * Math.PI * t / obeh);
      ym = Math.sin(2 * Math.PI * t / obeh);
    } else {
      xm = 1.;
      ym = 0.;
    }

    double rm = (y[0] - xm) * (y[0] - xm) + (y[1] - ym) * (y[1] - ym);
    double rm3 = Math.pow(rm, 1.5);
    f[0] = y[2];
    f[1] = y[3];
    // Zrychlení
    f[2] = -y[0] / rz3 - hmot * (y[0] - xm) / rm3;
    f[3] = -y[1] / rz3 - hmot * (y[1] - ym) / rm3;

    // zastaví v případě, že se dotkne Země.
    if (rz3 < dz3) stopRun = true;
    // zastaví v případě, že se dotkne Měsíce.
    if (rm3 < dm3 && hmot > 0) stopRun = true;

    z[0] = xm;
    z[1] = ym;
  }

  /**
   * Integrace diferenciálních rovnic o jeden krok dt.
   */
  void integruj() {
    int n = 4; // počet diferenciálních rovnic
    boolean st = true;
    double ac = .001; // přesnost

    // The step is a fixed 0.01, and t always advances by exactly dt. ac is the accuracy passed to
    // m_RKM. The Moon position is written into the field z itself, which runLoop reads.
    dt = .01; // krok
    Numer.m_RKM(this, n, t, t + dt, yy, ac, st, z);
    t += dt;
    // When poloha is false, the reported speed is 0.
    if ( poloha) {
      v = Math.sqrt(yy[2] * yy[2] + yy[3] * yy[3]);
    } else {
      v = 0;

    }

    if ( stopRun ) {
      System.out.println("stopRun = " + stopRun );
    }
  }

  /**
   * @param xpoc the xpoc to set
   */
  public void setXpoc(double xpoc) {
    this.xpoc = xpoc;
  }

  /**
   * @param ypoc the ypoc to set
   */
  public void setYpoc(double ypoc) {
    this.ypoc = ypoc;
  }

  /**
   * Set Origin Position for Sonda program.
   * 
   * @param pos
   */
  public void setOriginPosition(Point2D pos) {
    this.xpoc = pos.getX();
    this.ypoc = pos.getY();
  }

  /**
   * Hmot Accessor method<br/>
   * (Access Method)
   * 
   * @return hmot
   */
  public double getHmot() {
    return hmot;
  }

  /**
   * Hmot Accessor method<br/>
   * (Access Method)
   * 
   * @param hmot
   */
  public void setHmot(double hmot) {
    this.hmot = hmot;
  }

  /**
   * Obeh Accessor method<br/>
   * (Access Method)
   * 
   * @return obeh
   */
  public double getObeh() {
    return obeh;
  }

  /**
   * Obeh Accessor method<br/>
   * (Access Method)
   * 
   * @param obeh
   */
  public void setObeh(double obeh) {
    this.obeh = obeh;
  }

  /**
   * vxpoc Accessor method<br/>
   * (Access Method)
   * 
   * @return vxpoc
   */
  public double getVxpoc() {
    return vxpoc;
  }

  /**
   * vxpoc Accessor method<br/>
   * (Access Method)
   * 
   * @param vxpoc
   */
  public void setVxpoc(double vxpoc) {
    this.vxpoc = vxpoc;
  }

  /**
   * vypoc Accessor method<br/>
   * (Access Method)
   * 
   * @return vypoc
   */
  public double getVypoc() {
    return vypoc;
  }

  /**
   * vypoc Accessor method<br/>
   * (Access Method)
   * 
   * @param vypoc
   */
  public void setVypoc(double vypoc) {
    this.vypoc = vypoc;
  }

  /**
   * @return the poloha
   */
  public boolean isPoloha() {
    return poloha;
  }

  /**
   * @param poloha the poloha to set
   */
  public void setPoloha(boolean poloha) {
    this.poloha = poloha;
  }

  /** 
   * Stop running
   * @see houston.model.HoustonModel#stop() 
   */
  @Override
  public void stop() {
    // This only sets the flag. The loop ends after the step in progress and its event. The next
    // start resets stopRun and t.
    this.stopRun = true;
  }
  /**
   * Start.
   * 
   * @see houston.model.HoustonModel#start() 
   */
  @Override
  public void start() {
    runLoop();

  }
  /** 
   * Hlavní smyčka modelu: nastaví počáteční stav, integruje a rozesílá události, dokud není zastaven.
   */
  protected void runLoop() {
      /**
       * <br/>
       * y[0] = xp &hellip; počáteční poloha x, y[1] = yp &hellip; počáteční poloha y<br/>
       * y[2] = vxp &hellip; y[3] = vyp &hellip; počáteční rychlost<br/>
       */
      yy[0] = xpoc;
      // The initial state is copied in on every start, so setters for the start position and
      // velocity take effect at the next start.
      yy[1] = ypoc;
      yy[2] = vxpoc;
      yy[3] = vypoc;
      stopRun = false;
      t = 0;
    
      while(!stopRun) {
        integruj();
        // New Point2D objects are made for each event, so listeners can keep them while yy and z
        // go on changing.
        IterationStepEvent e = new IterationStepEvent(new Point2D.Double(yy[0], yy[1]), v, t, new Point2D.Double(z[0], z[1]));
      iterationStepProvider.fireIterationStep(e);
        // Není-li kresleno najednou, let se kreslí průběžně: krátká pauza po každém kroku.
        if (!kresli_najednou) {
          try {
            Thread.sleep(1);
          } catch (InterruptedException ex) {
            return;
          }
        }
      }
    }

}
