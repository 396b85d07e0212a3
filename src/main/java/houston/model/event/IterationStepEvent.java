package houston.model.event;

import java.awt.geom.Point2D;

/**
 * Event bodu iterační metody. Dodává informace iteračního kroku.
 */
public class IterationStepEvent {
  /** Bod trajektorie. */
  Point2D point;
  /** Poloha Měsíce. */
  Point2D moon;
  /** Rychlost. */
  double v;
  /** Čas. */
  double t;
  
  /**
   * Konstruktor.
   * @param point bod
   * @param v rychlost
   * @param t čas
   * @param moon poloha Měsíce
   */
  public IterationStepEvent(Point2D point, double v, double t, Point2D moon) {
    // The given references are stored and returned as they are. A listener that changes a returned
    // point changes it for every later listener too.
    this.point = point;
    this.v = v;    
    this.t = t;
    this.moon = moon;

  }
  
  /**
   * Point Accessor method.<br/>
   * (Access Method)
   * @return point
   */
  public Point2D getPoint() {
    return point;
  }

  /**
   * V Accessor method.<br/>
   * (Access Method)
   * @return v
   */
  public double getV() {
    return v;
  }

  /**
   * Poloha Měsíce Accessor method.<br/>
   * (Access Method)
   * @return moon
   */
  public Point2D getMoon() {
    return moon;
  }

  /**
   * T Accessor method.<br/>
   * (Access Method)
   * @return t
   */
  public double getT() {
    return t;
  }
  
}
