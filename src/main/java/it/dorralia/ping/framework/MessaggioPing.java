package it.dorralia.ping.framework;

/**
 * Messaggio mostrato dopo un commit o un rollback.
 */
public class MessaggioPing {

	private String testo;

	/**
	 * Costruttore con il testo del messaggio.
	 */
	public MessaggioPing(String testo) {
		this.testo = testo;
	}

	/**
	 * Restituisce il testo del messaggio.
	 */
	public String getTesto() {
		return testo;
	}

}
