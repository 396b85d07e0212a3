package houston;

import houston.model.HoustonController;
import houston.model.JPanelSondaView;
import houston.model.Sonda;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Start programu: okno s letem sondy a tlačítky Start a Stop.
 */
public class HoustonApp {

  /**
   * Vytvoří sondu, controller a view a ukáže je v okně "Houston".
   *
   * @param args počáteční hodnoty x y vx vy hmot obeh; vynechané zůstávají jako u {@code new Sonda()}
   */
  public static void main(final String[] args) {
    final Sonda sonda = new Sonda();
    if (args.length > 0) sonda.setXpoc(Double.parseDouble(args[0]));
    if (args.length > 1) sonda.setYpoc(Double.parseDouble(args[1]));
    if (args.length > 2) sonda.setVxpoc(Double.parseDouble(args[2]));
    if (args.length > 3) sonda.setVypoc(Double.parseDouble(args[3]));
    if (args.length > 4) sonda.setHmot(Double.parseDouble(args[4]));
    if (args.length > 5) sonda.setObeh(Double.parseDouble(args[5]));
    final HoustonController controller = new HoustonController(sonda);

    SwingUtilities.invokeLater(new Runnable() {
      @Override
      public void run() {
        JPanelSondaView view = new JPanelSondaView();
        controller.addView(view);
        JButton start = new JButton("Start");
        start.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
            controller.start();
          }
        });
        JButton stop = new JButton("Stop");
        stop.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
            controller.stop();
          }
        });
        JPanel buttons = new JPanel();
        buttons.add(start);
        buttons.add(stop);

        JFrame frame = new JFrame("Houston");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(view, BorderLayout.CENTER);
        frame.add(buttons, BorderLayout.SOUTH);
        // Celý obrazec včetně hlášení o kolizi (1,5 jednotky vpravo a pod Zemí) se vejde do 680 × 760.
        frame.setSize(680, 760);
        frame.setVisible(true);
      }
    });
  }
}
