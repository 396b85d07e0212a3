package houston.model;

import houston.model.event.IterationStepEvent;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

/**
 * Vizualizace řešení. Třída připravuje obrazec (obrázek), aby mohl být vykreslen ve vhodné ploše, aby byl dobře čitelný.
 * 
 */
public class JPanelSondaView extends JPanel implements HoustonView {
  /** Trajektorie řešení */
  Path2D.Double trajectory = new Path2D.Double();
  /** Body trajektorie v souřadnicích View. */
  List<Point2D> body = Collections.synchronizedList(new ArrayList<Point2D>());
  /** Počet bodů pro testovací účely.  */
  int pocetBodu = 0;
  /** Pomocná deklarace pro testovací účely.  */
  int i;
  /** Barva */
  Color[] barva = { Color.PINK, Color.red, Color.blue, Color.CYAN, Color.GREEN, Color.MAGENTA };
  /** Sonda v prvním bodu. */
  boolean firstPoint = true;
  /** Koeficient převodu souřadnic */
  double sc;
  /** Rychlost */
  double v;
  /** x souřadnice Měsíce */
  double xm;
  /** y souřadnice Měsíce */
  double ym;

  /** Minimální hodnota x ve View souřadnicích. */
  double xvmin = 1;
  /** Maximální hodnota x ve View souřadnicích. */
  double xvmax;
  /** Minimální hodnota y (View - obrazovka) */
  double yvmin = 1;
  /** Maximální hodnota y (View - obrazovka) */
  double yvmax;

  /**
   * Konstruktor inicializuje komponenty.
   */
  public JPanelSondaView() {
    initComponents();
  }

  /**
   * This method is called from within the constructor to initialize the form.
   */
  private void initComponents() {

    setName("Form"); // NOI18N

    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGap(0, 460,
        Short.MAX_VALUE));
    layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGap(0, 379,
        Short.MAX_VALUE));
  }

  /**
   * Metoda vykresluje Zemi, Měsíc a trajektorii sondy.
   * 
   * @param g grafický kontext
   */
  @Override
  public void paint(Graphics g) {
    super.paint(g);
    Graphics2D g2d = (Graphics2D) g;
    Dimension d = getSize();

    // zobrazovací okno View
    xvmax = d.getWidth() - 1;
    yvmax = d.getHeight() - 1;
    // sc is the number of pixels per model unit. Example: a width of 461 gives xvmax 460 and sc =
    // (920 + 1) / 6 = 153.5.
    sc = (2 * xvmax + xvmin) / 6;
    // Distances start at 100 so that no collision text appears until at least two points exist.
    double dist = 100;
    double distm = 100;

    AffineTransform transform = g2d.getTransform();


    // The origin (Earth's centre) moves to one third of the width and half of the height. With
    // width 461 that is a shift of 153 pixels, so model x = 1 lands near two thirds of the width.
    transform.translate((int) ((xvmax - xvmin) / 3), (int) ((yvmax - yvmin) / 2));
    g2d.setTransform(transform);
    g2d.setColor(Color.red);
    // Body přidává vlákno modelu a maže controller: po dobu čtení je seznam zamčen.
    synchronized (body) {
      trajectoryDraw(g2d);

      int n = body.size();
      if (n > 1) {
        double fx = body.get(n - 1).getX();// Point2D coordinates
        double fy = body.get(n - 1).getY();
        dist = Math.sqrt(fx * fx + fy * fy);
        // Both distances are in pixels, because body already holds scaled points. They are divided
        // by sc below to compare in model units.
        distm = Math.sqrt((fx - xm * sc) * (fx - xm * sc) + (fy - ym * sc) * (fy - ym * sc));
      }
    }
    // Země
    g2d.setColor(Color.blue);
    g2d.fillOval((int) (-.04 * sc), (int) (-.04 * sc), (int) (.08 * sc), (int) (.08 * sc));
    // Měsíc
    if (ym != 0) {
      g2d.setColor(Color.cyan);
      g2d.fillOval((int) ((xm - .02) * sc), (int) ((ym - .02) * sc), (int) (0.04 * sc), (int) (.04 * sc));
      g2d.setColor(Color.black);
      g2d.drawOval((int) ((xm - .02) * sc), (int) ((ym - .02) * sc), (int) (0.04 * sc), (int) (.04 * sc));
      g2d.setColor(Color.red);
    }

    // Earth is drawn with radius 0.04 units. The message appears once the last point is within
    // 0.05 units of the centre.
    if (dist / sc < .05) {
      g2d.setColor(Color.black);
      g2d.drawString("Kolize se Zemí!", (int) (1.5 * sc), (int) (1.5 * sc));

    }
    if (distm / sc < (.02)) {

      g2d.setColor(Color.black);
      g2d.drawString("Kolize s Měsícem!", (int) (1.5 * sc), (int) (1.5 * sc));

    }
  }

  /**
   * Metoda uloží bod trajektorie převedený do souřadnic View a vyvolá překreslení.
   * 
   * @see houston.model.HoustonView#addPoint(java.awt.geom.Point2D)
   */
  @Override
  public void addPoint(Point2D p) {
    // The point is scaled with the sc from the most recent paint, so a later resize does not
    // rescale points already stored.
    AffineTransform tran = new AffineTransform();
    // měřítko
    tran.scale(sc, sc);

    Point2D point = new Point2D.Double();
    tran.transform(p, point);
    body.add(point);
    pocetBodu++;

    // This is called on the model thread, and repaint only schedules painting, so painting happens
    // later and on its own.
    repaint();
  }

  /**
   * Method trajectoryDraw draws the trajectory.
   * 
   * @param g2d
   */
  public void trajectoryDraw(Graphics2D g2d) {
    Point2D p0 = new Point2D.Double();
    int pointNo = body.size();

    for (int i = 0; i < body.size(); i++) {
      if (i == 0) {
        p0 = new Point2D.Double(body.get(i).getX(), body.get(i).getY());
      } else {
        Point2D p1 = new Point2D.Double(body.get(i).getX(), body.get(i).getY());

        Line2D.Double usek = new Line2D.Double(p0, p1);
        // novější polovina delší trajektorie přechází barvou z červené do modré
        if (pointNo > 200 && i > (pointNo / 2)) {
          float f = (2f * i / pointNo - 1f);
          f = ((f < 0f) ? 0f : f);
          f = ((f > 1f) ? 1f : f);
          g2d.setColor(new Color((int) ((255) * (1f - f)), 0, (int) ((255) * f)));
        }
        g2d.draw(usek);
        // The end of this segment becomes the start of the next one.
        p0 = p1;// switch
      }

    }

  }

  /**
   * The speed is not used.
   * 
   * @see houston.model.HoustonView#setSpeed(double)
   */
  @Override
  public void setSpeed(double v) {
  }

  /**
   * @see houston.model.HoustonView#setMoon(java.awt.geom.Point2D)
   */
  @Override
  public void setMoon(Point2D p) {
    xm = p.getX();
    ym = p.getY();
  }

  @Override
  public void clear() {
    trajectory.reset();
    body.clear();
    firstPoint = true;
  }

  @Override
  public void iterationStep(IterationStepEvent e) {
    // Měsíc před bodem: addPoint vyvolá překreslení, které má vidět Měsíc téhož kroku.
    setMoon(e.getMoon());
    addPoint(e.getPoint());
    setSpeed(e.getV());

  }
}
