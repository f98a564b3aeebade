package it.dorralia.ping.framework;

/**
 * L'applicazione (singleton) con la sua vista, il suo controllo e il suo
 * modello.
 */
public class Applicazione {

	private static Applicazione istanza = new Applicazione();

	private Vista vista = new Vista();

	private Controllo controllo = new Controllo();

	private Modello modello = new Modello();

	private Applicazione() {
		super();
	}

	/**
	 * Restituisce l'unica istanza dell'applicazione.
	 */
	public static Applicazione getInstance() {
		return istanza;
	}

	/**
	 * Restituisce la vista.
	 */
	public Vista getVista() {
		return vista;
	}

	/**
	 * Restituisce il controllo.
	 */
	public Controllo getControllo() {
		return controllo;
	}

	/**
	 * Restituisce il modello.
	 */
	public Modello getModello() {
		return modello;
	}

}
