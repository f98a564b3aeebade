package it.dorralia.ping.framework;

/**
 * Cio' che contiene una form: un pannello o una finestra di dialogo.
 */
public interface ISottoVista {

}
