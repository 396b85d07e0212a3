package houston.model;

import houston.model.event.IterationStepListener;
import houston.model.event.IterationStepProvider;

/**
 * Houston model abstract class.
 */
public abstract class HoustonModel {
  /** Object pro vzájemné komunikaci pomocí IterationStepEvent */
  IterationStepProvider iterationStepProvider = new IterationStepProvider();

  /**
   * Remove iteration step event listener l.
   * 
   * @param l
   */
  public void removeIterationStepListener(IterationStepListener l) {
    // The listener is kept in a list. Remove drops only the first equal entry, and adding the same
    // listener twice makes it called twice per step.
    iterationStepProvider.removeIterationStepListener(l);
  }

  /**
   * Add iteration step event listener l.
   * 
   * @param l
   */
  public void addIterationStepListener(IterationStepListener l) {
    iterationStepProvider.addIterationStepListener(l);
  }

  /** Metoda volaná pro Start modelu  */
  public abstract void start();

  /** Metoda volaná pro zastavení modelu. */
  public abstract void stop();

}
