package houston.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import houston.model.event.IterationStepEvent;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.Test;

/**
 * Kreslení letu třídou {@link JPanelSondaView} do obrázku 600 × 700.
 */
public class JPanelSondaViewTest {
  /** Střed Země v obrázku. */
  static final int X0 = 199, Y0 = 349;

  /** Vykreslí view do nového obrázku. */
  static BufferedImage paint(JPanelSondaView view) {
    BufferedImage image = new BufferedImage(600, 700, BufferedImage.TYPE_INT_RGB);
    view.paint(image.getGraphics());
    return image;
  }

  /** Zda je v místě hlášení o kolizi černé písmo. */
  static boolean collisionMessage(BufferedImage image) {
    int x = X0 + (int) (1.5 * 199.8), y = Y0 + (int) (1.5 * 199.8);
    for (int i = x; i < x + 60; i++) {
      for (int j = y - 12; j <= y; j++) {
        if (image.getRGB(i, j) == Color.black.getRGB()) return true;
      }
    }
    return false;
  }

  /** Pixel v bodě modelu (x, y). */
  static int rgb(BufferedImage image, JPanelSondaView view, Point2D p) {
    return image.getRGB(X0 + (int) (p.getX() * view.sc), Y0 + (int) (p.getY() * view.sc));
  }

  /** View 600 × 700 s měřítkem z prvního vykreslení. */
  static JPanelSondaView paintedView() {
    JPanelSondaView view = new JPanelSondaView();
    view.setSize(600, 700);
    paint(view);
    return view;
  }

  /** View s měřítkem z prvního vykreslení, které dostane dané kroky. */
  static JPanelSondaView view(List<IterationStepEvent> events, int from, int to) {
    JPanelSondaView view = paintedView();
    for (IterationStepEvent e : events.subList(from, to)) view.iterationStep(e);
    return view;
  }

  /** Země, červená trajektorie pádu a hlášení o kolizi se Zemí až na jeho konci. */
  @Test
  public void drawsEarthFallAndCollision() {
    List<IterationStepEvent> events = SondaTest.fly(new Sonda());
    int n = events.size();
    JPanelSondaView view = view(events, 0, n - 10);
    BufferedImage image = paint(view);
    assertEquals(Color.blue.getRGB(), rgb(image, view, new Point2D.Double(0, 0)));
    assertEquals(Color.red.getRGB(), rgb(image, view, events.get(5).getPoint()));
    assertFalse(collisionMessage(image));

    for (IterationStepEvent e : events.subList(n - 10, n)) view.iterationStep(e);
    assertTrue(collisionMessage(paint(view)));
  }

  /** Měsíc a hlášení o kolizi s ním. */
  @Test
  public void drawsMoonAndItsCollision() {
    Sonda sonda = new Sonda(.995, .0998);
    sonda.setHmot(.1);
    sonda.setObeh(2 * Math.PI);
    List<IterationStepEvent> events = SondaTest.fly(sonda);
    int n = events.size();
    JPanelSondaView view = view(events, 0, n - 1);
    BufferedImage image = paint(view);
    Point2D moon = events.get(n - 2).getMoon();
    assertEquals(Color.cyan.getRGB(), rgb(image, view, moon));
    assertFalse(collisionMessage(image));

    view.iterationStep(events.get(n - 1));
    assertTrue(collisionMessage(paint(view)));
  }
}
