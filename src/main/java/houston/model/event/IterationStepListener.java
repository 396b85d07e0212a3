package houston.model.event;

/**
 * Listener události bodu iterace.
 */
public interface IterationStepListener {
  /**
   * Listenner události.
   * 
   * @param e stav iterace
   */
  void iterationStep(IterationStepEvent e);
}
