package houston.model;

import houston.model.event.IterationStepListener;

import java.awt.geom.Point2D;

/**
 * Rozhraní view.
 */
public interface HoustonView extends IterationStepListener {
  /** Přidání bodu.
   * @param p
   */
  void addPoint(Point2D p);
  /** Nastavení rychlosti.
   * @param v rychlost
   */
  void setSpeed(double v);
  /** Nastavení polohy Měsíce.
   * 
   * @param p poloha Měsíce
   */
  void setMoon(Point2D p);
  /** Smazání obsahu, nová iterace.  */
  void clear();
}
