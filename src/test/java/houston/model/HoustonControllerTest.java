package houston.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Point2D;

import org.junit.Test;

/**
 * Řízení modelu {@link Sonda} a jeho view třídou {@link HoustonController}.
 */
public class HoustonControllerTest {

  /** Čeká, až view dostane další body. */
  static void awaitPoints(JPanelSondaView view, int more) throws InterruptedException {
    int n = view.pocetBodu + more;
    while (view.pocetBodu < n) Thread.sleep(1);
  }

  /** start() vyčistí view a pouští model na jiném vlákně; odebrané view už nic nedostane; stop() běh ukončí. */
  @Test(timeout = 5000)
  public void startFeedsViewsUntilStopped() throws InterruptedException {
    Sonda sonda = new Sonda(.5, 0);
    sonda.setVypoc(Math.sqrt(2));
    HoustonController controller = new HoustonController(sonda);
    JPanelSondaView kept = JPanelSondaViewTest.paintedView();
    JPanelSondaView removed = JPanelSondaViewTest.paintedView();
    kept.addPoint(new Point2D.Double(5, 5));
    controller.addView(kept);
    controller.addView(removed);

    controller.start();
    awaitPoints(kept, 10);
    awaitPoints(removed, 10);
    assertEquals(.5 * kept.sc, kept.body.get(0).getX(), .01 * kept.sc);

    assertTrue(controller.removeView(removed));
    // the step in progress may still reach it
    awaitPoints(kept, 2);
    int removedPoints = removed.pocetBodu;
    awaitPoints(kept, 10);
    assertEquals(removedPoints, removed.pocetBodu);

    controller.stop();
    Thread.sleep(50);
    int keptPoints = kept.pocetBodu;
    Thread.sleep(50);
    assertEquals(keptPoints, kept.pocetBodu);
  }
}
