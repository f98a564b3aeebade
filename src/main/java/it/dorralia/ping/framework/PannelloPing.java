package it.dorralia.ping.framework;

import javax.swing.JPanel;

/**
 * Pannello del frame principale: la finestra padre della sua form e' il
 * frame principale e il tasto enter non attiva il commit.
 */
public class PannelloPing extends JPanel implements ISottoVista {

}
