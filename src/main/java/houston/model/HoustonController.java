package houston.model;

import houston.model.event.IterationStepEvent;
import houston.model.event.IterationStepListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Rídící třída Model-View.
 */
public class HoustonController {

  /** Typ modelu {@link HoustonModel}. */
  protected HoustonModel model;
  
  /**
   * Accessor model.
   * @return the model
   */
  public HoustonModel getModel() {
    return model;
  }

  /**
   * Accessor model.
   * @param model the model to set
   */
  public void setModel(HoustonModel model) {
    this.model = model;
  }

  /** Pole views {@link HoustonView} patřící k tomuto controleru. */
  protected List<HoustonView> viewList = new CopyOnWriteArrayList<HoustonView>();

  /**
   * Remove first view {@link HoustonView} in view list equals (object.equals(view)) to o.
   * @param o
   * @return if o is removed from view event listeners or not.
   */
  public boolean removeView(HoustonView o) {
    return viewList.remove(o);
  }
  /**
   * Add view to view list.
   * @param element
   */
  public void addView(HoustonView element) {
    viewList.add(element);
  }

  /**
   * Konstruktor controleru modelu. Provede uložení a nastavení modelu, který
   * řídí a nastaví mu listener události.
   * @param model model {@link houston.model.HoustonModel} 
   */
  public HoustonController(final HoustonModel model) {
    this.model = model;
    // Every model step is forwarded to the views in viewList at the moment it fires. It runs on
    // the thread that fires the event, which is the "Houston model" thread started in start(), not
    // the Swing thread.
    model.addIterationStepListener(new IterationStepListener() {
      @Override
      public void iterationStep(IterationStepEvent e) {
        for (HoustonView view: viewList) {
          view.iterationStep(e);
        }
      }
    });
  }

  /** Zastavení modelu.  */
  public void stop() {
    model.stop();
  }

  /**
   * Start modelu. Nejprve vynulování view {@link houston.model.HoustonView},
   * které jsou řízeny tímto controlerem. Potom start v separátním threadu.
   */
  public void start() {
    // Views are cleared on the calling thread before the model thread exists, so points from an
    // earlier run never mix with the new one.
    for (HoustonView view: viewList) view.clear();
    // Sonda.start() loops until stopped, so the model runs on its own thread and start() returns
    // at once.
    Thread t = new Thread("Houston model") {
      @Override
      public void run() {
        model.start();
      }
    };
    t.start();
  }

}
