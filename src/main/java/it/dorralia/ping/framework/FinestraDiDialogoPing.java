package it.dorralia.ping.framework;

import javax.swing.JDialog;

/**
 * Finestra di dialogo: e' la finestra padre della sua form e l'unica che puo'
 * partecipare ai wizard (avanti, indietro).
 */
public class FinestraDiDialogoPing extends JDialog implements ISottoVista {

}
