package houston.model.event;

import java.util.ArrayList;
import java.util.List;

/**
 * Sada listenerů událostí iterace.
 */
public class IterationStepProvider {
  List<IterationStepListener> list = new ArrayList<IterationStepListener>();
  /**
   * Add iteration step event listener l.
   * @param l event listener
   */
  public void addIterationStepListener(IterationStepListener l) {
    list.add(l);
  }
  /**
   * Remove iteration step event listener l.
   * @param l event listener
   */
  public void removeIterationStepListener(IterationStepListener l) {
    list.remove(l);
  }
  /**
   * Spuštění události.
   * @param e IterationStepEvent
   */
  public void fireIterationStep(IterationStepEvent e) {
    // Listeners are called in the order they were added, on the caller's thread. Adding or
    // removing a listener from inside a listener can make the ArrayList iterator throw
    // ConcurrentModificationException.
    for (IterationStepListener listener: list) {
      listener.iterationStep(e);
    }
  }
}
