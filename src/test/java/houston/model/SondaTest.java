package houston.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import houston.model.event.IterationStepEvent;
import houston.model.event.IterationStepListener;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Lety sondy počítané třídou {@link Sonda}.
 */
public class SondaTest {

  /** Spustí sondu na tomto vlákně a vrátí všechny její události. */
  static List<IterationStepEvent> fly(Sonda sonda) {
    final List<IterationStepEvent> events = new ArrayList<IterationStepEvent>();
    sonda.addIterationStepListener(new IterationStepListener() {
      @Override
      public void iterationStep(IterationStepEvent e) {
        events.add(e);
      }
    });
    sonda.start();
    return events;
  }

  /** Z klidu v (0.5, 1) sonda padá do Země a sama se zastaví. */
  @Test(timeout = 1000)
  public void fallsIntoTheEarthAndStops() {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed));
    List<IterationStepEvent> events;
    try {
      events = fly(new Sonda());
    } finally {
      System.setOut(out);
    }
    assertTrue(printed.toString().contains("stopRun = true"));
    for (int i = 0; i < events.size(); i++) {
      assertEquals(0.01 * (i + 1), events.get(i).getT(), 1e-9);
    }
    assertTrue(events.get(events.size() - 1).getPoint().distance(0, 0) < .05);
  }

  /** Na kruhové dráze zůstává poloměr i rychlost, dokud ji listener nezastaví. */
  @Test(timeout = 5000)
  public void circlesUntilStopped() {
    final Sonda sonda = new Sonda(.5, 0);
    sonda.setVypoc(Math.sqrt(2));
    sonda.kresli_najednou = true;
    final List<IterationStepEvent> events = new ArrayList<IterationStepEvent>();
    sonda.addIterationStepListener(new IterationStepListener() {
      @Override
      public void iterationStep(IterationStepEvent e) {
        events.add(e);
        if (events.size() == 10000) sonda.stop();
      }
    });
    sonda.start();
    assertEquals(10000, events.size());
    IterationStepEvent e = events.get(9999);
    assertEquals(.5, e.getPoint().distance(0, 0), .001);
    assertEquals(Math.sqrt(2), e.getV(), .001);
  }

  /** Další start téže sondy letí znovu od počátečních hodnot. */
  @Test(timeout = 1000)
  public void fliesAgainAfterCollision() {
    Sonda sonda = new Sonda();
    int steps = fly(sonda).size();
    List<IterationStepEvent> again = fly(sonda);
    assertEquals(steps, again.size());
    assertEquals(.01, again.get(0).getT(), 1e-9);
  }

  /** Bez kreslení najednou let po každém kroku čeká a přerušení čekání let ukončí. */
  @Test(timeout = 2000)
  public void pausesEachStepUntilInterrupted() throws InterruptedException {
    final Sonda sonda = new Sonda(.5, 0);
    sonda.setVypoc(Math.sqrt(2));
    final List<IterationStepEvent> events = new ArrayList<IterationStepEvent>();
    Thread flight = new Thread() {
      @Override
      public void run() {
        events.addAll(fly(sonda));
      }
    };
    flight.start();
    Thread.sleep(100);
    flight.interrupt();
    flight.join();
    assertTrue(events.size() > 0 && events.size() < 1000);
  }

  /** Měsíc obíhá po jednotkové kružnici a sonda se o něj zastaví; bez polohy je rychlost 0. */
  @Test(timeout = 1000)
  public void moonCirclesAndStopsTheProbe() {
    Sonda sonda = new Sonda(.995, .0998);
    sonda.setHmot(.1);
    sonda.setObeh(2 * Math.PI);
    sonda.setPoloha(false);
    List<IterationStepEvent> events = fly(sonda);
    for (IterationStepEvent e : events) {
      assertEquals(Math.cos(e.getT()), e.getMoon().getX(), 1e-9);
      assertEquals(Math.sin(e.getT()), e.getMoon().getY(), 1e-9);
      assertEquals(0, e.getV(), 0);
    }
    IterationStepEvent last = events.get(events.size() - 1);
    assertTrue(last.getPoint().distance(last.getMoon()) < .02);
  }
}
